/*
 * Edits the slot or slots selected in the main frame's slot panel through three stacked titled
 * sub-panels: a name field with a use-filename checkbox, a read-only sample-file field with load
 * and record buttons, and a cover preview with browse, clear and use-cover controls. Listeners
 * write straight into SampleSlot fields and push the result to that slot's SampleButton. refresh()
 * copies the selection back into the controls and sets selectedSlot and slotButton, which the
 * single-slot actions need; onEvent calls it for type-3 events on that slot. The use-cover box
 * swaps coverPath to a "<cover>" marker, keeping the old path in cacheKey.
 */
package com.solvato.sampledecks.slotconfig;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.sampledecks.components.SmallRoundButton;
import com.solvato.sampledecks.components.StateAwareCheckBox;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.BasePanel;
import com.solvato.sampledecks.main.EventDispatcher;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.PlayerListener;
import com.solvato.sampledecks.main.RecordingPreferencesDialog;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleButton;
import com.solvato.sampledecks.main.SampleButtonUI;
import com.solvato.sampledecks.main.SampleFileChooser;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SolvaToEvent;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.AbstractPainter;
import org.jdesktop.swingx.painter.ImagePainter;

/**
 * This panel allows the user to specify a name, a sound file and a cover image
 * for a slot.
 */
@SuppressWarnings("serial")
public final class SlotConfigPanel extends BasePanel implements
        PlayerListener {

	private Translator messages = Translator.getInstance();
	/**
	 * Prompt texts are looked up once, when the class is loaded, so they do not follow a later
	 * change of the translator's language.
	 */
	private static String noSampleFileMessage = Translator
			.getInstance().lookupText(
					"dialog[@id='slot_configuration']/general/message[@id='no_sample_file']",
					true);
	private static String noSampleNameMessage = Translator
			.getInstance().lookupText(
					"dialog[@id='slot_configuration']/general/message[@id='no_sample_name']",
					true);
	/**
	 * Besides being a prompt, this text is stored as a slot's coverPath to mean no image, and
	 * applyCoverOverride compares against it.
	 */
	public static String noImageFileMessage = Translator
			.getInstance().lookupText(
					"dialog[@id='slot_configuration']/general/message[@id='no_image_file']",
					true);

	/**
	 * Every text change renames all selected slots through the listener added at the end of the
	 * constructor.
	 */
	ResettableTextField sampleNameField;
	ResettableTextField sampleFileField;
	/**
	 * Package-visible so ClearAllSlotsAction can untick it.
	 */
	StateAwareCheckBox useCoverCheckBox;

	/**
	 * Only ever written as null, by the clear-file action, which then copies it into the selected
	 * slot's filePath.
	 */
	String samplePath;
	/**
	 * Button of selectedSlot, looked up in refresh(); the clear-file action refreshes its UI.
	 */
	SampleButton slotButton;


	/**
	 * Set only by refresh() when exactly one slot is selected; with several selected it keeps the
	 * previous slot, and it stays null until such a refresh.
	 */
	SampleSlot selectedSlot;

	/**
	 * File name shown in the file field, or null when the slot has no file.
	 */
	private String sampleFileName;
	public StateAwareCheckBox useFilenameCheckBox;
	private SmallRoundButton loadButton;

	private JButton imageButton;

	private SmallRoundButton recordButton;
	/**
	 * Label whose background is painted by coverPainter, so the cover image is its only content.
	 */
	private AntialiasedLabel coverPreview;
	private ImagePainter coverPainter;
	private SmallRoundButton clearButton;
	private SmallRoundButton browseButton;

	public SlotConfigPanel() {
		// Registers for player events first; self lets the anonymous listeners below reach this
		// panel's fields.
		EventDispatcher.getInstance().addListener(this);
		final SlotConfigPanel self = this;

		/*
		 * Action to clear the sample file of the selected slot. This is being
		 * invoked when the reset button of the sample file field has been
		 * clicked.
		 */
		AbstractAction clearFileAction = new AbstractAction() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				// Requires selectedSlot from refresh(). The slot's filePath is nulled before
				// loadSlot so the slot is reloaded without a file, then the name and cover are
				// cleared too.
				self.samplePath = null;
				self.sampleFileField.setText(null);
				self.selectedSlot.filePath = self.samplePath;
				self.resetFields();
				clearCoverImage(self.selectedSlot);

				SampleBankManager.getInstance().loadSlot(self.selectedSlot,
						true);
				// Only a SampleButtonUI offers refresh(); other button UIs are left as they are.
				if (self.slotButton != null
						&& self.slotButton.getUI() instanceof SampleButtonUI) {
					SampleButtonUI ui = (SampleButtonUI) self.slotButton
							.getUI();
					ui.refresh();
				}
			}
		};

		/*
		 * This Action is being invoked when the reset button of the sample name
		 * field has been clicked.
		 */
		AbstractAction resetNameAction = new AbstractAction() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				// Clears the name field and unticks use-filename, the same reset the clear-file
				// action performs.
				self.resetFields();
			}
		};

		/* Clears the cover images of the selected slots. */
		AbstractAction clearAllAction = new ClearAllSlotsAction(self);

		// ------------ Sample Name Field and it's Label -------------
		sampleNameField = new ResettableTextField();
		sampleNameField.setShowResetButton(true);
		// Shown while the name field is empty.
		sampleNameField.setPrompt(noSampleNameMessage);
		sampleNameField.setResetAction(resetNameAction);
		sampleNameField.setEditable(true);
		// Thirteen columns set the field's preferred width; the layout may still grow it.
		sampleNameField.setColumns(13);

		/*
		 * A checkbox that indicates whether the current sample file name should
		 * be used for the sample name instead
		 */
		useFilenameCheckBox = new StateAwareCheckBox();
		messages.translateCheckBox(self.useFilenameCheckBox,
				"dialog[@id='slot_configuration']/general/jcheckbox[@id='use_filename']");
		self.useFilenameCheckBox.addItemListener(new ItemListener() {
			@Override
			public final void itemStateChanged(ItemEvent e) {
				// Ignores changes until refresh() has chosen a slot.
				if (self.selectedSlot == null) {
					return;
				}
				boolean useFilenameAsSampleName = e.getStateChange() == ItemEvent.SELECTED;
				// The box state is stored in showCover, the same field refresh() reads back to
				// tick this box.
				self.selectedSlot.showCover = useFilenameAsSampleName;

				if (useFilenameAsSampleName && self.selectedSlot != null) {
					/*
					 * Set the sample name of the selected slot to the filename
					 * without the suffix
					 */
					String name = self.defaultSampleName();
					// Fills the name field with defaultSampleName() of the selected slot only when
					// the box becomes ticked; unticking leaves the name as it is.
					self.sampleNameField.setText(name);
				}
			}
		});

		// -------------- Upper panel -----------------------------
		JXPanel namePanel = new JXPanel(new MigLayout("ins 0 ", // Layout
																// Constraints
				"[fill,grow][grow 0]", // Column constraints
				"[]")); // Row constraints
		namePanel.setOpaque(false);

		// Border colour is light grey except on macOS, where the theme's accent blue is used; the
		// file and image panels repeat this split.
		if (!HC_OS.isMacOSX()) {
			namePanel
					.setBorder(UMBorderFactory
							.createTitledBorder(
									Translator
											.getInstance()
											.lookupText(
													"dialog[@id='slot_configuration']/general/message[@id='slot_name']",
													true), namePanel,
									Color.lightGray));
		} else {
			namePanel
					.setBorder(UMBorderFactory
							.createTitledBorder(
									Translator
											.getInstance()
											.lookupText(
													"dialog[@id='slot_configuration']/general/message[@id='slot_name']",
													true), namePanel,
									AppTheme.accentBlue));
		}

		namePanel.add(sampleNameField,
				"w 50:: ,grow ,wrap  ");
		namePanel.add(self.useFilenameCheckBox, "wmin 10");

		// ----------- Lower panel: file -----------------------------
		sampleFileField = new ResettableTextField();
		sampleFileField.setShowResetButton(true);
		sampleFileField.setPrompt(noSampleFileMessage);
		sampleFileField.setResetAction(clearFileAction);
		// Read-only: a file is set only through the load dialog and cleared only through the reset
		// button.
		sampleFileField.setEditable(false);
		loadButton = new SmallRoundButton();
		messages.translateButton(loadButton,
				"dialog[@id='slot_configuration']/general/jbutton[@id='load']");
		loadButton.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				self.chooseSampleFile();
			}
		});

		/*
		 * Compact mode
		 */
		if (!HC_OS.isMacOSX()) {
			// Narrower side margins keep the button compact outside macOS.
			loadButton.setMargin(new Insets(0, 2, 0, 2));
		}

		recordButton = new SmallRoundButton();
		messages.translateButton(recordButton,
				"dialog[@id='slot_configuration']/general/jbutton[@id='record']");
		recordButton.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				// Opens the recording dialog for selectedSlot, which may still be null if no
				// single slot has been selected yet.
				RecordingPreferencesDialog.getInstance().showIt(
						true ,
						self.selectedSlot );
			}
		});

		JXPanel filePanel = new JXPanel();
		filePanel.setOpaque(false);

		if (!HC_OS.isMacOSX()) {
			filePanel.setBorder(UMBorderFactory
					.createTitledBorder(
							Translator
									.getInstance()
									.lookupText(
											"dialog[@id='slot_configuration']/general/message[@id='slot_file']",
											true), filePanel, Color.lightGray));
		} else {
			filePanel.setBorder(UMBorderFactory
					.createTitledBorder(
							Translator
									.getInstance()
									.lookupText(
											"dialog[@id='slot_configuration']/general/message[@id='slot_file']",
											true), filePanel,
							AppTheme.accentBlue));
		}

		filePanel.setLayout(new MigLayout(
				" ins 0, flowx, hidemode 2 ",
				"[0:pref:pref][0:pref:pref][grow]", "[]"));

		filePanel.add(sampleFileField, "w 0::,grow , spanx 3 ");
		filePanel.add(loadButton, "newline , width 0:pref:pref ");
		// The record button is always created and enabled or disabled by refresh(), but is only
		// placed in the panel when isSD_20() holds.
		if (SystemPreferences.getInstance().isSD_20())
			filePanel.add(recordButton, "width 0:pref:pref");

		// ----------- Lower panel: image ----------------------------

		/*
		 * Clears the cover images of the selected slots.
		 */
		clearButton = new SmallRoundButton("X");
		// Clears the covers of all selected slots and repaints the preview after each, so the
		// preview ends on the last slot in the selection.
		messages.translateButton(clearButton, "X");
		clearButton.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				self.useCoverCheckBox.setSelected(false, true);

				for (SampleSlot slot : MainFrame.getInstance().slotPanel
						.getSelectedSampleBankSlots()) {
					clearCoverImage(slot);
					self.showSlotImage(slot);
				}
			}
		});

		imageButton = new JButton() {

			@Override
			public final void setUI(ButtonUI ui) {
				if (HC_OS.isMacOSX()) {
					// On OS X use the Aqua button UI.
					try {
						Class cls = Class
								.forName("com.apple.laf.AquaButtonUI");
						if (cls != null) {
							Constructor constr = cls.getConstructor();
							if (constr != null) {
								Object obj = constr.newInstance();
								if (obj != null && obj instanceof ButtonUI) {
									ui = (ButtonUI) obj;
									super.setUI(ui);
								}
							}
						}
						return;

					} catch (ClassNotFoundException e) {
					} catch (NoSuchMethodException e) {
					} catch (InstantiationException e) {
					} catch (IllegalAccessException e) {
					} catch (InvocationTargetException e) {
					}
				}
				super.setUI(ui);
			}
		};
		// Lets the preview label fill the whole button.
		imageButton.setLayout(new MigLayout("hidemode 2, insets 0, "
				+ "fill, flowy, gap 0", "[fill,center]", "[fill,center]"));
		imageButton.setBackground(self.getBackground());
		coverPreview = new AntialiasedLabel();
		coverPreview.setOpaque(false);
		// The painter centres the cover, scales it to fit and uses bicubic interpolation, so any
		// image size fits the preview.
		coverPainter = new ImagePainter();
		coverPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
		coverPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);
		coverPainter.setScaleToFit(true);
		coverPainter.setStyle(AbstractAreaPainter.Style.FILLED);
		coverPainter.setInterpolation(AbstractPainter.Interpolation.Bicubic);
		coverPreview.setBackgroundPainter(coverPainter);
		// Keeps at least a 50 by 50 pixel preview when space is tight.
		coverPreview.setMinimumSize(new Dimension(50, 50));
		imageButton.add(coverPreview);

		// Clicking the preview and the browse button both open the same cover chooser.
		imageButton.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {

				self.chooseCoverImage();
			}
		});

		browseButton = new SmallRoundButton("...");
		browseButton.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent e) {
				self.chooseCoverImage();
			}
		});

		// cover-checkbox
		self.useCoverCheckBox = new StateAwareCheckBox();
		messages.translateCheckBox(self.useCoverCheckBox,
				"dialog[@id='slot_configuration']/general/jcheckbox[@id='use_cover']");
		// Wraps the translated label text so the long caption fits the narrow column.
		self.useCoverCheckBox.setTextWrapped(self.useCoverCheckBox.getText());
		self.useCoverCheckBox.addItemListener(new ItemListener() {
			@Override
			public final void itemStateChanged(final ItemEvent e) {

				// Targets all selected slots, or selectedSlot alone when the selection is empty;
				// with neither it does nothing.
				final boolean useCover = e.getStateChange() == ItemEvent.SELECTED;
				ArrayList<SampleSlot> slots;
				if (!(slots = MainFrame.getInstance().slotPanel.getSelectedSampleBankSlots())
						.isEmpty()) {
					// use the selected slots
				} else if (self.selectedSlot != null) {
					slots = new ArrayList<SampleSlot>();
					slots.add(self.selectedSlot);
				} else {
					slots = null;
				}
				if (slots == null)
					return;

				for (SampleSlot slot : slots) {

					// Ticking swaps in the "<cover>" marker and remembers the previous path in
					// cacheKey; unticking puts that remembered path back.
					if (useCover) {
						applyCoverOverride(slot);
					} else {
						restoreCover(slot);
					}

					self.showSlotImage(slot);

					// The slot's player button is given the new coverPath, so it shows the marker
					// or the restored path.
					SampleButton samplePlayerSlotButton = MainFrame
							.getInstance().slotPanel.getSlotButton(slot.index);
					if (samplePlayerSlotButton != null) {
						samplePlayerSlotButton
								.setImage(slot.getCoverPath());
					}
				}
			}
		});

		JXPanel imagePanel = new JXPanel();
		imagePanel.setOpaque(false);

		if (!HC_OS.isMacOSX()) {
			imagePanel
					.setBorder(UMBorderFactory
							.createTitledBorder(
									Translator
											.getInstance()
											.lookupText(
													"dialog[@id='slot_configuration']/general/message[@id='slot_image']",
													true), filePanel,
									Color.lightGray));
		} else {
			imagePanel
					.setBorder(UMBorderFactory
							.createTitledBorder(
									Translator
											.getInstance()
											.lookupText(
													"dialog[@id='slot_configuration']/general/message[@id='slot_image']",
													true), filePanel,
									AppTheme.accentBlue));
		}

		// The image button spans two fixed pref-width columns; browse and clear share row two, and
		// the checkbox spans all three on row three.
		imagePanel.setLayout(new MigLayout("ins 0  ,  hidemode 2",
				"[pref!,fill][pref!,fill][grow]", "[]"));
		imagePanel.add(imageButton, "width pref! ,spanx 2");
		imagePanel.add(browseButton, "newline,width pref!");
		imagePanel.add(clearButton, "");
		imagePanel.add(self.useCoverCheckBox,
				"newline,spanx 3, hidemode 2 , wmin 10");

		// ---------- Main panel -------------------------------------
		setLayout(new MigLayout("flowy , hidemode 2",
				"[fill,grow]", "[]"));
		setOpaque(false);
		add(namePanel, "wmin 10");
		add(filePanel, "wmin 10");
		add(imagePanel, "wmin 10");

		sampleNameField.addTextFieldChangeListener(new TextChangeListener() {

			@Override
			public final void textChanged() {
				// Renames each selected slot whose display name differs from the field text and
				// updates its button with the resulting display name; slots already showing that
				// name are skipped.
				for (SampleSlot slot : MainFrame.getInstance().slotPanel
						.getSelectedSampleBankSlots()) {
					String sampleName = sampleNameField.getText();
					if (selectedSlot != null)
						sampleName.equals(defaultSampleName());
					if (!sampleName.equals(slot.getDisplayName())) {
						slot.name = sampleName;
						SampleButton samplePlayerSlotButton = MainFrame
								.getInstance().slotPanel.getSlotButton(slot.index);
						if (samplePlayerSlotButton != null) {
							samplePlayerSlotButton.setSampleName(slot
									.getDisplayName());
						}
					}
				}
			}
		});
	}

	/**
	 * Generate a default sample name with the extension cut off.
	 */
	String defaultSampleName() {
		// Requires selectedSlot to be non-null; the name is derived from its sample file.
		return SampleBankManager.getInstance().getFileNameWithoutExtension(this.selectedSlot
				.getSampleFile());
	}

	/**
	 * Clears the sample name field and unchecks the "use filename" checkbox.
	 */
	void resetFields() {
		// Called by both the name reset action and the clear-file action.
		this.sampleNameField.setText(null);
		this.useFilenameCheckBox.setSelected(false, true);
	}

	/**
	 * Shows a file chooser dialog, selects the slot sample file.
	 * 
	 * @return true, if a file was selected successful false if canceled by user
	 */
	public final boolean chooseSampleFile() {
		// no slot is selected
		if (this.selectedSlot == null) {
			// Without a selected slot nothing is opened and false is returned.
			return false;
		}
		File lastSample = SystemPreferences.getInstance()
				.getLastSampleFile();
		// Starts the dialog at the last chosen sample, falling back to the default samples
		// directory when that file no longer exists.
		if (!lastSample.exists()) {
			lastSample = SystemPreferences.getInstance()
					.getDefaultSamplesDirectory();
		}
		String msg = Translator
				.getInstance()
				.lookupText(
						"fileChooser/dialog[@id='load_samples_in_current_bank']/message",
						true);
		File[] audioFiles = SampleFileChooser.showOpenFileDialog(
				MainFrame.getInstance(), lastSample, msg,
				SampleFileChooser.getAudioExtensions());

		// A null array or a null first entry counts as cancel; only the first chosen file is used.
		if ((audioFiles == null) || (audioFiles[0] == null))
			return false;
		File sampleFile = audioFiles[0];
		// The remembered location is updated before the slot is changed and reloaded.
		SystemPreferences.getInstance().setLastSampleFile(sampleFile);
		this.selectedSlot.filePath = sampleFile.getAbsolutePath();

		/* load the last file */
		SampleBankManager.getInstance().loadSlot(this.selectedSlot, true);
		return true;
	}

	/**
	 * Opens a file chooser for the cover image of the selected slots.
	 */
	void chooseCoverImage() {
		MainFrame mainFrame = MainFrame.getInstance();
		ArrayList<SampleSlot> slots = mainFrame.slotPanel.getSelectedSampleBankSlots();
		// Nothing happens when no slot is selected.
		if (slots.size() <= 0)
			return;
		File lastSlotImage = SystemPreferences.getInstance().getLastSlotImage();

		File[] imageFiles = SampleFileChooser.showOpenFileDialog(
				MainFrame.getInstance(),
				lastSlotImage,
				Translator
						.getInstance()
						.lookupText(
								"dialog[@id='slot_configuration']/general/message[@id='slot_image']",
								true),
				SampleFileChooser.getImageExtensions());

		// Cancelling leaves every slot and the remembered image location unchanged.
		if ((imageFiles == null) || (imageFiles[0] == null))
			return;

		File sampleImageFile = imageFiles[0];
		SystemPreferences.getInstance().setLastSlotImage(sampleImageFile);

		// cover-checkbox
		this.useCoverCheckBox.setSelected(false, true);

		// Each selected slot gets the same absolute path in coverPath and cacheKey, so a later
		// unticking of use-cover via restoreCover brings this image back.
		for (SampleSlot slot : slots) {
			slot.coverPath = sampleImageFile.getAbsolutePath();
			slot.cacheKey = sampleImageFile.getAbsolutePath();
			SampleButton samplePlayerSlotButton = MainFrame.getInstance().slotPanel
					.getSlotButton(slot.index);
			if (samplePlayerSlotButton != null) {
				samplePlayerSlotButton.setImage(sampleImageFile
						.getAbsolutePath());
			}
			showSlotImage(slot);
		}
	}

	/**
	 * Updates this panel when the selected slot changes.
	 */
	@Override
	public final void refresh() {

		ArrayList<SampleSlot> slots = MainFrame.getInstance().slotPanel
				.getSelectedSampleBankSlots();

		// no slot is selected
		if (slots.size() <= 0 || slots.get(0) == null)
			return;

		// With several slots selected the file controls and use-filename box are disabled and the
		// single-slot block is skipped, so the fields keep showing the previously selected slot
		// while the name field stays editable.
		boolean multipleSelected = slots.size() > 1;

		// disable / enable controls when there are more than one slots
		// selected.
		this.useFilenameCheckBox.setEnabled(!multipleSelected);
		// Mirrors showCover of the first selected slot, the field the use-filename listener
		// writes.
		this.useFilenameCheckBox.setSelected(slots.get(0).showCover, true);

		this.sampleFileField.setEnabled(!multipleSelected);
		this.loadButton.setEnabled(!multipleSelected);
		this.recordButton.setEnabled(!multipleSelected);

		if (!multipleSelected) {
			this.selectedSlot = slots.get(0);
			this.slotButton = MainFrame
					.getInstance().slotPanel.slotButtons.get(this.selectedSlot.index);
			// Stops before filling the fields when the slot has no entry in slotButtons.
			if (this.slotButton == null)
				return;

			String file = this.selectedSlot.getSampleFilePath();
			// Only the file's name is shown, for example /samples/kick.wav shows kick.wav; null
			// when the slot has no file.
			this.sampleFileName = (file != null && this.selectedSlot
					.hasFile()) ? new File(file).getName() : null;
			this.sampleFileField
					.setText(this.sampleFileName);
			this.sampleNameField
					.setText(this.selectedSlot.getDisplayName());
			if (this.useCoverCheckBox != null) {
				// Use-cover is offered only when the slot has a cover image. It is ticked exactly
				// when coverPath equals the "<cover>" marker; the other branches give a file name
				// or the no-image message, neither of which matches.
				if (slots.get(0).getCoverImage() != null) {
					this.useCoverCheckBox.setEnabled(true);
					String coverPath = this.selectedSlot.getCoverPath();
					File imageFile;
					String coverFile = (coverPath != null && coverPath
							.equals("<cover>")) ? "<cover>"
							: ((imageFile = this.selectedSlot.getCoverFile()) != null && imageFile
									.exists()) ? imageFile.getName()
									: noImageFileMessage;
					this.useCoverCheckBox
							.setSelected(coverFile.equals("<cover>"), true);
				} else {
					this.useCoverCheckBox.setEnabled(false);
				}
			}
			showSlotImage(this.selectedSlot);
		}
	}

	/**
	 * Shows a Slot's cover image.
	 */
	public final void showSlotImage(SampleSlot slot) {
		// Does nothing until the preview and painter exist; otherwise loads the slot's cover into
		// the painter and sets the painter on the label again.
		if (coverPreview == null || coverPainter == null) {
			return;
		}
		applyCoverImage(slot);
		coverPreview.setBackgroundPainter(coverPainter);
	}

	private void applyCoverImage(SampleSlot slot) {
		// A null slot leaves the painter showing its previous image.
		if (slot == null) {
			return;
		}
		coverPainter.setImage(slot.loadCoverImage());
	}

	static void applyCoverOverride(SampleSlot slot) {
		// Only slots with a cover image change. The current coverPath is remembered in cacheKey
		// unless it is already the marker or the no-image message; for example /img/a.png becomes
		// "<cover>" with cacheKey /img/a.png, and a second call keeps that cacheKey.
		if (slot != null && slot.getCoverImage() != null) {
			String current;
			if ((current = slot.getCoverPath()) != null
					&& !current.equals("<cover>")
					&& !current.equals(noImageFileMessage)) {
				slot.cacheKey = current;
			}
			slot.coverPath = "<cover>";
		}
	}

	static void restoreCover(SampleSlot slot) {
		if (slot == null) {
			return;
		}
		String previous;
		// Puts cacheKey back as coverPath, or the no-image message when it is null; continuing the
		// example, coverPath returns to /img/a.png.
		slot.coverPath = ((previous = slot.cacheKey) != null) ? previous
				: noImageFileMessage;
	}

	@Override
	public final void onEvent(SolvaToEvent samplePlayerEvent) {
		// Only events of type 3 that name the slot currently shown trigger refresh().
		if (samplePlayerEvent.type == 3 && this.selectedSlot != null) {
			if (samplePlayerEvent.slot.index == this.selectedSlot.index) {
				refresh();
			}
		}
	}

	static void clearCoverImage(SampleSlot slot) {
		// Stores the no-image message as coverPath and drops cacheKey, so a later restoreCover
		// also yields no image; the slot's button image is set to the same message.
		if (slot != null) {
			slot.coverPath = noImageFileMessage;
			slot.cacheKey = null;
		}
		SampleButton samplePlayerSlotButton = MainFrame.getInstance().slotPanel
				.getSlotButton(slot.index);
		if (samplePlayerSlotButton != null) {
			samplePlayerSlotButton.setImage(noImageFileMessage);
		}
	}

	/**
	 * Enables or disables the name, file, load, record and image controls and both checkboxes
	 * together; the browse and clear buttons keep their state.
	 */
	public final void setControlsEnabled(boolean panelIsShowing) {
		this.sampleNameField.setEnabled( panelIsShowing );
		this.sampleFileField.setEnabled( panelIsShowing );
		this.useCoverCheckBox.setEnabled( panelIsShowing );
		this.loadButton.setEnabled( panelIsShowing );
		imageButton.setEnabled( panelIsShowing );
		useFilenameCheckBox.setEnabled( panelIsShowing );
		this.recordButton.setEnabled( panelIsShowing );
	}

}
