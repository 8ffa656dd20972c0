/*
 * Exercises sample bank handling through the SampleBankManager singleton; main runs only the
 * import of the Drumset archive from _samplebanks. The export test loads a .sbk file from the
 * default sample bank directory, activates it, then exports to a .sbkz file in the same directory,
 * so activation comes before export.
 */
package com.solvato.sampledecks.test;

import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankImportException;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.io.UMFile;

import java.io.File;

public class TestSampleBankManager {


	public static void main( String[] args ) {
    	testImportSampleBank();
	}


	private static void testImportSampleBank() {
		File sbkzFile = new File( "_samplebanks/SampleDecks-Drumset1.sbkz" );
		SampleBank sampleBank = null;
		// An import failure arrives as SampleBankImportException; only its stack trace is printed
		// and the program then ends normally.
		try {
			SampleBankManager.getInstance().importSampleBank( sbkzFile );
		} catch ( SampleBankImportException e ) {
			e.printStackTrace();
		}

	}


	private static void testExportSampleBank() {
		UMFile sbkFile = new UMFile( SystemPreferences.getInstance().getDefaultSampleBankDirectory() + File.separator
				+ "SampleDecks Drumset 1.sbk" );
		System.out.println( "sbkFile = " + sbkFile );
		UMFile sbkzFile = new UMFile( SystemPreferences.getInstance().getDefaultSampleBankDirectory()
									  + File.separator 
									  + "SampleDecks Drumset 1.sbkz" );
		// loadSampleBank is called statically, while activation and export go through getInstance.
		SampleBank sampleBank = SampleBankManager.loadSampleBank( sbkFile );
		SampleBankManager.getInstance().activateSampleBank( sampleBank );
		SampleBankManager.getInstance().exportSampleBank( sbkzFile );
	}


}
