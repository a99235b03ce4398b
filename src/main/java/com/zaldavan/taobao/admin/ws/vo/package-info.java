/**
 * JAXB maps this package's classes through their fields, private ones included, not through
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package com.zaldavan.taobao.admin.ws.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
