/*
 * Builds a test panel of toggle buttons, a slider driven by a button, panels with titled borders
 * and a combo box, and shows it in a frame; the listeners print their events or values. main first
 * sets Quaqua options and UI defaults, then installs the system look and feel, builds the panel,
 * and prints what HC_Swing reports about the Windows classic look and feel.
 */
package com.solvato.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.evsatix.javax.swing.JSliderXInt;
import com.solvato.gui.fx.HC_Swing;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.AntialiasedComboBox;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.main.view.swingcomponents.UMTitledBorder;
import com.dravelia.ui.UMStretchableButtonUI;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class TestStuff extends JPanel {
    private UMJFrame frame;
    
    private void testGUI1() {
    	setBackground(Color.red);
    	UMJToggleButton t1 = new UMJToggleButton ("ok");
    	t1.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				System.out.println ("b-e = " + e);	
			}
		});
    	t1.setOpaque(false);

      // Each installed look and feel is printed to the console.
      LookAndFeelInfo[] die = UIManager.getInstalledLookAndFeels();

      for (LookAndFeelInfo lnf : die) {
        System.out.println ("lnf = " + lnf);
      }

    	UMJToggleButton b = new UMJToggleButton ("setSelectedOnlyInGUI");
    	b.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				
			}
		});
    	
    	JButton b2 = new JButton("Change Slider");
    	// Declared final so the two anonymous listeners below can refer to it.
    	final JSliderXInt slider = new JSliderXInt();
    	slider.setMaximum(100);
      slider.setMinimum(0);
    	slider.setMajorTickSpacing(10);
    	// Prints the value, and whether it is still adjusting, on every change, including changes
    	// made by the button.
    	slider.addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				System.out.println("slider.getValue() = " + slider.getValue());
				System.out.println("slider.getValueIsAdjusting() = " + slider.getValueIsAdjusting());
				
			}
		});
    	b2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
        // Each click raises the value by the major tick spacing of 10; what happens at the maximum
        // of 100 is up to JSliderXInt.
        slider.increaseValueByMajorTickSpacing();
				
			}
		});
    	
    	JPanel c1 = new JPanel(new MigLayout("ins 0", "[fill]", "[]push"));
    	UMJToggleButton b0 = new UMJToggleButton("Cancel x");
        // The custom button UI uses 2 px insets and the same image for the normal and the selected
        // icon.
        UMStretchableButtonUI ui = new UMStretchableButtonUI();
        ui.setInsets(new Insets(2, 2, 2, 2));
        ui.setIconUrl(getClass().getResource("/res/pics/search_icon.png"));
        ui.setSelectedUrl(getClass().getResource("/res/pics/search_icon.png"));
      b0.setUI(ui);
      b0.setOpaque(false);
      c1.add (b0, "cell 0 0");
      Border b1 = UMBorderFactory.createTitledBorder("Titled-Border1", this);
      c1.setBorder(b1);
      
      Border b2a = UMBorderFactory.createTitledBorder("Titled-Border2", this);
      JPanel c2 = new JPanel();
      c2.setBorder(b2a);
      Border b3 = UMBorderFactory.createTitledBorder("Titled-Border3", this);
      JPanel c3 = new JPanel();
      c3.setBorder(b3);
      // No insets or gaps, and four columns in the first row, filled in order by t1, b, b2 and
      // slider.
      this.setLayout(new MigLayout("ins 0, gap 0", "[][][][]", "[]"));
      add(t1);
      add(b);
      add(b2);
      add(slider);
      // Each bordered panel starts a new row, spans all four columns and has its height fixed at
      // 100 px by the "!" suffix.
      add(c1, "newline, grow,  h 100!, span 4 0");   
      add(c2, "newline, grow,  h 100!, span 4 0");
      add(c3, "newline, grow,  h 100!, span 4 0");
      add(new AntialiasedComboBox(new String[] {"Jonas", "Mira"}));
      Border b4 = this.getBorder();
      
      // The title is changed only if this panel's border is a UMTitledBorder; this method sets no
      // border on the panel itself.
      if (b4 instanceof UMTitledBorder) {
      	UMTitledBorder borderX = (UMTitledBorder)b4;
      	borderX.setTitle("Mira");
      	this.repaint();
      }
    }  
    
    /**
     * Adds an opaque combo box and a spinner to this panel.
     */
    private void testGUI2() {
    	JComboBox cb = new JComboBox(new String[] {"Jonas", "Mira"});
      
    	cb.setOpaque(true);
    	
    	add (cb);
    	
    	JSpinner s = new JSpinner();
    	add (s);
    	
    }
    
    public TestStuff() {
    	// The panel is filled before it is added to the frame and shown.
    	testGUI1();
      frame = new UMJFrame ("Test");
      frame.setSize (800, 600);
      frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
      frame.add (this);
      frame.setLocationRelativeTo(null);
      frame.setVisible (true);
    }

    public static void main(String[] args) {
    	
    	 // Raw set of UI names for QuaquaManager.setIncludedUIs; "Component" is added twice, but
    	 // the HashSet keeps one entry.
    	 Set uis = new HashSet();
    	 uis.add("ColorChooser");
    	 uis.add("FileChooser");
    	 uis.add("Component");	 	 
    	 // JPanel, JMenuBar, JScrollBar, JLabel, JToolTip,
    	 // JButton, JFrame, JTabbedPane, JProgressBar, JChecksBox 
    	 // Other components. See UIDefaults for default keys in Quaqua
    	 uis.add("Browser");
    	 uis.add("Component");
    	 uis.add("SplitPane");
    	 uis.add("ComboBox");
    	 uis.add("Button");
    	 uis.add("Panel");
    	 uis.add("Frame");
    	 
    	 // The TitledBorder.border default is replaced by whatever border the aquaVariant key
    	 // holds.
    	 UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
       QuaquaManager.setIncludedUIs(uis);
        
       // These properties, like the UI settings above, are set before any look and feel is
       // installed or any component is built.
       System.setProperty("Quaqua.tabLayoutPolicy", "auto");
       System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
       System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
    	
      // set the native look and feel:
      try {
          // If this fails, the error is printed and the default look and feel stays.
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (Exception e) {
          e.printStackTrace();
      }
    	
    	new TestStuff();
      
      boolean is = HC_Swing.isWindowsClassicLookAndFeel();
      System.out.println ("isClassic = " + is);
    }
}
