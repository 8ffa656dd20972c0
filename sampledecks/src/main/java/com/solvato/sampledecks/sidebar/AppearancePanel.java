/*
 * Holds the appearance settings of sample slots: font, text color, background color and pressed
 * background color. The constructor builds the widgets and then wires the listeners. Changing a
 * color swatch's background, choosing a font, or ticking the automatic checkbox writes the new
 * value straight to every slot currently selected in the main panel and to that slot's player
 * button, if one exists. updateSlotInfos loads the swatches and the font label from the selection,
 * and applySettings copies the three swatch colors into a given list of slots.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudLabelUI;
import com.l2fprod.common.swing.JFontChooser;
import com.solvato.main.view.swingcomponents.ColorConfigLabel;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

public class AppearancePanel extends SampleDecksConfigPanel_AC {

	/**
	 * Color swatches. Each swatch's background property is the value it edits, so this swatch's
	 * background is the slots' text color, not a background.
	 */
	private ColorConfigLabel			c_fgColor;
	private ColorConfigLabel			c_bgColor;
	private ColorConfigLabel			c_bgPressedColor;

	private ArrayList<SampleBankSlot>	selectedSlots;
	private UMJButton					b_chooseFont;
	private AntialiasedLabel					l_slotfont;
	/**
	 * Localized label text, shown on the font label when no font can be found for a slot.
	 */
	private String						slotfontDefaultText;
	private SwingFactory_HC				sf			= SwingFactory_HC.getInstance();
	/**
	 * When ticked, the pressed color follows the background color as its brighter variant.
	 */
	private UMJCheckBox					cb_bgPressedColorAutomatic;

	public AppearancePanel() {
		// setupUI must run before addListener, because the listeners are attached to fields that
		// setupUI creates; the other order would throw a NullPointerException.
		super();
		setupUI();
		addListener();
	}

	/**
	 * Registers one listener per swatch and one on the font button. Each swatch listener reacts
	 * only to the background property and reads the color back from the swatch itself.
	 */
	private void addListener() {
		//Listener for panels background color (= slots foreground aka Font color) changes
		c_fgColor.addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("background")) {
					for (SampleBankSlot slot : SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots()) {
						Color fgColor = c_fgColor.getBackground();
						slot.setForegroundColor(fgColor);
						// The slot model is updated even when no button exists for its slot
						// number; only the button update is skipped.
						SamplePlayerSlotButton spButton = SampleDecksMainPanel.getInstance().getMainPanel()
								.getSamplePlayerSlotButton(slot.getSlotNr());
						if (spButton != null) {
							spButton.setForeground(fgColor);
						}
					}
				}
			}
		});

		//Listener for panels background color changes
		c_bgColor.addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("background")) {
					for (SampleBankSlot slot : SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots()) {
						Color bgColor = c_bgColor.getBackground();

						slot.setBackgroundColor(bgColor);
						SamplePlayerSlotButton spButton = SampleDecksMainPanel.getInstance().getMainPanel()
								.getSamplePlayerSlotButton(slot.getSlotNr());
						if (spButton != null) {
							spButton.setBackground(bgColor);
							// set automatically also color for pressed status
							if (cb_bgPressedColorAutomatic.isSelected()) {
								c_bgPressedColor.setColor(bgColor.brighter());
							}
						}
					}
				}
			}
		});

		//Listener for panels background color for pressed state changes
		c_bgPressedColor.addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals("background")) {
					for (SampleBankSlot slot : SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots()) {
						Color bgColorPressed = c_bgPressedColor.getBackground();

						slot.setBackgroundPressedColor(bgColorPressed);
						SamplePlayerSlotButton spButton = SampleDecksMainPanel.getInstance().getMainPanel()
								.getSamplePlayerSlotButton(slot.getSlotNr());
						if (spButton != null) {
							spButton.setBackgroundPressed(bgColorPressed);
						}
					}
				}
			}
		});
		// Listener for Font change action
		b_chooseFont.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent theEvent) {
				changeSlotButtonFont();
			}
		});

	}

	/**
	 * Applies the font chosen in the font chooser dialog to the selected slot buttons.
	 */
	private void changeSlotButtonFont() {

		// Returns at once when nothing is selected, so the chooser never opens without a target.
		ArrayList<SampleBankSlot> selectedSampleBankSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
		if (selectedSampleBankSlots == null || selectedSampleBankSlots.size() <= 0) {
			return;
		}
		// use Font of slot 0 as default font to open in JFontChooser
		SamplePlayerSlotButton firstSlot = null;
		// The chooser starts on the first selected slot's own font. It falls back to the bank
		// manager's default font when that slot, its button or its font is missing.
		if (selectedSampleBankSlots.get(0) != null) {
			int slotNr = selectedSampleBankSlots.get(0).getSlotNr();
			firstSlot = SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons().get(slotNr);
		}
		Font defaultFont = SampleBankManager.getInstance().getDefaultFont();
		if (firstSlot != null && firstSlot.getSampleBankSlot() != null && firstSlot.getSampleBankSlot().getFont() != null) {
			defaultFont = firstSlot.getSampleBankSlot().getFont();
		}

		// open it...
		String messageString = SwingFactory_HC.getInstance().createMessageNew(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_fontchooser_title']/text");
		Font chosenFont = JFontChooser.showDialog(Swing_HC.getTopFrame(), messageString, defaultFont);

		// A null result from the chooser changes nothing.
		if (chosenFont != null) {

			// apply it on all selected SPSButtons
			for (SampleBankSlot slot : selectedSampleBankSlots) {
				// Assumes every selected slot number has a button in getSlotButtons.
				SamplePlayerSlotButton spsButton = SampleDecksMainPanel.getInstance().getMainPanel()
						.getSlotButtons().get(slot.getSlotNr());
				spsButton.setFont(chosenFont);
				slot.setFont(chosenFont);

				// update gui
				l_slotfont.setText(getFontCharacteristics(chosenFont, slot));
			}
		}
	}

	/**
	 * Lays out a font section above a color section. On macOS the titled borders use the skin's
	 * dialog foreground and the labels use HUD label UIs. Elsewhere the borders are light gray.
	 */
	private void setupUI() {
		setLayout(new MigLayout("", "[fill,grow]", "[]"));
		setOpaque(false);

		JXPanel colorPanel = new JXPanel();
		colorPanel.setOpaque(false);
		if (!HC_OS.isMacOSX()) {
			// set border for slot_config_dialog
			colorPanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew(
					"dialog[@id='slot_configuration']/appearance/message[@id='colors']"), colorPanel, Color.lightGray));
		} else {
			colorPanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew(
					"dialog[@id='slot_configuration']/appearance/message[@id='colors']"), colorPanel,
					SkinManager.slotConfigDialogBoxForeground));
		}

		JXPanel fontPanel = new JXPanel();
		fontPanel.setForeground(Color.lightGray);
		fontPanel.setOpaque(false);
		// Font Panel Border
		if (!HC_OS.isMacOSX()) {
			fontPanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew(
					"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text"), fontPanel, Color.lightGray));
		} else {
			fontPanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew(
					"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text"), fontPanel,
					SkinManager.slotConfigDialogBoxForeground));
		}
		// Kept in a field so that getFontCharacteristics can fall back to it.
		slotfontDefaultText = SwingFactory_HC.getInstance().createMessageNew(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text");
		l_slotfont = new AntialiasedLabel(slotfontDefaultText);
		l_slotfont.setForeground(Color.lightGray);
		l_slotfont.setHorizontalAlignment(SwingConstants.CENTER);

		b_chooseFont = new UMJButton() {

			// Overriding updateUI keeps the HUD look even when the look and feel is refreshed.
			@Override
			public void updateUI() {
				setUI(new HudButtonUI());
			}

		};
		sf.updateJButtonNew(b_chooseFont,
				"dialog[@id='slot_configuration']/appearance/jbutton[@id='slotbutton_choose_font']");

		fontPanel.setLayout(new MigLayout("insets 0 ", "[pref][grow]", "[]"));

		fontPanel.add(l_slotfont, "wmin 0");
		fontPanel.add(b_chooseFont, "align right , w pref!");
		AntialiasedLabel fgLabel = createLabel(SwingFactory_HC.getInstance().createMessageNew(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='foreground']/text"));
		fgLabel.setForeground(Color.lightGray);
		c_fgColor = new ColorConfigLabel();
		if (HC_OS.isMacOSX()) {
			fgLabel.setUI(new HudLabelUI());
		}

		AntialiasedLabel bgLabel = createLabel(SwingFactory_HC.getInstance().createMessageNew(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='background_color']/text"));
		bgLabel.setForeground(Color.lightGray);
		if (HC_OS.isMacOSX()) {
			bgLabel.setUI(new HudLabelUI());
		}
		c_bgColor = new ColorConfigLabel();

		AntialiasedLabel bgPressedLabel = createLabel(SwingFactory_HC.getInstance().createMessageNew(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='background_pressed_color']/text"));
		bgPressedLabel.setForeground(Color.lightGray);
		if (HC_OS.isMacOSX()) {
			bgPressedLabel.setUI(new HudLabelUI());
		}
		c_bgPressedColor = new ColorConfigLabel();

		cb_bgPressedColorAutomatic = new UMJCheckBox("automatic") {

			@Override
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}

		};
		// Starts ticked, so background edits update the pressed color unless the user unticks the
		// box.
		cb_bgPressedColorAutomatic.setSelected(true);
		sf.updateJCheckBoxNew(cb_bgPressedColorAutomatic,
				"dialog[@id='slot_configuration']/appearance/jcheckbox[@id='automatic']");
		cb_bgPressedColorAutomatic.setTextWrapped(cb_bgPressedColorAutomatic.getText());
		cb_bgPressedColorAutomatic.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Only ticking reacts; unticking keeps whatever pressed color is set. On ticking,
				// each selected slot that has a button gets the brighter form of the current
				// background swatch.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// zuweisen der Werte
					for (SampleBankSlot slot : SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots()) {
						if (c_bgColor != null && c_bgPressedColor != null) {
							Color col = c_bgColor.getBackground();
							SamplePlayerSlotButton spsButton = SampleDecksMainPanel.getInstance().getMainPanel()
									.getSamplePlayerSlotButton(slot.getSlotNr());
							if (spsButton != null) {
								col = col.brighter();
								c_bgPressedColor.setColor(col);
								slot.setBackgroundPressedColor(col);
								spsButton.setBackgroundPressed(col);
							}
						}
					}

				}
			}
		});

		// Set Default Background Color
		JXHyperlink bgDefaultColorHL = new JXHyperlink(new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				// Resets the background swatch to a fixed color.
				c_bgColor.setColor(ColorUtils.parseColor("0x777777"));
			}
		});
		bgDefaultColorHL.setText("(default)");
		bgDefaultColorHL.setUnclickedColor(new Color(0xcccccc));
		bgDefaultColorHL.setFont(bgDefaultColorHL.getFont().deriveFont(10f));
		// Set Default Background Pressed Color
		JXHyperlink bgpDefaultColorHL = new JXHyperlink(new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				// Resets the pressed-color swatch to a fixed color.
				c_bgPressedColor.setColor(ColorUtils.parseColor("0xffc800"));
			}
		});
		bgpDefaultColorHL.setText("(default)");
		bgpDefaultColorHL.setUnclickedColor(new Color(0xcccccc));
		bgpDefaultColorHL.setFont(bgpDefaultColorHL.getFont().deriveFont(10f));

		// Three columns: a growing label, a 40-pixel swatch and a reset link. The foreground row
		// has no reset link, so its third cell stays empty, and the checkbox spans all three
		// columns.
		colorPanel.setLayout(new MigLayout(" insets 0,fill", "[grow][pref!][pref!]", "[]"));
		colorPanel.add(fgLabel, "grow, wmin 0");
		colorPanel.add(c_fgColor, "grow,width 40!");
		colorPanel.add(bgLabel, "newline, grow, wmin 0");
		colorPanel.add(c_bgColor, "grow, width 40!");

		colorPanel.add(bgDefaultColorHL, "");
		colorPanel.add(bgPressedLabel, "newline, grow, wmin 0");
		colorPanel.add(c_bgPressedColor, "grow, width 40!");
		colorPanel.add(bgpDefaultColorHL, "");
		colorPanel.add(cb_bgPressedColorAutomatic, "newline , spanx 3 , wmin 0");

		add(fontPanel, "grow");
		add(colorPanel, "grow , newline");
	}

	/**
	 * Updates the given SampleBankSlots with the selected values of this
	 * Configuration Panel.
	 * 
	 * @param slots
	 *        The slots to save the new settings to
	 */
	@Override
	public void applySettings(ArrayList<SampleBankSlot> slots) {
		// A null list is ignored. Only the three colors are written here; fonts are applied at
		// once by changeSlotButtonFont instead.
		if (slots == null) {
			return;
		}
		for (SampleBankSlot slot : slots) {
			slot.setBackgroundColor(c_bgColor.getBackground());
			slot.setBackgroundPressedColor(c_bgPressedColor.getBackground());
			slot.setForegroundColor(c_fgColor.getBackground());
		}
	}

	@Override
	public void enablePanelElements(boolean summaryColumnsAndRows) {
	}

	@Override
	public void updateSlotInfos() {
		//Update Configpanel infos about first selected slot
		ArrayList<SampleBankSlot>	slots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
		// With an empty selection both the swatches and the font label keep their old values.
		if (slots.size() < 1) {
			return;
		}
		SampleBankSlot slot = slots.get(0);
		// The swatches are loaded only for a single selection. With several slots selected they
		// keep their previous colors, while the font label below still shows the first slot's
		// font.
		if (slot != null && slots.size() == 1) {
			Color pressedColor = slot.getBackgroundPressedColor();
			c_fgColor.setBackground(slot.getForegroundColor());
			c_bgColor.setBackground(slot.getBackgroundColor());
			c_bgPressedColor.setBackground(pressedColor);
		}
		l_slotfont.setText(getFontCharacteristics(slot.getFont(), slot)); // UMTODO set fontCharacteristics for each slot?

	}

	/**
	 * Creates a label with the given text.
	 * 
	 * @param txt
	 * @return AntialiasedLabel
	 */
	private AntialiasedLabel createLabel(String txt) {
		return new AntialiasedLabel(txt);
	}

	/**
	 * Builds the font label text as name and size, for example "Dialog,12" for a 12-point Dialog
	 * font. A null font falls back to the slot button's font, which is also stored on the slot. If
	 * there is no button either, the localized default text is used, or "Font" when that is unset.
	 */
	private String getFontCharacteristics(Font font, SampleBankSlot slot) {

		if (font == null) {
			SamplePlayerSlotButton b = SampleDecksMainPanel.getInstance().getMainPanel()
					.getSamplePlayerSlotButton(slot.getSlotNr());
			Font newFont = b != null ? b.getFont() : null;

			if (newFont != null) {
				slot.setFont(newFont);
				return newFont.getFontName() + "," + newFont.getSize();
			}

			if (slotfontDefaultText == null) {
				slotfontDefaultText = "Font";
			}
			return slotfontDefaultText;
		} else {
			return font.getFontName() + "," + font.getSize();
		}
	}

	public static void main(String[] args) {
		// The skin is initialized before the panel is built, because setupUI reads the skin's
		// dialog foreground on macOS.
		SkinManager.getInstance().init();
		JFrame f = new JFrame();
		f.add(new AppearancePanel());
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setLocation(650, 300);
		f.pack();
		f.setVisible(true);

	}

}
