/*
 * Contract for a server reply: status flags, message, error text and payload.
 */
package com.evvezo.Business.goldenCity.httpservice.httpmodelImpl;

public interface ResultParamImpl {
	boolean isStatus();
	boolean isUnLoginStatus();
	String getMessage();
	String getErrorsStr();
    Object getData();
}
