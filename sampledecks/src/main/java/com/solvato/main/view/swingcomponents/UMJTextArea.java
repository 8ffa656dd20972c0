/*
 * Text area with undo and redo, and an edit popup menu installed when it is built. Every
 * constructor ends in initUMJTextArea, which creates one TextComponentUndoManager for this area
 * and installs the popup. Undo, redo and the TextEditActions getters all go to that manager.
 * Painting adds the shared rendering hints only when the UI default um.antialiased is true.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Document;

import com.solvato.gui.util.EditMenus;

@SuppressWarnings("serial")
public class UMJTextArea extends JTextArea implements TextEditActions {
	
	private TextComponentUndoManager undoManager;
	
	public UMJTextArea() {
		super();
		initUMJTextArea();
	}
	
	/**
	 * Shared by all constructors so each one gets the manager and the popup; a constructor that
	 * skipped it would leave undoManager null, and undo would then throw.
	 */
	private void initUMJTextArea() {
		undoManager = new TextComponentUndoManager(this);
		
		EditMenus.installEditPopupMenu(this);
	}

	public UMJTextArea(Document doc) {
		super(doc);
		initUMJTextArea();
	}

	public UMJTextArea(String text) {
		super(text);
		initUMJTextArea();
	}

	public UMJTextArea(int rows, int columns) {
		super(rows, columns);
		initUMJTextArea();
	}

	public UMJTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		initUMJTextArea();
	}

	public UMJTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
		initUMJTextArea();
	}
	
	/* TEXT-EDIT METHODS START */
	
	public void undo() {
		undoManager.undo();
	}
	
	public void redo() {
		undoManager.redo();
	}
	
	/**
	 * From TextEditActions Interface
	 * @see TextEditActions#getUndoAction()
	 */
	@Override
	public TextComponentUndoManager.UndoAction getUndoAction() {
		return undoManager.getUndoAction();
	}
	
	/**
	 * From TextEditActions Interface
	 * @see TextEditActions#getRedoAction()
	 */
	@Override
	public TextComponentUndoManager.RedoAction getRedoAction() {
		return undoManager.getRedoAction();
	}

	@Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        // getBoolean gives false for an unset key, so hints are added only when the key is set to
        // true, and before the superclass paints.
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }
}
