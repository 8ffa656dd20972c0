/*
 * Shows a HUD-styled dialog holding one of each common control so their look can be checked. All
 * building runs inside invokeLater on the event dispatch thread. SkinManager is initialised first;
 * widgets then come from HudWidgetFactory or get a Hud UI delegate set by hand. They are stacked
 * in a MigLayout panel, and the panel goes into the HudWindow's content pane before its JDialog is
 * sized and shown.
 */
package com.solvato.sampledecks.test;

import com.explodingpixels.macwidgets.HudWidgetFactory;
import com.explodingpixels.macwidgets.HudWindow;
import com.explodingpixels.macwidgets.plaf.HudCheckBoxUI;
import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.explodingpixels.macwidgets.plaf.HudTextFieldUI;
import com.solvato.sampledecks.main.SkinManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class TestHud {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

                SkinManager.getInstance().init();

                JLabel label = HudWidgetFactory.createHudLabel("Label");
                JButton button = HudWidgetFactory.createHudButton("Button");
                // The group makes the two check boxes mutually exclusive, so they behave like
                // radio buttons; checkBox starts selected.
                ButtonGroup group = new ButtonGroup();
                JCheckBox checkBox = new JCheckBox("Check Box");
                checkBox.setUI(new HudCheckBoxUI());
                JCheckBox checkBox2 = new JCheckBox("Check Box2");
                checkBox2.setUI(new HudCheckBoxUI());
                group.add( checkBox );
                group.add( checkBox2 );
                checkBox.setSelected( true );
                
                JComboBox comboBox = HudWidgetFactory.createHudComboBox(new DefaultComboBoxModel(new String[]{"Item One", "Item Two", "Item Three"}));
                // Each press appends another "Item One" to the model, so after two presses the
                // list holds five items. The combo box is disabled below, so the user cannot open
                // it to see them.
                button.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        ((DefaultComboBoxModel)comboBox.getModel()).addElement("Item One");
                    }
                });
                comboBox.setEnabled(false);
                JTextField textField = HudWidgetFactory.createHudTextField("Text field");
                textField.setColumns( 8 );
                // Declared as JTextField but built as a JPasswordField, then given the same Hud
                // text field UI as textField.
                JTextField passwordField = new JPasswordField("Password field");
                passwordField.setUI(new HudTextFieldUI());
                passwordField.setColumns( 8 );
                JRadioButton radioButton = HudWidgetFactory.createHudRadioButton("Radio Button");
                JSlider slider = new JSlider();
                slider.setUI(new HudSliderUI(slider));
                // The second slider differs from the first only in painting tick marks; no tick
                // spacing is set here.
                JSlider slider1 = new JSlider();
                slider1.setUI(new HudSliderUI(slider1));
                slider1.setPaintTicks(true);

                // The title is empty; the dialog obtained from the window is what gets sized and
                // shown below.
                HudWindow window = new HudWindow("");
                JDialog d = window.getJDialog();
                
                JPanel p = new JPanel();
                p.setOpaque( true );
                // flowy puts each added component below the previous one, in the order of the add
                // calls.
                MigLayout migLayout = new MigLayout( "flowy", "", "" );
                p.setLayout( migLayout );

                p.add( label );
                p.add( button );
                p.add( checkBox );
                p.add( checkBox2 );
                p.add( comboBox );
                p.add( textField );
                p.add( passwordField );
                p.add( radioButton );
                p.add( slider );
                p.add(slider1 );
                window.getContentPane().add(p);
                d.setSize(250, 300);
                d.setLocationRelativeTo(null);
                // Closing disposes the dialog rather than just hiding it.
                d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                d.setVisible(true);

            }
        });
    }
}
