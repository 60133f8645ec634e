/*
 * Holds the reply to the flow rule list request: error_code, reason and a result list of FlowList
 * entries. parserJson walks the top-level keys case-insensitively, converts error_code to an int
 * and copies reason. For a result array it builds one FlowList per element, which in turn builds
 * its Flows, so one call fills the whole three-level tree. The constructor presets the inherited
 * message to an empty string and starts result as an empty list.
 */
package com.bx.bx_video.entity.flowlist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量分流规则列表
 */
public class FlowListService extends ServiceBaseEntity{
    public FlowListService() {
        message = "";//提示信息
        // result must be non-null before parsing, since parserJson appends to it rather than
        // replacing it.
        result = new ArrayList();
    }

    private List<FlowList> result;
    public List<FlowList> getResult() {
        return result;
    }
    public void setResult(List<FlowList> result) {
        if(this.result != result) {
            List oldResult = this.result;
            this.result = result;
            this.triggerAttributeChangeListener("result",oldResult,this.result);
        }
    }

    /**
     * Stays 0 until a response carries an error_code that can be parsed.
     */
    private int error_code;
    public int getError_code() {
        return error_code;
    }
    public void setError_code(int error_code) {
        if(this.error_code != error_code) {
            int oldError_code = this.error_code;
            this.error_code = error_code;
            this.triggerAttributeChangeListener("error_code",oldError_code,this.error_code);
        }
    }

    private String reason;
    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        if(this.reason != reason) {
            String oldReason = this.reason;
            this.reason = reason;
            this.triggerAttributeChangeListener("reason",oldReason,this.reason);
        }
    }

    /**
     * 传入 json
     * @param json 要解析的json
     * @return boolean
     */
    @Override
    public boolean parserJson(String json){
        boolean result = false;
        // Null, empty or malformed text returns false and leaves the list and fields as they were.
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject j = new JSONObject(json);
                result = this.parserJson(j);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 解析json
     * @param json 要解析的json
     * @return boolean
     */
    @Override
    public boolean parserJson(JSONObject json){
        // This local boolean shadows the result field, so the list is reached only as this.result
        // below.
        boolean result = false;
        if(json != null){
            try {
                String keyName;
                Object keyItem;
                Iterator<String> keys = json.keys();
                while(keys.hasNext()){
                    keyName = keys.next().toString();
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    // Trimmed and lower-cased, so "Error_Code" or " reason " also match.
                    keyName = keyName.trim().toLowerCase();

                    if(TextUtils.equals(keyName, "error_code")){
                        // A value like "10001" becomes 10001; a non-numeric or decimal value such
                        // as "1.5" raises NumberFormatException, which is swallowed, so error_code
                        // keeps its previous value.
                        try {
                            this.error_code = Integer.valueOf(keyItem.toString());
                        } catch (NumberFormatException e) {
                        }
                    }

                    if(TextUtils.equals(keyName, "reason")){
                        this.reason = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "result")){
                        // Entries are appended after any already in the list, so parsing a second
                        // reply into the same instance accumulates results; a non-array value is
                        // ignored.
                        if(keyItem instanceof JSONArray) {
                            JSONArray jas = (JSONArray) keyItem;
                            int rCount = jas.length();
                            for (int i = 0; i < rCount; i++) {
                                // A non-object element throws JSONException, ending the parse with
                                // false while keeping the FlowList entries added before it.
                                JSONObject resultitem = jas.getJSONObject(i);
                                FlowList resultiteminfo = new FlowList();
                                // The child's success flag is ignored, so a partly parsed FlowList
                                // is still added.
                                resultiteminfo.parserJson(resultitem);
                                this.result.add(resultiteminfo);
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
