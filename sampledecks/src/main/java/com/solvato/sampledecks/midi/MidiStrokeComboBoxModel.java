/*
 * Swing combo box model backed directly by a list of MIDI strokes, selecting the first stroke
 * whenever a list is loaded. Elements returned are the stroke objects themselves, and the listener
 * methods keep no listeners, so views are not told when updateModel swaps the list.
 */
package com.solvato.sampledecks.midi;

import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Combo Box Model accepting MIDI Strokes
 */

public class MidiStrokeComboBoxModel implements ComboBoxModel {

    private ArrayList<MidiStroke> midiStrokeList;

    // decoration/ readability only
    private ArrayList<String> midiStrokeList_names = new ArrayList<String>();
    private Object selectedObject = null;

    public MidiStrokeComboBoxModel(ArrayList<MidiStroke>  midiStrokes) {
        
        // A null list leaves the model without a list until updateModel supplies one.
        if(midiStrokes == null) return;
        
        this.updateModel(midiStrokes);
            
    }
    
    @Override
    public void setSelectedItem(Object anItem) {
        selectedObject = anItem;
    }


    @Override
    public Object getSelectedItem() {
        return selectedObject;
    }


    @Override
    public int getSize() {
        return midiStrokeList.size();
    }


    @Override
    public Object getElementAt(int index) {
        return midiStrokeList.get(index);
    }


    @Override
    public void addListDataListener(ListDataListener l) {
    }


    @Override
    public void removeListDataListener(ListDataListener l) {
    }

    public void updateModel(ArrayList<MidiStroke> midiStrokes) {
        
        // Holds the caller's list itself, so later changes by the caller show through the model.
        midiStrokeList = midiStrokes;
        
        if(midiStrokes.size() > 0)
            selectedObject = midiStrokes.get(0);
        
        // decoration/ readability only
        for(MidiStroke midi : midiStrokes) {
            
            // Collapses spacing before a wildcard, so "Data2:   *" becomes "Data2: *"; names are
            // appended on every call.
            String data = midi.toString().trim().replaceAll("Data([0-9]{1}):\\s*\\*", "Data$1: \\*");
            
            midiStrokeList_names.add(data);
        }

    }
   
}
