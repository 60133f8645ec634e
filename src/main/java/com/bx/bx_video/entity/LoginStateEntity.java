/*
 * Wraps the app's private "saveinfo" preferences, with a getter and setter for each stored string:
 * auth code, phone, head image, type id, type image, icon image, mobile, telecom and unicom. Each
 * string setter writes its key and commits at once. Each string getter reads its key again,
 * returning "" when it is absent, and caches the result in a same-named field that only that
 * getter uses. isFirst is kept only in this object, starts at -1 and is not saved, while the
 * string values are shared by every instance because they all open the same file.
 */
package com.bx.bx_video.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginStateEntity {
    Context mContext;
    SharedPreferences mSharedPreferences;
    /**
     * A single editor is made in the constructor and reused by every setter.
     */
    SharedPreferences.Editor mEditor;
    private String phone;
    private String headimg;
    private String typeiid;
    private String typeimg;
    private String iconimg;

    /**
     * Held in memory only; a new instance starts again at -1 whatever was set before.
     */
    private int isFirst = -1;

    public LoginStateEntity(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = mContext.getSharedPreferences("saveinfo", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    private String authCode = "";

    public String getAuthCode() {
        // Reading on every call means a value committed through another instance is seen here too.
        authCode = mSharedPreferences.getString("authCode", "");
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // commit writes to storage synchronously before returning, so the value is saved as soon
        // as the setter returns.
        this.mEditor.putString("authCode", authCode);
        this.mEditor.commit();
    }

    public String getPhone() {
        phone = mSharedPreferences.getString("phone", "");
        return phone;
    }

    public void setPhone(String phone) {
        this.mEditor.putString("phone", phone);
        this.mEditor.commit();
    }

    public String getHeadimg() {
        headimg = mSharedPreferences.getString("headimg", "");
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.mEditor.putString("headimg", headimg);
        this.mEditor.commit();
    }

    public String getTypeiid() {
        typeiid = mSharedPreferences.getString("typeiid", "");
        return typeiid;
    }

    public void setTypeiid(String typeiid) {
        this.mEditor.putString("typeiid", typeiid);
        this.mEditor.commit();
    }

    public String getTypeimg() {
        typeimg = mSharedPreferences.getString("typeimg", "");
        return typeimg;
    }

    public void setTypeimg(String typeimg) {
        this.mEditor.putString("typeimg", typeimg);
        this.mEditor.commit();
    }

    public String getIconimg() {
        iconimg = mSharedPreferences.getString("iconimg", "");
        return iconimg;
    }

    public void setIconimg(String iconimg) {
        this.mEditor.putString("iconimg", iconimg);
        this.mEditor.commit();
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int first) {
        isFirst = first;
    }

    private String mobile;

    public String getMobile() {
        mobile = mSharedPreferences.getString("mobile", "");
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mEditor.putString("mobile", mobile);
        this.mEditor.commit();
    }

    private String telecom;

    public String getTelecom() {
        telecom = mSharedPreferences.getString("telecom", "");
        return telecom;
    }

    public void setTelecom(String telecom) {
        this.mEditor.putString("telecom", telecom);
        this.mEditor.commit();
    }

    private String unicom;

    public String getUnicom() {
        unicom = mSharedPreferences.getString("unicom", "");
        return unicom;
    }

    public void setUnicom(String unicom) {
        this.mEditor.putString("unicom", unicom);
        this.mEditor.commit();
    }
}
