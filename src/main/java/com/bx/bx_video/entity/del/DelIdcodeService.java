/*
 * Holds the server's reply to the card deletion request: the constructor presets status and
 * message, and either parserJson overload overwrites them from a response whose keys are matched
 * case-insensitively.
 */
package com.bx.bx_video.entity.del;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除卡
 */
public class DelIdcodeService extends ServiceBaseEntity{
    public DelIdcodeService() {
        // These presets stay in place when the response lacks status or message or carries null
        // for them, so a caller reading them after a failed or partial parse sees the preset
        // failure text.
        status = "4003006";
         message= "删除失败";//提示信息
    }

    /**
     * 传入 json
     * @param json 要解析的json
     * @return boolean
     */
    @Override
    public boolean parserJson(String json){
        boolean result = false;
        // Empty text or malformed JSON returns false and leaves both fields at their current
        // values.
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
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    keyName = keyName.trim().toLowerCase();

                    // Any JSON value is kept as its string form; for example, a numeric status 0
                    // becomes "0".
                    if(TextUtils.equals(keyName, "status")){
                        this.status = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "message")){
                        this.message = keyItem.toString();
                    }
                }
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
