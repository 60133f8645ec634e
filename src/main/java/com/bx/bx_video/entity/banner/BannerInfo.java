/*
 * Carries one banner entry as three strings, img, imgurl and title, filled from a JSON object by
 * parserJson. The string overload parses text first and returns false on empty input or bad JSON.
 * The object overload copies matching keys and returns true once every key has been read. Setters
 * fire triggerAttributeChangeListener only when the new value is a different reference.
 */
package com.bx.bx_video.entity.banner;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerInfo extends ServiceBaseEntity {
    /**
     * Each field starts as "", so a key missing from the JSON leaves an empty string rather than
     * null.
     */
    private String img = "";
    private String imgurl = "";
    private String title = "";



    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        if (this.img != img) {
            String lastImg = this.img;
            this.img = img;
            triggerAttributeChangeListener("img", lastImg, this.img);
        }
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        if (this.imgurl != imgurl) {
            String lastImgurl = this.imgurl;
            this.imgurl = imgurl;
            triggerAttributeChangeListener("imgurl", lastImgurl, this.imgurl);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (this.title != title) {
            String lastTitle = this.title;
            this.title = title;
            triggerAttributeChangeListener("title", lastTitle, this.title);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean r = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jobj = new JSONObject(json);
                r = parserJson(jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    /**
     * Keys are compared after trimming and lowercasing, so "IMGURL" fills imgurl, while the exact
     * comparison keeps "img" from matching "imgurl". Values are assigned directly rather than
     * through the setters, so listeners hear nothing about parsed data. A nested value is stored
     * as its toString text.
     */
    @Override
    public boolean parserJson(JSONObject jobj) {
        boolean r = false;
        if (jobj == null) {
            return false;
        }
        try {
            Iterator it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (jobj.isNull(key)) {
                    continue;
                }
                Object obj = jobj.get(key);
                if (obj == null) {
                    continue;
                }
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "img")) {
                    this.img = obj.toString();
                }
                if (TextUtils.equals(key, "imgurl")) {
                    this.imgurl = obj.toString();
                }
                if (TextUtils.equals(key, "title")) {
                    this.title = obj.toString();
                }
            }
            r = true;
        } catch (JSONException ex) {
        }
        return r;
    }
}
