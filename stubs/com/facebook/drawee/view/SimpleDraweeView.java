/*
 * Replacement for Fresco's SimpleDraweeView (Fresco's image pipeline needs Android native libraries).
 * An ImageView that loads the picture at an http(s) or file address off the main thread and shows it.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(final Uri uri) {
        this.uri = uri;
        if (uri == null || uri.getScheme() == null) {
            setImageDrawable(null);
            return;
        }
        // No cache, unlike Fresco: each call fetches and decodes the full picture again.
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if ("file".equals(uri.getScheme())) {
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    } else {
                        // Every scheme but file goes through java.net.URL, so content and res
                        // addresses that Fresco loads fail here.
                        try (InputStream in = new URL(uri.toString()).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(SimpleDraweeView.this.uri) && loaded != null) {
                            setImageBitmap(loaded);
                        }
                    }
                });
            }
        });
    }
}
