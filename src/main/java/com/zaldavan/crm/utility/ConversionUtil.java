package com.zaldavan.crm.utility;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

public class ConversionUtil {

	/**
	 * Unmarshals the XML by the given type, whatever its root element is named.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object convertXmlToObject(String xml, Class clazz) {
		try {
			return JAXBContext.newInstance(clazz).createUnmarshaller()
					.unmarshal(new StreamSource(new StringReader(xml)), clazz).getValue();
		} catch (JAXBException e) {
			throw new RuntimeException(e);
		}
	}
}
