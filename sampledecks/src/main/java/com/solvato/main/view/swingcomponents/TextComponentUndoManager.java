/*
 * Records every undoable edit from the text component's document and exposes an undo action and a
 * redo action. After each edit, undo or redo, both actions refresh their enabled state, so menus
 * bound to them stay current.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import com.solvato.gui.util.EditMenus;

public class TextComponentUndoManager extends UndoManager {

	UndoAction undoAction;
	RedoAction redoAction;
	
	private JTextComponent textComponent;
	Logger logger = Logger.getLogger(getClass().getName());

	public TextComponentUndoManager(final JTextComponent textComponent) {
		this.textComponent = textComponent;
		// The listener reads undoAction and redoAction, which are assigned at the end of this
		// constructor.
		textComponent.getDocument().addUndoableEditListener(new UndoableEditListener(){

			@Override
			public void undoableEditHappened(UndoableEditEvent e) {
				
				addEdit(e.getEdit());
				// A new edit makes undo possible and drops the redo history, so both states are
				// refreshed.
				undoAction.updateUndoState();
				redoAction.updateRedoState();
			}
			});
		
			undoAction = new UndoAction();
			redoAction = new RedoAction();
	}
	
	public UndoAction getUndoAction(){
		return undoAction;
	}
	
	public RedoAction getRedoAction(){
		return redoAction;
	}
	
	public class UndoAction extends AbstractAction {

		public UndoAction() {
			super(EditMenus.labels.get("undo"));
			setEnabled(false);
		}

		
		public void actionPerformed(ActionEvent e) {
			try {
				undo();
			} catch (CannotUndoException e1) {
				// A failed undo is only logged, and the states are refreshed anyway.
				logger.log(Level.WARNING, "", e1);
			}
			updateUndoState();
			// A successful undo makes redo possible, so the other action is refreshed too.
			redoAction.updateRedoState();
		}

		protected void updateUndoState() {
			if (canUndo()) {
				setEnabled(true);
				// Both branches set the same label; only the enabled flag differs.
				putValue(Action.NAME, EditMenus.labels.get("undo"));
			} else {
				setEnabled(false);
				putValue(Action.NAME, EditMenus.labels.get("undo"));
			}
		}
	}

	public class RedoAction extends AbstractAction {

		public RedoAction() {
			super(EditMenus.labels.get("redo"));
			setEnabled(false);
		}

		
		public void actionPerformed(ActionEvent e) {
			try {
				redo();
			} catch (CannotRedoException ex) {
				logger.log(Level.WARNING, "", ex);
			}
			updateRedoState();
			// A redo re-enables undo, so the undo action is refreshed as well.
			undoAction.updateUndoState();
		}

		protected void updateRedoState() {
			if (canRedo()) {
				setEnabled(true);
				putValue(Action.NAME, EditMenus.labels.get("redo"));
			} else {
				setEnabled(false);
				putValue(Action.NAME, EditMenus.labels.get("redo"));
			}
		}
	}

	

}
