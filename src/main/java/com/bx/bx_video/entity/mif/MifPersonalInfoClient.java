/*
 * Builds the request for changing personal info from an action code, an integer dataflag, an auth
 * code and a string mifData payload. getJson collects the four fields, and getJsonString turns
 * them into text. getHttpParams puts that text under "bxjson", encoded by the BxDes singleton when
 * it is enabled. The parserJson overloads fill the same fields from JSON, lowercasing keys first,
 * and bypass the change listeners that the setters fire.
 */
package com.bx.bx_video.entity.mif;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPersonalInfoClient extends ClientBaseEntity {
	private int dataflag;
	private String authCode;
	private String mifData;

	public MifPersonalInfoClient() {
		action = "1001004";
		// dataflag starts at 1 and the strings start empty, so getJson can run before any setter.
		dataflag = 1;
		authCode = "";
		mifData = "";
	}

	public int getDataflag() {
		return dataflag;
	}

	public void setDataflag(int dataflag) {
		if (this.dataflag == dataflag)
			return;
		int old = this.dataflag;
		this.dataflag = dataflag;
		triggerAttributeChangeListener("dataflag", old, this.dataflag);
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

	public String getMifData() {
		return mifData;
	}

	public void setMifData(String mifData) {
		if (this.mifData == mifData)
			return;
		String old = this.mifData;
		this.mifData = mifData;
		triggerAttributeChangeListener("mifData", old, this.mifData);
	}

	public HttpParams getHttpParams() {
		HttpParams params = null;
		String body = getJsonString();
		// Params are built only for a non-empty body, which requires getJson to have succeeded.
		if (!TextUtils.isEmpty(body)) {
			String encoded = null;
			try {
				if (BxDes.getSingleton().isEnable())
					encoded = BxDes.getSingleton().encode(body);
				else
					encoded = body;
			} catch (Exception e) {
				e.printStackTrace();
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
			// dataflag goes out as a number, while authCode and mifData keep their camel-case
			// names in the output.
			json.put("dataflag", dataflag);
			json.put("authCode", authCode);
			json.put("mifData", mifData);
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
					// Output keys are camel case but matching uses lowercased names, so "authCode"
					// and "mifData" from getJson round-trip as "authcode" and "mifdata" here.
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "action")) {
						this.action = obj.toString();
					}
					if (TextUtils.equals(key, "dataflag")) {
						// The value is parsed from its text, so 1 and "1" both give 1.
						this.dataflag = Integer.parseInt(obj.toString());
					}
					if (TextUtils.equals(key, "authcode")) {
						this.authCode = obj.toString();
					}
					if (TextUtils.equals(key, "mifdata")) {
						this.mifData = obj.toString();
					}
				}
				// true means every key was visited; a JSONException returns false and keeps fields
				// already assigned.
				result = true;
			} catch (JSONException e) {
				result = false;
			}
		} while (false);
		return result;
	}
}
