/*
 * Builds and shows a modal demo-version dialog. Its content panel holds a painted header, a
 * localized demo image, quit, purchase and register buttons, and a painted footer. getInstance
 * creates one shared instance, and its constructor builds the JDialog, calls initGUI and shows the
 * dialog at once. setupUI creates the header and footer panels before createHeader and
 * createFooter fill them, and both get a layered background from createPainters. Closing the
 * window, pressing quit, or letting the showIt timer expire all lead to closeSetupDialog, which
 * asks the main panel to quit.
 */
package com.solvato.sampledecks;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMLoadingPanel2;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.dravelia.ui.UMButtonUI;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.PinstripePainter;

public class Demo60MDialog_old extends UMLoadingPanel2 {
	
	/**
	 * Assigned by getInstance only after the constructor returns, so it stays null while the first
	 * modal showing is open.
	 */
	public static Demo60MDialog_old instance;
	private static Logger logger = Logger.getLogger(Demo60MDialog_old.class.getName());
	private static final String CARD_1 = "card1";
	private JPanel leftPanel;
	private JPanel contentPanel;
	private SwingFactory_HC sf;
	private UMLoadingPanel2 card1;
	private CardLayout cl;
	private JDialog frame;
	private JFrame parent;
	/**
	 * Only ever "de" or "en" after construction; it selects localized image names such as
	 * b_quit_de.png.
	 */
	private String locale;
	/**
	 * Created lazily by showIt and reused on later calls.
	 */
	private javax.swing.Timer closeTimer;
	private JXPanel header;
	private JXPanel footer;

	

	/**
	 * Synchronized so two concurrent first calls cannot build two dialogs. parent is used only on
	 * the first call; later calls return the existing instance whatever parent they pass.
	 */
	public static synchronized Demo60MDialog_old getInstance(JFrame parent){
		if (instance==null){
			instance = new Demo60MDialog_old(parent);
		}
		return instance;
	}
	
	
	public void createFooter(){
		// The 10 px margins and the FILL columns on both sides of the PREFERRED column 2 center
		// the footer image horizontally in a single FILL row.
		double[][] layout =
		{
        {10, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL, 10}, // Columns
        {TableLayout.FILL
        } // Rows
        };
        TableLayout tl = new TableLayout(layout);
        footer.setLayout(tl);
        // createPainters returns a new painter on each call, so header and footer do not share one
        // instance.
        footer.setBackgroundPainter(createPainters());
	    
        AntialiasedLabel umLabel = new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/pics/main/a_product_of_um.png")));
        umLabel.setToolTipText(sf.createMessageNew("general/message[@id='visit']")+" www.vendor.example");
        umLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        umLabel.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseClicked(MouseEvent e) {
				// The returned panel is discarded; only the call itself is kept.
				SampleDecksMainPanel.getInstance();
				SampleDecksMainPanel.gotoSolvaToWebsite();
			}
        	
        });
        footer.add(umLabel, "2,0");
	}
	
	/**
	 * Private, so getInstance is the only way to create the dialog.
	 */
	private Demo60MDialog_old(JFrame parent){
		super();
		this.parent = parent;
		sf = SwingFactory_HC.getInstance();
		// Any language other than German falls back to English, e.g. "fr" becomes "en", so
		// resource names only use _de or _en.
		locale = SystemPreferences.getInstance().getLocale().getLanguage();
		if (!locale.equals("de")){
			locale = "en";
		}

		// setupUI calls frame.pack(), so frame is assigned here before initGUI and before the
		// panel is added.
		frame = new JDialog(parent);
		frame.setTitle(sf.createMessageNew("demodialogs/jdialog[@id='demo2']/title"));
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setSize(472, 404);
		frame.setResizable(true);
		frame.setModal(true);
		initGUI();
		frame.getContentPane().add(this);
		
		frame.setLocationRelativeTo(parent);


		
    	// Closing through the window button asks the main panel to quit rather than only disposing
    	// the dialog.
    	frame.addWindowListener(new WindowAdapter(){

			@Override
			public void windowClosing(WindowEvent e) {
				closeSetupDialog();
			}
    		
    	});
    	
		// For a modal dialog setVisible(true) blocks until the dialog is hidden, so the
		// constructor, and therefore the first getInstance call, returns only then.
		frame.setVisible(true);

	}
	
	
	
	/**
	 * Shared by the window close handler, the quit button and the showIt timer; each passes true
	 * to quit.
	 */
	private void closeSetupDialog()
	{
		SampleDecksMainPanel.getInstance().quit(true);
	}
	
	/**
	 * CompoundPainter paints its array in order. The matte dialog color goes first, then white
	 * pinstripes at 17% alpha spaced 5 px apart, then the gloss on top.
	 */
	private Painter createPainters() {
        GlossPainter gp1 = new GlossPainter();
        gp1.setAntialiasing(true);
        
        PinstripePainter pp = new PinstripePainter();
	    pp.setPaint(new Color(1f, 1f, 1f, 0.17f));
	    pp.setSpacing(5.0);


	    MattePainter mp = new MattePainter(SkinManager.c_demoDialogBG);

        CompoundPainter cp = new CompoundPainter(new Painter[]{mp, pp, gp1});
        cp.setAntialiasing(true);
        
        return cp;
	}

	
	@Override
	protected void setupUI(){
		// Rows are a 50 px header, a 20 px gap, the demo image, a 20 px gap, the FILL button row,
		// a 20 px gap and a 30 px footer, with 5 px between rows.
		double[][] mainLayout =
		{
        {10, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL, 10}, // Columns
        {50, 20, TableLayout.PREFERRED, 20, TableLayout.FILL, 20, 30} // Rows
        };
        TableLayout tl = new TableLayout(mainLayout);
        tl.setVGap(5);
        setLayout(tl);
        setOpaque(true);
        setBackground(SkinManager.c_demoDialogBG);
        
        // Header
        header = new JXPanel();
        // createHeader configures the header field directly, so the field must be set first;
        // footer follows the same order.
        createHeader();
        // Columns 0 to 4 make the header span the full width, margins included.
        add(header, "0,0,4,0");    // column,row,column+colspan,row+rowspan
        
        add(new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/i18n/demo60_"+locale+".png"))), "2,2");
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.add(createDemoQuitButton());
		buttonPanel.add(createBuyButton());
		buttonPanel.add(createDemoActivateButton());
		// The buttons sit in the centered column of the FILL row, in the order quit, purchase,
		// register.
		add(buttonPanel, "2,4,2,4");  
		
        footer = new JXPanel();
        createFooter();
        add(footer, "0,6,4,6");
		
		// pack resizes the dialog to the layout's preferred size, replacing the 472x404 set in the
		// constructor.
		frame.pack();
	}
	
	
	
	  /**
     * Header panel with logo and demo version label
     */
    public void createHeader()
    {
    	// The logo sits in column 1 and the version image in column 3, and the FILL column between
    	// them pushes them to opposite sides.
    	double[][] mainLayout =
		{
        {10, TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, 10}, // Columns
        {TableLayout.FILL} // Rows
        };
        TableLayout tl = new TableLayout(mainLayout);
        header.setLayout(tl);
        
        header.setBackgroundPainter(createPainters());
        
        final AntialiasedLabel label = new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/pics/main/sd_logo.png")));
        label.setToolTipText(sf.createMessageNew("general/message[@id='visit']")+" www.product.example");
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        label.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseClicked(MouseEvent e) {
				SampleDecksMainPanel.getInstance();
				SampleDecksMainPanel.gotoWebsite();
			}
        	
        });
        header.add(label, "1,0");

        // The file name takes the language straight from the preferences, not the normalized
        // locale field, so any language code ends up in it.
        AntialiasedLabel ver = new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/i18n/demoversion_"+ SystemPreferences.getInstance().getLocale().getLanguage() +".png")));
        ver.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Reacts on press, so activation opens without waiting for the release.
        ver.addMouseListener(new MouseAdapter(){

			@Override
			public void mousePressed(MouseEvent e) {
				activateSampleDecks();
			}
        	
        });
        header.add(ver, "3,0");
        
    }
    
    
    private void activateSampleDecks(){
		// The activation dialog is a shared instance parented to the top frame, and each call
		// makes it visible again.
		ActivationDialogSD2 w = ActivationDialogSD2.getInstance(Swing_HC.getTopFrame());
        w.setVisible(true);
    }
    
	
	private UMJButton createDemoQuitButton() {
		final UMJButton c_quit = new UMJButton();
		c_quit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		c_quit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				closeSetupDialog();

			}
		});
		

		UMButtonUI butgreen = new UMButtonUI();
		// The normal and pressed images are the same file, so pressing changes nothing visually.
		butgreen.setIconUrl(getClass().getResource("/res/i18n/b_quit_"+locale+".png"));
		butgreen.setPressedUrl(getClass().getResource("/res/i18n/b_quit_"+locale+".png"));
		c_quit.setUI(butgreen);
		
		// With the content area unfilled only the image paints; the other two buttons do the same.
		c_quit.setContentAreaFilled(false);

		return c_quit;
	}
	
	
	private UMJButton createDemoActivateButton() {
		final UMJButton c_tryActivate = new UMJButton();
		c_tryActivate.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		c_tryActivate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				activateSampleDecks();

			}
		});
		

		UMButtonUI butgreen = new UMButtonUI();
		butgreen.setIconUrl(getClass().getResource("/res/i18n/b_register_"+locale+".png"));
		butgreen.setPressedUrl(getClass().getResource("/res/i18n/b_register_"+locale+".png"));
		c_tryActivate.setUI(butgreen);

		
		c_tryActivate.setContentAreaFilled(false);

		return c_tryActivate;
	}
	

	
	
	private JButton createBuyButton() {
		final UMJButton c_buy = new UMJButton();
		c_buy.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		c_buy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// Purchase is handled by a static method on the main panel.
				SampleDecksMainPanel.purchaseLicence();

			}
		});

		UMButtonUI butgreen = new UMButtonUI();
		butgreen.setIconUrl(getClass().getResource("/res/i18n/b_purchase_"+locale+".png"));
		butgreen.setPressedUrl(getClass().getResource("/res/i18n/b_purchase_"+locale+".png"));
		c_buy.setUI(butgreen);
		
		c_buy.setContentAreaFilled(false);

		return c_buy;
	}



	/**
	 * Resizes, revalidates and recenters on parent; with a null parent, setLocationRelativeTo
	 * centers on the screen.
	 */
	public void setDialogSize(int width, int height){
		frame.setSize(width, height);
		frame.validate();
		frame.setLocationRelativeTo(parent);
	}
	
	/**
	 * For test purpose only
	 */
	public static void main(String[] args){
		// The German locale is set before getInstance so the constructor picks the _de images.
		SystemPreferences.getInstance().g_setLocale(Locale.GERMAN);
		// The modal constructor blocks, so showIt runs only after the dialog has first been
		// hidden.
		Demo60MDialog_old.getInstance(null).showIt(true);
		JFrame frame = new JFrame("Frame");
		frame.setVisible(true);
	}


	public void showIt(boolean start){
		if (start){
			if (closeTimer == null){
				closeTimer = new javax.swing.Timer(0, new ActionListener(){

					public void actionPerformed(ActionEvent e) {
						closeSetupDialog();
						
					}
					
				});
				// With repeats off, only the initial delay matters; the delay of 0 is never used.
				closeTimer.setRepeats(false);
				// 1000*30 = 30,000 ms, so the timer fires once, 30 seconds after start.
				closeTimer.setInitialDelay(1000*30);
			}
			// restart begins the 30-second countdown again on each showIt(true) call.
			closeTimer.restart();
		}
		
		// showIt(false) only hides the dialog; a countdown already running keeps going.
		frame.setVisible(start);
	}
	


}
