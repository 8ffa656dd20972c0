/*
 * Shows the application's setup window as a single shared panel inside its own frame, with one
 * page per settings area. createItemPanel creates the navigation items and maps each to its page,
 * in display order; the tab bar, the toolbar toggles and the items themselves all route clicks to
 * actionPerformed by setting the event source to an item. actionPerformed stores the chosen card
 * name, swaps the page layer into the middle layout cell and initializes a page on its first
 * visit. Apply and OK call finish, which asks every initialized page to save and may offer a
 * restart; Cancel, closing the window and Escape call cancelDialog, which resets initialized pages
 * and disposes the window. The recording item, tab, toolbar button and page exist only when
 * isSD_20 is true.
 */
package com.solvato.sampledecks.setup;

import com.evsatix.gui.Translator;
import com.explodingpixels.macwidgets.PreferencesTabBar;
import com.solvato.gui.drag.DraggablePanel;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.view.swingcomponents.AppIconFrame;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.main.view.swingcomponents.UMLoadingPanel2;
import com.solvato.main.view.swingcomponents.UMSetupItem;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * Singleton for the setup window.
 * 
 */
public final class SetupDialog extends JXPanel implements ActionListener{

	/**
	 * Created on the first getInstance call and then shared; the parent passed to later calls is
	 * ignored.
	 */
	private static SetupDialog instance = null;
	private UMJButton okButton;
	private JPanel buttonPanel;

	public static SetupDialog getInstance(MainFrame parent) {
		if (instance == null) {
			instance = new SetupDialog(parent);
		}
		return instance;
	}

	/**
	 * Initial frame size in pixels; window.pack() in actionPerformed later resizes the frame to
	 * its content.
	 */
	private final static int WIDTH = 730;
	private final static int HEIGHT = 640;

	UMSetupItem uiItem;
	UMSetupItem audioItem;
	UMSetupItem midiItem;
	UMSetupItem extrasItem;
        private UMSetupItem audioAltItem;
	UMSetupItem recordItem;


	
	/**
	 * Insertion order gives the order of the navigation items and makes the first entry the
	 * fallback in setSetupCard.
	 */
	private LinkedHashMap<UMSetupItem, CardHostPanel> pagesByItem = new LinkedHashMap<>();
	private JPanel itemPanel;
	
	private Logger logger = Logger.getLogger(getClass().getName());
	private PreferencesTabBar tabBar;
	/**
	 * The page whose layer currently sits in the middle cell; null until the first item is chosen.
	 */
	CardHostPanel currentPage;
	AppIconFrame window;
	private Translator texts;
	private Container owner;

	/**
	 * Creates a new setup dialog
	 */

	private SetupDialog(Frame parent) throws HeadlessException {        
            owner = parent;
            this.texts = Translator.getInstance();
            
            window = new AppIconFrame(texts.lookupText("setup/frame/title", true));
            // Closing is handled by the window listener below, which cancels instead of letting
            // the frame close directly.
            window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            window.setIconImage(new ImageIcon(getClass().getResource("/res/pics/icon_16x16.png")).getImage());
            window.add(this);
		
            customizeRooPaneActions(this);
		
            // Must run before the tab bar is built, because the tabs read the item texts and the
            // items only exist after this call.
            JPanel p = createItemPanel();
            itemPanel = p;
            // When the Mac style is not applied, the tab bar is made able to drag the window.
            boolean macStyled = DraggablePanel.applyMacStyle(window);

            tabBar = new PreferencesTabBar();
            if (!macStyled) {
                tabBar.installWindowDraggerOnWindow(window);
            }
            // Each tab swaps the event source for its setup item before delegating, since
            // actionPerformed looks the page up by source.
            tabBar.addTab(audioItem.getText(), 
                    new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png" )), 
                    new ActionListener() {
                @Override
                    public void actionPerformed(ActionEvent arg0) {
                        arg0.setSource(audioItem);
                        SetupDialog.this.actionPerformed(arg0);
                    }
            });
            tabBar.addTab(uiItem.getText(),
                    new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png" )),
                    new ActionListener() {
                @Override
                    public void actionPerformed(ActionEvent arg0) {
                        arg0.setSource(uiItem);
                        SetupDialog.this.actionPerformed(arg0);
                    }
            });
            // Same condition as in createItemPanel; without it recordItem would be null here.
            if (SystemPreferences.getInstance().isSD_20()) {
                tabBar.addTab(recordItem.getText(),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")),
                        new ActionListener() {
                    @Override
                        public void actionPerformed(ActionEvent arg0) {
                            arg0.setSource(recordItem);
                            SetupDialog.this.actionPerformed(arg0);
                        }
                });
            }
            tabBar.addTab(midiItem.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png" )), new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    arg0.setSource(midiItem);
                    SetupDialog.this.actionPerformed(arg0);
                }
            });
            tabBar.addTab(extrasItem.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png" )), new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    arg0.setSource(extrasItem);
                    SetupDialog.this.actionPerformed(arg0);
                }
            });
            
            JXPanel myButtonPanel = createButtonPanel();
            buttonPanel = myButtonPanel;
            
            // Three rows: toolbar in row 0, the current page layer in the growing row 1 added by
            // actionPerformed, and the button panel in row 2.
            setLayout(new MigLayout(" insets 0,flowy, gap 0" ,"[fill,grow]","[]0![fill,grow]0![]"));
            add(createToolbar(), "cell 0 0");
            add(myButtonPanel, "cell 0 2");
            
            // Closing the window behaves like Cancel, so unsaved page changes are reverted.
            window.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent arg0) {
                    cancelDialog(true);
                }
            });
            window.setSize(WIDTH, HEIGHT);
            window.setLocationRelativeTo(parent);
            
            // Reopens the card last stored by actionPerformed, so the dialog starts on the page
            // the user last viewed.
            setSetupCard(SystemPreferences.getInstance().getSetupCard());
	}

	/**
	 * Selects the setup card with the given name, or the first one if there is none.
	 */
	private void setSetupCard(String setupCard) {
            // Looks for the item whose name equals the stored card name, e.g. "midi" selects
            // midiItem; an unknown or null name leaves item null.
            UMSetupItem item = null;
            for (UMSetupItem candidate : pagesByItem.keySet()) {
                if (candidate.getName().equals(setupCard)) {
                    item = candidate;
                    break;
                }
            }
            // Falls back to the first item in insertion order, which is the user interface item.
            if (item == null) {
                item = (UMSetupItem) pagesByItem.keySet().toArray()[0];
            }
            if (item != null) {
                // The click runs actionPerformed to show the page, and showTab highlights the
                // matching tab by its text.
                item.doClick();
                tabBar.showTab(item.getText());
            }
	}
        
        private JPanel createToolbar() {
            // Captured so the anonymous listeners can call the dialog's own actionPerformed.
            final SetupDialog self = this;

            JPanel toolbar = new JPanel();
            toolbar.setLayout(new MigLayout("ins 1,gap 1" ,    "[][][][][]",                           "[]"));
            
            UMJToggleButton audioButton = new UMJToggleButton(
                        texts.lookupText("setup/navigation/button[@id='audio']/text", true),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")));
            
                    audioButton.setVerticalTextPosition(AbstractButton.BOTTOM);
                    audioButton.setVerticalAlignment(AbstractButton.TOP);
                    audioButton.setHorizontalTextPosition(AbstractButton.CENTER);    
            audioButton.setIconTextGap(5);
                    
                    audioButton.putClientProperty( "JButton.buttonType", "square" );
            audioButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent ev) {
                    ev.setSource(audioItem);
                    self.actionPerformed(ev);
                        }
                    });
            
            UMJToggleButton uiButton = new UMJToggleButton(
                        texts.lookupText("setup/navigation/button[@id='userinterface']/text", true),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")));
                    uiButton.setVerticalTextPosition(UMJToggleButton.BOTTOM);
                    uiButton.setVerticalAlignment(UMJToggleButton.TOP);
                    uiButton.setHorizontalTextPosition(UMJToggleButton.CENTER);    
            uiButton.setIconTextGap(5);
            uiButton.putClientProperty( "JButton.buttonType", "square" );
            uiButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent ev) {
                            ev.setSource(uiItem);
                            self.actionPerformed(ev);
                        }
                    });
            UMJToggleButton recordButton = new UMJToggleButton(
                        texts.lookupText("setup/navigation/button[@id='record']/text", true),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")));
            
                    recordButton.setVerticalTextPosition(UMJToggleButton.BOTTOM);
                    recordButton.setVerticalAlignment(UMJToggleButton.TOP);
                    recordButton.setHorizontalTextPosition(UMJToggleButton.CENTER);    
            recordButton.setIconTextGap(10);
                    recordButton.putClientProperty( "JButton.buttonType", "square" );
                    recordButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent ev) {
                    ev.setSource(recordItem);
                    self.actionPerformed(ev);
                        }
                    });
            
            UMJToggleButton midiButton = new UMJToggleButton(
                        texts.lookupText("setup/navigation/button[@id='midicontroller']/text", true),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")));
                    midiButton.setVerticalTextPosition(UMJToggleButton.BOTTOM);
                    midiButton.setVerticalAlignment(UMJToggleButton.TOP);
                    midiButton.setHorizontalTextPosition(UMJToggleButton.CENTER);
            midiButton.setIconTextGap(7);
            midiButton.putClientProperty( "JButton.buttonType", "square" );
            midiButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent ev) {
                            ev.setSource(midiItem);
                            self.actionPerformed(ev);
                        }
                    });
            UMJToggleButton extrasButton = new UMJToggleButton(
                        texts.lookupText("setup/navigation/button[@id='extras']/text", true),
                        new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")));
                    extrasButton.setVerticalTextPosition(UMJToggleButton.BOTTOM);
                    extrasButton.setVerticalAlignment(UMJToggleButton.TOP);
                    extrasButton.setHorizontalTextPosition(UMJToggleButton.CENTER);    
            extrasButton.setIconTextGap(7);
                    extrasButton.putClientProperty( "JButton.buttonType", "square" );
                    extrasButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent ev) {
                            ev.setSource(extrasItem);
                            self.actionPerformed(ev);
                        }
                    });

            // The group keeps only one toolbar toggle selected at a time.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(audioButton);
            buttonGroup.add(uiButton);
            buttonGroup.add(recordButton);
            buttonGroup.add(midiButton);
            buttonGroup.add(extrasButton);
            
        toolbar.add(audioButton, "cell 0 0, grow");
        toolbar.add(uiButton, "cell 1 0, grow");
        // The record button is always created but added only when isSD_20 is true, matching the
        // record page's existence; its cell stays empty otherwise.
        if (SystemPreferences.getInstance().isSD_20()) {
            toolbar.add(recordButton, "cell 2 0, grow");
        }
        toolbar.add(midiButton, "cell 3 0, grow");
        toolbar.add(extrasButton, "cell 4 0, grow");
                
            
            return toolbar;
        }
        
	private JXPanel createButtonPanel() {
            JXPanel panel = new JXPanel();
            panel.setLayout(new MigLayout("ins 5" ,	"push[]push",	"[]"));
            // On non-Mac systems the button strip gets an opaque matte background.
            if (!HC_OS.isMacOSX()) {
                MattePainter matte = new MattePainter(new Color(10987431));
                panel.setOpaque(true);
                panel.setBackgroundPainter(matte);
            }
            
            UMJButton apply = new UMJButton();
            texts.translateButton(apply, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='apply']");
            // Apply saves all visited pages but keeps the window open.
            apply.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent arg0) {
                            finish(false);
                        }
                    });

            okButton = new UMJButton();
            texts.translateButton(okButton, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='ok']");
            // OK saves the visited pages and then disposes the window.
            okButton.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent arg0) {
                            finish(true);
                        }
                    });

            UMJButton cancel = new UMJButton();
            texts.translateButton(cancel, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='cancel']");
            cancel.addActionListener(new ActionListener() {
                        
                        public void actionPerformed(ActionEvent arg0) {
                            cancelDialog(true);
                        }
                    });            
            // MigLayout tags let the layout place the buttons in the platform's customary order.
            panel.add(apply, "tag apply");
            panel.add(okButton, "tag ok");
            panel.add(cancel, "tag cancel");
            return panel;
        }

	/**
	 * Show the setup dialog.
	 */
	public void showDialog() {
            // Centres on the owner frame if one was given, otherwise on the screen.
            if (owner != null) {
                window.setLocationRelativeTo(owner);
            } else {
                window.setLocationRelativeTo(null);
            }

            window.setVisible(true);
	}
	
	/**
	 * Sums up restart requests from the visited pages and, if any, offers to restart the program;
	 * doShutdown decides whether the window closes first.
	 */
	void finish(final boolean doShutdown) {
            boolean restartRequired = false;
            Collection<CardHostPanel> pages = pagesByItem.values();
            // Pages never visited are skipped, so they are neither saved nor counted for a
            // restart.
            for (CardHostPanel panel : pages) {
                if (panel.isInitialized2()) {
                    // isReady saves the page's settings and reports whether a restart is needed; a
                    // single true makes restartRequired true.
                    boolean thisOneRequiresRestart = panel.isReady();
                    restartRequired = restartRequired | thisOneRequiresRestart;                
                }
            }
            if (doShutdown) {
                window.dispose();
	}
        
            // The restart prompt comes after the window may have been disposed. Choosing OK
            // restarts the program.
            if (restartRequired) {
		String title = texts.lookupText("setup/dialogs/dialog[@id='restart_um']/title", true);
		String message = texts.lookupText("setup/dialogs/dialog[@id='restart_um']/message", true);
                // The prompt is parented to the main frame, since the setup window may already be
                // disposed here.
                int result = UMJOptionPane.showConfirmDialog(MainFrame.getInstance(), message, "", JOptionPane.OK_CANCEL_OPTION);
		if (result == JOptionPane.OK_OPTION) {
                    MainFrame.getInstance().restart();
		}
            }
	}

	/**
	 * Builds the item panel containing the navigation items.
	 */
	private JPanel createItemPanel() {
            JPanel p = new JPanel();
            p.setOpaque(false);
            // Items are stacked vertically, with an 80 pixel top inset.
            p.setLayout(new MigLayout("flowy, insets 80 0 0 0" , "center,fill" , "center,fill"));
            
            ButtonGroup group = new ButtonGroup();

            uiItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='userinterface']/text", true), "userinterface");
            uiItem.addActionListener(this);
            uiItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")));
            audioItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='audio']/text", true), "audio");
            audioItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")));
            audioItem.addActionListener(this);
                // Built and wired like audioItem with the same text and name, but it is not put
                // into pagesByItem, so clicking it finds no page and actionPerformed returns
                // early.
                audioAltItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='audio']/text", true), "audio");
                audioAltItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")));
                audioAltItem.addActionListener(this);
            midiItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='midicontroller']/text", true), "midi");
            midiItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")));
            midiItem.addActionListener(this);
            extrasItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='extras']/text", true), "extra");
            extrasItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")));
            extrasItem.addActionListener(this);
            // The record item exists only when isSD_20 is true; otherwise recordItem stays null
            // and it gets no page.
            if (SystemPreferences.getInstance().isSD_20()) {
                recordItem = new UMSetupItem(texts.lookupText("setup/navigation/button[@id='record']/text", true), "record");
                recordItem.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")));
                recordItem.addActionListener(this);
            }            
	
            // The put order here fixes the display order of the items and the fallback card.
            pagesByItem.put(uiItem, new GeneralSettingsPanel());
            pagesByItem.put(audioItem, new AudioSetupPage());
        if (SystemPreferences.getInstance().isSD_20()) {
            pagesByItem.put(recordItem, new RecordingPage());
        }
        pagesByItem.put(midiItem, new MidiSettingsPanel());
        pagesByItem.put(extrasItem, new ExtrasSetupPage());
            
            // Only mapped items are shown and grouped, so exactly one of them can be selected.
            for (UMSetupItem item : pagesByItem.keySet()) {
		p.add(item, "");
		group.add(item);
            }
            return p;
	}

	/**
	 * Catches action events from the setup items.
	 */

	@Override
	public void actionPerformed(final ActionEvent arg0) {
            // Every route into this method sets the source to a UMSetupItem first; another source
            // type would fail this cast.
            final UMSetupItem source = (UMSetupItem) arg0.getSource();
            
            final CardHostPanel panel = pagesByItem.get(source);
            // Items with no page, such as audioAltItem, are ignored.
            if (panel == null) {
                return;
            }
            // Stored before any page switching, so setSetupCard reopens this card next time.
            SystemPreferences.getInstance().setSetupCard(source.getName());
         
                // Choosing the page that is already shown leaves the layout alone; otherwise the
                // old layer is removed before the new one is added to the middle cell.
                if (panel != currentPage && panel != null) {
                    if (currentPage != null) {
            // Pages are expected to be UMLoadingPanel2 instances; the cast fails for any other
            // CardHostPanel.
            remove(((UMLoadingPanel2) currentPage).getLayer());
        }
                    currentPage = panel;
        add(((UMLoadingPanel2) currentPage).getLayer(), "cell 0 1,grow");
                }

                // A page is initialized on its first visit; refresh, pack and card reset run in
                // the post task passed to initGUI and not right away.
                if (!panel.isInitialized2()) {
                    Runnable postTask = new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                            window.pack();
                            currentPage.setCard(null);
                        }
                    };
                    ((UMLoadingPanel2) panel).initGUI(postTask);
                    return;
                }    

            // For a page already initialized, the window is fitted and the page's card is reset at
            // once.
            window.pack();
            currentPage.setCard(null);
	}

	/**
	 * Reverts the visited pages by calling populate on each initialized page, then disposes the
	 * window; the doShutdown argument is not read.
	 */
	void cancelDialog(boolean doShutdown) {
            Collection<CardHostPanel> pages = pagesByItem.values();
            for (CardHostPanel panel : pages) {
                if (panel.isInitialized2()) {
                    panel.populate();
                }
            }
            window.dispose();
        }
	
	/**
	 * Binds Escape to cancelDialog through the panel's WHEN_FOCUSED input map, so the key only
	 * acts while the panel itself has focus.
	 */
	private void customizeRooPaneActions(final SetupDialog f) {
            InputMap inMap = 
                f.getInputMap(WHEN_FOCUSED);
            String cancelActionName = "cancel";
            inMap.put(
                KeyStroke.getKeyStroke(
                    KeyEvent.VK_ESCAPE,
                    0),
                    cancelActionName);

                    f.getActionMap()
                        .put(
                            cancelActionName,
                            new AbstractAction() {

                                public void actionPerformed(ActionEvent e) {
                                    f.cancelDialog(true);
                                }
                            });	
	}
}
