// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

/**
 * Holds settings only; the SDK client's execute methods are absent here.
 */
public class DefaultTaobaoClient implements TaobaoClient {

	private String serverUrl;
	private String appKey;
	private String appSecret;
	private String format = "json";
	private String signMethod;
	private Integer connectTimeout = 15000;
	private Integer readTimeout = 30000;

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret, String format) {
		this(serverUrl, appKey, appSecret);
		this.format = format;
	}
}
