package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * CheckBox with skinning support, colours taken from the UIManager and
 * wrapped tooltips.
 */
public class UMJCheckBox extends JCheckBox {

    private static final int TOOLTIP_MAX_WIDTH = 300; // max. breitentooltips
    /**
     * Colours are read from the UIManager once per instance; later UIManager changes do not reach
     * existing checkboxes, and missing keys give null.
     */
    protected Color toggleButtonBGC_on = UIManager.getColor("checkbox.bgc.on");
    protected Color toggleButtonFGC_on = UIManager.getColor("checkbox.fgc.on");
    protected Color toggleButtonFGC = UIManager.getColor("checkbox.fgc");
    protected Color toggleButtonBGC = UIManager.getColor("checkbox.bgc");
    protected Color toggleButtonFGC_focus = 
	    UIManager.getColor("checkbox.fgc.focus");
    private String shortcutString;
    /**
     * Only stored and returned here.
     */
    private boolean blockEvents = false;

    public boolean isBlockEvents() {
	return this.blockEvents;
    }

    public void setBlockEvents(boolean blockEvents) {
	this.blockEvents = blockEvents;
    }

    public UMJCheckBox() {
	super();
	init();
    }

    /**
     * Called by every constructor: non-focusable, transparent, 5 px gap between icon and text.
     */
    protected void init() {
	this.setFocusable(false);
	this.setIconTextGap(5);
	this.setOpaque(false);
    }

    public UMJCheckBox(Icon icon) {
	super(icon);
	init();
    }

    public UMJCheckBox(Action a) {
	super(a);
	init();
    }

    public UMJCheckBox(String text) {
	super(text);
	init();
    }

    public UMJCheckBox(String text, Icon icon) {
	super(text, icon);
	init();
    }

    public UMJCheckBox(Icon icon, boolean selected) {
	super(icon, selected);
	init();
    }

    public UMJCheckBox(String text, boolean selected) {
	super(text, selected);
	init();
    }

    public UMJCheckBox(String text, Icon icon, boolean selected) {
	super(text, icon, selected);
	init();
    }

    public String getShortcutString() {
	return this.shortcutString;
    }

    public void setShortcutString(String shortcutString) {
	this.shortcutString = shortcutString;
    }

    public Color getToggleButtonBGC() {
	return toggleButtonBGC;
    }

    public void setToggleButtonBGC(Color toggleButtonBGC) {
	this.toggleButtonBGC = toggleButtonBGC;
    }

    public Color getToggleButtonBGC_on() {
	return toggleButtonBGC_on;
    }

    public void setToggleButtonBGC_on(Color toggleButtonBGC_on) {
	this.toggleButtonBGC_on = toggleButtonBGC_on;
    }

    public Color getToggleButtonFGC() {
	return toggleButtonFGC;
    }

    public void setToggleButtonFGC(Color toggleButtonFGC) {
	this.toggleButtonFGC = toggleButtonFGC;
    }

    public Color getToggleButtonFGC_focus() {
	return toggleButtonFGC_focus;
    }

    public void setToggleButtonFGC_focus(Color toggleButtonFGC_focus) {
	this.toggleButtonFGC_focus = toggleButtonFGC_focus;
    }

    public Color getToggleButtonFGC_on() {
	return toggleButtonFGC_on;
    }

    public void setToggleButtonFGC_on(Color toggleButtonFGC_on) {
	this.toggleButtonFGC_on = toggleButtonFGC_on;
    }

    /**
     * No-op here; subclasses may override it, as with saveState.
     */
    public void readState() {
	
    }

    public void saveState() {
	
    }

    /**
     * Checkboxes with a valid Icon are drawn without content area and
     * border, sized to the Icon.
     */
    public void setIsSkinnedButton() {
	Icon icon = this.getIcon();
	// Without an icon of positive size nothing changes.
	if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
	    setContentAreaFilled(false);
	    setBorderPainted(false);
    		
    	    Dimension dm = new Dimension(icon.getIconWidth(), icon.getIconHeight());
    	    // setSize applies the icon size at once, before any layout runs; preferred, minimum
    	    // and maximum keep it fixed afterwards.
    	    this.setSize( dm );
    	    this.setPreferredSize( dm );
    	    this.setMinimumSize( dm );
    	    this.setMaximumSize( dm );
    	}
    }

    /**
     * Sets the selection state. If onlyInGUI is true, the item listeners
     * are not notified.
     * 
     * @param state
     * @param onlyInGUI
     */
    public void setSelected(boolean state, boolean onlyInGUI) {
	    ItemListener[] itemListeners = this.getItemListeners();
	
	    if (onlyInGUI) {
		    // detach the item listeners so that no ItemEvents reach them
		    for (ItemListener itemListener : itemListeners) {
			    this.removeItemListener(itemListener);
		    }
	    }
	
	    this.setSelected(state);
	
	    if (onlyInGUI) {
		    // re-add these ItemListeners of the AbstractButton
		    for (ItemListener itemListener : itemListeners) {
			    this.addItemListener(itemListener);
		    }
	    }
    }

    /**
     * Wraps the Text in a Browser div content.
     * If text contains Html tags, this might not work.
     * @param text
     */
    public void setTextWrapped(final String text) {
	// The text is inserted as it is, so any markup in it is interpreted as HTML.
	this.setText("<html>" +
		"<div style=\"width:100%;\">" +
		text +
		"</div></html>");
    }

    /**
     * Optimizes the length of a tooltip ...</br>
     * If $text contains html tags, this might not work as expected.
     */
    @Override
    public void setToolTipText(String text) {
	// The width is measured with the current font; HTML tags in the text count as characters. Text
	// wider than 300 px is wrapped in a 300 px wide block with a 3 px margin.
	if (SwingUtilities.
		computeStringWidth(	getFontMetrics(getFont()),
					text)
		> TOOLTIP_MAX_WIDTH) 
	{
	    super.setToolTipText(
		    "<html><div style=\"margin:3px;" +
		    "width:" + TOOLTIP_MAX_WIDTH + "px" + ";" +
		    "\">" +
		    text +
		    "</div></html>");
	} else {
	    super.setToolTipText(text);
	}
    }

    /**
     * Toggles the state of a Control.
     * @return true on pressed / selected, false if released / unselected
     */
    public boolean toggle() {
	// Goes through setSelected, so item listeners are notified.
	this.setSelected(!this.isSelected());
	return this.isSelected();
    }

    @Override
    protected void paintComponent(Graphics g) {
	Graphics2D g2d = (Graphics2D) g;
	if (UIManager.getBoolean("um.antialiased")) {
	    g2d.addRenderingHints(UMUIManager_AC.renderingHints);
	}
	super.paintComponent(g2d);
    }

}
