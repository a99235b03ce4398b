// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.internal.util;

import java.util.HashMap;
import java.util.Map;

public class TaobaoHashMap extends HashMap<String, String> {

	public TaobaoHashMap(Map<String, String> params) {
		super(params);
	}
}
