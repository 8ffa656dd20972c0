/*
 * Radio button for the side bar. Only the no-argument and text-only constructors call init, which
 * sets a fixed foreground color and the small size variant. The other constructors keep the plain
 * JRadioButton defaults.
 */
package com.solvato.sampledecks.components;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * Create RadioButtons for the SideBar
 * 
 *
 */
public class SideBarRadioButton extends JRadioButton {
    
    public SideBarRadioButton() {
        super();
        init();
    }

    public SideBarRadioButton(Icon icon) {
        super(icon);
    }

    public SideBarRadioButton(Action a) {
        super(a);
    }

    public SideBarRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public SideBarRadioButton(String text) {
        super(text);
        init();
    }

    /**
     * The size-variant client property only has an effect in look and feels that read it, such as
     * Aqua or Nimbus, where it draws the control with a smaller font. This method is public, so it
     * can also be called again on a button built by one of the constructors that skip it.
     */
    public void init(){
        //Setting the font color
        setForeground(new Color(14540253));
        //Setting the font size
        putClientProperty("JComponent.sizeVariant", "small");
    }
    
    public SideBarRadioButton(String text, boolean selected) {
        super(text, selected);
    }

    public SideBarRadioButton(String text, Icon icon) {
        super(text, icon);
    }

    public SideBarRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }

        
}
