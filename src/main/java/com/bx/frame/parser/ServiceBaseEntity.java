/*
 * Base for response entities. Subclasses fill status and message by parsing a JSON string or
 * object and return whether parsing succeeded, which Parser relies on.
 */
package com.bx.frame.parser;

import org.json.JSONObject;

/**
 * 服务端返回实体的基类：status 为结果码，message 为提示信息。
 */
public abstract class ServiceBaseEntity {
    protected String status;
    protected String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public abstract boolean parserJson(String json);

    public abstract boolean parserJson(JSONObject json);

    /** 属性变化的钩子，子类的 setter 在值改变时调用；本应用没有监听者。 */
    protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
    }
}
