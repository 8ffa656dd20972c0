package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Threading helper class.
 * 
 */
public class HC_Threading {

    /**
     * Executes the given <code>task</code> after <code>delayInMS</code> milliseconds.
     * 
     * @param task
     * @param delayInMS
     */
    public static void executeAfterDelay(final Runnable task, int delayInMS) {
        // Runs task once on the Swing event dispatch thread after delayInMS. The initial delay,
        // not the 0 interval, sets the wait.
        Timer t = new Timer(0, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        t.setInitialDelay(delayInMS);
        t.setRepeats(false);
        t.start();
    }
}
