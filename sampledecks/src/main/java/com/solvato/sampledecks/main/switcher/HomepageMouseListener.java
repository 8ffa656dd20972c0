/*
 * Opens the program's homepage in the system browser when the component it listens on is clicked;
 * the URL is a constant, so the malformed-URL catch stays empty.
 */
package com.solvato.sampledecks.main.switcher;

import com.evsatix.platform.AppEnvironment;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

final class HomepageMouseListener extends MouseAdapter {

	@Override
	public final void
	mouseClicked(final MouseEvent event) {
		try {
			AppEnvironment.openInBrowser(new URL("http://www.loop-launcher.example/")); }
		catch (MalformedURLException e) {
		}

	}
	
}
