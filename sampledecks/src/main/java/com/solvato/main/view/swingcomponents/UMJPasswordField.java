/*
 * A password field that notifies registered TextChangeListeners whenever text in its document is
 * inserted, removed or changed.
 */
package com.solvato.main.view.swingcomponents;

import java.util.ArrayList;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class UMJPasswordField extends JPasswordField {

	/**
	 * Created on the first registration; until then it stays null and fireTextChanged does
	 * nothing.
	 */
	private ArrayList<TextChangeListener> changelisteners;

	public UMJPasswordField() {
		init();
	}

	private void init() {
		Document document = getDocument();
		document.addDocumentListener(new DocumentListener() {

			public void insertUpdate(DocumentEvent e) {
				fireTextChanged();
			}

			public void removeUpdate(DocumentEvent e) {
				fireTextChanged();
			}

			public void changedUpdate(DocumentEvent e) {
				fireTextChanged();
			}
		});
	}

	public void addTextFieldChangeListener(TextChangeListener changeListener) {
		if (changelisteners == null) {
			changelisteners = new ArrayList<TextChangeListener>(1);
		}
		// Duplicates are not checked, so a listener added twice is called twice per change.
		changelisteners.add(changeListener);
	}

	void fireTextChanged() {
		if (changelisteners != null) {
			for (TextChangeListener listener : changelisteners) {
				listener.textChanged();
			}
		}
	}
}
