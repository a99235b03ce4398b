/*
 * Holds a reply read by JAXB; it has no setters, so its fields are filled by field access while
 * unmarshalling.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TaoBaoResponseVo {

	private String responseCode;
	private String errorDescription;
	private String body;

	public String getResponseCode() {
		return responseCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getBody() {
		return body;
	}
}
