// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.internal.util;

import java.util.Map;

import org.apache.commons.logging.LogFactory;

public class TaobaoLogger {

	public static void logApiError(String appKey, String apiName, String url, Map<String, String> params,
			long latency, String response) {
		LogFactory.getLog(TaobaoLogger.class).error("API error, appKey: " + appKey + ", api: " + apiName
				+ ", url: " + url + ", params: " + params + ", " + latency + " ms, response: " + response);
	}
}
