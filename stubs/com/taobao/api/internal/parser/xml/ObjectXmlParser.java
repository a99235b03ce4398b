// Stand-in for the Taobao SDK, written from WebServiceClient's calls.
package com.taobao.api.internal.parser.xml;

import com.taobao.api.internal.parser.json.ObjectJsonParser;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ObjectXmlParser<T> extends ObjectJsonParser<T> {

	public ObjectXmlParser(Class<T> clazz) {
		super(clazz, false);
	}

	public T parse(String body) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(body))).getDocumentElement();
		JSONObject fields = new JSONObject();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				fields.put(n.getNodeName(), n.getTextContent());
			}
		}
		return super.parse(new JSONObject().element(root.getNodeName(), fields).toString());
	}
}
