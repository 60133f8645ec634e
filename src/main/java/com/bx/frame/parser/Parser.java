/*
 * Builds response entities by reflection. getParserServiceEntity needs a no-argument constructor
 * on T and returns null both when construction fails and when parserJson reports failure.
 */
package com.bx.frame.parser;

/**
 * 把服务端返回的文本解析成实体。
 */
public class Parser {
    private static final Parser SINGLETON = new Parser();

    public static Parser getSingleton() {
        return SINGLETON;
    }

    /** 新建一个 T 并用 text 填充；text 不能解析时返回 null。 */
    public <T extends ServiceBaseEntity> T getParserServiceEntity(Class<T> cls, String text) {
        try {
            T entity = cls.getDeclaredConstructor().newInstance();
            return entity.parserJson(text) ? entity : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
