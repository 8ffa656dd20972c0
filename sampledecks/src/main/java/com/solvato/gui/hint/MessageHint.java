package com.solvato.gui.hint;

import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.util.HC_OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Displays a nice Hint on the whole HintPanel
 * 
 * @use {@linkplain HintPanel}
 * 
 */
@SuppressWarnings("serial")
public class MessageHint extends CardPanel {

	private UMJButton b_ok;
	private JXPanel pText;
	private TextPanel textPanel = new TextPanel("");
	private JButton[] currentButtons;
	private JPanel currentFooter;

	/**
	 * @param hintPanel
	 *            The HintPanel the hint is displayed on
	 */
	public MessageHint(HintPanel hintPanel) {
		super(hintPanel);

		b_ok = new UMJButton("OK");
		b_ok.setOpaque(false);
		b_ok.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideHint();
			}
		});
		
		pText = new JXPanel();
		pText.setOpaque(false);

		if (HC_OS.isMacOSX()) {
			pText.setLayout(new MigLayout("hidemode 2, flowy",
				"[center]", "[]10:[]"));
		} else {
			pText.setLayout(new MigLayout("hidemode 2, flowy, ins 25",
					"[center]", "[]10:[]"));
		}

		pText.add(textPanel);
		// "cell 0 1" puts the buttons in the second row, under the text. Several buttons share
		// that cell.
		pText.add(b_ok, "cell 0 1");
		// Records what setButtons removes next. It starts with only OK.
		currentButtons = new JButton[] { b_ok };
		
		Hint hint = new Hint(hintPanel, pText);

		// Setup Layout for the MessageHint which contains the TextField and the
		// OK button
		setLayout(new MigLayout("fill", "push[]push", "push[]push"));
		add(hint);

		
		/** When this MessageHint gets visible, assign the Default Button */
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// The root pane exists only once the hint is inside a window. Enter then triggers
				// OK.
				if (getRootPane()!=null)
					getRootPane().setDefaultButton(b_ok);
			}
		});

	}

	/**
	 * Changes the message displayed
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		textPanel.setText(message);
	}

	/**
	 * Shows the OK Button
	 * 
	 * @param visible
	 */
	public void showOKButton(boolean visible) {
		b_ok.setVisible(visible);
	}

	public void setButtons(JButton... buttons) {

		// null leaves the buttons unchanged. An empty array just removes the current ones.
		if (buttons == null)
			return;

		// Remove all current buttons
		if (currentButtons != null) {
			for (JButton button : currentButtons) {
				pText.remove(button);
			}
			pText.doLayout();
		}

		// add new buttons
		for (JButton button : buttons) {
			pText.add(button, "cell 0 1");
		}

		// remember current buttons
		currentButtons = buttons;
	}

	/**
	 * Installs a footer panel. OK is no more displayed!
	 * 
	 * @param footter
	 */
	public void setFootter(JPanel footter) {

		if (footter == null)
			return;

		// OK is removed even if setButtons already took it out. Removing a component that is not a
		// child does nothing.
		pText.remove(b_ok);
		
		// Remove old footer
		if (currentFooter != null) {
			pText.remove(currentFooter);
			pText.doLayout();
		}

		// add new footer
		pText.add(footter, "cell 0 1");

		// remember current footer
		currentFooter = footter;
	}
}
