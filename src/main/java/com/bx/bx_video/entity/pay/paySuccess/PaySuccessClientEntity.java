/*
 * Carries a payment confirmation request for action "1002003": payment method, authorization code,
 * amount, order id and a flag. getHttpParams calls getJsonString, which calls getJson, and any
 * failure becomes an empty string or null parameters rather than an exception. The parserJson
 * overloads read the same fields back, matching keys regardless of case, and setters report
 * changes through the base class attribute-change listener.
 */
package com.bx.bx_video.entity.pay.paySuccess;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessClientEntity extends ClientBaseEntity {

    public PaySuccessClientEntity() {
        action = "1002003";
    }

    /**
     * Sent as a JSON number and read back with Integer.parseInt.
     */
    private int payway = 0;//支付方式
    private String authCode = "";//授权码
    private String paymoney = "";//支付价格
    private String orderid = "";//订单号
    /**
     * Unlike the other fields this defaults to 1, so a request that never calls setFlag still
     * sends "flag":1.
     */
    private int flag = 1;

    /**
     * 支付方式
     */
    public int getPayway() {
        return payway;
    }

    /**
     * 支付方式
     */
    public void setPayway(int payway) {
        // Int comparison is by value, so setting the current number again fires no listener.
        if (this.payway != payway) {
            int old = this.payway;
            this.payway = payway;
            triggerAttributeChangeListener("payway", old, this.payway);
        }
    }

    /**
     * 授权码
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 授权码
     */
    public void setAuthCode(String authCode) {
        // Strings are compared by reference, so a different String object with the same text still
        // notifies the listener.
        if (this.authCode != authCode) {
            String old = this.authCode;
            this.authCode = authCode;
            triggerAttributeChangeListener("authCode", old, this.authCode);
        }
    }

    /**
     * 支付价格
     */
    public String getPaymoney() {
        return paymoney;
    }

    /**
     * 支付价格
     */
    public void setPaymoney(String paymoney) {
        if (this.paymoney != paymoney) {
            String old = this.paymoney;
            this.paymoney = paymoney;
            triggerAttributeChangeListener("paymoney", old, this.paymoney);
        }
    }

    /**
     * 订单号
     */
    public String getOrderid() {
        return orderid;
    }

    /**
     * 订单号
     */
    public void setOrderid(String orderid) {
        if (this.orderid != orderid) {
            String old = this.orderid;
            this.orderid = orderid;
            triggerAttributeChangeListener("orderid", old, this.orderid);
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if (this.flag != flag) {
            int old = this.flag;
            this.flag = flag;
            triggerAttributeChangeListener("flag", old, this.flag);
        }
    }

    /**
     * 获取发送的http参数（启用时经DES编码）
     *
     * @return
     */
    @Override
    public HttpParams getHttpParams() {
        // A null result means either getJson failed, leaving an empty JSON string, or encoding
        // threw; callers cannot tell which.
        HttpParams params = null;
        String jsonString = getJsonString();
        if (!TextUtils.isEmpty(jsonString)) {
            String httpString = null;
            try {
                // The shared BxDes singleton decides whether the body is encoded or sent as plain
                // JSON text.
                if (BxDes.getSingleton().isEnable())
                    httpString = BxDes.getSingleton().encode(jsonString);
                else
                    httpString = jsonString;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            params = new HttpParams();
            // Everything goes into one parameter named "bxjson".
            params.put("bxjson", httpString);
        }
        return params;
    }

    /**
     * 获取json字符串
     *
     * @return
     */
    @Override
    public String getJsonString() {
        // Any exception or a null object leaves "", which getHttpParams reads as nothing to send.
        String jsonString = "";
        try {
            JSONObject jsonObject = getJson();
            if (jsonObject != null)
                jsonString = jsonObject.toString();
        } catch (Exception e) {
        }
        return jsonString;
    }

    /**
     * 获取json Object
     *
     * @return
     */
    @Override
    public JSONObject getJson() {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("action", this.action);
            // payway and flag are written as numbers and the others as strings, matching the parse
            // below.
            jo.put("payway", this.payway);
            jo.put("authCode", this.authCode);
            jo.put("paymoney", this.paymoney);
            jo.put("orderid", this.orderid);
            jo.put("flag", this.flag);
        } catch (JSONException e) {
            e.printStackTrace();
            // Dropping the partial object keeps an incomplete request from being sent.
            jo = null;
        }
        return jo;
    }

    /**
     * 解析返回数据
     *
     * @param jsonString
     */
    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null or empty text returns false without touching any field.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 解析返回数据
     *
     * @param json
     */
    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (json != null) {
            try {
                for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
                    String key = iterator.next().toString();
                    // JSON null values are skipped, so those fields keep their current values.
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Lowercasing maps the "authCode" key written by getJson to the
                            // "authcode" check.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(key, "payway")) {
                                // A value such as "1" or 1 parses to 1; non-numeric text throws
                                // NumberFormatException, which escapes this method because only
                                // JSONException is caught.
                                this.payway = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "authcode")) {
                                this.authCode = value.toString();
                            }
                            if (TextUtils.equals(key, "paymoney")) {
                                this.paymoney = value.toString();
                            }
                            if (TextUtils.equals(key, "orderid")) {
                                this.orderid = value.toString();
                            }
                            if (TextUtils.equals(key, "flag")) {
                                this.flag = Integer.parseInt(value.toString());
                            }
                        }
                    }
                }
                // True once every key is visited, even if none matched.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
