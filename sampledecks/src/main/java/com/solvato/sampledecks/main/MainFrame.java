/*
 * Main application window for the sample-deck player, and a singleton reached through getInstance.
 * The constructor builds a vertical layout of header, bank switcher, slot grid, record panel and
 * volume footer. setMode then swaps the slot grid between a plain row and a split pane whose right
 * side is the slot editor or the bank list. Bank loading, import, export and deletion go through
 * the shared SampleBankManager, SampleBankList and SystemPreferences singletons, often behind
 * progress dialogs. quit saves bank, volume, switcher slots, divider ratio and window states
 * before disposing the frame and exiting the JVM. A global key hook runs only while the window is
 * unfocused.
 */
package com.solvato.sampledecks.main;

import com.solvato.keyhook.KeyHookHolder;
import com.solvato.keyhook.GlobalKeyHook;
import com.solvato.gui.components.WidgetChooserButton;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.jsparkle2.UpdateCheckWorker;
import com.solvato.jsparkle2.UpdateConfig;
import com.solvato.jsparkle2.WorkerDoneListener;
import com.solvato.main.view.swingcomponents.AppIconFrame;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.main.progress.BoxTaskPane;
import com.solvato.main.progress.MessageProgressDialog;
import com.solvato.main.progress.ProgressListener;
import com.solvato.sampledecks.SampleBankEditPanel;
import com.solvato.sampledecks.main.recording.MixRecordPanel;
import com.solvato.sampledecks.main.samplebanks.SampleBankListPanel;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcher;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcherButton;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.slotconfig.SlotConfigPanel3;
import com.solvato.sampledecks.ui.SDSplitPaneUI;
import com.solvato.util.HC_OS;
import com.solvato.util.HC_Persistence;
import com.evsatix.platform.AppEnvironment;
import com.evsatix.timing.Stopwatch;
import com.evsatix.gui.Translator;
import com.evsatix.gui.WindowStateStore;
import com.evsatix.java.color.ColorUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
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
import javax.sound.midi.Transmitter;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.OS;
import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * Single main frame that listens to its own focus changes, to preference changes and to MIDI meta
 * events from the debug sequencer.
 */
public class MainFrame extends AppIconFrame implements WindowFocusListener,
		PreferenceChangeListener, MetaEventListener {

	/**
	 * Created on the first getInstance call; frames built with new MainFrame() directly do not set
	 * it.
	 */
	private static MainFrame instance;
	
	SampleDecksHeaderPanel sampleBankPanel;
	public VolumeFooterPanel bottomBar;
	/**
	 * Grid of slot buttons. Its WHEN_IN_FOCUSED_WINDOW input map, filled by setKeyMap, maps key
	 * strokes to "play_sample_N" names that the constructor's key listener reads.
	 */
	public SlotButtonRegistry slotPanel;
	
	private boolean initDone = false;
	
	private Translator messageCatalog;
	
	/**
	 * Lazily builds the frame on first use and returns the same object afterwards.
	 */
	public static MainFrame getInstance() {
		if(instance == null) {
			instance = new MainFrame();
		}
		return instance;
	}
	
	/**
	 * Asks a yes/no question, with the first entry of JFrame.getFrames() as the parent, and opens
	 * the vendor site in the browser only on YES. Any other answer, including closing the dialog,
	 * does nothing.
	 */
	public static void openPurchaseWebsite() {
		String title = Translator.getInstance().lookupText("registration/card[@id='card1']/button[@id='purchase']/text",true);
		String msg = Translator.getInstance().lookupText("activation/messages/message[@id='open_website']",true);

		int answer = UMJOptionPane.showConfirmDialog((JFrame.getFrames()[0]), msg, title, JOptionPane.YES_NO_OPTION);
		switch (answer) {
			case JOptionPane.YES_OPTION:
				try {
					AppEnvironment.openInBrowser(new URL("http://www.vendor.example"));
				} catch (MalformedURLException ex) {
					logger.log(Level.WARNING, "", ex);
				}
		}		
	}
	
	/** Sequencer that simulates midi notes on the slot panel in debug mode */
	Sequencer sequencer = null;
	
	/**
	 * Current fullscreen state, flipped by toggleFullscreen; false after construction.
	 */
	private boolean fullscreen;

	private SystemPreferences prefs;

	static final Logger logger = Logger.getLogger(MainFrame.class.getName());
	
	/** hot key handling */
	private KeyHookHolder hotKeyManager;
	/**
	 * Slot configuration panel, shown on the right of the split pane in edit mode.
	 */
	SlotConfigPanel3 sideBar;
	/**
	 * Created by the first setSidebarComponent call, which the constructor triggers through
	 * showEditPanel(false), so it exists before quit reads its divider.
	 */
	private JSplitPane splitPane;
	/**
	 * Docked above the footer and made visible only in record mode.
	 */
	private MixRecordPanel recordPanel;
	/**
	 * Built on the first showSettings call and reused afterwards.
	 */
	private SampleBankEditPanel settingsDialog;

	/**
	 * Last mode given to setMode; play mode until then.
	 */
	Mode mode = Mode.MODE_PLAY;
	public SampleBankSwitcher bankList;
	private JXPanel contentPanel;
	/**
	 * Bank list placed on the right of the split pane in banks mode.
	 */
	public SampleBankListPanel deckPanel;
	
	/**
	 * The components must all exist before showEditPanel(false), because that call moves
	 * slotPanel's layer into contentPanel and builds the split pane. loadBackground also needs
	 * contentPanel.
	 */
	public MainFrame() {
		this.fullscreen = false;
		prefs = SystemPreferences.getInstance();
		messageCatalog = Translator.getInstance();
		
		// On macOS only: sets window appearance client properties on the root pane and builds a
		// screen menu bar whose single menu holds the items of a MainPopupMenu.
		if (OS.isMacOSX()) {
			new DesktopAppHandler(this);
			this.getRootPane().putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);
			this.getRootPane().putClientProperty("apple.awt.draggableWindowBackground", Boolean.TRUE);
			this.getRootPane().putClientProperty("apple.awt.fullscreenable", Boolean.TRUE);
			this.getRootPane().putClientProperty("apple.awt.fullWindowContent", Boolean.TRUE);
			this.getRootPane().putClientProperty("apple.awt.transparentTitleBar", Boolean.TRUE);

			MainFrame frame = this;
			JMenuBar menuBar = new JMenuBar();
			JMenu menu = new JMenu("File");
			// Locale.equals compares language, country and variant, so only a bare German locale
			// gets the "Ablage" label. A locale with country DE keeps "File".
			if (SystemPreferences.getInstance().getLocale().equals(Locale.GERMAN)) {
				menu.setText("Ablage");
			}
			for (MenuElement me : new MainPopupMenu().getSubElements()) {
				menu.add(me.getComponent());
			}
			menuBar.add(menu);
			frame.setJMenuBar(menuBar);
		}
		// Debug mode sets up a MIDI sequencer whose notes act as clicks on slot buttons, so
		// playback can be exercised without a controller.
		if (prefs.isDebugMmode()) {
			MainFrame self = this;
			{
				try {
					self.sequencer = MidiSystem.getSequencer();
					self.sequencer.addMetaEventListener(self);

					Transmitter transmitter = self.sequencer.getTransmitter();
					// Each NOTE_ON from the sequencer becomes a press and a release on the slot
					// button whose index is the note number. Other commands are ignored.
					transmitter.setReceiver(new Receiver() {
						@Override
						public void close() {
						}

						@Override
						public void send(MidiMessage message, long timeStamp) {
							ShortMessage m = (ShortMessage) message;
							// simulate a click on the slot button of the note
							if (m.getCommand() == ShortMessage.NOTE_ON) {
								// The note number picks the slot: the note 2 placed in the track
								// below maps to slot button 2.
								SampleButton btn = self.slotPanel.getSlotButton(m.getData1());
								long eventTime = System.currentTimeMillis();
								// Sending a press and a release, 10 ms apart, straight to the
								// button makes it act as if clicked.
								MouseEvent me2 = new MouseEvent(btn, MouseEvent.MOUSE_PRESSED, eventTime, 0, 1, 1, 1, false);
								eventTime = eventTime + 10;
								MouseEvent me3 = new MouseEvent(btn, MouseEvent.MOUSE_RELEASED, eventTime, 0, 1, 1, 1, false);
								btn.processMouseEvent(me2);
								btn.processMouseEvent(me3);
							}
						}
					});
					
					self.sequencer.open();

					try {
						// PPQ timing with a resolution of 16 ticks per quarter note.
						Sequence sequence = new Sequence(Sequence.PPQ, 4*4);
						Track track = sequence.createTrack();

						int velocity = 127;
						// The note sits at tick 8. At 16 ticks per quarter and 100 BPM that is 16
						// × 100 / 60 ≈ 26.7 ticks per second, so tick 8 is about 0.3 s into each
						// loop.
						long pauseBetweenSlots = 8;
						
						ShortMessage note_on = new ShortMessage();
						// NOTE_ON on channel 0 for note 2 at full velocity 127.
						note_on.setMessage(ShortMessage.NOTE_ON, 0, 2, velocity);
						MidiEvent me = new MidiEvent(note_on, pauseBetweenSlots);
						track.add(me);

						self.sequencer.setSequence(sequence);
						// Loops without end. The loop end of -1 means the end of the sequence, so
						// the single note repeats once per loop.
						self.sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
						self.sequencer.setTempoInBPM(100f);
						// Ticks per second = resolution × beats per second; it is logged only at
						// fine level.
						double ticksPerSecond = sequence.getResolution() * (self.sequencer.getTempoInBPM() / 60.0);
						logger.fine("ticksPerSecond = " + ticksPerSecond);
						logger.fine("tickSize = " + (1/ticksPerSecond));
						self.sequencer.setLoopStartPoint(0);
						self.sequencer.setLoopEndPoint(-1);
					} catch (InvalidMidiDataException ex) {
						ex.printStackTrace();
					}
				} catch (MidiUnavailableException ex) {
					ex.printStackTrace();
				}
			}
		}
		setTitle(SystemPreferences.getInstance().getAppNameAndVersion());
		
		// The close button does not close the frame directly: windowClosing routes through
		// quit(false), so state is saved before exit.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				quit(false);
			}
		});

		MainFrame frame = this;
		frame.getContentPane().setBackground(AppTheme.darkBackground);
		
		frame.sampleBankPanel = new SampleDecksHeaderPanel(frame);
		frame.bankList = new SampleBankSwitcher();
		frame.recordPanel = new MixRecordPanel();
		frame.recordPanel.setVisible(false);
		frame.slotPanel = new SlotButtonRegistry(frame);
		
		frame.sideBar = new SlotConfigPanel3(frame);
		frame.sideBar.setVisible(true);
		frame.sideBar.setMinimumSize(new Dimension(0, 0));
		frame.sideBar.setMinimumSize(new Dimension(100, 100));
		frame.deckPanel = new SampleBankListPanel();
		frame.deckPanel.setVisible(false);
		frame.deckPanel.setMinimumSize(new Dimension(0, 0));

		frame.bottomBar = new VolumeFooterPanel(frame);

		frame.contentPanel = new JXPanel();

		// flowy with one filling column and three rows: header, switcher and a growing row whose
		// cell "0 2" holds the slot grid or the split pane. "0!" forces zero gaps. hidemode 2
		// gives hidden components zero size and zero gaps, so a hidden record panel takes no room.
		frame.contentPanel
				.setLayout(new MigLayout(" insets 0 , hidemode 2, flowy",
						"[fill,grow]",
						"[]0![]0![fill,grow]"));
						
		frame.contentPanel.add(frame.sampleBankPanel, "grow");
		
		frame.contentPanel.add(frame.bankList, "growx");

		// Docked south before the record panel, so the footer sits at the very bottom and the
		// record panel above it.
		frame.contentPanel.add(frame.bottomBar, "dock south");
		// shown in record mode (setMode), just above the footer
		frame.contentPanel.add(frame.recordPanel, "dock south");
		frame.add(frame.contentPanel);
		// Puts the slot grid into the growing row, creates the split pane and, if a bank is
		// already active, starts its cover-loading thread.
		frame.showEditPanel(false);
		frame.loadBackground();
		prefs.addPreferencesChangeListener(this);
		addWindowFocusListener(this);
		
		OS.isMacOSX();

		// The size is set before setLocationRelativeTo(null) further down, so the frame is centred
		// at that size.
		setSize(1005, 600);
		MainFrame window = this;
		ActionMap am;
		InputMap wm;
		final AbstractAction fullScreenToggle, selectAll;

		am = getRootPane().getActionMap();
		wm = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

		fullScreenToggle = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				window.toggleFullscreen();
			}
		};
		selectAll = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				MainFrame.selectAllSlots();
			}
		};

		// The shortcut modifier is Ctrl, or Meta (Command) on macOS. That gives Ctrl+F or Cmd+F
		// for fullscreen and Ctrl+A or Cmd+A to select all slots. Both are bound in the root
		// pane's focused-window map, so they work wherever focus is inside the frame.
		String key = "ctrl";
		if (HC_OS.isMacOSX()) {
			key = "meta";
		}
		wm.put(KeyStroke.getKeyStroke(String.format("%s pressed F", key)), "fullscreen");
		am.put("fullscreen", fullScreenToggle);
		wm.put(KeyStroke.getKeyStroke(String.format("%s pressed A", key)), "selectAll");
		am.put("selectAll", selectAll);

		// handle play-slots-via-keys:
		KeyAdapter playKeys = new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				KeyStroke stroke = KeyStroke.getKeyStrokeForEvent(e);
				if (stroke != null) {
					Object obj = slotPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(stroke);
					if (obj != null) {
						int index = parsePlaySampleIndex((String) obj);
						if (index >= 0) {
							selectSlot(index);
						}
					}
				}
			}
		};
		// Key events go to the focused component, so the listener sits on both the root pane and
		// the slot panel.
		getRootPane().addKeyListener(playKeys);
		slotPanel.addKeyListener(playKeys);
		
		setLocationRelativeTo(null);
		// Keeps the static AppTheme.darkMode flag in step with the appearance reported for the
		// slot panel whenever it changes.
		AppTheme.addAppearanceListener(slotPanel, new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				if(AppTheme.isDarkAppearance(slotPanel)) 
					AppTheme.darkMode = true;
				else
					AppTheme.darkMode = false;
			}
		});
	}
	
	/**
	 * postTasks are registered as shutdown tasks first, so they run even on a forced quit such as
	 * restart. Only a normal quit saves the last bank, volume, switcher slots, divider ratio and
	 * window states. Both paths stop the key hook and all playing slots, dispose the frame and
	 * exit.
	 */
	public final void quit(boolean forceQuit, Runnable... postTasks) {
		Start.addShutdownTasks(postTasks);
		if (forceQuit == false) {
			MainFrame frame = getInstance();
			
			// save current sampleBank
			saveLastSampleBank();

			MainFrame mainFrame = this;
			SampleDecksHeaderPanel samplePan = sampleBankPanel;
			VolumeFooterPanel footer = mainFrame.bottomBar;
			SystemPreferences.getInstance().setSamplePlayerVolume(footer.sampleSlider.getValue());
			SlotButtonRegistry slotPanel = mainFrame.slotPanel;
			MainFrame f = mainFrame;
			f.bankList.saveSlots();
			// The divider is stored as a fraction of the frame width. For example, a divider at
			// 700 in a 1000-pixel frame is stored as 0.7.
			double dividerLocation = mainFrame.splitPane.getDividerLocation();
			double width = (double) mainFrame.getWidth();
			mainFrame.prefs.setSidebarDividerLocation(dividerLocation / width);
			WindowStateStore.getInstance().saveAllStates();
		}
		// kill the keyhook
		if (hotKeyManager != null) {
			hotKeyManager.hook.stop();
		}
		SampleBankManager.getInstance().stopAllSlots();

		// dispose is queued on the event thread, and a separate thread waits 500 ms before
		// System.exit(0), giving the disposal time to run first.
		SwingUtilities.invokeLater(this::dispose);
		new Thread(() -> {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException iex) {
				}
				System.exit(0);
			}).start();
	}

	/**
	 * Returns early when there is no active bank or its file is missing or unset, so a bank that
	 * was never written to disk is not saved or recorded. Otherwise it saves the bank and stores
	 * its file as the bank to reopen.
	 */
	public static void saveLastSampleBank() {
		SampleBankManager sampleBankManager = SampleBankManager.getInstance();
		SampleBank sampleBank = sampleBankManager.sampleBank;
		if ((sampleBank == null) || (sampleBank.file == null) || (sampleBank.file.exists() == false)) {
			return;
		}
		SampleBankManager.getInstance().saveCurrentSampleBank();
		SystemPreferences.getInstance().setSamplePlayerLastSampleBank(sampleBank.file);
	}

	/** starts a background thread for the given sample bank */
	void startBankThread(SampleBank sb) {
		new CoverLoadThread(this, sb).start();
	}

	/**
	 * Shows or hides the slot editor through setSidebarComponent. Hiding it also starts the cover
	 * thread for the active bank, if there is one.
	 */
	private void showEditPanel(boolean visible) {
		setSidebarComponent(sideBar, visible);

		if(! visible) {
			SampleBankManager manager = SampleBankManager.getInstance();
			SampleBank sb = manager.sampleBank;
			if (sb == null)
				return;
			startBankThread(sb);
		}
	}

	/**
	 * Always shows the bank list, whatever the argument. The slot editor is hidden first so that
	 * its hide handling runs before the bank list takes its place on the right.
	 */
	private void showBankPanel(boolean visible) {
		// the bank list takes the edit sidebar's place, so the sidebar's hide path runs first
		sideBar.setVisible(false);
		setSidebarComponent(deckPanel, true);
	}

	/**
	 * Converts the stored fraction back to pixels using the content panel width, e.g. 0.7 × 1000 =
	 * 700. Before the panel is laid out its width is 0, which puts the divider at 0.
	 */
	private void restoreDividerLocation() {
		int dividerLocation = (int) (contentPanel.getWidth() * prefs
				.getSidebarDividerLocation());
		splitPane.setDividerLocation(dividerLocation);
	}

	/**
	 * Rebuilds the centre of the frame. The slot layer is first detached from contentPanel and
	 * from any other parent, and the split pane is detached too. Then it is either placed back
	 * alone in cell "0 2", or put on the left of the split pane with the given component on the
	 * right. When hiding, the current divider ratio is saved before the pane is taken down.
	 */
	private void setSidebarComponent(JComponent component, boolean visible) {
		if (!visible) {
			// hidden while it is still on screen, so its hide path runs
			component.setVisible(false);
			// When the split pane exists, the ratio comes from its live divider divided by the
			// frame width (600 / 1000 gives 0.6); otherwise the stored value is kept.
			double dividerLocation = prefs.getSidebarDividerLocation();
			if (splitPane != null) {
				dividerLocation = (double) splitPane.getDividerLocation()
						/ getWidth();
			}
			prefs.setSidebarDividerLocation(dividerLocation);
		}
		
		if (splitPane == null) {
			splitPane = new JSplitPane();
			splitPane.setOpaque(false);
			splitPane.setBorder(null);
			splitPane.setBackground(Color.BLACK);
			splitPane.setContinuousLayout(true);
			splitPane.setUI(new SDSplitPaneUI());
		}
		
		contentPanel.remove(slotPanel.getLayer());
		
		logger.fine("SwingUtilities.isEventDispatchThread() = " + SwingUtilities.isEventDispatchThread());

		if (slotPanel != null && slotPanel.getParent() != null) {
			slotPanel.getParent().remove(slotPanel.getLayer());
		}
		if (splitPane != null && splitPane.getParent() != null) {
			splitPane.getParent().remove(splitPane);
		}
		
		// The divider is restored only after the split pane is back in contentPanel.
		if (visible) {
			if (splitPane != null) {
				splitPane.setLeftComponent(slotPanel.getLayer());
				splitPane.setRightComponent(component);
			}
			contentPanel.add(splitPane, "grow");
			restoreDividerLocation();
			splitPane.setVisible(visible);
		} else {
			contentPanel.add(slotPanel.getLayer(), "grow,cell 0 2");
		}
		
		contentPanel.revalidate();
		
		// When the slot editor opens with every section collapsed, its sample bank section is
		// expanded so one section is always open. The component is made visible last, after
		// layout.
		if (visible) {
			if ((component instanceof SlotConfigPanel3)) {
				BoxTaskPane pane = this.sideBar.findExpandedBox();
				if (pane == null) {
					((BoxTaskPane)this.sideBar.sampleBankSection).setCollapsed(false);
				}
			}
			component.setVisible(true);
		}
	}

	/**
	 * Tiles /res/pics/bg1.png both ways as the content panel background. When the resource is
	 * absent, a plain shadow colour is used; a read error is logged and no painter is set.
	 */
	private void loadBackground() {
		getContentPane().setBackground(AppTheme.shadowColor);
		ImagePainter p = new ImagePainter();
		p.setVerticalRepeat(true);
		p.setHorizontalRepeat(true);
		try {
			URL url = getClass().getResource("/res/pics/bg1.png");
			if (url != null) {
				p.setImage(ImageIO.read(url));
				this.contentPanel.setBackgroundPainter(p);
			} else {
				this.contentPanel.setBackground(AppTheme.shadowColor);
			}
		} catch (IOException ex) {
			logger.log(Level.WARNING, "", ex);
		}		
	}
	
	/**
	 * Uses find, not a full match, so the first "play_sample_<digits>" anywhere in the text
	 * counts. "play_sample_12" gives 12 and "x_play_sample_3_y" gives 3. null, no match, or digits
	 * too large for an int (NumberFormatException) give -1.
	 */
	static int parsePlaySampleIndex(String str) {
		if (str == null) {
			return -1;
		}
		String pattern = "play_sample_(\\d+)";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(str);
		if (m.find()) {
			String findings = m.group(1);
			try {
				return Integer.parseInt(findings);

			} catch (Exception ex) {
				return -1;
			}
		}
		return -1;
	}

	/**
	 * Swaps between maximized undecorated and normal decorated modes. The frame is disposed before
	 * setUndecorated because decoration can only change while the frame is not displayable, and it
	 * is shown again at the end. The new state is stored in preferences before any window change.
	 */
	public final void toggleFullscreen() {
		MainFrame frame = this;
		MainFrame a = frame;
		MainFrame b = frame;
		boolean cfullscreen = !(fullscreen);
		MainFrame window = b;
		SystemPreferences.getInstance().setFullscreen(cfullscreen);
		window.setVisible(false);
		window.dispose();
		window.setUndecorated(cfullscreen);
		if (cfullscreen) {
			// The normal bounds are saved before maximizing, so leaving fullscreen can put the
			// frame back where it was. If none were saved, the bounds are left as they are.
			SystemPreferences.getInstance().gui_setFrameBounds(a.getBounds());
			if (HC_OS.isMacOSX()) {
				JNativeMacJava7.HideDock(true);
			}
			window.setExtendedState(JFrame.MAXIMIZED_BOTH);
			fullscreen = true;
		} else {
			window.setExtendedState(JFrame.NORMAL);
			if (HC_OS.isMacOSX()) {
				JNativeMacJava7.HideDock(false);
			}
			Rectangle rectangle = SystemPreferences.getInstance().gui_getFrameBounds();
			if (rectangle != null) {
				window.setBounds(rectangle);
			}
			fullscreen = false;
		}
		window.setVisible(true);
		slotPanel.repaint();
	}
	
	/**
	 * Selects slots 0 to count − 1 in the shared selection model; with 16 slots that is 0..15.
	 */
	public static void selectAllSlots() {
		int maxIndex = SlotCountSelectionModel.getSlotCount() - 1;
		SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(0, maxIndex);
	}

	/**
	 * Replaces the whole selection with the single slot at index.
	 */
	public static void selectSlot(int index) {
		SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(index, index);
	}

	@Override
	public void meta(MetaMessage meta) {
		meta.getType();
	}
	
	/**
	 * A hot-key preference change is applied at once only while the window is unfocused. When
	 * focused, the hook stays off and the focus listener applies the setting on the next focus
	 * loss. "aot" switches always-on-top.
	 */
	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
		String key = evt.getKey();
		if (key.equals("gui.use_hotkeys")) {
			if (this.isFocused() == false) {
				setHotKeysEnabled(prefs.gui_isHotKeysEnable());
			}
		} else if (key.equals("aot")) {
			this.setAlwaysOnTop(prefs.gui_isAlwaysOnTop());
		}
	}

	/**
	 * While the window has focus, the global hook is stopped so keys reach the Swing bindings.
	 * Nothing happens if the hook was never created.
	 */
	@Override
	public void windowGainedFocus(WindowEvent event) {
		if (hotKeyManager != null && prefs.gui_isHotKeysEnable()) {
			setHotKeysEnabled(false);
		}
	}

	/**
	 * Starts the global hook when the window loses focus and hot keys are enabled, creating the
	 * hook on first use.
	 */
	@Override
	public void windowLostFocus(WindowEvent event) {
		if (prefs.gui_isHotKeysEnable()) {
			setHotKeysEnabled(true);
		}
	}
	
	/**
	 * Stores the mode, announces it through the event dispatcher and saves it in preferences
	 * before the panels change. In each case the panel being left is hidden before the new one is
	 * shown.
	 */
	public final void setMode(Mode sampleDecksMode) {
		mode = sampleDecksMode;
		EventDispatcher.getInstance().fireEvent(new SolvaToEvent(5, sampleDecksMode));

		SystemPreferences.getInstance().gui_setGUIMode(sampleDecksMode);
		switch (mode) {
		case MODE_BANKS:
			showRecordPanel(false);
			showBankPanel(true);
			break;
		case MODE_EDIT:
			showRecordPanel(false);
			showEditPanel(true);
			break;
		case MODE_RECORD:
			showEditPanel(false);
			showRecordPanel(true);
			break;
		case MODE_PLAY:
			showEditPanel(false);
			showRecordPanel(false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Toggles the record panel; with hidemode 2 a hidden panel leaves no gap above the footer.
	 */
	private void showRecordPanel(boolean b) {
		recordPanel.setVisible(b);
	}
	
	/**
	 * After a YES answer, any switcher button showing the active bank is reset to "-- Choose --"
	 * and the slot selection is cleared. Then the bank file is deleted and the bank removed from
	 * the list. A failure shows an error dialog naming the file.
	 */
	public final void deleteSampleBank() {
		SampleBankManager sbm = SampleBankManager.getInstance();
		SampleBank sampleBank = sbm.sampleBank;
		MainFrame a = this;
		String title = Translator.getInstance().lookupText("samplebank/dialog[@id='delete_samplebank']/title", true);
		String msg = Translator.getInstance().lookupText("samplebank/dialog[@id='delete_samplebank']/message", true);
		logger.info("sampleBank = " + sampleBank);
		if (sampleBank != null && sampleBank.getDisplayName() != null) {
			msg = String.format(msg, sampleBank.getDisplayName());
		}
		int answer = UMJOptionPane.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);
		switch (answer) {
			case JOptionPane.YES_OPTION:
				SampleBank sampleBank2 = sampleBank;
				MainFrame frame = a;
				final SampleBankList sampleBankList = SampleBankList.getInstance();
				boolean fileDeleted = false;
				// The loop covers only the active bank; a null bank or a bank without a file is
				// skipped, which leaves fileDeleted false.
				for (SampleBank x : new SampleBank[] { sampleBank2 }) {
					if (x != null && x.file != null) {
						// reset switcher buttons that show the deleted bank
						SampleBankSwitcher switcher = getInstance().bankList;
						if (switcher.switchers != null) {
							Iterator iterator = switcher.switchers.iterator();
							while (iterator.hasNext()) {
								WidgetChooserButton w = (SampleBankSwitcherButton) iterator.next();
								SampleBank shownBank = (SampleBank) w.widget;
								if (shownBank != null && x != null && shownBank.equals(x)) {
									getInstance().clearSampleBankSelection();
									w.setText("-- Choose --");
								}
							}
						}
						// With &&, the bank is removed from the list only when the file delete
						// succeeds, and success needs both.
						if (x.file.delete() && sampleBankList.remove(x)) {
							fileDeleted = true;
						}
					}
				}
				// The list's listeners are told whether or not the deletion succeeded.
				sampleBankList.fireAll();
				if (fileDeleted == false) {
					String title2 = Translator.getInstance().lookupText(
							"samplebank/dialog[@id='couldnt_delete_sample_bank']/title", true);
					String msg2 = Translator.getInstance().lookupText(
							"samplebank/dialog[@id='couldnt_delete_sample_bank']/message", true);
					if (sampleBank2 != null && sampleBank2.file != null && sampleBank2.file.getName() != null) {
						msg2 = String.format(msg2, sampleBank2.file.getName());
					}
					UMJOptionPane.showHTMLMessageDialog(frame, msg2, title2);
				}
				break;
			case JOptionPane.NO_OPTION:
				break;
		}
	}
	
	/**
	 * Stops all slots and, when a MIDI input is active, sends NOTE_ON with velocity 0 (a note-off
	 * by MIDI convention) for notes 0–127 on channels 0 and 1, 256 messages in all. A null bank
	 * stops there. Otherwise the slot grid is rebuilt for the bank's columns and rows, and the UI
	 * update runs as the first post task.
	 */
	public final void loadSampleBank(final SampleBank sampleBank, Runnable... postTask) {
		Stopwatch prof = new Stopwatch(true);
		{
			String name = ((sampleBank == null) ? "null bank!" : sampleBank.getDisplayName());
			prof.start("Start: loadSampleBank: " + name);
		}
		SampleBankManager.getInstance().stopAllSlots();
		final MidiManager m = MidiManager.getInstance();
		final boolean midiActive = (m.getInputReceiver() != null);

		if (midiActive) {
			//reset MidiOut-Receiver
			for (int channel = 0 ; channel < 2 ; channel++) {
				for (int note = 0 ; note < 128 ; note++) {
					ShortMessage msg = new ShortMessage();
					try {
						msg.setMessage(ShortMessage.NOTE_ON, channel, note, 0);
					} catch (InvalidMidiDataException ex) {
						ex.printStackTrace();
					}
					MidiManager.getInstance().sendMessage(msg);
				}					
			}
		}

		if (sampleBank == null) {
			return;
		}
		 
		// Runs after the grid is built. It activates the bank, shows its name in the footer, fills
		// the slot combo box with the bank's samples and refreshes the editor. Then it fires a
		// dispatcher event and, when the bank has no preview image yet, starts the cover thread.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				SampleBankManager.getInstance().activateSampleBank(sampleBank);
				MainFrame mainFrame = MainFrame.this;
				mainFrame.bottomBar.setMessage(sampleBank.getDisplayName());
				SlotConfigPanel3 panel = mainFrame.sideBar;
				SampleBank newBank = sampleBank;

				if (newBank == null) {
					panel.setSectionsVisible(false);
					panel.slotComboBox.setModel(new DefaultComboBoxModel<>());
				} else {
					ArrayList samples = newBank.samples;
					DefaultComboBoxModel model = new DefaultComboBoxModel(samples.toArray());
					panel.slotComboBox.setModel(model);
				}
				panel.onItemSelected();
				EventDispatcher.getInstance().fireEvent(new SolvaToEvent(8));
									
				MainFrame a = MainFrame.this;
				if(! MainFrame.hasBankImage(sampleBank)) {
					a.startBankThread(sampleBank);
				}
				prof.report("Stop: loadSampleBank: " + sampleBank.getDisplayName());
			}
		};

		// The bank's own task goes first, then the caller's tasks in order; two caller tasks give
		// an array of 3.
		Runnable[] postTasks = new Runnable[1 + postTask.length];
		postTasks[0] = task;
		System.arraycopy(postTask, 0, postTasks, 1, postTask.length);
		MainFrame frame = this;
		frame.slotPanel.createLayout(sampleBank, sampleBank.columns, sampleBank.rows, postTasks);
	}
        
    /**
     * True when the bank already has a preview image; the bank must not be null.
     */
    static boolean hasBankImage(SampleBank sb) {
        BufferedImage sampleBankImage = sb.getPreviewImage();
        if(sampleBankImage == null)
            return false;
        return true;
    }

	/**
	 * Shows the grid's empty state and clears the bank list selection.
	 */
	public final void clearSampleBankSelection() {
		slotPanel.showEmptyState();
		deckPanel.setSelectedSampleBank(null);
	}

	/**
	 * Creates the key hook on first use and attaches a HotKeyListener only then, so repeated calls
	 * never add a second listener.
	 */
	private void setHotKeysEnabled(boolean f) {
		// creates keyhook lazily
		if (this.hotKeyManager == null) {
			this.hotKeyManager = new KeyHookHolder(this);
			this.hotKeyManager.addListener(new HotKeyListener());
		}
		if(f) {
			this.hotKeyManager.hook.start();
		} else {
			this.hotKeyManager.hook.stop();
		}
	}

	/**
	 * Needs an active bank, whose name is the default file name. A cancelled dialog, or no file
	 * from getSelectedFileWithExtension, ends without exporting. The export runs as a worker
	 * inside a progress dialog that stays open after it finishes.
	 */
	public final void exportSampleBank() {
		String lastSamplebank = SystemPreferences.getInstance().getSamplePlayerLastSampleBank();
		File currentDir = new File(lastSamplebank);
		SampleBankManager sbm = SampleBankManager.getInstance();
		SampleBank sb = sbm.sampleBank;
		JNativeFileChooser jfc = new JNativeFileChooser(MainFrame.this, null, true, false);
		jfc.setFileFilter(new FileNameExtensionFilter("SampleBank", "sbkz"));
		jfc.setFileName(sb.getDisplayName());

		File f = jfc.showSaveDialog();
		// canceled
		if (f == null) { return; }
		
		f = jfc.getSelectedFileWithExtension();
		if (f == null) { return; }

		final File destination = f;
		{
			SampleBankManager sbm2 = SampleBankManager.getInstance();
			SampleBank source = sbm2.sampleBank;
			String title = Translator.getInstance().lookupText("samplebank/message[@id='export_samplebank']", true);
			// The translated text is extended with placeholders, which are then replaced. A bank
			// "Drums" saved to /tmp/d.sbkz gives "<text> Drums to /tmp/d.sbkz".
			String bodyTemp = Translator.getInstance().lookupText("samplebank/message[@id='exporting_samplebank']", true) + " {samplebank_name} to {samplebank_destination}";
			String bodyTemplate = bodyTemp.replace("{samplebank_name}", source.getDisplayName());
			String message = bodyTemplate.replace("{samplebank_destination}", destination.getAbsolutePath());
			ProgressListener progress = MessageProgressDialog.create(null, MainFrame.this, title, "<html>"+UIManager.getString("OptionPane.css")+"<div style=\"width: 300px;\">"+ message+"</div></html>");
			progress.setTask(new SampleBankExportWorker(destination, source, progress));
			progress.setCloseWhenFinished(false);
			progress.startTask();		
		}
	}

	/**
	 * At least one file is required, since f[0] is read directly. Only the first file is stored as
	 * the last bank and named in the message, while all files are passed to the import worker.
	 */
	public final void importSampleBank(File... f) {
		SystemPreferences.getInstance().setSamplePlayerLastSampleBank(f[0]);

		String title = messageCatalog.lookupText("samplebank/message[@id='import_samplebank']", true);
	
		String message = messageCatalog.lookupText("samplebank/message[@id='importing_samplebank']", true);
		message = message.replace("{samplebank}", f[0].getAbsolutePath());

		// Wraps the message in HTML with the option pane CSS and a 300-pixel-wide block, so long
		// paths wrap.
		message = String.format("<html>%s<div style=\"width: 300px;\">%s</div></html>", UIManager.getString("OptionPane.css"), message);
		ProgressListener dialog = MessageProgressDialog.create(null, this, title, message);
		
		SwingWorker sw = new SampleBankImportWorker(f);
		// The end task, built with the worker, the dialog and the files, is handed to startTask
		// and runs after the import.
		Runnable endTask = new SampleBankImportDone((SampleBankImportWorker) sw, dialog, f);
		dialog.setTask(sw);
		dialog.setCloseWhenFinished(false);
		dialog.startTask(endTask);
	}

	/**
	 * The window that has the focus, or null when none of the program's windows has it.
	 */
	public static Window getActiveWindow() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}

	/**
	 * True for the event a SwingWorker fires when it is done, which ends a progress dialog.
	 */
	public static boolean isFinishEvent(PropertyChangeEvent evt) {
		// Matches the SwingWorker "state" property changing to DONE; the comparison is by
		// identity, which holds for enum constants.
		return "state".equals(evt.getPropertyName()) && evt.getNewValue() == SwingWorker.StateValue.DONE;
	}

	/**
	 * The one-element array holds the answer. Only YES returns true; NO or closing the dialog
	 * returns false.
	 */
	public static boolean confirmInterrupt() {
		final boolean[] interruped = { false };
		String title = Translator.getInstance().lookupText("samplebank/dialog[@id='interrupt_samplebank']/title",
				true);
		String msg = Translator.getInstance().lookupText("samplebank/dialog[@id='interrupt_samplebank']/message",
				true);
		SampleBankManager sbm = SampleBankManager.getInstance();
		SampleBank sampleBank = sbm.sampleBank;
		if (sampleBank != null && sampleBank.getDisplayName() != null) {
			msg = String.format(msg, sampleBank.getDisplayName());
		}
		int answer = UMJOptionPane.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION);
		switch (answer) {
			case JOptionPane.YES_OPTION:
				interruped[0] = true;
				break;
		}
		return interruped[0];
	}

	/**
	 * Opens the site from preferences; a malformed address is silently ignored.
	 */
	public static void openWebsite() {
		try {
			String url = SystemPreferences.getInstance().getWebsite();
			AppEnvironment.openInBrowser(new URL(url));
		} catch (MalformedURLException ex) {
		}
	}

	/**
	 * Finds this frame's saved element by frame name. When it is missing, a new element is created
	 * from the current state. Otherwise the saved bounds and states are read, clamped and applied.
	 * Either way, the frame is then registered with the store, volume and mix format are restored,
	 * MIDI is started and the slot panel gets focus.
	 */
	public final void restoreWindowState() {
		WindowStateStore store = WindowStateStore.getInstance();
		JFrame frame = this;
		Element child = store.frameElements.getChild(frame.getName());
		if (child == null) {
			Element element = new Element(frame.getName());
			store.frameElements.addContent(element);
			store.saveFrameState(frame);
		} else {
			int x = 0;
			int y = 0;
			int width = 0;
			int height = 0;
			int state = 0;
			int extState = 0;
			// On a conversion error, values read before it are kept and the rest stay 0. The
			// finally block still applies whatever was read.
			try {
				x = child.getAttribute("x").getIntValue();
				y = child.getAttribute("y").getIntValue();
				width = child.getAttribute("width").getIntValue();
				height = child.getAttribute("height").getIntValue();
				state = child.getAttribute("state").getIntValue();
				extState = child.getAttribute("ext_state").getIntValue();
			} catch (DataConversionException ex) {
				store.logger.log(Level.WARNING, "", ex);
			} finally {
				// Negative sizes fall back to 640 × 480 and negative coordinates to 0; for example
				// x = -20 becomes 0. A size of exactly 0 is kept.
				if (width < 0) {
					width = 640;
				}
				if (height < 0) {
					height = 480;
				}
				if (x < 0) {
					x = 0;
				}
				if (y < 0) {
					y = 0;
				}
				Rectangle screen = ColorUtils.getScreensBounds();
				frame.setBounds(x, y, width, height);
				// center the window if its saved location is off screen
				if (!screen.contains(x, y)) {
					frame.setLocationRelativeTo(null);
				}
				frame.setState(state);
				// The extended state is not restored on macOS.
				if (!HC_OS.isMacOSX()) {
					frame.setExtendedState(extState);
				}
			}
		}
		store.windows.add(frame);
		bottomBar.sampleSlider.setValue(SystemPreferences.getInstance().getSamplePlayerVolume());
		MixdownFormat mixRecordingOutputFormat = SystemPreferences.getInstance().getMixRecordingOutputFormat();
		if (mixRecordingOutputFormat != null) {
			recordPanel.formatCombo.setSelectedItem(mixRecordingOutputFormat);
		}
		MidiManager.getInstance().startMidi();
		slotPanel.requestFocus();
	}

	/**
	 * A forced quit skips state saving; the restart runnable runs as a shutdown task.
	 */
	public final void restart() {
		Runnable task = new AppRestartRunnable();
		quit(true, new Runnable[] { task });
	}
	
	/**
	 * Starts in banks mode. On the first launch, every preset is imported, and the button of the
	 * first successful import is selected once the list has been rescanned and its selection
	 * cleared. Then the switcher slots are loaded, a ".sbkz" file in the first command-line
	 * argument is imported (matched case-insensitively, so "Demo.SBKZ" counts), and an update
	 * check runs when enabled.
	 */
	public final void initStartup() {
		setMode(Mode.MODE_BANKS);
		restoreDividerLocation();
		WidgetChooserButton b = null;
		if (Start.isFirstLaunch()) {
			logger.info("First start after installation...import default samplebanks...");
			setMode(Mode.MODE_BANKS);
			for (SampleBankPreset p : SampleBankPreset.values()) {
				SampleBankSwitcherButton a = importDefaultSampleBank(p.fileName);
				if (b == null) {
					b = a;
				}
			}
			
			if (b!=null) {
				SampleBankListPanel plBankManager = MainFrame.getInstance().deckPanel;
				// the imports reload the list in the background: scan now, so the selection finds the bank
				SampleBankList.getInstance().scanSampleBanks();
				SampleBankList.getInstance().fireAll();
				plBankManager.sampleBankList.clearSelection();
				b.setSelected(true);
			}
		} else {
			logger.info("not the first start");
		}
		Stopwatch sw = new Stopwatch(true);
		{
			sw.start("Start: Reading State of SampleBankSwitcher");
			bankList.loadSlots();
			sw.report("Stop: Reading State of SampleBankSwitcher");
		}
		// import a sample bank passed on the command line
		MainFrame registerSampleBank = this;
		if (Start.args != null && Start.args.length > 0) {
			File file = new File(Start.args[0]);
			file = file.getAbsoluteFile();
			String extension;
			if (file != null 
					&& file.exists() 
					&& (extension = HC_Persistence.getExtension(file)) != null
					&& extension.equalsIgnoreCase("sbkz")) {
				registerSampleBank.importSampleBank(new File[] { file });
			}
		}
		
		// check for updates
		MainFrameQuitRunnable updateTask = new MainFrameQuitRunnable(this);
		// The quit runnable is handed to the update config as its task; the worker is started only
		// when startup update checks are enabled.
		UpdateConfig config = new UpdateConfig(SystemPreferences.getInstance().getAppName(), SystemPreferences.getInstance().getAppVersion(), SystemPreferences.getInstance().getAppCast(), SystemPreferences.getInstance().getAppExecutable(), SystemPreferences.getInstance().getAppPreferences(), updateTask);
		String value = SystemPreferences.getInstance().getAppWebsite();
		config.lastError = value;
		config.checkInProgress = true;
		if (SystemPreferences.getInstance().g_isCheckForUpdatesOnStartup()) {
			{
				UpdateCheckWorker worker = new UpdateCheckWorker(config);
				worker.addPropertyChangeListener(new WorkerDoneListener(config, worker, null));
				worker.execute();
			}
		}
	}
	
	/**
	 * Returns the new switcher button, or null when the path is null or missing, when the import
	 * returns null (an error dialog is shown), or when it throws (the error is logged).
	 */
	private SampleBankSwitcherButton importDefaultSampleBank(String p) {
		File file = null;
		if (p != null) {
			file = new File(p);
		}
		if (file != null && file.exists()) {
			try {
				logger.info("importSampleBank " + file);
				SampleBankManager sbm = SampleBankManager.getInstance();
				SampleBank sampleBank = sbm.importSampleBank(file);
				if (sampleBank == null) {
					String message = "Couldn't import default SampleDecks SampleBank " + file.getName() + " because of an unknown error.";
					UMJOptionPane.showMessageDialog(this, message);
				} else {

					// Records the imported file as the last bank and adds a new switcher button
					// showing it.
					SystemPreferences.getInstance().setLastSampleBankFile(sampleBank.file.getAbsolutePath());
					SampleBankSwitcher btnPanel = this.bankList;
					SampleBankSwitcherButton generateButton = btnPanel.addSwitcher(false);
					generateButton.setWidget(sampleBank, true);
					
					return generateButton;
				}
			} catch (SampleBankImportException ex) {
				logger.log(Level.WARNING, "", ex);
			}
		} else {
			logger.info("SampleBank " + p + " does not exist! Can'be imported after installation...");
		}
		return null;
	}

	/**
	 * Shows the splash frame as a plain window: clicking closes it, progress bar and status are
	 * hidden, and always-on-top follows the preference.
	 */
	public static void showMainPanels() {
		
		SplashScreen splash = SplashScreen.getInstance();
		SplashScreen o = splash;
	
		splash.closeOnClick = true;

		splash = o;
		o.frame.setAlwaysOnTop(SystemPreferences.getInstance().gui_isAlwaysOnTop());

		o = splash;
		splash.progressBar.setVisible(false);
		splash.statusPainter.setVisible(false);
		
		splash = o;
		splash.frame.setVisible(true);
	}
	
	/**
	 * Saves the current bank first. The dialog is built once, with the bank active at that first
	 * call, and later calls show the same dialog.
	 */
	public final void  showSettings() {
		MainFrame a = MainFrame.getInstance();
		a.saveLastSampleBank();
		if (this.settingsDialog == null) {
			SampleBankManager sbm = SampleBankManager.getInstance();
			this.settingsDialog = new SampleBankEditPanel(MainFrame.getInstance(), sbm.sampleBank);
		}
		this.settingsDialog.dialog.show();
	}

	/**
	 * Builds a fresh map from keystroke text to action name, e.g. "pressed Q" to "play_sample_0".
	 * The new map replaces the old one, so keys not in keyMap lose their binding. A null keyMap
	 * leaves the current map in place.
	 */
	public final void setKeyMap(HashMap<String, String> keyMap) {
		if (keyMap == null)
			return;
		ComponentInputMap map = new ComponentInputMap(this.slotPanel);
		Iterator<String> keys = keyMap.keySet().iterator();
		while (keys.hasNext()) {
			String keyStroke = keys.next();
			String action = keyMap.get(keyStroke);
			KeyStroke s = KeyStroke.getKeyStroke(keyStroke);
			map.put(s, action);
		}
		// WHEN_IN_FOCUSED_WINDOW is the same map the root pane key listener reads, and that
		// condition only accepts a ComponentInputMap bound to slotPanel itself.
		this.slotPanel.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, map);
	}

	/**
	 * Needs an active bank. The copy's name is the old name, a space and the translated word for
	 * copy. It gets a default file and is saved there; it is not loaded or selected.
	 */
	public static void duplicateSampleBank() {
		SampleBankManager m = SampleBankManager.getInstance();
		SampleBank sb = m.sampleBank;
		SampleBank b = sb.copy();
		String oldName = sb.getDisplayName();
		String title = "";
		Translator translator = Translator.getInstance();
		String copy = translator.lookupText("general/message[@id='copy']", true);
		title = oldName + " "+copy;
		b.name = title;
		b.assignDefaultFile();

		SampleBankManager manager = SampleBankManager.getInstance();
    	manager.saveSampleBank(b, b.file);
	}

	/**
	 * Delegates to setAllIcons.
	 */
	@Override
	public final void initIcons() {
		setAllIcons();
	}
}
