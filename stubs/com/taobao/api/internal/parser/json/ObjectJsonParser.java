// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.internal.parser.json;

import com.taobao.api.TaobaoParser;

import net.sf.json.JSONObject;

/**
 * Parses a body with one root, {@code <name>_response} or {@code error_response}, into the
 * response class's properties.
 */
public class ObjectJsonParser<T> implements TaobaoParser<T> {

	private final Class<T> clazz;

	public ObjectJsonParser(Class<T> clazz, boolean compact) {
		this.clazz = clazz;
	}

	public T parse(String body) throws Exception {
		JSONObject root = JSONObject.fromObject(body);
		return toBean(root.getJSONObject((String) root.keys().next()));
	}

	@SuppressWarnings("unchecked")
	protected T toBean(JSONObject fields) {
		return (T) JSONObject.toBean(fields, clazz);
	}
}
