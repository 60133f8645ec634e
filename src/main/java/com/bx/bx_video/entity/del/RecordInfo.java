/*
 * Holds one recharge record from the server. parserJson fills the order, product, payment and card
 * fields from a JSON object, matching keys case-insensitively, and the setters let callers change
 * them afterwards with change notifications. clickFlag sits alongside these fields, but parserJson
 * never reads it and its setter sends no notification, so it only carries state set by the app.
 * Fields start empty, with type at 0, so getters return "" rather than null for keys the response
 * omits.
 */
package com.bx.bx_video.entity.del;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值记录info
 */
public class RecordInfo extends ServiceBaseEntity{
    public RecordInfo() {
        clickFlag = false;//自己用的点击事件，
        type = 0;//充值类型
         ordernum= "";//订单号
         state= "";//充值状态
         img= "";//商品图片
         pname= "";//商品名称
         money= "";//充值金额
         paytime= "";//充值时间
         cardno= "";//卡号
         cardkey= "";//卡密
         useway= "";//类型
         userangge= "";//使用范围
         systemid= "";
    }

    private boolean clickFlag;
    public boolean getClickFlag() {
        return clickFlag;
    }
    /**
     * Unlike the other setters, this one fires no attribute change listener, so observers are not
     * told about click state changes.
     */
    public void setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
    }

    private int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        // Compares primitives, so the listener fires only when the number actually changes; for
        // example, calling setType(2) twice notifies once.
        if(this.type != type) {
            int oldType = this.type;
            this.type = type;
            this.triggerAttributeChangeListener("type",oldType,this.type);
        }
    }

    private String ordernum;
    public String getOrdernum() {
        return ordernum;
    }
    public void setOrdernum(String ordernum) {
        // Strings are compared by reference here, so passing an equal but distinct String still
        // notifies listeners; the setters below follow the same pattern.
        if(this.ordernum != ordernum) {
            String oldOrdernum = this.ordernum;
            this.ordernum = ordernum;
            this.triggerAttributeChangeListener("ordernum",oldOrdernum,this.ordernum);
        }
    }

    private String state;
    public String getState() {
        return state;
    }
    public void setState(String state) {
        if(this.state != state) {
            String oldState = this.state;
            this.state = state;
            this.triggerAttributeChangeListener("state",oldState,this.state);
        }
    }

    private String img;
    public String getImg() {
        return img;
    }
    public void setImg(String img) {
        if(this.img != img) {
            String oldImg = this.img;
            this.img = img;
            this.triggerAttributeChangeListener("img",oldImg,this.img);
        }
    }

    private String pname;
    public String getPname() {
        return pname;
    }
    public void setPname(String pname) {
        if(this.pname != pname) {
            String oldPname = this.pname;
            this.pname = pname;
            this.triggerAttributeChangeListener("pname",oldPname,this.pname);
        }
    }

    private String money;
    public String getMoney() {
        return money;
    }
    public void setMoney(String money) {
        if(this.money != money) {
            String oldMoney = this.money;
            this.money = money;
            this.triggerAttributeChangeListener("money",oldMoney,this.money);
        }
    }

    private String paytime;
    public String getPaytime() {
        return paytime;
    }
    public void setPaytime(String paytime) {
        if(this.paytime != paytime) {
            String oldPaytime = this.paytime;
            this.paytime = paytime;
            this.triggerAttributeChangeListener("paytime",oldPaytime,this.paytime);
        }
    }

    private String cardno;
    public String getCardno() {
        return cardno;
    }
    public void setCardno(String cardno) {
        if(this.cardno != cardno) {
            String oldCardno = this.cardno;
            this.cardno = cardno;
            this.triggerAttributeChangeListener("cardno",oldCardno,this.cardno);
        }
    }

    private String cardkey;
    public String getCardkey() {
        return cardkey;
    }
    public void setCardkey(String cardkey) {
        if(this.cardkey != cardkey) {
            String oldCardkey = this.cardkey;
            this.cardkey = cardkey;
            this.triggerAttributeChangeListener("cardkey",oldCardkey,this.cardkey);
        }
    }

    private String useway;
    public String getUseway() {
        return useway;
    }
    public void setUseway(String useway) {
        if(this.useway != useway) {
            String oldUseway = this.useway;
            this.useway = useway;
            this.triggerAttributeChangeListener("useway",oldUseway,this.useway);
        }
    }

    private String userangge;
    public String getUserangge() {
        return userangge;
    }
    public void setUserangge(String userangge) {
        if(this.userangge != userangge) {
            String oldUserangge = this.userangge;
            this.userangge = userangge;
            this.triggerAttributeChangeListener("userangge",oldUserangge,this.userangge);
        }
    }

    private String systemid;
    public String getSystemid() {
        return systemid;
    }
    public void setSystemid(String systemid) {
        if(this.systemid != systemid) {
            String oldSystemid = this.systemid;
            this.systemid = systemid;
            this.triggerAttributeChangeListener("systemid",oldSystemid,this.systemid);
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
        // Null, empty or malformed text returns false without changing any field.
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
                    // Absent keys and JSON null values are skipped, leaving each field's previous
                    // value.
                    if(json.isNull(keyName)){
                        continue;
                    }
                    keyItem = json.get(keyName);
                    if(keyItem == null){
                        continue;
                    }
                    // Lower-casing lets keys such as "OrderNum" or "PayTime" match the lower-case
                    // names below.
                    keyName = keyName.trim().toLowerCase();

                    // type is parsed from the value's text: a JSON number 2 and the string "2"
                    // both give 2. "2.0" or "" throws NumberFormatException, which the
                    // JSONException handler does not catch, so it propagates out of this method.
                    if(TextUtils.equals(keyName, "type")){
                        this.type = Integer.parseInt(keyItem.toString());
                    }

                    if(TextUtils.equals(keyName, "ordernum")){
                        // Values are written to the fields directly, bypassing the setters, so
                        // parsing triggers no change listener.
                        this.ordernum = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "state")){
                        this.state = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "img")){
                        this.img = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "pname")){
                        this.pname = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "money")){
                        this.money = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "paytime")){
                        this.paytime = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "cardno")){
                        this.cardno = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "cardkey")){
                        this.cardkey = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "useway")){
                        this.useway = keyItem.toString();
                    }

                    // The key is matched exactly as spelled here, so the response must use
                    // userangge in some letter case.
                    if(TextUtils.equals(keyName, "userangge")){
                        this.userangge = keyItem.toString();
                    }

                    if(TextUtils.equals(keyName, "systemid")){
                        this.systemid = keyItem.toString();
                    }
                }
                // Set only after every key is handled; a JSONException ends the loop early, keeps
                // the fields assigned so far and returns false.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
