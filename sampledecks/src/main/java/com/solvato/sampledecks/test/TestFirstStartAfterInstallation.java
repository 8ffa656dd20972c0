/*
 * Sets up a first-start scenario and launches the application: copies two .sbkz sample bank
 * archives from _samplebanks into the working directory, cleans up the registry through UMS, calls
 * editIK with false and a fixed string, then constructs Start.
 */
package com.solvato.sampledecks.test;

import com.solvato.sampledecks.main.Start;
import com.solvato.sampledecks.util.UMS;

import java.io.File;

import org.apache.tools.ant.taskdefs.Copy;

/**
 * This class is responsible to test the first start after installation.
 */
public class TestFirstStartAfterInstallation {

	public TestFirstStartAfterInstallation() {

		// One Copy task is reused; file and target directory are set again before the second
		// execute.
		Copy copyTask = new Copy();
		copyTask.setFile(new File("_samplebanks/SampleDecks-Drumset1.sbkz"));
		copyTask.setTodir(new File("."));
		copyTask.execute();
		copyTask.setFile(new File("_samplebanks/SampleDecks-Sounds1.sbkz"));
		copyTask.setTodir(new File("."));
		copyTask.execute();
		
		// clean up registry
		UMS.getInstance().cleanUpRegistry();
		
		UMS.getInstance().editIK(false, "lDJ8txE6G58AHCbZ89iljw==");
		
		// Start is constructed last, after the archives are copied and both UMS calls have run.
		new Start();
	}


	public static void main( String[] args ) {
		new TestFirstStartAfterInstallation();
	}

}
