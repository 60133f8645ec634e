/*
 * Describes one video type with four text fields, typeiid, typeimg, name and iconimg, filled from
 * a JSON object by GetVideoTypeService or set one by one through setters. Setters notify change
 * listeners when the stored reference differs; parserJson writes the fields directly and sends no
 * notification, so listeners see only explicit setter calls.
 */
package com.bx.bx_video.entity.videoType;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Videotype extends ServiceBaseEntity{
    private String typeiid;
    private String typeimg;
    private String name;
    private String iconimg;


    /**
     * All fields start as "" rather than null, so getters return null only after a setter is given
     * null.
     */
    public Videotype() {
        this.typeiid = "";
        this.typeimg = "";
        this.name = "";
        this.iconimg = "";

    }

    public String getTypeiid() {
        return this.typeiid;
    }

    public void setTypeiid(String typeiid) {
        // Identity test: a new string with the same text still counts as a change and notifies
        // with the old and new values.
        if (this.typeiid != typeiid) {
            String temptypeiid = this.typeiid;
            this.typeiid = typeiid;
            this.triggerAttributeChangeListener("typeiid", temptypeiid, this.typeiid);
        }
    }



    public String getTypeimg() {
        return this.typeimg;
    }

    public void setTypeimg(String typeimg) {
        if (this.typeimg != typeimg) {
            String temptypeimg = this.typeimg;
            this.typeimg = typeimg;
            this.triggerAttributeChangeListener("typeimg", temptypeimg, this.typeimg);
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        if (this.name != name) {
            String tempname = this.name;
            this.name = name;
            this.triggerAttributeChangeListener("name", tempname, this.name);
        }
    }


    public String getIconimg() {
        return this.iconimg;
    }

    public void setIconimg(String iconimg) {
        if (this.iconimg != iconimg) {
            String tempiconimg = this.iconimg;
            this.iconimg = iconimg;
            this.triggerAttributeChangeListener("iconimg", tempiconimg, this.iconimg);
        }
    }



    @Override
    public boolean parserJson(String json) {
        boolean breturn = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                // Empty or null text skips parsing and returns false; malformed text is logged and
                // also returns false.
                breturn = parserJson(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return breturn;
    }

    @Override
    public boolean parserJson(JSONObject jo) {
        boolean breturn = false;
        if (jo != null) {
            try {
                Iterator keysa = jo.keys();
                while (keysa.hasNext()) {
                    String k = keysa.next().toString();
                    // Null JSON values are skipped, so a field keeps its previous value instead of
                    // becoming the text "null".
                    if (!jo.isNull(k)) {
                        Object objv = jo.get(k);
                        if (objv != null) {
                            // Keys are trimmed and lower-cased, so "TypeIid " fills typeiid;
                            // numbers or nested values are stored as their toString text, and
                            // unknown keys are ignored.
                            String key = k.trim().toLowerCase();
                            if (TextUtils.equals(key, "typeiid")) {
                                this.typeiid = objv.toString();
                            }
                            if (TextUtils.equals(key, "typeimg")) {
                                this.typeimg = objv.toString();
                            }
                            if (TextUtils.equals(key, "name")) {
                                this.name = objv.toString();
                            }
                            if (TextUtils.equals(key, "iconimg")) {
                                this.iconimg = objv.toString();
                            }


                        }
                    }
                }
                // Set once every key has been visited, whether or not any matched; a JSONException
                // from get skips this and the result stays false.
                breturn = true;
            } catch (JSONException e) {
            }
        }
        return breturn;
    }
}
