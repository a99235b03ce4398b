/*
 * Holds an item query; JAXB leaves out the numIid or skuId element while that field is null.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TbItemSkuVo {

	private Long numIid;
	private Long skuId;

	public void setNumIid(Long numIid) {
		this.numIid = numIid;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}
}
