/*
 * A label drawn as a hyperlink. setText wraps the text in HTML with an underline style, and a
 * mouse listener shows the hand cursor on hover and the default cursor on exit.
 */
package com.solvato.main.progress;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class LinkLabel extends AntialiasedLabel {

    public LinkLabel() {
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            public void mouseExited(MouseEvent e) {
                setCursor(Cursor.getDefaultCursor());
            }
        });
    }

    public final void setText(String text) {
        // The text is inserted as is, so any HTML in it is rendered; setText("Help") shows an
        // underlined Help.
        super.setText("<html><span style='text-decoration:underline;'>" + text + "</span></html>");
    }
}
