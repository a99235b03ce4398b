// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api;

public interface TaobaoClient {
}
