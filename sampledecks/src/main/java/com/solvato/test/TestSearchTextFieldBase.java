/*
 * Fills an options panel with a SearchTextFieldBase that has a search popup, a UMJTextField with a
 * reset button and prompt, and a Restart button, then shows it in a frame. The constructor calls
 * setupUI before adding the panel to the frame, and the AbstractOptions callbacks are left as
 * stubs.
 */
package com.solvato.test;

import com.solvato.main.controls.AbstractOptions;
import com.solvato.main.view.swingcomponents.SearchTextFieldBase;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJTextField;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class TestSearchTextFieldBase extends AbstractOptions {
  private JFrame jframe = new JFrame ("test");
  
  public TestSearchTextFieldBase() {
    jframe.setBounds(0, 0, 800, 600);
    jframe.setLocationRelativeTo(null);
    jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setupUI();
    jframe.add(this);
    jframe.setVisible(true);
  }
  
  @Override
  protected void setupUI() {
    // The card panel is built from this options object and receives all the child components, and
    // it is then the only child of this panel.
    AbstractOptions.CardPanel cp = new CardPanel(this);
    cp.setBorder(UMBorderFactory.createTitledBorder("Test", cp));
    cp.setOpaque(false);
    cp.setLayout(new MigLayout("flowx", "[][fill,grow]", "[][fill,grow]"));
    
  	JPopupMenu popupMenu = new JPopupMenu("Search");
    JMenuItem m1 = new JMenuItem("All");
    // The first popup entry is disabled, so only the other two can be chosen.
    m1.setEnabled(false);
    popupMenu.add(m1);
    popupMenu.add(new JMenuItem("Artist"));
    popupMenu.add(new JMenuItem("Title"));
    SearchTextFieldBase comp1 = new SearchTextFieldBase();
    comp1.setSearchPopup(popupMenu);
    // Text changes arrive as "text_changed" property events, and their new value is cast to
    // String.
    comp1.addPropertyChangeListener("text_changed", new PropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
        String txt = (String)evt.getNewValue();
        System.out.println("txt = " + txt);
				
			}
		});
    

    
    UMJTextField textField = new UMJTextField();
    textField.setShowResetButton(true);
    textField.setPrompt("Choose Sample File...");
    
    JButton b = new JButton("Restart");
    b.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				restart();
				
			}
		});
    
    cp.add(new JLabel("Search"), "cell 0 0");
    // The search field sits in column 1 of row 0 and grows horizontally, but never past 200 px.
    cp.add(comp1, "growx, cell 1 0, wmax 200");
    cp.add(textField, "grow");
    cp.add(b, "");
    
    this.setLayout(new MigLayout("flowx", "[fill,grow]", "[fill,grow]"));
    add(cp, "grow");
  }

  @Override
  public boolean applyChanges() {
    // Always reports false, and the other callbacks do nothing.
    return false;
  }

  @Override
  public void cancelChanges() {
    
  }

  @Override
  public void readState() {
    
  }

  @Override
  public void showIt() {
    
  }
  
  private void restart() {
  	try {
			// Desktop.open hands this fixed file path to the system's default handler.
			Desktop.getDesktop().open(new File("C:/Program Files/Total Commander/TOTALCMD.EXE"));
		} catch (IOException e) {
			e.printStackTrace();
		}
  	// Runs whether or not open threw an IOException, because the catch only prints the trace.
  	System.exit(0);
  } 
  
  public static void main(String[] args) {
    // set the native look and feel:
    try {
      // The look and feel is installed before the constructor runs, so the components it creates
      // use it; if this fails, the error is printed and the default look and feel stays.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    new TestSearchTextFieldBase();
}

}
