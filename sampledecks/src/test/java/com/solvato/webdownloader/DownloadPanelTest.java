/*
 * Runs a full plug-in download through DownloadPanel, with the server property pointing at a local
 * folder of files and the static program folder set to a JUnit temporary folder before the panels
 * are built. It then checks that both plug-in files landed under plugins and that the main panel
 * ends with a ResultPanel.
 */
package com.solvato.webdownloader;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in download of WebDownloaderGUI, against the plug-in server stand-in's folder. */
class DownloadPanelTest {

    @Test
    void downloadsThePluginsIntoTheProgramFolder(@TempDir Path programDir) {
        String server = new File("../stubs/pluginserver").getAbsoluteFile().toURI().toString();
        // toURI of an existing folder ends in a slash, which is cut off here.
        System.setProperty("webdownloader.server", server.substring(0, server.length() - 1));
        WebDownloaderGUI.programDir = programDir.toString();

        MainPanel mainPanel = new MainPanel();
        new JFrame().add(mainPanel);
        DownloadPanel panel = new DownloadPanel(mainPanel);
        panel.startDownload();

        assertTrue(Files.isRegularFile(programDir.resolve("plugins/codec_aac.so")));
        assertTrue(Files.isRegularFile(programDir.resolve("plugins/codec_aac64.so")));
        assertInstanceOf(ResultPanel.class, mainPanel.getComponent(mainPanel.getComponentCount() - 1));
    }
}
