/*
 * Edits the font and colours of the sample slots currently selected in the main frame's slot
 * panel. The constructor builds a font section and a colour section of swatch labels. Property
 * listeners on the swatches write each colour change straight into every selected SampleSlot and
 * its SampleButton, so there is no separate apply step. refresh loads the first selected slot's
 * values back into the controls, and the font button opens a chooser whose result goes to all
 * selected slots.
 */
package com.solvato.sampledecks.slotconfig;

import com.l2fprod.common.swing.JFontChooser;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.ColorConfigLabel;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.sampledecks.components.SmallLabel;
import com.solvato.sampledecks.components.SmallRoundButton;
import com.solvato.sampledecks.components.StateAwareCheckBox;
import com.solvato.sampledecks.main.AppTheme;
import com.solvato.sampledecks.main.BasePanel;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleButton;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.util.HC_OS;
import com.evsatix.gui.Translator;
import com.evsatix.java.color.ColorUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

public final class SlotAppearancePanel extends BasePanel {

    /**
     * Colour swatches for text, button background and pressed background; the edited colour is
     * each swatch's "background" property, which the constructor's listeners watch.
     */
    ColorConfigLabel	foregroundLabel;
    ColorConfigLabel	backgroundLabel;
    ColorConfigLabel	backgroundPressedLabel;
    private SmallRoundButton chooseFontButton;
    private SmallLabel	fontLabel;
    /**
     * Translated font section title, shown until a font is known; fontDescription also returns it
     * as its last fallback, first replacing null with "Font".
     */
    private String	defaultFontText;
    private Translator resourceLookup = Translator.getInstance();
    /**
     * Starts selected, so the pressed colour tracks the background from the start.
     */
    StateAwareCheckBox automaticCheckBox;
    
    public SlotAppearancePanel() {
        super();
        final SlotAppearancePanel self = this;
        setLayout( new MigLayout("" , "[fill,grow]" , "[]" ) );
        setOpaque( false );

        JXPanel colorPanel = new JXPanel();
        colorPanel.setOpaque( false );
        // The titled section border uses a different theme colour on macOS than on other systems.
        if ( !HC_OS.isMacOSX() ){
            colorPanel.setBorder( UMBorderFactory.createTitledBorder( Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/message[@id='colors']" , true), colorPanel , AppTheme.iconColor ) );    
        }else{
            colorPanel.setBorder( UMBorderFactory.createTitledBorder( Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/message[@id='colors']" , true), colorPanel , AppTheme.accentBlue ) );    
        }
        
        JXPanel fontPanel = new JXPanel();
        fontPanel.setOpaque( false );
        if ( !HC_OS.isMacOSX() ){
            fontPanel.setBorder( UMBorderFactory.createTitledBorder( Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text" , true), fontPanel , AppTheme.iconColor ) );    
        }else{
            fontPanel.setBorder( UMBorderFactory.createTitledBorder( Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text" , true), fontPanel , AppTheme.accentBlue ) );    
        }
        
        // The same translated text as the border title serves as the label's placeholder until
        // refresh or chooseFont replaces it with a font description.
        defaultFontText = Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text" , true) ;
        fontLabel = new SmallLabel( defaultFontText );
        fontLabel.setHorizontalAlignment( AntialiasedLabel.CENTER );
        
        chooseFontButton = new SmallRoundButton( );
        resourceLookup.translateButton( chooseFontButton ,  "dialog[@id='slot_configuration']/appearance/jbutton[@id='slotbutton_choose_font']"  );
        fontPanel.setLayout( new MigLayout( "insets 0 " , "[pref][grow]" , "[]" ) );
        fontPanel.add( fontLabel , "wmin 10" );
        fontPanel.add( chooseFontButton , "align right , w pref!" );
        
        SmallLabel foregroundTextLabel = createFontLabel( Translator.getInstance().lookupText( "dialog[@id='slot_configuration']/appearance/jlabel[@id='foreground']/text" , true) );
        foregroundLabel = new ColorConfigLabel();
        SmallLabel backgroundTextLabel = createFontLabel( Translator.getInstance().lookupText( "dialog[@id='slot_configuration']/appearance/jlabel[@id='background_color']/text" , true) );
        backgroundLabel = new ColorConfigLabel();
        SmallLabel backgroundPressedTextLabel = createFontLabel( Translator.getInstance().lookupText( "dialog[@id='slot_configuration']/appearance/jlabel[@id='background_pressed_color']/text" , true) );
        backgroundPressedLabel = new ColorConfigLabel();
        automaticCheckBox = new StateAwareCheckBox( "automatic" );
        automaticCheckBox.setSelected( true );
        resourceLookup.translateCheckBox( automaticCheckBox ,  "dialog[@id='slot_configuration']/appearance/jcheckbox[@id='automatic']" );
        
        automaticCheckBox.setTextWrapped( automaticCheckBox.getText() );
        
        // when switched on, the pressed colour is derived from the current background colour
        automaticCheckBox.addItemListener( new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent ie) {
                // Only the switch to selected acts; clearing the box leaves the current pressed
                // colours as they are. Color.brighter divides each channel by 0.7, capped at 255,
                // so a background of (100,50,0) gives (142,71,0) and pure black gives (3,3,3). A
                // slot with no button is skipped entirely, including the pressed swatch update.
                if ( ie.getStateChange() == ie.SELECTED ){
                    MainFrame mf = MainFrame.getInstance();
                    ArrayList<SampleSlot> slots = mf.slotPanel.getSelectedSampleBankSlots();
                    for( SampleSlot s : slots ){
                        if ( backgroundLabel != null && backgroundPressedLabel != null ){
                            Color newColor = backgroundLabel.getBackground();
                            SampleButton b = MainFrame.getInstance().slotPanel.getSlotButton(s.index);
                            if ( b != null ){
                                Color brighter = newColor.brighter();
                                backgroundPressedLabel.setColor( brighter );
                                s.setHighlightColor( brighter );
                                b.setPressedColor(brighter);
                            }

                        }
                    }
                }
            }
        } );

        // Resets the background swatch to a fixed parsed colour; the change reaches the slots only
        // through the background swatch's property listener below.
        JXHyperlink defaultForegroundColorLink = new JXHyperlink( new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent ae) {
                Color defaultFontColor = ColorUtils.parseColor("0x777777");
                backgroundLabel.setColor(defaultFontColor);
            }
        }  );
        defaultForegroundColorLink.setText( "(default)" );
        // Color(int) ignores the top byte, so the link colour is opaque; the 10-point font keeps
        // the links smaller than the labels beside them.
        defaultForegroundColorLink.setUnclickedColor( new Color( 0x00CCCCCC ) );
        defaultForegroundColorLink.setFont( defaultForegroundColorLink.getFont().deriveFont( 10.f ) );
        JXHyperlink defaultPressedBackgroundColorLink = new JXHyperlink( new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent ae) {
                Color defaultFontColor = ColorUtils.parseColor("0xffc800");
                backgroundPressedLabel.setColor(defaultFontColor);
            }
        }  );
        defaultPressedBackgroundColorLink.setText( "(default)" );
        defaultPressedBackgroundColorLink.setUnclickedColor( new Color( 0x00CCCCCC ) );
        defaultPressedBackgroundColorLink.setFont( defaultPressedBackgroundColorLink.getFont().deriveFont( 10.f ) );       
        

        // Three columns: the text label takes spare width, the swatch is fixed at 40 pixels and
        // the third holds a default link. The foreground row has no link, and the checkbox row
        // spans all three columns.
        colorPanel.setLayout( new MigLayout(" insets 0,fill" , "[grow][pref!][pref!]"  , "[]") );
        colorPanel.add( foregroundTextLabel , "grow, wmin 10" );
        colorPanel.add( foregroundLabel , "grow,width 40!" );

        colorPanel.add( backgroundTextLabel , "newline, grow, wmin 10" );
        colorPanel.add( backgroundLabel , "grow, width 40!" );
        colorPanel.add( defaultForegroundColorLink , "" );
        
        colorPanel.add( backgroundPressedTextLabel , "newline, grow, wmin 10" );
        colorPanel.add( backgroundPressedLabel , "grow, width 40!" );
        colorPanel.add( defaultPressedBackgroundColorLink , "" );

        colorPanel.add( automaticCheckBox , "newline , spanx 3 , wmin 10" );
        
        add( fontPanel , "grow" );
        add( colorPanel , "grow , newline" );

        foregroundLabel.addPropertyChangeListener( new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent arg0) {
                // Component.setBackground fires "background" only when the value changes, so
                // setting an equal colour does not rewrite the slots. Every selected slot gets the
                // new text colour even without a button; only the button update is skipped.
                if ( arg0.getPropertyName().equals( "background" ) ){
                    MainFrame mf = MainFrame.getInstance();
                    ArrayList<SampleSlot> slots = mf.slotPanel.getSelectedSampleBankSlots();
                    for( SampleSlot s : slots ){
                        Color	newColor = self.foregroundLabel.getBackground();
                        s.setTextColor( newColor );
                        SampleButton b = MainFrame.getInstance().slotPanel.getSlotButton(s.index);
                        if ( b != null ){
                            b.setForeground( newColor );
                        }
                    }
                }
            }
        } );

        self.backgroundLabel.addPropertyChangeListener( new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent arg0) {
                if ( arg0.getPropertyName().equals( "background" ) ){
                    MainFrame mf = MainFrame.getInstance();
                    ArrayList<SampleSlot> slots = mf.slotPanel.getSelectedSampleBankSlots();
                    for( SampleSlot s : slots ){
                        Color	newColor = self.backgroundLabel.getBackground();
                        s.setBackgroundColor( newColor );
                        SampleButton b = MainFrame.getInstance().slotPanel.getSlotButton(s.index);
                        if ( b != null ){
                            b.setBackground( newColor );
                            // With automatic on, the pressed swatch follows as the brighter
                            // background. It sits inside the loop and only runs when a button
                            // exists, so it is set once per such slot, always with the same value.
                            if ( automaticCheckBox.isSelected() ){
                                backgroundPressedLabel.setColor( newColor.brighter() );
                            }
                        }
                    }
                }
            }
        } );

        self.backgroundPressedLabel.addPropertyChangeListener( new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent arg0) {
                // Stores the colour both as the slot's highlight and as its button's pressed
                // colour.
                if ( arg0.getPropertyName().equals( "background" ) ){
                    MainFrame mf = MainFrame.getInstance();
                    ArrayList<SampleSlot> slots = mf.slotPanel.getSelectedSampleBankSlots();
                    for( SampleSlot s : slots ){
                        Color	newColor = self.backgroundPressedLabel.getBackground();
                        s.setHighlightColor( newColor );
                        SampleButton b = MainFrame.getInstance().slotPanel.getSlotButton(s.index);
                        if ( b != null ){
                            b.setPressedColor( newColor );
                        }
                    }
                }
            }
        } );

        chooseFontButton.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                chooseFont();
            }
         } );

    }
    
    /**
     * An empty selection returns before any dialog. The chooser opens on the first selected slot's
     * own font, falling back to the bank manager's default font when that slot, its button or its
     * font is missing. A null result, as from cancelling, changes nothing. Otherwise every
     * selected slot and its button get the font.
     */
    void chooseFont(){
        MainFrame mf = MainFrame.getInstance();
        ArrayList<SampleSlot> slots =  mf.slotPanel.getSelectedSampleBankSlots();
        if ( slots.size() <= 0 ) return ;
        SampleButton button = null;
        if ( slots.get(0) != null ){
            button = MainFrame.getInstance().slotPanel.slotButtons.get( slots.get( 0 ).index );
        }
        Font currentFont = SampleBankManager.getInstance().getDefaultFont();
        if ( button != null && button.slot != null && button.slot.font != null ){
            currentFont = button.slot.font;
        }
        System.out.println( "currentFont = " + currentFont );
        Frame frame = MainFrame.getInstance();
        Font font = JFontChooser.showDialog(frame , Translator.getInstance().lookupText("dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_fontchooser_title']/text" , true), currentFont);
        
        if ( font != null ){
            for( SampleSlot s : slots ){
                SampleButton b = MainFrame.getInstance().slotPanel.slotButtons.get( s.index );
                b.setFont( font );
                s.font = font;
                // Written once per slot with the same font, so the label ends up describing the
                // chosen font, for example "Dialog,12" for a 12-point Dialog font.
                fontLabel.setText( fontDescription(font , s) );
            }
        }
    }


    private static SmallLabel createFontLabel( String id ){
        return new SmallLabel( id );
    }

    /**
     * Builds "name,size" text for the font label. With a null font it takes the slot button's
     * current font and caches it in s.font, so later calls skip the lookup. If the button also has
     * no font, it returns the placeholder text instead.
     */
    private String fontDescription( Font font , SampleSlot s ) {
        if ( font == null ){
            SampleButton button = MainFrame.getInstance().slotPanel.getSlotButton( s.index );
            font = button.getFont();
            if ( font == null ){
                if ( defaultFontText == null ){
                    defaultFontText = "Font";
                }
                return defaultFontText;
            }
            s.font = font;
        }
        return font.getFontName() + "," + font.getSize();
    }

    /**
     * Does nothing with an empty selection. Colours are loaded only when exactly one slot is
     * selected, so with several selected the swatches keep their last values while the font label
     * still describes the first slot. Setting a swatch fires its listener, so loading writes the
     * same colours back into that slot.
     */
    @Override
    public void refresh() {
        MainFrame mf = MainFrame.getInstance();
        ArrayList<SampleSlot> selectedSlots = mf.slotPanel.getSelectedSampleBankSlots();
        if ( selectedSlots.size() <= 0 ) return ;
        SampleSlot s = selectedSlots.get( 0 );
        if ( s != null ){
            if ( selectedSlots.size() == 1 ){
                foregroundLabel.setBackground( s.getTextColor() );
                // The highlight is read before the background swatch is set because, with
                // automatic on, the background listener can recolour the pressed swatch from the
                // new background; the next line then restores the stored highlight.
                Color storedHighlight = s.getHighlightColor();
                backgroundLabel.setBackground( s.getBackgroundColor() );
                backgroundPressedLabel.setBackground( storedHighlight );
            }
        }
        fontLabel.setText( fontDescription( s.font , s ) );
    }
}
