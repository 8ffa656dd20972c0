package com.solvato.sampledecks.main;

import com.evsatix.timing.Stopwatch;
import com.evsatix.gui.Translator;
import com.evsatix.java.color.ColorUtils;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMUIManager_AC;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.components.WrapLabel;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.slotconfig.ShortcutPanel;
import com.solvato.util.HC_OS;

import java.awt.AWTException;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.metal.MetalToggleButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.RectanglePainter;

import com.dravelia.ui.ImageUtils;

/**
 * Custom Button SwingUI. Renders sample button.
 */
public class SampleButtonUI extends MetalToggleButtonUI implements ComponentListener, MouseListener  {

    private static int nextInstanceId = 0;
    
    public static int cornerSize = SystemPreferences.getInstance().gui_getSlotCornerSize();
    
    /**
     * Static, so the text is looked up once at class initialization in the language active then.
     */
    public static String EMPTY_SLOT_TEXT = String.format("<%s>", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/message[@id='empty']", true));
    public static String CLICK_TO_ADD_TEXT = String.format("<%s>", Translator.getInstance().lookupText("dialog[@id='slot_configuration']/message[@id='clickToAddSample']", true));
    
    private static final Logger LOG = Logger.getLogger(SampleButtonUI.class.getName());
    
    /**
     * Shared by all instances and keyed by computeCacheId. Nothing in this class removes entries.
     */
    private static HashMap<Integer, BufferedImage> imageCache = new HashMap<Integer, BufferedImage>();
    private static HashMap<Integer, VolatileImage> volatileImageCache = new HashMap<Integer, VolatileImage>();
    private static boolean useVolatileImages = ImageUtils.isVolatileSupported();
    
    static{
        LOG.info("Using VolatileImages: " + useVolatileImages);
    }
    
    private int lastElapsedTime = 0;
    
    private Stopwatch renderOptions = new Stopwatch(true);
    
    /**
     * Painter for button background.
     */
    private StrokeRectanglePainter backgroundPainter;
    
    private Color borderColor = new Color(0x222222);
    
    /**
     * View we're UI-ing
     */
    SampleButton button;
    
    // dirty flag -> redraw to image when true
    private boolean refreshPlainImage = true;
    /**
     * All flags start true so the first paint renders every image.
     */
    private boolean refreshPressedImage = true;
    private boolean refreshOffOverImage = true;
    private boolean refreshOnOverImage = true;
    
    /**
     * Label for button index number
     */
    JXLabel numberLabel;
    
    /**
     * Label for shortcut
     */
    JXLabel shortcutLabel;
    
    /**
     * Label for button caption/name
     */
    WrapLabel nameLabel;
    
    /**
     * Label for icon image
     */
    private AntialiasedLabel iconLabel;
    
    /**
     * Painter for 'Image' layer
     */
    private ScaledImagePainter coverPainter;
    
    /**
     * Label for displaying play time
     */
    AntialiasedLabel timeLabel;
    
    /**
     * Buttons default gradient
     */
    private GradientPaint normalGradient;
    
    /**
     * Plain button background gradient (no effects).
     */
    private GradientPaint plainGradient;
    
    /**
     * Buttons gradient when pressed
     */
    private GradientPaint pressedBaseGradient;
    
    /**
     * Buttons gradient when pressed
     */
    private GradientPaint pressedGradient;
    
    /**
     * Buttons gradient of progress bar
     */
    private GradientPaint fillGradient;
    
    private Dimension lastSize = new Dimension(0, 0);
    
    private BufferedImage plainImage;
    private VolatileImage plainVolatileImage;

    private BufferedImage pressedImage;
    private VolatileImage pressedVolatileImage;
    
    private BufferedImage offOverImage;
    private VolatileImage offOverVolatileImage;
    
    private BufferedImage onOverImage;
    private VolatileImage onOverVolatileImage;
    
    private SystemPreferences preferences = SystemPreferences.getInstance();
    private String lastCoverKey;
    
    //footer panel (play time) and number panel (number and shortcut) of the button
    JXPanel footerPanel;
    private JXPanel numberPanel;  
    
	/**
	 * Configmode glass panel
	 */
	private SlotButtonConfigModeLayerUI layerUI;
	
	/**
	 * Painter for progressbar
	 */
	private StrokeRectanglePainter progressPainter;
	
	/**
	 * Buttons progress-gradient when pressed
	 */
	private GradientPaint pressedFillGradient;
	
	/**
	 * Builds the painters and, only for a non-null slot, the child labels and panels. Without a
	 * slot the button gets no children.
	 */
	@Override
	public void installDefaults(AbstractButton target) {
		button = (SampleButton)target;
		
		// The font is captured before super.installDefaults, which may replace it with the
		// look-and-feel default. It is put back at the end of this method.
		Font font = button.getFont();
		if(button.slot != null && button.slot.font != null){
			font = button.slot.font;
		}
		
		// From here on the button's font may be the look-and-feel font rather than the slot font.
		super.installDefaults(target);
		
		progressPainter = new StrokeRectanglePainter();
		progressPainter.setBorderWidth(0);
		progressPainter.setRounded(true);
		progressPainter.setRoundWidth(cornerSize);
		progressPainter.setRoundHeight(cornerSize);
		progressPainter.setBorderPaint(borderColor);
		// On a first install fillGradient is still null. updateGradients sets the real fill once
		// the button has a height.
		progressPainter.setFillPaint(fillGradient);
		progressPainter.setBorderPaint(null);
		progressPainter.setCacheable(true);
		
		// Create Painter for background
		backgroundPainter = new StrokeRectanglePainter();
		backgroundPainter.setRounded(true);
		//set border width
		backgroundPainter.setBorderWidth(2);
		backgroundPainter.setBorderPaint(borderColor);
		backgroundPainter.setRoundWidth(cornerSize);
		backgroundPainter.setRoundHeight(cornerSize);
		
			
			final SampleSlot slot = button.slot;
			
				if(slot != null){
		
					numberLabel = new JXLabel();
					numberLabel.setFont(AppTheme.getInstance().labelFont);
					numberLabel.setText((slot.index+1)+"");
					numberLabel.setHorizontalAlignment(JLabel.CENTER);
					numberLabel.setOpaque(false);
					numberLabel.setBorder(BorderFactory.createEmptyBorder(4, 0, 3, 0));
					
					// Number and shortcut labels are fixed at 24 px wide and keep the number
					// label's natural height.
					Dimension dim = new Dimension(24, numberLabel.getMinimumSize().height);
					numberLabel.setMinimumSize(dim);
					numberLabel.setMaximumSize(dim);
					
					RectanglePainter painter = new StrokeRectanglePainter();
					painter.setFillPaint(new Color(0x0, 0x0, 0x0, 20));
					
					if(HC_OS.isMacOSX()){
						painter.setBorderPaint(new Color(0x0, 0x0, 0x0, 40));
					}else{
						painter.setBorderPaint(new Color(0x0, 0x0, 0x0, 120));
					}
					
					painter.setRounded(true);
					painter.setRoundWidth(6);
					painter.setRoundHeight(6);
					painter.setCacheable(true);
					painter.setAntialiasing(true);
					painter.setBorderWidth(0);
					
					numberLabel.setBackgroundPainter(painter);
					
					//create shortcutlabel
					shortcutLabel = new JXLabel();
					shortcutLabel.setFont(AppTheme.getInstance().labelFont);
					shortcutLabel.setHorizontalAlignment(JLabel.CENTER);
					shortcutLabel.setOpaque(false);
					
					// The same painter instance is shared with numberLabel, so changing it changes
					// both labels.
					shortcutLabel.setBackgroundPainter(painter);
					
					shortcutLabel.setMinimumSize(dim);
					shortcutLabel.setMaximumSize(dim);
					
					nameLabel = new WrapLabel();
					nameLabel.setLineWrap(true);
					nameLabel.wordBreak = true;
					nameLabel.setTextAlignment(JXLabel.TextAlignment.LEFT);
					nameLabel.setText(slot.getDisplayName());
					nameLabel.setOpaque(false);
					nameLabel.setFont(font);
					nameLabel.addComponentListener(new ComponentAdapter() {
						@Override
						public final void componentResized(ComponentEvent e){
							if(button == null){
								return;
							}
							SampleSlot slot = button.slot;
							if(slot == null){
								return;
							}
				    		if (slot != null && button.slot.font != null && nameLabel != null && nameLabel.isVisible()) {
				    			  
				    			  // scale the slot font with the button width
				    			  Font font = slot.font;
				    			  int fontsize = font.getSize();
				    			  // Worked example: slot font 14 on a 500 px wide button gives
				    			  // sizePercentage (500 - 300) / 200 = 1.0 and a size of 14 + (14
				    			  // - 10) * 1.0 = 18. At 300 px it stays 14. At 100 px it would be
				    			  // 10, which the clamp below raises to 11. For slot fonts under
				    			  // 10 the added term is negative, so a wider button makes the
				    			  // text smaller.
				    			  double sizePercentage = (button.getWidth() - 300.0) / 200.0;
		
				    			  float result = (float) (fontsize + (fontsize - 10) * sizePercentage);
				    			  // The name font always ends up between 11 and 30 points.
				    			  result = Math.min(result, 30);
				    			  result = Math.max(result, 11);
				    			  
				    			  nameLabel.setFont(font.deriveFont(result));
				    			  //also scale time display, number and shortcut
				    			  timeLabel.setFont(font.deriveFont(Font.PLAIN, (int) Math.max(result * 0.75f, 11)));
				    			  numberLabel.setFont(font.deriveFont(Font.PLAIN, (int) Math.max(result * 0.75f, 11)));
		
				    			  shortcutLabel.setFont(numberLabel.getFont());
							}
					   	}
					});
					
					iconLabel = new AntialiasedLabel();
					iconLabel.setOpaque(false);
	                
					coverPainter = new ScaledImagePainter();
					coverPainter.horizontalAlignment = AbstractLayoutPainter.HorizontalAlignment.CENTER;
					coverPainter.verticalAlignment = AbstractLayoutPainter.VerticalAlignment.CENTER;
					coverPainter.antialiasing = true;
					coverPainter.scaleType = ImagePainter.ScaleType.InsideFit;
					
					// getCoverImage must return a BufferedImage or null, or this cast throws.
					BufferedImage buff = (BufferedImage)slot.getCoverImage();
					coverPainter.setImage(buff);
									
					timeLabel = new AntialiasedLabel("00:00:00");
					// Must come after timeLabel is created. The no-argument overload reads
					// button.slot.index, which is only known to be non-null inside this block.
					updateTimeDisplay();
					
					//create info panel
					footerPanel = new JXPanel();		
					MigLayout layoutFooter = new MigLayout("ins 0","","");
					footerPanel.setLayout(layoutFooter);
					footerPanel.setVisible(preferences.gui_isShowButtonFooter());
					footerPanel.setOpaque(false);
					
					footerPanel.add(timeLabel,"wmin 0 , hmin 0");
					
					//create number panel
		            MigLayout layout_Nr_Shortcut_panel = new MigLayout("ins 0, hidemode 2","[left]push[right]","[center]");
		            numberPanel = new JXPanel();
					numberPanel.setOpaque(false);
		            numberPanel.setLayout(layout_Nr_Shortcut_panel);
		            numberPanel.add(numberLabel,"cell 0 0 , grow 0");
		            numberPanel.add(shortcutLabel,"cell 1 0, grow");  
					
					button.setBackground(slot.getBackgroundColor());
					button.setPressedColor(slot.getHighlightColor());
					button.setForeground(slot.getTextColor());
					
					
					// Cell constraints assume the button itself uses a MigLayout. Rows 0 to 3 are
					// number panel, icon, name and footer.
					button.add(numberPanel,"cell 0 0, center, hmin 0, grow ");
					button.add(iconLabel, "cell 0 1, grow, wmin 0, hmin 0");
					button.add(nameLabel, "cell 0 2, center, hmin 0 ,wmin 0");
					button.add(footerPanel, "cell 0 3, center");
		        	
		        	 
				}
			
				//register as component listener of the button
		        button.removeComponentListener(this);
		        button.addComponentListener(this);
		        button.setMargin(new Insets(0,0,0,0));
			
			// Restores the slot or button font captured before super.installDefaults.
			if(font != null){
				button.setFont(font);
			}
			
			// refresh dereferences the labels created above.
			refresh();
		}
	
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
	

	//update time display with the current playing position
	public final void updateTimeDisplay() {
		
		//calculate actual playing time
		SampleSlot slot = button.slot;
		
		updateTimeDisplay(NativePlayer.getSamplePosition(slot.index)); 
	}

	/**
	 * The position is in milliseconds. A blank slot resets the display to zero and skips the
	 * progress update.
	 */
	public final void updateTimeDisplay(int deckPosition) {
		if(timeLabel == null){
			return;
		}
		
		// slot may be blank, set default time and return
		if(button == null || button.slot == null 
				|| button.slot.getFilePath() == null || button.slot.getFilePath().length() <= 0){
			//set to 0:00
			timeLabel.setText("00:00:00");
			return;
		}
		
		// Text is updated only while visible. Progress is updated either way.
		if(timeLabel.isVisible()){
			if(SystemPreferences.getInstance().isShowRemainingTime()){
				
				// calculate remaining time
				SampleSlot slot = button.slot;	
				
				long remainingTime = slot.length - deckPosition;
				
				// should not go negative:
				if(remainingTime < 0){
					remainingTime = 0;
				}
				// The position is treated as milliseconds and shown as minutes:seconds:hundredths.
				// For example, 83450 remaining gives "-01:23:45". Minutes are not capped, so they
				// can run past two digits.
				String newTime = String.format("-%02d:%02d:%02d",(remainingTime/1000)/60,(remainingTime/1000)%60,(remainingTime/10)%100);
				timeLabel.setText(newTime);
			} else {
				// Same layout as the remaining-time branch, without the minus sign. For example,
				// 5230 gives "00:05:23".
				String newTime = String.format("%02d:%02d:%02d",(deckPosition/1000)/60,(deckPosition/1000)%60,(deckPosition/10)%100);
				timeLabel.setText(newTime);
			}
		}
		
		//update the progress
		double progress = 0;
		
		try{
			// The progress is a percentage of the effective length. For example, position 30000 of
			// 120000 gives 25.0.
			progress = (double)deckPosition * 100 / button.slot.getEffectiveLength();
		}catch(ArithmeticException ae){
			LOG.log(Level.WARNING, "", ae);
		}
		button.setProgress(progress);
		//update buttons
		MainFrame mainFrame = MainFrame.getInstance();
		// In edit mode the pressed and on-over images are rebuilt on every time update.
		if(mainFrame.mode.equals(Mode.MODE_EDIT)){
			refreshPressedImage = true;
			refreshOnOverImage = true;
		}
	}
	
	public final void refresh() {
		// Re-apply colors, gradients and labels, then repaint
		refreshColors();
		updateGradients();       
		refreshLabels();
		
		button.repaint();
		
	}
	
	/**
	 * Refresh the labels in the button (number, shortcut, cover).
	 */
	private void refreshLabels() {
		refreshNumberText();
        refreshShortcutText();
        checkSlot();

        //update cover
        refreshImage();
	}
	
    /**
     * Sets the number text in the numberLabel
     */    
    private void refreshNumberText() {
        if (numberLabel == null)
        	return;
        
        numberLabel.setText( (button.slot.index+1) + "" );
    }
    
    private void refreshShortcutText(){
    	if(button == null || button.slot == null)
    		return;
    	final SampleSlot slot = button.slot;
    	
    	//error handling
    	if(slot.sampleBank == null){
        	// Without a sample bank there are no key bindings to look up.
        	LOG.warning("error: samplebank null: "+slot);
    		return;
    	}
    	
    	HashMap<String, String> actions = slot.sampleBank.getKeyBindings();
    	if(actions == null)
    		actions = new HashMap<String, String>();
    	
    	// Key bindings map to the action id followed by the zero-based slot index. The number
    	// label shows index + 1.
    	String label = ControlAction.ACTION_PLAY_SAMPLE.actionId+slot.index;
    	
    	//find keystroke for label
    	String key = ShortcutPanel.findKeyByValue(actions, label);
    	
    	if(key!=null){
    		KeyStroke stroke = KeyStroke.getKeyStroke(key);
    		
    		if(stroke != null){
    			// Strips the event-type word that KeyStroke strings contain. For example, "pressed
    			// F1" becomes " F1", and trim turns it into "#F1".
    			String newKey = key.replace(keyEventTypeName(stroke.getKeyEventType()), "");
    			
    			// The label changes only when a binding is found. Otherwise it keeps its previous
    			// text.
    			shortcutLabel.setText('#'+ newKey.trim());
    		}
    		
    	}
    }
    
    private static String keyEventTypeName(int keyEventType) {
        switch (keyEventType) {
        // Any other type strips nothing.
        case KeyEvent.KEY_PRESSED:
            return "pressed"; 

        case KeyEvent.KEY_TYPED:
            return "typed"; 

        case KeyEvent.KEY_RELEASED:
            return "released"; 
        }
        return ""; 
    }
  
    // currently has no effect on the button
	private void checkSlot() {
		SampleSlot slot = button.slot;
		
		if(nameLabel != null && slot != null){
		}
		
	}
    
    @Override
    protected void installListeners(AbstractButton target) {
        // Doesn't hurt to have more than one listener for the same event (if this occurs)
        BasicButtonListener busListeners;
        // The Basic listener is not added as a mouse listener. Mouse events go to this class
        // instead, and only enter and exit change the model.
        if ((busListeners = createButtonListener(target)) != null) {
        	target.addMouseMotionListener(busListeners);
        	target.addFocusListener(busListeners);
        	target.addPropertyChangeListener(busListeners);
        	target.addChangeListener(busListeners);
        	target.addMouseListener(this);
        	
        	target.addPropertyChangeListener(new PropertyChangeListener() {
				//Listen for bean attribute changes
	            @Override
	            public final void propertyChange(PropertyChangeEvent evt) {
	                String propertyName;
	                
	                //monitor "name"
	                if((propertyName = evt.getPropertyName()).equals("name")) {

	                	// New name:
	                	String newName = (String)evt.getNewValue(); 
	                	String text;
	                	
	                	// keep CLICK_TO_ADD_TEXT, otherwise take the name from the slot
	                	if(newName != null && newName.equals(CLICK_TO_ADD_TEXT)){
	                		text = newName;
	                	} else {
	                		text = button.slot.getDisplayName();
	                	}
	                
		                // show EMPTY_SLOT_TEXT for empty slots without name
		                if(( text == null || text.length() <= 0) 
		                		&& (button.name == null || !button.name.equals(CLICK_TO_ADD_TEXT)) && button.slot.getFilePath()==null){
		                	
		                	text = EMPTY_SLOT_TEXT;
		                	
		                }
		                
		                nameLabel.setText(text);
	                	
	                //monitor if cover has changed -> repaint image
	                } else if(propertyName.equals("image")) {
	                	refreshImage();
	                
	                 //monitor if foreground color has changed -> repaint  
	                } else if(propertyName.equals("foreground")) {
	                	refreshColors();
	                
	                //monitor if background color has changed -> repaint
	                } else if(propertyName.equals("background") || propertyName.equals("backgroundPressed")) {
	                	updateGradients();
	                
	                //monitor if font has changed -> repaint (size may change)
	                } else if(propertyName.equals("fonts")) {
	                	// Resets the name to the unscaled slot font. updateGradients also
	                	// re-checks whether number and shortcut fit.
	                	if(nameLabel!=null){
	                		nameLabel.setFont(button.slot.font);
	                	}
	                    updateGradients();   
	                } else if (propertyName.equals("layout_change")){
	                	// The new value of "layout_change" must be a LayoutStyle, or this cast
	                	// throws.
	                	LayoutStyle layoutEnum = (LayoutStyle)evt.getNewValue();
	                	applyLayout(layoutEnum);
	                }else if (propertyName.equals("progress_changed")){
	                	button.repaint();
	                }
	                
	                // Runs after every property change, including ones not handled above.
	                markLayerDirty();
	            }
	        });
        }
    }
	    
	public final void refreshImage(){
		
		if(iconLabel == null || coverPainter==null){
			return;
		}
		
		SampleSlot slot = button.slot;
		
		//update painter instance
		updateCover(slot);
		
		//only call setBackgroundPainter if image was loaded
		if(coverPainter.image != null){
			// Without a loaded image the icon label gets no painter at all.
			iconLabel.setBackgroundPainter(coverPainter);
		}else{
			iconLabel.setBackgroundPainter(null);
		}
		
		// Re-applied because picture layouts fall back when no cover is loaded.
		applyLayout(SystemPreferences.getInstance().getSampleButtonLayout());
	}
	
	/**
	 * Update image instance in painter.
	 */
	private void updateCover(SampleSlot sampleBankSlot){
		
		
		if(sampleBankSlot == null){
			return;
		}
		
		//update Image on painter (if needed)
		String coverKey = sampleBankSlot.getCoverPath();

		//special handling <cover>		
		boolean req = "<cover>".equals(coverKey);
		
		//skip nonchanging covers if not <cover>
		if(!req && coverKey != null && coverKey.equals(lastCoverKey)){
			return;
		}
		
		//request new image
		BufferedImage image = sampleBankSlot.loadCoverImage();
		coverPainter.setImage(image);
		
		//store new cover key to skip unchanged covers
		lastCoverKey = req ? null : coverKey;
		
	}
	
	/***
	 * Refresh colors of labels (if foregroundcolor changed)
	 */
	public final void refreshColors(){
		
		if(button == null || button.slot == null)
			return;
		
		Color foreground = button.slot.getTextColor();
		Color dimmedText = ColorUtils.scale(foreground, 0.7);
		
		numberLabel.setForeground(dimmedText);
		nameLabel.setForeground(foreground);
		timeLabel.setForeground(dimmedText);
		shortcutLabel.setForeground(dimmedText);
		
	}

	/**
     * Creates gradient that is used for the background repainter and the progress bar fill
     */
	public final void updateGradients(){
    	// Gradient end points depend on the height. Before layout there is nothing to span, and
    	// the dirty flags stay unchanged.
    	if(button.getHeight() <= 0)
    		return;
    	
        // Create gradient maps
    	backgroundPainter.setRoundWidth(cornerSize);
		backgroundPainter.setRoundHeight(cornerSize);
		
    	// All gradients run top to bottom over the full height. The brighter variants serve the
    	// hover images: normal for off, pressed for on.
    	normalGradient = new GradientPaint(new Point2D.Double(0,0), button.getBackground().brighter(), 
    			new Point2D.Double(0,button.getHeight()), button.darkBackground.brighter());
    	
    	plainGradient = new GradientPaint(new Point2D.Double(0,0), button.getBackground(), 
    			new Point2D.Double(0,button.getHeight()), button.darkBackground);
    	
    	pressedGradient = new GradientPaint(new Point2D.Double(0,0), button.backgroundPressed.brighter(), 
    			new Point2D.Double(0,button.getHeight()), button.darkPressed.brighter());
    	
    	pressedBaseGradient = new GradientPaint(new Point2D.Double(0,0), button.backgroundPressed, 
    			new Point2D.Double(0,button.getHeight()), button.darkPressed);
    	
    	// Progress fills are darker copies of the pressed gradients. The hovered variant is based
    	// on the brighter pressed gradient.
    	fillGradient = new GradientPaint(new Point2D.Double(0,0), pressedBaseGradient.getColor1().darker(), 
    			new Point2D.Double(0,button.getHeight()), pressedBaseGradient.getColor2().darker());
    	
    	pressedFillGradient = new GradientPaint(new Point2D.Double(0,0), pressedGradient.getColor1().darker(), 
    			new Point2D.Double(0,button.getHeight()), pressedGradient.getColor2().darker());
    	    	
    	progressPainter.setFillPaint(fillGradient);
    	
    	// Hide number label and shortcut label if button is too small
		double space = button.getHeight() - nameLabel.getMinimumSize().getHeight() - numberPanel.getPreferredSize().getHeight() - 30f;
		boolean hide = space <= 0;
		numberLabel.setVisible(!hide);
		shortcutLabel.setVisible(!hide);
		// since gradients changed while refreshing put dirty flags so that images are refreshed in paint method
		refreshOffOverImage = true;
		refreshPlainImage = true;
		refreshPressedImage = true;
		refreshOnOverImage = true;
    }
    
	public final void applyLayout(LayoutStyle layoutEnum) {
		// A picture layout without a loaded cover shows the name and hides the picture. Every
		// other case uses the layout's own flags.
		if((!layoutEnum.equals(LayoutStyle.LAYOUT_PIC) && !layoutEnum.equals(LayoutStyle.LAYOUT_NUMBER_PIC)) 
				|| coverPainter == null || coverPainter.image != null){
			setPartsVisible(layoutEnum.numberVisible, layoutEnum.nameVisible,layoutEnum.picVisible);
		} 
		else {
			setPartsVisible(layoutEnum.numberVisible, true,false);
		}
	}

	private void setPartsVisible(boolean number, boolean name, boolean image){
		numberPanel.setVisible(number);
		nameLabel.setVisible(name);
		iconLabel.setVisible(image);
	}
	
	/*
	 * Marks the config mode layer of the button as dirty.
	 */
	public final void markLayerDirty(){
		// The layer is taken from the button on first use and kept afterwards.
		if((button == null) || (button.configModeLayerUi == null))
			return;
		
		//check if layer exists for button
		if(layerUI == null)
			layerUI = button.configModeLayerUi;
		
		if(layerUI != null)
			layerUI.setDirty(true);
	
	}
	
	/***
     * Paints the button
     */
	@Override
	public void paint(Graphics g, JComponent c) {
    	// super.paint runs first. The empty overrides below keep it from drawing text, icon, focus
    	// or pressed fill.
    	super.paint(g, c);
    	
    	final Graphics2D g2 = (Graphics2D)g;
    	
    	applyRenderHints(g2);

    	// just in case button is not ready yet:
    	if(button.getWidth() <= 0 || button.getHeight() <= 0)
    		return;
    	
    	BufferedImage imgToDraw = null;
    	VolatileImage volImgToDraw = null;
    	
    	if(plainGradient != null){
	    	//do this only, if size was changed in between
	    	Dimension size = button.getSize();
	    	// A resize rebuilds gradients, and through them all cached images, since each image is
	    	// fixed at the size it was created with.
	    	boolean begin = size.width != lastSize.width || size.height != lastSize.height;
	    	lastSize = size;
	    	if(begin){
	    		updateGradients();
	    	}
	    } else { //set gradients if null
	    	updateGradients();
	    }
    	// force a refresh if the plain image is missing
    	if(plainImage == null){
    		refreshPlainImage = true;
    	}
    	
    	// select image to draw
        if((button.getModel().isArmed() && button.getModel().isPressed()) || button.getModel().isSelected()) {
            // BUTTON PRESSED
            if(button.hovered) {
                // BUTTON PRESSED "on over"
                if(useVolatileImages){
    				volImgToDraw = getOnOverVolatileImage(button);
    			}else{
    				imgToDraw = getOnOverImage(button);
    			}
            } else {
                // BUTTON PRESSED "plain"
                if(useVolatileImages){
    				volImgToDraw = getPressedVolatileImage(button);
    			}else{
    				imgToDraw = getPressedImage(button);
    			}
            }
        } else {
            // BUTTON OFF
            if(button.hovered) {
                // BUTTON OFF "over"
                if(useVolatileImages){
    				volImgToDraw = getOffOverVolatileImage(button);
    			}else{
    				imgToDraw = getOffOverImage(button);
    			}
            } else {
                // BUTTON OFF "plain"
                if(useVolatileImages){
    				volImgToDraw = getPlainVolatileImage(button);
    			}else{
    				imgToDraw = getPlainImage(button);
    			}
            }
        }
        
        if(imgToDraw != null){
	        //Draw image:
            g2.drawImage(imgToDraw, null, null);
		} else if(volImgToDraw != null){
			//Draw volatile image
			g2.drawImage(volImgToDraw, null, null);
        }
        
		button.slot.getCoverPath();
    	
    	//draw progress
    	if(button.progress > 0 && preferences.gui_isShowVisualProgress()){
    		boolean isHovered = button.hovered;
            // For example, progress 25 on a 200 px button gives a 50 px bar. It is drawn 48 px
            // wide and height - 2 tall, inset by the 1 px translation.
            int barWidth = (int)(button.progress * (double)button.getWidth() / 100);
            
            // Set gradient
            if(isHovered) {
            	progressPainter.setFillPaint(pressedFillGradient);
            } else {
            	progressPainter.setFillPaint(fillGradient);
            }
            
            g2.translate(1, 1);
            // paint the rounded progress bar with the progress painter's settings
            int barHeight = button.getHeight() - 2;
            int innerWidth = barWidth - 2;
            // Replaces the hints set by applyRenderHints for the progress bar only.
            g2.setRenderingHints(UMUIManager_AC.renderingHints);
            g2.setPaint(progressPainter.getFillPaint());
            g2.fillRoundRect(0, 0, innerWidth, barHeight, progressPainter.getRoundWidth(), progressPainter.getRoundHeight());
            g2.setPaint(progressPainter.getBorderPaint());
            g2.setStroke(progressPainter.borderStroke);
            g2.drawRoundRect(0, 0, innerWidth, barHeight, progressPainter.getRoundWidth(), progressPainter.getRoundHeight());
            // Undoes the inset translation so later painting on g2 is not shifted.
            g2.translate(-1, -1);
    	}
        
	}
	/**
	 * Apply rendering hints to {@link Graphics2D} object
	 * 
	 * @param g2d - object to apply to
	 */
	private static void applyRenderHints(Graphics2D g2d){
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
    	
	}

    /**
     * Creates and returns button image for state OnOver as BufferedImage.
     */
    private BufferedImage getOnOverImage(SampleButton button){
    	// The image is recreated at the current size whenever the flag is set, so a resize must
    	// set it.
    	if(refreshOnOverImage) {
    		// Create new BufferedImage
            onOverImage = createImage(button.getWidth(), button.getHeight());
            final Graphics2D g2dOnOver = onOverImage.createGraphics();
            try {
                // Render button
                drawPressedOverlay(g2dOnOver, button);
            } finally {
                g2dOnOver.dispose();
            }
            
            refreshOnOverImage = false;
    	}
    	
    	return onOverImage;
    }
    
    /**
     * Creates and returns button image for state OnOver as VolatileImage.
     */
    private VolatileImage getOnOverVolatileImage(SampleButton button){
    	if(refreshOnOverImage) {
    		
    		if(useVolatileImages){
    			// Create new VolatileImage
    			onOverVolatileImage = createVolatileImage(button.getWidth(), button.getHeight());
                
    			final Graphics2D g2dOnOver = onOverVolatileImage.createGraphics();
    			try {
    				// Render button
    				applyRenderHints(g2dOnOver);
    				drawPressedOverlay(g2dOnOver, button);
    			} finally {
    				g2dOnOver.dispose();
    			}
    		} else {
    			// Create new BufferedImage
    			onOverImage = createImage(button.getWidth(), button.getHeight());
                
    			final Graphics2D g2dOnOver = onOverImage.createGraphics();
    			try {
    				// Render button
    				applyRenderHints(g2dOnOver);
    				drawPressedOverlay(g2dOnOver, button);
    			} finally {
    				g2dOnOver.dispose();
    			}
    		}
    		refreshOnOverImage = false;
    	}
    	
    	return onOverVolatileImage;
    }
    
    /**
     * Creates a new volatile image for use in rendering the button.
     * @param width width of the image
     * @param height height of the image
     * @return the cleared image, or null if it could not be created
     */
	private VolatileImage createVolatileImage(int width, int height) {
		try {
			VolatileImage image = ImageUtils.createVolatileImage(width, height, Transparency.TRANSLUCENT);
			Graphics2D g2d = image.createGraphics();
			try {
				applyRenderHints(g2d);
				// With DstOut an opaque fill erases the destination, leaving the new image fully
				// transparent.
				g2d.setComposite(AlphaComposite.DstOut);
	    		g2d.fillRect(0, 0, image.getWidth(), image.getHeight());
			} finally {
				g2d.dispose();
			}
			return image;
		} catch (AWTException e) {
			LOG.log(Level.WARNING, "", e);
			// Returns null when the volatile image cannot be created.
			return null;
		}
	}

    /**
     * Creates a new buffered image for use in rendering the button.
     * @param width width of the image
     * @param height height of the image
     * @return the new image
     */
    private static BufferedImage createImage(int width, int height){
    	// ARGB keeps the rounded corners transparent.
    	return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

	/**
     * Paints the pressed gradient as button background
     * @param g2d
     */
    private void drawPressedOverlay (Graphics2D g2d, SampleButton button) {
    	// Hover on a pressed button uses the brighter pressed gradient. drawPressedBase uses the
    	// base one.
    	backgroundPainter.setFillPaint(pressedGradient);
		backgroundPainter.paint(g2d, button, button.getWidth(), button.getHeight());

    }
    
	/**
     * Creates and returns button image for state Pressed
     */
    private BufferedImage getPressedImage(SampleButton button){
    	if(refreshPressedImage) {
    		// Create new BufferedImage
            pressedImage = createImage(button.getWidth(), button.getHeight());
            final Graphics2D g2dOn = pressedImage.createGraphics();
            try {
                // Apply optimized rendering settings
            	applyRenderHints(g2dOn);
                
            	// Render button
                drawPressedBase(g2dOn, button);
            } finally {
                // Clean up
                g2dOn.dispose();
            }
            
            refreshPressedImage = false;
    	}
    	
    	return pressedImage;
    }
    
    /**
     * Creates and returns button image for state Pressed as VolatileImage.
     */
    private VolatileImage getPressedVolatileImage(SampleButton button){
    	if(refreshPressedImage) {
    		
    		if(useVolatileImages){
				
				// Create new VolatileImage
				pressedVolatileImage = createVolatileImage(button.getWidth(), button.getHeight());
                
				final Graphics2D g2dOn = pressedVolatileImage.createGraphics();
                try {
                    // Apply optimized rendering settings
                	applyRenderHints(g2dOn);
                    
                	// Render button
                    drawPressedBase(g2dOn, button);
                } finally {
                    // Clean up
                    g2dOn.dispose();
                }
			}
    		else
    		{
    			// Create new BufferedImage
    			pressedImage = createImage(button.getWidth(), button.getHeight());
                
    			final Graphics2D g2dOn = pressedImage.createGraphics();
                try {
                    // Apply optimized rendering settings
                	applyRenderHints(g2dOn);
                    
                	// Render button
                    drawPressedBase(g2dOn, button);
                } finally {
                    // Clean up
                    g2dOn.dispose();
                }
			}
            
            refreshPressedImage = false;
    	}
    	
    	return pressedVolatileImage;
    }
	
    private void drawPressedBase(Graphics2D g2d, SampleButton button){
    	backgroundPainter.setFillPaint(pressedBaseGradient);
		backgroundPainter.paint(g2d, button, button.getWidth(), button.getHeight());
    }
	
	
    /**
     * Creates and returns button image for state OffOver
     */
    private BufferedImage getOffOverImage(SampleButton button){
    	if(refreshOffOverImage) {
    		// Create new BufferedImage
			offOverImage = createImage(button.getWidth(), button.getHeight());
            final Graphics2D g2dOffOver = offOverImage.createGraphics();
            try {
                // Apply optimized rendering settings
            	applyRenderHints(g2dOffOver);
                
            	// Render button
                drawNormal(g2dOffOver, button);
            } finally {
                // Clean up
                g2dOffOver.dispose();
            }
            
            refreshOffOverImage = false;
    	}
    	
    	return offOverImage;
    }
    
    /**
     * Creates and returns button image for state OffOver as VolatileImage.
     */
    private VolatileImage getOffOverVolatileImage(SampleButton button) {
		if (refreshOffOverImage) {
    		
    		if (useVolatileImages) {
    			// Create new VolatileImage
    			offOverVolatileImage = createVolatileImage(button.getWidth(), button.getHeight());
                
    			final Graphics2D g2dOffOver = offOverVolatileImage.createGraphics();
    			try {
    				// Apply optimized rendering settings
    				applyRenderHints(g2dOffOver);
                    
    				// Render button
    				drawNormal(g2dOffOver, button);
    			} finally {
    				// Clean up
    				g2dOffOver.dispose();
    			}
			} else {
				// Create new BufferedImage
				offOverImage = createImage(button.getWidth(), button.getHeight());
				
				final Graphics2D g2dOffOver = offOverImage.createGraphics();
				try {
					// Apply optimized rendering settings
					applyRenderHints(g2dOffOver);
					
					// Render button
					drawNormal(g2dOffOver, button);
				} finally {
					// Clean up
					g2dOffOver.dispose();
				}
			}
            
			refreshOffOverImage = false;
		}
    	
    	return offOverVolatileImage;
    }
	
    private void drawNormal(Graphics2D g2d, SampleButton button){
    	backgroundPainter.setFillPaint(normalGradient);
		backgroundPainter.paint(g2d, button, button.getWidth(), button.getHeight());
    }
    
    /**
     * Creates and returns button background image for state plain (without special effects).
     */
    private BufferedImage getPlainImage(SampleButton button){
    	if(refreshPlainImage) {
    		
    		int id = computeCacheId(button);
    		
    		//fetch from cache
    		plainImage = imageCache.get(id);
    		
    		plainImage = null;
    		if(plainImage == null){
	    		// Create new BufferedImage
				plainImage = createImage(button.getWidth(), button.getHeight());
	            final Graphics2D g2dOff = plainImage.createGraphics();
	            try {
	            	applyRenderHints(g2dOff);
	                
	            	// Render button
	                drawPlainGradient(g2dOff, button);
	            } finally {
	                // Clean up
	                g2dOff.dispose();
	            }
	            
	            //save image in cache
	            imageCache.put(id, plainImage);
    		}
            refreshPlainImage = false;
    	}
    	
    	return plainImage;
    }
    
    /**
     * Creates and returns button background image for state plain (without special effects) 
     * as VolatileImage.
     */
    private VolatileImage getPlainVolatileImage(SampleButton button) {
    	// The volatile cache is static, so buttons with the same id share the same image object.
    	if(refreshPlainImage) {
    		
    		int id = computeCacheId(button);
    		
    		//fetch from cache
    		plainVolatileImage = volatileImageCache.get(id);
    		if(plainVolatileImage != null && (plainVolatileImage.getWidth() != button.getWidth()
    				|| plainVolatileImage.getHeight() != button.getHeight())){
    			plainVolatileImage = null;
    		}

    		if(plainVolatileImage == null){
    			if (useVolatileImages) {
    				// Create new VolatileImage
    				plainVolatileImage = createVolatileImage(button.getWidth(), button.getHeight());
	                
    				Graphics2D g2dOff = plainVolatileImage.createGraphics();
    				try {
    					// Apply optimized rendering settings
    					applyRenderHints(g2dOff);
	                    
    					// Render button
    					drawPlainGradient(g2dOff, button);
    				} finally {
    					// Clean up
    					g2dOff.dispose();
    				}
    			} else {
		    		// Create new BufferedImage
					plainImage = createImage(button.getWidth(), button.getHeight());
		            Graphics2D g2dOff = plainImage.createGraphics();
		            try {
		            	applyRenderHints(g2dOff);
		                
		            	// Render button
		                drawPlainGradient(g2dOff, button);
		            } finally {
		                // Clean up
		                g2dOff.dispose();
		            }
				}
	            
	            // Save image in cache
    			volatileImageCache.put(id, plainVolatileImage);
    		}
            refreshPlainImage = false;
    	}
    	
    	return plainVolatileImage;
    }
    
    private static int computeCacheId(SampleButton button){
		// The id is a plain sum of width, height and background RGB. getRGB includes alpha, so the
		// result is usually negative. For example, 100 + 60 + 0xFF336699 gives -13408455.
		return button.getWidth() + button.getHeight() + button.slot.getBackgroundColor().getRGB();
    }
    
    private void drawPlainGradient(Graphics2D g2d, SampleButton button){
    	backgroundPainter.setFillPaint(plainGradient);
		backgroundPainter.paint(g2d, button, button.getWidth(), button.getHeight());
    }

	/**
	 * The child labels show all text and the cached images show all backgrounds, so Metal's own
	 * drawing is suppressed.
	 */
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
		// Disable Look'n'Feels strange default behavior
	}
	
	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
		// Disable Look'n'Feels strange default behavior
	}
	
	@Override
	protected void paintIcon(Graphics g, AbstractButton b, Rectangle iconRect) {
		// Disable Look'n'Feels strange default behavior
	}
	
	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
		// Disable Look'n'Feels strange default behavior
	}
	
	@Override
	protected void uninstallDefaults(AbstractButton target){
		//remove child components from the button
		if(button == null)
			return;
		
		if(numberPanel != null)
		button.remove(numberPanel);
    	
    	if(nameLabel != null)
    		button.remove(nameLabel);
    	
    	if(iconLabel != null)
    		button.remove(iconLabel);
    	
    	if(footerPanel != null)
    		button.remove(footerPanel);
    	
		super.uninstallDefaults(target);
	}

    @Override
    public void update(Graphics g, JComponent c) {
            super.update(g, c);
    }

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
		//also put Buttonmodel to "armed" when mouse entered
        AbstractButton button = (AbstractButton) e.getSource();
        ButtonModel model = button.getModel();
        
        // Rollover is not switched on while the left button is held during entry.
        if (button.isRolloverEnabled() && !SwingUtilities.isLeftMouseButton(e)) {
            model.setRollover(true);
        }
        
        // Force the button back to an armed state
        if (model.isPressed()) {
            model.setArmed(true);
        }

		
	}

	@Override
	public void mouseExited(MouseEvent e) {
	
		//reset rollover and "armed" state when mouse exited
        AbstractButton button = (AbstractButton) e.getSource();
        ButtonModel model = button.getModel();
        if (button.isRolloverEnabled() ) {
            model.setRollover(false);
        }

		// Leaving disarms, so a release outside the button does not fire.
		model.setArmed(false);
	}
	
}
