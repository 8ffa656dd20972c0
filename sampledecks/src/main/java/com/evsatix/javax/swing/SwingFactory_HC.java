/*
 * Builds and relabels Swing buttons, labels, text fields, dialogs and menus from an XML
 * localization tree that the shared I18N2 object holds, finding elements by key through JDOM_HC
 * helpers. The older create and update methods read a "label" child and mostly swallow lookup
 * errors. The methods ending in New read "text", register each component in the live switcher map,
 * and on a miss retry once against the English locale before reloading the current one.
 * changeLocale stores and loads a new locale and then re-applies text to every registered
 * component. Because a fallback retry swaps the content of the single shared i18n object, the
 * order load-fallback, retry, reload-current must stay intact.
 */
package com.evsatix.javax.swing;

import com.evsatix.javax.xml.JDOM_HC;
import com.a.menu.StepMenu;
import com.a.menu.StepMenuItem;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.util.HC_OS;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * One instance is shared through getInstance; the constructor is protected, so a subclass can
 * create its own instance and assign it to the instance field.
 */
public class SwingFactory_HC {

	/**
	 * These values are compared with an element's "os" attribute in createMenuNew; an element
	 * tagged with one of them is skipped unless HC_OS reports that system, and any other value is
	 * not filtered.
	 */
	public static final String OS_WIN="win";
	public static final String OS_MAC="mac";
	public static final String OS_LINUX="linux";
	
	protected static SwingFactory_HC instance;
    
    public static boolean fallbackToEnglish = true;
    
    
    // use english as fallback
    public static final Locale fallbackLocale = Locale.ENGLISH;
	
	/**
	 * Source of the root element and document for every lookup here; it stays null if
	 * I18N2.getInstance throws, because the constructor only logs the PropertiesException.
	 */
	protected I18N2 i18n;
	
	/**
	 * Set only by changeLocale; while it is null, useCurrentTranslation restores UIManager's
	 * default locale after a fallback retry.
	 */
	private Locale currentLocale = null;
	
	private Logger logger=Logger.getLogger(this.getClass().getName());
	/**
	 * False by default, so addToLiveLocalSwitcher and updateComponents do nothing until
	 * setUseLiveLocaleSwitch(true) is called; those guards also keep the map, created only in that
	 * setter, from being read while it is null.
	 */
	private boolean useLiveLocaleSwitch=false;
	/**
	 * Map<String key,Object element>
	 */
	private HashMap<String, Object> liveLocalSwitcher;
	
	/**
	 * @return the useLiveLocaleSwitch
	 */
	public boolean isUseLiveLocaleSwitch() {
		return useLiveLocaleSwitch;
	}
	
	
	/**
	 * @param useLiveLocaleSwitch the useLiveLocaleSwitch to set
	 */
	public void setUseLiveLocaleSwitch(boolean useLiveLocaleSwitch) {
		// Each call replaces the map with an empty one, so calling it again drops every component
		// registered so far, even when the flag does not change.
		this.useLiveLocaleSwitch = useLiveLocaleSwitch;
		this.liveLocalSwitcher= new HashMap<String, Object>();
	}
	
	
	public static SwingFactory_HC getInstance() {
		if (instance == null) instance = new SwingFactory_HC();
		return instance;
	}
	
	protected SwingFactory_HC() {
		try {
			this.i18n = I18N2.getInstance();
		} catch (PropertiesException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Uses the older label-based updateJButton, so the new button gets no fallback retry and is
	 * not registered for live locale switching.
	 */
	public JButton createJButton(String key) {
		JButton jb = new JButton();
		this.updateJButton(jb, key);
		return jb;
	}
	
	/**
	 * Erstellt Buttons für neue Lokalefiles
	 * @param key
	 * @return
	 */
	public JButton createJButtonNew(String key) {
		JButton jb = new JButton();
		this.updateJButtonNew(jb, key);
		return jb;
	}

	/**
	 * Action command and name are set before the lookup, so they hold the key even when the lookup
	 * fails; inside the try, a missing element or a missing "sc" attribute aborts only the steps
	 * after it, so a button with label and tooltip but no "sc" keeps its text and tooltip.
	 */
	public void updateJButton(
			AbstractButton button, String elementKey) {
		button.setActionCommand(elementKey);
		button.setName(elementKey);
		try {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			button.setText(e.getChildTextTrim("label"));
			button.setToolTipText(e.getChildTextTrim("tt"));
			button.setMnemonic(e.getAttribute("sc").getValue().charAt(0));
		} catch (Exception e) {}
	}
	/**
	 * Erstellt Buttons für neue Lokalefiles
	 * @param button
	 * @param elementKey
	 */
	public void updateJButtonNew(
			AbstractButton button, String elementKey) {
		this.updateJButtonNew(button, elementKey, true);
	}
		
	/**
	 * Reads the "text" child, not "label"; the fallback parameter limits the retry to one level,
	 * since the retry call passes false.
	 */
	public void updateJButtonNew(
			AbstractButton button, final String elementKey, boolean fallback) {
		if(button==null){
			return;
		}
		boolean try_fallback=false;
		button.setActionCommand(elementKey);
		button.setName(elementKey);
		Element e = JDOM_HC.getSubelementNew(this.i18n.getRoot(), elementKey);
		// Registration happens before the text is set and is keyed by elementKey, so a second
		// component updated under the same key replaces the first in the live switcher map.
		if(e!=null){
			//add to liveLocalSwitcher
			this.addToLiveLocalSwitcher(elementKey, button);
			//Text
			try{
				button.setText(e.getChildTextTrim("text"));
			}catch(Exception ex){
				try_fallback=true;
			}
			try{
				//ToolTip
				String tooltip=e.getChildTextTrim("tt");
				if(tooltip!=null){
					button.setToolTipText(tooltip);
				}
			}catch(Exception ex){}
			try{
				// getAttributeValue gives null when "sc" is absent, so the mnemonic is skipped; an
				// empty value throws in charAt and the catch ignores it.
				String mnemonic=e.getAttributeValue("sc");
				if(mnemonic!=null){
					button.setMnemonic(mnemonic.charAt(0));
				}
			}catch(Exception ex){}
		}
		else{
			try_fallback=true;
		}
		// A miss loads the English fallback into the shared i18n object and runs this method again
		// with fallback=false, so the retry goes only one level deep. It then reloads the locale
		// last set through changeLocale, or UIManager's default locale when none was set.
		if(try_fallback && fallback){this.useFallbackTranslation(); this.updateJButtonNew(button, elementKey, false); this.useCurrentTranslation();}
	}
	
	
	/**
	 * Fügt ein Element dem liveLocalSwitcher hinzu.
	 * Der liveLocalSwitcher erlaubt das Setzen der übersetzten Texte zur Laufzeit durch aufruf der jeweiligen Methoden
	 * <br><u>ACHTUNG</u> Erfordert für jedes ein UI-Component welches auf der Componente den aufruf erlaubt.
	 * @param key
	 * @param component
	 */
	private void addToLiveLocalSwitcher(String key, Object component){
	// Returns early when the feature is off or when key or component is null; createMessageNew2
	// relies on the null check when updateComponents calls it without a listener.
	if(!this.useLiveLocaleSwitch){return;}
		if(component==null){return;}
		if(key==null){return;}
		this.liveLocalSwitcher.put(key, component);
	}
	/**
	 * Aktualisiert alle bereits bekanten UI-componenten mit den neuen übersetzten daten
	 */
	public void updateComponents(){
		// Entries are dispatched by runtime type in the order shown, so an object that is both a
		// JLabel and a PropertyChangeListener is handled only as a label; objects of any other
		// type are skipped. The update methods put each component back under its own key, which
		// replaces a value and does not add a key, so the keySet iteration is not disturbed. A
		// PropertyChangeListener gets an event whose new value is the freshly loaded message;
		// createMessageNew2 is called with a null listener, which addToLiveLocalSwitcher ignores,
		// so the registered listener stays in the map.
		if(!this.useLiveLocaleSwitch){
			return;
		}
		for(String key:this.liveLocalSwitcher.keySet()){
			Object o=this.liveLocalSwitcher.get(key);
			if(o instanceof JLabel){
				this.updateJLabelNew((JLabel)o, key);
			}else if(o instanceof I18NMessage){
				this.updateMessageNew((I18NMessage)o, key);
			}else if(o instanceof JButton){
				this.updateJButtonNew((JButton)o, key);
				
			}else if(o instanceof JCheckBox){
				this.updateJCheckBoxNew((JCheckBox)o, key);
			}else if(o instanceof JRadioButton){
				this.updateJRadioButton((JRadioButton)o, key);
			}else if(o instanceof PropertyChangeListener){
				((PropertyChangeListener)o).propertyChange(new PropertyChangeEvent(this, PROPERTY_I18N_CHANGED, null, this.createMessageNew2(key, null)));
			}else if(o instanceof JTextField){
				this.updateJTextFieldNew((JTextField)o, key);
			}
			
		}
	}
	/**
	 * Uses the older label-based updateJCheckBox, so the box is neither registered for live
	 * switching nor retried against the fallback locale.
	 */
	public JCheckBox createJCheckBox(String key) {
		JCheckBox cb = new JCheckBox();
		this.updateJCheckBox(cb, key);
		return cb;
	}
	
	public void updateJCheckBox(
			JCheckBox cb, String elementKey) {
		cb.setActionCommand(elementKey);
		cb.setName(elementKey);
		try {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			cb.setText(e.getChildTextTrim("label"));
			cb.setToolTipText(e.getChildTextTrim("tt"));
			cb.setMnemonic(e.getAttribute("sc").getValue().charAt(0));
		} catch (Exception e) {}
	}
	/**
	 * Aktualisiert Checkboxen für neue Lokalefiles
	 * @param cb
	 * @param elementKey
	 */
	public void updateJCheckBoxNew(
			JCheckBox cb, String elementKey) {
		this.updateJCheckBoxNew(cb, elementKey, true);
	}
	
	/**
	 * Unlike updateJButtonNew, this reads the "label" child, treats a null text as a miss that
	 * triggers the fallback retry, and sets the action command and name only when the element is
	 * found.
	 */
	public void updateJCheckBoxNew(
			JCheckBox cb, final String elementKey, boolean fallback) {
		if(cb==null){
			return;
		}
		boolean try_fallback=false;
		Element e = JDOM_HC.getSubelementNew(this.i18n.getRoot(), elementKey);
		if(e==null){
			try_fallback=true;
		}else{
			
			//add to liveLocalSwitcher
			this.addToLiveLocalSwitcher(elementKey, cb);
			
			cb.setActionCommand(elementKey);
			cb.setName(elementKey);
			String text=e.getChildTextTrim("label");
			//Text
			if(text!=null){
				cb.setText(text);
			}
			else{
				try_fallback=true;
			}
			//ToolTip
			String tooltip=e.getChildTextTrim("tt");
			if(tooltip!=null){
				cb.setToolTipText(tooltip);
			}
			//Mnemonic
			Attribute a=e.getAttribute("sc");
			if(a!=null){
				cb.setMnemonic(a.getValue().charAt(0));
			}
		}
		if(try_fallback && fallback){this.useFallbackTranslation(); this.updateJCheckBoxNew(cb, elementKey, false); this.useCurrentTranslation();}
	}
	
	public JDialog createJDialog(String key) {
		JDialog dialog = new JDialog();
		this.updateJDialog(dialog, key);
		return dialog;
	}

	/**
	 * There is no exception handling here, so any failure of the lookup or of reading the label
	 * reaches the caller.
	 */
	public void updateJDialog(
			JDialog dialog, String elementKey) {
		Element e = JDOM_HC.getSubelement(i18n.getRoot(),
				elementKey);
		dialog.setTitle(e.getChildTextTrim("label"));
		dialog.setName(elementKey);
	}
	
	/**
	 * Only a MissingResourceException leads to the "untitled" title; any other exception from the
	 * lookup reaches the caller.
	 */
	public JInternalFrame createJInternalFrame(
			String elementKey, String iconPFN) {
		JInternalFrame jif = new JInternalFrame();
		jif.setName(elementKey);
		try {
			jif.setTitle(JDOM_HC.getSubelement(i18n.getRoot(), elementKey).getChildTextTrim(
					"label"));
		} catch (MissingResourceException be) {
			jif.setTitle("untitled");
		}
		return jif;
	}
	
	/**
	 * Erstellt einen JLabel mit dem internen verfahren
	 * @param elementKey
	 * @return
	 */
	public JLabel createJLabel(String elementKey) {
		JLabel jl = new JLabel();
		this.updateJLabel(jl, elementKey);
		return jl;
	}
	
	/**
	 * aktualisiert ein JLabel unter verwendung des Lokalizationsfiles 
	 * @param jl
	 * @param elementKey
	 */
	public void updateJLabelNew(JLabel jl, String elementKey) {
		this.updateJLabelNew(jl, elementKey, true);
	}
	
	/**
	 * When the element is missing, the label shows the key itself before the retry. For a key "x"
	 * missing in both locales, the first call sets "x" and loads English, the retry sets "x" again
	 * and stops because fallback is false, and then the current locale is reloaded, so the label
	 * keeps "x".
	 */
	public void updateJLabelNew(JLabel jl, String elementKey, boolean fallback) {
		if(jl==null){
			return;
		}
		boolean try_fallback=false;
		jl.setName(elementKey);
		Element e = JDOM_HC.getSubelementNew(this.i18n.getRoot(), elementKey);
		if(e!=null){
			try{
				jl.setText(e.getChildTextTrim("text"));
			}catch(Exception ex){
				logger.log(Level.WARNING, "", ex);
				try_fallback=true;
			}
			try{
				String tooltip=e.getChildTextTrim("tt");
				jl.setToolTipText(tooltip);
			}catch(Exception ex){
			}
			this.addToLiveLocalSwitcher(elementKey, jl);
		}
		else{
			logger.warning("I18n-Error: Missing element "+elementKey);
			jl.setText(elementKey);
			try_fallback=true;
		}
		if(try_fallback && fallback){
			this.useFallbackTranslation();
			this.updateJLabelNew(jl, elementKey, false);
			this.useCurrentTranslation();
		}
	}

	/**
	 * Loads the English locale into the shared i18n object, so every lookup made until
	 * useCurrentTranslation runs reads the English tree.
	 */
	private void useFallbackTranslation() {
		logger.info(String.format("Use fallback translation %s", fallbackLocale));
		this.i18n.load(fallbackLocale);
	}
	
	private void useCurrentTranslation() {
		// Restores the locale last passed to changeLocale, or UIManager's default locale when
		// changeLocale was never called.
		this.i18n.load(this.currentLocale != null ? this.currentLocale : UIManager.getDefaults().getDefaultLocale());
	}

	public void updateJTextFieldNew(JTextField jtf, String elementKey) {
		this.updateJTextFieldNew(jtf, elementKey, true);
	}
	
	/**
	 * For a UMJTextField, the prompt comes from a "prompt" child, and a failure there also
	 * triggers the fallback retry, which sets the text and tooltip again from the English tree.
	 */
	public void updateJTextFieldNew(JTextField jtf, String elementKey, boolean fallback) {
		if(jtf==null){
			return;
		}
		boolean try_fallback=false;
		jtf.setName(elementKey);
		Element e = JDOM_HC.getSubelementNew(this.i18n.getRoot(), elementKey);
		if(e!=null){
			try{
				jtf.setText(e.getChildTextTrim("text"));
			}catch(Exception ex){
				try_fallback=true;
			}
			try{
				String tooltip=e.getChildTextTrim("tt");
				jtf.setToolTipText(tooltip);
			}catch(Exception ex){
			}
			if(jtf instanceof UMJTextField){
				try{
					((UMJTextField)jtf).setPrompt(e.getChildTextTrim("prompt"));
				}catch(Exception ex){
					try_fallback=true;
				}
			}
			this.addToLiveLocalSwitcher(elementKey, jtf);
		}
		else{
			logger.warning("I18n-Error: Missing element "+elementKey);
			try_fallback=true;
		}
		if(try_fallback && fallback){
			this.useFallbackTranslation();
			this.updateJTextFieldNew(jtf, elementKey, false);
			this.useCurrentTranslation();
		}
	}
	
	/**
	 * Diese Methode sorgt dafür das dieses System auf ein neues Locale gesetzt wird.
	 * Alle im liveLocalSwitcher registrierten UI-Komponenten werden danach aktualisiert.
	 * @param l
	 */
	public void changeLocale(Locale l){
		// The locale is stored before loading so that any fallback retry during updateComponents
		// reloads this locale rather than the previous one.
		this.currentLocale = l;
		this.i18n.load(l);
		this.updateComponents();
	}

	/**
	 * Unlike updateJLabelNew, a failure only prints a stack trace; the name is set first, so it
	 * holds the key either way.
	 */
	public void updateJLabel(JLabel jl, String elementKey) {
		jl.setName(elementKey);
		try {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			jl.setText(e.getChildTextTrim("label"));
			jl.setToolTipText(e.getChildTextTrim("tt"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes null children so createMenuNew looks up elementKey itself, then fills the given popup
	 * with OS-filtered entries.
	 */
	public void createJPopupMenuNew(String elementKey, JPopupMenu jpm, ActionListener actionListener) {
		this.createMenuNew(elementKey, jpm, null, actionListener);
	}

	/**
	 * Each child's element name selects what is built: "jmenu", "jmenuitem", "jcheckboxmenuitem"
	 * or "separator"; any other name is ignored. The "id" attribute becomes both action command
	 * and component name, and the getMenuItem searches below match on that name. Entries built
	 * here are not registered for live switching and get no fallback retry.
	 */
	protected void createMenu(String elementKey, JComponent m,
			List children, ActionListener actionListener) {
		if (children == null) {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			children = e.getChildren();
		}
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			Element e = (Element) iterator.next();
			String type = null;
			try {
				type = e.getName();
			} catch (Exception d) {
			}
			if (type != null && type.equals("jmenu")) {
				StepMenu mm = new StepMenu();
				Attribute da=e.getAttribute("defaultHidden");
				if(da!=null){
					try{
						boolean b=da.getBooleanValue();
						// StepMenu and StepMenuItem have no hidden-by-default state: the value is only read, as in Translator.
					}catch(DataConversionException dce){
						logger.log(Level.WARNING, "", dce);
					}
				}
				// Text is set before the mnemonic inside one try, so a bad "sc" value leaves the
				// label already in place.
				try {
					mm.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						mm.setMnemonic(a.getValue().charAt(0));
				} catch (Exception ee) {
				}
				try {
					String text = e.getChildTextTrim("tt");
					mm.setToolTipText(text);
				} catch (Exception ee) {
					logger.log(Level.WARNING, "", ee);
				}
				try {
					// A value JDOM cannot convert to boolean is logged and leaves the menu's
					// enabled state unchanged.
					Attribute a = e.getAttribute("enabled");
					if (a != null)
						mm.setEnabled(a.getBooleanValue());
				} catch (DataConversionException ee) {
					logger.log(Level.WARNING, "", ee);
				}
				mm.addActionListener(actionListener);
				mm.setActionCommand(e.getAttributeValue("id"));
				mm.setName(e.getAttributeValue("id"));
				m.add(mm);
				Element se = e.getChild("subelements");
				if (se != null) {
					// The recursion passes the "subelements" children directly, so elementKey is
					// not looked up again at deeper levels.
					createMenu(elementKey, mm, se.getChildren(),
							actionListener);
				}
			} else if (type != null && type.equals("jmenuitem")) {
				StepMenuItem mi = new StepMenuItem();
				// A single try covers all these steps, so a failure at one (for example a
				// non-boolean "enabled") skips the rest, while the listener, action command, name
				// and insertion below still happen.
				try {
					mi.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						mi.setMnemonic(a.getValue().charAt(0));
					mi.setToolTipText(e.getChildTextTrim("tt"));
					Attribute a2= e.getAttribute("enabled");
					if(a2!=null)
						mi.setEnabled(a2.getBooleanValue());
					Attribute a3= e.getAttribute("defaultHidden");
					if(a3!=null)
						a3.getBooleanValue(); // StepMenu and StepMenuItem have no hidden-by-default state: the value is only read, as in Translator.
				} catch (Exception ee) {
					
				}
				mi.addActionListener(actionListener);
				mi.setActionCommand(e.getAttributeValue("id"));
				mi.setName(e.getAttributeValue("id"));
				m.add(mi);
			} else if (type != null && type.equals("jcheckboxmenuitem")) {
				JCheckBoxMenuItem cbmi = new JCheckBoxMenuItem();
				try {
					cbmi.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						cbmi.setMnemonic(a.getValue().charAt(0));
					cbmi.setToolTipText(e.getChildTextTrim("tt"));
					Attribute a2= e.getAttribute("enabled");
					if(a2!=null)
						cbmi.setEnabled(a2.getBooleanValue());
				} catch (Exception ee) {
				}
				cbmi.addActionListener(actionListener);
				cbmi.setActionCommand(e.getAttributeValue("id"));
				cbmi.setName(e.getAttributeValue("id"));
				m.add(cbmi);
			} else if (type != null && type.equals("separator")) {
				// Separators are added only to a JMenu or JPopupMenu target; on a JMenuBar they
				// are dropped.
				if (m instanceof JMenu)
					((JMenu) m).addSeparator();
				else if (m instanceof JPopupMenu)
					((JPopupMenu) m).addSeparator();
			}
		}

	}
	
	/**
	 * Unlike createMenu, a missing root element is logged and the method returns without adding
	 * anything, and entries are filtered by their "os" attribute.
	 */
	protected void createMenuNew(String elementKey, JComponent m,
			List children, ActionListener actionListener) {
		if (children == null) {
			Element e = JDOM_HC.getSubelementNew(i18n.getRoot(),
					elementKey);
			if(e!=null){
				children = e.getChildren();
			} else{
				logger.warning("I18n-Error: Missing element "+elementKey);
				return;
			}
		}
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			Element e = (Element) iterator.next();
			String type = null;
			try {
				type = e.getName();
			} catch (Exception d) {}
			// Example: on Windows, an element with os="mac" matches OS_MAC while isMacOSX is
			// false, so it is skipped; os="win" is kept; a value such as "bsd" matches none of the
			// three and is kept.
			if(	(e.getAttributeValue("os")!=null)&&
				(	(e.getAttributeValue("os").equals(OS_WIN) 	&&	!HC_OS.isWindows())||
					(e.getAttributeValue("os").equals(OS_MAC) 	&&	!HC_OS.isMacOSX())||
					(e.getAttributeValue("os").equals(OS_LINUX)	&& 	!HC_OS.isLinux())	)
				){
				//hier wird geprüft ob das betriebssystem erlaeuft ist
				continue;
			}
			if (type != null && type.equals("jmenu")) {
				StepMenu mm = new StepMenu();
				Attribute da=e.getAttribute("defaultHidden");
				if(da!=null){
					try{
						boolean b=da.getBooleanValue();
						// StepMenu and StepMenuItem have no hidden-by-default state: the value is only read, as in Translator.
					}catch(DataConversionException dce){
						logger.log(Level.WARNING, "", dce);
					}
				}
				try {
					mm.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						mm.setMnemonic(a.getValue().charAt(0));
				} catch (Exception ee) {
				}
				try {
					String text = e.getChildTextTrim("tt");
					mm.setToolTipText(text);
				} catch (Exception ee) {
					logger.log(Level.WARNING, "", ee);
				}
				try {
					Attribute a = e.getAttribute("enabled");
					if (a != null)
						mm.setEnabled(a.getBooleanValue());
				} catch (DataConversionException ee) {
					logger.log(Level.WARNING, "", ee);
				}
				mm.addActionListener(actionListener);
				mm.setActionCommand(e.getAttributeValue("id"));
				mm.setName(e.getAttributeValue("id"));
				m.add(mm);
				Element se = e.getChild("subelements");
				if (se != null) {
					// Submenu children go through the same OS filter, because the recursion uses
					// this method again.
					createMenuNew(elementKey, mm, se.getChildren(),
							actionListener);
				}
			} else if (type != null && type.equals("jmenuitem")) {
				StepMenuItem mi = new StepMenuItem();
				try {
					mi.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						mi.setMnemonic(a.getValue().charAt(0));
					mi.setToolTipText(e.getChildTextTrim("tt"));
					Attribute a2= e.getAttribute("enabled");
					if(a2!=null)
						mi.setEnabled(a2.getBooleanValue());
					Attribute a3= e.getAttribute("defaultHidden");
					if(a3!=null)
						a3.getBooleanValue(); // StepMenu and StepMenuItem have no hidden-by-default state: the value is only read, as in Translator.
				} catch (Exception ee) {
					
				}
				mi.addActionListener(actionListener);
				mi.setActionCommand(e.getAttributeValue("id"));
				mi.setName(e.getAttributeValue("id"));
				m.add(mi);
			} else if (type != null && type.equals("jcheckboxmenuitem")) {
				JCheckBoxMenuItem cbmi = new JCheckBoxMenuItem();
				try {
					cbmi.setText(e.getChildTextTrim("label"));
					Attribute a = e.getAttribute("sc");
					if (a != null)
						cbmi.setMnemonic(a.getValue().charAt(0));
					cbmi.setToolTipText(e.getChildTextTrim("tt"));
					Attribute a2= e.getAttribute("enabled");
					if(a2!=null)
						cbmi.setEnabled(a2.getBooleanValue());
				} catch (Exception ee) {
				}
				cbmi.addActionListener(actionListener);
				cbmi.setActionCommand(e.getAttributeValue("id"));
				cbmi.setName(e.getAttributeValue("id"));
				m.add(cbmi);
			} else if (type != null && type.equals("separator")) {
				if (m instanceof JMenu)
					((JMenu) m).addSeparator();
				else if (m instanceof JPopupMenu)
					((JPopupMenu) m).addSeparator();
			}
		}

	}
	

	/**
	 * Delegates to updateJRadioButton, which registers the button and may retry against the
	 * fallback locale.
	 */
	public JRadioButton createJRadioButton(String elementKey) {
		JRadioButton jb = new JRadioButton();
		this.updateJRadioButton(jb, elementKey);
		return jb;
	}

	public void updateJRadioButton(
			JRadioButton rb, String elementKey) {
		this.updateJRadioButton(rb, elementKey, true);
	}
	
	/**
	 * The lookup here is getSubelement with the "label" child, as in the older methods, combined
	 * with the New-style registration and one-level fallback retry.
	 */
	public void updateJRadioButton(
			JRadioButton rb, final String elementKey, boolean fallback) {
		if(rb==null){
			return;
		}
		boolean try_fallback=false;
		rb.setActionCommand(elementKey);
		rb.setName(elementKey);
		Element e = JDOM_HC.getSubelement(i18n.getRoot(), elementKey);
		if(e!=null){
			//add to liveLocalSwitcher
			this.addToLiveLocalSwitcher(elementKey, rb);
			//Text
			try{
				rb.setText(e.getChildTextTrim("label"));
			}catch(Exception ex){
				try_fallback=true;
			}
			//ToolTip
			try{
				rb.setToolTipText(e.getChildTextTrim("tt"));
			}catch(Exception ex){
			}
			try{
				rb.setMnemonic(e.getAttribute("sc").getValue().charAt(0));
			}catch(Exception ex){
			}
		}
		else{
			try_fallback=true;
		}
		if(try_fallback && fallback){this.useFallbackTranslation(); this.updateJRadioButton(rb, elementKey, false); this.useCurrentTranslation();}
	}

	public JScrollBar createJScrollBar(String elementKey) {
		JScrollBar sb = new JScrollBar();
		this.updateJScrollBar(sb, elementKey);
		return sb;
	}

	/**
	 * Only the name and tooltip come from the tree; any lookup failure is ignored and leaves the
	 * tooltip as it was.
	 */
	public void updateJScrollBar(JScrollBar sb, String elementKey) {
		sb.setName(elementKey);
		try {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			sb.setToolTipText(e.getChildTextTrim("tt"));
		} catch (Exception ex) {
		}
	}

	public JSlider createJSlider(String elementKey) {
		JSlider slider = new JSlider();
		this.updateJSlider(slider, elementKey);
		return slider;
	}

	/**
	 * As with the scroll bar, only the name and tooltip are localized, and failures are ignored.
	 */
	public void updateJSlider(JSlider slider, String elementKey) {
		slider.setName(elementKey);
		try {
			Element e = JDOM_HC.getSubelement(i18n.getRoot(),
					elementKey);
			slider.setToolTipText(e.getChildTextTrim("tt"));
		} catch (Exception ex) {
		}
	}

	/**
	 * Uses the older createMenu, so there is no OS filtering, and a missing elementKey fails
	 * inside the lookup rather than being logged.
	 */
	public void createMenu(String elementKey, JMenuBar mb,
			ActionListener actionListener) {
		createMenu(elementKey, mb, null, actionListener);
	}
	
	/**
	 * The Attribute is built only as a match template: the lookup returns a subelement of key
	 * whose "id" equals messageID, and the result is the trimmed text, or an empty string when
	 * nothing matches.
	 */
	public String createMessage(String key, String messageID) {
		final Attribute idA = new Attribute("id", messageID);
		final String message;
		
		final Element e = JDOM_HC.getSubelementByAttributeValue(this.i18n.getRoot(), key, idA);

		message = e != null ? e.getTextTrim() : "";
		
		return message;
	}
	

	
	/**
	 * Whitespace is normalized before the bracket conversion, so a multi-line entry becomes one
	 * line of markup.
	 */
	public String createMessage(String elementKey){
		Element e = JDOM_HC.getSubelement(i18n.getRoot(),elementKey);
		String message = e!=null?e.getTextNormalize():"";
		return this._parseHTML(message);
	}
	
	/**
	 * Each "[" becomes "<" and each "]" becomes ">", for example "[b]Save[/b]" becomes
	 * "<b>Save</b>"; there is no escape, so a literal bracket cannot survive.
	 */
	private String _parseHTML(String s){
		return s.trim().replaceAll("\\[", "<").replaceAll("\\]", ">");
	}
	
	/**
	 * Writes the message into the object's text field and registers the object so updateComponents
	 * refreshes it after a locale change.
	 */
	public void updateMessageNew(I18NMessage msg, String elementKey){
		msg.text=this.createMessageNew(elementKey);
		this.addToLiveLocalSwitcher(elementKey, msg);
	}
	
	public I18NMessage createI18NMessageNew(String elementKey){
		I18NMessage msg = new I18NMessage();
		this.updateMessageNew(msg, elementKey);
		this.addToLiveLocalSwitcher(elementKey, msg);
		return msg;
	}
	/**
	 * Erzeugt eine Nachricht und registriert den PropertyChangeListener im liveLocalSwitcher.
	 * Bei einem Sprachwechsel erhält der Listener ein Event mit dem Namen
	 * SwingFactory_HC.PROPERTY_I18N_CHANGED und dem neuen Text.
	 * @param elementKey
	 * @param l
	 * @return
	 */
	public String createMessageNew2(String elementKey, PropertyChangeListener l){
		String msg= this.createMessageNew(elementKey);
		if (msg==null){
			return null;
		}
		this.addToLiveLocalSwitcher(elementKey, l);
		return msg;
	}

	public static final String PROPERTY_I18N_CHANGED="i18n_changed";

	
	public String createMessageNew(String elementKey) {
		return this.createMessageNew(elementKey, true);
	}
	
	/**
	 * The key is applied as an XPath below the document's "i18n" element, for example
	 * "dialogs/save" becomes "i18n/dialogs/save". A path that matches no node gives an empty
	 * string without fallback; only a JDOMException from evaluating the path leads to the English
	 * retry.
	 */
	public String createMessageNew(String elementKey, boolean fallback) {
		String path = "i18n/"+elementKey;
		boolean try_fallback=false;
		Element e=null;
		try {
			e = (Element)XPath.selectSingleNode(this.i18n.getDocument(), path);
		} catch (JDOMException e1) {
			logger.warning(e1.getMessage());
			try_fallback=true;
		}
		if(try_fallback && fallback){
			this.useFallbackTranslation();
			String msg = this.createMessageNew(elementKey, false);
			this.useCurrentTranslation();
			return msg;
		}
		String message = e!=null?e.getTextNormalize():"";
		return this._parseHTML(message);
	}
	
	
	/**
	 * The border title is the element's "label" child; lookup failures are not caught here.
	 */
	public TitledBorder createTitledBorder(String elementKey) {
		Element e = JDOM_HC.getSubelement(i18n.getRoot(),elementKey);
		return BorderFactory.createTitledBorder(e
				.getChildTextTrim("label"));
	}

	/**
	 * Depth-first search by component name, which the menu builders set from the "id" attribute. A
	 * JMenu can match itself, and its submenus are searched recursively; any other component is
	 * compared only by its own name.
	 */
	private Component getMenuItem(Component menu, String actionCommand) {
		if (menu instanceof JMenu) {
			if (menu.getName() != null && menu.getName().equals(actionCommand))
				return menu;
			int mcc = ((JMenu) menu).getMenuComponentCount();
			for (int i = 0; i < mcc; i++) {
				Component mi = ((JMenu) menu).getMenuComponent(i);
				if (mi instanceof JMenu) {
					Component found = getMenuItem(((JMenu) menu).getMenuComponent(i),
							actionCommand);
					if (found != null)
						return found;
				} else if (mi != null && mi.getName() != null
						&& mi.getName().equals(actionCommand))
					return mi;
			}
		} else {
			if (menu.getName() != null && menu.getName().equals(actionCommand))
				return menu;
		}
		return null;
	}

	private Component getMenu(Component menu, String actionCommand) {
		if (menu instanceof JMenu) {
			int mcc = ((JMenu) menu).getMenuComponentCount();
			for (int i = 0; i < mcc; i++) {
				Component mi = ((JMenu) menu).getMenuComponent(i);
				if (mi instanceof JMenu) {
					getMenuItem(((JMenu) menu).getMenuComponent(i), actionCommand);
				} else if (mi.getName().equals(actionCommand))
					return mi;
			}
		} else {
			if (menu.getName() != null && menu.getName().equals(actionCommand))
				return menu;
		}
		return null;
	}

	private void reinit() {
		try {
			i18n.initI18N();
		} catch (PropertiesException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Menus are searched in bar order and only the first match changes; for example, if "save"
	 * lies under the first menu, it is enabled there and true is returned without searching later
	 * menus.
	 */
	public boolean setMenuItemEnabled(JMenuBar mb, String actionCommand,
			boolean enabled) {
		JMenuItem mi = null;
		int mcc = mb.getMenuCount();
		for (int i = 0; i < mcc; i++) {
			Component c = getMenuItem((Component) mb.getMenu(i), actionCommand);
			if (c != null) {
				c.setEnabled(enabled);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first component in bar order whose name equals actionCommand, or null when no
	 * menu contains it.
	 */
	public Component getMenuItem(JMenuBar mb, String actionCommand) {
		JMenuItem mi = null;
		int mcc = mb.getMenuCount();
		for (int i = 0; i < mcc; i++) {
			Component c = getMenuItem((Component) mb.getMenu(i), actionCommand);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Does nothing when no item in the popup has that name.
	 */
	public void setMenuItemEnabled(JPopupMenu pm, String actionCommand,
			boolean enabled) {
		JMenuItem mi = getMenuItem(pm, actionCommand);
		if (mi != null)
			mi.setEnabled(enabled);
	}

	/**
	 * Only JMenuItem children are searched, so separators are skipped; JMenu is a JMenuItem, so
	 * submenus are descended through getMenuItem(Component, String).
	 */
	public JMenuItem getMenuItem(JPopupMenu pm, String actionCommand) {
		int mcc = pm.getComponentCount();
		JMenuItem mi = null;
		for (int i = 0; i < mcc; i++) {
			Component c = pm.getComponent(i);
			if (c instanceof JMenuItem) {
				mi = (JMenuItem) getMenuItem((JMenuItem) c, actionCommand);
				if (mi != null)
					return mi;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the same object the factory reads, so a locale loaded through it by a caller changes
	 * the results of every later lookup here.
	 */
	public I18N2 getI18n(){
		return this.i18n;
	}
}
