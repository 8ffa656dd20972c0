/*
 * Combo box model over a fixed array of sound card strings. It rewrites each entry of the form
 * text[pre]driver-device in place to pre driver (device), numbers duplicate names, and starts with
 * the first entry selected.
 */
package com.solvato.sampledecks.options;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class SoundcardsComboBoxModel implements ComboBoxModel {
	private String[] soundcards;
	private int selectedIndex=0;
	private Object selectedObject=null;
	private String output;
	private ArrayList<String> soundcardNames;
	
	public SoundcardsComboBoxModel(String[] soundcards) {
		this.soundcards=soundcards;
		
		// Needs at least one entry: an empty array throws here.
		this.selectedObject=soundcards[0];
		
		soundcardNames=new ArrayList<String>(soundcards.length);
		// Group 1, the text before the brackets, is dropped, so A[B]C-D becomes B C (D). The
		// greedy groups split at the last dash. Entries that do not match keep their text.
		Pattern p=Pattern.compile("(.*)\\[(.*)\\](.*)-(.*)");
		
		for (int i = 0; i < soundcards.length; i++) {
			Matcher m=p.matcher(soundcards[i]);
			
			
			if (m.matches()) {
				
				String pre=m.group(2);
				String driver=m.group(3);
				String device=m.group(4);
				String card=pre+" "+driver+" ("+device+")";
				
				// A repeated name gets a number. The second B C (D) becomes B C (D) 2; for a
				// third, frequency is still 1, so the count starts at 2, skips the taken name and
				// gives B C (D) 3.
				if (soundcardNames.contains(card)) {
					int multi=Collections.frequency(soundcardNames, card)+1;
					while (soundcardNames.contains(card+" "+multi)) {
						multi++;
					}
					card+=" "+multi;
				}
				
				soundcardNames.add(card);
				// Writes into the caller's array, which the model also keeps as its element list.
				soundcards[i]=card;
				if (i==0) {
					this.selectedObject=card;
				}
				
			}
		}
		
	}

	public Object getSelectedItem() {
		return selectedObject;
	}

	public void setSelectedItem(Object anObject) {
		this.selectedObject=anObject;
	}

	public void addListDataListener(ListDataListener l) {
	}

	public Object getElementAt(int index) {
		return soundcards[index];
	}

	public int getSize() {
		return soundcards.length;
	}

	public void removeListDataListener(ListDataListener l) {
	}

	public void setOutput(String output) {
	this.output=output;	
	}

}
