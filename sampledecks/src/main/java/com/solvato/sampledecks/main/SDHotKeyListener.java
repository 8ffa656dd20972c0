/*
 * Sends keyboard events to the actions that the main panel's component binds to the matching
 * KeyStroke. Both press and release are looked up.
 */
package com.solvato.sampledecks.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;

public class SDHotKeyListener implements KeyListener{

	public SDHotKeyListener(){
		
	}
	
	@Override
	public void keyTyped(KeyEvent ke) {
		
	}

	@Override
	public void keyPressed(KeyEvent ke) {
		KeyStroke keyStrokeForEvent = KeyStroke.getKeyStrokeForEvent(ke);
		SampleDecksMainPanel panel = SampleDecksMainPanel.getInstance();
		ActionListener actionForKeyStroke = panel.getMainPanel().getActionForKeyStroke(keyStrokeForEvent);
		if(actionForKeyStroke != null){
			// The synthetic event carries this listener as source and an empty command string.
			actionForKeyStroke.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "", System.currentTimeMillis(), 0));
		}
	}

	@Override
	public void keyReleased(KeyEvent ke) {
		// A release event gives a KeyStroke whose release flag is set, so only bindings made for
		// key release match here.
		KeyStroke keyStrokeForEvent = KeyStroke.getKeyStrokeForEvent(ke);
		
		SampleDecksMainPanel panel = SampleDecksMainPanel.getInstance();
		ActionListener actionForKeyStroke = panel.getMainPanel().getActionForKeyStroke(keyStrokeForEvent);
		if(actionForKeyStroke != null){
			actionForKeyStroke.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "", System.currentTimeMillis(), 0));
		}
	}

}
