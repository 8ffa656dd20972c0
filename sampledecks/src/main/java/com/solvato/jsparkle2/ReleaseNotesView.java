/*
 * Shows release notes HTML in a platform-dependent component exposed through view. On macOS this
 * is a JWebKit inside a bordered panel; elsewhere it is a read-only JEditorPane inside a
 * UMJScrollPane. setReleaseNotes runs onLoadStart before loading. onLoadDone runs when loading
 * completes: from the JWebKit finish-load listener on macOS, or directly after setPage returns
 * elsewhere.
 */
package com.solvato.jsparkle2;

import com.solvato.jwebkit.JWebKit;
import com.solvato.jwebkit.JWebKitListener;
import com.solvato.main.view.swingcomponents.UMJScrollPane;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Release notes viewer.
 *
 */
public final class ReleaseNotesView
{
	
	
	JWebKit webKit;
	JEditorPane editorPane;
    Logger logger = Logger.getLogger(getClass().getName());
	Runnable onLoadStart;
	Runnable onLoadDone;
	JComponent view;

	
	public ReleaseNotesView(final BusyOnTask onLoadStart,
			final BusyOffTask onLoadDone) {
		this.onLoadStart = onLoadStart;
		this.onLoadDone = onLoadDone;
		
		if (HC_OS.isMacOSX()) {
			webKit = new JWebKit();
			JWebKitListener listener = new JWebKitListener() {

				@Override
				public void didFinishLoadForFrame() {
					onLoadDone.run();
				}
			};
			// The listener list can be null on a new JWebKit, so it is created before the
			// finish-load listener is added.
			if (webKit.listeners == null) {
				webKit.listeners = new ArrayList<>();
			}
			webKit.listeners.add(listener);

			view = new JPanel();
			((JPanel)view).setLayout(new MigLayout("ins 0", 
																			// Columns
																			"[grow,fill]", 
																			// Rows														 
																			"[grow,fill][]"));
			((JPanel)view).add(webKit, "grow");
			
			view.setBorder(BorderFactory.createLineBorder(new Color(0x9B9B9B), 1));
		}
		
		else {
			editorPane = new JEditorPane();
			editorPane.setEditable(false);
			editorPane.setContentType("text/html");
			
			view =
					new UMJScrollPane(editorPane);
		}
	}

	/** Loads the release notes from the given URL. */
	void setReleaseNotes(String url) {
		onLoadStart.run();
		if (HC_OS.isMacOSX()) {
			// onLoadDone is not run here; on macOS it comes from the didFinishLoadForFrame
			// listener registered in the constructor.
			webKit.nLoadURL(url);
			return;
		}
		try {
			editorPane.setPage(url);
			// onLoadDone runs only when setPage returns without an IOException.
			onLoadDone.run();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
