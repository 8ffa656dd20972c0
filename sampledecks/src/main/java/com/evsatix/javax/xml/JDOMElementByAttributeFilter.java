/*
 * A JDOM filter that accepts an element only when its name equals a template element's name and
 * one named attribute has the template attribute's value. For example, template element row with
 * attribute id="7" matches <row id="7"> but not <row id="8"> or <col id="7">.
 */
package com.evsatix.javax.xml;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;

// A custom JDOM Filter implementation
// that checks the Attribute for its Element.
public class JDOMElementByAttributeFilter extends ElementFilter
{
  private Attribute attribute;
  private Element element;

  /**
   * Leaves both templates null; setElement and setAttribute must be called before matches.
   */
  public JDOMElementByAttributeFilter()
  {
  }

  public JDOMElementByAttributeFilter(Element element, Attribute attribute)
  {
    this.attribute = attribute;
    this.element = element;
  }

  @Override
  public boolean matches(Object obj)
  {
    boolean result = super.matches(obj);
    if (result)
    {
      Element candidateElement = (Element)obj;
      if (candidateElement.getName().equals(element.getName()))
      {
        // The element name matches, now compare the attribute
        if (attribute.getValue().equals(
          candidateElement.getAttributeValue(attribute.getName())))
        {
          result = true;
        }
        else
        {
          result = false;
        }
      }
      else
      {
        result = false;
      }
    }
    return result;
  }

  public Attribute getAttribute()
  {
    return attribute;
  }

  public void setAttribute(Attribute attribute)
  {
    this.attribute = attribute;
  }

  public Element getElement()
  {
    return element;
  }

  public void setElement(Element element)
  {
    this.element = element;
  }
}
