/*
 * Supplies a combo box model over the audio device names reported by the native player,
 * reformatting each name into a readable form as it is built. Names matching the pattern
 * "prefix[device]channel-system" are rewritten to "device channel (system)"; repeated results get
 * a number suffix. The list is fixed after construction; only the selected item changes.
 */
package com.solvato.sampledecks.setup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Combo box model for displaying the audio devices
 */
public final class SoundcardComboModel implements ComboBoxModel {
	/** the device names */
	private String[] soundcards;
	private int selectedIndex = 0;
	private Object selectedItem = null;
	private ArrayList <String> formattedNames;
        
	/**
	 * Reformats the device names of the given array in place for display.
	 * 
	 * @param soundcards the device names
	 */
	public SoundcardComboModel(String[] soundcards) {
            // The caller's array is kept and overwritten in place, so the caller sees the
            // reformatted names too.
            this.soundcards = soundcards;
            // Requires at least one name; an empty array throws ArrayIndexOutOfBoundsException
            // here.
            selectedItem = soundcards[0];
            // The greedy groups mean the device name is taken inside the last bracket pair and the
            // sound system after the last hyphen.
            String regex = "(.*)\\[(.*)\\](.*)-(.*)";
            formattedNames = new ArrayList<String>(soundcards.length);
            
            Pattern pattern = Pattern.compile(regex);
            for (int i=0; i<soundcards.length; i++) {
                String snd = soundcards[i];
                Matcher matcher = pattern.matcher(snd);
                if (matcher.matches()) {
                    String deviceName = matcher.group(2);
                    String channel = matcher.group(3);
                    String soundSystem = matcher.group(4);
                    // Example: "hw [Mic] 2-Sys" gives group 2 "Mic", group 3 " 2" and group 4
                    // "Sys", so "Mic  2 (Sys)" with two spaces from the channel's leading space.
                    String formattedSoundcard = deviceName + " " + channel + " (" + soundSystem + ")";
                    
                    // number duplicate names
                    if (formattedNames.contains(formattedSoundcard)) {
                        // Example: if "A (S)" and "A (S) 2" are listed, frequency is 1 so freq
                        // starts at 2; "A (S) 2" exists, so the third copy becomes "A (S) 3".
                        int freq = Collections.frequency(formattedNames, formattedSoundcard) + 1;
                        while (formattedNames.contains(formattedSoundcard + " " + freq)) {
                            freq++;
                        }
                        formattedSoundcard += " " + freq;
                    }
                    formattedNames.add(formattedSoundcard);
                    // Names that do not match are left unchanged and are not added to
                    // formattedNames, so they are not checked for duplicates.
                    soundcards[i] = formattedSoundcard;
                    // Keeps the initial selection in step with the reformatted first name.
                    if (i == 0) {
                        selectedItem = formattedSoundcard;
                    }
                }
            }
	}

	/**
	 * Any object is accepted as the selection; it is not checked against the list.
	 */
	public void setSelectedItem(Object anItem) {
		this.selectedItem = anItem;
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	public int getSize() {
		return soundcards.length;
	}

	public Object getElementAt(int index) {
		return soundcards[index];
	}

	/**
	 * No listeners are kept, so the combo is never told of changes; the list does not change after
	 * construction.
	 */
	public void addListDataListener(ListDataListener l) {
	}

	public void removeListDataListener(ListDataListener l) {
	}
}
