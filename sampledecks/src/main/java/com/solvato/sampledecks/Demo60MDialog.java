/*
 * Shows a modal demo dialog with a localized HTML headline and message and two buttons. The button
 * held in b_purchase disposes the dialog, and the close button asks SampleDecksMainPanel to quit.
 * getInstance creates the dialog once. The constructor sets it up, calls createGUI to fill the
 * panels supplied by UMInfoDialog_AC, and then shows it, so construction blocks until the dialog
 * is closed. Texts are looked up under the demo2 message keys and formatted by SkinManager.
 */
package com.solvato.sampledecks;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.nativeX.Native_HC;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedEditorPane;
import com.solvato.sampledecks.components.UMInfoDialog_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Demo dialog with a purchase button and a close button that quits the program
 *
 */
public class Demo60MDialog extends UMInfoDialog_AC {
	private static Logger logger = Logger.getLogger(Demo60MDialog.class.getName());
	private SwingFactory_HC sf;
	private JFrame parent;

	private String locale;

	/**
	 * Set only after the first constructor call has returned, which happens once the modal dialog
	 * closes.
	 */
	public static Demo60MDialog instance;

	private UMJButton b_purchase;

	/**
	 * Returns singleton instance of Demo60MDialog
	 *
	 * @param parent
	 * @return instance of Demo60MDialog
	 */
	public static synchronized Demo60MDialog getInstance(final JFrame parent) {
		// Later calls return the disposed instance without making it visible again.
		if (Demo60MDialog.instance == null) {
			Demo60MDialog.instance = new Demo60MDialog(parent);
		}
		return Demo60MDialog.instance;
	}

	/**
	 * Constructor for Demo60MDialog
	 *
	 * @param parent
	 */
	private Demo60MDialog(final JFrame parent) {
		this.parent = parent;
		sf = SwingFactory_HC.getInstance();
		// Any language other than "de", for example "it", is reduced to "en".
		locale = SystemPreferences.getInstance().getLocale().getLanguage();
		if (!locale.equals("de")) {
			locale = "en"; // fallback if not de
		}

		// The demo2 keys select this dialog's entries, in the same way the other demo dialog uses
		// demo1.
		setTitle(sf.createMessageNew("demodialogs/jdialog[@id='demo2']/title"));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(472, 404);
		setModal(true);
		createGUI();

		setLocationRelativeTo(parent);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				closeSetupDialog();
			}
		});
		packHeight();
		// Must come last: the modal dialog blocks here until it is disposed.
		setVisible(true);
	}

	/**
	 * Called when dialog quits
	 */
	private void closeSetupDialog() {
		dispose();
	}

	private void createGUI() {
		// Prepares the base dialog that showMainPanel fills at the end of this method.
		super.createBasicGUI();

		// create head panel
		String headlineTxt = sf.createMessageNew("demodialogs/jdialog[@id='demo2']/headline");
		headlineTxt = SkinManager.getInstance().formatHTML(headlineTxt);
		AntialiasedEditorPane headline = new AntialiasedEditorPane();
		// A JEditorPane only reports hyperlink events while it is not editable.
		headline.setEditable(false);
		headline.setOpaque(false);
		headline.setContentType("text/html");
		headline.addHyperlinkListener(new HyperlinkListener() {
			@Override
			public void hyperlinkUpdate(final HyperlinkEvent e) {
				// Only clicks open the browser; hover events are ignored.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					Native_HC.openURLInBrowser(e.getURL());
				}
			}
		});
		headline.setText(headlineTxt);

		// create message panel
		String messageTxt = sf.createMessageNew("demodialogs/jdialog[@id='demo2']/message");
		messageTxt = SkinManager.getInstance().formatHTML(messageTxt);
		AntialiasedEditorPane message = new AntialiasedEditorPane();
		message.setEditable(false);
		message.setOpaque(false);
		message.setContentType("text/html");
		message.addHyperlinkListener(new HyperlinkListener() {
			@Override
			public void hyperlinkUpdate(final HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					Native_HC.openURLInBrowser(e.getURL());
				}
			}
		});
		message.setText(messageTxt);

		JXPanel messagePanel = new JXPanel();
		messagePanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
		messagePanel.setOpaque(false);
		messagePanel.setBorder(UMBorderFactory.createBoxBorder(messagePanel));
		// Preferred width 400 with a minimum of 0 makes the HTML wrap near 400 pixels.
		messagePanel.add(message, "grow, w 0:400:");

		// create content panel
		JXPanel contentPanel = new JXPanel();
		contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
		contentPanel.setOpaque(true);
		// Stacks the headline above the boxed message in one column that fills the width.
		contentPanel.setLayout(new MigLayout("flowy", "[fill, grow]", "[][]"));
		contentPanel.add(headline, "");
		contentPanel.add(messagePanel, "grow");

		// create button panel
		final JXPanel buttonPanel = createEmptyButtonPanel();
		// The push gaps centre the two buttons.
		buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));
		b_purchase = new UMJButton("Continue Demo");
		// The constructor label is passed first; the text is then taken from the demo2 "purchase"
		// button key.
		sf.updateJButtonNew(b_purchase, "demodialogs/jdialog[@id='demo2']/jbutton[@id='purchase']");
		b_purchase.setOpaque(false);
		b_purchase.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// This button only disposes the dialog via continueDemo.
				continueDemo();
			}
		});

		UMJButton b_close = new UMJButton("Close");
		b_close.setOpaque(false);
		sf.updateJButtonNew(b_close, "general/jbutton[@id='close']");
		b_close.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The close button ends the program through the main panel's quit rather than just
				// closing the dialog.
				SampleDecksMainPanel.getInstance().quit(true);
			}
		});

		buttonPanel.add(b_purchase, "tag ok");
		buttonPanel.add(b_close, "tag cancel");

		showMainPanel(contentPanel, buttonPanel);
	}


	/**
	 * Closes the dialog
	 */
	public void continueDemo() {
		// Disposing ends the modal wait in the constructor.
		dispose();
	}

	/**
	 * Test main() method
	 *
	 * @param args
	 */
	public static void main(final String[] args) {
		// Sets a German locale, so locale becomes "de" and the German texts are used, then calls
		// the constructor directly without getInstance.
		SystemPreferences.getInstance().g_setLocale(Locale.GERMAN);
		Demo60MDialog pa = new Demo60MDialog(null);
	}
}
