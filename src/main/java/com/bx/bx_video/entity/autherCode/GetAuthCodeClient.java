/*
 * Builds the request for action code "1001003" from a flag and a phone number and turns it into
 * HTTP parameters. getHttpParams calls getJsonString, which calls getJson to put action, flag and
 * phone into a JSONObject. When the BxDes singleton reports enabled, its encode transforms that
 * text, and the result is sent as the single "bxjson" parameter. parserJson reads the same keys
 * back into the fields, and the setters report changes through triggerAttributeChangeListener.
 */
package com.bx.bx_video.entity.autherCode;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：获取验证码
 */
public class GetAuthCodeClient extends ClientBaseEntity {
    private int flag = 1;
    private String phone = "";

    public GetAuthCodeClient() {
        action = "1001003";
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if (this.flag != flag) {
            int lastFlag = this.flag;
            this.flag = flag;
            triggerAttributeChangeListener("flag", lastFlag, this.flag);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // The test compares references, so a different String object with the same text is still
        // assigned and still fires the listener.
        if (this.phone != phone) {
            String lastPhone = this.phone;
            this.phone = phone;
            triggerAttributeChangeListener("phone", lastPhone, this.phone);
        }
    }

    /**
     * Returns null when the JSON text is empty or encoding throws, so callers must handle having
     * no parameters to send.
     */
    @Override
    public HttpParams getHttpParams() {
        String item = getJsonString();
        String desItem = null;
        if (TextUtils.isEmpty(item)) {
            return null;
        }
        try {
            if (BxDes.getSingleton().isEnable()) {
                desItem = BxDes.getSingleton().encode(item);
            } else {
                desItem = item;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        HttpParams params = new HttpParams();
        params.put("bxjson", desItem);
        return params;
    }

    /**
     * Falls back to "" when getJson returns null or throws, which getHttpParams treats as nothing
     * to send.
     */
    @Override
    public String getJsonString() {
        String json = "";
        try {
            JSONObject jobj = getJson();
            json = jobj == null ? "" : jobj.toString();
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("flag", flag);
            json.put("phone", phone);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean parserJson(String json) {
        boolean r = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jobj = new JSONObject(json);
                r = parserJson(jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    /**
     * Keys are trimmed and lowercased before matching, so " Phone " fills phone. Keys with JSON
     * null values are skipped and leave the field unchanged. Fields are assigned directly, so no
     * listener fires. A flag such as 1.0 becomes "1.0", and Integer.parseInt then throws
     * NumberFormatException, which the JSONException catch does not take.
     */
    @Override
    public boolean parserJson(JSONObject jobj) {
        boolean r = false;
        if (jobj == null) {
            return false;
        }
        try {
            Iterator it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (jobj.isNull(key)) {
                    continue;
                }
                Object obj = jobj.get(key);
                if (obj == null) {
                    continue;
                }
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "action")) {
                    this.action = obj.toString();
                }
                if (TextUtils.equals(key, "flag")) {
                    this.flag = Integer.parseInt(obj.toString());
                }
                if (TextUtils.equals(key, "phone")) {
                    this.phone = obj.toString();
                }
            }
            r = true;
        } catch (JSONException ex) {
        }
        return r;
    }

}
