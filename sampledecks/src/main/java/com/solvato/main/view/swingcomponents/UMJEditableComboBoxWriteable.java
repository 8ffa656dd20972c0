/*
 * Keeps an editable combo box's string list in step with an XML file. A list-data listener on the
 * model writes the sorted list to the file on every add, remove or contents-changed event, and on
 * a contents change it first adds any typed selection that is not yet in the list. A key listener
 * on the editor removes the selected entry on Ctrl+Delete, or on Cmd+Delete or Cmd+Backspace on
 * macOS. The constructor does not read the file, so loadFromDisk must be called to replace the
 * model with the stored list.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.util.HC_OS;
import com.solvato.util.HC_XStream;

import java.awt.Event;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Collections;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class UMJEditableComboBoxWriteable extends AntialiasedComboBox {

	private File file;
	UMDefaultComboBoxModel model;
	private Logger logger = Logger.getLogger(this.getClass().getName());

	public UMJEditableComboBoxWriteable(File file, UMDefaultComboBoxModel model) {
		this.file = file;
		this.model = model;

		setModel(model);
		setEditable(true);
		addListeners();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// A look-and-feel change can install a new editor component, so the key listener is
		// attached again after the UI is rebuilt.
		addEditorListener();
	}

	private KeyAdapter editorKeyListener;

	private void addEditorListener() {
		if (editorKeyListener == null) {
			editorKeyListener = new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					int modifier = Event.CTRL_MASK;

					if (HC_OS.isMacOSX()) {
						modifier = Event.META_MASK;
					}

					// Equality means the platform modifier must be the only one held;
					// Ctrl+Shift+Delete, for example, does nothing.
					if (e.getModifiers() == modifier
							&& (e.getKeyCode() == KeyEvent.VK_DELETE || HC_OS.isMacOSX() && e.getKeyCode() == KeyEvent.VK_BACK_SPACE)) {
						String item = (String) getSelectedItem();
						if (item != null && item.length() > 0 && model.getObjects().contains(item)) {
							removeItem(item);
						}
					}
				}

			};
		}
		// Scanning the editor's current listeners keeps the same listener from being added twice
		// when updateUI runs repeatedly.
		boolean added = false;
		for (KeyListener keyListener : getEditor().getEditorComponent().getKeyListeners()) {
			if (keyListener.equals(editorKeyListener)) {
				added = true;
			}
		}
		if (!added) {
			getEditor().getEditorComponent().addKeyListener(editorKeyListener);
		}
	}

	private void addListeners() {
		addEditorListener();
		initModel();
	}

	private void initModel() {
		model.addListDataListener(new ListDataListener() {

			public void intervalAdded(ListDataEvent e) {
				saveToDisk();
			}

			public void intervalRemoved(ListDataEvent e) {
				saveToDisk();
			}

			public void contentsChanged(ListDataEvent e) {
				// Selected text that is not in the list yet is added before saving.
				String item = (String) getSelectedItem();
				if (item != null && !model.getObjects().contains(item)) {
					addItem(item);
				}
				saveToDisk();
			}
		});
	}

	public boolean saveToDisk() {
		// The sort works in place on the model's own list, so its order changes as well as the
		// file's.
		Collections.sort(model.getObjects());
		model.getObjects().trimToSize();

		HC_XStream xs = new HC_XStream() {
			@Override
			public void createAliases() {
			}
		};
		xs.saveToXML(model.getObjects(), file);
		return false;
	}

	public void loadFromDisk() {
		HC_XStream xs = new HC_XStream() {
			@Override
			public void createAliases() {
			}
		};

		try {
			// A missing file leaves the current model untouched, and a read failure is logged as a
			// warning.
			if (file != null && file.exists()) {
				model = new UMDefaultComboBoxModel((Vector) xs.loadFromXML(file));
				setModel(model);
				// The new model needs its own save listener, so initModel runs again.
				initModel();
			} else {
				return;
			}
		} catch (Exception ex) {
			logger.log(Level.WARNING, "", ex);
		}
	}

}
