/*
 * Looks up a single JDOM element by XPath and returns null whenever no Element results: no match,
 * a non-element match such as an attribute or text, an exception (logged with the path), or a
 * query still running after the wait.
 */
package com.evsatix.util.xml;

import java.util.logging.Logger;

import org.jdom.Element;
import org.jdom.xpath.XPath;

public class XPathSelector
{
	private static Logger logger;
	
	static
	{
		logger = Logger.getLogger(XPathSelector.class.getName());
	}

	// Runs the XPath query in its own thread and waits at most 5 seconds for it
	public static Element selectElement(final Element element, final String path)
	{
		final Object[] result = {null};
		
		Thread t = new Thread()
		{
			public final void run()
			{
				try
				{
					result[0] = XPath.selectSingleNode(element,path);
				}
				catch (Exception oExc)
				{
					logger.warning("Error! Elements: " + path + " - Error-Msg: " + oExc.getMessage());
				}
			}
		};

		t.start();
		
		// An interruption while waiting is ignored, and the result is read as it stands.
		try { t.join(5000); } catch (InterruptedException e) {}
		
		if (result[0]==null || !(result[0] instanceof Element))
			return null;
		
		return (Element)result[0];
	}
}
