/*
 * A label shown like a hyperlink. Text set through the text constructor or setText is wrapped in
 * an underlined HTML span, and the no-argument constructor adds a hand cursor on hover.
 */
package com.solvato.main.controls;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Is a JLabel with link style.
 */
@SuppressWarnings("serial")
public class UMLinkButton extends AntialiasedLabel {
    public UMLinkButton() {
        super();
        // Only this constructor adds the hover listener, so a label made with the text constructor
        // keeps the default cursor.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    public UMLinkButton(String text) {
        super("<html><span style='text-decoration:underline;'>" + text + "</span></html>");
    }

    /**
     * Every later text is wrapped the same way, so callers pass plain text; Help becomes an
     * underlined Help.
     */
    public void setText(String text) {
        super.setText("<html><span style='text-decoration:underline;'>" + text + "</span></html>");
    }
}
