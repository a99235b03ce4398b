// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

public interface TaobaoParser<T> {

	T parse(String body) throws Exception;
}
