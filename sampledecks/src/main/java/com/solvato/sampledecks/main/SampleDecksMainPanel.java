/*
 * Builds and runs the application's main window as a lazily created singleton frame: a header, an
 * optional master recording strip, a slot grid that can sit in a split pane beside a sidebar, and
 * a docked footer. User actions (menus, key strokes, file choosers, confirm dialogs) route through
 * this frame to the shared SampleBankManager, SystemPreferences and SamplePlayerEventManager
 * singletons, so the frame mostly coordinates state held elsewhere. Loading a bank always stops
 * playback, silences MIDI notes and saves the current bank before the new layout is built off the
 * event thread. Focus changes switch a global key hook on and off, so hotkeys act only while the
 * window is not focused. Shutdown saves UI state and the bank unless told to skip, then exits the
 * JVM.
 */
package com.solvato.sampledecks.main;

import ch.randelshofer.quaqua.JSheet;
import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

import com.solvato.util.HC_Persistence;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.swing.SwingProperties;
import com.evsatix.javax.swing.Swing_HC;
import com.evsatix.nativeX.Native_HC;
import com.solvato.keyhook.GlobalKeyHook;
import com.solvato.jnative.mac.JNativeMac;
import com.solvato.main.controls.GeneralWaitingForTaskDialog;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.sampledecks.SampleBankConfigDialog;
import com.solvato.sampledecks.main.masterrecording.MasterRecordingPanel;
import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.options.SetupDialog;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.sidebar.SideBarPanel;
import com.solvato.sampledecks.ui.SDSplitPaneUI;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.OS;

public class SampleDecksMainPanel extends UMJFrame implements WindowFocusListener, PreferenceChangeListener, MetaEventListener {

	/**
	 * Shared frame, set only by getInstance; constructing the class directly does not assign it.
	 */
	static public SampleDecksMainPanel instance;

	/**
	 * Lazily creates the frame on the first call; the check is not synchronized, so the first call
	 * is expected on one thread.
	 */
	public static SampleDecksMainPanel getInstance() {
		if (instance == null)
			instance = new SampleDecksMainPanel();
		return instance;
	}
	private HeaderPanel headerPanel;
	private FooterPanel footerPanel;
	private MainPanel mainPanel;
	/**
	 * Guarded by the synchronized accessors isDoLayout and setDoLayout, so it can be read and
	 * written from different threads.
	 */
	private boolean doLayout = false;
	private SwingFactory_HC sf;
	/**
	 * Stays null unless initSequencer ran, which the constructor does only in debug mode;
	 * startSequencer and stopSequencer require it to be set.
	 */
	private Sequencer sequencer = null;
	/**
	 * Tracks the current state for toggleFullScreen; it is set only after the frame has been
	 * re-shown in its new decoration.
	 */
	private boolean isFullscreenMode = false;

	private SystemPreferences prefs;

	private static Logger logger = Logger.getLogger(SampleDecksMainPanel.class.getName());
	private GlobalKeyHook keyHook;
	private JTabbedPane mainPanelNew;
	private SideBarPanel sideBar;
	private JSplitPane jSplitPane;
	private JXPanel testMainPanel;
	private MasterRecordingPanel masterRecordingPanel;
	private SampleBankConfigDialog sampleBankConfigDialog;
	/**
	 * Starts in play mode; changed only through changeMode, which also fires a player event and
	 * swaps the visible panels.
	 */
	private SampleDecksModes mode = SampleDecksModes.MODE_PLAY;

	public static void gotoSolvaToWebsite() {
	}

	public static void gotoWebsite() {
	}

	/**
	 * Asks for confirmation over the first open frame and opens the purchase page in the browser
	 * only on YES; a malformed address is logged and nothing opens.
	 */
	public static void purchaseLicence() {
		String msg = SwingFactory_HC.getInstance().createMessageNew("activation/messages/message[@id='open_website']");
		String title = SwingFactory_HC.getInstance().createMessageNew("registration/card[@id='card1']/button[@id='purchase']/text");

		int option = UMJOptionPane.showConfirmDialog(UMJFrame.getFrames()[0], msg, title, JOptionPane.YES_NO_OPTION);

		if (option == JOptionPane.YES_OPTION) {
			try {
				Native_HC.openURLInBrowser(new URL("http://www.product-site.example"));
			} catch (MalformedURLException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
	}

	/**
	 * The order matters: the Mac menu and integration come before setupUI, the components exist
	 * before listeners and key mappings reference them, and the size is set before
	 * setLocationRelativeTo so centering uses the final size.
	 */
	public SampleDecksMainPanel() {
		prefs = SystemPreferences.getInstance();
		sf = SwingFactory_HC.getInstance();

		if (OS.isMacOSX()) {
			new MacIntegration(this);

			getRootPane().putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);

			makeMacMenu();
		}

		if (prefs.isDebugMmode())
			initSequencer();

		setTitle(SystemPreferences.getInstance().getAppNameAndVersion());

		// Closing is taken over by the window listener below, so the window manager never disposes
		// the frame without running quit.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				// Passing false makes a window close save the current bank and the UI state before
				// exiting.
				quit(false);

			}
		});
		setupUI();

		prefs.addPreferencesChangeListener(this);

		addWindowFocusListener(this);

		if (OS.isMacOSX()) {
			setSize(1005, 600);
		} else {
			setSize(800, 600);
		}
		createKeyMapping();

		setLocationRelativeTo(null);

	}

	/**
	 * Copies the components of a fresh SampleDecksMenu into a single menu on the frame's menu bar.
	 * Locale.GERMAN carries no country, so the German title is used only when the stored locale is
	 * exactly language-only German.
	 */
	private void makeMacMenu() {
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("File");
		if (SystemPreferences.getInstance().getLocale().equals(Locale.GERMAN)) {
			menu.setText("Ablage");
		}

		MenuElement[] menuElements = new SampleDecksMenu().getSubElements();
		for (MenuElement min : menuElements) {
			menu.add(min.getComponent());
		}
		menuBar.add(menu);

		setJMenuBar(menuBar);
	}

	@SuppressWarnings("unused")
	private void initSequencer() {
		try { // Open a sequencer for playing the sequence
			sequencer = MidiSystem.getSequencer();
			sequencer.addMetaEventListener(this);
			sequencer.getTransmitter().setReceiver(new Receiver() {

				@Override
				public void send(MidiMessage message, long timeStamp) {
					// The cast assumes the transmitter delivers only short messages to this
					// receiver.
					ShortMessage sm = (ShortMessage) message;
					// The note number in data1 is used directly as the slot index.
					if (sm.getCommand() == ShortMessage.NOTE_ON) {
						int index = sm.getData1();
						getMainPanel().getSamplePlayerSlotButton(index).simulateClick();
					}
				}

				@Override
				public void close() {

				}
			});
			sequencer.open();
			try {

				// Create a sequence with a resolution of 16 ticks per
				// quarter-note.

				Sequence seq_thru = new Sequence(javax.sound.midi.Sequence.PPQ, 16);

				// Create the single track of the sequence
				Track track_bottom_row = seq_thru.createTrack();

				{
					// Create a ShortMessage representing a Note, and add it to
					// the track.
					ShortMessage noteON = new ShortMessage();
					// Note 2 at full velocity on channel 0, so playback would click slot 2 each
					// time the event is reached.
					noteON.setMessage(ShortMessage.NOTE_ON, 0, 2, 127);
					track_bottom_row.add(new MidiEvent(noteON, 8));

				}

				// Add a sequence to the sequencer
				sequencer.setSequence(seq_thru);
				sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);

				sequencer.setTempoInBPM(100);

				// With 16 ticks per quarter and 100 BPM this is 16 * 100 / 60 ≈ 26.67 ticks per
				// second, so one tick lasts about 0.0375 s.
				double ticksPerSecond = seq_thru.getResolution() * (sequencer.getTempoInBPM() / 60.0);
				System.out.println("ticksPerSecond = " + ticksPerSecond);
				System.out.println("tickSize = " + 1 / ticksPerSecond);

				sequencer.setLoopStartPoint(0);
				// An end point of -1 makes the loop run to the end of the sequence.
				sequencer.setLoopEndPoint(-1);

			} catch (InvalidMidiDataException e) {
				e.printStackTrace();
			}

		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registers the extra runnables with Start.addShutdownTasks before anything else, then saves
	 * the bank and state unless skipSave is true. The key hook is stopped and all slots are
	 * silenced before dispose and System.exit, so no global hook or playback is left running; this
	 * method never returns.
	 */
	public void quit(boolean skipSave, Runnable... run) {
		Start.addShutdownTasks(run);
		if (!skipSave) {
			saveChanges();
			saveState();
		}
		if (keyHook != null) {
			keyHook.stop();
		}
		SampleBankManager.getInstance().stopAllSlots();
		dispose();
		System.exit(0);
	}

	private void saveChanges() {
		// Goes through the singleton rather than this, so it acts on the shared frame.
		SampleDecksMainPanel.getInstance().saveCurrentSampleBankDialog();
	}

	/**
	 * Saves only a bank that already has an existing file, and records that file as the last used
	 * bank so it can be reopened next start. Does nothing when no bank is active.
	 */
	public void saveCurrentSampleBankDialog() {
		SampleBank sb = SampleBankManager.getInstance().sampleBank;
		if (sb == null) {
			return;
		}
		// check if the sb is saved before, as it could possible wipe out the
		// old sb
		// if its a new sb, we should wait for a new name and location
		if (sb.file == null || !sb.file.exists()) {
			return;
		}
		SampleBankManager.getInstance().saveCurrentSampleBank();
		SystemPreferences.getInstance().setSamplePlayerLastSampleBank(sb.file);
	}

	/**
	 * Each panel stores its own state before SwingProperties writes everything out; readState
	 * reads it back in the matching form.
	 */
	public void saveState() {
		headerPanel.saveState();
		footerPanel.saveState();
		mainPanel.saveState();

		SwingProperties.getInstance().saveSwingProperties();
	}

	/**
	 * Builds the frame's single content column. Inside testMainPanel the rows are header, master
	 * recording strip and a growing main area, with the footer docked south; hidemode 2 collapses
	 * hidden components to zero size, so the hidden recording strip takes no space.
	 */
	private void setupUI() {

		// Main FRAME
		getContentPane().setBackground(SkinManager.colorGray);
		setLayout(new MigLayout(" insets 0 0 0 0, hidemode 2", "[fill,grow]", "[fill,grow]"));

		headerPanel = new HeaderPanel(this);

		masterRecordingPanel = new MasterRecordingPanel();
		masterRecordingPanel.setVisible(false);

		mainPanel = new MainPanel(this);

		sideBar = new SideBarPanel(this);
		sideBar.setVisible(false);
		sideBar.setMinimumSize(new Dimension(0, 0));

		footerPanel = new FooterPanel(this);

		testMainPanel = new JXPanel();
		testMainPanel.setLayout(new MigLayout(" insets 0 , hidemode 2, flowy", "[fill,grow]", "[]0![]0![fill,grow]"));

		testMainPanel.add(headerPanel, "grow");
		testMainPanel.add(masterRecordingPanel, "");
		testMainPanel.add(footerPanel, "dock south");

		// Places the slot area into row 2 without the sidebar; the split pane is created here even
		// though it is not yet shown.
		showSideBar(false);

		add(testMainPanel);

		prepareBackground();

	}

	/**
	 * Moves the slot area between testMainPanel's row 2 and the left side of the split pane. On
	 * hiding, the divider position is saved as a fraction of the frame width: a divider at 600 px
	 * in a 1000 px frame stores 0.6, which is multiplied by the panel width when the sidebar is
	 * shown again. Before the split pane exists, the stored fraction is written back unchanged.
	 */
	private void showSideBar(boolean visible) {
		if (!visible) {
			double divLocRel = prefs.getSidebarDividerLocation();
			if (jSplitPane != null) {
				divLocRel = jSplitPane.getDividerLocation() / (double) this.getWidth();
			}
			prefs.setSidebarDividerLocation(divLocRel);
		}

		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setOpaque(false);
			jSplitPane.setBorder(null);
			jSplitPane.setBackground(Color.BLACK);
			jSplitPane.setContinuousLayout(true);
			jSplitPane.setUI(new SDSplitPaneUI());
		}

		// The slot area is added and removed as its layer wrapper, not as the bare MainPanel.
		if (mainPanel != null && mainPanel.getParent() != null)
			mainPanel.getParent().remove(mainPanel.getLayer());
		// Both containers are detached first, so a component is never added while it still belongs
		// to another parent.
		if (jSplitPane != null && jSplitPane.getParent() != null)
			jSplitPane.getParent().remove(jSplitPane);

		if (visible) {

			if (jSplitPane != null) {
				jSplitPane.setLeftComponent(mainPanel.getLayer());
				jSplitPane.setRightComponent(sideBar);
			}

			testMainPanel.add(jSplitPane, "grow");
			jSplitPane.setDividerLocation((int) (testMainPanel.getWidth() * prefs.getSidebarDividerLocation()));
			jSplitPane.setVisible(visible);
		} else {
			testMainPanel.add(mainPanel.getLayer(), "grow,cell 0 2");

		}

		testMainPanel.revalidate();
		// When no box in the sidebar is open, the general sample bank box is expanded, so the
		// sidebar never appears with everything collapsed.
		if (visible && sideBar.getOpendBox() == null) {
			sideBar.getBoxSampleBankGeneral().setCollapsed(false);
		}
		sideBar.setVisible(visible);
	}

	/**
	 * Tiles the background image in both directions over testMainPanel; if the resource is
	 * missing, the plain main background colour stays. A read error is only logged.
	 */
	private void prepareBackground() {
		testMainPanel.setOpaque(true);
		testMainPanel.setBackground(SkinManager.colorMainBG);
		ImagePainter painter = new ImagePainter();
		painter.setVerticalRepeat(true);
		painter.setHorizontalRepeat(true);
		try {
			URL url = getClass().getResource("/res/pics/main/bg.png");
			if (url != null) {
				BufferedImage img = ImageIO.read(url);
				painter.setImage(img);

				testMainPanel.setBackgroundPainter(painter);
			} else {
				// no image -> use main background
				testMainPanel.setBackground(SkinManager.colorMainBG);
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Binds Ctrl+F and Ctrl+A (Command on macOS) in the root pane's default input map to full
	 * screen and select all. The key listener below turns a key stroke into a slot selection by
	 * looking it up in the main panel's window-wide map that useKeyMap installs.
	 */
	private void createKeyMapping() {
		ActionMap amap = getRootPane().getActionMap();
		InputMap imap = getRootPane().getInputMap();

		AbstractAction fullscreenAction = new AbstractAction() {
			@Override
			public void actionPerformed(final ActionEvent ae) {
				toggleFullScreen();
			}
		};

		AbstractAction selectAllAction = new AbstractAction() {
			@Override
			public void actionPerformed(final ActionEvent ae) {
				selectAllSlots();
			}
		};
		String accel = "ctrl";
		if (HC_OS.isMacOSX()) {
			accel = "meta";
		}
		imap.put(KeyStroke.getKeyStroke(String.format("%s pressed F", accel)), "fullscreen");
		amap.put("fullscreen", fullscreenAction);

		imap.put(KeyStroke.getKeyStroke(String.format("%s pressed A", accel)), "selectAll");
		amap.put("selectAll", selectAllAction);

		getRootPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				KeyStroke key = KeyStroke.getKeyStrokeForEvent(e);
				if (key != null) {
					// For example, if useKeyMap bound "pressed 1" to "play_sample_0", pressing 1
					// selects slot 0; strokes without a play_sample action are ignored.
					Object value = mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(key);
					if (value != null) {
						int index = getSlotIndexFromAction((String) value);

						if (index >= 0) {
							selectSlot(index);
						}

					}
				}
			}
		});
	}

	/**
	 * Extracts the slot number from an action name, or returns -1. "play_sample_12" gives 12, and
	 * "open_menu" gives -1. A number too large for an int, such as "play_sample_99999999999",
	 * makes Integer.valueOf throw, which also yields -1.
	 */
	private int getSlotIndexFromAction(String value) {
		if (value == null)
			return -1;

		Pattern pattern = Pattern.compile("play_sample_(\\d+)"); // the
		// pattern to
		// search
		// for
		Matcher matcher = pattern.matcher(value);

		if (matcher.find()) // find() returns true if the pattern is found in
		// the input
		{
			String g1 = matcher.group(1);

			try {
				return Integer.valueOf(g1);
			} catch (Exception e) {
				return -1;
			}

		}
		return -1;
	}

	public void toggleFullScreen() {
		showFullScreen(!isFullscreenMode(), true);
	}

	/**
	 * The frame is disposed before the decoration changes, because AWT refuses setUndecorated on a
	 * displayable frame. The windowed bounds are saved before going full screen and restored on
	 * return when some were stored. On macOS the Dock is hidden while full screen.
	 */
	public void showFullScreen(boolean fullscreen, boolean restoreBounds) {
		SystemPreferences.getInstance().setFullscreen(fullscreen);
		if (fullscreen) {
			SystemPreferences.getInstance().gui_setFrameBounds(this.getBounds());

			setVisible(false);
			dispose();

			setUndecorated(true);

			if (HC_OS.isMacOSX()) {
				JNativeMac.HideDock(true);
			}
			setExtendedState(JFrame.MAXIMIZED_BOTH);

			setVisible(true);

			isFullscreenMode = true;
		} else {
			setVisible(false);
			dispose();

			setUndecorated(false);

			setExtendedState(JFrame.NORMAL);

			if (HC_OS.isMacOSX()) {
				JNativeMac.HideDock(false);
			}
			Rectangle lastBounds = SystemPreferences.getInstance().gui_getFrameBounds();
			if (lastBounds != null) {
				setBounds(lastBounds);
			}

			setVisible(true);

			isFullscreenMode = false;

		}
		mainPanel.repaint();
	}

	public boolean isFullscreenMode() {
		return isFullscreenMode;
	}

	/**
	 * Selects every index from 0 to size-1 in the shared selection model that the slot
	 * configuration layer uses.
	 */
	public void selectAllSlots() {
		int max = SlotButtonConfigModeLayerUI.selectionModel.getSize() - 1;
		SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(0, max);
	}

	/**
	 * Selects a single slot by its slot number, replacing any previous selection.
	 */
	public void selectSlot(SampleBankSlot sampleBankSlot) {
		SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(sampleBankSlot.getSlotNr(), sampleBankSlot.getSlotNr());

	}

	public void selectSlot(int slotIndex) {
		SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(slotIndex, slotIndex);
	}

	public FooterPanel getFooterPanel() {
		return footerPanel;
	}

	public HeaderPanel getHeaderPanel() {
		return headerPanel;
	}

	public MainPanel getMainPanel() {
		return mainPanel;
	}

	public SideBarPanel getSideBar() {
		return sideBar;
	}

	@Override
	public void meta(MetaMessage meta) {
		switch (meta.getType()) {
			case 47: {

			}
		}

	}

	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
		if (evt.getKey().equals("gui.use_hotkeys")) {
			if (!isFocused()) {
				enableKeyHook(prefs.gui_isHotKeysEnable());
			}

		} else if (evt.getKey().equals("aot")) {
			setAlwaysOnTop(prefs.gui_isAlwaysOnTop());
		}

	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
		if (keyHook != null && prefs.gui_isHotKeysEnable()) {
			enableKeyHook(false);
		}
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		if (prefs.gui_isHotKeysEnable()) {
			enableKeyHook(true);
		}
	}

	public SampleDecksModes getMode() {
		return mode;
	}

	/**
	 * The mode event (type 5) is fired before the panels change. Edit mode shows the sidebar only
	 * when isSD_20 is true, record mode shows the recording strip without the sidebar, and play
	 * mode hides both.
	 */
	public void changeMode(SampleDecksModes mode) {
		this.mode = mode;
		SamplePlayerEventManager.getInstance().setPlayerChanged(new SamplePlayerEvent(5, mode));

		switch (mode) {
			case MODE_EDIT:
				if (prefs.isSD_20()) {
					showMasterRecordingPanel(false);
					showSideBar(true);
				}
				break;
			case MODE_RECORD:
				showSideBar(false);
				showMasterRecordingPanel(true);
				break;
			case MODE_PLAY:
				showSideBar(false);
				showMasterRecordingPanel(false);
				break;
			default:
				break;
		}
	}

	private void showMasterRecordingPanel(boolean visible) {
		masterRecordingPanel.setVisible(visible);
	}

	/**
	 * Inserts the bank's display name into the localized message and, on YES, deletes the bank.
	 * macOS uses a sheet that calls back asynchronously; the other platforms use a blocking
	 * dialog.
	 */
	public void deleteCurrentSampleBankDialog() {
		SwingFactory_HC sf = SwingFactory_HC.getInstance();
		String msg = sf.createMessageNew("samplebank/dialog[@id='delete_samplebank']/message");
		String title = sf.createMessageNew("samplebank/dialog[@id='delete_samplebank']/title");

		SampleBank sb = SampleBankManager.getInstance().sampleBank;
		if (sb != null && sb.getDisplayName() != null) {
			msg = String.format(msg, sb.getDisplayName());
		}

		if (HC_OS.isMacOSX()) {

			JSheet.showConfirmSheet(this, msg, JOptionPane.YES_NO_OPTION, new SheetListener() {
				@Override
				public void optionSelected(SheetEvent evt) {
					int result = ((Integer) evt.getValue()).intValue();
					if (result == JOptionPane.YES_OPTION) {
						deleteCurrentSampleBank();
					}
				}
			});

		} else {
			int option = UMJOptionPane.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);

			if (option == JOptionPane.YES_OPTION) {
				deleteCurrentSampleBank();
			}
		}
	}

	/**
	 * Assumes an active bank. A file that cannot be deleted is reported, but the list is still
	 * reread. Afterwards the first remaining bank is loaded, or the empty state is shown with a
	 * cleared status line.
	 */
	private void deleteCurrentSampleBank() {
		SampleBank sb = SampleBankManager.getInstance().sampleBank;

		File file = sb.file;
		if (file != null && !file.getAbsoluteFile().delete()) {
			String title = SwingFactory_HC.getInstance().createMessageNew("samplebank/dialog[@id='couldnt_delete_sample_bank']/title");
			String msg = SwingFactory_HC.getInstance().createMessageNew("samplebank/dialog[@id='couldnt_delete_sample_bank']/message");
			if (sb.file.getName() != null) {
				msg = String.format(msg, sb.file.getName());
			}

			UMJOptionPane.showHTMLMessageDialog(this, msg, title);
		}
		getHeaderPanel().readSampleBanks();
		SampleBank firstSampleBank = getHeaderPanel().getSampleBanks(0);
		if (firstSampleBank != null) {
			loadSampleBank(firstSampleBank);
		} else {
			getMainPanel().showNoSampleBankAvailable();
			getFooterPanel().setStatusMessage("");
		}
	}

	/**
	 * Playback is stopped, MIDI notes are silenced and the current bank is saved even when sb is
	 * null, which then returns without loading anything. Activation runs as the first completion
	 * step of the threaded relayout, ahead of the caller's handlers: with handlers h1 and h2 the
	 * array is {run, h1, h2}, and with none it is {run}.
	 */
	public void loadSampleBank(final SampleBank sb, Runnable... handleDone) {

		SampleBankManager.getInstance().stopAllSlots();
		turnMidi_LEDsOff();
		saveChanges();
		if (sb == null) {
			return;
		}
		Runnable run = new Runnable() {
			@Override
			public void run() {
				SampleBankManager.getInstance().activateSampleBank(sb);
				getFooterPanel().setStatusMessage(sb.getDisplayName());
				sideBar.reloadSlots(sb);
				SamplePlayerEventManager.getInstance().setPlayerChanged(new SamplePlayerEvent(8));
			}
		};
		Runnable[] runnables = handleDone;

		if (handleDone != null) {
			runnables = new Runnable[handleDone.length + 1];
			runnables[0] = run;

			System.arraycopy(handleDone, 0, runnables, 1, handleDone.length);
		}

		getActiveMainPanel().changeLayoutInThread(sb, sb.columns, sb.rows, sb.maxVoices, runnables);
	}

	/**
	 * Sends a NOTE_ON with velocity 0, which MIDI treats as note off, for all 128 notes on
	 * channels 0 and 1: 256 messages in total.
	 */
	private void turnMidi_LEDsOff() {

		for (int ch = 0; ch < 2; ch++) {
			for (int note = 0; note < 128; note++) {
				ShortMessage noteMsg = new ShortMessage();
				try {
					noteMsg.setMessage(ShortMessage.NOTE_ON, ch, note, 0);
				} catch (InvalidMidiDataException e) {
					e.printStackTrace();
				}
				MidiController.getInstance().sendMidiOut(noteMsg, true);
			}
		}

	}

	/**
	 * Relayouts with no bank and a 0 by 0 grid.
	 */
	public void showEmptySampleDecks() {
		mainPanel.changeLayoutInThread(null, 0, 0, 0);
	}

	public void doLayout_() {
		super.doLayout();
	}

	public void editSampleBankSlot(SampleBankSlot sampleBankSlot) {
		sideBar.chooseSlot(sampleBankSlot);
	}

	/**
	 * Supported only on Windows and macOS; on other systems this returns before creating the hook.
	 * The hook and its single listener are created once, on first use, and are then only started
	 * or stopped.
	 */
	public void enableKeyHook(boolean enable) {
		if (!HC_OS.isWindows() && !HC_OS.isMacOSX()) {
			return;
		}
		if (keyHook == null) {
			keyHook = new GlobalKeyHook(this);
			keyHook.addListener(new SDHotKeyListener());
		}

		if (enable) {
			keyHook.start();
		} else {
			keyHook.stop();
		}
	}

	/**
	 * Opens a save dialog that starts at the last used bank and suggests the current bank's name.
	 * A cancel or a missing selection ends without exporting. The chosen file is taken with the
	 * bank extension applied.
	 */
	public void exportSampleBankByFC() {
		File startFile = new File(SystemPreferences.getInstance().getSamplePlayerLastSampleBank());

		JNativeFileChooser fc = new JNativeFileChooser(this, startFile, true, false);

		fc.setExtensions(new FC_Extension("SampleBank", "sbkz"));
		fc.setFileName(SampleBankManager.getInstance().sampleBank.getDisplayName());

		File result = fc.showSaveDialog();
		if (result == null) {
			return;
		}
		final File exportFile = fc.getSelectedFileWithExtension();
		if (exportFile == null) {
			return;
		}
		exportSampleBank(exportFile);
	}

	@SuppressWarnings("rawtypes")
	private void exportSampleBank(final File exportFile) {
		final SampleBank currentSampleBank = SampleBankManager.getInstance().sampleBank;

		SwingWorker sw = new SwingWorker() {
			@Override
			protected Object doInBackground() throws Exception {
				return SampleBankManager.getInstance().exportSampleBank(exportFile);
			}

			@Override
			protected void done() {
				try {
					Boolean b = (Boolean) get();
					String msg = "";
					if (b) {
						msg = "SampleBank " + SampleBankManager.getInstance().sampleBank.getDisplayName() + " " + SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='succ_export']") + " " + exportFile.getAbsolutePath();
					} else {
						msg = "SampleBank  " + SampleBankManager.getInstance().sampleBank.getDisplayName() + SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='no_succ_export']") + " " + exportFile.getAbsolutePath();
					}

					if (HC_OS.isMacOSX()) {
						JSheet.showMessageSheet(SampleDecksMainPanel.this, msg);
					} else {
						javax.swing.JOptionPane.showMessageDialog(SampleDecksMainPanel.this, msg);
					}

				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "", e);
				} catch (ExecutionException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		};
		String title = SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='export_samplebank']");
		// The placeholders are filled below; the div fixes the text width at 300 px so long paths
		// wrap in the dialog.
		String html = SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='exporting_samplebank']") + " " + "{samplebank_name} to {samplebank_destination}";
		html = html.replace("{samplebank_name}", currentSampleBank.getDisplayName());
		html = html.replace("{samplebank_destination}", exportFile.getAbsolutePath());

		html = "<html><div style=\"width: 300px;\">" + html + "</div></html>";

		GeneralWaitingForTaskDialog generalWaitingForTaskDialog = new GeneralWaitingForTaskDialog(sw, this, title, html);
		generalWaitingForTaskDialog.execute();
	}

	public MainPanel_IF getActiveMainPanel() {
		return mainPanel;
	}

	@SuppressWarnings("rawtypes")
	public void importSampleBank(final File... files) {
		SystemPreferences.getInstance().setSamplePlayerLastSampleBank(files[0]);
		final SwingWorker sw = new SwingWorker() {
			@Override
			protected Object doInBackground() throws Exception {
				try {
					return SampleBankManager.getInstance().importSampleBank(files[0]);
				} catch (Throwable e) {
					logger.log(Level.WARNING, "", e);
				}

				return null;
			}
		};

		String title = SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='importing_samplebank']");
		String msg = title + " " + "{samplebank_name} ";
		msg = msg.replace("{samplebank_name}", files[0].getAbsolutePath());
		Runnable doneImportRun = new Runnable() {
			@Override
			public void run() {
				SampleBank result = null;
				try {
					// the worker yields the imported SampleBank, or null if
					// the import failed
					Object o = sw.get();
					if (o instanceof SampleBank) {
						result = (SampleBank) o;
					}
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "", e);
				} catch (ExecutionException e) {
					logger.log(Level.WARNING, "", e);
				}

				if (result != null) {
					headerPanel.readSampleBanks();
					headerPanel.setSelectedSampleBank(result);

					String s = "SampleBank " + result.getDisplayName() + " " + SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='succ_import']");

					javax.swing.JOptionPane.showMessageDialog(SampleDecksMainPanel.this, s);
				} else {
					String s = "SampleBank " + SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='no_succ_import']") + " " + files[0].getAbsolutePath();
					javax.swing.JOptionPane.showMessageDialog(SampleDecksMainPanel.this, s);

				}
			}
		};

		String html = "<html><div style=\"width: 300px;\">" + msg + "</div></html>";
		new GeneralWaitingForTaskDialog(sw, this, title, html).execute(doneImportRun);

	}

	/**
	 * Offers only single selection with the bank extension and does nothing on cancel or an empty
	 * result.
	 */
	public void importSampleBankByFC() {
		File startFile = new File(SystemPreferences.getInstance().getSamplePlayerLastSampleBank());

		JNativeFileChooser fc = new JNativeFileChooser(this, startFile, false, false);
		fc.setDialogTitle(SwingFactory_HC.getInstance().createMessageNew("samplebank/message[@id='import_samplebank']"));

		fc.setExtensions(new FC_Extension("SampleBank", "sbkz"));
		fc.setMultiSelectionEnabled(false);

		File[] result = fc.showOpenDialog();
		if (result == null || result.length < 1) {
			return;
		}
		importSampleBank(result);
	}

	/**
	 * Returns true when the user agrees to interrupt the playing bank. On macOS the sheet's
	 * listener records the answer in a one-element array, because an anonymous class cannot assign
	 * a local variable.
	 */
	public boolean interruptPlayingSamplebank() {
		String msg = SwingFactory_HC.getInstance().createMessageNew("samplebank/dialog[@id='interrupt_samplebank']/message");
		String title = SwingFactory_HC.getInstance().createMessageNew("samplebank/dialog[@id='interrupt_samplebank']/title");

		SampleBank sb = SampleBankManager.getInstance().sampleBank;
		if (sb != null && sb.getDisplayName() != null) {
			msg = String.format(msg, sb.getDisplayName());
		}

		if (HC_OS.isMacOSX()) {
			final boolean[] interrupt = { false };
			JSheet.showConfirmSheet(this, msg, JOptionPane.YES_NO_OPTION, new SheetListener() {

				@Override
				public void optionSelected(SheetEvent evt) {
					int retVal = ((Integer) evt.getValue()).intValue();
					if (retVal == JOptionPane.YES_OPTION) {
						interrupt[0] = true;
					}
				}

			});

			return interrupt[0];
		} else {
			int option = UMJOptionPane.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION) {
				return true;
			} else {
				return false;
			}
		}
	}

	public synchronized boolean isDoLayout() {
		return doLayout;
	}

	/**
	 * Puts the chosen audio files into the slots in order, starting at slot 0, and stops once
	 * every slot button has a file: with 20 files and 16 slots, the first 16 are loaded. The first
	 * chosen file becomes the start point of the next dialog.
	 */
	public void loadSamplesInCurrentBank() {
		File startFile = SystemPreferences.getInstance().getLastSampleFile();

		SampleDecksMainPanel parent = SampleDecksMainPanel.getInstance();
		JNativeFileChooser fc = new JNativeFileChooser(parent, startFile, false, true);
		fc.setDialogTitle(SwingFactory_HC.getInstance().createMessageNew("fileChooser/dialog[@id='load_samples_in_current_bank']/message"));
		fc.setExtensions(SDNativeFileChooser.getAudioExtensions());

		File[] result = fc.showOpenDialog();
		if (result != null && result.length > 0) {
			int count = 0;
			for (File sampleFile : result) {
				SamplePlayerSlotButton smpSlot = SampleDecksMainPanel.getInstance().getMainPanel().getSamplePlayerSlotButton(count);
				SampleBankSlot sbs = smpSlot.getSampleBankSlot();
				sbs.setSampleFile(sampleFile.getAbsolutePath());
				SampleBankManager.getInstance().loadSlot(sbs.getSampleSlot(), true);
				count++;
				if (count >= getMainPanel().getSlotButtons().size()) {
					break;
				}
			}

			SystemPreferences.getInstance().setLastSampleFile(result[0]);
		}
	}

	/**
	 * Derives the slot name from the file name: "my_loop.mp3" loses ".mp3" and becomes "my loop".
	 * The slot keeps its cover marker if it has a cover, otherwise it gets the no-image value. The
	 * default font is used only when none is set, and the settings are flagged as changed
	 * afterwards.
	 */
	public void loadSampleBankSlot_old(int slotIndex, File mp3File) {
		SamplePlayerSlotButton slotButton = getMainPanel().getSamplePlayerSlotButton(slotIndex);
		slotButton.getSampleBankSlot().getSampleBank();
		SampleBankSlot bankSlot = slotButton.getSampleBankSlot();

		bankSlot.setSampleFile(mp3File.getAbsolutePath());

		final String fileName = mp3File.getName();
		if (bankSlot.getCover() != null) {
			bankSlot.setSampleImage("<cover>");
		} else {
			bankSlot.setSampleImage(SlotConfigDialog.noSampleImageStr);
		}
		String name = fileName;
		String ext = HC_Persistence.getExtension(mp3File);
		if (ext != null) {
			name = name.replace("." + ext, "");
		}
		bankSlot.setName(name.replace("_", " "));

		if (bankSlot.getFont() == null)
			bankSlot.setFont(SampleBankManager.getInstance().getDefaultFont());

		SampleBankManager.getInstance().loadSlot(bankSlot.getSampleSlot(), false);

		getMainPanel().repaint();

		SlotConfigDialog.setChangeSettings(true);

	}

	/**
	 * Opens the website stored in preferences; a malformed address is silently ignored.
	 */
	public void purchase() {
		try {
			Native_HC.openURLInBrowser(new URL(SystemPreferences.getInstance().getWebsite()));
		} catch (MalformedURLException e) {

		}
	}

	/**
	 * Counterpart of saveState; the panels read their state before MIDI is initialized, and focus
	 * goes to the main panel so its window key bindings are active.
	 */
	public void readState() {
		SwingProperties.getInstance().addJFrame(this);
		headerPanel.readState();
		mainPanel.readState();
		footerPanel.readState();

		MidiController.getInstance().init();

		mainPanel.requestFocus();
	}

	public void reloadCurrentSampleBank() {
		loadSampleBank(SampleBankManager.getInstance().sampleBank);
	}

	/**
	 * Quits without saving, then tries to relaunch the stored executable through the hook handed
	 * to quit. If it is missing or fails to open, the user is asked to restart manually and the
	 * path is logged.
	 */
	public void restartSampleDecks() {
		final Runnable restartHook = new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				File sampleDecksExe = SystemPreferences.getInstance().getApplicationExecutableFile();
				if (sampleDecksExe != null && sampleDecksExe.exists()) {
					success = Native_HC.openApplication(sampleDecksExe);
				}
				if (!success) {
					String msg = "SampleDecks could not be restarted automatically. Please restart SampleDecks manually";
					JOptionPane.showMessageDialog(Swing_HC.getTopFrame(), msg);
					String f_path = "";
					if (sampleDecksExe != null) {
						f_path = sampleDecksExe.getAbsolutePath();
					}
					logger.info(String.format("Couldn't restart App from %s", f_path));
				}
			}
		};
		quit(true, restartHook);
	}

	public void runStuffAfterSampleDecksStart() {
		checkForAssociatedFiles();

	}

	public synchronized void setDoLayout(boolean doLayout) {
		this.doLayout = doLayout;
	}

	public void setGUIEnabled(boolean b) {
		this.getContentPane().setEnabled(b);
	}

	/**
	 * Builds an alternative layout in which the slot areas are tabs: two MainPanels plus a "+ add"
	 * tab with no component, between a fixed 41 px header row and a footer row.
	 */
	private void setupUI_SD20() {
		getContentPane().setBackground(SkinManager.colorGray);
		headerPanel = new HeaderPanel(this);
		mainPanel = new MainPanel(this);

		MainPanel hs = new MainPanel(this);

		mainPanelNew = new JTabbedPane(JTabbedPane.TOP);
		mainPanelNew.setBackground(SkinManager.headerBackground);
		mainPanelNew.setOpaque(true);

		mainPanelNew.addTab("SampleDecks Drums", mainPanel);
		mainPanelNew.addTab("SampleDecks Sounds", hs);
		mainPanelNew.addTab("+ add", null);
		footerPanel = new FooterPanel(this);

		setLayout(new MigLayout(" insets 0 0 0 0", "[fill,grow]", "[41!]0![fill,grow]0![]"));

		add(headerPanel, "cell 0 0, grow");
		add(mainPanelNew, "cell 0 1");
		add(footerPanel, "cell 0 2, grow");
	}

	public void showAbout() {
		MainFrame.showMainPanels();
	}

	/**
	 * The dialog is created once with the bank that is active at that time and reused on later
	 * calls; pending changes are saved first.
	 */
	public void showCreateNewSampleBankDialog() {
		saveChanges();
		if (sampleBankConfigDialog == null) {
			sampleBankConfigDialog = new SampleBankConfigDialog(SampleDecksMainPanel.getInstance(), SampleBankManager.getInstance().sampleBank);
		}
		sampleBankConfigDialog.showDialog(true);
	}

	public void showPreferencesDialog() {
		SetupDialog.getInstance(this).showIt();

	}

	public void startSequencer() {
		sequencer.start();
	}

	public void stopSequencer() {
		sequencer.stop();
	}

	/**
	 * Replaces the main panel's window-wide input map with the given stroke-to-action pairs, such
	 * as "pressed 1" to "play_sample_0", which the root pane key listener reads to select slots. A
	 * null map leaves the current bindings in place.
	 */
	public void useKeyMap(HashMap<String, String> h_keymap) {
		if (h_keymap == null) {
			return;
		}
		ComponentInputMap imap = new ComponentInputMap(mainPanel);
		Iterator<String> it = h_keymap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String action = h_keymap.get(key);
			imap.put(KeyStroke.getKeyStroke(key), action);

		}
		mainPanel.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, imap);
	}

	/**
	 * Imports the first command-line argument when it names an existing file whose extension is
	 * "sbkz" in any letter case; other arguments are ignored.
	 */
	private void checkForAssociatedFiles() {
		if (Start.args == null || Start.args.length < 1) {
			return;
		}
		String path = Start.args[0];
		File sbFile = new File(path).getAbsoluteFile();
		if (sbFile != null && sbFile.exists()) {
			String extension = com.solvato.util.HC_Persistence.getExtension(sbFile);
			if (extension != null && extension.equalsIgnoreCase("sbkz")) {
				importSampleBank(sbFile);
			}

		}

	}

	/**
	 * The corner size is a static field shared by every slot button, so each visible button
	 * rebuilds its gradients and repaints to pick it up.
	 */
	public void setSlotCornerSize(int cornerSize) {
		SampleButtonUI.cornerSize = cornerSize;

		for (SamplePlayerSlotButton b : getMainPanel().getSlotButtons()) {
			b.getSampleButtonUI().updateGradients();
			b.repaint();
		}
	}

	public void setSlotPadding(int slotSpace) {
		getMainPanel().changeSlotSpace(slotSpace);

	}

}
