package app.exception;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

/**
 * Evaluates an XPath expression on an XML document, from a node of it: the prefixes the document's
 * root declares can be used in the expression. The result is the text value of what the
 * expression selects, or the XML of the nodes it selects.
 */
public final class DocumentQuery {

	private DocumentQuery() {
	}

	public static String evaluate(Document document, Node node, boolean asText, String expression) {
		try {
			XPath xpath = XPathFactory.newInstance().newXPath();
			xpath.setNamespaceContext(new RootNamespaces(document.getDocumentElement()));
			if (asText) {
				return (String) xpath.evaluate(expression, node, XPathConstants.STRING);
			}
			NodeList nodes = (NodeList) xpath.evaluate(expression, node, XPathConstants.NODESET);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter out = new StringWriter();
			for (int i = 0; i < nodes.getLength(); i++) {
				transformer.transform(new DOMSource(nodes.item(i)), new StreamResult(out));
			}
			return out.toString();
		} catch (Exception e) {
			throw new AppException(e.getMessage() != null ? e.getMessage() : e.toString(), expression);
		}
	}

	/** The namespace prefixes declared on the root element. */
	private static final class RootNamespaces implements NamespaceContext {

		private final Element root;

		RootNamespaces(Element root) {
			this.root = root;
		}

		@Override
		public String getNamespaceURI(String prefix) {
			if (root == null) {
				return XMLConstants.NULL_NS_URI;
			}
			String uri = root.lookupNamespaceURI(prefix.isEmpty() ? null : prefix);
			return uri != null ? uri : XMLConstants.NULL_NS_URI;
		}

		@Override
		public String getPrefix(String namespaceURI) {
			return root != null ? root.lookupPrefix(namespaceURI) : null;
		}

		@Override
		public Iterator<String> getPrefixes(String namespaceURI) {
			String prefix = getPrefix(namespaceURI);
			return prefix != null ? Collections.singletonList(prefix).iterator() : Collections.<String>emptyIterator();
		}
	}
}
