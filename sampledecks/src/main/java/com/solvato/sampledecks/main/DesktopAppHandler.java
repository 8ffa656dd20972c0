/*
 * Connects the platform desktop's quit, about and preferences menu actions to the application.
 * Each handler is installed only when the platform reports that action as supported, and a warning
 * is logged when the desktop API is unavailable. The handlers are anonymous classes that capture
 * the main frame passed to the constructor.
 */
package com.solvato.sampledecks.main;

import com.solvato.sampledecks.setup.SetupDialog;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.PreferencesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.util.logging.Logger;

/**
 * Manages application execution on desktop.
 * Quit- and preference- dialogs outside application.
 */
public final class DesktopAppHandler {

    /**
     * Mainpanel that managed by desktop actions.
     */
    private MainFrame mainPanel;

    /**
     * Logger.
     */
	private static Logger logger = Logger.getAnonymousLogger();

    /**
     * Binds quit-, about, and preference-handlers from desktop.
     */
    public DesktopAppHandler(final MainFrame sampleDecksMainPanel) {
        this.mainPanel = sampleDecksMainPanel;

        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();

            if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
                desktop.setQuitHandler(new QuitHandler() {
					@Override
					public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
						// quit(false) runs before performQuit, so the frame's own shutdown work
						// has finished before the platform ends the application.
						sampleDecksMainPanel.quit(false);
                		response.performQuit();
					}
                });
            }
            if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
                desktop.setAboutHandler(new AboutHandler() {
                    @Override
                    public void handleAbout(AboutEvent e) {
                        // The platform's about action opens the main panels through a static
                        // MainFrame call.
                        MainFrame.showMainPanels();
                    }
                });
            }

            if (desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
                desktop.setPreferencesHandler(new PreferencesHandler() {
                    @Override
                    public void handlePreferences(PreferencesEvent e) {
                        // The preferences action opens the setup dialog that getInstance binds to
                        // this frame.
                        SetupDialog.getInstance(sampleDecksMainPanel).showDialog();
                    }
                });
            }

        } else {
			logger.warning("Desktop API wird auf diesem System nicht unterstützt.");
        }
	}
}
