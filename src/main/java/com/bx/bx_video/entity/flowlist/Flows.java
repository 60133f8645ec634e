/*
 * Holds one item of a flow rule's flows array as four strings: id, p, v and inprice. FlowList
 * creates one per array element and calls parserJson(JSONObject), which copies each matching key's
 * value as text. The setters allow later edits and notify change listeners when a different String
 * reference is assigned.
 */
package com.bx.bx_video.entity.flowlist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流量分流规则列表
 */
public class Flows extends ServiceBaseEntity{
    /**
     * All four fields start as empty strings, so an item built from an object that lacks some keys
     * returns "" from those getters.
     */
    public Flows() {
        id = "";
         p= "";//套餐价格
         v= "";//流量值
         inprice= "";//进价
    }

    private String id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        if(this.id != id) {
            String oldId = this.id;
            this.id = id;
            this.triggerAttributeChangeListener("id",oldId,this.id);
        }
    }

    private String p;
    public String getP() {
        return p;
    }
    public void setP(String p) {
        if(this.p != p) {
            String oldP = this.p;
            this.p = p;
            this.triggerAttributeChangeListener("p",oldP,this.p);
        }
    }

    private String v;
    public String getV() {
        return v;
    }
    public void setV(String v) {
        if(this.v != v) {
            String oldV = this.v;
            this.v = v;
            this.triggerAttributeChangeListener("v",oldV,this.v);
        }
    }

    private String inprice;
    public String getInprice() {
        return inprice;
    }
    public void setInprice(String inprice) {
        if(this.inprice != inprice) {
            String oldInprice = this.inprice;
            this.inprice = inprice;
            this.triggerAttributeChangeListener("inprice",oldInprice,this.inprice);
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
        // Null, empty or malformed text returns false with no field changed.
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
                    // Missing keys and JSON null values are skipped, keeping the current value.
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    // Keys are trimmed and lower-cased, so " ID " sets id and "P" sets p.
                    keyName = keyName.trim().toLowerCase();

                    if(TextUtils.equals(keyName, "id")){
                        this.id = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "p")){
                        // Values are stored as text even when the JSON holds a number, so 10
                        // becomes "10" and 9.5 becomes "9.5"; no setter runs, so listeners are not
                        // notified.
                        this.p = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "v")){
                        this.v = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "inprice")){
                        this.inprice = keyItem.toString();
                    }
                }
                // Set only after the loop completes; a JSONException ends parsing with false.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
