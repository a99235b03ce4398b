/*
 * Adds no fields to TaoBaoResponseVo; only its JAXB root name, taoBaoItemResponseVo, differs.
 */
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TaoBaoItemResponseVo extends TaoBaoResponseVo {
}
