/*
 * A JSpinner that commits typed numbers while the user types. A key listener on the editor's text
 * field parses the text after each key release, checks it against the bounds of a
 * SpinnerNumberModel and sets it as the value. The listener is attached at construction and again
 * in setModel. Committed values are Doubles, so getDoubleValue and getIntValue accept both Double
 * and Integer.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

/**
 * Provides support for JSpinners with numeric spinner models.
 * Typed text is parsed and committed as value on each key release.
 * 
 */
public class NumericSpinner extends JSpinner {
    public NumericSpinner(SpinnerModel model) {
        super(model);
        installKeyListener();
    }

    /**
     * Requires the editor to be a JSpinner.DefaultEditor, because the text field from
     * getTextField2 is used without a null check.
     */
    private void installKeyListener() {
        final JFormattedTextField tf = getTextField2();
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String v = tf.getText();
                try {
                    int cursorPos = tf.getCaretPosition();

                    // NumberFormat parses in the default locale and reads only a leading number,
                    // so "12a" commits 12. Text with no leading number throws ParseException, and
                    // the value stays as it was.
                    double vNew = NumberFormat.getNumberInstance().parse(v).doubleValue();
                    // A number outside the model bounds also leaves the old value.
                    if (getModel() instanceof SpinnerNumberModel) {
                        SpinnerNumberModel nm = (SpinnerNumberModel) getModel();
                        // Bounds are compared as doubles, and only when they are Numbers. With
                        // minimum 0 and maximum 100, typing 150 returns here.
                        if ((nm.getMinimum() instanceof Number && vNew < ((Number) nm.getMinimum()).doubleValue())
                                || (nm.getMaximum() instanceof Number && vNew > ((Number) nm.getMaximum()).doubleValue())) {
                            return;
                        }
                    }
                    // The value is boxed as a Double, so an Integer-based model ends up holding
                    // Doubles.
                    setValue(vNew);
                    try {
                        // setValue reformats the text, which can move the caret. If the new text
                        // is shorter than the old caret position, setCaretPosition throws, and
                        // that case is ignored.
                        tf.setCaretPosition(cursorPos);
                    }
                    catch (Exception e1) {
                    }
                }
                catch (ParseException e1) {
                }
            }
        });
    }

    public NumericSpinner() {
        installKeyListener();
    }

    @Override
    public void setModel(SpinnerModel model) {
        super.setModel(model);
        installKeyListener();
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }

    public final JFormattedTextField getTextField2() {
        JFormattedTextField tf = null;
        JComponent editor = getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            tf = ((JSpinner.DefaultEditor)editor).getTextField();
        }
        return tf;
    }

    public final Double getDoubleValue() {
        Object obj;
        Double ret = null;
        if ((obj = getValue()) instanceof Double) {
            ret = (Double)obj;
        }
        else if (obj instanceof Integer) {
            try {
                ret = (double) (((Integer)obj).intValue());
            }
            catch (Exception e) {
            }
        }
        return ret;
    }

    public final Integer getIntValue() {
        Object obj;
        Integer ret = null;
        if ((obj = getValue()) == null) {
            ret = null;
        }
        else if (obj instanceof Double) {
            try {
            // intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. Null and types
            // other than Double or Integer give null.
            ret = (((Double)obj).intValue());
            }
            catch (Exception e) {
            }
        }
        else if (obj instanceof Integer) {
            ret = ((Integer)obj);
        }
        return ret;
    }
}
