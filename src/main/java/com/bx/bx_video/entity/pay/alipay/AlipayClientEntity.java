/*
 * Carries the fields of a payment request (authorization code, amount, card number, product id,
 * type and product name) and turns them into HTTP parameters for action "1002002". getHttpParams
 * calls getJsonString, which calls getJson, so a failure at any stage ends as an empty string or
 * null parameters rather than a thrown exception. The two parserJson overloads fill the same
 * fields back from a JSON reply, matching keys regardless of case and surrounding spaces. Setters
 * report each change through the base class attribute-change listener.
 */
package com.bx.bx_video.entity.pay.alipay;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayClientEntity extends ClientBaseEntity {

    public AlipayClientEntity() {
        // The action code is written into every JSON object built by getJson, and a parsed
        // "action" key can overwrite it.
        action = "1002002";
    }

    private String authCode = "";//授权码
    private String paymoney = "";//支付价格
    private String account = "";//卡编号
    private String productid = "";//产品编号
    /**
     * Sent as a JSON number, unlike the string-typed money and id fields, and stays 0 until set or
     * parsed.
     */
    private int type = 0;//类型
    private String productname = "";//产品名称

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
        // Compares references, so the listener fires whenever a different String object is passed,
        // even one with equal text; the other String setters follow the same pattern.
        if (this.authCode != authCode) {
            String old = this.authCode;
            this.authCode = authCode;
            // The listener receives the field name, the previous value and the new value, in that
            // order, and the name matches the JSON key used by getJson.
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
     * 卡编号
     */
    public String getAccount() {
        return account;
    }

    /**
     * 卡编号
     */
    public void setAccount(String account) {
        if (this.account != account) {
            String old = this.account;
            this.account = account;
            triggerAttributeChangeListener("account", old, this.account);
        }
    }

    /**
     * 产品ID
     */
    public String getProductid() {
        return productid;
    }

    /**
     * 产品ID
     */
    public void setProductid(String productid) {
        if (this.productid != productid) {
            String old = this.productid;
            this.productid = productid;
            triggerAttributeChangeListener("productid", old, this.productid);
        }
    }

    /**
     * 类型
     */
    public int getType() {
        return type;
    }

    /**
     * 类型
     */
    public void setType(int type) {
        // For the int field the comparison is by value, so setting the current number again
        // triggers no listener call.
        if (this.type != type) {
            int old = this.type;
            this.type = type;
            triggerAttributeChangeListener("type", old, this.type);
        }
    }

    /**
     * 产品名称
     */
    public String getProductname() {
        return productname;
    }

    /**
     * 产品名称
     */
    public void setProductname(String productname) {
        if (this.productname != productname) {
            String old = this.productname;
            this.productname = productname;
            triggerAttributeChangeListener("productname", old, this.productname);
        }
    }

    /**
     * 获取发送的http参数（启用时经DES编码）
     *
     * @return
     */
    @Override
    public HttpParams getHttpParams() {
        // Stays null when the JSON string is empty, which happens when getJson failed, so callers
        // must handle a null result.
        HttpParams params = null;
        String jsonString = getJsonString();
        if (!TextUtils.isEmpty(jsonString)) {
            String httpString = null;
            try {
                // The shared BxDes singleton's switch decides whether the body is encoded or sent
                // as plain JSON text.
                if (BxDes.getSingleton().isEnable())
                    httpString = BxDes.getSingleton().encode(jsonString);
                else
                    httpString = jsonString;
            } catch (Exception e) {
                e.printStackTrace();
                // Any encoding error returns null at once, so no half-built parameters are
                // returned.
                return null;
            }

            params = new HttpParams();
            // The whole request travels as one parameter named "bxjson", holding the plain JSON
            // object text when encoding is off.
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
        // Starting from "" means a null object or any exception yields an empty string, which
        // getHttpParams treats as nothing to send.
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
            // Each field goes under its own key; "type" is written as a number and the rest as
            // strings, which matches what parserJson reads back.
            jo = new JSONObject();
            jo.put("action", this.action);
            jo.put("authCode", this.authCode);
            jo.put("paymoney", this.paymoney);
            jo.put("account", this.account);
            jo.put("productid", this.productid);
            jo.put("type", this.type);
            jo.put("productname", this.productname);
        } catch (JSONException e) {
            e.printStackTrace();
            // Discarding the partly filled object makes getJsonString return "" instead of passing
            // on incomplete data.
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
        // Null or empty input skips parsing and returns false, leaving every field unchanged.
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
                    // Keys whose value is JSON null are skipped, so the matching field keeps its
                    // previous value.
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Lowercasing lets the "authCode" key written by getJson match the
                            // "authcode" check below; a key such as " Type " also matches "type".
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(key, "authcode")) {
                                this.authCode = value.toString();
                            }
                            if (TextUtils.equals(key, "paymoney")) {
                                this.paymoney = value.toString();
                            }
                            if (TextUtils.equals(key, "account")) {
                                this.account = value.toString();
                            }
                            if (TextUtils.equals(key, "productid")) {
                                this.productid = value.toString();
                            }
                            if (TextUtils.equals(key, "type")) {
                                // A non-numeric value makes Integer.parseInt throw
                                // NumberFormatException, which the JSONException handler does not
                                // catch, so it propagates to the caller.
                                this.type = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "productname")) {
                                this.productname = value.toString();
                            }
                        }
                    }
                }
                // True means the object was walked, not that any known key was present; an object
                // with only unknown keys still returns true.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
