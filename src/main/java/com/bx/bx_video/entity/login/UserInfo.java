/*
 * Holds a user's auth code, phone and head image value as filled from a response object.
 * parserJson(String) parses text into a JSONObject and hands it to parserJson(JSONObject), which
 * copies matching keys into the fields. Setters change one field at a time and notify listeners
 * through triggerAttributeChangeListener; parsing does not notify.
 */
package com.bx.bx_video.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends ServiceBaseEntity {
	private String authCode;
	private String phone;
	private String headimg;

	/**
	 * Fields start as empty strings, so getters return "" until a setter or a parse replaces them.
	 */
	public UserInfo() {
		authCode = "";
		phone="";
		headimg="";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		if (this.authCode == authCode)
			return;
		String old = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", old, this.authCode);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		if (this.phone == phone)
			return;
		String old = this.phone;
		this.phone = phone;
		triggerAttributeChangeListener("phone", old, this.phone);
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		if (this.headimg == headimg)
			return;
		String old = this.headimg;
		this.headimg = headimg;
		triggerAttributeChangeListener("headimg", old, this.headimg);
	}

	/**
	 * Returns false for empty text and for text that does not parse as a JSON object.
	 */
	public boolean parserJson(String body) {
		boolean result = false;
		if (!TextUtils.isEmpty(body)) {
			try {
				JSONObject json = new JSONObject(body);
				result = parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public boolean parserJson(JSONObject json) {
		boolean result = false;
		Iterator iter;
		do {
			if (json == null)
				break;
			try {
				iter = json.keys();
				while (iter.hasNext()) {
					String key = iter.next().toString();
					if (json.isNull(key))
						continue;
					Object obj = json.get(key);
					if (obj == null)
						continue;
					// Keys are compared after trim and lowercase, so a response key "authCode"
					// matches "authcode". JSON null values and unknown keys leave fields
					// unchanged.
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "authcode")) {
						this.authCode = obj.toString();
					}
					if (TextUtils.equals(key, "phone")) {
						this.phone = obj.toString();
					}
					if (TextUtils.equals(key, "headimg")) {
						this.headimg = obj.toString();
					}
				}
				// A JSONException partway through the loop returns false, but fields already
				// copied keep their new values.
				result = true;
			} catch (JSONException e) {
				result = false;
			}
		} while (false);
		return result;
	}
}
