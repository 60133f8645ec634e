/*
 * Builds the login request body from an action code, phone, message code, integer type and phone
 * number, and can read those fields back from JSON. Outgoing data flows getJson, then
 * getJsonString, then getHttpParams, where the text is encoded by the BxDes singleton if it is
 * enabled and put under "bxjson". Incoming text goes through parserJson(String) to
 * parserJson(JSONObject). That method assigns fields directly, so no change listener fires, unlike
 * the setters.
 */
package com.bx.bx_video.entity.login;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginClient extends ClientBaseEntity {
	private String phone;
	private String msgcode;
	private int type;
	private String phonenum;

	public UserLoginClient() {
		action = "1001001";
		phone = "";
		msgcode = "";
		// type defaults to 1 and is sent as a JSON number rather than a string.
		type = 1;
		phonenum = "";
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

	public String getMsgcode() {
		return msgcode;
	}

	public void setMsgcode(String msgcode) {
		if (this.msgcode == msgcode)
			return;
		String old = this.msgcode;
		this.msgcode = msgcode;
		triggerAttributeChangeListener("msgcode", old, this.msgcode);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Ints compare by value, so setting the current number again fires no event.
		if (this.type == type)
			return;
		int old = this.type;
		this.type = type;
		triggerAttributeChangeListener("type", old, this.type);
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		if (this.phonenum == phonenum)
			return;
		String old = this.phonenum;
		this.phonenum = phonenum;
		triggerAttributeChangeListener("phonenum", old, this.phonenum);
	}

	public HttpParams getHttpParams() {
		HttpParams params = null;
		// An empty body arises only when getJson failed, and then null is returned instead of
		// params.
		String body = getJsonString();
		if (!TextUtils.isEmpty(body)) {
			String encoded = null;
			try {
				if (BxDes.getSingleton().isEnable())
					encoded = BxDes.getSingleton().encode(body);
				else
					encoded = body;
			} catch (Exception e) {
				e.printStackTrace();
				// An encoding failure also yields null rather than params holding unencoded text.
				return null;
			}
			params = new HttpParams();
			params.put("bxjson", encoded);
		}
		return params;
	}

	public String getJsonString() {
		String body = "";
		try {
			JSONObject json = getJson();
			if (json == null) {
				body = "";
			} else {
				body = json.toString();
			}
		} catch (Exception e) {
		}
		return body;
	}

	public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", action);
			json.put("phone", phone);
			json.put("msgcode", msgcode);
			// The int overload of put is used, so the body holds e.g. "type":1 without quotes.
			json.put("type", type);
			json.put("phonenum", phonenum);
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}
		return json;
	}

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
					// Lowercasing lets camel-case keys match, so "msgCode" becomes "msgcode" and
					// "phoneNum" becomes "phonenum".
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "action")) {
						this.action = obj.toString();
					}
					if (TextUtils.equals(key, "phone")) {
						this.phone = obj.toString();
					}
					if (TextUtils.equals(key, "msgcode")) {
						this.msgcode = obj.toString();
					}
					if (TextUtils.equals(key, "type")) {
						// Both 2 and "2" go through toString and then parseInt, giving 2.
						this.type = Integer.parseInt(obj.toString());
					}
					if (TextUtils.equals(key, "phonenum")) {
						this.phonenum = obj.toString();
					}
				}
				// false is returned only when a JSONException stops the loop.
				result = true;
			} catch (JSONException e) {
				result = false;
			}
		} while (false);
		return result;
	}
}
