// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

public class ApiException extends Exception {

	private String errCode;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String errCode, String message) {
		super(message);
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}
}
