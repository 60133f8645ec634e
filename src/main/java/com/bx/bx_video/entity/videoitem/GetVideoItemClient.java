/*
 * Builds the request for a video item by holding a tid next to the inherited action and turning
 * both into the HTTP parameters to send. getHttpParams calls getJsonString, which calls getJson to
 * put action and tid into a JSON object and render it as text. That text is encoded through the
 * BxDes singleton when it is enabled and sent as the single "bxjson" parameter. parserJson does
 * the reverse and reads action and tid back from JSON text or an object.
 */
package com.bx.bx_video.entity.videoitem;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端请求数据的封装类
 */
public class GetVideoItemClient extends ClientBaseEntity{

	private String tid;
	
	/**
	 * Sets action to the fixed request code and tid to "", so getJson emits both keys even when
	 * setTid is never called.
	 */
	public GetVideoItemClient()
	{
		this.action="1003004";
		this.tid="";
	}

	/**
	 * @return the tid
	 */
	public String getTid() {
		return tid;
	}

	/**
	 * @param tid the tid to set
	 */
	public void setTid(String tid) {
		// Compares references, not text, so a distinct String with the same characters still
		// counts as a change and fires the "tid" listener with the old and new values.
		if(this.tid!=tid)
		{
			String oldValue=this.tid;
			this.tid = tid;
			triggerAttributeChangeListener("tid", oldValue, this.tid);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		String strkey=getJsonString();
		HttpParams params=null;
		// An empty string here means getJson failed, so the method returns null rather than an
		// empty parameter set.
		if(!TextUtils.isEmpty(strkey))
		{
			String enkey=null;
			try
			{
				if(BxDes.getSingleton().isEnable())
				{
					enkey=BxDes.getSingleton().encode(strkey);
				}
				else
				{
					enkey=strkey;
				}
			}
			catch (Exception e) 
			{ 
				// An encoding failure also yields null, so callers get null both when there is
				// nothing to send and when encoding throws.
				e.printStackTrace();
				return null;
			}
	        params=new HttpParams();
	        params.put("bxjson", enkey);
		}
        return params;
	}

	@Override
	public String getJsonString() {
		String result="";
		try
		{
			// getJson returns null when a put throws, and that case is turned into "" here.
			JSONObject jo=this.getJson();
			if(jo==null)
			{
				result="";
			}
			else
			{
				result=jo.toString();
			}
		}
		catch(Exception e)
		{
			result="";
		}
		return result;
	}

	@Override
	public JSONObject getJson() {
		JSONObject result=null;
		try
		{
			result=new JSONObject();
			result.put("action", this.action);
			result.put("tid", this.tid);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			result=null;
		}
		return result;
	}

	@Override
	public boolean parserJson(String jsonString) {
		boolean result=false;
		// Null or empty text returns false without trying to parse.
		if(!TextUtils.isEmpty(jsonString))
		{
			try
			{
				JSONObject json=new JSONObject(jsonString);
				result=this.parserJson(json);
			}
		catch (JSONException e) 
			{
			e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		boolean result=false;
		if(json!=null)
		{
			try
			{
				Iterator iterator=json.keys();
				while(iterator.hasNext())
	        	{
	        		String key=iterator.next().toString();
	        		if(!json.isNull(key))
	        		{
	        			Object val=json.get(key);
	        			if(val!=null)
	        			{
	        				// Keys are trimmed and lowercased, so " TID " sets tid; keys other
	        				// than action and tid are skipped, and a numeric value such as 42 is
	        				// stored as "42".
	        				key=key.trim().toLowerCase();
	        				if(TextUtils.equals(key, "action"))
	        				{
	        					this.action=val.toString();
	        				}
	        				if(TextUtils.equals(key,"tid"))
	        				{
	        					this.tid=val.toString();
	        				}
	        			}
	        		}
	        	}
				// Reaching here means every key was visited; after a JSONException the method
				// returns false, but fields already assigned keep their new values.
				result=true;
			}
			catch(JSONException e)
			{
				
			}
		}
		return result;
	}

}
