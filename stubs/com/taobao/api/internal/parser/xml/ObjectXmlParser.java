// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.internal.parser.xml;

import com.taobao.api.internal.parser.json.ObjectJsonParser;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ObjectXmlParser<T> extends ObjectJsonParser<T> {

	public ObjectXmlParser(Class<T> clazz) {
		super(clazz, false);
	}

	/**
	 * Maps only the root's direct children by their text. The SDK's XML parser also converts
	 * nested objects and lists.
	 */
	public T parse(String body) throws Exception {
		return toBean(JSONObject.fromObject(fields(new InputSource(new StringReader(body)))));
	}

	/**
	 * The text of each child element of the document's root, by element name.
	 */
	public static Map<String, Object> fields(InputSource xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				fields.put(n.getNodeName(), n.getTextContent());
			}
		}
		return fields;
	}
}
