/*
 * Holds a refund query; JAXB omits the refundId element while it is null.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TbRefundVo {

	private Long refundId;

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}
}
