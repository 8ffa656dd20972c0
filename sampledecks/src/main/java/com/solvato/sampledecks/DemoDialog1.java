/*
 * Builds and shows a modal demo notice with a translated HTML headline, a boxed HTML message and a
 * two-button footer. The constructor does all the work in order: it reads texts through the
 * Translator, wraps them with AppTheme styling, lays them out with MigLayout, hands content and
 * footer to setContent, sizes the dialog with packHeight and finally calls setVisible(true).
 * Because the dialog is modal, that last call blocks, so the first getInstance call returns only
 * after the user has closed the dialog.
 */
package com.solvato.sampledecks;

import com.evsatix.platform.AppEnvironment;
import com.evsatix.gui.Translator;
import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.AntialiasedEditorPane;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.sampledecks.components.HeaderFooterDialog;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class DemoDialog1 extends HeaderFooterDialog {
	
	/**
	 * Holds the one dialog; it is kept even after dispose, so later getInstance calls return the
	 * same object without showing it again.
	 */
	private static DemoDialog1 instance;
	private Translator      textResources;
	private JFrame owner; 
	/**
	 * Holds only "de" or "en", set from the system locale in the constructor; a language such as
	 * "fr" becomes "en".
	 */
	private String language;
	private UMJButton continueButton;
	
	static Logger logger = Logger.getLogger(DemoDialog1.class.getName());
	
	/**
	 * Synchronized so that two callers cannot both see null and build two dialogs; while the first
	 * caller waits in the blocking modal constructor, other callers wait on the lock.
	 */
	public static synchronized DemoDialog1 getInstance(MainFrame owner) {
		
		if (instance == null) {
			instance = new DemoDialog1(owner);
		}
		
		return instance;
	}
	
	private DemoDialog1(final JFrame owner) {
	
		super(); 
		final DemoDialog1 dialog = this;
		
		this.owner = owner;
		textResources = Translator.getInstance();
		
		SystemPreferences sp = SystemPreferences.getInstance();
		language = sp.getLocale().getLanguage();
		// detect if not "de", than fallback to "en"
		if(!language.equals("de")){
			language = "en";
		}
		
		setTitle(textResources.lookupText("demodialogs/jdialog[@id='demo1']/title", true));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(472, 404);
		setModal(true);
		
		super.initComponents();
		
		// headline content
		String headlineTxt = textResources.lookupText("demodialogs/jdialog[@id='demo1']/headline", true);
		AppTheme theme = AppTheme.getInstance();
		
		String htmlWrappedHeadlineTxt = theme.wrapInHtmlStyle(headlineTxt);
		final AntialiasedEditorPane headline = new AntialiasedEditorPane();
		headline.setEditable(false);
		headline.setOpaque(false);
		headline.setContentType("text/html");
		// Only ACTIVATED events, which are clicks, open the link; hover ENTERED and EXITED events
		// are ignored.
		headline.addHyperlinkListener(new HyperlinkListener() {
    	    public final void hyperlinkUpdate(HyperlinkEvent e) {
			     if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			    	AppEnvironment.openInBrowser(e.getURL());
			     }
    	    }
    	});
		headline.setText(htmlWrappedHeadlineTxt);
		
		// message panel
		String messageTxt = textResources.lookupText("demodialogs/jdialog[@id='demo1']/message", true);
		AppTheme themeq = AppTheme.getInstance();
		
		String htmlWrappedMessageTxt = themeq.wrapInHtmlStyle(messageTxt);
		System.out.println("messageTxt = "+htmlWrappedMessageTxt);
		final AntialiasedEditorPane message = new AntialiasedEditorPane();
		message.setEditable(false);
		message.setOpaque(false);
		message.setContentType("text/html");
		message.addHyperlinkListener(new HyperlinkListener() {
    	    public final void hyperlinkUpdate(HyperlinkEvent e) {
			     if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			    	 AppEnvironment.openInBrowser(e.getURL());
			     }
    	    }
    	});
		message.setText(htmlWrappedMessageTxt);
		
		// border panel on message panel
		JXPanel messageBoxPanel = new JXPanel();
		// Two columns separated by a fixed 5-pixel gap; only the second column grows and fills.
		messageBoxPanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
		messageBoxPanel.setOpaque(false);
		messageBoxPanel.setBorder(UMBorderFactory.createBoxBorder(messageBoxPanel));
		// The MigLayout width min:pref:max is 0:400:unbounded, so the message prefers 400 pixels
		// but can shrink to nothing in a narrow dialog.
		messageBoxPanel.add(message, "grow, w 0:400:");
		
		JXPanel contentParent = new JXPanel() ;
		contentParent.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
		contentParent.setOpaque(true);
		contentParent.setLayout(new MigLayout("flowy", "[fill, grow]", "[][]"));
		contentParent.add(headline,"");
		contentParent.add(messageBoxPanel,"grow");
		
		// ok button panel
		JXPanel buttonBar1 = createFooter();
		buttonBar1.setBackground(new Color(246,246,246));
		// Push gaps on both sides centre the two button columns in the footer.
		buttonBar1.setLayout(new MigLayout(
				"insets 2",
				"push[][]push",
				""));

		continueButton = new UMJButton("Continue Demo");
		textResources.translateButton(continueButton, "demodialogs/jdialog[@id='demo1']/jbutton[@id='continue_demo']");
		continueButton.setOpaque(false);
		continueButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		
		final UMJButton cancelButton = new UMJButton("Purchase");
		cancelButton.setOpaque(false);
		textResources.translateButton(cancelButton, "general/jbutton[@id='cancel']");
		// Opens the purchase website through MainFrame and leaves this dialog open.
		cancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MainFrame.getInstance(); 
				com.solvato.sampledecks.main.MainFrame.openPurchaseWebsite();
			}
		});
		
 	    buttonBar1.add(continueButton,"tag ok");
	    buttonBar1.add(cancelButton, "tag cancel");
	    
	    setContent(contentParent, buttonBar1);
	    
	    setLocationRelativeTo(owner);
	    
		// Closing from the window frame disposes the dialog, the same result as the Continue
		// button.
		addWindowListener( new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dialog.dispose();
				}
			} );
	    
		// The height is fitted before the dialog is shown; setVisible(true) on this modal dialog
		// blocks until it is disposed.
		packHeight(); 
		setVisible(true);
	}
	
}
