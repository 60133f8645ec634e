/*
 * Reads a banner-list response into a default-initialised status and message, three strings named
 * mobile, telecom and unicom, and a list of BannerInfo items built from the "result" array. Text
 * goes through the string overload of parserJson, which builds a JSONObject and passes it to the
 * object overload. Each element of that array is handed to a fresh BannerInfo's parserJson. The
 * setters fire triggerAttributeChangeListener whenever the assigned reference differs from the
 * current one.
 */
package com.bx.bx_video.entity.banner;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：获取Banner列表
 */
public class NewBannerLisService extends ServiceBaseEntity {
    /**
     * Never replaced by parsing, only appended to, so it holds every banner from every parse since
     * construction or the last setResult.
     */
    private List<BannerInfo> result = new ArrayList<>();
    private String mobile = "";
    private String telecom = "";
    private String unicom = "";

    public NewBannerLisService() {
        status = "4001005";
        message = "获取失败";
    }

    public List<BannerInfo> getResult() {
        return result;
    }

    /**
     * The list given here becomes the one that later parses append banners to.
     */
    public void setResult(List<BannerInfo> result) {
        if (this.result != result) {
            List<BannerInfo> lastResult = this.result;
            this.result = result;
            triggerAttributeChangeListener("result", lastResult, this.result);
        }
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        if (this.mobile != mobile) {
            String lastMobile = this.mobile;
            this.mobile = mobile;
            triggerAttributeChangeListener("mobile", lastMobile, this.mobile);
        }
    }

    public String getTelecom() {
        return telecom;
    }

    public void setTelecom(String telecom) {
        if (this.telecom != telecom) {
            String lastTelecom = this.telecom;
            this.telecom = telecom;
            triggerAttributeChangeListener("telecom", lastTelecom, this.telecom);
        }
    }

    public String getUnicom() {
        return unicom;
    }

    public void setUnicom(String unicom) {
        if (this.unicom != unicom) {
            String lastUnicom = this.unicom;
            this.unicom = unicom;
            triggerAttributeChangeListener("unicom", lastUnicom, this.unicom);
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
                if (TextUtils.equals(key, "status")) {
                    this.status = obj.toString();
                }
                if (TextUtils.equals(key, "message")) {
                    this.message = obj.toString();
                }
                // No clearing happens first: after two replies with 2 banners each the list holds
                // 4. If "result" holds anything but a JSON array, such as an object, it is
                // skipped.
                if (TextUtils.equals(key, "result")) {
                    if (obj instanceof JSONArray) {
                        JSONArray jas = (JSONArray) obj;
                        int count = jas.length();
                        for (int i = 0; i < count; i++) {
                            // An element that is not a JSON object throws JSONException, aborting
                            // the rest of the parse with false, though banners added earlier stay
                            // in the list. The BannerInfo return value is not checked.
                            JSONObject joi = jas.getJSONObject(i);
                            BannerInfo citem = new BannerInfo();
                            citem.parserJson(joi);
                            result.add(citem);
                        }
                    }
                }
                if (TextUtils.equals(key, "mobile")) {
                    this.mobile = obj.toString();
                }
                if (TextUtils.equals(key, "telecom")) {
                    this.telecom = obj.toString();
                }
                if (TextUtils.equals(key, "unicom")) {
                    this.unicom = obj.toString();
                }
            }
            r = true;
        } catch (JSONException ex) {
        }
        return r;
    }
}
