/*
 * Lazily creates one shared BxHttp. The method is synchronized so that concurrent first calls
 * cannot build two.
 */
package com.bx.bx_video.utils;

import com.bx.frame.BxHttp;

public class MyBxHttp {
    private static BxHttp bxHttp;

    public static synchronized BxHttp getBXhttp() {
        if (bxHttp == null) {
            bxHttp = new BxHttp();
        }
        return bxHttp;
    }
}
