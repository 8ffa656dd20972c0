/*
 * A progress bar that stores a side string and uses the range 0 to 10000, so a value of 2550
 * stands for 25.5 percent.
 */
package com.solvato.main.controls;

import java.util.logging.Logger;

import javax.swing.JProgressBar;

public class UMImageProgressBar extends JProgressBar {

    protected Logger logger = Logger.getLogger(getClass().getName());

    protected String skinElementTags;

    protected String skinElementId;

    private String side;

    public UMImageProgressBar(String side) {
        super();

        this.side = side;

        setMinimum(0);

        setMaximum(10000);
    }

}
