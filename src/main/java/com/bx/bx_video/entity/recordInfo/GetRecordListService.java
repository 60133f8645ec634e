/*
 * Parses a list response: status, message and a results array. Each array element becomes a new
 * RecordInfo filled by that class's own parserJson, and is appended to the results list.
 */
package com.bx.bx_video.entity.recordInfo;

import android.text.TextUtils;

import com.bx.bx_video.entity.del.RecordInfo;
import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRecordListService extends ServiceBaseEntity {
    private List<RecordInfo> results;

    public GetRecordListService() {
        this.status = "4003002";
        this.message = "获取失败";
        // The list starts empty rather than null, so getResults can be iterated even when nothing
        // has been parsed.
        this.results = new ArrayList<RecordInfo>();
    }

    public List<RecordInfo> getResults() {
        return this.results;
    }

    public void setResults(List<RecordInfo> results) {
        if (this.results != results) {
            List<RecordInfo> oldValue = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", oldValue, this.results);
        }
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
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "status")) {
                        this.status = val.toString();
                    }
                    if (TextUtils.equals(key, "message")) {
                        this.message = val.toString();
                    }
                    if (TextUtils.equals(key, "results")) {
                        // A results value that is not a JSON array is ignored, and the list stays
                        // as it was.
                        if (val instanceof JSONArray) {
                            JSONArray jas = (JSONArray) val;
                            int count = jas.length();
                            for (int i = 0; i < count; i++) {
                                // getJSONObject throws JSONException when an element is not an
                                // object. That ends the whole parse with false, and the records
                                // appended before it remain in the list.
                                JSONObject joi = jas.getJSONObject(i);
                                RecordInfo citem = new RecordInfo();
                                citem.parserJson(joi);
                                // Records are appended and the list is never cleared, so parsing a
                                // three-record response twice leaves six entries. The boolean from
                                // citem.parserJson is discarded, so partly filled records are
                                // still added.
                                this.results.add(citem);
                            }
                        }
                    }
                }
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
