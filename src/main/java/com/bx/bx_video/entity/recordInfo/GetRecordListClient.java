/*
 * Builds the request that asks the server for one page of records, and can read such a request
 * back from JSON. It follows the same pipeline as the payment request. getJson writes action,
 * pages and authCode; getJsonString turns them into text; getHttpParams puts the text, encoded
 * through BxDes when enabled, into the single bxjson parameter. parserJson reverses this, matching
 * keys case-insensitively and assigning fields without firing listeners.
 */
package com.bx.bx_video.entity.recordInfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecordListClient extends ClientBaseEntity {
    private int pages;
    private String authCode;

    public GetRecordListClient() {
        this.action = "1003002";
        // pages starts at 1, so an unmodified request asks for the first page.
        this.pages = 1;
        this.authCode = "";
    }

    public int getPages() {
        return this.pages;
    }

    public void setPages(int pages) {
        // pages is compared numerically, so setting the current page again fires no listener.
        // authCode, below, is compared by reference.
        if (this.pages != pages) {
            int oldValue = this.pages;
            this.pages = pages;
            this.triggerAttributeChangeListener("pages", oldValue, this.pages);
        }
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        if (this.authCode != authCode) {
            String oldValue = this.authCode;
            this.authCode = authCode;
            this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String jsonString = this.getJsonString();
        // An empty string means the JSON could not be built, so the method returns null instead of
        // parameters.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            String desItem = null;
            try {
                // Any exception during encoding is logged and makes the method return null.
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
            httpParams.put("bxjson", desItem);
            return httpParams;
        }
    }

    @Override
    public String getJsonString() {
        String result = "";
        try {
            JSONObject jo = this.getJson();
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
            result.put("action", this.action);
            // pages is written as a JSON number, not a string. parserJson accepts either form
            // because it parses the value's toString.
            result.put("pages", this.pages);
            result.put("authCode", this.authCode);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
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
                    if (jsonObject.isNull(key)) {
                        continue;
                    }
                    Object val = jsonObject.get(key);
                    if (val == null) {
                        continue;
                    }
                    // Keys are trimmed and lower-cased first, so the "authCode" written by getJson
                    // matches "authcode" below.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "action")) {
                        this.action = val.toString();
                    }
                    if (TextUtils.equals(key, "pages")) {
                        // A non-integer value such as "2.5" or "next" throws
                        // NumberFormatException, which the JSONException catch does not handle, so
                        // the exception reaches the caller.
                        this.pages = Integer.parseInt(val.toString());
                    }
                    if (TextUtils.equals(key, "authcode")) {
                        this.authCode = val.toString();
                    }
                }
                // false is returned only when a JSONException stops the loop; fields assigned
                // before it keep their new values.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
