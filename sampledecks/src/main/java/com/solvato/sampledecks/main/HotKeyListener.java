package com.solvato.sampledecks.main;

import com.solvato.sampledecks.main.actions.NativeKeyCodeMapper;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Looks up the key in the current bank's key bindings and runs the matching action from the slot
 * panel's action map.
 */
public class HotKeyListener implements KeyListener {
    private final static Logger logger = Logger.getLogger(HotKeyListener.class.getName());

	public void keyTyped(KeyEvent e) { }

	public void keyPressed(KeyEvent e) {


		String keyString = toKeyString(e);
		// Keys the native mapper does not know give "" and are ignored.
		if(keyString.equals(""))
			return;
		
		String actionName = null;
		// Look up whether a slot id is assigned to this hotkey.
		SampleBankManager sampleBankManager = SampleBankManager.getInstance();
		// sampleBank must be set here. In keyReleased the same lookup is wrapped in a catch.
		actionName = sampleBankManager.sampleBank.getKeyBindings().get(keyString);
		if(actionName !=null ) {
			// A slot id has been found.
			// Look up the action associated with the action name and execute it.
			
			MainFrame mainFrame = MainFrame.getInstance();
			Action action = mainFrame.slotPanel.getActionMap().get(actionName);
			if( action!=null ) {
				ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_FIRST, "", System.currentTimeMillis(), 0);
				action.actionPerformed(ae);
			}
		}

	}

	public void keyReleased(KeyEvent e) {

		// Ignore keys without a mapping.
		String keyString = toKeyString(e);
		if(keyString.equals(""))
			return;
		
		String actionName = null;
		// Look up whether a slot id is assigned to this hotkey.
		try {
			SampleBankManager sampleBankManager = SampleBankManager.getInstance();
			actionName = sampleBankManager.sampleBank.getKeyBindings().get(keyString);
		} catch(Exception ignored) {}
		if(actionName !=null ) {
			// A slot id has been found.
			// Look up the action associated with the action name and execute it.
			
			MainFrame mainFrame = MainFrame.getInstance();
			Action action = mainFrame.slotPanel.getActionMap().get(actionName);
			if( action!=null ) {
				ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_FIRST, 
						"", System.currentTimeMillis(), 0);
				action.actionPerformed(ae);
			}
		}
		
	}
	
	
	private static String toKeyString(KeyEvent e) {
		
		// Map the key code.
		NativeKeyCodeMapper mapper = new NativeKeyCodeMapper();
		// The mapper returns 0 for keys it cannot translate.
		int mappedCode = mapper.toKeyCode(e.getKeyCode());
		if(mappedCode != 0) {
			// This changes the event's own key code, so listeners that run later see the mapped
			// code.
			e.setKeyCode(mappedCode);
		}			
		else {
		    // The hotkey is not defined.
		    logger.warning("the HotKey is not defined");
		    return "";
		}


		// Press and release produce different strings, for example "ctrl pressed A" and "ctrl
		// released A". A release therefore runs an action only if a binding exists in that form.
		KeyStroke k = KeyStroke.getKeyStrokeForEvent(e);
		// Removing the AltGr modifier lets AltGr combinations match bindings stored without it;
		// "altGraph pressed Q" becomes "pressed Q".
		return k.toString().replace("altGraph ", "");
	}

}
