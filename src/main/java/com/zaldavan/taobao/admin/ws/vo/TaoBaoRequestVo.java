/*
 * Carries one Taobao API call as a taoBaoRequestVo XML element: the server address, key, secret,
 * format, timeouts and sign method, plus the session, the request as the string requestStr and the
 * request's class name. Each setter fills one private field. There are no getters, so these values
 * leave the class only through JAXB, which reads the fields directly because of the package's
 * field access. A field left null is left out as an element when marshalled.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TaoBaoRequestVo {

	private String serverUrl;
	private String appKey;
	private String appSecret;
	private String format;
	private Integer connectTimeout;
	private Integer readTimeout;
	private String signMethod;
	private String session;
	private String requestStr;
	private String className;

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setConnectTimeout(Integer connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setReadTimeout(Integer readTimeout) {
		this.readTimeout = readTimeout;
	}

	public void setSignMethod(String signMethod) {
		this.signMethod = signMethod;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setRequestStr(String requestStr) {
		this.requestStr = requestStr;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
