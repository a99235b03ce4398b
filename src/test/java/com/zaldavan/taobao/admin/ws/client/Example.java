/*
 * Prints the body of each query reply, then the trade id from execute. Nothing is caught, so the
 * first call that throws ends the run.
 */
package com.zaldavan.taobao.admin.ws.client;

import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.zaldavan.taobao.admin.ws.vo.TbItemSkuVo;
import com.zaldavan.taobao.admin.ws.vo.TbRefundVo;
import com.zaldavan.taobao.admin.ws.vo.TbTradeVo;

/**
 * Calls each helper of WebServiceClient against the relay at TAOBAO_WEB_SERVICE_PATH.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		TbTradeVo trade = new TbTradeVo();
		trade.setTid(1001L);
		System.out.println("getOrderInfo: " + WebServiceClient.getOrderInfo(trade).getBody());
		TbItemSkuVo item = new TbItemSkuVo();
		item.setNumIid(2002L);
		System.out.println("getItemInfo: " + WebServiceClient.getItemInfo(item).getBody());
		// This is set only after getItemInfo, so that call carries numIid alone, while getSkuInfo
		// reuses the same object with both ids. Moving this line earlier changes the item query.
		item.setSkuId(3003L);
		System.out.println("getSkuInfo: " + WebServiceClient.getSkuInfo(item).getBody());
		TbRefundVo refund = new TbRefundVo();
		refund.setRefundId(4004L);
		System.out.println("getRefundInfo: " + WebServiceClient.getRefundInfo(refund).getBody());
		TradeFullinfoGetRequest request = new TradeFullinfoGetRequest();
		request.setFields("tid,status");
		request.setTid(1001L);
		// execute takes the SDK client, the request and a session, and returns a
		// TradeFullinfoGetResponse whose tid is printed instead of a body.
		DefaultTaobaoClient client = new DefaultTaobaoClient("http://localhost/router/rest", "appKey", "appSecret");
		System.out.println("execute: tid " + WebServiceClient.execute(client, request, "session").getTid());
	}
}
