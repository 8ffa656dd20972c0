/*
 * Builds the sidebar panel that edits the selected sample bank slots: their name, audio file and
 * picture. updateSlotInfos reads the main panel's selection and fills the fields. When exactly one
 * slot is selected it becomes currentSlot, which clearSampleFile, loadSampleFileByFC,
 * showRecordDialog and applySettings then act on. Picture actions and name edits instead loop over
 * every selected slot. Each change is written to the SampleBankSlot and mirrored onto that slot's
 * SamplePlayerSlotButton, and audio file changes are followed by SampleBankManager.loadSlot. The
 * panel registers with SamplePlayerEventManager when built and re-reads the fields when an event
 * of type 3 names the current slot.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.sampledecks.components.SDCheckBox;
import com.solvato.sampledecks.main.RecordingPreferencesDialog;
import com.solvato.sampledecks.main.SDNativeFileChooser;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleButtonUI;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.AbstractPainter;
import org.jdesktop.swingx.painter.ImagePainter;

/**
 * currentSlot, loadedSample and samplePlayerSlotButton are only set by updateSlotInfos, so the
 * single-slot actions expect that method to have run with one slot selected.
 */
public class GeneralSettingsPanel extends SampleDecksConfigPanel_AC implements SamplePlayerEventListener {

	/**
	 * Localized placeholder stored as a slot's image value when it has no picture; loadSampleImage
	 * and getSampleImage both read it as "no image", and being public static it can be compared
	 * against outside this class.
	 */
	static public String noSampleImageStr = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='no_image_file']");

	/**
	 * Marker stored in a slot's image value instead of a path, meaning the slot's cover is shown;
	 * loadSampleImage and getSampleImage check for it before treating the value as a file.
	 */
	static final String SAMPLE_IMAGE_COVER = "<cover>";

	/**
	 * Localized prompts shown inside the file and name fields while they are empty.
	 */
	private static String noSampleFileStr = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='no_sample_file']");
	private static String noSampleNameStr = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='no_sample_name']");

	private SwingFactory_HC sf;

	private UMJTextField tf_sampleName;
	private UMJTextField tf_sampleFile;

	private SDCheckBox cb_useCover;
	/**
	 * Absolute path of the audio file for currentSlot, or null after clearing; applySettings
	 * compares it with the slot's file to decide whether a reload is needed.
	 */
	private String loadedSample;
	/**
	 * applySettings copies this path into currentSlot's image only when it is non-null.
	 */
	private File loadedSampleImageFile;
	private SamplePlayerSlotButton samplePlayerSlotButton;
	/**
	 * Kept unchanged while several slots are selected, so it still names the last slot that was
	 * shown alone.
	 */
	private SampleBankSlot currentSlot;
	private String currentSampleFileName;
	private SDCheckBox cb_useFileName;
	private UMJButton b_browseSampleFile;

	private UMJButton b_sampleImage;
	private UMJButton b_recordSample;

	private AntialiasedLabel l_image;
	private ImagePainter imagePainter;
	private UMJButton b_resetSampleImage;
	private UMJButton b_loadSampleImage;
	
	public GeneralSettingsPanel(  ) {
		sf = SwingFactory_HC.getInstance();
		SamplePlayerEventManager.getInstance().addPlayerListener(this);		
		// setupUI must run before addListeners, because addListeners attaches to tf_sampleName,
		// which setupUI creates.
		setupUI();
		addListeners();
	}

	@SuppressWarnings("serial")
	private void setupUI() {

		// Reset action for the file field; it clears the file, name and picture of currentSlot in
		// one step.
		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				clearSampleFile();
			}
		}; 

		AbstractAction actionSampleName = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				clearSampleName();
			}
		}; 

		AbstractAction clearSampleImage = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				cb_useCover.setSelected(false, true);
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
				if (selectedSlots!=null) {
					for (SampleBankSlot slot : selectedSlots) {
						clearSampleImage(slot);
					}
				}
			}
		}; 

		JXPanel sampleNamePanel;

		tf_sampleName = new SideBarTextField();
		// The field's reset button runs clearSampleName, which also unticks the use-file-name box.
		tf_sampleName.setShowResetButton(true);
		tf_sampleName.setPrompt(noSampleNameStr);
		tf_sampleName.setResetAction(actionSampleName);
		tf_sampleName.setEditable(true);
		tf_sampleName.setColumns(13);

		// Two columns, the first filling and growing and the second fixed; the text field wraps,
		// so the checkbox sits on a second row.
		sampleNamePanel= new JXPanel(new MigLayout("ins 0 ","[fill,grow][grow 0]", "[]"));
		sampleNamePanel.setForeground(Color.lightGray);
		sampleNamePanel.setOpaque(false);
		
		// Only the title colour differs between platforms: light grey off macOS, the skin's dialog
		// foreground on macOS.
		if (!HC_OS.isMacOSX())
			sampleNamePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_name']"), sampleNamePanel, Color.lightGray));
		else
			sampleNamePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_name']"), sampleNamePanel, SkinManager.slotConfigDialogBoxForeground));

		// updateUI is overridden so a look-and-feel change keeps this custom checkbox UI instead
		// of the default one.
		cb_useFileName = new SDCheckBox() {
			@Override
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}			
		};
		sf.updateJCheckBoxNew(cb_useFileName, "dialog[@id='slot_configuration']/general/jcheckbox[@id='use_filename']");
		cb_useFileName.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Toggles made before any single slot has been shown have no slot to store the
				// flag in, so they are dropped.
				if (currentSlot==null)
					return;
				boolean stateSelected = e.getStateChange() == ItemEvent.SELECTED;
				// The flag is stored for both states, but only ticking copies the file name in;
				// unticking leaves the current name text as it is.
				currentSlot.setUseFilenameAsSampleName(stateSelected);
				if (stateSelected)
					useFileNameAsSampleName();
			}
		});

		// "w 50::" gives the name field a 50 pixel minimum width while letting it grow.
		sampleNamePanel.add(tf_sampleName, "w 50:: ,grow ,wrap  ");
		sampleNamePanel.add(cb_useFileName, "wmin 0");

		/* ***************************   Sample File	************************************* */
		JXPanel sampleFilePanel;

		tf_sampleFile = new SideBarTextField();
		tf_sampleFile.setShowResetButton(true);
		tf_sampleFile.setPrompt(noSampleFileStr);
		tf_sampleFile.setResetAction(action);
		// Not editable, so the path only changes through the load button, the record dialog or the
		// reset button.
		tf_sampleFile.setEditable(false);

		b_browseSampleFile = new UMJButton() {
			@Override
			public void updateUI() {
				setUI(new HudButtonUI());
			}			
		};
		sf.updateJButtonNew(b_browseSampleFile, "dialog[@id='slot_configuration']/general/jbutton[@id='load']");
		b_browseSampleFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadSampleFileByFC();
			}
		});
		// Narrower side margins off macOS keep the button compact.
		if (!HC_OS.isMacOSX())
			b_browseSampleFile.setMargin(new Insets(0,2,0,2));

		b_recordSample = new UMJButton() {
			@Override
			public void updateUI() {
				setUI(new HudButtonUI());
			}			
		};
		sf.updateJButtonNew(b_recordSample, "dialog[@id='slot_configuration']/general/jbutton[@id='record']");
		b_recordSample.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showRecordDialog();
			}
		});
		
		sampleFilePanel= new JXPanel();
		sampleFilePanel.setOpaque(false);
		
		if (!HC_OS.isMacOSX())
			sampleFilePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_file']"), sampleFilePanel, Color.lightGray));
		else
			sampleFilePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_file']"), sampleFilePanel, SkinManager.slotConfigDialogBoxForeground));
		// Three columns: the file field spans all three on the first row, and the buttons follow
		// on a second row that starts at the newline constraint.
		sampleFilePanel.setLayout(new MigLayout("ins 0, flowx, hidemode 2 ","[0:pref:pref][0:pref:pref][grow]", "[]"));
		sampleFilePanel.add(tf_sampleFile, "w 0::,grow , spanx 3 ");
		sampleFilePanel.add(b_browseSampleFile, "newline , width 0:pref:pref ");
		// The record button is only placed in the layout when isSD_20 is true, though
		// updateSlotInfos and enablePanelElements still enable or disable it.
		if (SystemPreferences.getInstance().isSD_20())
			sampleFilePanel.add(b_recordSample, "width 0:pref:pref");
		
		/* *******************************	Sample Image	******************************* */
		JXPanel sampleImagePanel;
		// Resets the picture of every selected slot to the placeholder and redraws each one, so
		// the preview ends up showing the last slot in the list.
		b_resetSampleImage = new UMJButton("X") {
			@Override
			public void updateUI() {
				setUI(new HudButtonUI());
			}			
		};		
		sf.updateJButtonNew(b_resetSampleImage, "X");
		b_resetSampleImage.addActionListener(new ActionListener() {					
			public void actionPerformed(ActionEvent e) {
				// The cover box is unticked first; its listener acts only on ticking, so unticking
				// does not put the cover back.
				cb_useCover.setSelected(false, true);
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
				if (selectedSlots!=null) {
					for (SampleBankSlot slot : selectedSlots) {
						clearSampleImage(slot);
						refreshImage(slot);
					}
				}
			}
		});

		b_sampleImage = new UMJButton();
		// The image button holds a label whose background painter draws the picture, and clicking
		// anywhere on it opens the image chooser.
		b_sampleImage.setLayout(new MigLayout("hidemode 2, insets 0, fill, flowy, gap 0","[fill,center]", "[fill,center]"));
		b_sampleImage.setBackground(getBackground());

		l_image = new AntialiasedLabel();
		l_image.setOpaque(false);

		// The painter centres the picture, scales it to fit the label and uses bicubic
		// interpolation, so images of any size fit the preview.
		imagePainter = new ImagePainter();
		imagePainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
		imagePainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);
		imagePainter.setScaleToFit(true);
		imagePainter.setStyle(AbstractAreaPainter.Style.FILLED);
		imagePainter.setInterpolation(AbstractPainter.Interpolation.Bicubic);

		l_image.setBackgroundPainter(imagePainter);
		// Keeps at least 50 by 50 pixels for the preview so the area stays clickable without a
		// picture.
		l_image.setMinimumSize(new Dimension(50,50));
		b_sampleImage.add(l_image);
		
		b_sampleImage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				loadSampleImageByFC();
			}
		});
		
		b_loadSampleImage = new UMJButton("...") {
			@Override
			public void updateUI() {
				setUI(new HudButtonUI());
			}			
		};
		b_loadSampleImage.addActionListener(new ActionListener() {					
			public void actionPerformed(ActionEvent e) {
				loadSampleImageByFC();
			}
		});

		cb_useCover = new SDCheckBox() {
			@Override
			public void updateUI() {
				setUI(new UMSideBarCheckBoxUI());
			}			
		};;		

		sf.updateJCheckBoxNew(cb_useCover, "dialog[@id='slot_configuration']/general/jcheckbox[@id='use_cover']");
		// Re-sets the localized label through setTextWrapped so a long text can wrap in the narrow
		// sidebar.
		cb_useCover.setTextWrapped(cb_useCover.getText());
		cb_useCover.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only ticking is handled; code that unticks the box sets a new picture itself.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
					if (selectedSlots!=null) {
						for (SampleBankSlot slot : selectedSlots) {
							useCoverAsSampleImage(slot);
							refreshImage(slot);
						}
					}
				}
			}
		});

		sampleImagePanel= new JXPanel();
		sampleImagePanel.setOpaque(false);
		if (!HC_OS.isMacOSX())
			sampleImagePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_image']"), sampleFilePanel, Color.lightGray));
		else
			sampleImagePanel.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_image']"), sampleFilePanel, SkinManager.slotConfigDialogBoxForeground));
		// "pref!" fixes the first two columns at their preferred width; the picture button spans
		// both, with the load and reset buttons under it.
		sampleImagePanel.setLayout(new MigLayout("ins 0  ,  hidemode 2","[pref!,fill][pref!,fill][grow]", "[]"));
		sampleImagePanel.add(b_sampleImage, "width pref! ,spanx 2");
		sampleImagePanel.add(b_loadSampleImage, "newline,width pref!");
		sampleImagePanel.add(b_resetSampleImage, "");
		sampleImagePanel.add(cb_useCover, "newline,spanx 3, hidemode 2 , wmin 0");

		// The three titled panels are stacked vertically and stretched to the sidebar width.
		setLayout(new MigLayout("flowy , hidemode 2", "[fill,grow]", "[]"));
		setOpaque(false);
		add(sampleNamePanel, "wmin 0");
		add(sampleFilePanel, "wmin 0");
		add(sampleImagePanel, "wmin 0");
	}


	/**
	 * Fills the name field from currentSlot's file name through
	 * SampleBankManager.getFileNameWithoutExtension; it does nothing when no slot is current.
	 */
	private void useFileNameAsSampleName() {
		// take name from Filename
		if (currentSlot==null)
			return;
		String sampleName = SampleBankManager.getFileNameWithoutExtension(currentSlot.getSampleFileAsFile());
		tf_sampleName.setText(sampleName);
	}

	/**
	 * Order matters here: the slot's file is cleared before loadSlot, so the reload sees no file;
	 * name and picture are cleared too, and the button's time display is then redrawn. currentSlot
	 * must be non-null.
	 */
	private void clearSampleFile() {
		loadedSample = null;
		tf_sampleFile.setText(null);
		currentSlot.setSampleFile(loadedSample);
		clearSampleName();
		clearSampleImage(currentSlot);
		SampleBankManager.getInstance().loadSlot(currentSlot.getSampleSlot(), true);

		// The time display is only redrawn when the button uses SampleButtonUI, since other UIs do
		// not have updateTimeDisplay.
		if (samplePlayerSlotButton!=null && samplePlayerSlotButton.getUI() instanceof SampleButtonUI) {
			((SampleButtonUI)samplePlayerSlotButton.getUI()).updateTimeDisplay();
		}
	}

	private void clearSampleName( ) {
		tf_sampleName.setText(null);
		cb_useFileName.setSelected(false, true);
	}

	/**
	 * Returns true only when a file was chosen and loaded into currentSlot. The chooser opens at
	 * the last used file, or at the default samples directory when that file no longer exists.
	 */
	public boolean loadSampleFileByFC( ) {
		if (currentSlot==null)
			return false;
		File path = SystemPreferences.getInstance().getLastSampleFile();
		if (!path.exists())
			path = SystemPreferences.getInstance().getDefaultSamplesDirectory();
		JNativeFileChooser fc = new JNativeFileChooser(SampleDecksMainPanel.getInstance(), path, false, false);
		fc.setDialogTitle(sf.createMessageNew("fileChooser/dialog[@id='load_samples_in_current_bank']/message"));
		fc.setExtensions(SDNativeFileChooser.getAudioExtensions());
		fc.setMultiSelectionEnabled(false);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		File[] files = fc.showOpenDialog();
		// Multi-selection is off, so only the first returned file is used; a cancelled dialog
		// returns false and leaves the slot as it was.
		if ( files != null && files[0] != null ) {
			File selectedFile = files[0];
			SystemPreferences.getInstance().setLastSampleFile(selectedFile);
			currentSlot.setSampleFile(selectedFile.getAbsolutePath());
			loadedSample = selectedFile.getAbsolutePath();

			SampleBankManager.getInstance().loadSlot(currentSlot.getSampleSlot(), true);
		}
		else
			return false;
		return true;
	}

	private void showRecordDialog() {
		// Opens the recording dialog for currentSlot's sample slot.
		RecordingPreferencesDialog.getInstance().showIt(true, currentSlot.getSampleSlot());
	}	

	/**
	 * Applies one chosen picture to every selected slot and returns at once when nothing is
	 * selected. Unlike the audio chooser, it opens at the last picture path without checking that
	 * it still exists.
	 */
	private void loadSampleImageByFC( ) {
		ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
		if (selectedSlots==null || selectedSlots.size()==0)
			return;

		File path = SystemPreferences.getInstance().getLastSlotImage();
		JNativeFileChooser fc = new JNativeFileChooser(SampleDecksMainPanel.getInstance(), path, false,false);
		fc.setDialogTitle(sf.createMessageNew("dialog[@id='slot_configuration']/general/message[@id='slot_image']"));
		fc.setExtensions(SDNativeFileChooser.getImageExtensions());
		File[] files = fc.showOpenDialog();

		if ( files != null && files[0] != null ) {
			File selectedFile = files[0];
			SystemPreferences.getInstance().setLastSlotImage(selectedFile);
			
			// A chosen file replaces the cover marker, so the cover box is unticked before each
			// slot's image is overwritten.
			cb_useCover.setSelected(false, true);
			
			SamplePlayerSlotButton spb;
			for (SampleBankSlot slot : selectedSlots) {
				// Every slot gets the same absolute path, and its button is updated and its
				// preview redrawn.
				slot.setSampleImage(selectedFile.getAbsolutePath());
				// refresh Sample Slot Buttons
				spb = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.getSlotNr()); 			
				if (spb!=null)
					spb.setSampleButtonImage(selectedFile.getAbsolutePath());
				refreshImage(slot);
			}
		}		
	}


	/**
	 * The first selected slot decides the use-file-name tick. With several selected, for example
	 * three, the file controls are disabled and the name, file and picture fields keep their last
	 * single-slot values.
	 */
	public void updateSlotInfos() {
		ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
		if (selectedSlots!=null && selectedSlots.size()>0 && selectedSlots.get(0)!=null) {

			boolean multipleSelected = false;
			if (selectedSlots.size()>1)
				multipleSelected = true;

			cb_useFileName.setEnabled(!multipleSelected);
			cb_useFileName.setSelected(selectedSlots.get(0).isUseFilenameAsSampleName(), true);

			tf_sampleFile.setEnabled(!multipleSelected);
			b_browseSampleFile.setEnabled(!multipleSelected);
			b_recordSample.setEnabled(!multipleSelected);
			
			if (!multipleSelected) {
				SampleBankSlot slot = selectedSlots.get(0);
				currentSlot = slot;
				loadedSample = slot.getSampleFile();
				// When the slot has no button this returns early, after currentSlot and
				// loadedSample have already been switched to the new slot but before the fields
				// are refilled.
				samplePlayerSlotButton = SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons().get(slot.getSlotNr());
				if (samplePlayerSlotButton==null) {
					return;
				}
				currentSampleFileName = getFileName(currentSlot);
				tf_sampleFile.setText(currentSampleFileName);
				tf_sampleName.setText(getSampleName(currentSlot));
				
				if (cb_useCover!=null) {
					if (slot.getCover()!= null) {
						cb_useCover.setEnabled(true);
						// The cover box is ticked only when the slot's image value is exactly the
						// cover marker.
						cb_useCover.setSelected(getSampleImage(currentSlot).equals(SAMPLE_IMAGE_COVER),true);
					}
					else
						cb_useCover.setEnabled(false);
				}
				refreshImage(slot);
			}									
		}
	}

	/**
	 * Reloads the painter's image for the slot and then sets the painter on the label again; it
	 * does nothing if the UI has not been built.
	 */
	public void refreshImage(SampleBankSlot slot) {
		if (l_image==null || imagePainter==null)
			return;
		loadSampleImage(slot);		
		l_image.setBackgroundPainter(imagePainter);
	}
	
	/**
	 * Handles three cases. A null value or the placeholder clears the picture. The marker with a
	 * cover paints the cover. Any other value is read as a file path. A missing file or an
	 * IOException leaves the painter's previous image in place, while ImageIO.read returning null
	 * for an unreadable format clears it.
	 */
	private void loadSampleImage(SampleBankSlot slot) {
		if (slot==null)
			return;
		
		BufferedImage img = null;
		String imgName = slot.getSampleImage();

		if (imgName==null || imgName.equals(noSampleImageStr)) {
			imagePainter.setImage(null);
			return;
		}

		// The marker on a slot without a cover does not match here and is tried as a file path in
		// the else branch.
		if (imgName!=null && imgName.equals(SAMPLE_IMAGE_COVER) && slot.getCover()!=null) 
			imagePainter.setImage((BufferedImage) slot.getCover());
		else
		{
			File imgFile = new File(imgName); 
			try {
				if (imgFile.exists()) {
					img = ImageIO.read(imgFile);
					imagePainter.setImage(img);				
				}
			} catch (IOException e) {
			}			
		}
	}

	/**
	 * Returns only the last part of the path, so "/samples/kick.wav" gives "kick.wav". It returns
	 * null when the path is null or the slot reports the file as missing, which leaves the field
	 * empty with its prompt.
	 */
	private String getFileName(SampleBankSlot slot) {
		String fileName = null;
		String file_path = slot.getSampleFileAbsolutePath();
		if (file_path!=null && slot.isSampleFileExists()) { 
			fileName = new File(file_path).getName();
			return fileName;
		}
		return fileName;
	}

	private String getSampleName(SampleBankSlot slot) {
		return slot.getName();
	}

	/**
	 * Returns the cover marker, the picture file's name when that file exists, or the placeholder;
	 * updateSlotInfos compares the result with the marker.
	 */
	private String getSampleImage(SampleBankSlot slot) {
		String imagePath = slot.getSampleImage();
		if (imagePath!=null && imagePath.equals(SAMPLE_IMAGE_COVER))
			return SAMPLE_IMAGE_COVER;
		File file = slot.getSampleImageAsFile();
		if (file!=null && file.exists())
			return file.getName();
		else {
			return GeneralSettingsPanel.noSampleImageStr;
		}
	}

	/**
	 * Does nothing for slots without a cover, so in a mixed selection only those with a cover
	 * switch to it.
	 */
	private void useCoverAsSampleImage(SampleBankSlot slot) {
		SamplePlayerSlotButton spb;
		if (slot==null || slot.getCover()==null)
			return;
		slot.setSampleImage(SAMPLE_IMAGE_COVER);				
		// refresh Sample Slot Buttons
		spb = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.getSlotNr()); 			
		if (spb!=null)
			spb.setSampleButtonImage(SAMPLE_IMAGE_COVER);			
	}

	/**
	 * Every edit of the name text is written to all selected slots; a slot whose name already
	 * matches is skipped, so its button is not touched.
	 */
	private void addListeners() {

		// *************	Save the SampleName to the SampleBankSlot	**********************************

		tf_sampleName.addTextFieldChangeListener(new TextChangeListener(){
			public void textChanged() {
				String newSampleName;				
				// set for all selected 
				ArrayList<SampleBankSlot> selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();
				for (SampleBankSlot slot : selectedSlots) {

					newSampleName = tf_sampleName.getText();
					if (!newSampleName.equals(slot.getName())) {
						slot.setName(newSampleName);
						SamplePlayerSlotButton spb = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.getSlotNr()); 
						if (spb!=null)
							spb.setSampleButtonName(slot.getName());
					}					
				}
			};
		});	
	}

	/**
	 * Only events of type 3 for the slot currently shown refresh the fields; slots are matched by
	 * slot number.
	 */
	public void samplePlayerStateChanged(SamplePlayerEvent event) {
		if (event.getEventType() == 3) {
			if (currentSlot!=null && event.getSampleBankSlot().getSlotNr() == currentSlot.getSlotNr()) {
				updateSlotInfos();
			}
		}
	}

	/**
	 * Acts on currentSlot only. The audio is reloaded when loadedSample is null, or when it
	 * differs from the slot's stored file.
	 */
	@Override
	public void applySettings(ArrayList<SampleBankSlot> selectedSlots) {
		
		currentSlot.setName(tf_sampleName.getText());
		if (loadedSampleImageFile!=null)
			currentSlot.setSampleImage(loadedSampleImageFile.getAbsolutePath());
		if (loadedSample==null) {			
			currentSlot.setSampleFile(loadedSample);
			SampleBankManager.getInstance().loadSlot(currentSlot.getSampleSlot(), true);
		} 
		else if (!loadedSample.equals(currentSlot.getSampleFile())) {
			currentSlot.setSampleFile(loadedSample);
			SampleBankManager.getInstance().loadSlot(currentSlot.getSampleSlot(), true);
		}
	}


	/**
	 * Writes the placeholder both as the slot's image value and to its button image; the preview
	 * is redrawn separately through refreshImage.
	 */
	private void clearSampleImage(SampleBankSlot slot) {
		if (slot!=null)
			slot.setSampleImage(noSampleImageStr);

		SamplePlayerSlotButton spb;
		spb = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(slot.getSlotNr()); 			
		if (spb!=null)
			spb.setSampleButtonImage(noSampleImageStr);
	}

	/**
	 * Turns the name, file and picture controls on or off together.
	 */
	@Override
	public void enablePanelElements(boolean enabled) {
		tf_sampleName.setEnabled(enabled);
		tf_sampleFile.setEnabled(enabled);
		cb_useCover.setEnabled(enabled);
		b_browseSampleFile.setEnabled(enabled);
		b_sampleImage.setEnabled(enabled);
		cb_useFileName.setEnabled(enabled);
		b_recordSample.setEnabled(enabled);
	}

	/**
	 * Shows the panel alone in a frame placed at 650,300; closing the frame exits the JVM.
	 */
	@SuppressWarnings("rawtypes")
	public static void main(String [ ] args) {
		JFrame frame = new JFrame();
		frame.add(new GeneralSettingsPanel( ));		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocation(650, 300);
		frame.pack();
		frame.setVisible(true);
	}


	/**
	 * Gives outside code direct access to the cover and use-file-name checkboxes.
	 */
	public SDCheckBox getCb_useCover() {
		return cb_useCover;
	}

	public SDCheckBox getCb_useFileName() {
		return cb_useFileName;
	}
}
