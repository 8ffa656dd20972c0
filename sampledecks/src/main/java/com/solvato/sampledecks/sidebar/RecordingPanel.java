/*
 * Builds a sidebar panel that starts and stops mix recording through the RecordManager singleton.
 * The panel holds a time label, a level meter, a volume slider and a text field for the output
 * file name. The constructor builds every component in setupUI before addListeners runs, because
 * the slider and text-field listeners are attached to fields that setupUI creates. The record
 * toggle's item listener sends selection to startRecord and deselection to stopRecord. The label
 * and meter are handed to RecordManager so it can drive them, and updateSlotInfos passes it the
 * one selected slot or null.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.JSliderXInt;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.nativefilechooser.JNativeDirectoryChooser;
import com.solvato.sampledecks.main.LevelMeter;
import com.solvato.sampledecks.main.RecordManager;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class RecordingPanel extends SampleDecksConfigPanel_AC implements SamplePlayerEventListener{
	
	private UMJToggleButton b_record;
	/**
	 * Icon shown while the record toggle is selected, that is while recording runs;
	 * imageIcon_record_off is put back on deselection.
	 */
	private ImageIcon imageIcon_record_on = new ImageIcon(getClass().getResource("/res/pics/b_record_stop.png"));
	private ImageIcon imageIcon_record_off = new ImageIcon(getClass().getResource("/res/pics/b_record.png"));	
	private UMJToggleButton b_config;
	private ImageIcon imageIcon_b_config_on = new ImageIcon(getClass().getResource("/res/pics/b_mixrecording_setup_on.png"));
	private ImageIcon imageIcon_b_config_off = new ImageIcon(getClass().getResource("/res/pics/b_mixrecording_setup_off.png"));
	
	private AntialiasedLabel l_time;
	
	private LevelMeter levels;
	private JSliderXInt volumeSlider;
	private SwingFactory_HC sf = SwingFactory_HC.getInstance();
	private JXPanel p_volume;
	
	private SampleBankSlot currentSlot;
	
	private SystemPreferences prefs = SystemPreferences.getInstance();
	private UMJTextField tf_record_file;
	
	public RecordingPanel(){
		super();
		setupUI();				
		addListeners();
	}
	
	private void addListeners() {
		// Each slider move sends its 0–100 value straight to RecordManager and then rewrites the
		// volume border title.
		volumeSlider.addChangeListener(new ChangeListener() {			
			public void stateChanged(ChangeEvent e) {
				int val = volumeSlider.getValue();
					
				RecordManager.getInstance().setRecordingValue(val);

				// Passing false only updates the text of the titled border that setupUI created,
				// so this listener relies on that border already existing.
				refreshVolumeDisplay(false);
			}
		});
		
		// Every edit of the name field is stored at once as the user output name in
		// SystemPreferences.
		tf_record_file.addTextFieldChangeListener(new TextChangeListener() {			
			public void textChanged() {
				String fileName = tf_record_file.getText();
				prefs.setMixRecordingUserOutputName(fileName);
			}
		});
		
	}

	@SuppressWarnings("serial")
	private void setupUI() {
		JXPanel p_mainInfo = new JXPanel(new MigLayout("ins 0", "[fill,grow]", "[]"));	
		p_mainInfo.setForeground(Color.lightGray);		
		
		p_mainInfo.setOpaque(false);
		
		// The border title is light gray on other systems and uses the skin's dialog foreground
		// colour on macOS.
		if(!HC_OS.isMacOSX()){
			p_mainInfo.setBorder(UMBorderFactory
					.createTitledBorder(SwingFactory_HC
							.getInstance()
							.createMessageNew(
									"dialog[@id='slot_configuration']/recording/jlabel[@id='recording']/text"),
									p_mainInfo,
									Color.lightGray));
		}else{
			p_mainInfo.setBorder(UMBorderFactory
					.createTitledBorder(SwingFactory_HC
							.getInstance()
							.createMessageNew(
									"dialog[@id='slot_configuration']/recording/jlabel[@id='recording']/text"),
									p_mainInfo,
									SkinManager.slotConfigDialogBoxForeground));
		}
		
		b_record = new UMJToggleButton("Aufzeichnen");
		// SELECTED swaps in the stop image and starts recording; DESELECTED restores the record
		// image and stops with the question dialog flag set to true.
		b_record.addItemListener(new ItemListener() {
			
			public void itemStateChanged(ItemEvent itemEvent) {
				if(itemEvent.getStateChange() == ItemEvent.SELECTED){
					b_record.setIcon(imageIcon_record_on);
					startRecord();
				}else if(itemEvent.getStateChange() == ItemEvent.DESELECTED){
					b_record.setIcon(imageIcon_record_off);
					stopRecord(true);
				}
				
			}
		});
		
		// A new toggle is already unselected, so this causes no state change, fires no ItemEvent
		// and does not call stopRecord during construction.
		b_record.setSelected(false);
		b_record.setOpaque(false);
		b_record.setBorderPainted(false);
		// The button is sized to exactly the icon image.
		b_record.setPreferredSize(new Dimension(imageIcon_record_on.getIconWidth(),imageIcon_record_on.getIconHeight()));
		
		
		b_config = new UMJToggleButton();
		b_config.setIcon(imageIcon_b_config_off);
		// Selecting the button opens the directory chooser synchronously, and the button stays
		// selected after the chooser returns. The user must click it again to deselect it before
		// another chooser can open.
		b_config.addItemListener(new ItemListener() {			
			public void itemStateChanged(ItemEvent itemEvent) {
				if(itemEvent.getStateChange() == ItemEvent.SELECTED){
					b_config.setIcon(imageIcon_b_config_on);
					showFCRecord();
				}else if(itemEvent.getStateChange() == ItemEvent.DESELECTED){
					b_config.setIcon(imageIcon_b_config_off);
				}
				
			}
		});
		
		b_config.setSelected(false);
		b_config.setOpaque(false);
		b_config.setBorderPainted(false);
		b_config.setPreferredSize(new Dimension(imageIcon_b_config_on.getIconWidth(),imageIcon_b_config_on.getIconHeight()));
		
		l_time = new AntialiasedLabel("00:00:00"){
			// Swing calls updateUI on every look-and-feel change, which resets these properties,
			// so the centre alignment, 10-point font and white colour are applied again here each
			// time.
			@Override public void updateUI() {
												
				super.updateUI();
				setHorizontalAlignment(SwingConstants.CENTER);
				setFont(UIManager.getFont("Label.font").deriveFont(10f));
				setForeground(Color.white);
			}
		};
		
		tf_record_file = new SideBarTextField();
		tf_record_file.setEditable(true);
		tf_record_file.setColumns(13);
		// The field starts with the output name stored in preferences.
		tf_record_file.setText(prefs.getMixRecordingOutputName());
		
		levels = new LevelMeter();
		levels.setPreferredSize(new Dimension(100, 20));
		RecordManager.getInstance().setLevels(levels);
		
		// On macOS the slider gets the HUD slider UI and on other systems the look-and-feel
		// default. Its tooltip shows the current value.
		volumeSlider = new JSliderXInt(){
			public void readState() {}
			public void updateUI() {
				if(HC_OS.isMacOSX()){
					setUI(new HudSliderUI(this));
				}else{
					super.updateUI();
				}	
			}
			public String getToolTipText() {

				return String.valueOf(getValue());
			}				
			public void saveState() {}
		};
		volumeSlider.setMinimum(0);
		volumeSlider.setMaximum(100);
					
		volumeSlider.setOrientation(JSlider.HORIZONTAL);

		volumeSlider.setOpaque(false);
		volumeSlider.setFocusable(false);
		volumeSlider.setPaintLabels(false);
		volumeSlider.setPaintTicks(false);
		volumeSlider.setPaintTrack(true);
		volumeSlider.setMinorTickSpacing(1);
		volumeSlider.setMajorTickSpacing(5);
		// The slider starts at 100. No listener is attached yet, so RecordManager is not told
		// about this initial value.
		volumeSlider.setValue(volumeSlider.getMaximum());
		
		p_volume = new JXPanel(new MigLayout("insets 0", "",""));
		p_volume.setOpaque(false);	

		// Replaces the MigLayout set just above with a vertical BoxLayout, so the slider sits
		// above the level meter.
		p_volume.setLayout(new BoxLayout(p_volume, BoxLayout.Y_AXIS));
		p_volume.add(volumeSlider);
		p_volume.add(levels, "height pref! , width pref!");
		
		// Creates the titled border that later slider changes only retitle. It must run before any
		// call with false.
		refreshVolumeDisplay(true);
		
		// The time label spans both columns on the first row, the record and config buttons sit
		// side by side on the second row, and the file field spans both columns below them.
		p_mainInfo.add(l_time		,"spanx 2 ,wrap");
		p_mainInfo.add(b_record		,"height pref! , width pref!");
		p_mainInfo.add(b_config		,"height pref! , width pref! , wrap");
		p_mainInfo.add(tf_record_file,"spanx 2, grow");
		
		RecordManager.getInstance().setL_time(l_time);
		
		setLayout(new MigLayout("flowx , hidemode 2","[fill,grow]","[]"));		
		setOpaque(false);
		add(p_mainInfo, "");
		add(p_volume, "");										
	}
	
	private void showFCRecord() {
		
		// The chooser opens at the directory stored in preferences.
		File outputDir = new File(prefs.getMixRecordingOutputDirectory());
		
		File newDirectory = new JNativeDirectoryChooser(SampleDecksMainPanel.getInstance(),JFileChooser.OPEN_DIALOG,"Output Directory",outputDir,false).getDirectory();
		
		// A null result, or the directory that was already set, leaves the preference untouched.
		if(newDirectory!=null && !newDirectory.equals(outputDir)){
			prefs.setMixRecordingOutputDirectory(newDirectory);
		}
		
	}

	private void startRecord() {
		// An empty name field is refilled from preferences before recording starts.
		if(tf_record_file.getText().length()<=0){
			tf_record_file.setText(prefs.getMixRecordingOutputName());
		}
		RecordManager.getInstance().startRecording();
	}

	private void stopRecord(boolean a_showQuestionDialog) {
		RecordManager.getInstance().stopRecording(a_showQuestionDialog);
	}

	public void applySettings(ArrayList<SampleBankSlot> a_slots) {
	}

	public void enablePanelElements(boolean a_enable) {
	}

	public void updateSlotInfos() {
		// Only exactly one non-null selected slot is passed on. A null list, an empty list, two or
		// more slots, or a null first entry clears the RecordManager slot and leaves currentSlot
		// as it was.
		ArrayList<SampleBankSlot> selectedSampleBankSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();

		if(selectedSampleBankSlots==null || selectedSampleBankSlots.size()>1 || selectedSampleBankSlots.size()<=0 || selectedSampleBankSlots.get(0)==null){
			RecordManager.getInstance().setCurrentSampleBankSlot(null);
			return;
		}		
		currentSlot = selectedSampleBankSlots.get(0);		
		RecordManager.getInstance().setCurrentSampleBankSlot(selectedSampleBankSlots.get(0));
	}

	private void refreshVolumeDisplay(boolean a_firstUpdate) {
		int l_volLevel = volumeSlider.getValue();
		
		// The localized label template is filled with the level, so a value of 75 puts 75 into the
		// format placeholder.
		String volStr = String.format(sf.createMessageNew("dialog[@id='slot_configuration']/slider[@id='slot_volume']/label"),l_volLevel);
		
		if (a_firstUpdate){
			if(!HC_OS.isMacOSX()){
				p_volume.setBorder(UMBorderFactory.createTitledBorder(volStr, p_volume,Color.lightGray));
			}else{
				p_volume.setBorder(UMBorderFactory.createTitledBorder(volStr, p_volume,SkinManager.slotConfigDialogBoxForeground));
			}
		}else{
			UMBorderFactory.updateTitledBorder(p_volume,volStr);
		}
	}

	public void samplePlayerStateChanged(SamplePlayerEvent spe) {
	}

}
