/*
 * Builds a dark-themed test panel and shows it in an 800x600 frame that ends the program when
 * closed. A top strip, docked north and painted with a horizontally tiled header image, holds a
 * titled sample bank group, a Play/Edit/Record mode group and an image-based volume slider. Below
 * it sit a search field, a Cancel button and a level meter. The whole layout is built in the
 * constructor before the frame is made visible.
 */
package com.solvato.sampledecks.test;

import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudComboBoxUI;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.main.LevelMeter;
import com.solvato.sampledecks.main.UMSideBarCheckBoxUI;
import com.solvato.sampledecks.ui.ComponentGroup;
import com.solvato.sampledecks.ui.SDBlackComboBoxUI;
import com.solvato.sampledecks.ui.SDBlackSegementedButtonUI;
import com.solvato.sampledecks.ui.SDBlackTextFieldUI;
import com.solvato.util.UMBufferUtils;
import com.dravelia.ui.UMSliderUIPaint;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.net.URL;
import java.nio.IntBuffer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;

public class TestSDBlackUI extends JXPanel {

	private JFrame frame;
		

	public TestSDBlackUI() {
		setSize( 640, 400 );
		setBackground( new Color(0x1C1C1C) );
		// One column that fills and grows; the trailing push takes up spare height so rows stay at
		// the top.
		setLayout( new MigLayout( "ins 10", "[fill,grow]", "[]push" ) );

		
		JXPanel topPanel = new JXPanel();
		
		// If the header image cannot be read, the stack trace is printed and the top panel keeps
		// its default background.
		try {
			ImagePainter ip = new ImagePainter( TestSDBlackUI.class.getResource( "/res/pics/header-win-bg.png" ) );
			System.out.println( "ip = " + ip );
			// The image tiles across the width only, so the strip can widen without the image
			// repeating downwards.
			ip.setHorizontalRepeat( true );
			ip.setVerticalRepeat( false );
			topPanel.setBackgroundPainter( ip );
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		AntialiasedLabel l = new AntialiasedLabel("Test SDBlack UI");
		l.setForeground( Color.white );
		l.setFont( UIManager.getFont( "Label.font" ).deriveFont( Font.BOLD, 16f) );

		JCheckBox checkBox = new JCheckBox( "Beenden beim Start" );
		checkBox.setUI( new UMSideBarCheckBoxUI() );
		checkBox.setSelected( true );
		checkBox.addItemListener( new ItemListener() {
			
			@Override
			public void itemStateChanged( ItemEvent e ) {
			}
		} );


		
		JComboBox samplebanks = new JComboBox( new String[]{ "SampleDecks Drumset 1", "SampleDecks Sounds 1", "Rico" } );
		samplebanks.setUI( new HudComboBoxUI() );
		samplebanks = new JComboBox( new String[]{ "SampleDecks Drumset 1", "SampleDecks Sounds 1", "Rico" } );
		samplebanks.setUI( new SDBlackComboBoxUI() );

		UMJButton bGear = new UMJButton();
		bGear.setIcon( new ImageIcon( TestSDBlackUI.class.getResource( "/res/pics/b-gear-off.png" ) ) );
		bGear.setIsSkinnedButton();


		// The group is titled Sample Bank and wraps the bank selector together with the gear
		// button.
		ComponentGroup sbGroup = new ComponentGroup( "Sample Bank", samplebanks, bGear );



		UMJToggleButton tPlay = new UMJToggleButton( "Play" );
		tPlay.setSelected( true );
		tPlay.setUI( new SDBlackSegementedButtonUI( 0 ) );
		
		UMJToggleButton tEdit = new UMJToggleButton( "Edit" );
		tEdit.setUI( new SDBlackSegementedButtonUI( 1 ) );
		
		UMJToggleButton tRecord = new UMJToggleButton( "Record" );
		tRecord.setUI( new SDBlackSegementedButtonUI( 3 ) );


		// The button group allows only one mode to be selected at a time; Play starts selected.
		ButtonGroup btg = new ButtonGroup();
		btg.add( tPlay );
		btg.add( tEdit );
		btg.add( tRecord );
		ComponentGroup modeGroup = new ComponentGroup( "Mode", tPlay, tEdit, tRecord );

		JSlider sl = new JSlider();
		sl.setOpaque( false );
		sl.setOrientation( JSlider.HORIZONTAL );
		// The delegate is configured fully (image modes, clip mode, three image URLs) before setUI
		// installs it on the slider.
		UMSliderUIPaint sliderUI = new UMSliderUIPaint( sl );
		sliderUI.trackMode = "images";
		sliderUI.thumbMode = "images";
		sliderUI.resetClipMode( 0 );
		URL url = TestSDBlackUI.class.getResource( "/res/pics/volume-slider2-track-on.png" ); 
		URL url2 = TestSDBlackUI.class.getResource( "/res/pics/volume-slider2-thumb.png" );
		URL url3 = TestSDBlackUI.class.getResource( "/res/pics/volume-slider2-track-off.png" );
		sliderUI.setTrackURL( url );
		sliderUI.setTrackOnURL( url3 );
		sliderUI.setPitchThumbURL( url2 );
		sl.setUI( sliderUI );



		// 20! is a fixed 20-pixel gap after the first column; the slider in the third cell reuses
		// the last column spec.
		topPanel.setLayout( new MigLayout( "ins 10, flowx", "[]20![]", "[]" ) );
		topPanel.add( sbGroup, "" );
		topPanel.add( modeGroup, "" );
		topPanel.add( sl, "" );
		
		// dock north pins the strip to the top edge at full width, outside the grid used by the
		// later add calls.
		add( topPanel, "growx, dock north" );

		// updateUI runs from the JTextField constructor and on every look-and-feel change, so
		// overriding it keeps SDBlackTextFieldUI installed in place of the default delegate.
		UMJTextField textField = new UMJTextField("") {
			
			@Override
			public void updateUI() {
				SDBlackTextFieldUI uiSBTextField = new SDBlackTextFieldUI();
				setUI( uiSBTextField );
			}
			
		};
		textField.setShowResetButton(true);
		textField.setPrompt("Suche");
		
		
		UMJButton cancel = new UMJButton("Cancel");
		HudButtonUI pi = new HudButtonUI();

		cancel.setUI( pi );
		
		LevelMeter peak = new LevelMeter();
		// A two-slot buffer with both slots set to 4000; after the two puts its position is 2.
		IntBuffer levels = UMBufferUtils.newIntBuffer( 2 );
		levels.put( 4000 );
		levels.put( 4000 );
		peak.setOpaque( false );
		peak.setLevels( levels );
		
		
		// w 300! fixes the search field at 300 pixels; w pref! fixes the button at its preferred
		// width.
		add( textField, "w 300!" );
		add( cancel, "w pref!" );
		// newline starts a new grid row, so the meter sits below the field and button.
		add( peak, "newline" );
		
		
		
		
		System.out.println( "jetzt frame" );
		
		frame = new JFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		// The panel is added to the frame's content pane.
		frame.add( this );
		frame.setLocationRelativeTo( null );
		
		frame.setVisible(true);

	}
	
	

	public static void main(String[] args) {
		new TestSDBlackUI();
	}

}
