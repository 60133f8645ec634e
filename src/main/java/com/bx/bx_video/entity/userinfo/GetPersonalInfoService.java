/*
 * Holds the reply to the personal info request: a status, a message and a PersonalInfo result, all
 * filled from JSON. The String parserJson parses text and hands it to the JSONObject form, which
 * copies status and message itself and delegates the nested results object to
 * PersonalInfo.parserJson.
 */
package com.bx.bx_video.entity.userinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalInfoService extends ServiceBaseEntity {
    private PersonalInfo results;

    public GetPersonalInfoService() {
        // These defaults stay when the reply omits status or message, so an empty reply reads as
        // this status with the message "fetch failed".
        this.status = "4001002";
        this.message = "获取失败";
        this.results = new PersonalInfo();
    }

    public PersonalInfo getResults() {
        return this.results;
    }

    public void setResults(PersonalInfo results) {
        // Identity comparison: a different PersonalInfo reference fires the "results" listener
        // with the old and new objects.
        if (this.results != results) {
            PersonalInfo tempresults = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", tempresults, this.results);
        }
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
                            String key = k.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                this.status = objv.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                this.message = objv.toString();
                            }
                            if (TextUtils.equals(key, "results")) {
                                if (objv instanceof JSONObject) {
                                    // The nested object is parsed into the existing PersonalInfo
                                    // in place, so whatever setResults last stored receives the
                                    // values; a results value that is not an object is ignored.
                                    this.results.parserJson((JSONObject) objv);
                                }
                            }
                        }
                    }
                }
                // True even when no key matched; a JSONException returns false with earlier fields
                // already set.
                breturn = true;
            } catch (JSONException e) {
            }
        }
        return breturn;
    }
}
