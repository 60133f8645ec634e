/*
 * Produces the banner-list request, a JSON object holding just the action code "1001005". getJson
 * builds that object and getJsonString serialises it. getHttpParams optionally encodes the text
 * with the BxDes singleton and wraps it as the "bxjson" parameter. The object can also read its
 * action back from JSON through parserJson.
 */
package com.bx.bx_video.entity.banner;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：获取Banner列表
 */
public class NewBannerListClient extends ClientBaseEntity {

    public NewBannerListClient() {
        action = "1001005";
    }

    /**
     * Empty JSON text or an exception from encode makes this return null; otherwise the params
     * carry the text, encoded only when BxDes reports enabled.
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
     * Any failure or a null object from getJson becomes "", which getHttpParams turns into a null
     * result.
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
     * Reads nothing but the "action" key, matched case-insensitively after trimming, skipping null
     * values. It returns false only for a null object or a JSONException while reading.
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
            }
            r = true;
        } catch (JSONException ex) {
        }
        return r;
    }
}
