/*
 * Provides one lazily created, shared XStream configuration. It maps the samplebank and slot
 * element names to their classes and installs this package's Font, SampleBank and SampleSlot
 * converters.
 */
package com.solvato.sampledecks.converter;

import com.thoughtworks.xstream.XStream;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.util.HC_XStream;

import java.util.logging.Logger;

public final class SampleDecksXStream extends HC_XStream {
	
	private Logger logger = Logger.getLogger(getClass().getName());
	
	private static SampleDecksXStream instance;

	public static synchronized SampleDecksXStream getInstance() {
		if(null == instance) {
			instance = new SampleDecksXStream();
		}
		return instance;
	}

	@Override
	public final void createAliases() {
		alias("samplebank", SampleBank.class);
		alias("slot", SampleSlot.class);

		// Very high priority makes XStream try these converters before its built-in ones for
		// matching types.
		registerConverter(new FontConverter(), XStream.PRIORITY_VERY_HIGH);
		registerConverter(new SampleBankConverter(), XStream.PRIORITY_VERY_HIGH);
		registerConverter(new SlotConverter(), XStream.PRIORITY_VERY_HIGH);
	}
}
