/*
 * Extends JTextField with a prompt, a reset button and change listeners, all driven by one
 * document listener. Every document change calls fireTextChanged, which updates the reset button's
 * visibility, notifies the TextChangeListeners and repaints. paintComponent draws the grey prompt
 * and the round button over the normal text, getInsets reserves room on the right for the button,
 * and a resize listener moves the button through calcIconBounds. setDocument moves the listener to
 * each new document, so notifications continue after the document is replaced.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import com.solvato.util.HC_OS;

/**
 * Text field with a prompt that shows while the field is empty and unfocused, an optional reset
 * button at its right edge that clears the text, and text change listeners.
 */
public class UMJTextField extends JTextField {

	protected static final boolean isMac = HC_OS.isMacOSX();

	/** Where the reset button is painted; calcIconBounds places it at the right edge. */
	protected Rectangle resetSearchIconBounds = new Rectangle(0, 0, 12, 12);
	/** Whether the reset button shows now (while there is text). */
	protected boolean resetButtonVisible = false;
	/** A one-shot timer that sends the field's action when it runs out; subclasses restart it while the user types. */
	protected Timer inactivityTimer;

	/**
	 * Whether the reset feature is on at all. resetButtonVisible additionally needs text to be
	 * present.
	 */
	private boolean showResetButton = false;
	private String prompt;
	private Action resetAction;
	/**
	 * Created on the first add; null means no listener was ever added.
	 */
	private ArrayList<TextChangeListener> changelisteners;
	/**
	 * Kept so that turning the button off removes exactly the listener instances that were added
	 * when it was turned on.
	 */
	private MouseListener iconMouseListener;
	private MouseMotionAdapter iconMouseMotionListener;
	/**
	 * All three kinds of document event count as a text change, attribute changes included.
	 */
	private final DocumentListener documentListener = new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {
			fireTextChanged();
		}

		public void removeUpdate(DocumentEvent e) {
			fireTextChanged();
		}

		public void changedUpdate(DocumentEvent e) {
			fireTextChanged();
		}
	};

	public UMJTextField() {
		super();
		initUMJTextField();
	}

	public UMJTextField(String text) {
		super(text);
		initUMJTextField();
	}

	public UMJTextField(int columns) {
		super(columns);
		initUMJTextField();
	}

	public UMJTextField(String text, int columns) {
		super(text, columns);
		initUMJTextField();
	}

	public UMJTextField(String text, String prompt) {
		super(text);
		this.prompt = prompt;
		initUMJTextField();
	}

	private void initUMJTextField() {
		// Fires 500 ms after the last start or restart. postActionEvent notifies the field's
		// ActionListeners as if Enter had been pressed.
		inactivityTimer = new Timer(500, e -> postActionEvent());
		inactivityTimer.setRepeats(false);
		// A field built with initial text starts with this flag true. The button still only shows
		// once setShowResetButton(true) is called, because paintComponent checks both flags.
		resetButtonVisible = getText().length() > 0;
		getDocument().addDocumentListener(documentListener);
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// The button's position depends on the field's size, so it is recomputed on every
				// resize.
				calcIconBounds();
			}
		});
	}

	@Override
	public void setDocument(Document doc) {
		// Removing the listener from the old document first keeps one listener per document, and a
		// discarded document stops sending events.
		Document old = getDocument();
		if (old != null && documentListener != null) {
			old.removeDocumentListener(documentListener);
		}
		super.setDocument(doc);
		// Null while JTextField's constructor sets the first document; initUMJTextField adds it then.
		if (doc != null && documentListener != null) {
			doc.addDocumentListener(documentListener);
		}
	}

	public void addTextFieldChangeListener(TextChangeListener changeListener) {
		if (changelisteners == null) {
			changelisteners = new ArrayList<TextChangeListener>(1);
		}
		changelisteners.add(changeListener);
	}

	public void removeTextFieldChangeListener(TextChangeListener changeListener) {
		if (changelisteners != null) {
			// A listener added twice sits in the list twice, and each call removes only one
			// occurrence.
			changelisteners.remove(changeListener);
		}
	}

	protected void fireTextChanged() {
		if (showResetButton) {
			// Tracked only while the reset feature is on. When it is off, setShowResetButton has
			// already set the flag to false.
			resetButtonVisible = getText().length() > 0;
		}
		if (changelisteners != null) {
			// Iterates over a copy, so a listener may add or remove listeners inside textChanged
			// without a ConcurrentModificationException.
			for (TextChangeListener listener : new ArrayList<TextChangeListener>(changelisteners)) {
				listener.textChanged();
			}
		}
		// Repaints so that the prompt and the reset button follow the new text.
		repaint();
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
		repaint();
	}

	public boolean isShowResetButton() {
		return showResetButton;
	}

	/**
	 * Shows a button at the right edge while the field holds text; pressing it clears the text.
	 */
	public void setShowResetButton(boolean show) {
		// An unchanged value returns here, so the mouse listeners are never added twice.
		if (show == showResetButton) {
			return;
		}
		showResetButton = show;
		if (show) {
			// The field's own listeners, not the overridable ones: subclasses install those themselves.
			iconMouseListener = resetMouseListener();
			iconMouseMotionListener = resetMouseMotionListener();
			addMouseListener(iconMouseListener);
			addMouseMotionListener(iconMouseMotionListener);
			// Text may already be present, and the bounds are set for the current size before the
			// first paint.
			resetButtonVisible = getText().length() > 0;
			calcIconBounds();
		} else {
			// Removes the same instances that were stored when the button was turned on.
			removeMouseListener(iconMouseListener);
			removeMouseMotionListener(iconMouseMotionListener);
			resetButtonVisible = false;
		}
		// Revalidates because getInsets depends on this flag, and the insets change the preferred
		// size.
		revalidate();
		repaint();
	}

	/** The action that the reset button performs after it has cleared the text. */
	public void setResetAction(Action resetAction) {
		this.resetAction = resetAction;
	}

	/**
	 * Subclasses can override these factories. By default they return the same kind of listener
	 * that setShowResetButton installs.
	 */
	protected MouseListener createIconMouseListener() {
		return resetMouseListener();
	}

	protected MouseMotionAdapter createIconMouseMotionListener() {
		return resetMouseMotionListener();
	}

	private MouseListener resetMouseListener() {
		return new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (resetSearchIconPressed(e)) {
					// Clearing the text fires the document listener, and fireTextChanged hides the
					// button before resetAction runs.
					setText("");
					if (resetAction != null) {
						resetAction.actionPerformed(new ActionEvent(UMJTextField.this, ActionEvent.ACTION_PERFORMED, "reset"));
					}
					// Consumed so that other mouse listeners can tell the press was handled.
					e.consume();
				}
			}
		};
	}

	private MouseMotionAdapter resetMouseMotionListener() {
		return new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				// Shows the default arrow over the visible button and the text cursor everywhere
				// else.
				setCursor(Cursor.getPredefinedCursor(resetSearchIconPressed(e) ? Cursor.DEFAULT_CURSOR
						: Cursor.TEXT_CURSOR));
			}
		};
	}

	protected boolean resetSearchIconPressed(MouseEvent e) {
		// A hidden button never counts as hit, even when the point lies inside its bounds.
		return resetButtonVisible && resetSearchIconBounds.contains(e.getPoint());
	}

	/** Places the reset button at the right edge, centred vertically. */
	protected void calcIconBounds() {
		Insets margin = getMargin();
		int right = margin != null ? margin.right : 0;
		// For example, width 200 and right margin 2 give x = 200 − 2 − 12 − 5 = 181, so the 12 px
		// button ends 7 px before the edge. Height 24 gives y = (24 − 12) / 2 = 6.
		resetSearchIconBounds.x = getWidth() - right - resetSearchIconBounds.width - 5;
		resetSearchIconBounds.y = (getHeight() - resetSearchIconBounds.height) / 2;
	}

	@Override
	public Insets getInsets() {
		Insets insets = super.getInsets();
		if (showResetButton) {
			// The right inset becomes at least 12 + 8 = 20 px, so typed text never runs under the
			// button. A larger inset from the border is kept as it is.
			insets = new Insets(insets.top, insets.left, insets.bottom,
					Math.max(insets.right, resetSearchIconBounds.width + 8));
		}
		return insets;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawing on a copy keeps the antialiasing hint and the colours out of the Graphics object
		// that Swing goes on using.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The prompt is drawn only while the field is empty and unfocused, so it disappears as
		// soon as the field gets the focus.
		if (prompt != null && getText().length() == 0 && !hasFocus()) {
			Insets insets = getInsets();
			g2d.setColor(new Color(0x999999));
			g2d.setFont(getFont());
			// Centres the text vertically. For example, height 24, font height 16 and ascent 12
			// give a baseline at y = 4 + 12 = 16.
			int y = (getHeight() - g2d.getFontMetrics().getHeight()) / 2 + g2d.getFontMetrics().getAscent();
			g2d.drawString(prompt, insets.left, y);
		}
		if (showResetButton && resetButtonVisible) {
			Rectangle r = resetSearchIconBounds;
			g2d.setColor(new Color(0xa0a0a0));
			g2d.fillOval(r.x, r.y, r.width, r.height);
			g2d.setColor(Color.white);
			// The two white lines form an X, inset 4 px from each side of the circle.
			g2d.drawLine(r.x + 4, r.y + 4, r.x + r.width - 4, r.y + r.height - 4);
			g2d.drawLine(r.x + r.width - 4, r.y + 4, r.x + 4, r.y + r.height - 4);
		}
		g2d.dispose();
	}
}
