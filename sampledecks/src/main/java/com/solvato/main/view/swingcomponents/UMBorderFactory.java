package com.solvato.main.view.swingcomponents;

import com.solvato.util.HC_Java;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Factory creating border elements.
 *
 */
public class UMBorderFactory {

	private static Logger logger = Logger.getLogger(UMBorderFactory.class.getName());

	/**
	 * Factory to return a titled-border with given Title
	 */
	public static Border createTitledBorder(String title, Container comp, Color titleColor){
		return createTitledBorder(title, comp, titleColor, null);
	}
	public static Border createBoxBorder(Container comp){
		return createBoxBorder(comp, null, null);
	}
	/**
	 * On macOS this tries the Aqua group border through reflection. Any failure is logged and the
	 * code falls back to UMBoxBorder.
	 */
	public static Border createBoxBorder(Container comp, Insets outerInsets, Insets innerInsets){
		Border customBorder = null;

		/* OSX */
		if(HC_OS.isMacOSX()){
			Class groupBorderClazz = null;
			try {
				// Looking the class up by name lets this code load on platforms where that Aqua
				// class does not exist.
				groupBorderClazz = Class.forName("com.apple.laf.AquaGroupBorder");
			} catch (final ClassNotFoundException e) {
				logger.log(Level.WARNING, "", e);
			}
			if (groupBorderClazz != null) {
				Method m = null;
				try {
					// The method is static and takes no arguments, hence invoke(null) below.
					m = groupBorderClazz.getDeclaredMethod("getTitlelessBorder", (Class[]) null);
				} catch (final NoSuchMethodException e) {
					logger.log(Level.WARNING, "", e);
				}
				try {
					// Get the titleless Aqua group border
					if (m != null) {
						Object borderObject;
						if ((borderObject = m.invoke(null)) != null && borderObject instanceof Border) {
							customBorder = (Border) borderObject;
						}
					}

				} catch (final IllegalAccessException e) {
					logger.log(Level.WARNING, "", e);

				} catch (final InvocationTargetException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		// This branch is also reached on every other platform. Null insets select UMBoxBorder's
		// defaults. The insets are used only here.
		if(customBorder == null){
			customBorder = new UMBoxBorder(comp, outerInsets, innerInsets);
		}

		return customBorder;
	}
	/**
	 * Factory to return a titled-border with given Title
	 */
	public static Border createTitledBorder(String title, Container comp, Color titleColor, Float fontSize){
		Border border = null;

		if(HC_OS.isMacOSX()){

			final TitledBorder tb = javax.swing.BorderFactory.createTitledBorder(title);

			if(titleColor != null)
				tb.setTitleColor(titleColor);
			if (fontSize != null) {
				// The look-and-feel's TitledBorder.font is reused with only its size changed.
				final Font font = UIManager.getFont("TitledBorder.font").deriveFont(fontSize);
				tb.setTitleFont(font);
			}

			// On Java 1.7 and higher, add empty space above the titled border
			if (HC_Java.isJava17OrHigher()) {
				// Adds 12 px of empty space above the title by wrapping it in a LayeredBorder.
				return new LayeredBorder(tb, BorderFactory.createEmptyBorder(12, 0, 0, 0)) ;
			}

			return tb;
		} else {
			// Other platforms use UMTitledBorder. Without a colour, its two-argument constructor
			// is used.
			if(titleColor != null) border = new UMTitledBorder(title, comp, titleColor);
			else border = new UMTitledBorder(title, comp);
		}

		return border;
	}

	public static Border createTitledBorder(String title, Container comp){
		return createTitledBorder(title, comp, null);
	}
	/**
	 * Update the title of a titledBorder.
	 * Note: this won't work if the titledBorder is paired with a compound border.
	 * @param comp  Component having a TitledBorder
	 * @param title New title text of the TitledBorder
	 */
	public static void updateTitledBorder(JComponent comp, String title){
		Border border = comp.getBorder();

		if(border == null) return;

		// Handles the three border kinds this factory returns. Any other border is left unchanged.
		if (border instanceof UMTitledBorder){
			((UMTitledBorder) border).setTitle(title);
		}else if(border instanceof TitledBorder){
			((TitledBorder) border).setTitle(title);
			comp.repaint();
		} else if(border instanceof LayeredBorder){
			((TitledBorder)((LayeredBorder) border).getOutsideBorder()).setTitle(title);
			comp.repaint();
		}
	}


}
