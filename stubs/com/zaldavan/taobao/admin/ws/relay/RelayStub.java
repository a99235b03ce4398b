// Stand-in for the relay web service that WebServiceClient posts to; it does not reach the Taobao platform.
package com.zaldavan.taobao.admin.ws.relay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.internal.parser.xml.ObjectXmlParser;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import net.sf.json.JSONObject;

import org.xml.sax.InputSource;

public class RelayStub {

	public static void main(String[] args) throws IOException {
		start();
	}

	/**
	 * Serves /webservice/jst/ on the port of TAOBAO_WEB_SERVICE_PATH in the taobao_client bundle.
	 */
	public static HttpServer start() throws IOException {
		int port = URI.create(ResourceBundle.getBundle("taobao_client").getString("TAOBAO_WEB_SERVICE_PATH")).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/webservice/jst/", RelayStub::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		int status = 200;
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("responseCode", "S00001");
		try {
			Map<String, Object> query = ObjectXmlParser.fields(new InputSource(exchange.getRequestBody()));
			if ("execute".equals(name)) {
				execute(query, reply);
			} else if (!Arrays.asList("getOrderInfo", "getItemInfo", "getSkuInfo", "getRefundInfo").contains(name)) {
				status = 404;
			} else if (query.isEmpty()) {
				status = 400;
			} else {
				reply.put("body", JSONObject.fromObject(query).toString());
			}
		} catch (Exception e) {
			status = 400;
		}
		byte[] bytes = render("taoBaoResponseVo", reply, true).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/**
	 * Rebuilds the posted request from className and requestStr and answers as the platform would.
	 */
	private static void execute(Map<String, Object> vo, Map<String, Object> reply) throws Exception {
		TaobaoRequest<?> request = (TaobaoRequest<?>) JSONObject.toBean(
				JSONObject.fromObject(vo.get("requestStr")), Class.forName((String) vo.get("className")));
		try {
			new URL((String) vo.get("serverUrl"));
		} catch (Exception e) {
			reply.put("responseCode", "E00001");
			reply.put("errorDescription", "Invalid serverUrl: " + e.getMessage());
			return;
		}
		boolean xml = "xml".equals(vo.get("format"));
		if (vo.get("session") == null) {
			Map<String, Object> error = new LinkedHashMap<String, Object>();
			error.put("code", 27);
			error.put("msg", "Invalid session");
			reply.put("body", render("error_response", error, xml));
		} else {
			String root = request.getApiMethodName().replaceFirst("^taobao\\.", "").replace('.', '_') + "_response";
			reply.put("body", render(root, request.getTextParams(), xml));
		}
	}

	private static String render(String root, Map<String, ?> fields, boolean xml) {
		if (!xml) {
			return new JSONObject().element(root, fields).toString();
		}
		StringBuilder out = new StringBuilder("<" + root + ">");
		for (Map.Entry<String, ?> field : fields.entrySet()) {
			String value = String.valueOf(field.getValue()).replace("&", "&amp;").replace("<", "&lt;");
			out.append("<" + field.getKey() + ">" + value + "</" + field.getKey() + ">");
		}
		return out.append("</" + root + ">").toString();
	}
}
