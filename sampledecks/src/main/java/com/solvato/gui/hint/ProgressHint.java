package com.solvato.gui.hint;

import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Displays a nice Hint on the whole HintPanel with a text
 * 
 * @use {@linkplain HintPanel}
 * 
 */
@SuppressWarnings("serial")
public class ProgressHint extends CardPanel {

	private JXBusyLabel loader;
	private UMJButton b_cancel;
	private JXPanel pText;
	private Color messageForeground = UIManager
			.getColor("Hint.foreground");

	/**
	 * @param hintPanel
	 *            The HintPanel the hint is displayed on
	 */
	public ProgressHint(HintPanel hintPanel) {
		super(hintPanel);

		if (messageForeground == null)
			// Color for message text in a hint
			messageForeground = new Color(0xecc148);

		b_cancel = new UMJButton("Cancel");
		b_cancel.setOpaque(false);
		b_cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancel hides this hint with animation and removes the overlay.
				ProgressHint.this.hintPanel.showHint(false, ProgressHint.this);
			}
		});
		
		pText = new JXPanel();
		pText.setOpaque(false);

		// The macOS layout leaves out the 25 px inset used on other systems.
		if (HC_OS.isMacOSX()) {
			pText.setLayout(new MigLayout("hidemode 2,  flowy",
				"[center]", "[]0:10:[]"));
		} else {
		
		pText.setLayout(new MigLayout("hidemode 2,  flowy, ins 25",
				"[center]", "[]0:10:[]"));
		}
		
		// Prepare Loader
		loader = new JXBusyLabel();
		loader.setText("Connecting...");
		loader.setForeground(messageForeground);
		loader.setFont(loader.getFont().deriveFont(18f));
		loader.setIconTextGap(10);
		// The spinner stays idle until setMessage is first called.
		loader.setBusy(false);
		// The spinner's base colour matches the text colour. The highlight is that colour passed
		// through ColorUtils.darker with .5.
		loader.getBusyPainter().setBaseColor(loader.getForeground());
		loader.getBusyPainter().setHighlightColor(
				ColorUtils.scale(loader.getBusyPainter()
						.getBaseColor(), .5));
		
		pText.add(loader);
		pText.add(b_cancel, "");
		
		Hint hint = new Hint(hintPanel, pText);

		// Setup Layout for the ProgressHint which contains the loader and the
		// Cancel button
		setLayout(new MigLayout("fill", "push[]push", "push[]push"));
		add(hint);
		
		/** When this ProgressHint gets visible, assign the Default Button */
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// Default button, so pressing Enter cancels once the hint is in a window.
				if (getRootPane()!=null)
					getRootPane().setDefaultButton(b_cancel);
			}
		});

	}

	/**
	 * Changes the message displayed
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		loader.setText(message);
		// Every message turns the spinner on. Callers stop it through getLoader().
		loader.setBusy(true);
		hintPanel.repaint();
	}

	public JXBusyLabel getLoader() {
		return loader;
	}

	/**
	 * Shows the Cancel Button
	 * 
	 * @param visible
	 */
	public void setShowCancelButton(boolean visible) {
		b_cancel.setVisible(visible);
	}

	
}
