// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

public class TradeFullinfoGetResponse extends TaobaoResponse {

	private String fields;
	private Long tid;

	public String getFields() {
		return fields;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}

	public Long getTid() {
		return tid;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}
}
