package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SampleDecksAppMeta;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.TextPainter;

/**
 * Splash panel shown while the application starts up.
 */
public class SplashScreen extends JXPanel {

	private static final Logger log = Logger.getLogger(SplashScreen.class.getName());

	JFrame frame;
	private ImagePainter backgroundPainter;
	private BufferedImage splashImage;

	private TextPainter versionPainter;
	private TextPainter messagePainter;
	private TextPainter audioEnginePainter;
	private TextPainter registrationPainter;

	JProgressBar progressBar;

	private SystemPreferences prefs;

	private static SplashScreen instance;
	TextPainter statusPainter;

	private TextPainter copyrightPainter;
        boolean closeOnClick = false;


	/**
	 * The constructor is private, so the instance comes only from getInstance. The fixed 471x374
	 * frame size is what the absolute offsets used below assume.
	 */
	private SplashScreen() {
		frame = new JFrame("SampleDecks");
		frame.setUndecorated(true);
		frame.setSize(471, 374);
		frame.add(this);
		frame.setLocationRelativeTo(null);
		
		prefs = SystemPreferences.getInstance();

		SplashScreen splash = this;

		splash.setLayout(new MigLayout("ins 0, gap 0", "[grow]", "[grow]"));
		splash.setSize(splash.frame.getSize());

		splash.backgroundPainter = new ImagePainter();

		try {
			// A read failure is only logged, which leaves splashImage null and the background
			// unpainted. The MediaTracker wait blocks until the image is loaded.
			splash.splashImage = ImageIO.read(getClass().getResource("/res/pics/splash.png"));

			MediaTracker tracker;
			(tracker = new MediaTracker(splash)).addImage(splash.splashImage, 1);

			try {
				tracker.waitForAll();
			} catch (InterruptedException interruptedEx) {
				log.log(Level.WARNING, "", interruptedEx);
			}
		} catch (IOException ioEx) {
			log.log(Level.WARNING, "", ioEx);
		}

		splash.progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		splash.progressBar.setIndeterminate(true);
		splash.progressBar.setBackground(new Color(0x222222));
		splash.progressBar.setForeground(new Color(0xFEDD00));
		splash.progressBar.setBorderPainted(false);
		// The bar is pinned at 374x5 pixels and absolute position (50, 205), just below the status
		// text drawn at y=180.
		splash.add(splash.progressBar, "w 374!, h 5!, align left, pos 50 205,cell 0 0");

		splash.backgroundPainter.setHorizontalRepeat(true);
		splash.backgroundPainter.setVerticalRepeat(true);
		splash.backgroundPainter.setImage(splash.splashImage);
		splash.backgroundPainter.setStyle(AbstractAreaPainter.Style.FILLED);
		splash.backgroundPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
		splash.backgroundPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);

		splash.setBackgroundPainter(splash.backgroundPainter);

		// painting version number

		String versionString;
		SampleDecksAppMeta appMeta;
		// Test builds add the build type after the build id; other builds show only name, version
		// and build id.
		if ((appMeta = SampleDecksAppMeta.getInstance()).testVersion) {
			SampleDecksAppMeta meta = SampleDecksAppMeta.getInstance();
			versionString = String.format("%s %s (%s) %s",
					meta.appName,
					meta.version,
					meta.buildId,
					meta.buildType);
		} else {
			SampleDecksAppMeta meta = SampleDecksAppMeta.getInstance();
			versionString = String.format("%s %s (%s)",
					meta.appName,
					meta.version,
					meta.buildId);
		}

		splash.versionPainter = new TextPainter("Version: " + versionString);
		splash.versionPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.versionPainter.setFont(new Font("Arial", Font.PLAIN, 12));
		splash.versionPainter.setFillPaint(Color.white);

		splash.audioEnginePainter = new TextPainter("AudioEngine: " + NativePlayer.getVersion());
		splash.audioEnginePainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.audioEnginePainter.setFont(new Font("Arial", Font.PLAIN, 12));
		splash.audioEnginePainter.setFillPaint(Color.white);

		splash.messagePainter = new TextPainter("");
		splash.messagePainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.messagePainter.setFont(new Font("Arial", Font.PLAIN, 12));
		splash.messagePainter.setFillPaint(Color.white);
		// Caching is turned off for the message painter alone; the other painters keep their
		// defaults.
		splash.messagePainter.setCacheable(false);

		splash.registrationPainter = new TextPainter("");
		splash.registrationPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.registrationPainter.setFont(new Font("Arial", Font.PLAIN, 12));
		splash.registrationPainter.setFillPaint(Color.white);
		splash.registrationPainter.setAntialiasing(true);

		splash.statusPainter = new TextPainter("");
		splash.statusPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.statusPainter.setFont(new Font("Arial", Font.PLAIN, 12));
		splash.statusPainter.setFillPaint(new Color(0xFEDD00));
		splash.statusPainter.setAntialiasing(true);

		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The end year comes from the system clock when the splash is first built.
		splash.copyrightPainter = new TextPainter("\u00a9 2008-" + year + " EXAMPLE AUDIO LTD");
		splash.copyrightPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		splash.copyrightPainter.setFont(new Font("Arial", Font.PLAIN, 10));
		splash.copyrightPainter.setFillPaint(Color.LIGHT_GRAY);
		splash.copyrightPainter.setAntialiasing(true);

        // The listener is always installed, but a press closes the splash only while closeOnClick
        // is true.
        addMouseListener(new MouseAdapter() {

            @Override
            public final void mousePressed(MouseEvent event) {
                if (closeOnClick) close();
            }
        });

	}

	/**
	 * This is lazy and unsynchronised: the first call builds the frame and the panel, and later
	 * calls return the same object, even after close.
	 */
	public static SplashScreen getInstance() {
		if (instance == null) {
			instance = new SplashScreen();
		}
		
		return instance;
	}
	
	/**
	 * Showing or hiding the panel shows or hides its whole frame.
	 */
	@Override
	public void setVisible(boolean visible) {
		frame.setVisible(visible);
	}

	/**
	 * In demo mode the message switches to the unregistered text, the order-number line is
	 * cleared, and the background is replaced by the demo image. Otherwise the translated
	 * templates are filled with the stored user name and purchase id. Only the demo branch changes
	 * the image.
	 */
	public final void updateRegistrationText(boolean demoversion) {
		if (demoversion) {
			messagePainter.setText(Translator.getInstance().lookupText("registration/splash/message[@id='registered_to_unregistered']", true));
			registrationPainter.setText("");
                        try {
                            splashImage = ImageIO.read(getClass().getResource("/res/pics/splash_demo.png"));
                            backgroundPainter.setImage(splashImage);
                        } catch (IOException ex) {
                            log.log(Level.WARNING, "", ex);
                        }
		} else {
			messagePainter.setText(String.format(Translator.getInstance().lookupText("registration/splash/message[@id='registered_to']", true), prefs.getUserName()));
			registrationPainter.setText(String.format(Translator.getInstance().lookupText("registration/splash/message[@id='order_number']", true), prefs.getPurchaseID()));
		}

		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// clone the Graphics object so we may dispose the clone
		// rather than the original.
		Graphics2D g2d = (Graphics2D)g.create();
		try {
			super.paintComponent(g2d);

			g2d.translate(50, 240);
			versionPainter.paint(g2d, null, 400, 30);
			g2d.translate(-50, -240);


			g2d.translate(50, 260);
			audioEnginePainter.paint(g2d, null, 400, 30);
			g2d.translate(-50, -260);

			g2d.translate(50, 280);
			messagePainter.paint(g2d, null, 400, 30);
			g2d.translate(-50, -280);


			g2d.translate(50, 300);
			registrationPainter.paint(g2d, null, 400, 30);
			g2d.translate(-50, -300);

			g2d.translate(10, 340);
			copyrightPainter.paint(g2d, null, 200, 30);
			g2d.translate(-10, -340);

			g2d.translate(50, 180);
			statusPainter.paint(g2d, null, 400, 30);
			g2d.translate(-50, -180);
		} finally {
			g2d.dispose();
		}
	}

	/**
	 * Progress is only logged, since the bar is indeterminate. paintImmediately redraws the panel
	 * at once instead of queueing a repaint.
	 */
	public final void showStartupMessage(int progress, String message) {
		log.info("Starting up (" + progress + "%): " + message);
		statusPainter.setText(message);
		paintImmediately(getBounds());
	}

	/**
	 * Hide this splash screen.
	 */
	public final void close() {
            SplashScreen splash = this;
            
            // The singleton field is not cleared, so getInstance after close returns this panel
            // with its disposed frame.
            frame.dispose();
	}
}
