package com.solvato.sampledecks.midi;

import com.solvato.midi.MidiStrokeReceiver;
import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.main.ControlAction;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.slotconfig.MidiPanel;
import com.solvato.sampledecks.util.CryptoLibrary;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.sound.midi.Receiver;
import javax.swing.SwingUtilities;

/**
 * Receiver that maps incoming MIDI strokes to sample actions and supports MIDI learn. 
 */
public abstract class MidiActionReceiver extends MidiStrokeReceiver implements Receiver
{
    protected MidiManager midiManager;

    private boolean learning = false;
    private MidiPanel learnTarget = null;

    /**
     * Turning learning on discards strokes collected before.
     */
    public final void setLearning(boolean learn, MidiPanel learnObject)
    {
    	learning = learn;
    	learnTarget = learnObject;
	    if(learning)
	    	strokes.clear();
    }
    
    @Override
    public final void handleStroke(MidiStroke ms)
    {
        SystemPreferences.getInstance().isMidiLearn();
        // While learning, strokes are only collected, never dispatched. At most two are kept, and
        // the target is told when the second arrives.
        if(learning && strokes != null)
        { 	// Add the new stroke to the array // Array are only 2 value's long
        	// So if it has already 2 elements, clear it and add the new one
            if(strokes.size() >= 2) strokes.clear();
            strokes.add(ms);
            if(learnTarget != null)
            {
                if(strokes.size() >= 2)
                    learnTarget.updateScanMode(false, true);
            }
            return;
        }
        // Nothing is dispatched until a sample bank is loaded.
        if(SampleBankManager.instance == null)
            // They have not loaded a samplebank yet, and so there is nothing to be done.
            return;
        SampleBank bank = SampleBankManager.getInstance().sampleBank;
        if(bank == null)
            // They have not loaded a samplebank yet, and so there is nothing to be done.
            return;

        HashMap<String, String> data = bank.getMidiBindings();
        String result = null;
        String wildcard;

        for(String value : data.keySet())
            // Go through the existing Bindings looking for special wildcards..
			for(int d = 1; d < 3; d++)
            	if(value.matches(".*?Data" + d + ":\\s*\\*\\s*.*?"))
                {	// There are wild card strings.. get a version with wildcards..
					wildcard = ms.toString().trim().replaceAll("Data" + d + ":\\s*[0-9]+", "Data" + d + ":" + " *");
					if(wildcard.equals(value))
                	{
	                    result = data.get(wildcard);
	    	            // Up to version 2.1.0 the data2 value of a wildcard stroke is remembered
						if (CryptoLibrary.compareVersions(SystemPreferences.getInstance().getAppVersion(), "2.1.0") <= 0)
							if (d == 2) {
		    	                MidiManager.getInstance().learnActive = true;
		                        MidiManager.getInstance().learnedData2 = ms.getData2();
	                        }
	                    break;
	                }
                }

        // An exact match on the trimmed stroke text is tried only when no wildcard binding
        // matched.
        if(result == null)
            result = data.get(ms.toString().trim());
                    
        if(result != null)
        {
            if(result.startsWith(ControlAction.ACTION_PLAY_SAMPLE.actionId))
            {   // Broadcast That Slot Button Pressed
                result = result.replaceFirst(ControlAction.ACTION_PLAY_SAMPLE.actionId, "").trim();
                // The text after the action id must be a slot number. Otherwise
                // NumberFormatException propagates out of handleStroke.
                int SlotNr = Integer.parseInt(result);
                MainFrame frame = MainFrame.getInstance();
                SampleButton clickSlotButton = frame.slotPanel.getSlotButton(SlotNr);
                if(clickSlotButton != null)	// the slot button can be null; the press runs on the Swing thread
	                SwingUtilities.invokeLater(() -> clickSlotButton.
	                	processMouseEvent(new MouseEvent(clickSlotButton, 
	                			MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
            }
            if(result.startsWith(ControlAction.ACTION_STOP_SAMPLE.actionId))
            {   // Broadcast That Slot Button Stopped
            	String letter = result.replaceFirst(ControlAction.ACTION_STOP_SAMPLE.actionId, "").trim();
            	int slotNr = Integer.parseInt(letter);
                MainFrame frame = MainFrame.getInstance();
                SampleButton clickSlotButton = frame.slotPanel.
                	getSlotButton(slotNr);
                if(clickSlotButton != null)	// the slot button can be null; the release runs on the Swing thread
                    SwingUtilities.invokeLater(() -> clickSlotButton.
                    	processMouseEvent(new MouseEvent(clickSlotButton, 
                    		MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
            }
        }
    }

}
