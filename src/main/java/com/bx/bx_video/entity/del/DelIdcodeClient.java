/*
 * Builds the card deletion request. The constructor fixes the action code and starts an empty
 * codeid list, and the caller sets authCode and adds ids. getHttpParams then calls getJsonString,
 * which calls getJson, and wraps the text under the single form key "bxjson", encoding it first
 * when the BxDes singleton is enabled. The two parserJson overloads run the other way, filling the
 * same fields from a JSON string or object.
 */
package com.bx.bx_video.entity.del;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除卡
 */
public class DelIdcodeClient extends ClientBaseEntity{
    /**
     * codeid starts as an empty mutable list, so getJson and parserJson have a list to use until
     * setCodeid replaces it.
     */
    public DelIdcodeClient() {
        action = "1003006";//action
         authCode= "";//authCode
        codeid = new ArrayList();//id,卡密id
    }

    private String authCode;
    public String getAuthCode() {
        return authCode;
    }
    public void setAuthCode(String authCode) {
        // Compares references, not contents, so the change listener fires whenever a different
        // String object is passed, even one with equal text.
        if(this.authCode != authCode) {
            String oldAuthCode = this.authCode;
            this.authCode = authCode;
            this.triggerAttributeChangeListener("authCode",oldAuthCode,this.authCode);
        }
    }

    private List<String> codeid;
    public List<String> getCodeid() {
        return codeid;
    }
    public void setCodeid(List<String> codeid) {
        // Replacing the list notifies listeners, but adding to the list returned by getCodeid
        // changes the request with no notification.
        if(this.codeid != codeid) {
            List oldCodeid = this.codeid;
            this.codeid = codeid;
            this.triggerAttributeChangeListener("codeid",oldCodeid,this.codeid);
        }
    }

    /**
     * 获取 httppara,获取数据
     * @return HttpParams
     */
    @Override
    public HttpParams getHttpParams(){
        // Empty text here means getJson returned null or threw, so the method returns null instead
        // of sending an empty parameter.
        String json = this.getJsonString();
        if(TextUtils.isEmpty(json)){
            return null;
        }
        String encode = null;
        try {
            // When BxDes is disabled the plain JSON text is sent as is; any exception during
            // encoding makes the method return null, so callers must handle a null HttpParams.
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
            json.put("action", action);
            json.put("authCode", authCode);
            // Each id becomes one array element; for example, ids "a" and "b" produce a body whose
            // codeid is ["a","b"] next to action and authCode.
            json.put("codeid", new JSONArray(codeid));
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
        // Null or empty text returns false without touching any field; malformed JSON is logged
        // and also returns false.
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
                    // Keys that are missing or hold JSON null are skipped, so the field keeps its
                    // current value.
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    // Keys are trimmed and lower-cased before matching, so " AuthCode " and
                    // "authcode" both set authCode.
                    keyName = keyName.trim().toLowerCase();

                    // Parsed values are written straight to the fields, so no attribute change
                    // listener fires.
                    if(TextUtils.equals(keyName, "action")){
                        this.action = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "authcode")){
                        this.authCode = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "codeid")){
                        // Ids are appended to the existing list rather than replacing it, so
                        // parsing twice, or parsing after adding ids, accumulates entries; a
                        // non-array codeid is ignored.
                        if(keyItem instanceof JSONArray) {
                            JSONArray jas = (JSONArray)keyItem;
                            for(int i =0;i<jas.length();i++){
                                String idcode = jas.getString(i);
                                this.codeid.add(idcode);
                            }
                        }
                    }
                }
                // Reached only when the loop finishes; a JSONException from any key stops parsing,
                // keeps the fields set so far and leaves the result false.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
