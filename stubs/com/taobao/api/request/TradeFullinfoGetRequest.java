// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the SDK request, this stub has no check that fields and tid are set.
 */
public class TradeFullinfoGetRequest implements TaobaoRequest<TradeFullinfoGetResponse> {

	private String fields;
	private Long tid;

	public String getApiMethodName() {
		return "taobao.trade.fullinfo.get";
	}

	public Map<String, String> getTextParams() {
		Map<String, String> params = new TreeMap<String, String>();
		if (fields != null) {
			params.put("fields", fields);
		}
		if (tid != null) {
			params.put("tid", tid.toString());
		}
		return params;
	}

	public Class<TradeFullinfoGetResponse> getResponseClass() {
		return TradeFullinfoGetResponse.class;
	}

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
