/*
 * Contract for request objects. Each subclass turns itself into HTTP params and JSON and can fill
 * itself back from JSON, with action as its request code and a no-op change hook.
 */
package com.bx.frame.parser;

import com.bx.frame.http.HttpParams;

import org.json.JSONObject;

/**
 * 客户端请求实体的基类：action 为接口号，getHttpParams 给出要提交的参数。
 */
public abstract class ClientBaseEntity {
    protected String action;

    public abstract HttpParams getHttpParams();

    public abstract String getJsonString();

    public abstract JSONObject getJson();

    public abstract boolean parserJson(String json);

    public abstract boolean parserJson(JSONObject json);

    /** 属性变化的钩子，子类的 setter 在值改变时调用；本应用没有监听者。 */
    protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
    }
}
