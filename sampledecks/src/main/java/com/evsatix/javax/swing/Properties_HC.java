/*
 * Base for settings kept in an XML file: a subclass names the file and a backup file and supplies
 * a blank document, and this class loads, falls back and saves. readProperties sets
 * propertiesFile, uses the file or else the backup, parses it through JAXP into a DOM and then
 * into a JDOM Document. If that gives nothing, it saves a blank document, or copies the backup
 * over the file and reads again. The shared fields doc and root hold the loaded tree; the getters
 * and setAttributValue work through root, so readProperties must run first, and saveProperties
 * writes doc back.
 */
package com.evsatix.javax.swing;

import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.javax.xml.JDOM_HC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.adapters.JAXPDOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public abstract class Properties_HC {

    protected File propertiesFile;
    protected XMLOutputter out;
    protected Element root;
    protected Document doc;
    protected DOMBuilder builder;
    protected org.w3c.dom.Document docDOM;
	protected JAXPDOMAdapter jaxpDomAdapter;
	
	
	private Logger logger=Logger.getLogger(getClass().getName());
    


    protected Properties_HC() {
        // DOMBuilder turns a parsed DOM into JDOM; the adapter parses the input stream and creates
        // empty DOM documents.
        builder=new DOMBuilder("org.jdom.adapters.JAXPDOMAdapter");
        jaxpDomAdapter=new JAXPDOMAdapter();
    }

    public abstract File getPropertiesFile();
    

    protected Document createNewDocument(){
        try {
            // Returns an empty Document, or null after printing the trace when JDOM fails.
            return builder.build(jaxpDomAdapter.createDocument());

        } catch (JDOMException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Attribute getAttribute(String elementName, String attributeName){
        return getSubelement(elementName).getAttribute(attributeName);
    }

    protected Element getSubelement(String elementName){
        return JDOM_HC.getSubelement(root,elementName);
    }

    protected Element getSubelementByXPath(String xpath){
        try {
        	// Evaluated from the document, so absolute paths work; an error or a result that is
        	// not an Element (the cast fails) is logged and gives null.
        	return (Element)XPath.selectSingleNode(root.getDocument(),xpath);
        } catch (Exception e) {
        	logger.warning("Error! XPath: "+xpath+" - Error-Msg: "+e.getMessage());
        }
        return null;
    }



    protected int getAttributeIntValue(String elementName, String attributeName) {
        try {
            // Returns -1 when the attribute text is not an integer, for example "abc", the same as
            // a stored -1.
            return getAttribute(elementName, attributeName).getIntValue();
        } catch (DataConversionException e) {
            e.printStackTrace();
        }
        return -1;
    }

    protected String getAttributeStringValue(String elementName, String attributeName) {
        return getAttribute(elementName, attributeName).getValue();
    }



    protected String getElementText(String elementName) {
        return getSubelement(elementName).getTextTrim();
    }

    protected void readProperties() {
        propertiesFile =getPropertiesFile();
        
        logger.info("PropertiesFile: "+propertiesFile);

        if (!checkPropertyFile()) {
            createBlankPropertiesFile();
        } else {
            InputStream stream=null;

            //LET LOAD THE PROPERTIES
            try {
            	// A failed open leaves stream null, which skips parsing and leads to the
            	// blank-document path below.
            	stream= propertiesFile.toURL().openStream();
    		} catch (IOException e) {
    		    logger.warning(e.getLocalizedMessage());
    		}
    		propertiesFile=getPropertiesFile();
    		if(stream!=null){
            	// The DOM is parsed once per object: a later readProperties reuses the held DOM
            	// instead of rereading the disk.
            	if (docDOM == null) {
                    try {
                        docDOM = jaxpDomAdapter.getDocument(stream, false);
                    } catch (IOException e) {
                        logger.warning(e.getLocalizedMessage());
                    } catch (JDOMException e) {
                        logger.warning(e.getLocalizedMessage());
                    }
                }
                // A parse failure leaves docDOM null and doc as it was.
                if(docDOM!=null) doc=builder.build(docDOM);
            }
        
            if(doc==null){
                logger.info("CreateBlankProperties");
                doc=createBlankProperties();
                if(doc!=null){
                    // The blank document goes to propertiesFile, which by now is the primary file
                    // again.
                    saveProperties();
                }else{
                    //NO BLANK DOCUMENT AVAILABLE: RESTORE THE BACKUP AND READ AGAIN
                    FileOperations_HC.copyFile(getBackupFile(),getPropertiesFile());
                    // The recursive call starts over from getPropertiesFile, now holding the
                    // restored copy.
                    readProperties();
                }
            }
        }
        
        // root is what every getter and setAttributValue below reads from.
        root=doc.getRootElement();

    }

    protected boolean checkPropertyFile() {
        // Example: main file missing and backup present returns true with propertiesFile set to
        // the backup; both missing returns false, and readProperties then writes a blank file.
        if (propertiesFile.exists()) {
            return true;
        } else {
            if (getBackupFile() != null && getBackupFile().exists()) {
                // propertiesFile points at the backup only until readProperties has opened it;
                // saves go to getPropertiesFile.
                propertiesFile = getBackupFile();
                return true;
            } else {
                return false;
            }
        }
    }

    protected abstract File getBackupFile();

    private void createBlankPropertiesFile(){
    	doc=createBlankProperties();
        logger.info("CreateBlankProperties: doc="+doc);
    	saveProperties();
    }

    protected abstract Document createBlankProperties();


    protected void saveProperties() {
        logger.info("saveProperties: "+propertiesFile);
        saveProperties(propertiesFile);
    }

    /**
     * The parameter shadows the field, so doc is written to the given file, not necessarily
     * propertiesFile.
     */
    protected void saveProperties(File propertiesFile){
        // One outputter is made on the first save and reused afterwards.
        if(out==null) out=new XMLOutputter();
        // Opening the stream replaces the file's contents; try-with-resources closes it even when
        // output throws.
        try (FileOutputStream fileOutputStream=new FileOutputStream(propertiesFile)) {
            out.output(doc, fileOutputStream);
        } catch (IOException e) {
			logger.warning(e.getLocalizedMessage());
        }
    }

    protected void setAttributValue(String elementName, String attributName, String value){
    	// Edits go through root in memory; saveProperties writes doc to disk.
    	JDOM_HC.setAttributValue(root, elementName, attributName, value);
    }



	public Element getRoot(){
		return root;
	}
}
