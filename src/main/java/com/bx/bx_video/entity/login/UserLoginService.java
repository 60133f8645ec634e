/*
 * Reads a login response: status and message at the top level, plus a nested results object parsed
 * into a UserInfo. The UserInfo created in the constructor is reused, so parserJson fills it in
 * place rather than replacing it. setResults is the path that swaps it and notifies listeners.
 */
package com.bx.bx_video.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginService extends ServiceBaseEntity {
	private UserInfo results;

	/**
	 * These defaults stay in effect for any key a response lacks.
	 */
	public UserLoginService() {
		status = "4001001";
		message = "登录失败";
		results = new UserInfo();
	}

	public UserInfo getResults() {
		return results;
	}

	public void setResults(UserInfo results) {
		if (this.results == results)
			return;
		UserInfo old = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", old, this.results);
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
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "status")) {
						this.status = obj.toString();
					}
					if (TextUtils.equals(key, "message")) {
						this.message = obj.toString();
					}
					if (TextUtils.equals(key, "results")) {
						// Only an object value is passed on. A string or array under results is
						// ignored, and the existing UserInfo keeps its values. The nested call's
						// boolean is discarded, so an error inside results does not make this
						// method return false.
						if (obj instanceof JSONObject) {
							results.parserJson((JSONObject) obj);
						}
					}
				}
				result = true;
			} catch (JSONException e) {
				result = false;
			}
		} while (false);
		return result;
	}
}
