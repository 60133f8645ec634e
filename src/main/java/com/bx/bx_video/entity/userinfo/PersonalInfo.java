/*
 * Carries a user's phone number and head image value, copied from the results object of a personal
 * info reply. Each setter fires a change listener only when the stored reference changes, while
 * parserJson assigns fields directly without notifying.
 */
package com.bx.bx_video.entity.userinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfo extends ServiceBaseEntity {
    private String phone;//电话号码
    private String headimg;//头像

    /**
     * Both fields start empty rather than null, so a reply lacking either key leaves "" in place.
     */
    public PersonalInfo() {
        this.phone = "";
        this.headimg = "";
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        // Identity comparison: a distinct string with the same text still counts as a change and
        // notifies.
        if (this.phone != phone) {
            String tempphone = this.phone;
            this.phone = phone;
            this.triggerAttributeChangeListener("phone", tempphone, this.phone);
        }
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        if (this.headimg != headimg) {
            String tempheadimg = this.headimg;
            this.headimg = headimg;
            this.triggerAttributeChangeListener("headimg", tempheadimg, this.headimg);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean breturn = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                // Unparseable text is logged and returns false without touching the fields.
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
                    if (!jo.isNull(k)) {
                        Object objv = jo.get(k);
                        if (objv != null) {
                            // Matching is case-insensitive after trimming, so "HeadImg" fills
                            // headimg; non-string values such as a numeric phone are stored
                            // through toString, and null values are skipped.
                            String key = k.trim().toLowerCase();
                            if (TextUtils.equals(key, "phone")) {
                                this.phone = objv.toString();
                            }
                            if (TextUtils.equals(key, "headimg")) {
                                this.headimg = objv.toString();
                            }
                        }
                    }
                }
                // Reached even when nothing matched; only a JSONException makes the result false.
                breturn = true;
            } catch (JSONException e) {
            }
        }
        return breturn;
    }
}
