/*
 * Offers two path syntaxes for finding elements: comma-separated child names, walked one getChild
 * at a time, and XPath evaluated by JDOM. The lookups return null rather than throwing when the
 * path is null, missing or malformed, while setAttributValue creates the elements it does not
 * find.
 */
package com.evsatix.javax.xml;

import java.util.List;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.xpath.XPath;

/**
 * Looks up subelements of a JDOM element. Old keys name the elements on the way down separated by
 * commas ("debug,dialog,title"); new keys are XPath expressions relative to the element
 * ("setup/navigation/button[@id='audio']/text").
 */
public class JDOM_HC {

	private static final Logger logger = Logger.getLogger(JDOM_HC.class.getName());

	/** The element at the comma-separated path below root, or null. */
	public static Element getSubelement(Element root, String path) {
		if (root == null || path == null) {
			return null;
		}
		Element e = root;
		for (String name : path.split(",")) {
			name = name.trim();
			// Empty segments are skipped, so "a,,b" and "a,b," walk like "a,b", and an empty path
			// returns root itself.
			if (name.length() == 0) {
				continue;
			}
			// getChild takes the first child of that name, so later siblings with the same name
			// are never reached.
			e = e.getChild(name);
			if (e == null) {
				return null;
			}
		}
		return e;
	}

	/** The first element the XPath expression selects below root, or null. */
	public static Element getSubelementNew(Element root, String path) {
		if (root == null || path == null) {
			return null;
		}
		try {
			Object node = XPath.selectSingleNode(root, path);
			// A path that selects an attribute or a text node, or nothing at all, also yields
			// null.
			return node instanceof Element ? (Element) node : null;
		} catch (Exception e) {
			logger.warning("Element " + path + ": " + e.getMessage());
			return null;
		}
	}

	/**
	 * The first element at path (XPath, or comma-separated names) below root whose attribute of
	 * the given name has the given value, or null.
	 */
	@SuppressWarnings("unchecked")
	public static Element getSubelementByAttributeValue(Element root, String path, Attribute attribute) {
		if (root == null || path == null || attribute == null) {
			return null;
		}
		try {
			// Commas become slashes so old-style keys work as XPath; e.g. "a,b" becomes "a/b".
			List<Object> nodes = XPath.selectNodes(root, path.replace(',', '/'));
			for (Object node : nodes) {
				// An element without the attribute gives null here, which never equals the value,
				// so the element is skipped.
				if (node instanceof Element
						&& attribute.getValue().equals(((Element) node).getAttributeValue(attribute.getName()))) {
					return (Element) node;
				}
			}
		} catch (Exception e) {
			logger.warning("Element " + path + ": " + e.getMessage());
		}
		return null;
	}

	/** Sets the attribute of the element at the comma-separated path, creating the missing elements. */
	public static void setAttributValue(Element root, String path, String attributeName, String value) {
		// Unlike the lookups, root and path must not be null here.
		Element e = root;
		for (String name : path.split(",")) {
			name = name.trim();
			if (name.length() == 0) {
				continue;
			}
			Element child = e.getChild(name);
			if (child == null) {
				child = new Element(name);
				e.addContent(child);
			}
			e = child;
		}
		e.setAttribute(attributeName, value);
	}
}
