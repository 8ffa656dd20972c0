/*
 * Initialises the skin, then shows the SetupDialog singleton, passing a new, never-shown JFrame as
 * its owner.
 */
package com.solvato.sampledecks.test;

import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.options.SetupDialog;

import javax.swing.JFrame;

public class TestSetupDialog {
	
	public static void main( String args[] ) {
		SkinManager.getInstance().init();
		SetupDialog.getInstance( new JFrame() ).showIt();
	}
	
}
