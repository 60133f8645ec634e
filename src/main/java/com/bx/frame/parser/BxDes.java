/*
 * Encrypts request text with DES and returns it as Base64 without line breaks. There is one shared
 * instance, and enable starts false with nothing shown changing it, so isEnable reports false.
 */
package com.bx.frame.parser;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求内容的 DES 加密；本应用关闭加密，直接发送 JSON。
 */
public class BxDes {
    private static final BxDes SINGLETON = new BxDes();
    private static final String KEY = "bxvideo1";
    private boolean enable = false;

    public static BxDes getSingleton() {
        return SINGLETON;
    }

    public boolean isEnable() {
        return enable;
    }

    public String encode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        // Text is UTF-8 encoded before encryption, and the padding lets input of any length be
        // encrypted.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
