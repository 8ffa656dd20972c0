/*
 * Makes a target XML tree mirror the structure of a source tree, matching children only by
 * position and qualified name. The constructor does the whole run. It reads a fixed source file
 * and target file, inserts elements and attributes the target lacks, removes target elements and
 * attributes that do not line up with the source, prints the result and writes it to a new file.
 * Order matters: synchronizeChildren leaves a same-named target child at every source position, so
 * cleanUpChildren only strips leftovers and mismatches.
 */
package com.evsatix.javax.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.adapters.JAXPDOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Document;

public class XMLDiff
{
  private Logger logger = Logger.getLogger(getClass().getName());

  protected DOMBuilder builder;
  protected Document docDOM;
  protected JAXPDOMAdapter jaxpDomAdapter;
  /**
   * Lower-case attribute names whose values are copied from the source; every other inserted
   * attribute gets an empty value. The constructor fills and uses the list in the same call, so
   * later changes do not affect that run.
   */
  public ArrayList<String> stayAttributes=new ArrayList<String>();

  public static void main(String args[])
  {
    new XMLDiff();
  }

  public XMLDiff()
  {
    stayAttributes.add("id");
    stayAttributes.add("sc");

    // readData needs both the builder and the adapter, so both are set before any file is read.
    builder = new DOMBuilder(
      "org.jdom.adapters.JAXPDOMAdapter");
    jaxpDomAdapter = new JAXPDOMAdapter();

    java.io.File src =
      new java.io.File("res/i18n/i18n_en.xml"); // source xml
    org.jdom.Document docSource=null;
    org.jdom.Document docTarget=null;

    try
    {
      docSource = readData(src.toURL());
    }
    catch (MalformedURLException mue)
    {
      logger.log(Level.WARNING,"",mue);
    }

    src = new java.io.File("res/i18n/i18n_fr.xml"); // target xml
    try
    {
      docTarget = readData(src.toURL());
    }
    catch (MalformedURLException mue)
    {
      logger.log(Level.WARNING,"",mue);
    }

    Element rootS = docSource.getRootElement();
    Element rootT = docTarget.getRootElement();

    synchronizeChildren(rootS, rootT);
    cleanUpChildren(rootS, rootT);
    String docTargetString = getXMLDoc(docTarget);

    System.out.println("docTargetString = " + docTargetString);
    saveXMLDoc(docTarget,new File("res/i18n/i18n_target_sync.xml"));
  }

  /**
   * Walks source children by index. Where the target has no child at that index, or one with a
   * different name, a new empty element of the source name is inserted there and later target
   * children shift down. For example, with source a,b,c and target a,c, index 1 finds c instead of
   * b and inserts b, and index 2 then matches c. Attributes and descendants are then synchronized
   * recursively.
   */
  private void synchronizeChildren(Element elementS, Element elementT)
  {
    List childrenS = elementS.getChildren();
    System.out.println("childrenS = " + childrenS);
    List childrenT = elementT.getChildren();
    System.out.println("childrenT = " + childrenT);
    Element childS, childT;

    for (int i = 0; i < childrenS.size(); i++)
    {
      System.out.println("i = " + i);
      childS = (Element)childrenS.get(i);
      System.out.println("childS = " + childS);

      if (i < childrenT.size())
      {
        childT = (Element)childrenT.get(i);
      }
      else
      {
        childT = null;
      }
      System.out.println("childT = " + childT);

      if (childT == null ||
            (!childT.getQualifiedName().equals(childS.getQualifiedName())))
      {
        childT = new Element(childS.getQualifiedName());
        System.out.println("add child " + childT + " at position " + i);
        // getChildren returns a live list in JDOM, so this insert changes the target tree itself.
        childrenT.add(i, childT);
      }
      synchronizeAttributes(childS, childT);

      if (childS.getChildren() != null)
      {
        synchronizeChildren(childS, childT);
      }
      String uri = childS.getQualifiedName();
      System.out.println("uri = " + uri);
    }
  }

  /**
   * Walks target children by index and removes any whose source child at the same index is missing
   * or has a different name. For example, with source a,b and target a,x,b, index 1 drops x, the
   * index steps back, and b then matches at index 1.
   */
  private void cleanUpChildren(Element elementS, Element elementT)
  {
    List childrenS = elementS.getChildren();
    System.out.println("childrenS = " + childrenS);
    List childrenT = elementT.getChildren();
    System.out.println("childrenT = " + childrenT);
    Element childS, childT;

    for (int i = 0; i < childrenT.size(); i++)
    {
      System.out.println("i = " + i);
      childT = (Element)childrenT.get(i);
      System.out.println("childT = " + childT);

      if (i < childrenS.size())
      {
        childS = (Element)childrenS.get(i);
      }
      else
      {
        childS = null;
      }
      System.out.println("childS = " + childS);

      if (childS == null ||
            (!childS.getQualifiedName().equals(childT.getQualifiedName())))
      {
        System.out.println("removechild " + childT + " at position " + i);
        childrenT.remove(i);
        // revisit this position, it now holds the next child
        i--;
        continue;
      }
      if (childS != null && childT != null)
      {
        cleanUpAttributes(childS, childT);
      }
      if (childS != null && childT.getChildren() != null)
      {
        cleanUpChildren(childS, childT);
      }
    }
  }

  /**
   * Removes target attributes whose qualified name the source element lacks; values are never
   * compared.
   */
  private void cleanUpAttributes(Element elementS, Element elementT)
  {
    List attributesS = elementS.getAttributes();
    List attributesT = elementT.getAttributes();
    Attribute attributeS, attributeT;

    for (int i = 0; i < attributesT.size(); i++)
    {
      attributeT = (Attribute)attributesT.get(i);
      attributeS = null;
      attributeS = elementS.getAttribute(attributeT.getQualifiedName());

      if (attributeS == null ||
            (!attributeT.getQualifiedName().equals(attributeS.getQualifiedName())))
      {
        attributesT.remove(i);
        // revisit this position, it now holds the next attribute
        i--;
      }
    }
  }

  /**
   * Adds each source attribute the target lacks as a clone, blanking its value unless its
   * lower-cased name is in stayAttributes, so an attribute named ID keeps its value. Attributes
   * the target already has are left unchanged.
   */
  private void synchronizeAttributes(Element elementS, Element elementT)
  {
    List attributesS = elementS.getAttributes();
    List attributesT = elementT.getAttributes();
    Attribute attributeS, attributeT;

    for (int i = 0; i < attributesS.size(); i++)
    {
      attributeS = (Attribute)attributesS.get(i);

      attributeT = null;
      attributeT = elementT.getAttribute(attributeS.getQualifiedName());
      if (attributeT == null ||
            (!attributeS.getQualifiedName().equals(attributeT.getQualifiedName())))
      {
        attributeT = (Attribute)attributeS.clone();
        if (!stayAttributes.contains(
              attributeT.getQualifiedName().toLowerCase()))
        {
          attributeT.setValue("");
        }
        System.out.println("attrT = " + attributeT);
        attributesT.add(i,attributeT);
      }
    }
  }

  /**
   * Writes with XMLOutputter's default format; failures are logged, and the stream is closed in
   * the finally block.
   */
  public void saveXMLDoc(org.jdom.Document docToSave, File saveFile)
  {
    FileOutputStream fos = null;
    XMLOutputter outp = new XMLOutputter();

    try
    {
      fos = new FileOutputStream(saveFile);
      outp.output(docToSave, fos);
      fos.flush();
    }
    catch (Exception ex)
    {
      logger.log(Level.WARNING, "", ex);
    }
    finally
    {
      try
      {
        if (fos != null)
        {
          fos.close();
        }
      }
      catch (java.io.IOException ex)
      {
        logger.log(Level.WARNING, "", ex);
      }
    }
  }

  /**
   * Returns null if serialization fails.
   */
  public String getXMLDoc(org.jdom.Document doc)
  {
    String docString = null;
    XMLOutputter outp = new XMLOutputter();

    try
    {
      docString = outp.outputString(doc);
    }
    catch (Exception ex)
    {
      logger.log(Level.WARNING, "", ex);
    }
    return docString;
  }

  /**
   * Parses through the JAXP DOM adapter into a W3C DOM, kept in docDOM, and converts it with
   * DOMBuilder. Returns null if the URL cannot be opened or the content does not parse.
   */
  private org.jdom.Document readData(URL rptURL)
  {
    org.jdom.Document doc = null;
    InputStream inStream = null;
    try
    {
      inStream = rptURL.openStream();
      System.out.println("inStream = " + inStream);
    }
    catch (IOException ioe)
    {
      logger.log(Level.WARNING, "", ioe);
    }

    if (inStream != null)
    {
      try
      {
        // The false argument turns validation off.
        docDOM = jaxpDomAdapter.getDocument(inStream,false);
        doc = builder.build(docDOM);
      }
      catch (IOException ioe)
      {
        logger.log(Level.WARNING, "", ioe);
      }
      catch (JDOMException jdome)
      {
        logger.log(Level.WARNING, "", jdome);
      }
    }
    if (inStream != null)
    {
      try
      {
        inStream.close();
      }
      catch (IOException ioe)
      {
        logger.log(Level.WARNING, "", ioe);
      }
    }
    return doc;
  }
}
