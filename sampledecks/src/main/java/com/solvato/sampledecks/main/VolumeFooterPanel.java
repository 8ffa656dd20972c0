/*
 * Builds the application's footer bar: a recording timer, register and purchase buttons shown in
 * demo mode, a message text, and a volume slider flanked by two icons, where pressing the left
 * icon toggles mute. The constructor picks macOS or other styling and places everything in an
 * inner content panel laid out by MigLayout. It then restores the stored slider volume and mute
 * flag from SystemPreferences. The mute state lives in muted and savedVolume, which the icon's
 * mouse handler and that final restore step share.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.gui.drag.DraggablePanel;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.sampledecks.ActivationDialog;
import com.solvato.sampledecks.main.recording.RecordTimerPanel;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.ui.SDBlackSegementedButtonUI;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.graphics.GraphicsUtilities;

public class VolumeFooterPanel extends JXPanel {
	MainFrame mainPanel;

	VolumeSlider sampleSlider;
	private UMJButton registerButton;
	private UMJButton purchaseButton;	
	private AntialiasedLabel volumeLabel;
	
	private AntialiasedLabel messageLabel;
	
	AntialiasedLabel volumeDownLabel;
	private AntialiasedLabel volumeUpLabel;

	/**
	 * True while the mute toggle has forced the master volume to 0; the slider keeps its own value
	 * meanwhile.
	 */
	public boolean muted = false;
	/**
	 * Slider value captured at the moment of muting, used on unmute if the slider has since been
	 * moved to 0.
	 */
	int savedVolume;
	
	
	/**
	 * Set on the left icon after each unmute on every platform, replacing whichever icon the
	 * constructor chose for it.
	 */
	static ImageIcon volumeIcon = new ImageIcon(VolumeFooterPanel.class
			.getResource("/res/pics/icon-vol-decrease.png"));

	static ImageIcon muteIcon = new ImageIcon(VolumeFooterPanel.class
			.getResource("/res/pics/icon-vol-mute.png"));
	
	
	
	private Logger logger =
		Logger.getLogger(this.getClass().getName());

	private JPanel buttonPanel;

	private JComponent contentPanel;

	RecordTimerPanel indicatorPanel;
	
	
	public VolumeFooterPanel(MainFrame mainPanel) {
		// Set before anything below reads it, so the button visibility and the choice between the
		// two layouts follow this value.
		Start.demoMode = true;
		
		this.mainPanel = mainPanel;
		
		indicatorPanel = new RecordTimerPanel();
		indicatorPanel.setOpaque(false);

		registerButton = new UMJButton();
		registerButton.addActionListener(new ActionListener() {
			@Override
            public final void actionPerformed(ActionEvent e) {
				ActivationDialog.getInstance(mainPanel).setVisible(true);
			}
		});
		Translator.getInstance().translateButton(registerButton,
			"footerPanel/jbutton[@id='register']");

		purchaseButton = new UMJButton();
		Translator.getInstance().translateButton(purchaseButton,
			"footerPanel/jbutton[@id='purchase']");
		purchaseButton.addActionListener(new ActionListener() {
			@Override
            public final void actionPerformed(ActionEvent e) {
				MainFrame.openPurchaseWebsite();
			}
		});

		buttonPanel = new JPanel(new MigLayout("ins 0,gap 0", "", ""));
		buttonPanel.setOpaque(false);
		buttonPanel.add(registerButton);
		buttonPanel.add(purchaseButton);

		Translator translator = Translator.getInstance();
		volumeLabel =
			new AntialiasedLabel(translator.lookupText(
				"footerPanel/jlabel[@id='volume']/text", true));
		volumeLabel.setForeground(new Color(0xE6E6E6));
		volumeLabel.setFont(volumeLabel.getFont().deriveFont(Font.BOLD, 12f));

		sampleSlider = new VolumeSlider(mainPanel);
		
		// In debug mode two extra buttons start and stop the main frame's sequencer directly.
		if (SystemPreferences.getInstance().isDebugMmode()) {
			/* add some testbuttons */

			final MainFrame mainPanelRef = mainPanel;
			
			JPanel p = new JPanel();
			p.setOpaque(false);
			
			UMJButton b = new UMJButton("start sequencer");
			b.addActionListener(new ActionListener() {
				@Override
                public final void actionPerformed(ActionEvent e) {
					mainPanelRef.sequencer.start();
				}
			});
			p.add(b);
			
			b = new UMJButton("stop sequencer");
			b.addActionListener(new ActionListener() {
				@Override
                public final void actionPerformed(ActionEvent e) {
					mainPanelRef.sequencer.stop();
				}
			});
			p.add(b);
			
			add(p, "cell 2 0");

		}
		

		/* purchase and register buttons are only visible in demo mode */
		registerButton.setVisible(Start.demoMode);
		purchaseButton.setVisible(Start.demoMode);

		
		/* the icon on the left of the slider -- a click toggles muting */
		volumeDownLabel = new AntialiasedLabel();
		((JLabel) volumeDownLabel).addMouseListener(new MouseAdapter() {
			@Override
			public final void mousePressed(MouseEvent e) {
				super.mousePressed(e);

				// Muting only zeroes the master volume and leaves the slider untouched. Example:
				// slider at 40, press gives savedVolume 40 and master 0; press again with the
				// slider still at 40 gives master 40; if the slider was dragged to 0 meanwhile,
				// master goes back to 40 from savedVolume.
				if (!muted) {
					savedVolume = sampleSlider.getValue();
					SampleBankManager.getInstance().setMasterVolume(0);

					((JLabel) volumeDownLabel).setIcon(muteIcon);

					muted = true;
				} else {
					if (sampleSlider.getValue() > 0) {
						SampleBankManager.getInstance().setMasterVolume(sampleSlider
								.getValue());
					} else {
						SampleBankManager.getInstance().setMasterVolume(savedVolume);
					}
					((JLabel) volumeDownLabel).setIcon(volumeIcon);

					muted = false;
				}

				// Stores the new state on every press so the next start can restore it.
				SystemPreferences.getInstance().setMuteAllSamples(muted);
			}
		});

		/* the icon on the right of the slider */
		volumeUpLabel = new AntialiasedLabel();
		
		
		messageLabel = new AntialiasedLabel("");
		messageLabel.setForeground(Color.white);
		
		// On macOS the content panel is a DraggablePanel built with the main frame, and client
		// properties make the two buttons look like one segmented control. Elsewhere a tiled
		// background image and a custom segmented button UI are used.
		if(HC_OS.isMacOSX()) {
			contentPanel = new DraggablePanel(mainPanel); 
			
			contentPanel.setOpaque(true);
			
			volumeLabel.setForeground(AppTheme.panelColor);
			messageLabel.setForeground(AppTheme.panelColor);

			((JLabel) volumeDownLabel).setIcon(new ImageIcon(this.getClass()
					.getResource("/res/pics/icon_decrease_vol_focus.png")));
			((JLabel) volumeUpLabel).setIcon(new ImageIcon(this.getClass()
					.getResource("/res/pics/icon_increase_vol_focus.png")));
			
			registerButton.putClientProperty("JButton.segmentPosition", "first");
			registerButton.putClientProperty("JButton.buttonType", "segmentedTextured");
			
			purchaseButton.putClientProperty("JButton.buttonType", "segmentedTextured");
			purchaseButton.putClientProperty("JButton.segmentPosition", "last");
		} else {
			contentPanel = new JXPanel();
			contentPanel.setOpaque(true);
			contentPanel.setBackground(AppTheme.gridColor);
			
			try {	
			    ImagePainter painter = new ImagePainter(GraphicsUtilities
			    		.loadCompatibleImage(this.getClass()
			    				.getResource("/res/pics/footer-win-bg.png")));
			    // Repeats the footer image across the width only, so it covers any window width
			    // without being tiled vertically.
			    painter.setHorizontalRepeat(true);
			    painter.setVerticalRepeat(false);
			    this.setBackgroundPainter(painter);
			} catch (IOException e) {
				// An unreadable background image is only logged and construction carries on.
				logger.log(Level.WARNING, "", e);
			}
			
			((JLabel) volumeDownLabel).setIcon(new ImageIcon(this.getClass()
					.getResource("/res/pics/icon-vol-decrease.png")));
			((JLabel) volumeUpLabel).setIcon(new ImageIcon(this.getClass()
					.getResource("/res/pics/icon-vol-increase.png")));

			
			registerButton.setUI(new SDBlackSegementedButtonUI(0));
			purchaseButton.setUI(new SDBlackSegementedButtonUI(3));
			
			messageLabel.setForeground(new Color(0xE6E6E6));
			messageLabel.setFont(messageLabel.getFont().deriveFont(Font.BOLD, 12f));
		}
		
		
		if (Start.demoMode) {
			if(HC_OS.isMacOSX()) {
				// Five columns hold the timer, the buttons plus the message, the down icon, the
				// slider and the up icon. The push gaps after the first two columns take the spare
				// width on both sides of the middle column, and 5! keeps a fixed 5-pixel right
				// margin.
				contentPanel.setLayout(new MigLayout("ins 0, flowx", "[]push[]push[][][]5!",
						"[]"));
			} else {
				contentPanel.setLayout(new MigLayout("ins 0, flowx", "[]push[]push[][][]5!",
						"[]"));				
			}
			contentPanel.add(indicatorPanel, "cell 0 0");
			// The register and purchase buttons sit in the middle column, before the message.
			contentPanel.add(buttonPanel, "cell 1 0");
			
			// Shares cell 1 with the button panel and flows after it; wmin 0 lets a long message
			// shrink instead of widening the footer.
			contentPanel.add(messageLabel, "cell 1 0, wmin 0");
			
			contentPanel.add(volumeDownLabel, "cell 2 0");
			contentPanel.add(sampleSlider, "cell 3 0");
			contentPanel.add(volumeUpLabel, "cell 4 0");
		} else {
			if(HC_OS.isMacOSX()) {
				// Without the demo items four columns remain, with a fixed 5-pixel left margin, a
				// 10-pixel right margin and one push gap after the message; only the inset differs
				// between platforms.
				contentPanel.setLayout(new MigLayout("ins 0, flowx, gap 0", "5![]push[][][]10!",
						"[]"));
			} else {
				contentPanel.setLayout(new MigLayout("ins 5, flowx, gap 0", "5![]push[][][]10!",
						"[]"));
			}
			
			contentPanel.add(messageLabel, "cell 0 0, wmin 0");
			
			contentPanel.add(volumeDownLabel, "cell 1 0");
			contentPanel.add(sampleSlider, "cell 2 0");
			contentPanel.add(volumeUpLabel, "cell 3 0");
		}

		if(HC_OS.isMacOSX()) {
			setOpaque(true);
		}
		
		// The outer panel holds just the content panel, which grows to fill its single column.
		setLayout(new MigLayout("ins 0", "[grow]", "[]"));
		add(contentPanel, "grow");

		// the volume and the mute state of the last run come back
		sampleSlider.setValue(SystemPreferences.getInstance().getSamplePlayerVolume());
		// The slider value is restored before this check, so savedVolume picks up the stored
		// volume. The master volume is set to 0 while the slider still shows that value, matching
		// what the mouse handler does when muting.
		if (SystemPreferences.getInstance().isMuteAllSamples()) {
			savedVolume = sampleSlider.getValue();
			SampleBankManager.setMasterVolume(0);
			((JLabel) volumeDownLabel).setIcon(muteIcon);
			muted = true;
		}
		
		// Requests a new layout pass now that all children and the layout managers are in place.
		revalidate();
	}

	public final void setMessage(String txt) {
		messageLabel.setText(txt);
	}
}
