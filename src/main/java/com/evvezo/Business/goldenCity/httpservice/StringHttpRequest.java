/*
 * Volley string request whose form parameters are built by reflection from a caller's object, and
 * which can send a Cookie header. Each constructor loads the parameters, and Volley later reads
 * them back through getParams. parseNetworkResponse decodes the body with the charset from the
 * response headers and copies the first Set-Cookie value into GoldApplication.cookie.
 * deliverResponse then hands the text to the listener. setSendCookie has to be called before the
 * request is queued so that getHeaders can see the cookie.
 */
package com.evvezo.Business.goldenCity.httpservice;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.httpservice.httputils.RequestParamUtils;
import com.evvezo.Business.goldenCity.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHttpRequest extends StringRequest{
	private Map<String, String> mMap;
	private String mHeader;
	private Response.Listener<String> mListener;
	private Map<String,String> sendHeader=new HashMap<String, String>(1);
	public String cookieFromResponse;
	public StringHttpRequest(int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			Object obj){
		super(method, url, listener, errorListener);
		this.mListener=listener;
		// A reflection failure is collected here, and the finally block reports it to the error
		// listener during construction, before the request is queued; mMap then stays null.
		VolleyError ex = null;
		try {
			mMap = RequestParamUtils.loadRequestParam(obj,false);
		} catch (NoSuchMethodException e) {
			// getCause() gives the exception thrown by the invoked method for
			// InvocationTargetException.
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} finally {
			if (ex != null) {
				errorListener.onErrorResponse(ex);
			}
		}
	}
	
	/**
	 * Works like the first constructor but passes isAddSuper on to loadRequestParam; the first
	 * constructor always passes false.
	 */
	public StringHttpRequest(int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			Object obj,boolean isAddSuper ){
		super(method, url, listener, errorListener);
		this.mListener=listener;
		VolleyError ex = null;
		try {
			mMap = RequestParamUtils.loadRequestParam(obj,isAddSuper);
		} catch (NoSuchMethodException e) {
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			ex = new VolleyError(e.getCause());
			e.printStackTrace();
		} finally {
			if (ex != null) {
				errorListener.onErrorResponse(ex);
			}
		}
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mMap;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		Response<String> res = null;
		try {
			parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// The header map's text form is scanned instead of a single header key, e.g.
			// "{Set-Cookie=JSESSIONID=abc; Path=/}".
			mHeader=response.headers.toString();
			
			// The lazy match stops at the first semicolon, so the example gives
			// "Set-Cookie=JSESSIONID=abc;" and the substring below leaves "JSESSIONID=abc". A
			// cookie with no semicolon after it is not matched.
			Pattern pattern = Pattern.compile("Set-Cookie.*?;");     
			   Matcher m=pattern.matcher(mHeader);     
			   if(m.find())  
			   {
				   cookieFromResponse=m.group();
			   }
			if(!StringUtils.isBlank(cookieFromResponse)){
				// 去掉前缀 "Set-Cookie=" 和结尾的 ";"
				cookieFromResponse=cookieFromResponse.substring(11,cookieFromResponse.length()-1);
				// The cookie is stored globally only when something was found, so a response
				// without Set-Cookie keeps the earlier value.
				GoldApplication.cookie= cookieFromResponse;
			}
			
			res = Response.success(parsed,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			res = Response.error(new ParseError(e));
		} 
		return res;
	}

	@Override
	protected void deliverResponse(String response) {
		// Passes the decoded body to the same listener that was given to the constructor.
		mListener.onResponse(response);
	}
	@Override 
	public  Map<String, String> getHeaders() throws AuthFailureError { 
		  // This map is empty unless setSendCookie ran; it only ever holds the Cookie key, and a
		  // later call replaces the earlier value.
		  return sendHeader ; 
		 } 
	 public void setSendCookie(String cookie){
		 sendHeader.put("Cookie", cookie);
	 }
}
