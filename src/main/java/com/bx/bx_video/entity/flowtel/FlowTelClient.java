/*
 * Builds and reads a request entity carrying an action code, a key and a phone. getJson puts the
 * three fields into a JSONObject, and getJsonString turns that object into text. getHttpParams
 * then stores the text under the single name "bxjson", encoded by the BxDes singleton when it is
 * enabled. The parserJson pair works the other way, filling the same fields from JSON text or an
 * object. Setters report changes through triggerAttributeChangeListener, while parsing writes
 * fields directly and reports nothing.
 */
package com.bx.bx_video.entity.flowtel;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowTelClient extends ClientBaseEntity {
	private String key;
	private String phone;

	public FlowTelClient() {
		action = "1001001";
		key = "";
		phone = "";
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		if (this.key == key)
			return;
		String old = this.key;
		this.key = key;
		// The listener receives the attribute name and the old and new values, in that order.
		triggerAttributeChangeListener("key", old, this.key);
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

	/**
	 * Returns null when the JSON text is empty or when encoding throws; otherwise returns a
	 * one-entry parameter set.
	 */
	public HttpParams getHttpParams() {
		HttpParams params = null;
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
			// getJson yields null only when a put throws; that case becomes "" here, which in turn
			// makes getHttpParams return null.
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
			json.put("key", key);
			json.put("phone", phone);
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
		// The do/while(false) lets a null object break out at once, so the method returns false.
		do {
			if (json == null)
				break;
			try {
				iter = json.keys();
				while (iter.hasNext()) {
					String key = iter.next().toString();
					// JSON null values are skipped, so the field keeps its earlier value.
					if (json.isNull(key))
						continue;
					Object obj = json.get(key);
					if (obj == null)
						continue;
					// Keys are trimmed and lowercased before matching, so " Phone " sets phone,
					// and unknown keys are ignored. Values of any type are stored via toString, so
					// the number 138 becomes "138".
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "action")) {
						this.action = obj.toString();
					}
					if (TextUtils.equals(key, "key")) {
						this.key = obj.toString();
					}
					if (TextUtils.equals(key, "phone")) {
						this.phone = obj.toString();
					}
				}
				// The result is true once every key has been read. A JSONException aborts with
				// false, but fields already set stay in place.
				result = true;
			} catch (JSONException e) {
				result = false;
			}
		} while (false);
		return result;
	}
}
