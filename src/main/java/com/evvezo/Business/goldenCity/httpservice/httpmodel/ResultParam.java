/*
 * Common reply fields filled from the server's JSON, with isStatus as the success check; getData
 * returns null here, and subclasses such as ChargeResult declare their own data and override it.
 */
package com.evvezo.Business.goldenCity.httpservice.httpmodel;

import com.evvezo.Business.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;

/**
 * 服务器返回的公共字段；需要数据的子类声明自己的 data 并重写 getData。
 */
public class ResultParam implements ResultParamImpl {
	private boolean status;
	private boolean unLoginStatus;
	private String message;
	private String errorsStr;

	@Override
	public boolean isStatus() {
		return status;
	}

	@Override
	public boolean isUnLoginStatus() {
		return unLoginStatus;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getErrorsStr() {
		return errorsStr;
	}

	@Override
	public Object getData() {
		return null;
	}
}
