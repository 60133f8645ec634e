/*
 * Builds the request for action "1003003", whose body holds only the action code. getHttpParams
 * takes the text from getJsonString, itself built by getJson, passes it through the BxDes
 * singleton's encode when that singleton reports enabled, and wraps it as a single bxjson
 * parameter; parserJson can read the action code back.
 */
package com.bx.bx_video.entity.videoType;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoTypeClient extends ClientBaseEntity {

    public GetVideoTypeClient() {
        // No other fields exist, so this code is the whole JSON body.
        this.action = "1003003";
    }

    @Override
    public HttpParams getHttpParams() {
        String json = this.getJsonString();
        // Empty text means getJson failed; returning null signals there is nothing to send.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            String bxjson = null;
            try {
                if (BxDes.getSingleton().isEnable()) {
                    bxjson = BxDes.getSingleton().encode(json);
                } else {
                    bxjson = json;
                }
            } catch (Exception ex) {
                // An encoding failure is logged and also gives null rather than sending the plain
                // text.
                ex.printStackTrace();
                return null;
            }
            HttpParams params = new HttpParams();
            params.put("bxjson", bxjson);
            return params;
        }
    }

    @Override
    public String getJsonString() {
        String strreturn = "";
        try {
            JSONObject j = getJson();
            // A null JSON object collapses to "" here, which getHttpParams checks for.
            strreturn = j == null ? "" : j.toString();
        } catch (Exception ex) {
        }
        return strreturn;
    }

    @Override
    public JSONObject getJson() {
        JSONObject joreturn = null;
        try {
            joreturn = new JSONObject();
            // Yields an object with action "1003003" unless a parse has replaced the code.
            joreturn.put("action", this.action);
        } catch (JSONException e) {
            e.printStackTrace();
            joreturn = null;
        }
        return joreturn;
    }

    @Override
    public boolean parserJson(String json) {
        boolean breturn = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                breturn = parserJson(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return breturn;
    }

    @Override
    public boolean parserJson(JSONObject jo) {
        boolean breturn = false;
        if (jo != null) {
            try {
                Iterator keysa = jo.keys();
                while (keysa.hasNext()) {
                    String k = keysa.next().toString();
                    if (!jo.isNull(k)) {
                        Object objv = jo.get(k);
                        if (objv != null) {
                            // Only a key that trims and lower-cases to "action" is used; others
                            // are ignored, and the method still returns true.
                            String key = k.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                this.action = objv.toString();
                            }
                        }
                    }
                }
                breturn = true;
            } catch (JSONException e) {
            }
        }
        return breturn;
    }
}
