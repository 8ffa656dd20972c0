/*
 * Builds and shows a modal dialog that offers to continue the demo or to purchase a licence.
 * getInstance creates it once per run. The constructor sets the title, size and modality, calls
 * createGUI to fill the content and button panels supplied by UMInfoDialog_AC, and then shows the
 * dialog. Because the dialog is modal, construction does not return until the dialog is closed.
 * Headline, message and button texts are looked up by message key through SwingFactory_HC and
 * formatted by SkinManager before display.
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
 * Demo dialog offering to continue the demo or purchase a licence
 *
 */
public class Demo30MDialog extends UMInfoDialog_AC {
	private static Logger logger = Logger.getLogger(Demo30MDialog.class.getName());
	private SwingFactory_HC sf;
	private JFrame parent;

	/**
	 * Language code reduced to "de" or "en"; any other language, for example "fr", becomes "en".
	 */
	private String locale;

	/**
	 * Holds the single dialog created by getInstance; it stays null until the first constructor
	 * call has returned.
	 */
	public static Demo30MDialog instance;

	private UMJButton b_continueDemo;

	/**
	 * Returns singleton instance of Demo30MDialog
	 *
	 * @param parent
	 * @return instance of Demo30MDialog
	 */
	public static synchronized Demo30MDialog getInstance(final JFrame parent) {
		// The constructor shows the modal dialog, so the first call only returns after the user
		// closes it. Later calls return the same, already disposed instance without showing it
		// again.
		if (Demo30MDialog.instance == null) {
			Demo30MDialog.instance = new Demo30MDialog(parent);
		}
		return Demo30MDialog.instance;
	}

	/**
	 * Constructor for Demo30MDialog
	 *
	 * @param parent
	 */
	private Demo30MDialog(final JFrame parent) {
		this.parent = parent;
		sf = SwingFactory_HC.getInstance();
		// Only the language part of the preference locale is used, so "de_AT" and "de" both give
		// "de".
		locale = SystemPreferences.getInstance().getLocale().getLanguage();
		if (!locale.equals("de")) {
			locale = "en"; // fallback if not de
		}

		// Keys of the form demodialogs/jdialog[@id='demo1']/... select this dialog's entries in
		// the message catalogue.
		setTitle(sf.createMessageNew("demodialogs/jdialog[@id='demo1']/title"));
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(472, 404);
		// Modal, so setVisible(true) below blocks the calling thread until the dialog is disposed.
		setModal(true);
		createGUI();

		// Runs after createGUI and setSize so centring uses the final content; a null parent
		// centres the dialog on the screen.
		setLocationRelativeTo(parent);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				closeSetupDialog();
			}
		});
		packHeight();
		// Must be the last step: as a modal dialog it blocks here, and everything above has to be
		// set up before it becomes visible.
		setVisible(true);
	}

	/**
	 * Called when dialog quits
	 */
	private void closeSetupDialog() {
		dispose();
	}

	private void createGUI() {
		// Must run first; it prepares the base dialog structure that showMainPanel fills at the
		// end of this method.
		super.createBasicGUI();

		// create head panel
		String headlineTxt = sf.createMessageNew("demodialogs/jdialog[@id='demo1']/headline");
		headlineTxt = SkinManager.getInstance().formatHTML(headlineTxt);
		AntialiasedEditorPane headline = new AntialiasedEditorPane();
		// A JEditorPane only fires hyperlink events while it is not editable, so the link listener
		// depends on this call.
		headline.setEditable(false);
		headline.setOpaque(false);
		headline.setContentType("text/html");
		headline.addHyperlinkListener(new HyperlinkListener() {
			@Override
			public void hyperlinkUpdate(final HyperlinkEvent e) {
				// Only clicks (ACTIVATED) open the browser; hover events (ENTERED, EXITED) are
				// ignored.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					Native_HC.openURLInBrowser(e.getURL());
				}
			}
		});
		headline.setText(headlineTxt);

		// create message panel
		String messageTxt = sf.createMessageNew("demodialogs/jdialog[@id='demo1']/message");
		messageTxt = SkinManager.getInstance().formatHTML(messageTxt);
		System.out.println("messageTxt = " + messageTxt);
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
		// "w 0:400:" gives the message a minimum width of 0 and a preferred width of 400, so the
		// HTML wraps near that width.
		messagePanel.add(message, "grow, w 0:400:");

		// create content panel
		JXPanel contentPanel = new JXPanel();
		contentPanel.setBackground(ColorUtils.lighten(SkinManager.colorDialogBG, 0.8f));
		contentPanel.setOpaque(true);
		// "flowy" stacks the headline above the boxed message in one column that fills the width;
		// only the message row grows.
		contentPanel.setLayout(new MigLayout("flowy", "[fill, grow]", "[][]"));
		contentPanel.add(headline, "");
		contentPanel.add(messagePanel, "grow");

		// create button panel
		final JXPanel buttonPanel = createEmptyButtonPanel();
		// The push gaps on both sides centre the two buttons within the panel.
		buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));
		b_continueDemo = new UMJButton("Continue Demo");
		sf.updateJButtonNew(b_continueDemo, "demodialogs/jdialog[@id='demo1']/jbutton[@id='continue_demo']");
		b_continueDemo.setOpaque(false);
		b_continueDemo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				continueDemo();
			}
		});

		UMJButton b_purchase = new UMJButton("Purchase");
		b_purchase.setOpaque(false);
		sf.updateJButtonNew(b_purchase, "general/jbutton[@id='cancel']");
		b_purchase.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				SampleDecksMainPanel.getInstance().purchaseLicence();
			}
		});

		// MigLayout's ok/cancel tags let the button bar order these two buttons by the platform's
		// convention.
		buttonPanel.add(b_continueDemo, "tag ok");
		buttonPanel.add(b_purchase, "tag cancel");

		showMainPanel(contentPanel, buttonPanel);
	}


	/**
	 * Closes the dialog so the demo continues
	 */
	public void continueDemo() {
		// Disposing ends the modal wait in the constructor, so getInstance and the other callers
		// continue.
		dispose();
	}

	/**
	 * Test main() method
	 *
	 * @param args
	 */
	public static void main(final String[] args) {
		// Sets an English locale and then calls the constructor directly, bypassing getInstance,
		// so the instance field stays null.
		SystemPreferences.getInstance().g_setLocale(Locale.ENGLISH);
		Demo30MDialog pa = new Demo30MDialog(null);
	}

}
