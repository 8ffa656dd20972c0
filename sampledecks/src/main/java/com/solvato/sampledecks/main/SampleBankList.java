package com.solvato.sampledecks.main;

import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.callback.CallbackList;
import com.solvato.util.file.PathFile;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

/**
 * Holds a list of all available sample banks.
 *
 */
public final class SampleBankList extends CallbackList<SampleBank> {

	
	private static SampleBankList instance;
	
	
	Logger logger = Logger.getLogger(getClass().getName());

	
	/** Creates a new instance and reloads all sample banks. */
	private SampleBankList() {
		super();
		this.reload();		
	}
	
	
	
	/** Reloads the list. */
	public final void reload(Runnable... postTasks) {
		
		// Reload the banks in the background.
		new SwingWorker<Object, Object>() {

			/** Performs the scanning. */
			@Override
			protected final Object doInBackground() throws Exception {

				try {
					// Scan errors are only logged. done() still notifies listeners about whatever
					// was added before the error.
					scanSampleBanks();
				} catch (Throwable e) {
					logger.log(Level.WARNING, "", e);
				}
				return true;
			}


			/** Notifies the listeners and runs the post tasks. */
			protected final void done() {

				// done() runs on the event dispatch thread, so listeners and post tasks run there,
				// after the scan.
				try {
					@SuppressWarnings("unused")
					Boolean result = (Boolean)get();

					fireAll();
					
					// When called with no arguments, postTasks is an empty array.
					if(postTasks != null)
						for(Runnable r : postTasks)
							r.run();

				} catch(InterruptedException ignore) {}
				catch(ExecutionException e) {
				}

			};

		}.execute();
		
	}
	
	
	/** Scans the sample banks directory and populates the list with all valid samplebanks. */
	public synchronized void scanSampleBanks() {
		
		// This is synchronized so that overlapping reloads cannot interleave their clear and add
		// steps.
		clear();
		
		PathFile defaultSampleBankDirectory = SystemPreferences.getInstance().getDefaultSampleBankDirectory();
		File[] sampleBankFiles = defaultSampleBankDirectory.listFiles( new SampleBankFileFilter(false));

		// listFiles returns null when the directory is missing or unreadable; the list then stays
		// empty.
		if(sampleBankFiles != null) {
			
			for( File bankFile : sampleBankFiles ) {
				SampleBank sampleBank = SampleBankManager.getInstance().loadSampleBank(bankFile);
				// Files that fail to load as a sample bank are skipped.
				if(sampleBank != null)
					add(sampleBank);
			}

			// Banks are ordered by SampleBank's natural ordering.
			Collections.sort(this);
		}

		
	}// scanSampleBanks
	

	
	
	/** Returns a singleton. */
	public static SampleBankList getInstance() {
		if(instance == null)
			instance = new SampleBankList();
		return instance;
	}
	
	
}
