/*
 * Holds the reply to the video item request, made of a status, a message and a list of VideoInfo
 * entries. parserJson(String) parses the text and hands the object to parserJson(JSONObject). That
 * method walks the keys, copies status and message, and builds one VideoInfo per element of a
 * "results" array using that class's own parser.
 */
package com.bx.bx_video.entity.videoitem;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVideoItemService extends ServiceBaseEntity{

	private List<VideoInfo> results;

	public GetVideoItemService()
	{
		// The failure status and message are defaults, so a reply that lacks these keys keeps
		// them.
		this.status = "4003004";
		this.message = "获取失败";
		this.results = new ArrayList<VideoInfo>();
	}
	
	/**
	 * @return the results
	 */
	public List<VideoInfo> getResults() {
		return results;
	}

	/**
	 * @param results the results to set
	 */
	public void setResults(List<VideoInfo> results) {
		// Reference comparison, as in the other setters: an equal but distinct list still fires
		// the "results" listener.
		if(this.results!=results)
		{
			List<VideoInfo> oldValue = this.results;
			this.results = results;
			triggerAttributeChangeListener("results", oldValue, this.results);
		}
	}


	@Override
	public boolean parserJson(String jsonString) {
		boolean result = false;
		if(!TextUtils.isEmpty(jsonString))
		{
			try 
			{
				JSONObject json=new JSONObject(jsonString);
				result = this.parserJson(json);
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
		boolean result = false;
		if(json != null)
		{
			try
			{
				Iterator iterator = json.keys();
				while(iterator.hasNext())
				{
					String key = iterator.next().toString();
					if(!json.isNull(key))
					{
						Object val = json.get(key);
						if(val != null)
						{
							key = key.trim().toLowerCase();
							if(TextUtils.equals(key, "status"))
							{
								this.status = val.toString();
							}
							if(TextUtils.equals(key, "message"))
							{
								this.message = val.toString();
							}
							// A "results" value that is not a JSON array is ignored, and the list
							// stays as it was.
							if(TextUtils.equals(key, "results") && (val instanceof JSONArray))
							{
								JSONArray jas = (JSONArray)val;
								int count = jas.length();
								// Items are appended without clearing, so parsing two replies of 2
								// items each leaves 4 entries. A non-object element makes
								// getJSONObject throw, which ends the parse with false, and the
								// elements added before it remain. Each item's own parse result is
								// not checked.
								for(int i=0;i<count;i++)
								{
									JSONObject joi = jas.getJSONObject(i);
									VideoInfo citem = new VideoInfo();
									citem.parserJson(joi);
									this.results.add(citem);
								}
							}
						}
					}
				}
				result = true;
			} 
			catch (JSONException e) 
			{

			}
		}
		return result;
	}

}
