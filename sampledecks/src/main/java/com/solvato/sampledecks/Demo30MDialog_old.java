/*
 * Shows a demo dialog built as a panel placed inside its own modal JDialog. The layout has a
 * glossy header with a logo and a demo-version image, a localized picture, two image buttons
 * (continue demo and purchase) and a footer image. The constructor creates the JDialog before
 * calling initGUI and adding this panel. setupUI, the UMLoadingPanel2 override, depends on that
 * order: it dereferences frame and creates header and footer before createHeader and createFooter
 * fill them. Images are loaded from /res/i18n with the de/en code taken from locale. Showing the
 * modal frame blocks the constructor until the dialog is closed.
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

/**
 * Older demo dialog offering to continue the demo or purchase a licence
 *
 */
public class Demo30MDialog_old extends UMLoadingPanel2 {
	private static Logger logger = Logger.getLogger(Demo30MDialog_old.class.getName());
	private JPanel contentPanel;
	private SwingFactory_HC sf;
	/**
	 * The window that hosts this panel. It is assigned in the constructor and used by setupUI,
	 * closeSetupDialog, continueDemo and setDialogSize, so none of these can run before the
	 * assignment.
	 */
	private JDialog frame;
	private JFrame parent;

	/**
	 * Left unset until setupUI creates them; createHeader and createFooter assume the panels
	 * already exist.
	 */
	private JXPanel header;
	private JXPanel footer;

	/**
	 * "de" or the fallback "en"; it is appended to image resource names such as demo30_en.png.
	 */
	private String locale;

	public static Demo30MDialog_old instance;

	/**
	 * Returns singleton instance of Demo30MDialog
	 *
	 * @param parent
	 * @return instance of Demo30MDialog
	 */
	public static synchronized Demo30MDialog_old getInstance(final JFrame parent) {
		// The first call only returns once the modal dialog has closed. Later calls return the
		// disposed instance without showing it.
		if (Demo30MDialog_old.instance == null) {
			Demo30MDialog_old.instance = new Demo30MDialog_old(parent);
		}
		return Demo30MDialog_old.instance;
	}

	/**
	 * Constructor for Demo30MDialog
	 *
	 * @param parent
	 */
	private Demo30MDialog_old(final JFrame parent) {
		this.parent = parent;
		sf = SwingFactory_HC.getInstance();
		locale = SystemPreferences.getInstance().getLocale().getLanguage();
		if (!locale.equals("de")) {
			locale = "en"; // fallback if not de
		}

		// The dialog is created here, before initGUI, because setupUI calls frame.pack().
		frame = new JDialog(parent);
		frame.setTitle(sf.createMessageNew("demodialogs/jdialog[@id='demo1']/title"));
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setSize(472, 404);
		frame.setResizable(true);
		frame.setModal(true);
		initGUI();
		// This panel becomes the dialog's content only after initGUI has laid it out.
		frame.getContentPane().add(this);

		 frame.setLocationRelativeTo(parent);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				closeSetupDialog();
			}
		});

		// Modal, so this call blocks until the dialog is disposed.
		frame.setVisible(true);
	}

	/**
	 * Called when dialog quits
	 */
	private void closeSetupDialog() {
		// Disposes the hosting JDialog, not this panel, which ends the modal wait.
		frame.dispose();
	}

	/**
	 * Creates the header panel
	 */
	public void createHeader() {
		// table layout for header
		double[][] headerTableLayout = {
				{10, TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, 10}, // columns
				{TableLayout.FILL}}; // rows
		// Two 10-pixel margins around three columns: the logo goes in the left preferred column,
		// the demo image in the right one, and the FILL column between them pushes the two images
		// apart.
		TableLayout headerLayout = new TableLayout(headerTableLayout);

		header.setLayout(headerLayout);
		// Each call to createPainters builds a new compound painter, so the header and the footer
		// do not share one instance.
		header.setBackgroundPainter(createPainters());

		// sampledecks picture
		AntialiasedLabel sampledecksPicture = new AntialiasedLabel(new ImageIcon(this.getClass().getResource("/res/pics/main/sd_logo.png")));
		sampledecksPicture.setToolTipText(sf.createMessageNew("general/message[@id='visit']") + " www.product-site.example");
		sampledecksPicture.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		sampledecksPicture.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				SampleDecksMainPanel.getInstance().gotoWebsite();
			}
		});
		header.add(sampledecksPicture, "1,0");

		// Unlike the other images, this name uses the preference language as it stands rather than
		// the de/en value in locale.
		AntialiasedLabel demo_txt = new AntialiasedLabel(new ImageIcon(this.getClass().getResource(
				"/res/i18n/demoversion_" + SystemPreferences.getInstance().getLocale().getLanguage() + ".png")));

		demo_txt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		demo_txt.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {
				// mousePressed rather than mouseClicked, so the activation dialog opens as soon as
				// the button goes down.
				ActivationDialogSD2.getInstance(Swing_HC.getTopFrame()).setVisible(true);
			}
		});
		header.add(demo_txt, "3,0");
	}

	/**
	 * Creates the footer panel
	 */
	public void createFooter() {
		// table layout for footer
		double[][] footerTableLayout = {
				{10, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.FILL, 10}, // columns
				{TableLayout.FILL}}; // rows
		// The two FILL columns on either side centre the single image in column 2.
		TableLayout footerLayout = new TableLayout(footerTableLayout);

		footer.setLayout(footerLayout);
		footer.setBackgroundPainter(createPainters());

		// "a product of" picture
		AntialiasedLabel product_of_UM = new AntialiasedLabel(new ImageIcon(this.getClass().getResource("/res/pics/main/a_product_of_um.png")));
		product_of_UM.setToolTipText(sf.createMessageNew("general/message[@id='visit']") + " www.vendor-site.example");
		product_of_UM.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		product_of_UM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				SampleDecksMainPanel.getInstance().gotoSolvaToWebsite();
			}
		});
		footer.add(product_of_UM, "2,0");
	}

	/**
	 * Builds the panel content (overrides UMLoadingPanel2)
	 */
	@Override
	protected void setupUI() {
		// Heights in pixels for the footer row and for the spacer rows between sections.
		double DEFAULT_ROW_HEIGHT = 30;
		final double VERTICAL_SEPARATION = 20;

		// Rows: 0 header (50), 1 spacer, 2 demo picture, 3 spacer, 4 buttons taking the remaining
		// height, 5 spacer, 6 footer (30). The FILL columns 1 and 4 centre the two preferred
		// columns 2 and 3.
		final double[][] tableLayout = {
				{
						10, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL, 10 }, // columns
				{
						50, // header
						VERTICAL_SEPARATION, TableLayout.PREFERRED, VERTICAL_SEPARATION, // demo text picture
						TableLayout.FILL, VERTICAL_SEPARATION, // continue demo, purchase
						DEFAULT_ROW_HEIGHT, // footer
				}
		};

		TableLayout tLayout = new TableLayout(tableLayout);
		// Adds 5 pixels between rows on top of the fixed spacer rows.
		tLayout.setVGap(5);
		setLayout(tLayout);
		setOpaque(true);
		setBackground(SkinManager.c_demoDialogBG);

		// The header has to exist before createHeader sets its layout and adds images to it.
		header = new JXPanel();
		createHeader();
		// "0,0,5,0" spans the header across all six columns of row 0; the footer does the same in
		// row 6.
		add(header, "0,0,5,0");

		// Spans columns 2 to 3, so the picture sits above both buttons.
		add(new AntialiasedLabel(new ImageIcon(this.getClass().getResource("/res/i18n/demo30_" + locale + ".png"))), "2,2,3,2");
		add(createDemoContinueButton(), "2,4");
		add(createBuyButton(), "3,4");

		footer = new JXPanel();
		createFooter();
		add(footer, "0,6,5,6");

		// Sizes the hosting dialog to the preferred size of the finished layout.
		frame.pack();
	}

	/**
	 * Creates painters for showing effects on this object
	 *
	 * @return
	 */
	private Painter createPainters() {
		GlossPainter gloss = new GlossPainter();
		gloss.setAntialiasing(true);
		PinstripePainter stripes = new PinstripePainter();

		// White with alpha 0.17, so the stripes only faintly lighten the matte colour below them.
		stripes.setPaint(new Color(1.0f, 1.0f, 1.0f, 0.17f));

		stripes.setSpacing(5.0);
		MattePainter mp = new MattePainter(SkinManager.c_demoDialogBG);

		// Paints in the given order: the matte fill first, then the stripes, then the gloss on
		// top.
		CompoundPainter cp = new CompoundPainter(mp, stripes, gloss);

		cp.setAntialiasing(true);

		return cp;
	}

	/**
	 * Creates the demo continue button and returns the button
	 *
	 * @return button that represents the demo continue button
	 */
	private UMJButton createDemoContinueButton() {
		UMJButton buyAuthButton = new UMJButton();
		buyAuthButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		buyAuthButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				continueDemo();
			}
		});

		UMButtonUI buttonUI = new UMButtonUI();
		// The same image is used for the normal and the pressed state, so the button does not
		// change when pressed.
		buttonUI.setIconUrl(this.getClass().getResource("/res/i18n/b_continue_demo_" + locale + ".png"));
		buttonUI.setPressedUrl(this.getClass().getResource("/res/i18n/b_continue_demo_" + locale + ".png"));
		buyAuthButton.setUI(buttonUI);

		buyAuthButton.setLocation(31, 275);
		buyAuthButton.setContentAreaFilled(false);

		return buyAuthButton;
	}

	/**
	 * Closes the dialog so the demo continues
	 */
	public void continueDemo() {
		// Closes the hosting JDialog, which ends the modal wait in the constructor.
		frame.dispose();
	}

	/**
	 * Creates the buy auth button and returns the button
	 *
	 * @return button that represents the PURCHASE button
	 */
	private JButton createBuyButton() {
		UMJButton buyAuthButton = new UMJButton();
		buyAuthButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		buyAuthButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				SampleDecksMainPanel.getInstance().purchaseLicence();
			}
		});

		UMButtonUI buttonUI = new UMButtonUI();
		// The file name is built from locale, for example b_purchase_de.png for German.
		buttonUI.setIconUrl(this.getClass().getResource("/res/i18n/b_purchase_" + locale + ".png"));
		buttonUI.setPressedUrl(this.getClass().getResource("/res/i18n/b_purchase_" + locale + ".png"));
		buyAuthButton.setUI(buttonUI);
		buyAuthButton.setContentAreaFilled(false);

		return buyAuthButton;
	}

	/**
	 * Sets the dialog dimension
	 *
	 * @param width
	 * @param height
	 */
	public void setDialogSize(final int width, final int height) {
		// Revalidates after resizing and then centres the dialog again over parent; a null parent
		// centres it on the screen.
		frame.setSize(width, height);
		frame.validate();
		frame.setLocationRelativeTo(parent);
	}

	/**
	 * Test main() method
	 *
	 * @param args
	 */
	public static void main(final String[] args) {
		SystemPreferences.getInstance().g_setLocale(Locale.ENGLISH);
		// Calls the constructor directly, so the static instance stays null.
		com.solvato.sampledecks.Demo30MDialog_old pa = new com.solvato.sampledecks.Demo30MDialog_old(null);
	}

}
