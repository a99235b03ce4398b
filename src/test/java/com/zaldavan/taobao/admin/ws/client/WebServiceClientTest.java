/*
 * Tests each WebServiceClient helper against RelayStub, an HTTP server started once before all
 * tests and stopped after them. The four query helpers must answer with responseCode S00001 and a
 * body holding the id that was sent. execute must return a TradeFullinfoGetResponse carrying the
 * sent tid, in JSON or in XML. The failure cases expect three things: an HTTP 400 message for an
 * empty query, ApiException error codes for a blank app key or a malformed URL, and an
 * unsuccessful response with code 27 when no session is given.
 */
package com.zaldavan.taobao.admin.ws.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.zaldavan.taobao.admin.ws.relay.RelayStub;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoResponseVo;
import com.zaldavan.taobao.admin.ws.vo.TbItemSkuVo;
import com.zaldavan.taobao.admin.ws.vo.TbRefundVo;
import com.zaldavan.taobao.admin.ws.vo.TbTradeVo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WebServiceClientTest {

	private static final String SERVER_URL = "http://localhost/router/rest";
	private static HttpServer relay;

	@BeforeClass
	public static void startRelay() throws Exception {
		relay = RelayStub.start();
	}

	@AfterClass
	public static void stopRelay() {
		// A delay of 0 closes the listener at once, which releases the port.
		relay.stop(0);
	}

	/**
	 * The check is by substring, so it proves only that the id appears somewhere in the body. The
	 * body is also the failure message.
	 */
	private static void assertReply(TaoBaoResponseVo reply, String key) {
		assertEquals("S00001", reply.getResponseCode());
		assertTrue(reply.getBody(), reply.getBody().contains(key));
	}

	/**
	 * Asks for the tid and status of the given trade. Every execute test builds its request this
	 * way.
	 */
	private static TradeFullinfoGetRequest request(long tid) {
		TradeFullinfoGetRequest request = new TradeFullinfoGetRequest();
		request.setFields("tid,status");
		request.setTid(tid);
		return request;
	}

	@Test
	public void getOrderInfo() {
		TbTradeVo vo = new TbTradeVo();
		vo.setTid(1001L);
		assertReply(WebServiceClient.getOrderInfo(vo), "1001");
	}

	@Test
	public void getItemInfo() {
		TbItemSkuVo vo = new TbItemSkuVo();
		vo.setNumIid(2002L);
		assertReply(WebServiceClient.getItemInfo(vo), "2002");
	}

	@Test
	public void getSkuInfo() {
		TbItemSkuVo vo = new TbItemSkuVo();
		vo.setNumIid(2002L);
		vo.setSkuId(3003L);
		assertReply(WebServiceClient.getSkuInfo(vo), "3003");
	}

	@Test
	public void getRefundInfo() {
		TbRefundVo vo = new TbRefundVo();
		vo.setRefundId(4004L);
		assertReply(WebServiceClient.getRefundInfo(vo), "4004");
	}

	@Test
	public void execute() throws ApiException {
		TradeFullinfoGetResponse response = WebServiceClient.execute(
				new DefaultTaobaoClient(SERVER_URL, "key", "secret"), request(5005L), "session");
		assertTrue(response.isSuccess());
		assertEquals(Long.valueOf(5005L), response.getTid());
	}

	@Test
	public void emptyQueryFailsWithHttpStatus() {
		try {
			// With tid left null, the query carries no id. The call must throw a RuntimeException
			// whose message ends with the 400 status text.
			WebServiceClient.getOrderInfo(new TbTradeVo());
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("HTTP response code : 400"));
		}
	}

	@Test
	public void executeErrors() {
		try {
			// An empty app key must give an ApiException with no error code. The malformed URL
			// below must instead carry E00001.
			WebServiceClient.execute(new DefaultTaobaoClient(SERVER_URL, "", "secret"), request(1L), "session");
			fail();
		} catch (ApiException e) {
			assertEquals(null, e.getErrCode());
		}
		try {
			WebServiceClient.execute(new DefaultTaobaoClient("not a url", "key", "secret"), request(1L), "session");
			fail();
		} catch (ApiException e) {
			assertEquals("E00001", e.getErrCode());
		}
	}

	@Test
	public void executeWithoutSessionIsNotSuccessful() throws ApiException {
		TradeFullinfoGetResponse response = WebServiceClient.execute(
				new DefaultTaobaoClient(SERVER_URL, "key", "secret"), request(1L));
		assertFalse(response.isSuccess());
		assertEquals("27", response.getCode());
	}

	@Test
	public void executeParsesXml() throws ApiException {
		TradeFullinfoGetResponse response = WebServiceClient.execute(
				new DefaultTaobaoClient(SERVER_URL, "key", "secret", "xml"), request(6006L), "session");
		assertEquals(Long.valueOf(6006L), response.getTid());
		assertTrue(response.getBody().startsWith("<trade_fullinfo_get_response>"));
	}
}
