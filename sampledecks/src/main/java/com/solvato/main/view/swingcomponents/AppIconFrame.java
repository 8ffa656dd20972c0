/*
 * A frame whose window gets application icons from 16x16 to 512x512 pixels, loaded from classpath
 * resources. IconFrame's constructor already calls the overridden initIcons, so setAllIcons runs
 * once during super() and again in this class's constructor. The second call replaces the list set
 * by the first.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.HeadlessException;
import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;

/**
 * JFrame that uses the icons of the current UM application.
 *
 */
public class AppIconFrame extends IconFrame {
    public AppIconFrame() throws HeadlessException {
        super();
        initIcons();
    }

    public AppIconFrame(String title) throws HeadlessException {
        super(title);
        initIcons();
    }

    @Override
    protected void initIcons() {
        setAllIcons();
    }

    /**
     * A size is added only if its resource exists, so a missing file just shortens the list, which
     * stays ordered from smallest to largest.
     */
    protected final void setAllIcons() {
        URL url;
        ArrayList<Image> icons = new ArrayList<Image>();
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_16x16.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_32x32.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_64x64.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_128x128.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_256x256.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        if ((url = getClass().getResource(
                "/com/solvato/res/pics/icon/app_icon_512x512.png")) != null) {
            icons.add(IconFrame.loadIcon(url));
        }
        // Window.setIconImages lets the platform pick the sizes it uses from this list.
        setIconImages(icons);
    }
}
