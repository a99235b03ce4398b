// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.top.schema.Util;

public class StringUtil {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}
}
