/*
 * Manages a single active sample bank for the player. It loads and saves bank XML through the
 * shared XStream instance and pushes each slot's sample and settings into the static NativePlayer
 * by slot index. Playback runs through per-slot Swing timers and fade Animators. The singleton
 * holds the shared state: the active bank, effective slot volumes, timers and animators, keyed by
 * slot index or slot object. activateSampleBank loads every slot through loadSlot before it
 * publishes the bank. Import and export stage files in a temporary directory, unzip or zip them,
 * and rewrite slot paths so the bank file still resolves after the move.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.evsatix.java.file.FileExtensions;
import com.evsatix.java.file.FileUtils2;
import com.evsatix.timing.Stopwatch;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.midi.MidiStrokeReceiver;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.sampledecks.prefs.PreferencesMigrationManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.CryptoLibrary;
import com.solvato.sampledecks.util.SbkFileFilter;
import com.solvato.sampledecks.converter.SampleDecksXStream;
import com.solvato.util.HC_XStream;
import com.solvato.util.HC_Zip;
import com.solvato.util.file.PathFile;

import java.awt.Font;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.Receiver;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Delete;
import org.apache.tools.ant.taskdefs.Move;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;
import org.jdesktop.animation.timing.Animator;

/**
 * This class provides static functionalities for loading/saving/manipulating SampleBank objects.
 */
public class SampleBankManager {

    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static SampleBankManager instance = null;
    private static Logger logger = Logger.getLogger(SampleBankManager.class.getName());

    /**
     * Null until activateSampleBank receives a bank, and set back to null when it receives null;
     * saveCurrentSampleBank, stopAllSlots, backupSavedState and exportSampleBank all return early
     * while it is null.
     */
    public SampleBank sampleBank;
    private HashMap<Integer, Thread> slotThreads = new HashMap<Integer, Thread>();

    /**
     * The <Integer,Integer> mapping contains the effective volume for a slot index key. This mapping is required to
     * correctly handle fade in/out.
     */
    private HashMap<Integer, Integer> slotVolumes = new HashMap<Integer, Integer>();
    /**
     * Holds at most one Swing timer per slot index; startSlotTimer stops and replaces the previous
     * one, and initSlotTimers swaps in a new empty map on each activation.
     */
    private HashMap<Integer,Timer> slotTimers;
    /**
     * Source of the streaming length limit and the silence detection threshold that loadSlot
     * compares against.
     */
    SystemPreferences preferences = SystemPreferences.getInstance();
    /**
     * Keeps the latest fade-in or fade-out animator per slot so that playSlot and stopSlot can
     * stop a running fade; every access locks on the map itself.
     */
    private HashMap<SampleSlot, Animator> fadingAnimators = new HashMap<SampleSlot, Animator>();

    /**
     * Written together by backupSavedState and read by restoreSavedState; savedPaths holds the key
     * bindings clone and savedNames holds the MIDI bindings clone.
     */
    private HashMap<String, String> savedPaths;
    private HashMap<String, String> savedNames;
    private SampleBank savedSampleBank;

    /**
     * Default fading values.
     */
    private static int fadeInDuration = 1000;    // ms
    /**
     * Time a fade-out takes from the full slot volume; stopSlot scales it by the share still
     * playing, so slot.volume 80 and current volume 40 give 40*500/80 = 250 ms.
     */
    private static int fadeOutStep = 500;            // ms

    /**
     * Synchronized so that two threads calling it first cannot create two instances.
     */
    public static synchronized SampleBankManager getInstance() {
        if (instance == null)
            instance = new SampleBankManager();
        return instance;
    }

    /**
     * Returns null for a null file; a name whose extension cannot be found is returned unchanged.
     */
    public static String getFileNameWithoutExtension(File f) {
        if (f == null)
            return null;

        String ext = null;
        String fileName = f.getName();

        // String.replace removes every occurrence of the dotted extension, not only the trailing
        // one, so "intro.wav" becomes "intro" and "a.wav.wav" becomes "a".
        if ((ext = FileExtensions.getExtension(fileName)) != null) {
            fileName = fileName.replace("." + ext, "");
        }
        return fileName;
    }

    /**
     * Constructor: initializes the slot timer map.
     */
    private SampleBankManager() {
        // The argument is only an initial map capacity, so more slots still fit.
        initSlotTimers(16);
    }

    private void initSlotTimers(int slotCount) {
        slotTimers = new HashMap<Integer, Timer>(slotCount);
    }

    /**
     * saveSampleBank uses this list to reload the banks after every write.
     */
    public static SampleBankList getTrackManager() {
        return SampleBankList.getInstance();
    }

    /**
     * Loads and returns the SampleBank stored in the given file.
     *
     * @param sampleBankFile XML file that stores sample bank data.
     * @return null if no SampleBank instance could be retrieved by the given XML file.
     */
    public static SampleBank loadSampleBank(final File sampleBankFile) {
        // The file must be non-null; a missing file returns null without logging.
        if (!sampleBankFile.exists())
            return null;

        SampleBank sampleBank = null;

        try {
            logger.info("read sample bank " + sampleBankFile);
            // Any deserialization or cast failure is logged below and leaves sampleBank null, so
            // the method returns null instead of throwing.
            sampleBank = (SampleBank) ((HC_XStream) SampleDecksXStream.getInstance()).loadFromXML(sampleBankFile);

            if (sampleBank == null)
                return null;

            // Records where the bank came from so that saveCurrentSampleBank and exportSampleBank
            // can use that file.
            sampleBank.file = sampleBankFile;    // insert SampleBank file
        } catch (final Exception e) {
            logger.log(Level.WARNING, "", e);
        }
        return sampleBank;
    }

    /**
     * Makes given <code>pSampleBank</code> the currently active SampleBank instance and loads the samples of all its
     * slots.
     *
     * @param pSampleBank SampleBank instance that is used for storing data.
     */
    public final void activateSampleBank(final SampleBank pSampleBank) {
        // A null bank clears the active bank and skips loading, key mapping and MIDI test strokes.
        if (pSampleBank == null) {
            sampleBank = pSampleBank;
            return;
        }
        final Stopwatch w = new Stopwatch();
        w.start("Start: use SampleBank");

        final ArrayList<SampleSlot> sampleSlots = pSampleBank.samples;

        // Resizes the timer map hint to the new slot count before any slot starts.
        initSlotTimers(sampleSlots.size());

        final Stopwatch w2 = new Stopwatch();
        w2.start("Start: load Samples");
        // Passing false lets loadSlot reuse stored lengths and recalculate only when a file
        // changed or a length is unknown.
        for (final SampleSlot slot : sampleSlots)
            loadSlot(slot, false);
        w2.report("End: load Samples");

        MainFrame.getInstance().setKeyMap(pSampleBank.getKeyBindings());

        // The instanceof check below also rules out a null receiver.
        final Receiver r = MidiManager.getInstance().getOutputReceiver();

        if (r != null && r instanceof MidiStrokeReceiver)
            ((MidiStrokeReceiver) r).sendTestStrokes();

        // Assigned last, so sampleBank still refers to the previous bank while the slots load.
        sampleBank = pSampleBank;
        w.report("End: use SampleBank");
    }

    /**
     * Loads given <code>slot</code> sample depending on value of <code>calcSongLength</code> and current file settings.
     *
     * @param slot          SampleSlot object to load the sample for.
     * @param calcSongLength true to recalculate the sample length.
     */
    public final void loadSlot(final SampleSlot slot, boolean calcSongLength) {
        // Streaming is chosen only from a trusted stored length; the silence check stays on unless
        // the stored file data is reused.
        boolean streaming = false;
        boolean silenceCheck = true;

        // A slot without a path is unloaded natively, marked unloaded and announced with event
        // code 4.
        if (slot.getFilePath() == null) {
            NativePlayer.unloadSample(slot.index);
            slot.loaded = false;
            EventDispatcher.getInstance().fireEvent(new SolvaToEvent(slot, 4));
            return;
        }

        final String sampleFilePath = slot.getSampleFilePath();
        File file = null;

        if (sampleFilePath != null)
            file = new File(sampleFilePath);

        // A missing sample path forces recalculation, as does an existing file whose last-modified
        // time differs from slot.position. Otherwise the stored length decides streaming: a
        // negative length or one above the preference value times 1000 streams, so a limit of 60
        // and a length of 90000 stream.
        if (file == null)
            calcSongLength = true;
        else {
            if (file.exists() && file.lastModified() != slot.position)
                calcSongLength = true;
            else {
                if (slot.length < 0 || slot.length > preferences.getStreamingFileLength() * 1000)
                    streaming = true;
                silenceCheck = false;
            }
        }

        // Only result 1 continues; any other result leaves slot.loaded unchanged and fires no
        // event.
        final long res = NativePlayer.loadSample(slot.index, slot.getSampleFilePath(), streaming);
        if (res == 1) { // file loaded successful
            // The length is re-read from the native player, and slot.position takes the file's
            // last-modified time, which the next load compares against. This only happens for
            // regular files.
            if (calcSongLength || slot.length <= 0) {
                slot.length = NativePlayer.getSampleLength(slot.index);
                if (file != null && file.isFile())
                    slot.position = file.lastModified();
            }
            NativePlayer.setSampleLoop(slot.index, slot.loop);
            // Scales the slot volume by 100, the same scaling setSlotVolume applies.
            NativePlayer.setSampleVolume(slot.index, slot.volume * 100);
            // startPos is an offset from 100, so 0 gives pitch 100 and 5 gives 105; setSlotSpeed
            // uses the same formula.
            NativePlayer.setSamplePitch(slot.index, 100 + slot.startPos);

            // gainDb records the threshold of the last analysis; a changed preference forces a new
            // silence analysis and stores the new threshold.
            if (slot.gainDb != preferences.audio_getSilenceDetectionThreshold()) {
                silenceCheck = true;
                slot.gainDb = preferences.audio_getSilenceDetectionThreshold();
            }

            if (silenceCheck) {
                // Gap analysis runs on its own thread with a separate NativePlayer that is freed
                // afterwards; loadSlot does not wait, so its results can arrive after the loaded
                // event.
                final Thread t = new Thread(new Runnable() {
                    public void run() {
                        NativePlayer gapAnalysePlayer = new NativePlayer(0f, 0);
                        gapAnalysePlayer.gapAnalyze(slot, false);
                        gapAnalysePlayer.free();
                    }
                });
                t.start();
            }

            // The else binds to the inner if: a null or "<cover>" path becomes "<cover>" when a
            // cover image exists and the no-image message otherwise, while any other cover path is
            // kept.
            if (slot.getCoverPath() == null || slot.getCoverPath().equals("<cover>"))
                if (slot.getCoverImage() != null)
                    slot.coverPath = "<cover>";
                else
                    slot.coverPath = com.solvato.sampledecks.slotconfig.SlotConfigPanel.noImageFileMessage;

            // a slot that uses its file name is named after its file, before the loaded event shows it
            if (slot.showCover)
                slot.name = getFileNameWithoutExtension(slot.getSampleFile());

            // Set before the event so that listeners already see the slot as loaded.
            slot.loaded = true;

            // Listeners always run on the Swing event thread: the event fires directly when
            // already on it and is queued with invokeLater otherwise.
            if (SwingUtilities.isEventDispatchThread())
                EventDispatcher.getInstance().fireEvent(new SolvaToEvent(slot, 3));
            else
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        EventDispatcher.getInstance().fireEvent(new SolvaToEvent(slot, 3));
                    }
                });
        }
    }

    /**
     * Plays the sample assigned to given <code>slot</code>.
     *
     * @param slot SampleSlot object to be played back.
     */
    public final void playSlot(final SampleSlot slot) {
        // MIDI learn volume applies only when the stored app version compares at or above the
        // fixed version string.
        if (CryptoLibrary.compareVersions(SystemPreferences.getInstance().getAppVersion(), "2.1.0") >= 0) {
            // learn control volume handling:
            if (MidiManager.getInstance().learnActive) {
                // Values 1 to 127 scale the slot volume with integer division, so data 64 and
                // volume 100 give 6400/127 = 50; after one use learning is switched off, while 0
                // or out-of-range data leave it on.
                if (MidiManager.getInstance().learnedData2 > 0 && MidiManager.getInstance().learnedData2 < 128) {
                    final int volume = MidiManager.getInstance().learnedData2 * slot.volume / 127;
                    setSlotVolume(slot, volume);
                    MidiManager.getInstance().learnActive = false;
                }
            }
        }

        final MainFrame mainFrame = MainFrame.getInstance();

        // slot.index must be within the main frame's button list, otherwise get throws.
        final SampleButton button = mainFrame.slotPanel.slotButtons.get(slot.index);

        if (!button.isSelected())
            button.setSelected(true, true);

        final Animator animator = getFadingAnimator(slot);

        // A running fade is stopped and leaves the volume where it was; otherwise the volume is
        // reset to slot.volume before playback.
        if (animator != null && animator.isRunning())
            animator.stop();
        else
            setSlotVolume(slot, slot.volume);

        long ret;

        // Shares the lock on this with setSlotVolume so that native play and volume calls from
        // different threads do not interleave.
        synchronized (this) {
            ret = NativePlayer.playSample(slot.index, false);
        }

        // With trimming on, playback jumps to cueOffset right after starting.
        if (slot.trimEnabled)
            NativePlayer.setSamplePosition(slot.index, slot.cueOffset);

        // The fade and the timer start only when the native player reports 1.
        if (ret == 1) {
            if (slot.autoPlay) {
                // For autoPlay slots the volume is raised from fraction 0 over fadeInDuration ms,
                // and the animator is stored so that stopSlot can interrupt it.
                final FadeAnimationTarget fadeAnimator = new FadeAnimationTarget(slot, Animator.Direction.FORWARD, true);

                final Animator fadeInAnimator = new Animator(fadeInDuration, fadeAnimator);
                fadeInAnimator.setStartDirection(Animator.Direction.FORWARD);
                fadeInAnimator.setStartFraction(0);
                fadeInAnimator.start();

                putFadingAnimator(slot, fadeInAnimator);
            }
            startSlotTimer(slot);
        }
    }

    /**
     * Does nothing while no timer map exists; any previous timer of the slot is stopped before a
     * new 55 ms timer replaces it, and that timer fires on the Swing event thread.
     */
    private void startSlotTimer(final SampleSlot slot) {
        if (slotTimers == null)
            return;
        Timer slotTimer = getSlotTimer(slot.index);
        if (slotTimer != null)
            slotTimer.stop();

        // the listener receives the previous timer of this slot
        slotTimer = new Timer(55, new SlotTimerAction(this, slot, slotTimer));
        putSlotTimer(slot.index, slotTimer);
        slotTimer.start();
    }

    private void putSlotTimer(final int slotNr, final Timer timer) {
        // Callers make sure slotTimers is not null before calling.
        slotTimers.put(slotNr, timer);
    }

    private Timer getSlotTimer(final int slotNr) {
        return slotTimers.get(slotNr);
    }

    /**
     * Stops the timer but leaves it in the map; startSlotTimer stops it again harmlessly when the
     * slot restarts.
     */
    public final void stopSlotTimer(final int slotNr) {
        if (slotTimers == null)
            return;
        final Timer slotTimer = slotTimers.get(slotNr);
        if (slotTimer != null) {
            slotTimer.stop();
        }
    }

    /**
     * Saves given SampleBank object to file system. Finally executes given <code>postTasks</code> if any are given.
     *
     * @param sampleBank SampleBank object to be saved.
     * @param f          File to store SampleBank data in.
     * @param postTasks  If given, then these Runnables are executed on the end of the save process.
     * @return true, if saving was successful.
     */
    public static boolean saveSampleBank(final SampleBank sampleBank, final File f, final Runnable... postTasks) {
        // A null file returns false without writing or reloading anything.
        if (f == null)
            return false;
        final boolean succ = ((HC_XStream) SampleDecksXStream.getInstance()).saveToXML(sampleBank, f);
        // The bank list is reloaded and postTasks are passed on whether or not the XML write
        // succeeded; only the write result is returned.
        getTrackManager().reload(postTasks);
        return succ;
    }

    /**
     * Saves currently active SampleBank object and sets it as last active SampleBank file to application preferences.
     */
    public final void saveCurrentSampleBank() {
        if (sampleBank == null)
            return;

        // The file is the one recorded by loadSampleBank; the preference is set whatever
        // saveSampleBank returns.
        final File f = sampleBank.file;
        saveSampleBank(sampleBank, f);
        preferences.setSamplePlayerLastSampleBank(f);
    }

    /**
     * Sets master volume of SampleDecks application.
     */
    public static void setMasterVolume(final int vol) {
        NativePlayer.setMasterVolume(vol);
    }

    /**
     * Stops the sample that is assigned to given <code>slot</code>. If fading is enabled for the slot, a fade out
     * animation is started instead of stopping the sample immediately.
     *
     * @param slot SampleSlot object to be stopped.
     */
    public final void stopSlot(final SampleSlot slot) {
        boolean oldFadeInAnimatorWasRunning = false;
        Animator fadeInAnimator = getFadingAnimator(slot);
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            // A running animator that started FORWARD was a fade-in; this flag is handed to the
            // fade-out target.
            oldFadeInAnimatorWasRunning = (fadeInAnimator.getStartDirection() == Animator.Direction.FORWARD ? true
                    : false);
            fadeInAnimator.stop();
        }

        // Slots with reversed set fade out gradually; all others stop at once.
        if (slot.reversed) {
            final FadeAnimationTarget fadeAnimator = new FadeAnimationTarget(slot, Animator.Direction.BACKWARD,
                    oldFadeInAnimatorWasRunning);
            // The fade-out is shortened in proportion to the volume still playing, using the value
            // that getSlotVolume tracks.
            final int duration = (getSlotVolume(slot) * fadeOutStep) / slot.volume;

            fadeInAnimator = new Animator(duration, fadeAnimator);
            fadeInAnimator.setStartDirection(Animator.Direction.BACKWARD);
            // Runs from fraction 1 backward, the reverse of the fade-in that starts at 0.
            fadeInAnimator.setStartFraction(1);
            fadeInAnimator.start();

            putFadingAnimator(slot, fadeInAnimator);
        } else {
            // An immediate stop halts the timer, rewinds to 0 and calls playSample with true
            // before the button display is refreshed and event code 2 is fired.
            stopSlotTimer(slot.index);
            NativePlayer.setSamplePosition(slot.index, 0);
            NativePlayer.playSample(slot.index, true);
            stopPlayback(slot);
            EventDispatcher.getInstance().fireEvent(new SolvaToEvent(slot, 2, false));

            if (slot.autoStop) {
            }
        }
    }

    /**
     * Stops all slots that are currently selected, e.g. actually assigned to a (started) SamplePlayer instance. In case
     * that no SampleBank instance was assigned to the application then this methods returns instantly.
     */
    public final void stopAllSlots() {
        if (sampleBank == null)
            return;

        // A selected slot button is taken as the sign of an active slot; the bounds checks skip
        // slots that have no button.
        for (final SampleSlot sampleBankSlot : sampleBank.samples)
            if (MainFrame.getInstance().slotPanel.slotButtons != null && sampleBankSlot.index < MainFrame.getInstance().slotPanel.slotButtons.size()
                    && (MainFrame.getInstance().slotPanel.slotButtons.get(sampleBankSlot.index)).isSelected())
                stopSlot(sampleBankSlot);
    }

    /**
     * Sets volume for given <code>slot</code>.
     *
     * @param slot   SampleSlot object the volume is to be set for.
     * @param volume volume value between 0-100.
     */
    public final void setSlotVolume(final SampleSlot slot, final int volume) {
        // The effective volume is recorded before the native call so that getSlotVolume and the
        // fade-out duration see it; the native value is volume*100, so 50 becomes 5000.
        slotVolumes.put(slot.index, volume);
        final int v = (int) (volume * (100.0 / 100.0) * 100.0);
        synchronized (this) {
            NativePlayer.setSampleVolume(slot.index, v);
        }
    }

    /**
     * If setSlotVolume() has not been called yet on given <code>slot</code>, then returns <code>slot.volume</code>.
     * Otherwise returns last value as it was passed to setSlotVolume().
     */
    public final int getSlotVolume(final SampleSlot slot) {
        // A null slot reports 100.
        if (slot == null)
            return 100;

        // Entries are keyed only by index and are never removed, so after a bank switch a slot can
        // report the volume last set for the same index.
        if (slotVolumes.get(slot.index) != null)
            return slotVolumes.get(slot.index);
        else
            return slot.volume;
    }

    /**
     * Unpacks given <code>importFile</code> into SampleBank storage location and loads it afterwards.
     *
     * @param importFile sbkz file to import.
     * @return the imported SampleBank, or null if it could not be imported.
     * @throws SampleBankImportException if the given file is no sbkz file.
     */
    public final SampleBank importSampleBank(final File importFile) throws SampleBankImportException {
        // A null file returns null; any other file needs an extension equal to "sbkz" ignoring
        // case, otherwise SampleBankImportException is thrown.
        if (importFile == null)
            return null;

        String ext = FileExtensions.getExtension(importFile);
        if (ext == null || !ext.toLowerCase().equals("sbkz"))
            throw new SampleBankImportException("No sbkz file. File=" + importFile.getAbsolutePath());

        // The archive is staged in a directory under the tmp dir named after the current
        // milliseconds.
        final PathFile pathToZipFile = new PathFile(SystemPreferences.getInstance().getTmpDir() + File.separator + System.currentTimeMillis());

        pathToZipFile.mkdirs();

        // Ant project rooted at the staging directory for the Move task below.
        final Project p = new Project();
        p.setBaseDir(pathToZipFile);

        final PathFile importDir = SystemPreferences.getInstance().getDefaultSampleBankDirectory();

        try {
            // An extraction failure is only logged; if nothing was extracted, no project file is
            // found and null is returned.
            HC_Zip.unzipArchive(importFile, pathToZipFile);
        } catch (final Exception e) {
            logger.log(Level.WARNING, "Error while extracting sample bank: " + importFile, e);
        }

        // determine sample bank file
        File[] projectFiles = pathToZipFile.listFiles(new SbkFileFilter());
        // Single-element arrays let the dialog Runnable on the event thread change the chosen file
        // and the name suffix.
        final File[] projectFile = new File[]{null};

        // The first bank file in listing order is used; version below 3 is converted into a new
        // file, which replaces it only when conversion succeeds.
        if (projectFiles != null && projectFiles.length > 0) {
            projectFile[0] = projectFiles[0];
            int version = SampleBankVersionReader.readVersion(projectFile[0]);

            if (version < 3) {
                final File sd3File = PreferencesMigrationManager.getInstance().getSD3FilenameFromSDFile(projectFile[0]);
                final boolean res = PreferencesMigrationManager.getInstance().convertXMLFile(projectFile[0], sd3File);

                if (res)
                    projectFile[0] = sd3File;
            }
        }

        if (projectFile[0] == null) {
            logger.warning("No project file found");
            return null;
        }

        // check whether sbk file already exists in SampleBank import directory:
        File[] importDirSBKFiles = importDir.listFiles(new SbkFileFilter());

        // listFiles returns null when the import directory is missing or unreadable.
        if (importDirSBKFiles == null) {
            logger.warning("SBK-Import-Dir is not available! Could not import SampleBank " + importFile);
            return null;
        }

        // Stays empty unless the user keeps both banks, in which case it is appended to the
        // display name.
        final String[] nameAdditional = new String[]{""};

        // now check whether importFile already exists in SampleBank import dir. Let the user decide if this file
        // should be overwritten or not.
        for (final File file : importDirSBKFiles) {
            // Only an exact file name match asks the user, and the break below handles only the
            // first match.
            if (file.getName().equals(projectFile[0].getName())) {
                final String msg = String.format(Translator.getInstance().lookupText(
                        "samplebank/dialog[@id='samplebankzip_exist']/message", true), projectFile[0].getName());
                final String title = Translator.getInstance().lookupText(
                        "samplebank/dialog[@id='samplebankzip_exist']/title", true);

                try {
                    // invokeAndWait blocks until the dialog is answered and throws an Error when
                    // called on the event thread, so this method must run off that thread.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            int ret = UMJOptionPane.showConfirmDialog(msg, title,

                                    JOptionPane.YES_NO_CANCEL_OPTION);
                            switch (ret) {
                                case JOptionPane.CANCEL_OPTION:
                                    // Cancel clears the chosen file, which ends the import with
                                    // null below.
                                    projectFile[0] = null;
                                    break;
                                case JOptionPane.NO_OPTION:
                                    // No renames the extracted file with "_2" before its
                                    // extension, so bank.sbk becomes bank_2.sbk; if renameTo fails
                                    // the original name is kept.
                                    nameAdditional[0] = "_2";
                                    final String sbkExt = FileExtensions.getExtension(projectFile[0]);
                                    final File renamed = new File(projectFile[0].getParentFile(),
                                            getFileNameWithoutExtension(projectFile[0]) + nameAdditional[0]
                                                    + (sbkExt != null ? "." + sbkExt : ""));
                                    if (projectFile[0].renameTo(renamed))
                                        projectFile[0] = renamed;
                                    break;
                                case JOptionPane.YES_OPTION:
                                    // overwrite existing file..
                                    break;
                            }
                        }
                    });
                } catch (final InterruptedException e) {
                    // A failed dialog call is only logged and the import goes on with the current
                    // file.
                    logger.log(Level.WARNING, "", e);
                } catch (final InvocationTargetException e) {
                    logger.log(Level.WARNING, "", e);
                }
                break;
            }
        }

        if (projectFile[0] == null)
            return null;

        // move all temporary extracted contents to SampleBankImport dir:
        final Move move = new Move();
        move.setProject(p);
        move.setTodir(importDir);
        move.setPreserveLastModified(true);
        move.setOverwrite(true);

        final FileSet fs = new FileSet();
        fs.setDir(pathToZipFile);
        fs.setIncludes("**/*");

        move.addFileset(fs);

        try {
            move.execute();
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }

        // Uses the possibly renamed file name, so it points at the file just moved.
        final PathFile sampleBankFileTo = new PathFile(importDir.getAbsoluteFile() + File.separator + projectFile[0].getName());

        SampleBank sampleBank = null;
        if (sampleBankFileTo.exists())
            sampleBank = SampleBankManager.loadSampleBank(sampleBankFileTo);

        // insert imported samplebank:
        if (sampleBank != null) {
            // Appends the suffix so that a kept duplicate shows a different name.
            if (sampleBank.getDisplayName() != null)
                sampleBank.name = sampleBank.getDisplayName() + nameAdditional[0];

            // set all sample and all cover paths:
            for (final SampleSlot slot : sampleBank.samples) {
                // Writes the resolved sample path back into filePath; cover paths follow the same
                // "<cover>" or no-image rule as loadSlot, but start from the absolute cover path.
                String sampleFilePath = slot.getSampleFilePath();
                slot.filePath = sampleFilePath;

                if (slot.getCoverAbsolutePath() == null)
                    if (slot.getCoverImage() != null)
                        slot.coverPath = "<cover>";
                    else
                        slot.coverPath = com.solvato.sampledecks.slotconfig.SlotConfigPanel.noImageFileMessage;
                else
                    slot.coverPath = slot.getCoverAbsolutePath();
            }
            // Saving also reloads the bank list, so the imported bank shows up there.
            SampleBankManager.saveSampleBank(sampleBank, sampleBankFileTo);
        }

        return sampleBank;
    }

    /**
     * Exports currently active SampleBank as SampleBankZip file to given
     * <code>exportFile</code>.
     *
     * @param exportFile File to store exported SampleBank file in.
     * @return true if export process was successful. False if there is no active SampleBank, no export file was given
     * or the user declined to overwrite an existing file.
     */
    public final boolean exportSampleBank(final File exportFile) {
        // Works from a local reference so that the whole export uses one bank.
        final SampleBank currentBank = sampleBank;

        if (currentBank == null || exportFile == null)
            return false;

        // The staging directory holds subdirectories named after the preferences' sample and image
        // directory names, and the bank file is written beside them.
        final File tempdir = new File(SystemPreferences.getInstance().getTmpDir() + File.separator + System.currentTimeMillis());
        tempdir.mkdirs();

        final File songsPath = new File(tempdir.getAbsolutePath() + File.separator
                + SystemPreferences.getInstance().getSamplesDirName());
        songsPath.mkdirs();

        final File imagesPath = new File(tempdir.getAbsolutePath() + File.separator
                + SystemPreferences.getInstance().getImagesDirName());
        imagesPath.mkdirs();

        // Path rewriting below happens on a copy so that the active bank keeps its own paths.
        final SampleBank sampleBankCopy = currentBank.copy();

        for (final SampleSlot slot : sampleBankCopy.samples) {
            // Copy sample of current slot to temp export dir:
            final File sampleFile = slot.getSampleFile();

            // Missing files are skipped and keep their original paths; copied ones get a path
            // relative to the archive root, such as the samples directory name, a separator and
            // the file name.
            if (sampleFile != null && sampleFile.exists()) {
                final File targetFile = new File(songsPath.getAbsolutePath(), sampleFile.getName());
                FileUtils2.copyFile(sampleFile, targetFile);

                String corPath = SystemPreferences.getInstance().getSamplesDirName() + File.separator
                        + targetFile.getName();
                slot.filePath = corPath;
            }
            // Copy cover of current slot to temp export dir:
            final File coverFile = slot.getCoverFile();
            if (coverFile != null && coverFile.exists()) {
                final File targetFile = new File(imagesPath.getAbsolutePath() + File.separator + coverFile.getName());
                FileUtils2.copyFile(coverFile, targetFile);

                String corPath = SystemPreferences.getInstance().getImagesDirName() + File.separator
                        + targetFile.getName();
                slot.coverPath = corPath;
            }
        }

        // now create SampleBank file inside of unpacked archive file structured temp dir:
        final File sampleBankFile = new File(tempdir.getAbsolutePath() + File.separator + sampleBankCopy.file.getName());

        // ask whether file is to be overwritten if it exists:
        boolean overwriteWarn = false;

        // Scans the target's parent directory for an entry with the same name to decide whether to
        // ask before overwriting.
        for (final File f : new File(exportFile.getParent()).listFiles()) {
            FileExtensions.getExtension(f);

            if (f.getName().equals(exportFile.getName())) {
                overwriteWarn = true;
                break;
            }
        }

        final String title = Translator.getInstance().lookupText("samplebank/dialog[@id='samplebankzip_exist']/title", true);
        String message = Translator.getInstance().lookupText("samplebank/dialog[@id='samplebankzip_exist']/message", true);

        // Fills the message with the bank file name when it can be derived.
        if (SampleBankManager.getFileNameWithoutExtension(sampleBankFile) != null)
            message = String.format(message, SampleBankManager.getFileNameWithoutExtension(sampleBankFile));

        if (overwriteWarn) {
            int ret = UMJOptionPane.showConfirmDialog(message, title, JOptionPane.YES_NO_OPTION);

            // Anything but Yes returns false before the bank file or the zip is written.
            if (ret != JOptionPane.YES_OPTION)
                return false;
        }

        // save sample bank with modified pathes as assigned to its samples:
        SampleBankManager.saveSampleBank(sampleBankCopy, sampleBankFile);

        // pack content of temp dir into zip file:
        final Project p = new Project();
        p.setBaseDir(tempdir);

        // Zips everything under the staging directory at level 9 with UTF-8 entry names and a
        // comment carrying the display name; Ant reports failures by throwing, which propagates.
        Zip zip = new Zip();
        zip.setBasedir(tempdir);
        zip.setProject(p);
        zip.setIncludes("**/*");
        zip.setCompress(true);
        zip.setComment("SampleDecks SampleBank: " + sampleBankCopy.getDisplayName());
        zip.setLevel(9);
        zip.setDestFile(exportFile);
        zip.setEncoding("UTF-8");
        zip.execute();

        // Removes the staging directory once the archive is written.
        Delete del = new Delete();
        del.setProject(p);
        del.setDir(tempdir);

        del.execute();
        return true;
    }

    /**
     * Sets sample playback speed for given <code>slot</code> to given <code>speed</code> value.
     *
     * @param slot  SampleSlot object to set speed for.
     * @param speed New speed offset; the native pitch is set to 100 + speed.
     */
    public static void setSlotSpeed(final SampleSlot slot, final int speed) {
        // Storing the offset in startPos lets loadSlot reapply the same pitch later; speed -10
        // gives pitch 90.
        slot.startPos = speed;
        NativePlayer.setSamplePitch(slot.index, 100 + speed);
    }

    /**
     * Backs up a copy of the active SampleBank together with copies of its key and MIDI bindings.
     */
    public final void backupSavedState() {
        // No-op without an active bank; the binding maps are shallow HashMap clones of String
        // pairs.
        if (sampleBank != null) {
            savedSampleBank = sampleBank.copy();
            savedPaths = (HashMap<String, String>) sampleBank.getKeyBindings().clone();
            savedNames = (HashMap<String, String>) sampleBank.getMidiBindings().clone();
        }
    }

    /**
     * Loads a copy of the backed up SampleBank data.
     */
    public final void restoreSavedState() {
        // backupSavedState must have run first, otherwise the saved fields are null. Copying again
        // lets one backup be restored more than once.
        final SampleBank sb = savedSampleBank.copy();
        sb.keyBindings = (HashMap<String, String>) savedPaths.clone();
        sb.midiBindings = (HashMap<String, String>) savedNames.clone();
        MainFrame.getInstance().loadSampleBank(sb, new Runnable[0]);
    }

    /**
     * Returns true if none of the assigned slots in given <code>sb</code> is currently selected. Otherwise the main
     * frame is asked whether playback may be interrupted.
     *
     * @param sb SampleBank instance to check for slot selection states to.
     * @return true if the SampleBank may be replaced.
     */
    public static boolean isIdle(final SampleBank sb) {
        // A null bank counts as idle.
        if (sb == null)
            return true;

        boolean active = false;

        final ArrayList<SampleSlot> sampleSlots = sb.samples;
        final ArrayList<SampleButton> buttons = MainFrame.getInstance().slotPanel.slotButtons;

        if (buttons != null) {
            for (final SampleSlot slot : sampleSlots) {
                try {
                    // The bounds check keeps this to valid button indexes; the catch only logs and
                    // continues.
                    if (slot.index >= 0 && slot.index < buttons.size() && buttons.get(slot.index).isSelected()) {
                        active = true;
                        break;
                    }
                } catch (final IndexOutOfBoundsException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
            }
        }
        // If a slot is active, the main frame's answer about interrupting playback decides.
        if (active)
            return MainFrame.getInstance().confirmInterrupt();
        else
            return true;
    }

    /**
     * Sets given button-layout to all slot buttons.
     */
    public final void applyButtonLayout(final LayoutStyle buttonLayoutEnum, final SampleBank sampleBank) {
        // The bank argument is only checked for null; the layout goes to every button returned by
        // getSlotButtons.
        if (buttonLayoutEnum == null)
            return;
        if (sampleBank == null)
            return;

        for (final SampleButton sb : getSlotButtons())
            sb.setLayoutMode(buttonLayoutEnum);
    }

    /** Sets the slot button's time and progress from the engine's position after playback has stopped. */
    public static void stopPlayback(final SampleSlot slot) {
        // Does nothing while the slot has no button UI.
        if (slot.getButtonUI() != null)
            slot.getButtonUI().updateTimeDisplay();
    }

    public static void setPlaybackPosition(final SampleSlot slot, final int pos) {
        // Shows the given position instead of reading it from the engine; skipped without a button
        // UI.
        if (slot.getButtonUI() != null)
            slot.getButtonUI().updateTimeDisplay(pos);
    }

    public static Font getDefaultFont() {
        // A new Font is built per call; AWT maps an unknown family name such as "default" to the
        // Dialog font.
        return new Font("default", Font.BOLD, 20);
    }

    public static ArrayList<SampleButton> getSlotButtons() {
        // Returns the main frame's live list, which can be null before the slot panel has buttons.
        return MainFrame.getInstance().slotPanel.slotButtons;
    }

    private void putFadingAnimator(final SampleSlot slot, final Animator animator) {
        // Replaces any earlier animator of the slot; entries are never removed, so the last one
        // stays until replaced.
        synchronized (fadingAnimators) {
            fadingAnimators.put(slot, animator);
        }
    }

    private Animator getFadingAnimator(final SampleSlot slot) {
        synchronized (fadingAnimators) {
            // Lookup and read happen under one lock so that a concurrent put cannot slip between
            // them.
            if (!fadingAnimators.containsKey(slot))
                return null;

            return fadingAnimators.get(slot);
        }
    }
}
