/*
 * Boots the application on the Swing event thread: main queues construction of Start, and the
 * constructor sets the Mac menu properties, logging, preferences and the window-state store before
 * calling run directly. run walks the splash screen through its stages: look and feel, shutdown
 * hook, preference migration, an activation check that sets demoMode, demo callbacks, audio engine
 * start and sound card check. It then builds, restores and shows the main frame and hands control
 * to it. Other code can queue work for process exit through addShutdownTasks, and the hook runs
 * that work after closing logging and resetting the sound card.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.evsatix.gui.WindowStateStore;
import com.evsatix.java.system.ProcessId;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.DemoDialog1;
import com.solvato.sampledecks.DemoDialog2;
import com.solvato.sampledecks.prefs.PreferencesMigrationManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.CryptoLibrary;
import com.solvato.sampledecks.util.UMLogger;
import com.solvato.util.HC_OS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import model.PlayerNative;

/**
 * SampleDecks start class.
 *
 * @see MainFrame
 *
 */
public class Start implements Runnable {

    private static final Logger logger = Logger.getLogger(Start.class.getName());
    /**
     * Starts true and stays true unless the native key check in run returns 1; the splash
     * registration text is set from it.
     */
    public static boolean demoMode = true;
    private SplashScreen splashScreen;
    private Thread shutdownHook;
    private long startupTime;
    private long startTime;
    private long uiReadyTime;
    public static String[] args;
    /**
     * Created on the first addShutdownTasks call; stays null if no task was ever added, which the
     * shutdown hook checks.
     */
    static ArrayList<Runnable> shutdownTasks;

    /**
     * Program start.
     */
    public static void main(String[] args) {
        // Stored statically, as the constructor takes no arguments and other classes can read them
        // here.
        Start.args = args;
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                new Start();
            }
        });
    }

    /**
     * Setup UI and check versions.
     */
    @Override
    public void run() {
        splashScreen = SplashScreen.getInstance();
        splashScreen.setVisible(true);
        splashScreen.repaint();

        splashScreen.showStartupMessage(5, Translator.getInstance().lookupText("splash/progress/message[@id='init_skin']", true));

        AppTheme.getInstance().applyLookAndFeel();

        shutdownHook = new Thread() {
            public void run() {
                UMLogger.getInstance().closeLogging();
                SamplerSetup.resetSoundcard();
                if (shutdownTasks != null) {
                    for (Runnable r : shutdownTasks) {
                        r.run();
                    }
                }
            }
        };
        // Registered before any exitApplication call below, so even an early exit closes logging,
        // resets the sound card and runs the queued tasks. The list is read only when the hook
        // runs, so tasks added later in the session are included.
        Runtime.getRuntime().addShutdownHook(shutdownHook);

        // exit if the application was manipulated
        if (CryptoLibrary.isRunningFromJar()) {
            String msg = Translator.getInstance().lookupText("activation/messages/message[@id='version_manipulated']", true);
            UMJOptionPane.showMessageDialog(splashScreen, msg);
            exitApplication();
        }

        splashScreen.showStartupMessage(14, Translator.getInstance().lookupText("splash/progress/message[@id='check_prefs']", true));

        // check for migration
        PreferencesMigrationManager.getInstance().checkForMigrationNeed();

        splashScreen.showStartupMessage(15, Translator.getInstance().lookupText("splash/progress/message[@id='init_audio']", true));

        int unlockMode = NativePlayer.verifyKey(NativePlayer.toKeyBytes(SystemPreferences.getInstance().getActivationID()),
                NativePlayer.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()));

        // Only unlock result 1 leaves demo mode; any other value, including error codes, keeps it.
        if (unlockMode != 1) {
            demoMode = true;
        } else {
            demoMode = false;
        }

        // The native player calls these runnables back to open the two demo dialogs over the main
        // frame; a return other than 1 only logs a warning, and startup continues.
        long ret = NativePlayer.registerDemoPhase1(new Runnable() {
            @Override
            public void run() {
                DemoDialog1.getInstance(MainFrame.getInstance());
            }
        });

        if (ret != 1) {
            logger.warning("Couldn't set  setDemoPhase1Runnable ...ret=" + ret);
        }

        ret = NativePlayer.registerDemoPhase2(new Runnable() {
            @Override
            public void run() {
                DemoDialog2.getInstance(MainFrame.getInstance());
            }
        });

        if (ret != 1) {
            logger.warning("Couldn't set setDemoPhase2Runnable...ret=" + ret);
        }

        splashScreen.requestFocus();

        // init audio engine
        SystemPreferences prefs = SystemPreferences.getInstance();
        splashScreen.showStartupMessage(25, Translator.getInstance().lookupText("splash/progress/message[@id='init_soundcards']", true));
        ret = NativePlayer.initAudioEngine(
                prefs.audio_getSoundSystem(),
                prefs.audio_getMixerQuality(),
                prefs.audio_getTimeStretchingQuality(),
                prefs.audio_getFrequency(),
                60,
                prefs.audio_getLatency(),
                0);
        // -10 ends the application, and 0 shows an error dialog while startup then continues; any
        // other non-1 value is passed over silently.
        if (ret != 1) {
            if (ret == -10) {
                String msg = Translator.getInstance().lookupText("activation/messages/message[@id='version_manipulated']", true);
                UMJOptionPane.showMessageDialog(splashScreen, msg);
                exitApplication();
            } else if (ret == 0) {
                String title = Translator.getInstance().lookupText("errors/jdialog[@id='unspecified_audio_engine_error']/title", true);
                String msg = Translator.getInstance().lookupText("errors/jdialog[@id='unspecified_audio_engine_error']/message", true);
                UMJOptionPane.showMessageDialog(splashScreen, msg, title);
                logger.warning("Unspecified error while initializing audioengine...");
            }
        }

        splashScreen.updateRegistrationText(demoMode);

        splashScreen.showStartupMessage(50, Translator.getInstance().lookupText("splash/progress/message[@id='create_ui']", true));

        SamplerSetup.checkSoundcard();

        // init ui
        MainFrame theGUI = MainFrame.getInstance();

        // Measures from the constructor's startTime to the point the main frame exists, e.g. 2500
        // ms is logged as 2.5s.
        startupTime = System.currentTimeMillis() - startTime;
        logger.info("----StartUp-time: " + ((double) startupTime / 1000.0) + "s");

        SystemPreferences.getInstance().setPID(ProcessId.getProcessId());

        // load settings
        SplashScreen.getInstance().showStartupMessage(-1, Translator.getInstance().lookupText("splash/progress/message[@id='load_settings']", true));
        theGUI.restoreWindowState();
        theGUI.setVisible(true);
        splashScreen.frame.toFront();
        splashScreen.close();
        uiReadyTime = System.currentTimeMillis();

        theGUI.initStartup();
    }

    /**
     * Prepares platform settings, logging and preferences, then starts up.
     */
    public Start() {
        System.out.println("soo!");
        // Taken before logging and preferences start, so the logged startup time covers them too.
        this.startTime = System.currentTimeMillis();
        if (HC_OS.isMacOSX()) {
            System.setProperty("com.apple.mrj.application.apple.menu.about.name", "SampleDecks");
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }
        UMLogger.getInstance().initLogging();
        // reading the field initializes the native player class
        boolean simpleLogger = PlayerNative.libraryLoaded;
        SystemPreferences.getInstance().init();
        WindowStateStore.getInstance(SystemPreferences.getInstance().getAppDataDirectory());
        // run is called directly rather than scheduled, so the whole startup happens inside this
        // constructor on the event thread queued by main.
        this.run();
    }

    /**
     * Add shutdown tasks.
     *
     * @param	r	Runnable(s)
     *
     */
    public static void addShutdownTasks(Runnable... r) {
        // A null array is ignored; tasks are appended in argument order and run in that order at
        // shutdown.
        if (r == null) {
            return;
        }
        if (shutdownTasks == null) {
            shutdownTasks = new ArrayList<Runnable>();
        }
        for (Runnable runnable : r) {
            shutdownTasks.add(runnable);
        }
    }

    /**
     * Returns if this is the first launch of this application version or not.
     *
     * @return	true if this is the first launch, false otherwise
     */
    public static boolean isFirstLaunch() {
        long installationTime = SystemPreferences.getInstance().getAppVersionInstallationTime();
        System.out.println("installationTime = " + installationTime);
        // A negative stored time marks this version as never launched; the current time is then
        // stored and true returned.
        if (installationTime < 0) {
            SystemPreferences.getInstance().setAppVersionInstallationTime(System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * Closes the application.
     *
     */
    private void exitApplication() {
        // Starts a five-second timer that also calls System.exit, then shuts down the native
        // player and exits; System.exit runs the shutdown hook registered in run.
        Timer fadeoutTimer = new Timer(5000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });
        fadeoutTimer.start();
        int ret = 1;

        NativePlayer.shutdown();
        System.exit(0);
    }
}
