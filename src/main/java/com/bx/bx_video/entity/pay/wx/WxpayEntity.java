/*
 * Holds seven string values read from a server response object, with no way to serialise them
 * back. Each setter replaces its value and fires triggerAttributeChangeListener when the reference
 * differs. parserJson(String) turns the text into a JSONObject and hands it to
 * parserJson(JSONObject). That overload walks the keys and fills the matching fields directly.
 * Instances are filled this way by WxpayServiceEntity when it meets a nested results object.
 */
package com.bx.bx_video.entity.pay.wx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WxpayEntity extends ServiceBaseEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderid;

    public WxpayEntity() {
        // All fields start as empty strings, so the getters return "" rather than null for any key
        // the response leaves out.
        this.appid = "";
        this.partnerid = "";
        this.prepayid = "";
        this.noncestr = "";
        this.timestamp = "";
        this.sign = "";
        this.orderid = "";
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        // The comparison is by reference, as in the client entity. A new String with identical
        // text still fires the listener.
        if (this.appid != appid) {
            String oldValue = this.appid;
            this.appid = appid;
            this.triggerAttributeChangeListener("appid", oldValue, this.appid);
        }
    }

    public String getPartnerid() {
        return this.partnerid;
    }

    public void setPartnerid(String partnerid) {
        if (this.partnerid != partnerid) {
            String oldValue = this.partnerid;
            this.partnerid = partnerid;
            this.triggerAttributeChangeListener("partnerid", oldValue, this.partnerid);
        }
    }

    public String getPrepayid() {
        return this.prepayid;
    }

    public void setPrepayid(String prepayid) {
        if (this.prepayid != prepayid) {
            String oldValue = this.prepayid;
            this.prepayid = prepayid;
            this.triggerAttributeChangeListener("prepayid", oldValue, this.prepayid);
        }
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public void setNoncestr(String noncestr) {
        if (this.noncestr != noncestr) {
            String oldValue = this.noncestr;
            this.noncestr = noncestr;
            this.triggerAttributeChangeListener("noncestr", oldValue, this.noncestr);
        }
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        if (this.timestamp != timestamp) {
            String oldValue = this.timestamp;
            this.timestamp = timestamp;
            this.triggerAttributeChangeListener("timestamp", oldValue, this.timestamp);
        }
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        if (this.sign != sign) {
            String oldValue = this.sign;
            this.sign = sign;
            this.triggerAttributeChangeListener("sign", oldValue, this.sign);
        }
    }

    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        if (this.orderid != orderid) {
            String oldValue = this.orderid;
            this.orderid = orderid;
            this.triggerAttributeChangeListener("orderid", oldValue, this.orderid);
        }
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Empty or null text returns false without touching any field. Unparseable text is logged
        // and returns false.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jo = new JSONObject(jsonString);
                result = this.parserJson(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        boolean result = false;
        if (jsonObject != null) {
            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // JSON nulls are skipped, so the field keeps its previous value, which is ""
                    // on a fresh instance.
                    if (jsonObject.isNull(key)) {
                        continue;
                    }
                    Object val = jsonObject.get(key);
                    if (val == null) {
                        continue;
                    }
                    // Matching ignores case and surrounding spaces, and unknown keys are ignored.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "appid")) {
                        // Values of any JSON type are stored through toString and without
                        // listeners. For example, a numeric timestamp of 42 becomes the string
                        // "42", and a nested object would become its JSON text.
                        this.appid = val.toString();
                    }
                    if (TextUtils.equals(key, "partnerid")) {
                        this.partnerid = val.toString();
                    }
                    if (TextUtils.equals(key, "prepayid")) {
                        this.prepayid = val.toString();
                    }
                    if (TextUtils.equals(key, "noncestr")) {
                        this.noncestr = val.toString();
                    }
                    if (TextUtils.equals(key, "timestamp")) {
                        this.timestamp = val.toString();
                    }
                    if (TextUtils.equals(key, "sign")) {
                        this.sign = val.toString();
                    }
                    if (TextUtils.equals(key, "orderid")) {
                        this.orderid = val.toString();
                    }
                }
                // false means a JSONException interrupted the loop; any fields set before that
                // point keep their new values.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
