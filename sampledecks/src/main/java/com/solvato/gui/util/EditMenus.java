/*
 * Swing helpers for checking the Windows look and feel, setting window opacity and installing a
 * localized text edit popup menu. Menu labels are built once, when the class loads, from the
 * default locale: German when its language is German, English otherwise, so a later locale change
 * has no effect. installEditPopupMenu builds the menu from those labels and routes item clicks
 * through one listener that calls the matching edit method on the component.
 */
package com.solvato.gui.util;

import com.solvato.gui.dnd.DndWindow;
import com.solvato.main.view.swingcomponents.TextEditActions;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class EditMenus
{
	/**
	 * Keys are the action commands used by installEditPopupMenu; values are the display text.
	 */
	public static HashMap<String, String> labels;
	static {
		Logger.getLogger(EditMenus.class.getName());
		labels = new HashMap<String, String>();
		if (Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage())) {
			labels.put("undo", "Rückgängig");
			labels.put("redo", "Wiederholen");
			labels.put("copy", "Kopieren");
			labels.put("cut", "Ausschneiden");
			labels.put("insert", "Einfügen");
			labels.put("delete", "Löschen");
			labels.put("select_all", "Alles markieren");
		} else {
			labels.put("undo", "Undo");
			labels.put("redo", "Redo");
			labels.put("copy", "Copy");
			labels.put("cut", "Cut");
			labels.put("insert", "Insert");
			labels.put("delete", "Delete");
			labels.put("select_all", "Select All");
		}
	}
	
	public static boolean isClassicWindowsStyle()
	{
		UIManager.getLookAndFeel();
		String laf = UIManager.getSystemLookAndFeelClassName();
		// Only the Windows system look and feel can be classic; any other gives false.
		if (!laf.endsWith("WindowsLookAndFeel")) { return false; }
		// check if classic or XP LnF
		if (System.getProperty("swing.noxp") != null) { return true; }
		Toolkit tk = Toolkit.getDefaultToolkit();
		// A missing desktop property counts as classic, because only Boolean.TRUE means an XP
		// theme is active.
		return !Boolean.TRUE.equals(tk.getDesktopProperty("win.xpstyle.themeActive"));
	}

	/**
	 * Sets the opacity of the given window through reflection.
	 * 
	 * @param window {@link DndWindow} 
	 * @param alpha as a float ({@code 1f} = completely opaque or {@code 0f} = completely transparent)
	 */
	public static void setWindowOpacity(DndWindow window, float alpha)
	{
		try {
			// Reflection reaches the JDK-internal AWTUtilities class, and the target passed to
			// invoke is ignored because the method is static. If the class or method is absent, or
			// the call throws, the window keeps its opacity and nothing is reported.
			Class util = Class.forName("com.sun.awt.AWTUtilities");
			Method method = util.getMethod("setWindowOpacity", Window.class, float.class);
			method.invoke(util, window, alpha);
		} catch (ClassNotFoundException cnfe) {
			
		} catch (NoSuchMethodException nsme) {
			
		} catch (IllegalAccessException iae) {
			
		} catch (InvocationTargetException ite) {
		
		}
	}

	public static boolean isWindowsButton(AbstractButton button)
	{
		ButtonUI ui;
		if ((ui = button.getUI()) == null) { return false; }
		// Matches on the package of the installed UI delegate, so any delegate class in that
		// package counts as a Windows button.
		return ui.getClass().getPackage().getName().equals("com.sun.java.swing.plaf.windows");
	}
	
	public static void installEditPopupMenu(final TextEditActions component)
	{
		ActionListener actionListener;
		actionListener = new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent ev)
			{
				String cmd;
				// Commands are compared as strings. Undo does nothing here, because its menu item
				// runs the component's own undo Action.
				if ((cmd = ev.getActionCommand()).equals("undo")) {
				} else if (cmd.equals("copy")) {
					component.copy();
				} else if (cmd.equals("cut")) {
					component.cut();
				} else if (cmd.equals("delete")) {
					component.replaceSelection("");
				} else if (cmd.equals("insert")) {
					component.paste();
				} else if (cmd.equals("select_all")) {
					component.selectAll();
				}
			}
		};
		JPopupMenu pm;
		JMenuItem mi_undo;
		JMenuItem mi_redo;
		JMenuItem mi_cut;
		JMenuItem mi_copy;
		JMenuItem mi_insert;
		JMenuItem mi_delete;
		JMenuItem mi_selectAll;
		pm = new JPopupMenu();
		mi_undo = new JMenuItem(labels.get("undo"));
		mi_undo.setActionCommand("undo");
		// setAction comes after the label and command, so any properties the undo Action defines
		// take their place.
		mi_undo.setAction(component.getUndoAction());
		mi_undo.addActionListener(actionListener);
		mi_redo = new JMenuItem(labels.get("redo"));
		mi_redo.setActionCommand("redo");
		mi_redo.setAction(component.getRedoAction());
		mi_redo.addActionListener(actionListener);
		mi_cut = new JMenuItem(labels.get("cut"));
		mi_cut.setActionCommand("cut");
		mi_cut.addActionListener(actionListener);
		mi_copy = new JMenuItem(labels.get("copy"));
		mi_copy.setActionCommand("copy");
		mi_copy.addActionListener(actionListener);
		mi_insert = new JMenuItem(labels.get("insert"));
		mi_insert.setActionCommand("insert");
		mi_insert.addActionListener(actionListener);
		mi_delete = new JMenuItem(labels.get("delete"));
		mi_delete.setActionCommand("delete");
		mi_delete.addActionListener(actionListener);
		mi_selectAll = new JMenuItem(labels.get("select_all"));
		mi_selectAll.setActionCommand("select_all");	
		mi_selectAll.addActionListener(actionListener);
		pm.add(mi_undo);
		pm.add(mi_redo);
		pm.addSeparator();
		pm.add(mi_cut);
		pm.add(mi_copy);
		pm.add(mi_insert);
		pm.add(mi_delete);
		pm.addSeparator();
		pm.add(mi_selectAll);
		pm.setInheritsPopupMenu(true);
		// This menu replaces any popup menu the component already had.
		component.setComponentPopupMenu(pm);
	}
}
