/*
 * Holds one entry of the flow rule list: the type, city, company, companytype and name strings,
 * plus a list of Flows items. parserJson matches response keys case-insensitively and copies the
 * strings. For a flows array it builds one Flows per element, runs that item's own parserJson,
 * then appends it. FlowListService creates one instance per result element, so this class is the
 * middle level between that reply and the individual Flows.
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
public class FlowList extends ServiceBaseEntity{
    /**
     * name is not set here, so getName returns null until a response or a setter supplies it;
     * flows starts empty so parsing can append to it.
     */
    public FlowList() {
        type = "";
         city= "";//号码归属地
         company= "";//运营商
         companytype= "";//运营商类型
        flows = new ArrayList();
    }

    private String type;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        if(this.type != type) {
            String oldType = this.type;
            this.type = type;
            this.triggerAttributeChangeListener("type",oldType,this.type);
        }
    }

    private String city;
    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        if(this.city != city) {
            String oldCity = this.city;
            this.city = city;
            this.triggerAttributeChangeListener("city",oldCity,this.city);
        }
    }

    private String company;
    public String getCompany() {
        return company;
    }
    public void setCompany(String company) {
        if(this.company != company) {
            String oldCompany = this.company;
            this.company = company;
            this.triggerAttributeChangeListener("company",oldCompany,this.company);
        }
    }

    private String companytype;
    public String getCompanytype() {
        return companytype;
    }
    public void setCompanytype(String companytype) {
        if(this.companytype != companytype) {
            String oldCompanytype = this.companytype;
            this.companytype = companytype;
            this.triggerAttributeChangeListener("companytype",oldCompanytype,this.companytype);
        }
    }

    private List<Flows> flows;
    public List<Flows> getFlows() {
        return flows;
    }
    /**
     * Replacing the list notifies listeners, while items added through getFlows or during parsing
     * do not.
     */
    public void setFlows(List<Flows> flows) {
        if(this.flows != flows) {
            List oldFlows = this.flows;
            this.flows = flows;
            this.triggerAttributeChangeListener("flows",oldFlows,this.flows);
        }
    }

    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        if(this.name != name) {
            String oldName = this.name;
            this.name = name;
            this.triggerAttributeChangeListener("name",oldName,this.name);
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
        // Null, empty or malformed text returns false and leaves the object unchanged.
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
                    // Missing keys and JSON null values are skipped, so those fields keep their
                    // current values.
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    // Trimmed and lower-cased, so "CompanyType" matches "companytype".
                    keyName = keyName.trim().toLowerCase();

                    if(TextUtils.equals(keyName, "type")){
                        this.type = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "city")){
                        this.city = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "company")){
                        this.company = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "companytype")){
                        this.companytype = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "name")){
                        this.name = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "flows")){
                        // A non-array flows value is ignored; an array of two objects builds two
                        // Flows and appends them after any items already in the list.
                        if(keyItem instanceof JSONArray) {
                            JSONArray jas = (JSONArray) keyItem;
                            int fCount = jas.length();
                            for (int i = 0; i < fCount; i++) {
                                // getJSONObject throws JSONException when an element is not an
                                // object, which ends the whole parse with false but keeps the
                                // Flows added before it.
                                JSONObject flowsitem = jas.getJSONObject(i);
                                Flows flowsiteminfo = new Flows();
                                // The child's boolean result is not checked, so a Flows that fails
                                // to parse is still appended with whatever fields it received.
                                flowsiteminfo.parserJson(flowsitem);
                                flows.add(flowsiteminfo);
                            }
                        }
                    }
                }
                // Reached only if no JSONException was thrown for any key.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
