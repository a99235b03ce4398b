// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

import java.util.Map;

public interface TaobaoRequest<T extends TaobaoResponse> {

	String getApiMethodName();

	Map<String, String> getTextParams();

	Class<T> getResponseClass();
}
