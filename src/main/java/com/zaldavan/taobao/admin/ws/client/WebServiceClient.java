/*
 * Routes Taobao calls through a remote web service over HTTP instead of calling the Taobao API
 * directly. Each public method reads a base path from the "taobao_client" resource bundle, appends
 * a fixed "/webservice/jst/..." suffix, sends the argument as XML through post, and turns the XML
 * reply into a value object with ConversionUtil. The execute overloads form a chain: the
 * two-argument form adds a null session, the client form reads connection settings from the
 * TaobaoClient by reflection, and the last form serializes the request to JSON, wraps it with
 * those settings, posts it and rebuilds a typed TaobaoResponse. The only shared state is the
 * static logger.
 */
package com.zaldavan.taobao.admin.ws.client;

import com.zaldavan.crm.utility.ConversionUtil;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoItemResponseVo;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoOrderVo;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoRefundVo;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoRequestVo;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoResponseVo;
import com.zaldavan.taobao.admin.ws.vo.TaoBaoSkuResponseVo;
import com.zaldavan.taobao.admin.ws.vo.TbItemSkuVo;
import com.zaldavan.taobao.admin.ws.vo.TbRefundVo;
import com.zaldavan.taobao.admin.ws.vo.TbTradeVo;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;
import com.taobao.api.TaobaoParser;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.parser.json.ObjectJsonParser;
import com.taobao.api.internal.parser.xml.ObjectXmlParser;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.TaobaoLogger;
import com.taobao.top.schema.Util.StringUtil;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.DefaultValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebServiceClient {
	
	protected static Log logger = LogFactory.getLog(WebServiceClient.class);

	/**
	 * A new JAX-RS client is built for every call and closed in the finally block, on success and
	 * on failure. The mimeType only sets the accepted response type, because Entity.xml always
	 * sends the body as application/xml. Any status other than 200 throws a RuntimeException, so
	 * callers never receive the text of an error page.
	 */
	protected static String post(String endpoint, String mimeType, Object obj) {

		Client client = ClientBuilder.newClient();
		try {
			WebTarget webTarget = client.target(endpoint);
			
			Invocation.Builder invocationBuilder = webTarget.request(mimeType);

			Response response = invocationBuilder.post(Entity.xml(obj));

			if (response.getStatus() != 200) {
				response.close();
				throw new RuntimeException("Calling web service failed, HTTP response code : "
						+ response.getStatus());
			}
			return response.readEntity(String.class);
		} finally {
			client.close();
		}
	}
	
	/**
	 * getBundle and getString run on every call, and a missing "TAOBAO_WEB_SERVICE_PATH" key
	 * throws MissingResourceException before any request is sent. For a base path P, the endpoint
	 * is P + "/webservice/jst/getOrderInfo".
	 */
	public static TaoBaoOrderVo getOrderInfo(TbTradeVo vo){
		ResourceBundle webserviceBundle = ResourceBundle
				.getBundle("taobao_client");
		
		String path = webserviceBundle.getString("TAOBAO_WEB_SERVICE_PATH");
		String postGetOrderInfoUrl = path + "/webservice/jst/getOrderInfo";
		logger.info("getOrderInfo endpoint: " + postGetOrderInfoUrl);
		String response = post(postGetOrderInfoUrl, MediaType.APPLICATION_XML, vo);
		TaoBaoOrderVo responseVo = (TaoBaoOrderVo)ConversionUtil.convertXmlToObject(response, TaoBaoOrderVo.class);
		return responseVo;
	}
	
	/**
	 * Follows the same pattern as getOrderInfo, with the "getItemInfo" suffix and
	 * TaoBaoItemResponseVo as the reply type.
	 */
	public static TaoBaoItemResponseVo getItemInfo(TbItemSkuVo vo){
		ResourceBundle webserviceBundle = ResourceBundle
				.getBundle("taobao_client");
		
		String path = webserviceBundle.getString("TAOBAO_WEB_SERVICE_PATH");
		String postGetItemInfoUrl = path + "/webservice/jst/getItemInfo";
		logger.info("getItemInfo endpoint: " + postGetItemInfoUrl);
		String response = post(postGetItemInfoUrl, MediaType.APPLICATION_XML, vo);
		TaoBaoItemResponseVo responseVo = (TaoBaoItemResponseVo)ConversionUtil.convertXmlToObject(response, TaoBaoItemResponseVo.class);
		return responseVo;
	}
	
	/**
	 * Takes the same TbItemSkuVo input as getItemInfo, but posts to "getSkuInfo" and parses the
	 * reply as TaoBaoSkuResponseVo.
	 */
	public static TaoBaoSkuResponseVo getSkuInfo(TbItemSkuVo vo){
		ResourceBundle webserviceBundle = ResourceBundle
				.getBundle("taobao_client");
		
		String path = webserviceBundle.getString("TAOBAO_WEB_SERVICE_PATH");
		String postGetSkuInfoUrl = path + "/webservice/jst/getSkuInfo";
		logger.info("getSkuInfo endpoint: " + postGetSkuInfoUrl);
		String response = post(postGetSkuInfoUrl, MediaType.APPLICATION_XML, vo);
		TaoBaoSkuResponseVo responseVo = (TaoBaoSkuResponseVo)ConversionUtil.convertXmlToObject(response, TaoBaoSkuResponseVo.class);
		return responseVo;
	}	
	
	/**
	 * Passes a null session, so the TaoBaoRequestVo sent to the service carries no session.
	 */
	public static <T extends TaobaoResponse> T execute(TaobaoClient client, TaobaoRequest<T> request) throws ApiException {
        return execute(client, request, null);
    }
    
	/**
	 * 通过webservice服务调用淘宝接口，连接参数从TaobaoClient中反射读取
	 */
    @SuppressWarnings("unchecked")
	public static <T extends TaobaoResponse> T execute(TaobaoClient client,TaobaoRequest<T> request, String session)throws ApiException {
    		// These defaults stay in effect for every value the reflection block does not reach.
    		// If reflection fails, any empty serverUrl, appKey or appSecret makes the called
    		// execute throw ApiException. The timeouts then stay at 15000 and 30000.
    		String serverUrl = "";
            String appKey = "";
            String appSecret = "";
            String format = "";
            String signMethod = "";
            Integer connectTimeout = 15000;
            Integer readTimeout = 30000;
        try {
            // getDeclaredField searches only the runtime class of the client, not its
            // superclasses. The first field that is not found jumps to the catch, and only the
            // values read before that point are kept.
            Field serverUrlField = client.getClass().getDeclaredField("serverUrl");
            Field appKeyField = client.getClass().getDeclaredField("appKey");
            Field appSecretField = client.getClass().getDeclaredField("appSecret");
            Field formatField = client.getClass().getDeclaredField("format");
            Field signMethodField = client.getClass().getDeclaredField("signMethod");
            Field connectTimeoutField = client.getClass().getDeclaredField("connectTimeout");
            Field readTimeoutField = client.getClass().getDeclaredField("readTimeout");
            serverUrlField.setAccessible(true);
            appKeyField.setAccessible(true);
            appSecretField.setAccessible(true);
            formatField.setAccessible(true);
            signMethodField.setAccessible(true);
            connectTimeoutField.setAccessible(true);
            readTimeoutField.setAccessible(true);
            serverUrl = (String)serverUrlField.get(client);
            appKey = (String)appKeyField.get(client);
            appSecret = (String)appSecretField.get(client);
            format = (String)formatField.get(client);
            signMethod = (String)signMethodField.get(client);
            connectTimeout = (Integer)connectTimeoutField.get(client);
            readTimeout = (Integer)readTimeoutField.get(client);
        } catch (Exception e) {
            logger.error("Cannot get serverUrl, appKey, appSecret, format, signMethod, connectTimeout, readTimeout  from TaobaoClient", e);
        }
        return execute(request, serverUrl, appKey, appSecret, format, connectTimeout, readTimeout, signMethod, session);
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String serverUrl, String appKey, String appSecret, String format,int connectTimeout, int readTimeout, String signMethod, String session) throws ApiException {
    	 long start = System.currentTimeMillis();
         // Fails fast before any JSON or HTTP work. Even so, a null or empty format, signMethod or
         // session is passed on unchanged.
         if (StringUtil.isEmpty(serverUrl) || StringUtil.isEmpty(appKey) || StringUtil.isEmpty(appSecret)) {
             String errMessage = "serverUrl or appKey or appSecret is Empty!!!";
             logger.error(errMessage);
             throw new ApiException(errMessage);
         }
         
		/*
		 * 将TaobaoRequest对象转化为String
		 */
		JsonConfig jsonConfig = new JsonConfig();
		// These four request properties are left out of the JSON, so only the remaining bean
		// properties reach requestStr.
		jsonConfig.setExcludes(new String[] { "apiMethodName", "responseClass",
				"textParams", "timestamp" });
		// By default json-lib writes null wrapper and String properties as 0, false or "". That
		// would send unset optional parameters as real values, and these processors keep them
		// null.
		jsonConfig.registerDefaultValueProcessor(Integer.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置Integer类型默认值为null
					}
				});
		jsonConfig.registerDefaultValueProcessor(Long.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置Long类型默认值为null
					}
				});
		jsonConfig.registerDefaultValueProcessor(Float.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置Float类型默认值为null
					}
				});
		jsonConfig.registerDefaultValueProcessor(Double.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置Double类型默认值为null
					}
				});
		jsonConfig.registerDefaultValueProcessor(String.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置String类型默认值为null
					}
				});
		jsonConfig.registerDefaultValueProcessor(Boolean.class,
				new DefaultValueProcessor() {
					public Object getDefaultValue(Class type) {
						return null; // 设置Boolean类型默认值为null
					}
				});
		JSONObject requestObject = JSONObject.fromObject(request, jsonConfig);

		/*
		 * 构造TaoBaoRequestVo对象，用于通过webservice访问远程服务
		 */
		TaoBaoRequestVo taoBaoRequestVo = new TaoBaoRequestVo();
		// All the connection settings travel inside the posted body, so the remote service gets
		// appKey and appSecret along with the request.
		taoBaoRequestVo.setServerUrl(serverUrl);
		taoBaoRequestVo.setAppSecret(appSecret);
		taoBaoRequestVo.setAppKey(appKey);
		taoBaoRequestVo.setFormat(format);
		taoBaoRequestVo.setConnectTimeout(connectTimeout);
		taoBaoRequestVo.setReadTimeout(readTimeout);
		taoBaoRequestVo.setSignMethod(signMethod);
		taoBaoRequestVo.setSession(session);
		taoBaoRequestVo.setRequestStr(requestObject.toString());
		// The fully qualified runtime class name of the request is sent next to its JSON.
		taoBaoRequestVo.setClassName(request.getClass().getName());
		
		ResourceBundle webserviceBundle = ResourceBundle
				.getBundle("taobao_client");
		String path = webserviceBundle.getString("TAOBAO_WEB_SERVICE_PATH");
		String executeUrl = path + "/webservice/jst/execute";
		logger.debug("Taobao webservice client endpoint: " + executeUrl);
		String responseStr = post(executeUrl, MediaType.APPLICATION_XML,
				taoBaoRequestVo);
		
		/*
		 * 通过返回的String构造TaobaoResponse对象
		 */
		TaobaoResponse response = null;
		// If the reply is null or empty, parsing is skipped and execute returns null, so callers
		// must check for null.
		if (responseStr != null && !"".equals(responseStr)) {
			logger.debug(request.getApiMethodName() + ", responseStr: "
					+ responseStr);
			// Any responseCode other than "S00001" throws ApiException carrying that code and the
			// error description, before the body is parsed.
			TaoBaoResponseVo responseVo = (TaoBaoResponseVo) ConversionUtil
					.convertXmlToObject(responseStr, TaoBaoResponseVo.class);
			/*
			 * 判断调用远程服务是否成功
			 */
			if (!"S00001"
					.equals(responseVo.getResponseCode())) {
				// 抛出异常
				throw new ApiException(responseVo.getResponseCode(),
						responseVo.getErrorDescription());
			}
			// Only a format exactly equal to "xml" selects the XML parser. Null, "json" or any
			// other value falls through to the JSON parser. Both parsers target
			// request.getResponseClass().
			TaobaoParser parser = null;
			if ("xml".equals(format)) {
				parser = new ObjectXmlParser(request.getResponseClass());
			} else {
				parser = new ObjectJsonParser(request.getResponseClass(),
						false);
			}
			// The request's text parameters are copied before parsing so they can be attached to
			// the response and used in the error log.
			TaobaoHashMap appParams = new TaobaoHashMap(request.getTextParams());
			try {
				// A parse failure becomes an ApiException with the parser's message and the
				// service's error description. The original exception is only logged.
				response = (TaobaoResponse)parser.parse(responseVo.getBody());
			}catch(Exception e){
				logger.error(e.getMessage(),e);
				throw new ApiException(e.getMessage(),responseVo.getErrorDescription());
			}
			// The raw body and the parameters are set after parsing, so callers can read both from
			// the returned object.
			response.setBody(responseVo.getBody());
			response.setParams(appParams);
			// A business-level failure does not throw. It is logged with the elapsed milliseconds
			// since start, and the response is still returned.
			if (!response.isSuccess()) {
				// -- log into logger
				TaobaoLogger.logApiError(appKey, request.getApiMethodName(),
						serverUrl, appParams, System.currentTimeMillis()
								- start, response.getBody());
			}
		}
		// The cast is unchecked. The object comes from parsing with request.getResponseClass(),
		// and it is null when the reply was empty.
		return (T) response;
    }
    
	/**
	 * Follows the same bundle, endpoint and XML conversion pattern as the other lookups. Here the
	 * suffix is "getRefundInfo" and the reply type is TaoBaoRefundVo.
	 */
	public static TaoBaoRefundVo getRefundInfo(TbRefundVo refundVo) {
		ResourceBundle webserviceBundle = ResourceBundle
				.getBundle("taobao_client");

		String path = webserviceBundle.getString("TAOBAO_WEB_SERVICE_PATH");
		String postGetRefundInfoUrl = path
				+ "/webservice/jst/getRefundInfo";
		logger.info("getRefundInfo endpoint: " + postGetRefundInfoUrl);
		String response = post(postGetRefundInfoUrl,
				MediaType.APPLICATION_XML, refundVo);
		TaoBaoRefundVo responseVo = (TaoBaoRefundVo) ConversionUtil
				.convertXmlToObject(response, TaoBaoRefundVo.class);
		return responseVo;
	}
}
