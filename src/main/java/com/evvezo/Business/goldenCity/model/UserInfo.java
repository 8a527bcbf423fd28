/*
 * Result type that adds username and nickname fields to the inherited result fields.
 */
package com.evvezo.Business.goldenCity.model;

import com.evvezo.Business.goldenCity.httpservice.httpmodel.ResultParam;

public class UserInfo extends ResultParam {
	
	private String username;
	private String nickname;//匿名
	
}
