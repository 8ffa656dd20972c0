/*
 * Three modes, each with a numeric id and a localized name built when the enum is initialised.
 * toString shows the name's text, or "?" when the name is null.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.I18NMessage;
import com.evsatix.javax.swing.SwingFactory_HC;

public enum SampleDecksModes
{

	MODE_PLAY(0, SwingFactory_HC.getInstance().createI18NMessageNew("general/message[@id='play']")),

	MODE_EDIT(1, SwingFactory_HC.getInstance().createI18NMessageNew("general/message[@id='edit']")),

	MODE_RECORD(2, SwingFactory_HC.getInstance().createI18NMessageNew("general/message[@id='record']"));

	public int id;
	public I18NMessage name;

	private SampleDecksModes(int id, I18NMessage name)
	{
		this.id = id;
		this.name = name;
	}

	public String toString()
	{
		if(this.name != null)
			return this.name.text;
		return "?";
	}
}
