/*
 * Builds a sidebar panel for editing one sample slot's MIDI bindings: a key-pressed and a
 * key-released input message, plus LED-on and LED-off output messages. When exactly one slot is
 * selected, updateSlotInfos switches the MIDI receiver's learn mode on and loads the slot's
 * current bindings into the four text fields with readMidiSettings. Edits, learned strokes and LED
 * scans all end in applySettings, which rewrites the slot's entries in the bank's input and output
 * maps. The autoUpdatingTextfields flag is shared state that keeps programmatic field updates from
 * writing half-loaded values back into those maps.
 */
package com.solvato.sampledecks.sidebar;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudLabelUI;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.components.SDCheckBox;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.sampledecks.main.SampleDecksActions;
import com.solvato.sampledecks.main.SampleDecksConfigPanel_AC;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SamplePlayerEvent;
import com.solvato.sampledecks.main.SamplePlayerEventListener;
import com.solvato.sampledecks.main.SamplePlayerEventManager;
import com.solvato.sampledecks.main.SamplePlayerSlotButton;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.sampledecks.main.setup.SetupUMJLabel;
import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.midi.SDMidiReceiver_AC;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JEditorPane;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

public class MidiLearnPanel extends SampleDecksConfigPanel_AC implements
		SamplePlayerEventListener {

	/**
	 * The four MIDI fields in a fixed order: pressed, released, LED on, LED off.
	 * updateTextfieldEntrys depends on this order when it hands out learned strokes.
	 */
	private ArrayList<UMJTextField> tf_list_midi;

	private SDCheckBox cb_midiIn_Manual;

	private JEditorPane tf_shortcut;

	/**
	 * Each field's text is a MIDI message string, and that string is used directly as a key in the
	 * bank's maps.
	 */
	private UMJTextField tf_midi_in_pressed, tf_midi_in_releassed, tf_midi_out_LED_on, tf_midi_out_LED_off;

	private ArrayList<MidiStroke> midistrokes;

	/**
	 * Assigned on every setMidiLearn call that finds a receiver. updateTextfieldEntrys reads it,
	 * and that method is reached only after the null check there.
	 */
	private SDMidiReceiver_AC receiverAC;

	private ArrayList<SampleBankSlot> selectedSlots;

	/**
	 * The single slot being edited. It stays null until updateSlotInfos sees exactly one selected
	 * slot, and the text-change listeners do nothing while it is null.
	 */
	private SampleBankSlot currentSlot;

	private SamplePlayerSlotButton samplePlayerSlotButton;
	
	private UMJToggleButton b_scanLEDColors_1,b_scanLEDColors_2;

	/**
	 * Set while the code fills the fields itself, so the LED text listeners skip applySettings
	 * until every field holds the new slot's values.
	 */
	private boolean autoUpdatingTextfields = false;
	
	private SwingFactory_HC sf;

	/**
	 * setupUI must run before addListeners, because the listeners are attached to components that
	 * setupUI creates.
	 */
	public MidiLearnPanel() {

		sf = SwingFactory_HC.getInstance();
		
		SamplePlayerEventManager.getInstance().addPlayerListener(this);

		setupUI();
		addListeners();
	}

	private void setupUI() {

		// Three columns: a pref-sized label, a text field that grows, and a pref-sized column that
		// only the LED rows use for their scan buttons.
		this.setLayout(new MigLayout("insets 0", "[pref!][fill,grow][pref!]", "[]"));
		this.setOpaque(false);

		if(!HC_OS.isMacOSX())
			this.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text"), this, Color.lightGray));
		else
			this.setBorder(UMBorderFactory.createTitledBorder(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/jlabel[@id='midi_event']/text"),this,SkinManager.slotConfigDialogBoxForeground));

		String defaultText = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press']/text");
		tf_midi_in_pressed = new SideBarTextField("", defaultText);
		tf_midi_in_releassed = new SideBarTextField("", defaultText);
		
		tf_midi_out_LED_on = new SideBarTextField("", defaultText);
		tf_midi_out_LED_off = new SideBarTextField("", defaultText);

		// The overridden updateUI reinstalls the custom UI whenever Swing refreshes the
		// component's look and feel, so the sidebar style is kept. The same pattern is used on the
		// labels and toggle buttons below.
		cb_midiIn_Manual = new SDCheckBox(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='manual']")){
			public void updateUI(){
				this.setUI(new UMSideBarCheckBoxUI());
			}
		};
		cb_midiIn_Manual.setOpaque(false);
		cb_midiIn_Manual.setForeground(SkinManager.colorDialogHeadlineFG);

		SetupUMJLabel midiLearnLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		midiLearnLabel.setForeground(Color.lightGray);
		midiLearnLabel.setText(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='press_button_to_learn']"));
		// Shrinks the label font by 1.5 points. The four row labels below derive their size from
		// masqueradeYourSlotsLabel's already reduced font.
		midiLearnLabel.setFont(midiLearnLabel.getFont().deriveFont((float) midiLearnLabel.getFont().getSize() - 1.5f));
		
		
		SetupUMJLabel masqueradeYourSlotsLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		masqueradeYourSlotsLabel.setForeground(Color.lightGray);
		masqueradeYourSlotsLabel.setText(SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/midi/message[@id='masquerade']"));
		masqueradeYourSlotsLabel.setFont(masqueradeYourSlotsLabel.getFont().deriveFont((float) masqueradeYourSlotsLabel.getFont().getSize() - 1.5f));
		
		SetupUMJLabel keyDownLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		keyDownLabel.setForeground(Color.lightGray);
		keyDownLabel.setText("key pressed");
		keyDownLabel.setFont(masqueradeYourSlotsLabel.getFont().deriveFont((float) masqueradeYourSlotsLabel.getFont().getSize() - 1.5f));
			
		SetupUMJLabel keyUpLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		keyUpLabel.setForeground(Color.lightGray);
		keyUpLabel.setText("key released");
		keyUpLabel.setFont(masqueradeYourSlotsLabel.getFont().deriveFont((float) masqueradeYourSlotsLabel.getFont().getSize() - 1.5f));
			
		SetupUMJLabel ledOnkeyUpLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		ledOnkeyUpLabel.setForeground(Color.lightGray);
		ledOnkeyUpLabel.setText("LED on");
		ledOnkeyUpLabel.setFont(masqueradeYourSlotsLabel.getFont().deriveFont((float) masqueradeYourSlotsLabel.getFont().getSize() - 1.5f));
		
		SetupUMJLabel ledOffkeyUpLabel = new SetupUMJLabel(){
			public void updateUI(){
				this.setUI(new HudLabelUI());
			}
		};
		ledOffkeyUpLabel.setForeground(Color.lightGray);
		ledOffkeyUpLabel.setText("LED off");
		ledOffkeyUpLabel.setFont(masqueradeYourSlotsLabel.getFont().deriveFont((float) masqueradeYourSlotsLabel.getFont().getSize() - 1.5f));
		

		b_scanLEDColors_1 = new UMJToggleButton("scan LED Color"){
			public void updateUI(){
				setUI(new HudButtonUI());
			}
		};
		SwingFactory_HC.getInstance().updateJButtonNew(b_scanLEDColors_1,"dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");

		// Selecting the button starts an LED scan for the LED-on field, and deselecting it ends
		// the scan and writes the result into the field.
		b_scanLEDColors_1.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				scanLEDColor(tf_midi_out_LED_on,  b_scanLEDColors_1.isSelected(), b_scanLEDColors_1);    							
			}
		});
		
		// Losing focus always ends the scan and releases the button, so a scan cannot stay running
		// once the user moves away.
		b_scanLEDColors_1.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				scanLEDColor(tf_midi_out_LED_on,  false, b_scanLEDColors_1);    							
			}
		});
		
		b_scanLEDColors_2 = new UMJToggleButton("scan LED Color"){
			public void updateUI(){
				setUI(new HudButtonUI());
			}
		};
		SwingFactory_HC.getInstance().updateJButtonNew(b_scanLEDColors_2,"dialog[@id='slot_configuration']/midi/jbutton[@id='scan_led_color']");

		b_scanLEDColors_2.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				scanLEDColor(tf_midi_out_LED_off,  b_scanLEDColors_2.isSelected(), b_scanLEDColors_2);    							
			}
		});
		b_scanLEDColors_2.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				scanLEDColor(tf_midi_out_LED_off,  false, b_scanLEDColors_2);    							
			}
		});
		
		this.add(midiLearnLabel,"spanx 3 , wmin 0");
		
		this.add(cb_midiIn_Manual,"newline , wmin 0");
		
		this.add(keyDownLabel,"newline, wmin 0");
		this.add(tf_midi_in_pressed,"width 0:100:");
		this.add(keyUpLabel,"newline , wmin 0");
		this.add(tf_midi_in_releassed,"width 0:100:");
		this.add(ledOnkeyUpLabel,"newline, wmin 0");
		this.add(tf_midi_out_LED_on,"width 0:100: ");
		this.add(b_scanLEDColors_1,"wmin 0");
		this.add(ledOffkeyUpLabel,"newline , wmin 0");
		this.add(tf_midi_out_LED_off,"width 0:100: ");
		this.add(b_scanLEDColors_2,"wmin 0");
		
		this.add(masqueradeYourSlotsLabel, "newline, spanx 3 , wmin 0");

	}


	/**
	 * Attaches behaviour to the fields and the checkbox and fills tf_list_midi in the order
	 * updateTextfieldEntrys expects.
	 */
	private void addListeners() {

		tf_list_midi = new ArrayList<UMJTextField>();

		tf_midi_in_pressed.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {

				// Typed keys are handled only while the checkbox is cleared. When it is selected,
				// learn mode is on and the fields are filled from MIDI input instead.
				if (cb_midiIn_Manual.isSelected())
					return;

				// A modifier released on its own is ignored, so a combination such as Ctrl+A is
				// recorded by the release of A rather than of Ctrl.
				if (e.getKeyCode() == KeyEvent.VK_CONTROL
						|| e.getKeyCode() == KeyEvent.VK_SHIFT
						|| e.getKeyCode() == KeyEvent.VK_ALT
						|| e.getKeyCode() == KeyEvent.VK_ALT_GRAPH) {
					return;
				}

				KeyStroke ks = KeyStroke.getKeyStrokeForEvent(e);

				if (ks != null) {

					// KeyStroke text for a release event reads like "ctrl released A". It is
					// rewritten to "ctrl pressed A", so the shortcut is stored in its pressed
					// form.
					String text = ks.toString().replace("released", "pressed");

					if (text != null && tf_shortcut != null)
						tf_shortcut.setText(text);
				}else{
					return;
				}

				applySettings(currentSlot);

			}
		});

		tf_midi_in_pressed.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {

				// Clears the shortcut text only when it still shows the placeholder prompt, so an
				// existing shortcut survives refocusing.
				if (cb_midiIn_Manual.isSelected()) {
					return;
				}

				if (tf_shortcut != null) {
					if (tf_shortcut.getText().equals(
							SwingFactory_HC.getInstance().createMessageNew(
									"dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press_']/text"))) {
						tf_shortcut.setText("");
					}
				}
			}
		});

		tf_midi_in_releassed.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {

				if (cb_midiIn_Manual.isSelected())
					return;

				if (e.getKeyCode() == KeyEvent.VK_CONTROL
						|| e.getKeyCode() == KeyEvent.VK_SHIFT
						|| e.getKeyCode() == KeyEvent.VK_ALT
						|| e.getKeyCode() == KeyEvent.VK_ALT_GRAPH) {
					return;
				}

				KeyStroke ks = KeyStroke.getKeyStrokeForEvent(e);

				if (ks != null) {

					String s = ks.toString();
					if (s != null && tf_shortcut != null) {
						String text = s.replace("released", "pressed");
						tf_shortcut.setText(text);
					}
				}
				applySettings(currentSlot);
			}
		});

		tf_midi_in_releassed.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {

				if (cb_midiIn_Manual.isSelected()) {
					return;
				}

				if (tf_shortcut != null) {
					if (tf_shortcut.getText().equals(
							SwingFactory_HC.getInstance().createMessageNew(
									"dialog[@id='slot_configuration']/midi/jtextfield[@id='click_here_and_press_']/text"))) {
						tf_shortcut.setText("");
					}
				}
			}
		});
		

		tf_midi_out_LED_on.addTextFieldChangeListener(new TextChangeListener() {
			@Override
			public void textChanged() {
				
				if(currentSlot == null)
					return;
				
				// Empty text is skipped, so clearing the field does not store an empty key. During
				// programmatic loads the flag suppresses the write.
				if(tf_midi_out_LED_on.getText().length() > 0 && !autoUpdatingTextfields){
					applySettings(currentSlot);
				}
			}
		});

		tf_midi_out_LED_off.addTextFieldChangeListener(new TextChangeListener() {
			@Override
			public void textChanged() {
				
				if(currentSlot == null)
					return;
				
				if(tf_midi_out_LED_off.getText().length() > 0 && !autoUpdatingTextfields){
					applySettings(currentSlot);
				}
			}
		});

		tf_list_midi.add(tf_midi_in_pressed);
		tf_list_midi.add(tf_midi_in_releassed);
		tf_list_midi.add(tf_midi_out_LED_on);
		tf_list_midi.add(tf_midi_out_LED_off);

		// Toggling the checkbox switches learn mode to match it. Turning learn mode off also
		// copies the learned strokes into the fields.
		cb_midiIn_Manual.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {	    					
				setMidiLearn(cb_midiIn_Manual.isSelected(), true);   					  					
			}
		});
	}


	public SDCheckBox getCb_midiIn_Manual() {
		return cb_midiIn_Manual;
	}

	/**
	 * The checkbox is updated only when it disagrees with the requested state, so a call that
	 * already matches leaves it alone. The method does nothing at all if no MIDI input receiver is
	 * available.
	 */
	public void setMidiLearn(boolean state, boolean updateFields) {

		receiverAC = (SDMidiReceiver_AC) MidiController.getInstance().getMidiInReceiver();

		if(receiverAC == null) return;

		if ((!cb_midiIn_Manual.isSelected() && state)||
				(cb_midiIn_Manual.isSelected() && !state)){
			cb_midiIn_Manual.setSelected(state, true);
		}

		receiverAC.setupLearnMode(state, this);


		// Learned strokes are copied into the fields only when learn mode is switched off and the
		// caller asks for it. updateSlotInfos passes false when it turns learning off for a
		// deselection.
		if(!state && updateFields)
			updateTextfieldEntrys();

	}

	
	/**
	 * With selected true, the field's current message seeds the scan. With false, the controller's
	 * result, if any, replaces the field text, which in turn fires the field's text listener and
	 * so applySettings.
	 */
	private void scanLEDColor(UMJTextField field, boolean selected, UMJToggleButton b) {
		
		if(selected){
			MidiStroke ms = new MidiStroke();

			if(field.getText() != null)
				ms.setMidiValues(field.getText());

			MidiController.getInstance().scanLEDColor(ms);

			b.setSelected(true);
		}else{
			MidiStroke ms = MidiController.getInstance().scanLEDColor(null);
			if(ms != null)field.setText(ms.toString());
			b.setSelected(false);
		}
		
	}

	/**
	 * Linear reverse lookup that returns the first key whose value equals the given one, or null.
	 * If several keys share the value, which one is returned follows HashMap iteration order.
	 */
	public static String getKeyFromValue(HashMap hm, Object value) {

		for (Object o : hm.keySet()) {
			if (hm.get(o).equals(value)) {
				return (String) o;
			}
		}
		return null;
	}

	/**
	 * For each of the four actions, builds an id from the action id followed by the slot number,
	 * removes the key that currently maps to that id, and stores the field text as the new key. A
	 * text already bound to another action is overwritten, because the maps are keyed by message.
	 */
	public void applySettings(SampleBankSlot slot) {

		
		if(slot == null)
			return;

		// slot >>> set MidiMap
		String playId = ""+SampleDecksActions.ACTION_PLAY_SAMPLE.id+slot.getSlotNr();
		HashMap midiMap = slot.getSampleBank().getMidiBindings();
		
		String key = MidiLearnPanel.getKeyFromValue(midiMap, playId);
		if(key!=null)midiMap.remove(key);
		// Trims the text and collapses any whitespace between "DataN:" and a wildcard to a single
		// space. For example, "Data2:*" and "Data2:   *" both become "Data2: *", so equivalent
		// entries produce the same key.
		String text1 = tf_midi_in_pressed.getText().trim().replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		
		midiMap.put(text1,	playId);

		String stopId = ""+SampleDecksActions.ACTION_STOP_SAMPLE.id+slot.getSlotNr();
		key = MidiLearnPanel.getKeyFromValue(midiMap, stopId);
		if(key!=null)midiMap.remove(key);
		text1 = tf_midi_in_releassed.getText().trim().replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		
		midiMap.put(text1,	stopId);

		
		// LED messages go into the output map and use the same remove-then-put step as the input
		// bindings above.
		HashMap midiOutMap = slot.getSampleBank().getMidiOutMap();
		
		String ledOnId = ""+SampleDecksActions.ACTION_LED_ON.id+slot.getSlotNr();

		key = MidiLearnPanel.getKeyFromValue(midiOutMap, ledOnId);
		if(key!=null)midiOutMap.remove(key);
		text1 = tf_midi_out_LED_on.getText().trim().replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		
		midiOutMap.put(text1, ledOnId);

		String ledOffId = ""+SampleDecksActions.ACTION_LED_OFF.id+slot.getSlotNr();
		key = MidiLearnPanel.getKeyFromValue(midiOutMap, ledOffId);
		if(key!=null)midiOutMap.remove(key);
		text1 = tf_midi_out_LED_off.getText().trim().replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
		
		midiOutMap.put(text1, ledOffId);

		SampleBank sampleBank = slot.getSampleBank();
		
		if(sampleBank != null){
			sampleBank.midiBindings = midiMap;
			sampleBank.mouseBindings = midiOutMap;
		}
		
	}


	@Override
	public void samplePlayerStateChanged(SamplePlayerEvent e) {
	}

	@Override
	public void applySettings(ArrayList<SampleBankSlot> selectedSlots) {


	}

	@Override
	public void enablePanelElements(boolean selected) {
		cb_midiIn_Manual.setEnabled(selected);
		tf_midi_in_pressed.setEnabled(selected);
		tf_midi_in_releassed.setEnabled(selected);
		tf_midi_out_LED_on.setEnabled(selected);
		tf_midi_out_LED_off.setEnabled(selected);
		b_scanLEDColors_1.setEnabled(selected);
		b_scanLEDColors_2.setEnabled(selected);
	}

	/**
	 * Copies learned strokes into the fields in tf_list_midi order while the flag is set, then
	 * stores them with a single applySettings call.
	 */
	public void updateTextfieldEntrys(){

		setAutoUpdatingTextfields(true);
		
		
		midistrokes = receiverAC.getMidiStrokeList();


		if (midistrokes == null)
			return;

		int count = 0;
		for (UMJTextField tf : tf_list_midi) {

			// The index cycles 0,1,0,1, so with strokes A and B the four fields become A, B, A, B.
			// LED on mirrors key pressed, and LED off mirrors key released.
			if (count > 1)
				count = 0;

			try {

				// If the list is too short, the exception leaves the field unchanged and count is
				// not advanced. With one stroke, only the key-pressed field gets A, and with none,
				// no field changes.
				MidiStroke ms = midistrokes.get(count);

				if(ms != null)
					tf.setText(ms.toString());					

				count++;

			} catch (IndexOutOfBoundsException ioobe) {


			}
		}

		setAutoUpdatingTextfields(false);
		applySettings(currentSlot);
	}

	private void setAutoUpdatingTextfields(boolean autoUpdatingTextfields) {
		this.autoUpdatingTextfields = autoUpdatingTextfields;
	}

	@Override
	public void updateSlotInfos() {

		// The single-slot branch runs only when exactly one slot is selected and it is not null.
		// Empty, null or multiple selections take the else branch, which turns learning off and
		// clears the fields.
		selectedSlots = SampleDecksMainPanel.getInstance().getMainPanel().getSelectedSampleBankSlots();

		if(selectedSlots != null && selectedSlots.size() <= 1 && selectedSlots.size() > 0 && selectedSlots.get(0)!=null){
			
			enableMidiSettingsElements(true);

			SampleBankSlot slot =  selectedSlots.get(0);

			if(slot == null) return;

			// Learning is switched on before currentSlot is replaced, so the receiver is in learn
			// mode by the time the new slot's bindings are read.
			setMidiLearn(true,true);
			cb_midiIn_Manual.setSelected(true, false);
			currentSlot = slot;

			// The slot number is used as the index into the main panel's list of slot buttons.
			samplePlayerSlotButton = SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons().get(slot.getSlotNr());


			readMidiSettings();

		}else{
			setMidiLearn(false, false);
			enableMidiSettingsElements(false);
		}

	}

	/**
	 * Fills the fields by reverse lookup of this slot's four action ids. An action with no binding
	 * shows a single space.
	 */
	private void readMidiSettings() {


		if(currentSlot == null)
			return;

		// Set before the fields are filled because every setText may fire a text listener. Without
		// it, loading LED on would store it next to the previous slot's LED-off text.
		setAutoUpdatingTextfields(true);
		
		// slot >>> set MidiMap
		HashMap midiMap = currentSlot.getSampleBank().getMidiBindings();
		
		String key = MidiLearnPanel.getKeyFromValue(midiMap, SampleDecksActions.ACTION_PLAY_SAMPLE.id+currentSlot.getSlotNr());
		tf_midi_in_pressed.setText(key != null ? key : " ");

		String key2 = MidiLearnPanel.getKeyFromValue(midiMap, SampleDecksActions.ACTION_STOP_SAMPLE.id+currentSlot.getSlotNr());
		tf_midi_in_releassed.setText(key2 != null ? key2 : " ");

		
		
		HashMap midiOutMap = currentSlot.getSampleBank().getMidiOutMap();
		
		key = MidiLearnPanel.getKeyFromValue(midiOutMap, SampleDecksActions.ACTION_LED_ON.id+currentSlot.getSlotNr());
		tf_midi_out_LED_on.setText(key != null ? key : " ");

		key2 = MidiLearnPanel.getKeyFromValue(midiOutMap, SampleDecksActions.ACTION_LED_OFF.id+currentSlot.getSlotNr());
		tf_midi_out_LED_off.setText(key2 != null ? key2 : " ");

		setAutoUpdatingTextfields(false);
	}

	/**
	 * Disabling clears all four fields, and enabling leaves their text alone for readMidiSettings
	 * to fill.
	 */
	private void enableMidiSettingsElements(boolean b) {
		
		// reset only, if slots were deselected
		if(!b){			
			tf_midi_in_pressed.setText(null);
			tf_midi_in_releassed.setText(null);
			tf_midi_out_LED_on.setText(null);
			tf_midi_out_LED_off.setText(null);
		}
		
		cb_midiIn_Manual.setEnabled(b);		
	}


}
