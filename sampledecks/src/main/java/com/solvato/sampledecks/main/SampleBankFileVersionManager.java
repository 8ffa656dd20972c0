/*
 * Holds the sample bank file version numbers, with the current version set to SD2.
 */
package com.solvato.sampledecks.main;

public class SampleBankFileVersionManager {

	public static final int VERSION_UNKNOWN = 0;
	public static final int VERSION_SD1 = 1;
	public static final int VERSION_SD2 = 2;

	public static final int VERSION_CURRENT = VERSION_SD2;

	public SampleBankFileVersionManager() {
	}
	/**
	 * Only the SD1 value is checked here, and it just prints the bank's MIDI-out map.
	 */
	public static void convertSampleBank(SampleBank sampleBank, int version){
		if(version==VERSION_SD1){
			System.out.println("sampleBank.getMidiOutMap() = "+sampleBank.getMidiOutMap() );
			if(sampleBank.getMidiOutMap() == null){
			}
			
		}
	}

}
