/*
 * A Swing button stands for one sample-bank slot and is wrapped in a JXLayer whose layer UI is
 * switched on only in edit mode. The constructor reads the slot and the display preferences, sets
 * up drag-and-drop on the layer and registers this button for item, mouse, preference and player
 * events. It then installs a SampleButtonUI. A mouse press opens the config dialog, starts loading
 * a sample file, or changes the selection according to the slot's play mode. Selection changes
 * play or stop the slot and send a MIDI LED message. Setters report changes as property events
 * under the PROPERTY_ names.
 */
package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.midi.MidiController;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.sidebar.SideBarPanel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceMotionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.List;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.plaf.ButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.painter.ImagePainter;

/**
 * SlotButton of SampleDecks. 
 *
 */

public class SamplePlayerSlotButton extends SampleButton implements
		SamplePlayerEventListener, ComponentListener, ItemListener, MouseListener,
		PreferenceChangeListener, MouseMotionListener {

	// Properties
	public static final String PROPERTY_SLOTBUTTON_NAME = "name";
	
	public static final String PROPERTY_SLOTBUTTON_IMAGE = "image";
	
	public static final String PROPERTY_SLOTBUTTON_FONTS = "fonts";
	
	public static final String PROPERTY_SLOTBUTTON_COLORS = "colors";
	
	public static final String PROPERTY_SLOTBUTTON_SHORTCUT = "shortcut";

	public static final String PROPERTY_SLOTBUTTON_LAYOUT_CHANGE = "layout_change";

	/**
	 * Looked up once, when the class loads, and shared by all buttons.
	 */
	public static String i18n_empty = SwingFactory_HC.getInstance().createMessageNew("dialog[@id='slot_configuration']/message[@id='empty']");
	
	/**
	 * Source-over composite at 10% opacity, shared by every instance.
	 */
	public static AlphaComposite acOver = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f);
	
	public static AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f);
		
	private Logger logger = Logger.getLogger(getClass().getName());

	// Slot info
	private int slotNumber;

	private SampleBankSlot sampleBankSlot;
	
	private Dimension oldSize = new Dimension(0,0);
	
	// Button color
	private Color backgroundPressed;

	private Color backgroundDarker;

	private Color backgroundPressedDarker;
	
	/**
	 * Set by mouseEntered and cleared by mouseExited, each followed by a repaint.
	 */
	private boolean mouseOver;

	// DnD stuff
	private boolean dndOver = false;

	/**
	 * Press point in layer coordinates, used as the origin of the drag threshold in the layer's
	 * mouseDragged.
	 */
	private Point dndStartPoint;
	
	private SlotButtonConfigModeLayerUI layerUI;
	
	private boolean showLabelName = true;

	private boolean showSlotNumber = true;
	
	private boolean keyReleased = true;
	
	/**
	 * Starts true, so drag-and-drop stays off until setMode receives MODE_EDIT.
	 */
	private boolean dndDisabled = true;

	private SampleDecksModes mode;
	
	private JXLayer layer;
	
	private ImagePainter imagePainter;

	private MigLayout buttonLayout;

	private Timer timeTimer;
		
	private Insets buttonInsets = new Insets(0,0,0,0);
	
	/**
	 * updateUI can run before the constructor reaches the end, for example from a superclass
	 * constructor. This flag turns such early calls into no-ops until createUI has set the layout.
	 */
	private boolean isInitialized = false;
	
	private String sampleButtonName = "";
	
	private String sampleButtonImage = "";
	
	private ButtonLayoutEnum selectedButtonLayout = ButtonLayoutEnum.LAYOUT_NUMBER_NAME;
	
	private double progress = 0d;
	
	public static final String PROGRESS_CHANGED_PROPERTY = "progress_changed";

	/**
	 * While true, itemStateChanged ignores selection changes, so the slot is neither played nor
	 * stopped and no MIDI message is sent.
	 */
	private boolean itemListenerBlocked;
	
	/**
	 * Creates a new SampleSlotButton attached to the given {@link SampleBankSlot}
	 * @param slot {@link SampleBankSlot} to attach
	 */	
	public SamplePlayerSlotButton(SampleBankSlot slot) {
		// A font stored in the slot takes priority over the component default. It is applied only
		// at the end, once the UI is installed.
		Font f = getFont();
		if (slot != null && slot.getFont() != null) {
			f = slot.getFont();
		}
		// setSampleBankSlot dereferences slot, so slot must not be null here, despite the check
		// above.
		setSampleBankSlot(slot);
		
		// The layer must exist before initDND, which attaches handlers to getLayer().
		layerUI = new SlotButtonConfigModeLayerUI(this);

		layer = new JXLayer(this);
		layer.setUI(layerUI);
		layerUI.setEnabled(false);

		showLabelName = SystemPreferences.getInstance().isShowSampleName();
		
		showSlotNumber  = SystemPreferences.getInstance().isShowSlotNumber();
		
		initDND();
		
		setFocusable(true);
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.CENTER);		
		setHorizontalTextPosition(SwingConstants.CENTER);

		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		
		// Runs after layerUI is created, because setMode enables or disables it.
		setMode(SampleDecksMainPanel.getInstance().getHeaderPanel().getSelectedMode());

		// Register
		SystemPreferences.getInstance().addPreferencesChangeListener(this);
		addItemListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);	
		
		SamplePlayerEventManager.getInstance().addPlayerListener(this);

		// createUI sets the MigLayout. Its refreshUI call returns early while no UI is installed,
		// and updateUI below then installs the SampleButtonUI once the flag is set.
		createUI();
		
		isInitialized = true;		
	
		updateUI();
		
		// setFont writes the font back into the slot and fires PROPERTY_SLOTBUTTON_FONTS, now that
		// a UI exists to react.
		if (f != null) {
			setFont(f);
		}
		
	}

	/**
	 * Changes the {@link SampleBankSlot} attached to this Slot Button
	 * @param slot {@link SampleBankSlot} to attach
	 */
	public void setSampleBankSlot(SampleBankSlot slot) {
		sampleBankSlot = slot;
		// Copies the slot's sample slot and number into this button. refreshUI tolerates a missing
		// UI and layerUI while the constructor is still running.
		this.slot = slot.getSampleSlot();
		slotNumber = slot.getSlotNr();
		refreshUI();
	}
	
	/**
	 * Sets the font of the slotbutton
	 * @param f the font
	 */
	@Override
	public void setFont(Font f) {
		// The font lives in the bank slot, not in the component. Calls made before a slot is
		// attached, such as defaults installed during superclass construction, are dropped.
		if (getSampleBankSlot() == null) {
			return;
		}
		Font oldFont = getSampleBankSlot().getFont();
		getSampleBankSlot().setFont(f);
		this.firePropertyChange(PROPERTY_SLOTBUTTON_FONTS, oldFont, f);
	}

	/**
	 * Sets the background color of the button
	 * @param bg the new background color of the button (if null, the old value remains unchanged)
	 */
	@Override
	public void setBackground(Color bg) {
		if (bg == null) {
			return;
		}
		super.setBackground(bg);
		// Each darker() multiplies every channel by 0.7 and truncates, so (200,100,50) becomes
		// (140,70,35), then (98,49,24), then (68,34,16).
		backgroundDarker = bg.darker().darker().darker();
	}
	
	/**
	 * Sets the background color of the slotbutton when it it is pressed
	 * @param c the new background color of the slotbutton if pressed (if null, the old value remains unchanged)
	 */
	public void setBackgroundPressed(Color c) {
		if (c == null) {
			return;
		}
		Color oldBackgroundPressed = backgroundPressed;
		backgroundPressed = c;
		// The same threefold darkening as the normal background. Both pressed colours change
		// together before the property event fires.
		backgroundPressedDarker = backgroundPressed.darker().darker().darker();
		firePropertyChange("backgroundPressed", oldBackgroundPressed, c);
	}

	/**
	 * Creates the custom DragNDrop
	 */
	private void initDND() {

		// The handler goes on the layer, which is the component actually placed in the container.
		getLayer().setTransferHandler(new ButtonTransferHandler());
        
		DragSource dragSource = DragSource.getDefaultDragSource();
		// The listener is added to the process-wide default DragSource, so it receives motion from
		// every drag in the application.
		dragSource.addDragSourceMotionListener(new DragSourceMotionListener() {

			private SamplePlayerSlotButton oldButton = null;
			private SampleBankSlot oldSlot;

			public void dragMouseMoved(DragSourceDragEvent dsde) {
			}
			
			
			public void dragMouseMoved_(DragSourceDragEvent dsde) {
				// Get src button/slot
				DragSourceContext dragSourceContext =
		        	(DragSourceContext) dsde.getSource();

				SamplePlayerSlotButton srcButton = (SamplePlayerSlotButton) dragSourceContext.getComponent();
				
				// Now get location
				Point p = dsde.getLocation();
				SwingUtilities.convertPointFromScreen(p, SampleDecksMainPanel.getInstance().getMainPanel());
		        Component c = SampleDecksMainPanel.getInstance().getMainPanel().getComponentAt(p);				

		        SamplePlayerSlotButton button = null;
		        if (c instanceof JXLayer) {
		        	button = (SamplePlayerSlotButton) ((JXLayer) c).getView();
		        	
		        	if (!button.equals(srcButton)) {

		        		if (oldSlot == null || !oldSlot.equals(button.getSampleBankSlot())) {

		        			if (oldButton != null) {
		        				oldButton.refreshUI();
				        		oldButton.setSampleBankSlot(oldSlot);
								oldButton.repaint();
		        			}

							oldSlot = button.getSampleBankSlot(); 		        		
				        	oldButton = button;
				        	SampleBankSlot tmp = button.getSampleBankSlot();
				        	tmp = srcButton.getSampleBankSlot();
		        			
		        			button.refreshUI();
		        			button.repaint();
		        			
		        		}
		        	}
		        }
			}
		});

		getLayer().addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				dndStartPoint  = e.getPoint();
			}
		});		
		
		getLayer().addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent e) {
				// No drag starts without a recorded press point, or outside edit mode.
				if (dndStartPoint == null || dndDisabled) {
					return;
				}
				double d = e.getPoint().distance(dndStartPoint);
				// A threshold of more than 3 pixels separates clicks from drags. A move from
				// (10,10) to (12,12) is 2.83 and is ignored; a move to (13,12) is 3.61 and exports
				// a MOVE.
				if (d > 3) {
			        JComponent comp = (JComponent) e.getSource();
			        
			        TransferHandler transferHandler = comp.getTransferHandler();
			         
			        transferHandler.exportAsDrag(comp, e, TransferHandler.MOVE);
				}
			}
		});		
		
		// A second recogniser sits on the button itself. It starts a drag carrying the bank slot,
		// with the default cursor, only while drag-and-drop is enabled.
		dragSource.createDefaultDragGestureRecognizer(this,
	              DnDConstants.ACTION_MOVE,
	              new DragGestureListener() {
	    public void dragGestureRecognized(DragGestureEvent e) {
	    	if (!dndDisabled) {
	    		e.startDrag(null,
	    				new SlotButtonTransferable(getSampleBankSlot()));
	    	}
	    }
	});		

	}

	/**
	 * Sets the mode in which this SlotButton is permitted
	 * @param selectedMode the Mode to set
	 */
	private void setMode(SampleDecksModes selectedMode) {
		// The mode is stored even when it is null, but a null mode leaves the layer and drag state
		// unchanged.
		this.mode = selectedMode;
		if (mode == null) {
			return;
		}
		if (mode.equals(SampleDecksModes.MODE_EDIT)) {
			layerUI.setEnabled(true);
			dndDisabled = false;
		} else {
			layerUI.setEnabled(false);
			dndDisabled = true;
		}
	}

	/**
	 * Creates the UI
	 */
	private void createUI() {
		
		// One filled, centred column flowing vertically with 10-pixel insets. The middle of the
		// three rows fills, and the outer rows do not grow.
		buttonLayout = 
			new MigLayout(
				"hidemode 2, insets 10, fill, flowy, gap 0", 
				"[fill, center]", 
				"[grow 0][fill][grow 0]");
		setLayout(buttonLayout);
		refreshUI();
	}

	/**
	 * Refreshes the UI
	 */
	public void refreshUI() {
		ButtonUI ui = getUI();
		// While the button is being constructed, no UI may be installed yet, so nothing is
		// refreshed. A foreign UI is uninstalled instead of refreshed.
		if (ui == null) {
			return;
		} else if (ui instanceof SampleButtonUI) {
			((SampleButtonUI) ui).refresh();
		} else {
			ui.uninstallUI(this);
		}
		// layerUI is still null when setSampleBankSlot runs from the constructor.
		if (layerUI != null) {
			layerUI.setDirty(true);
		}
	}
	
	/**
	 * Updates the UI
	 */
	@Override
	public void updateUI() {
		
		if (!isInitialized) {
			return;
		}
		
		// Every call removes the current UI and installs a new SampleButtonUI, so look-and-feel
		// updates cannot replace it with another delegate.
		if (getUI() != null) {
			getUI().uninstallUI(this);
		}
		setUI(new SampleButtonUI());
	}

	public void setProgress(double progress) {
		this.progress = progress;
		// The boxed Integer -1 never equals the Double progress, so an event fires on every call,
		// even when the value is unchanged.
		firePropertyChange(PROGRESS_CHANGED_PROPERTY, -1, progress);
	}
	
	// Getter/Setter
	
	public double getProgress() {
		return progress;
	}
	
	public Color getBackgroundDarker() {
		return backgroundDarker;
	}

	public Color getBackgroundPressed() {
		return backgroundPressed;
	}

	public Color getBackgroundPressedDarker() {
		return backgroundPressedDarker;
	}

	public JXLayer getLayer() {
		return layer;
	}
	
	public SlotButtonConfigModeLayerUI getLayerUI() {
		return layerUI;
	}

	/**
	 * @return the {@link SampleBankSlot} of this SamplePlayerSlotButton
	 */
	public SampleBankSlot getSampleBankSlot() {
		return sampleBankSlot;
	}

	/**
	 * @return the slotNumber
	 */
	public int getSlotNumber() {
		return slotNumber;
	}

	/**
	 * @param slotNumber the slotNumber to set
	 */
	public void setSlotNumber(int slotNumber) {
		this.slotNumber = slotNumber;
	}

	/**
	 * @return the dndOver
	 */
	public boolean isDndOver() {
		return dndOver;
	}

	/**
	 * @param dndOver the dndOver to set
	 */
	public void setDndOver(boolean dndOver) {
		this.dndOver = dndOver;
	}

	/**
	 * @return the keyReleased
	 */
	public boolean isKeyReleased() {
		return keyReleased;
	}

	/**
	 * @return the mouseOver
	 */
	public boolean isMouseOver() {
		return mouseOver;
	}

	public boolean isShowLabelName() {
		return showLabelName;
	}

	public void setShowLabelName(boolean showLabelName) {
		this.showLabelName = showLabelName;
	}

	public boolean isShowSlotNumber() {
		return showSlotNumber;
	}

	public void setSampleButtonName(String name) {
		String oldName = this.sampleButtonName;
		this.sampleButtonName = name;
		// PropertyChangeSupport fires only when the old and new names differ.
		firePropertyChange(PROPERTY_SLOTBUTTON_NAME, oldName, name);
	}
	
	public void setSampleButtonImage(String image) {
		String oldImage = this.sampleButtonImage;
		// A null image is stored as "new", while the event carries the null itself. oldImage
		// therefore can never be null on the next call.
		this.sampleButtonImage = (image == null) ? "new" : image;
		// Setting "<cover>" twice would otherwise be suppressed as unchanged, so a different old
		// value forces the event.
		if (oldImage.equals(image) && oldImage.equals("<cover>")) {
			// always fire
			oldImage = "old";
		}
		firePropertyChange(PROPERTY_SLOTBUTTON_IMAGE, oldImage, image);
	}
	
	public String getSampleButtonName() {
		return sampleButtonName;
	}

	public void setShowSlotNumber(boolean showSlotNumber) {
		this.showSlotNumber = showSlotNumber;
	}

	// Component Listener
	@Override
	public void componentResized(ComponentEvent e) {
	}
	
	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {		
	}

	@Override
	public void componentHidden(ComponentEvent e) {		
	}

	// Item Listener
	@Override
	public void itemStateChanged(ItemEvent e) {
		if (itemListenerBlocked) {
			return;
		}
		// SELECTED plays the slot, and any other change stops it. Each branch then looks up the
		// MIDI-out key mapped to the LED action id combined with this slot's number.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			SampleBankManager.getInstance().playSlot(sampleBankSlot.getSampleSlot());
			String keyFromValue = SlotConfigDialog.getKeyFromValue(
				SampleBankManager.getInstance().sampleBank.getMidiOutMap(), 
				SampleDecksActions.ACTION_LED_ON.id + getSampleBankSlot().getSlotNr());
		    
			MidiStroke outStroke = new MidiStroke();
			
			// When no key is mapped, a MidiStroke without set values is still sent.
			if (keyFromValue != null) {
				outStroke.setMidiValues(keyFromValue);
			}			
			MidiController.getInstance().sendMidiOut(outStroke.getShortMessage(), true);

		} else {
			SampleBankManager.getInstance().stopSlot(sampleBankSlot.getSampleSlot());
			String keyFromValue = SlotConfigDialog.getKeyFromValue(
					SampleBankManager.getInstance().sampleBank.getMidiOutMap(), 
					SampleDecksActions.ACTION_LED_OFF.id + getSampleBankSlot().getSlotNr());
			
			MidiStroke outStroke = new MidiStroke();
			
			if (keyFromValue != null) {
				outStroke.setMidiValues(keyFromValue);
			}			
			MidiController.getInstance().sendMidiOut(outStroke.getShortMessage(), true);

		}
	}

	// Mouse Listener
	@Override
	public void mouseClicked(MouseEvent e) {
		// Acts only in edit mode and only when the installed UI has a time label.
		if (!SampleDecksMainPanel.getInstance().getMode().equals(SampleDecksModes.MODE_EDIT)) {
			return;
		}
		if (getSampleButtonUI() == null || getSampleButtonUI().timeLabel == null) {
			return;
		}
		AntialiasedLabel l = getSampleButtonUI().timeLabel;
		Point point = e.getPoint();

		Point convertPoint = SwingUtilities.convertPoint(this, point, l);
		// a click on the time label toggles between elapsed and remaining time
		if (l.getBounds().contains(convertPoint)) {
			// Toggling the shared preference changes the display on every slot button, so all of
			// them update, not just this one.
			boolean showRemainingTime = SystemPreferences.getInstance().isShowRemainingTime();
			SystemPreferences.getInstance().setShowRemainingTime(!showRemainingTime);
			List<SamplePlayerSlotButton> slotButtons = SampleDecksMainPanel.getInstance().getMainPanel().getSlotButtons();
			for (SamplePlayerSlotButton slot : slotButtons) {
				if (slot.getSampleButtonUI() != null) {
					slot.getSampleButtonUI().updateTimeDisplay();
				}
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {		
		// A right press opens the config dialog unless the slot number is -1. A left press follows
		// the name-based flow below.
		if (SwingUtilities.isRightMouseButton(e)) {
			if (slotNumber != -1) {
				configButton();
			}
		} else {
			// A null or empty-slot name falls to the else branch, which switches to the
			// click-to-add text, so the next left press starts loading a file.
			if (getSampleButtonName() != null && !getSampleButtonName().equals(SampleButtonUI.EMPTY_SLOT_TEXT)) {
				if (getSampleButtonName().equals(SampleButtonUI.CLICK_TO_ADD_TEXT)) {
					int slotNumber = getSlotNumber();
					// Selects this slot as the only selection, switches to edit mode, expands the
					// general settings and opens the file chooser. A cancel restores the empty
					// text and returns to play mode.
					SlotButtonConfigModeLayerUI.selectionModel.clearSelection();
					SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(slotNumber, slotNumber);

					SampleDecksMainPanel mainPanel = SampleDecksMainPanel.getInstance();					
					SideBarPanel sideBar = mainPanel.getSideBar();
					mainPanel.getHeaderPanel().getB_modeEdit().doClick();
					sideBar.getBoxGeneral().setCollapsed(false);
					if (!sideBar.getP_generalSettings().loadSampleFileByFC()) {
						setSampleButtonName(SampleButtonUI.EMPTY_SLOT_TEXT);
						mainPanel.getHeaderPanel().getB_modePlay().doClick();
					} else {
						sideBar.getP_generalSettings().getCb_useFileName().setSelected(true);
					}
					return;
				}
				int playMode = sampleBankSlot.getPlayMode();
				// Play mode 1 selects on press, and mouseReleased deselects again. Play mode 0
				// toggles when looping. Otherwise it deselects and then selects, which fires a
				// stop and then a play through itemStateChanged and restarts the sample. Any other
				// play mode toggles.
				if (playMode == 1) {
					setSelected(true);
				} else if (playMode == 0) {
					if (sampleBankSlot.isLoop()) {
						setSelected(!isSelected());
					} else {
						setSelected(false);
						setSelected(true);
					}
				} else {
					toggle();
				}
			} else {
				setSampleButtonName(SampleButtonUI.CLICK_TO_ADD_TEXT);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {		
		// Presses that played nothing are ignored, because a missing sample file returns early.
		if (!sampleBankSlot.isSampleFileExists()) {
			return;
		}
		// Releasing in play mode 1 deselects, so the slot plays only while the mouse is held.
		if (sampleBankSlot.getPlayMode() == 1) {
			setSelected(false);
		}
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
		mouseOver = true;
		repaint();
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
		mouseOver = false;
		repaint();
	}

	@Override
	public void mouseDragged(MouseEvent arg0) {
	}

	@Override
	public void mouseMoved(MouseEvent arg0) {
	}
	
	// Preferences Listener
	@Override
	public void preferenceChange(PreferenceChangeEvent evt) {
		
		if (evt.getKey().equals("gui.show_sample_name")) {
			setShowLabelName(SystemPreferences.getInstance().isShowSampleName());
			repaint();
		}
		if (evt.getKey().equals("gui.show_slot_number")) {
			setShowSlotNumber(SystemPreferences.getInstance().isShowSlotNumber());
			repaint();
		}
		
	}
	
	// Sample Player Listener
	@Override
	public void samplePlayerStateChanged(SamplePlayerEvent event) {
		int eventType = event.getEventType();
		SampleBankSlot slot = event.getSampleBankSlot();	
		// An event without a slot counts as meant for every button.
		boolean isSlot = slot == null || slot.getSlotNr() == getSlotNumber();
		
		// Type 5 carries the new mode as its user object and reaches every button. Types 3 and 4
		// act only for this slot.
		if (eventType == 5) {
			setMode((SampleDecksModes) event.getUserObject());
		} else if (eventType == 3) {
			if (slot != null && isSlot) {
				// Only slots that use the file name are renamed, both in the model and on the
				// button.
				if(slot.isUseFilenameAsSampleName()) {
					String name = SampleBankManager.getFileNameWithoutExtension(slot.getSampleFileAsFile());
					slot.setName(name);
					setSampleButtonName(name);
					setSampleButtonImage(slot.getSampleImage());
				}
			}
		} else if (eventType == 4) {
			if (slot != null && isSlot) {
				// Updates only the button's name and image, without renaming the bank slot.
				setSampleButtonName(SampleBankManager.getFileNameWithoutExtension(slot.getSampleFileAsFile()));
				setSampleButtonImage(slot.getSampleImage());
			}
		}
	}
	
	/**
	 * Changes the layout of the slotbutton
	 * @param newLayout the new layout
	 */
	public void changeLayout(ButtonLayoutEnum newLayout) {
		ButtonLayoutEnum oldLayout = selectedButtonLayout;
		selectedButtonLayout = newLayout;
		firePropertyChange(PROPERTY_SLOTBUTTON_LAYOUT_CHANGE, oldLayout, selectedButtonLayout);
	}

	/**
	 * Configures this SlotButton with the Slot Config dialog
	 */
	public void configButton() {
		SlotConfigDialog.getInstance().show(null, true, this);
	}

	/**
	 * @return the buttonInsets
	 */
	@Override
	public Insets getInsets() {
		// Returns the same zero insets whatever the border, so padding comes only from the
		// layout's insets.
		return buttonInsets;
	}

	/**
	 * @return The SampleButtonUI of this SamplePlayerSlotButton,
	 * or <code>null</code> if it isn't a SampleButtonUI
	 */
	public SampleButtonUI getSampleButtonUI() {
		if (getUI() != null && (getUI() instanceof SampleButtonUI)) {
			return (SampleButtonUI) getUI();
		} else {
			return null;
		}	
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		if (dndOver) {
		} 
		super.paintComponent(g2);
	}
	
	public void setReleased(boolean keyReleased) {
		this.keyReleased = keyReleased;
	}

	/**
	 * Enables the footer of the button
	 * @param footerEnabled
	 * <code>true</code> to show it,
	 * <code>false</code> to hide it
	 */
	public void showButtonFooter(boolean footerEnabled) {
		// Does nothing unless the installed UI is a SampleButtonUI.
		if (getUI() != null && (getUI() instanceof SampleButtonUI)) {
			((SampleButtonUI) getUI()).footerPanel.setVisible(footerEnabled);
		}
	}

	public void simulateClick() {
		
		long l = System.currentTimeMillis();
		// Press and release at (1,1), 10 ms apart, with no modifiers. That makes
		// SwingUtilities.isRightMouseButton false, so mousePressed takes the left-button path. No
		// MOUSE_CLICKED is sent, so mouseClicked does not run.
		MouseEvent me1 = new MouseEvent(this, MouseEvent.MOUSE_PRESSED, l, 0, 1, 1, 1, false);
		MouseEvent me2 = new MouseEvent(this, MouseEvent.MOUSE_RELEASED, l + 10, 0, 1, 1, 1, false);
		
		processMouseEvent(me1);
		processMouseEvent(me2);
				
	}

	@Override
	public void processMouseEvent(MouseEvent me) {
		// Overridden as public so that code outside the class can feed events through the normal
		// listener dispatch.
		super.processMouseEvent(me);
	}
	
}
