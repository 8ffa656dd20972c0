/*
 * Builds the closing screen of the download flow: the success flag picks which message is shown,
 * naming WebDownloaderGUI.appName, and a close button ends the whole process with System.exit(0).
 */
package com.solvato.webdownloader;

import com.solvato.main.view.swingcomponents.UMBorderFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class SummaryPanel extends JPanel
{
	public SummaryPanel(final WebDownloaderPanel webDownloaderPanel, boolean success)
	{
		setLayout(new MigLayout("", "fill,grow", "[]20::[]"));
		setBorder(UMBorderFactory.createTitledBorder(" ", this));

		if (success)
		{
			add(new JLabel("<html><h1>Plugin successfully downloaded.</h1>" + " <br> Now you are ready to start " + WebDownloaderGUI.appName + ".</html>"), "cell 0 0");
		}
		else
		{
			add(new JLabel("<html><h1>Failed downloading Plugins because of an unspecified error.</h1> Please go to www.plugins.example and download them manually." + "<br> You can start " + WebDownloaderGUI.appName + " without having installed aac plugin too.</html>"), "cell 0 0");
		}

		JButton button = new JButton("close");
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				System.exit(0);
			}
		});
		// The close button sits in the second row and keeps its preferred size instead of filling
		// it.
		add(button, "cell 0 1, span 2 0, grow 0");
		
		// The passed panel must already sit in a window, since getRootPane returns null otherwise
		// and this line throws; the default button lets Enter close the application.
		webDownloaderPanel.getRootPane().setDefaultButton(button);

	}
}
