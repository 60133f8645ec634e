/*
 * Holds one product entry from a reply's results array: productid, productname and price, all kept
 * as strings that start as "". parserJson fills them from JSON, and the setters change them one at
 * a time and notify attribute-change listeners with the old and new values. Price stays as text,
 * so a JSON number 12 is stored as "12" and is never converted to a numeric type here.
 */
package com.bx.bx_video.entity.videoitem;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo extends ServiceBaseEntity{

	private String productid;
	private String productname;
	private String price;

	public VideoInfo()
	{
		this.productid = "";
		this.productname = "";
		this.price = "";
	}

	/**
	 * @return the productid
	 */
	public String getProductid() {
		return productid;
	}


	/**
	 * @param productid the productid to set
	 */
	public void setProductid(String productid) {
		// Compares references, so only a different String object, even one with the same text,
		// triggers the "productid" listener; the same holds for the other two setters.
		if(this.productid != productid)
		{
			String oldValue = this.productid;
			this.productid = productid;
			triggerAttributeChangeListener("productid", oldValue, this.productid);
		}
	}


	/**
	 * @return the productname
	 */
	public String getProductname() {
		return productname;
	}


	/**
	 * @param productname the productname to set
	 */
	public void setProductname(String productname) {
		if(this.productname != productname)
		{
			String oldValue = this.productname;
			this.productname = productname;
			triggerAttributeChangeListener("productname", oldValue, this.productname);
		}
	}


	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}


	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		if(this.price != price)
		{
			String oldValue = this.price;
			this.price = price;
			triggerAttributeChangeListener("price", oldValue, this.price);
		}
	}


	@Override
	public boolean parserJson(String jsonString) {
		boolean result = false;
		// Null or empty text returns false and leaves every field unchanged.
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
					// JSON null values are skipped, so such a field keeps its previous value,
					// which is "" on a fresh instance.
					if(!json.isNull(key))
					{
						Object val = json.get(key);
						if(val != null)
						{
							// Trimming and lowercasing make "ProductName" and " price " match; any
							// other key is ignored, and numbers or booleans are stored through
							// toString.
							key = key.trim().toLowerCase();
							if(TextUtils.equals(key, "productid"))
							{
								this.productid = val.toString();
							}
							if(TextUtils.equals(key, "productname"))
							{
								this.productname = val.toString();
							}
							if(TextUtils.equals(key, "price"))
							{
								this.price = val.toString();
							}
						}
					}
				}
				// True once all keys are read, even if none of the three was present; a
				// JSONException returns false, but the fields set before it stay set.
				result = true;
			} 
			catch (JSONException e) 
			{

			}
		}
		return result;

	}

}
