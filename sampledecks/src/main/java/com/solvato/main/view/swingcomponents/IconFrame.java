/*
 * A JFrame that sets one 32x32 icon from a classpath resource during construction, through the
 * overridable initIcons hook. Subclasses override that hook to set other icons.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.HeadlessException;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * JFrame that uses the icons of the current UM application.
 *
 */
public class IconFrame extends JFrame {
    public IconFrame() throws HeadlessException {
        super();
        initIcons();
    }

    public IconFrame(String title) throws HeadlessException {
        super(title);
        initIcons();
    }

    protected void initIcons() {
        URL url;
        if ((url = getClass().getResource(
                "/com/solvato/gui/res/pics/icon/app_icon_32x32.png")) != null) {
            setIconImage(IconFrame.loadIcon(url));
        }
    }

    /**
     * A null URL returns null. Otherwise ImageIcon loads the image fully before getImage returns
     * it.
     */
    protected static Image loadIcon(URL url) {
        if (url == null) {
            return null;
        }
        return new ImageIcon(url).getImage();
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
    }
}
