/*
 * Builds the footer strip of the sample-decks window: a status label, a volume slider between a
 * mute icon and an increase icon, and, only in demo mode, a register and purchase button pair. The
 * constructor first creates every widget, then lets a platform branch (Mac or Windows) create
 * contentPanel and style those widgets, and only then lays contentPanel out, so the branch must
 * run before any contentPanel use. Clicking the decrease icon toggles muting through
 * SampleBankManager and stores the flag in SystemPreferences. readState and saveState move the
 * slider value to and from SystemPreferences.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.BottomBar;
import com.explodingpixels.macwidgets.BottomBarSize;
import com.explodingpixels.macwidgets.MacWidgetFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.ActivationDialogSD2;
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

public class FooterPanel extends JXPanel
{
	/**
	 * Owner used for purchase, the activation dialog and the debug sequencer buttons.
	 */
	private SampleDecksMainPanel	sampleDecksMainPanel;
	private VolumeSlider				volumeSlider;
	private UMJButton					b_register;
	private UMJButton					b_purchase;
	private AntialiasedLabel					l_volume;
	private AntialiasedLabel					l_status;
	
	private JLabel						l_iconDecreaseVol;
	private JLabel						l_iconincreaseVol;
	
	/**
	 * Current mute toggle state, flipped by each press on the decrease icon and persisted after
	 * every flip.
	 */
	public boolean						muteAllSamples						= false;
	/**
	 * Slider value captured at the moment of muting, used to restore volume if the slider sits at
	 * 0 on unmute.
	 */
	private int							valueVolumeSlider;
	private int							valueVolumeSlider_min;
	
	private static ImageIcon		iconVol_on								= new ImageIcon(FooterPanel.class.getResource("/res/pics/icon-vol-decrease.png"));
	private static ImageIcon		iconVol_off								= new ImageIcon(FooterPanel.class.getResource("/res/pics/icon-vol-mute.png"));
																																										
	private Logger						logger									= Logger.getLogger(this.getClass().getName());
	private JPanel						demoPanel;
	private JComponent				contentPanel;
	
	public FooterPanel(final SampleDecksMainPanel sampleDecksMainPanel)
	{
		super();
		this.sampleDecksMainPanel = sampleDecksMainPanel;
		// demoPanel
		b_register = new UMJButton();
		b_register.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				// show the activation dialog
				ActivationDialogSD2.getInstance(sampleDecksMainPanel).setVisible(true);
			}
		});
		// Register is styled after its listener is attached, purchase before; both come from the
		// same SwingFactory_HC path scheme.
		SwingFactory_HC.getInstance().updateJButtonNew(b_register, "footerPanel/jbutton[@id='register']");
		b_purchase = new UMJButton();
		SwingFactory_HC.getInstance().updateJButtonNew(b_purchase, "footerPanel/jbutton[@id='purchase']");
		b_purchase.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				sampleDecksMainPanel.purchase();
			}
		});
		// Zero insets and gaps keep register and purchase side by side as one segmented control.
		demoPanel = new JPanel(new MigLayout("ins 0,gap 0", "", ""));
		demoPanel.setOpaque(false);
		demoPanel.add(b_register);
		demoPanel.add(b_purchase);
		// end of demoPanel
		l_volume = new AntialiasedLabel(SwingFactory_HC.getInstance().createMessageNew("footerPanel/jlabel[@id='volume']/text"));
		l_volume.setForeground(new Color(15132390));
		l_volume.setFont(l_volume.getFont().deriveFont(Font.BOLD, 12));
		volumeSlider = new VolumeSlider(null);
		if (SystemPreferences.getInstance().isDebugMmode())
			createDebugPanel();
		b_register.setVisible(Start.demoMode);
		b_purchase.setVisible(Start.demoMode);
		l_iconDecreaseVol = new AntialiasedLabel();
		l_iconDecreaseVol.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				super.mousePressed(e);
				muteAllSamples();
			}
		});
		l_iconincreaseVol = new AntialiasedLabel();
		l_status = new AntialiasedLabel("");
		// These styling methods read b_register, b_purchase, l_status, l_volume and both icon
		// labels, so all of them must already exist here.
		if (HC_OS.isMacOSX())
			optimizeGUIForMac();
		else
			optimizeGUIForWin();
		// In demo mode five columns hold the demo buttons, status, decrease icon, slider and
		// increase icon; concatenating 5 makes the column string end in "5!".
		if (Start.demoMode)
		{
			if (HC_OS.isMacOSX())
				contentPanel.setLayout(new MigLayout("ins 0, flowx", "[]push[]push[][][]" + 5 + "!", "[]"));
			else
				contentPanel.setLayout(new MigLayout("ins 5, flowx", "[]push[]push[][][]" + 5 + "!", "[]"));
			contentPanel.add(demoPanel, "cell 0 0");
			// wmin 0 lets the status label shrink below its text width so long messages leave the
			// volume controls in place.
			contentPanel.add(l_status, "cell 1 0, wmin 0");
			contentPanel.add(l_iconDecreaseVol, "cell 2 0");
			contentPanel.add(volumeSlider, "cell 3 0");
			contentPanel.add(l_iconincreaseVol, "cell 4 0");
		}
		else
		{
			if (HC_OS.isMacOSX())
				contentPanel.setLayout(new MigLayout("ins 0, flowx, gap 0", "" + 5 + "![]push[][][]" + (2 * 5) + "!", "[]"));
			else
				contentPanel.setLayout(new MigLayout("ins 5, flowx, gap 0", "" + 5 + "![]push[][][]" + (2 * 5) + "!", "[]"));
			contentPanel.add(l_status, "cell 0 0, wmin 0");
			contentPanel.add(l_iconDecreaseVol, "cell 1 0");
			contentPanel.add(volumeSlider, "cell 2 0");
			contentPanel.add(l_iconincreaseVol, "cell 3 0");
		}
		setLayout(new MigLayout("ins 0", "[grow]", "[]"));
		add(contentPanel, "grow");
		revalidate();
	}
	
	/**
	 * Gives the footer a horizontally tiled background image; if loading it throws IOException the
	 * warning is logged and setup continues without the painter.
	 */
	private void optimizeGUIForWin()
	{
		contentPanel = new JXPanel();
		contentPanel.setOpaque(true);
		contentPanel.setBackground(SkinManager.c_footer);
		try
		{
			ImagePainter bgPainter = new ImagePainter(getClass().getResource("/res/pics/footer-win-bg.png"));
			bgPainter.setHorizontalRepeat(true);
			bgPainter.setVerticalRepeat(false);
			this.setBackgroundPainter(bgPainter);
		}
		catch (IOException e)
		{
			logger.log(Level.WARNING, "", e);
		}
		l_iconDecreaseVol.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon-vol-decrease.png")));
		l_iconincreaseVol.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon-vol-increase.png")));
		b_register.setUI(new SDBlackSegementedButtonUI(0));
		b_purchase.setUI(new SDBlackSegementedButtonUI(3));
		l_status.setForeground(new Color(15132390));
		// The status font is bold 12 derived from l_volume's font, not from l_status's own.
		l_status.setFont(l_volume.getFont().deriveFont(Font.BOLD, 12));
	}
	
	/**
	 * Example: slider at 70, press mutes and saves 70 with master volume 0; if the slider is then
	 * moved to 40, unmuting uses 40, but if it sits at 0, unmuting restores 70.
	 */
	private void muteAllSamples()
	{
		if (!muteAllSamples)
		{
			valueVolumeSlider = volumeSlider.getValue();
			SampleBankManager.setMasterVolume(0);
			l_iconDecreaseVol.setIcon(iconVol_off);
			muteAllSamples = true;
		}
		else
		{
			if (volumeSlider.getValue() > 0)
				SampleBankManager.setMasterVolume(volumeSlider.getValue());
			else
				SampleBankManager.setMasterVolume(valueVolumeSlider);
			l_iconDecreaseVol.setIcon(iconVol_on);
			muteAllSamples = false;
		}
		SystemPreferences.getInstance().setMuteAllSamples(muteAllSamples);
	}
	
	/**
	 * Uses the BottomBar component as contentPanel and marks the two buttons as the first and last
	 * segments of a textured segmented pair.
	 */
	private void optimizeGUIForMac()
	{
		BottomBar bb = new BottomBar(BottomBarSize.LARGE);
		l_iconDecreaseVol.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_decrease_vol_focus.png")));
		l_iconincreaseVol.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_increase_vol_focus.png")));
		b_register.putClientProperty("JButton.segmentPosition", "first");
		b_register.putClientProperty("JButton.buttonType", "segmentedTextured");
		b_purchase.putClientProperty("JButton.buttonType", "segmentedTextured");
		b_purchase.putClientProperty("JButton.segmentPosition", "last");
		MacWidgetFactory.makeEmphasizedLabel(l_status);
		contentPanel = bb.getComponent();
	}
	
	/**
	 * Adds start and stop buttons that forward directly to the owner's sequencer methods.
	 */
	private void createDebugPanel()
	{
		JPanel jpan = new JPanel();
		jpan.setOpaque(false);
		UMJButton b_start = new UMJButton("start sequencer");
		b_start.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				sampleDecksMainPanel.startSequencer();
			}
		});
		jpan.add(b_start);
		UMJButton b_stop = new UMJButton("stop sequencer");
		b_stop.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				sampleDecksMainPanel.stopSequencer();
			}
		});
		jpan.add(b_stop);
		add(jpan, "cell 2 0");
		
	}
	
	/**
	 * Counterpart of saveState; only the slider is set here, and no master volume change is made
	 * by this method itself.
	 */
	public void readState()
	{
		// read the last volume from the preferences
		volumeSlider.setValue(SystemPreferences.getInstance().getSamplePlayerVolume());
	}
	
	public void saveState()
	{
		// save the current volume to the preferences
		SystemPreferences.getInstance().setSamplePlayerVolume(volumeSlider.getValue());
	}
	
	/**
	 * Text lands in the shrinkable status cell, so overly long messages may be clipped rather than
	 * widen the footer.
	 */
	public void setStatusMessage(final String message)
	{
		l_status.setText(message);
	}
	
	public VolumeSlider getVolumeSlider()
	{
		return volumeSlider;
	}
}
