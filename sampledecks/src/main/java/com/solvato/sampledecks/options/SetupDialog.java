/*
 * Builds a single settings window: a frame holding this panel, with a tab bar on top, the selected
 * options page in the middle and an apply, ok and cancel row at the bottom. Each navigation item
 * is paired with an options page in an insertion-ordered map. A click on an item or a tab goes
 * through actionPerformed, which stores the item's name as the last used card, swaps the page in
 * and builds its GUI the first time it is shown. Apply and cancel visit only pages whose GUI has
 * been built, so pages never opened are left untouched. The constructor ends with init, which
 * reopens the last used card.
 */
package com.solvato.sampledecks.options;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.explodingpixels.macwidgets.MacUtils;
import com.explodingpixels.macwidgets.PreferencesTabBar;
import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMSetupItem;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.main.PlayerManager;
import com.solvato.sampledecks.main.SampleDecksMainPanel;
import com.solvato.sampledecks.main.SkinManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Container;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;

/**
 * Serves as the listener of every navigation item; the tab bar's listeners forward to it after
 * setting their item as the event source.
 */
public class SetupDialog extends JXPanel implements ActionListener{
	
private UMSetupItem sItemGUIOptionsUserInterface;
private UMSetupItem sItemAudioOptions;
private UMSetupItem sItemMidiOptions;
private UMSetupItem sItemExtraOptions;
private UMSetupItem sItemGeneralOptions;
private UMSetupItem sItemRecordOptions;


	/**
	 * Insertion order fixes the order of the items in the left panel, and the first key is the
	 * card init falls back to; getUMSetupItemByName searches these keys.
	 */
	private LinkedHashMap<UMSetupItem, AbstractOptions> options=new LinkedHashMap<UMSetupItem, AbstractOptions>();
	private JPanel leftPanel;
	private Logger logger=Logger.getLogger(getClass().getName()); 
	private JPanel buttonPanel;
	private PreferencesTabBar prefsBarMac;
	
	/**
	 * Set once by getInstance and never reset, so the first frame passed becomes the parent and
	 * later frame arguments are ignored.
	 */
	public static SetupDialog instance;
	/**
	 * Page whose layer sits in cell 0 1; setOptionPanel removes this layer before adding the next
	 * one.
	 */
	private AbstractOptions currentOptionPanel;
	private JXFrame frame;
	private JButton b_ok;
	private SwingFactory_HC sf;
	public static final String ITEM_USERINTERFACE ="userinterface";
	
	private Container parent;
	
	/**
	 * Not synchronized; the first call builds the whole window, including the frame, every options
	 * page and the initial card.
	 */
	public static SetupDialog getInstance(Frame frame){
		if (instance==null){
			instance=new SetupDialog(frame);
		}
		
		return instance;
	}
	
	
	/**
	 * Order matters: createGUI needs sf and frame, because the tab bar installs its window dragger
	 * on the frame. init must run last because it clicks an item, which packs the frame and shows
	 * a page.
	 */
	private SetupDialog(Frame parent) throws HeadlessException {

		this.parent=parent;
		sf=SwingFactory_HC.getInstance();
		frame=new JXFrame((sf.createMessageNew("setup/frame/title")));
		// Closing is left to the window listener below, so the close box discards pending edits
		// just as Cancel does.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setIconImage(new ImageIcon(getClass().getResource("/res/pics/icon_16x16.png")).getImage());
		frame.add(this); 
		
		createGUI();
		
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				cancelChanges(true);
			}
		});
		
		// Starting size only; actionPerformed later calls pack, which resizes the frame to the
		// shown page's preferred size.
		frame.setSize(730, 640);
		frame.setLocationRelativeTo(parent);
		init();

	}
	
	/**
	 * Escape is bound with WHEN_FOCUSED, so it only works while this panel has focus; it discards
	 * changes and closes like Cancel.
	 */
	private void createGUI() {
		
		String cancelName = "cancel";
		javax.swing.InputMap inputMap = getInputMap(
				javax.swing.JComponent.WHEN_FOCUSED);
		inputMap.put(javax.swing.KeyStroke
				.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
				cancelName);
		getActionMap().put(cancelName,
				new javax.swing.AbstractAction() {
					public void actionPerformed(
							java.awt.event.ActionEvent e) {
						cancelChanges(true);
					}
				});

		// createLeftAndContentPanel must run before createNaviMac, because the tab bar reads the
		// items' texts and those item fields are assigned there.
		leftPanel=createLeftAndContentPanel();
		buttonPanel=createButtonPanel();
		prefsBarMac=createNaviMac();
		MacUtils.makeWindowLeopardStyle(frame.getRootPane());
		
		// One column that fills the width and three rows with no gaps: the tab bar, the growing
		// page row that setOptionPanel fills in cell 0 1, and the button row.
		MigLayout mlMain=new MigLayout(" insets 0,flowy, gap 0","[fill,grow]","[]0![fill,grow]0![]");
		
		this.setLayout(mlMain);
		this.add((prefsBarMac.getComponent()), "cell 0 0" );
		this.add(buttonPanel, "cell 0 2");
	}

	
	/**
	 * The record item and its page are created only when isSD_20 is true, so otherwise
	 * sItemRecordOptions stays null. Putting every item in one ButtonGroup keeps a single item
	 * selected.
	 */
	private JPanel createLeftAndContentPanel() {

		JPanel loLeft=new JPanel();
		loLeft.setOpaque(false);
		loLeft.setLayout(new MigLayout("flowy, insets 80 0 0 0", "center,fill", "center,fill"));
		
		ButtonGroup btGroup=new ButtonGroup();
		
		sItemGUIOptionsUserInterface=new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='userinterface']/text"), ITEM_USERINTERFACE);
		sItemGUIOptionsUserInterface.addActionListener(this);
		sItemGUIOptionsUserInterface.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")));
		
		sItemAudioOptions= new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='audio']/text"), "audio");
		sItemAudioOptions.setIcon(new ImageIcon( getClass().getResource("/res/pics/setup/item_audio.png")));
		sItemAudioOptions.addActionListener(this);
		
		sItemGeneralOptions=new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='audio']/text"), "audio");
		sItemGeneralOptions.setIcon(new ImageIcon( getClass().getResource("/res/pics/setup/item_audio.png")));
		sItemGeneralOptions.addActionListener(this);
		

		sItemMidiOptions=new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='midicontroller']/text"), "midi");
		sItemMidiOptions.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")));
		sItemMidiOptions.addActionListener(this);
		
		
		sItemExtraOptions=new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='extras']/text"), "extra");
		sItemExtraOptions.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")));
		sItemExtraOptions.addActionListener(this);
		
		if (SystemPreferences.getInstance().isSD_20()) {
			sItemRecordOptions=new UMSetupItem(sf.createMessageNew("setup/navigation/button[@id='record']/text"), "record");
			sItemRecordOptions.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")));
			sItemRecordOptions.addActionListener(this);
		}
		
		// The put order gives the item order: user interface, audio, record when enabled, midi,
		// extras.
		options.put(sItemGUIOptionsUserInterface, new GUIOptions());
		options.put(sItemAudioOptions, new AudioOptions(this));
		if (SystemPreferences.getInstance().isSD_20()) {
			options.put(sItemRecordOptions, new RecordOptions());
		}
		options.put(sItemMidiOptions, new MidiOptions());
		options.put(sItemExtraOptions, new ExtraOptions());
		
		for (UMSetupItem item : options.keySet()) {
			loLeft.add(item,"");
			btGroup.add(item);
		}
	
		return loLeft;
	}
	
	/**
	 * macOS gets a plain JPanel and other systems an AbstractButtonPanel; both get the same
	 * three-cell layout centred by the push gaps.
	 */
	private JPanel createButtonPanel(){
		
		JPanel pnPanel=null;
		
		if (HC_OS.isMacOSX()){
			pnPanel=new JPanel();
			pnPanel.setLayout(new MigLayout("insets 5 5 5 5","push[][][]push","[]"));
		}
		else{
			pnPanel=new AbstractButtonPanel();
			pnPanel.setLayout(new MigLayout("insets 5 5 5 5","push[][][]push","[]"));
		}

		UMJButton b= new UMJButton();
		// Apply saves without closing, OK saves and closes, and Cancel discards and closes.
		sf.updateJButtonNew(b, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='apply']");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyChanges(false);
			}
		});
		pnPanel.add(b, "tag apply");
		

		b_ok=new UMJButton();
		sf.updateJButtonNew(b_ok, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='ok']");
		b_ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				applyChanges(true);
			}});
		pnPanel.add(b_ok, "tag ok");
			
		
		b=new UMJButton();
		sf.updateJButtonNew(b, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='cancel']");
		b.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				cancelChanges(true);
			}});
		pnPanel.add(b, "tag cancel");

		return pnPanel;
	}
	
	
	/**
	 * Every built page applies its edits even after an earlier one asked for a restart, because
	 * the flag only gathers results. For example, if audio returns true and midi false, both are
	 * applied, the frame is disposed if close is set, and the restart question follows.
	 */
	private void applyChanges(boolean close){
		
		boolean showRestartMessage=false;
		
		for (AbstractOptions comp : options.values()) {
			if (comp.isGuiCreated()) {
			 if (comp.applyChanges()) {
					showRestartMessage=true;
			 }
			}
		}
		
		if (close) {
			closeSetupDialog();
		}
		
		if (showRestartMessage) {
			showRestartMessage();
		}
	}
	
	/**
	 * Only OK in the OK/Cancel dialog shown over the top frame leads to the restart.
	 */
	public void showRestartMessage()
	{
		
		sf.createMessageNew("setup/dialogs/dialog[@id='restart_um']/title");
		String msg=sf.createMessageNew("setup/dialogs/dialog[@id='restart_um']/message");
		int option=JOptionPane.showConfirmDialog(Swing_HC.getTopFrame(), msg,"" ,JOptionPane.OK_CANCEL_OPTION);
		if(option==JOptionPane.OK_OPTION){
			SampleDecksMainPanel.getInstance().restartSampleDecks();
		}
		
	}
	
	private void closeSetupDialog() {
		frame.dispose();
	}
	
	
	/**
	 * Mirrors the navigation items as tabs. Each tab listener sets its item as the event source
	 * and calls actionPerformed, so tabs and items share one path. Audio comes first here, unlike
	 * in the map. The record tab uses sItemRecordOptions, which exists under the same isSD_20
	 * check.
	 */
	@SuppressWarnings("serial")
	private PreferencesTabBar createNaviMac(){
		
		PreferencesTabBar prefsBar=new PreferencesTabBar();
		prefsBar.installWindowDraggerOnWindow(frame);
		prefsBar.addTab(sItemAudioOptions.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")), new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	e.setSource(sItemAudioOptions);
		    	SetupDialog.this.actionPerformed(e);
		   }
		});
		
		
		prefsBar.addTab(sItemGUIOptionsUserInterface.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")), new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        e.setSource(sItemGUIOptionsUserInterface);
		        SetupDialog.this.actionPerformed(e);	
		   }
		});
		

		if (SystemPreferences.getInstance().isSD_20()) {
			prefsBar.addTab(sItemRecordOptions.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")), new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			    	e.setSource(sItemRecordOptions);
			    	SetupDialog.this.actionPerformed(e);
			   }
			});
		}
		
		prefsBar.addTab(sItemMidiOptions.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")), new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	e.setSource(sItemMidiOptions);
		    	SetupDialog.this.actionPerformed(e);
		   }
		});
		
		
		prefsBar.addTab(sItemExtraOptions.getText(), new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")), new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	e.setSource(sItemExtraOptions);
		    	SetupDialog.this.actionPerformed(e);
		   }
		});
		
		return prefsBar;
		
	}
	
	public void actionPerformed(ActionEvent e){
		AbstractOptions panel=null;
		// The cast needs every event to come from a UMSetupItem, either the items themselves or
		// the tab listeners above; an item missing from the map is ignored.
		UMSetupItem item=(UMSetupItem)e.getSource();
		// get panel to show
		panel=options.get(item);
		if (panel==null)return;
		
		// Saving the name lets init reopen this card the next time the window is built.
		SystemPreferences.getInstance().setSetupCard(item.getName());
		
		// set it as new content panel
		setOptionPanel(panel);
		
		
		// if not already created, create it and pass a callback that
		// reads its state, packs the frame and shows it
		if (! panel.isGuiCreated()) {
			// For a page never shown, the callback handed to initGUI reads the stored state, packs
			// and shows it. currentOptionPanel is already the page just set by setOptionPanel.
			final AbstractOptions panelFinal=panel;
			Runnable showIt=new Runnable(){
				public void run() {
					panelFinal.readState();
					frame.pack();
					panelFinal.showIt();
					currentOptionPanel.setCardPanel(null);
				}};
			panel.initGUI(showIt);
		} else{
			// already created: pack frame and show it
			frame.pack();
			panel.showIt();
			currentOptionPanel.setCardPanel(null);
		}
	}
	

	/**
	 * Only pages with a built GUI are asked to discard their edits; close false would keep the
	 * window open.
	 */
	private void cancelChanges(boolean close){
		
		for (AbstractOptions comp : options.values()) {
			if (comp.isGuiCreated()) {
				comp.cancelChanges();
			}
		}
		
		if (close) {
			closeSetupDialog();
		}
	}

	/**
	 * When no item matches the stored card name, the first map entry is used, which is the user
	 * interface item. doClick runs actionPerformed, and showTab selects the tab with the same
	 * text.
	 */
	public void init(){
		
		UMSetupItem item=getUMSetupItemByName(SystemPreferences.getInstance().getSetupCard());
		if (item==null) item=options.keySet().toArray(new UMSetupItem[options.size()])[0];

		if (item != null) {
		item.doClick(); // open the last used card
		prefsBarMac.showTab(item.getText());
		}
	}
	
	/**
	 * Compares each item's name with equals, so a null name matches nothing and the method returns
	 * null.
	 */
	public UMSetupItem getUMSetupItemByName(String name) {
		
		for (Iterator<UMSetupItem> iterator = options.keySet().iterator(); iterator.hasNext();) {
			UMSetupItem item = iterator.next();
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}
	
	public JXFrame getFrame() {
		return frame;
	}
	
	public void cancel() {
		cancelChanges(true);
	}
	
	public JButton getButtonOK() {
		return b_ok;
	}
	
	public void ok() {
		applyChanges(true);
	}
	
	/**
	 * Ignores null and the page already shown, so clicking the same item again neither removes nor
	 * re-adds its layer. Otherwise it swaps the old layer for the new one in the middle row and
	 * revalidates so the layout is computed again.
	 */
	public void setOptionPanel(AbstractOptions optionPanel) {
		
		if (optionPanel==null) return;
		if (optionPanel==currentOptionPanel) return;
		
		if (this.currentOptionPanel!=null) {
			this.remove(this.currentOptionPanel.getLayer());
		}

		this.currentOptionPanel=optionPanel;
		this.add(this.currentOptionPanel.getLayer(), "cell 0 1,grow");
		
		revalidate();
		repaint();
		
	}
	
	/**
	 * Standalone launch: sets up the audio engine from stored preferences, initialises players and
	 * skins, then shows the dialog with a parent frame that is never made visible. Closing the
	 * dialog exits the program; both getInstance calls return the same dialog.
	 */
	public static void main(String[] args) {
		int msgcode=PlayerFmod4.skk(PlayerFmod4.getSKKACID(SystemPreferences.getInstance().getActivationID()), PlayerFmod4.getSKKPUID(SystemPreferences.getInstance().getPurchaseID()));
		System.out.println("msgcode = "+msgcode);
		
		
		SystemPreferences sp= SystemPreferences.getInstance();
		PlayerFmod4.setLatencyInMS(sp.audio_getLatency());
		PlayerFmod4.setMixerQuality(sp.audio_getMixerQuality());
		PlayerFmod4.setTimeStretchQuality(sp.audio_getTimeStretchingQuality());
		PlayerFmod4.setSoundSystem(com.solvato.model.pn.SoundSystem.getSoundSystemByID(sp.audio_getSoundSystem().systemId));
		PlayerFmod4.setFrequency(sp.audio_getFrequency());
		
		PlayerFmod4.initAudioEngine();
		PlayerManager.initPlayer();
		SkinManager.getInstance().init();
		JFrame frame=new JFrame();
		SetupDialog.getInstance(frame).getFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SetupDialog.getInstance(frame).showIt();
	}

	/**
	 * Centres over the parent when there is one, otherwise on the screen.
	 */
	public void showIt() {
		if (parent != null) {
			frame.setLocationRelativeTo(parent);
		} else {
			frame.setLocationRelativeTo(null);
		}
	
		frame.setVisible(true);
	}
	
}//end class
