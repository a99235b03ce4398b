/*
 * Holds a trade query; JAXB omits the tid element while it is null.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TbTradeVo {

	private Long tid;

	public void setTid(Long tid) {
		this.tid = tid;
	}
}
