/*
 * Builds the request that is sent to the server and can also read such a request back from JSON.
 * The setters store a value and report the change through triggerAttributeChangeListener. getJson
 * writes the inherited action and all seven fields into a JSONObject, and getJsonString turns that
 * object into text. getHttpParams wraps the text in a single form parameter, encoded through BxDes
 * when that is enabled. The two parserJson overloads go the other way: text becomes a JSONObject,
 * and each recognised key is written straight into its field.
 */
package com.bx.bx_video.entity.pay.wx;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WxpayClientEntity extends ClientBaseEntity {
    private String authCode;
    private String ipaddress;
    private String paymoney;
    private String account;
    private String productid;
    private int type;
    private String productname;

    public WxpayClientEntity() {
        // Every field starts non-null: empty strings, and 0 for type. A fresh instance therefore
        // serialises all eight keys. action is set only here and by parserJson, and it has no
        // setter.
        this.action = "1002001";
        this.authCode = "";
        this.ipaddress = "";
        this.paymoney = "";
        this.account = "";
        this.productid = "";
        this.type = 0;
        this.productname = "";
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        // The check compares references, not text. A different String object with the same
        // characters still replaces the field and fires the listener, while passing the same
        // instance does nothing. The other String setters behave the same way.
        if (this.authCode != authCode) {
            String oldValue = this.authCode;
            this.authCode = authCode;
            this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
        }
    }

    public String getIpaddress() {
        return this.ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        if (this.ipaddress != ipaddress) {
            String oldValue = this.ipaddress;
            this.ipaddress = ipaddress;
            this.triggerAttributeChangeListener("ipaddress", oldValue, this.ipaddress);
        }
    }

    public String getPaymoney() {
        return this.paymoney;
    }

    public void setPaymoney(String paymoney) {
        if (this.paymoney != paymoney) {
            String oldValue = this.paymoney;
            this.paymoney = paymoney;
            this.triggerAttributeChangeListener("paymoney", oldValue, this.paymoney);
        }
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        if (this.account != account) {
            String oldValue = this.account;
            this.account = account;
            this.triggerAttributeChangeListener("account", oldValue, this.account);
        }
    }

    public String getProductid() {
        return this.productid;
    }

    public void setProductid(String productid) {
        if (this.productid != productid) {
            String oldValue = this.productid;
            this.productid = productid;
            this.triggerAttributeChangeListener("productid", oldValue, this.productid);
        }
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        // type is an int, so here != compares the numbers themselves, and setting the same number
        // fires nothing.
        if (this.type != type) {
            int oldValue = this.type;
            this.type = type;
            this.triggerAttributeChangeListener("type", oldValue, this.type);
        }
    }

    public String getProductname() {
        return this.productname;
    }

    public void setProductname(String productname) {
        if (this.productname != productname) {
            String oldValue = this.productname;
            this.productname = productname;
            this.triggerAttributeChangeListener("productname", oldValue, this.productname);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // An empty string means getJson returned null or threw. In that case no parameters are
        // built and the caller gets null.
        String jsonString = this.getJsonString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            String desItem = null;
            try {
                // When BxDes reports itself enabled, the JSON text is replaced by its encoded
                // form; otherwise the plain text is sent. Any exception from the encoder makes the
                // whole method return null.
                if (BxDes.getSingleton().isEnable()) {
                    desItem = BxDes.getSingleton().encode(jsonString);
                } else {
                    desItem = jsonString;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            HttpParams httpParams = new HttpParams();
            // The whole payload travels in one form parameter named bxjson, whichever branch
            // produced desItem.
            httpParams.put("bxjson", desItem);
            return httpParams;
        }
    }

    @Override
    public String getJsonString() {
        String result = "";
        try {
            JSONObject jo = this.getJson();
            // Any exception is swallowed and turned into an empty string, which getHttpParams
            // treats as failure.
            result = jo == null ? "" : jo.toString();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public JSONObject getJson() {
        JSONObject result = null;
        try {
            result = new JSONObject();
            // Keys are written in the same casing as the field names, such as authCode. parserJson
            // lower-cases keys before matching, so this output parses back into the same fields.
            // With Android's JSONObject, putting a null value removes the key, so a field set to
            // null through its setter is simply left out.
            result.put("action", this.action);
            result.put("authCode", this.authCode);
            result.put("ipaddress", this.ipaddress);
            result.put("paymoney", this.paymoney);
            result.put("account", this.account);
            result.put("productid", this.productid);
            result.put("type", this.type);
            result.put("productname", this.productname);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null or empty text returns false and leaves every field unchanged. Malformed JSON is
        // logged and also returns false.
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
                    // Entries whose value is JSON null are skipped, so they leave the current
                    // field value as it was instead of clearing it.
                    if (jsonObject.isNull(key)) {
                        continue;
                    }
                    Object val = jsonObject.get(key);
                    if (val == null) {
                        continue;
                    }
                    // Keys are trimmed and lower-cased before matching, so "authCode", "AUTHCODE"
                    // and " authcode " all land in authCode. Keys that match no field are ignored.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "action")) {
                        // Fields are assigned directly rather than through the setters, so parsing
                        // fires no attribute-change listeners.
                        this.action = val.toString();
                    }
                    if (TextUtils.equals(key, "authcode")) {
                        this.authCode = val.toString();
                    }
                    if (TextUtils.equals(key, "ipaddress")) {
                        this.ipaddress = val.toString();
                    }
                    if (TextUtils.equals(key, "paymoney")) {
                        this.paymoney = val.toString();
                    }
                    if (TextUtils.equals(key, "account")) {
                        this.account = val.toString();
                    }
                    if (TextUtils.equals(key, "productid")) {
                        this.productid = val.toString();
                    }
                    if (TextUtils.equals(key, "type")) {
                        // A JSON number 3 or the string "3" both give "3" from toString and parse
                        // cleanly. A value such as 3.0 or "abc" throws NumberFormatException,
                        // which the JSONException catch below does not handle, so it propagates
                        // out of both parserJson overloads.
                        this.type = Integer.parseInt(val.toString());
                    }
                    if (TextUtils.equals(key, "productname")) {
                        this.productname = val.toString();
                    }
                }
                // This line is reached only when every key was processed. A JSONException part-way
                // through leaves the fields already assigned in place and returns false.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
