/*
 * Enumerates six layout choices, each pairing a stable numeric id with three flags for whether a
 * slot shows its number, name and picture. Each choice also carries a chooser picture icon and an
 * OS-specific button icon, both loaded when the enum class initialises. fromId maps a stored id
 * back to a constant and falls back to number-and-name for anything unknown.
 */
package com.solvato.sampledecks.main;

import com.solvato.util.HC_OS;

import javax.swing.ImageIcon;

/**
 * Types for different visual layout settings.
 *
 */
public enum LayoutStyle {

    /**
     * Constructor arguments in order: id, key, chooser picture, button image used on Mac OS X,
     * button image used elsewhere, then the number, name and picture visibility flags.
     */
    LAYOUT_NUMBER_NAME(
    0, "layout_number_name",
    "/res/pics/iconchooser-layout-1.png",
    "/res/pics/icon-layout-1.png",
    "/res/pics/b-icon-layout-1.png",
    true, true, false),
    LAYOUT_NUMBER_PIC(
    1, "layout_number_pic",
    "/res/pics/iconchooser-layout-2.png",
    "/res/pics/icon-layout-2.png",
    "/res/pics/b-icon-layout-2.png",
    true, false, true),
    LAYOUT_NUMBER_NAME_PIC(
    2, "layout_number_name_pic",
    "/res/pics/iconchooser-layout-3.png",
    "/res/pics/icon-layout-3.png",
    "/res/pics/b-icon-layout-3.png",
    true, true, true),
    LAYOUT_NAME_PIC(
    3, "layout_name_pic",
    "/res/pics/iconchooser-layout-4.png",
    "/res/pics/icon-layout-4.png",
    "/res/pics/b-icon-layout-4.png",
    false, true, true),
    LAYOUT_NAME(
    4, "layout_name",
    "/res/pics/iconchooser-layout-5.png",
    "/res/pics/icon-layout-5.png",
    "/res/pics/b-icon-layout-5.png",
    false, true, false),
    LAYOUT_PIC(
    5, "layout_pic",
    "/res/pics/iconchooser-layout-6.png",
    "/res/pics/icon-layout-6.png",
    "/res/pics/b-icon-layout-6.png",
    false, false, true);
    /**
     * Ids run 0 to 5 in declaration order; fromId returns the first constant whose id matches, so
     * they are kept distinct.
     */
    public int id;
    private String name;
    private String picture;
    boolean numberVisible;
    boolean nameVisible;
    boolean picVisible;
    ImageIcon pictureIcon;
    ImageIcon buttonIcon;

    LayoutStyle(int id, String name, String picture, String buttonImageMac, String buttonImageWin, boolean numberVisible, boolean nameVisible, boolean picVisible) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.numberVisible = numberVisible;
        this.nameVisible = nameVisible;
        this.picVisible = picVisible;

        // Every path must resolve on the classpath: these icons are built while the enum class
        // initialises, so a missing resource fails that initialisation.
        this.pictureIcon = new ImageIcon(getClass().getResource(picture));
        if (HC_OS.isMacOSX()) {
            this.buttonIcon = new ImageIcon(getClass().getResource(buttonImageMac));
        } else {
            this.buttonIcon = new ImageIcon(getClass().getResource(buttonImageWin));
        }
    }

    public static LayoutStyle fromId(int id) {
        for (LayoutStyle type : LayoutStyle.values()) {
            if (type.id == id) {
                return type;
            }
        }
        // unknown id: return the default
        return LAYOUT_NUMBER_NAME;
    }
}
