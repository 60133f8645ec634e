/*
 * Builds the request for the flow rule list. The constructor fixes the action code and the caller
 * sets key. getHttpParams turns getJson's object into text through getJsonString, encodes it with
 * the BxDes singleton when that is enabled, and sends it as the single form field "bxjson". The
 * parserJson overloads fill action and key back from JSON, matching keys case-insensitively.
 */
package com.bx.bx_video.entity.flowlist;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量分流规则列表
 */
public class FlowListClient extends ClientBaseEntity{
    public FlowListClient() {
        action = "1001001";//action
         key= "";//apikey
    }

    private String key;
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        // Compared by reference, so the listener fires for any different String object, even one
        // with equal text.
        if(this.key != key) {
            String oldKey = this.key;
            this.key = key;
            this.triggerAttributeChangeListener("key",oldKey,this.key);
        }
    }


    /**
     * 获取 httppara,获取数据
     * @return HttpParams
     */
    @Override
    public HttpParams getHttpParams(){
        String json = this.getJsonString();
        // An empty string means getJson returned null or threw, so no parameters are built and
        // null is returned.
        if(TextUtils.isEmpty(json)){
            return null;
        }
        String encode = null;
        try {
            // Whether to encode is decided by the shared BxDes singleton at call time, so toggling
            // it affects every later request; an exception while encoding returns null.
            if(BxDes.getSingleton().isEnable()){
                encode = BxDes.getSingleton().encode(json);
            }else{
                encode = json ;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        HttpParams httpParams=new HttpParams();
        httpParams.put("bxjson",encode);
        return httpParams;
    }

    /**
     * 获取json字符串
     * @return String
     */
    @Override
    public String getJsonString(){
        try {
            JSONObject json = this.getJson();
            if(json != null){
                return json.toString();
            } else {
                return "";
            }
        } catch(Exception e){
            return "";
        }
    }

    /**
     * 获取json
     * @return JSONObject
     */
    @Override
    public JSONObject getJson(){
        try {
            JSONObject json = new JSONObject();
            // With key "abc" the body holds action "1001001" and key "abc"; the order of keys in
            // the text is left to JSONObject.
            json.put("action", action);
            json.put("key", key);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 传入 json
     * @param json 要解析的json
     * @return boolean
     */
    @Override
    public boolean parserJson(String json){
        boolean result = false;
        // Null, empty or malformed text gives false without changing any field.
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
        boolean result = false;
        if(json != null){
            try {
                String keyName;
                Object keyItem;
                Iterator<String> keys = json.keys();
                while(keys.hasNext()){
                    keyName = keys.next().toString();
                    // Absent or null-valued keys are skipped, keeping the current action and key.
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    keyName = keyName.trim().toLowerCase();

                    // Because matching happens after trimming and lower-casing, "Action" also
                    // overwrites the preset action code, directly and without notifying listeners.
                    if(TextUtils.equals(keyName, "action")){
                        this.action = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "key")){
                        this.key = keyItem.toString();
                    }
                }
                // A JSONException from any key skips this line, so the method returns false.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
