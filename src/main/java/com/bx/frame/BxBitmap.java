package com.bx.frame;

/**
 * 框架的图片加载器；本应用的图片都由 SimpleDraweeView 自己加载，这里只被 MyBanner 创建。
 */
public class BxBitmap {
}
