/*
 * Shows a second modal demo notice that is built the same way as the first: a translated HTML
 * headline and a boxed HTML message under a themed background, with a footer that has two buttons.
 * Everything happens in the constructor, which ends with a blocking setVisible(true), and
 * getInstance keeps one instance. Continue only disposes the dialog. Close asks the main frame to
 * quit, passing true. Unlike the first dialog, the footer keeps the background that createFooter
 * gives it.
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

public class DemoDialog2 extends HeaderFooterDialog {
	
	/**
	 * Created on the first getInstance call and never cleared, so after dispose later calls get
	 * the same disposed dialog back without it being shown again.
	 */
	private static DemoDialog2 instance;
	private Translator      textResources;
	private JFrame owner; 
	/**
	 * Holds "de" for German locales and "en" for every other language.
	 */
	private String language;
	private UMJButton continueButton;
	
	static Logger logger = Logger.getLogger(DemoDialog2.class.getName());
	
	/**
	 * The lock also covers construction, which blocks until the modal dialog closes, so concurrent
	 * callers wait that long.
	 */
	public static synchronized DemoDialog2 getInstance(MainFrame owner) {
		
		if (instance == null) {
			instance = new DemoDialog2(owner);
		}
		
		return instance;
	}
	
	private DemoDialog2(final JFrame owner) {
	
		super(); 
		final DemoDialog2 dialog = this;
		
		this.owner = owner;
		this.textResources = Translator.getInstance();
		language = SystemPreferences.getInstance().getLocale().getLanguage();
		// detect if not "de", than fallback to "en"
		if(!language.equals("de")){
			language = "en";
		}
		
		this.setTitle(textResources.lookupText("demodialogs/jdialog[@id='demo2']/title", true));
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(472, 404);
		setModal(true);
		
		super.initComponents();
		
		// headline content
		String headlineTxt = textResources.lookupText("demodialogs/jdialog[@id='demo2']/headline", true);
		AppTheme theme = AppTheme.getInstance();
		
		String htmlWrappedHeadlineTxt = theme.wrapInHtmlStyle(headlineTxt);
		final AntialiasedEditorPane headline = new AntialiasedEditorPane();
		headline.setEditable(false);
		headline.setOpaque(false);
		headline.setContentType("text/html");
		// Reacts only to clicked links; the URL is handed to the platform browser.
		headline.addHyperlinkListener(new HyperlinkListener() {
    	    public final void hyperlinkUpdate(HyperlinkEvent e) {
			     if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			    	AppEnvironment.openInBrowser(e.getURL());
			     }
    	    }
    	});
		headline.setText(htmlWrappedHeadlineTxt);
		
		// message panel
		String messageTxt = textResources.lookupText("demodialogs/jdialog[@id='demo2']/message", true);
		AppTheme themeq = AppTheme.getInstance();
		
		String htmlWrappedMessageTxt = themeq.wrapInHtmlStyle(messageTxt);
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
		// The first column takes its preferred width, then there is a fixed 5-pixel gap, and the
		// second column grows to fill the rest.
		messageBoxPanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
		messageBoxPanel.setOpaque(false);
		messageBoxPanel.setBorder(UMBorderFactory.createBoxBorder(messageBoxPanel));
		// The width constraint 0:400: lets the message prefer 400 pixels, shrink to zero, and grow
		// without limit.
		messageBoxPanel.add(message, "grow, w 0:400:");
		
		JXPanel contentParent = new JXPanel() ;
		contentParent.setBackground(ColorUtils.lighten(AppTheme.highlightColor, 0.8f));
		contentParent.setOpaque(true);
		contentParent.setLayout(new MigLayout("flowy", "[fill, grow]", "[][]"));
		contentParent.add(headline,"");
		contentParent.add(messageBoxPanel,"grow");
		
		// ok button panel
		JXPanel buttonBar1 = createFooter();
		// Two inset pixels and push gaps on both sides centre the two buttons.
		buttonBar1.setLayout(new MigLayout(
				"insets 2",
				"push[][]push",
				""));

		continueButton = new UMJButton("Continue Demo");
		// Labelled from the purchase key of the second demo dialog, but the action only disposes
		// the dialog.
		textResources.translateButton(continueButton, "demodialogs/jdialog[@id='demo2']/jbutton[@id='purchase']");
		continueButton.setOpaque(false);
		continueButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		
		final UMJButton cancelButton = new UMJButton("Close");
		cancelButton.setOpaque(false);
		textResources.translateButton(cancelButton, "general/jbutton[@id='close']");
		// Quits through MainFrame with true rather than merely closing this dialog.
		cancelButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MainFrame.getInstance().quit(true);
			}
		});
		
 	    buttonBar1.add(continueButton,"tag ok");
	    buttonBar1.add(cancelButton, "tag cancel");
	    
	    this.setContent(contentParent, buttonBar1);
	    
	    this.setLocationRelativeTo(owner);
	    
		// Disposes when the window is closed from its frame, matching DISPOSE_ON_CLOSE.
		this.addWindowListener( new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dialog.dispose();
				}
			} );
	    
		// Sizing must come before the blocking setVisible call, because nothing in the constructor
		// runs after it until the dialog closes.
		this.packHeight(); 
		this.setVisible(true);
	}
	
}
