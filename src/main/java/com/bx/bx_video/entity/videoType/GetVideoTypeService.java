/*
 * Holds the reply to the video type request: a status, a message and a list of Videotype entries
 * read from JSON. The String parserJson parses text and delegates to the JSONObject form, which
 * copies status and message and builds one Videotype per element of the results array, appending
 * each to the shared list.
 */
package com.bx.bx_video.entity.videoType;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoTypeService extends ServiceBaseEntity {
    private List<Videotype> results;

    public GetVideoTypeService() {
        // These defaults survive when the reply omits them, so a bare {} parses as true yet still
        // reads as failure.
        this.status = "4003003";
        this.message = "获取失败";
        // Starts as an empty list so parsing can append without a null check; a reply with no
        // results leaves it empty.
        this.results = new ArrayList<>();
    }

    public List<Videotype> getResults() {
        return this.results;
    }

    public void setResults(List<Videotype> results) {
        // Replacing the list with a different reference fires the "results" listener with the old
        // and new lists.
        if (this.results != results) {
            List<Videotype> tempresults = this.results;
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
                                if (objv instanceof JSONArray) {
                                    JSONArray jas = (JSONArray) objv;
                                    // The list is not cleared first, so parsing a second reply
                                    // appends to the first: two replies of three types each leave
                                    // six entries.
                                    int itemCount = jas.length();
                                    for (int i = 0; i < itemCount; i++) {
                                        // An element that is not an object throws JSONException,
                                        // which ends the whole parse with false while entries
                                        // added before it remain.
                                        JSONObject joi = jas.getJSONObject(i);
                                        Videotype citem = new Videotype();
                                        citem.parserJson(joi);
                                        this.results.add(citem);
                                    }
                                }
                            }
                        }
                    }
                }
                // True for any object that got this far, including one with no recognised keys.
                breturn = true;
            } catch (JSONException e) {
            }
        }
        return breturn;
    }
}
