package com.solvato.main.controls;

/**
 * This listener will inform if a button is switched to another mode (on / off / blinking).
 */
public interface UMButtonListener {
    public static final int BUTTON_MODE_ON = 1;
    public static final int BUTTON_MODE_OFF = 2;
    public static final int BUTTON_MODE_BLINKING = 3;

    /**
     * state is one of the BUTTON_MODE_ constants, 1 to 3.
     */
    public void buttonModeChanged(int state);
}
