/*
 * Shows a SearchTextField with a two-item search popup above a plain text field, and prints the
 * field's text each time its text-change listener fires. The frame is created along with the
 * object, and the constructor adds the panel, builds the components, then shows the frame.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.SearchTextField;
import com.solvato.main.view.swingcomponents.TextChangeListener;
import com.solvato.main.view.swingcomponents.UMJFrame;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class TestSearchField extends JPanel {
    private UMJFrame frame = new UMJFrame("Test");
    
    public TestSearchField() {
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(this);

        createGUI();

        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void createGUI() {
        this.setLayout(new MigLayout("flowy", "[grow]", "[][]"));
        final SearchTextField comp = new SearchTextField();
        JPopupMenu p = new JPopupMenu();
        JCheckBoxMenuItem i1 = new JCheckBoxMenuItem("Suche");
        JCheckBoxMenuItem i2 = new JCheckBoxMenuItem("Filter");
        // The button group lets at most one of the two menu items be checked at a time.
        ButtonGroup g = new ButtonGroup();
        g.add(i1);
        g.add(i2);
        p.add(i1);
        p.add(i2);
        comp.setSearchPopup(p);
        comp.addTextFieldChangeListener(new TextChangeListener() {
            public void textChanged() {
                // textChanged carries no argument, so the current text is read back from the field
                // itself.
                String txt = comp.getText();
                System.out.println("txt = " + txt);
            }
        });
        add(comp, "grow");
        
        add (new JTextField(), "grow");
    }

    public static void main(String[] args) {
      new TestSearchField();
    }
}
