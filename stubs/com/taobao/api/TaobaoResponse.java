// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

import java.util.Map;

public abstract class TaobaoResponse {

	private String body;
	private Map<String, String> params;
	private String code;
	private String msg;

	public boolean isSuccess() {
		return code == null;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
