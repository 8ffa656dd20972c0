/*
 * Starts a GeneralWaitingForTaskDialog2 with the texts "Waiting" and "Please wait..." for a
 * SwingWorker whose background job sleeps 5000 ms and returns true.
 */
package com.solvato.test;

import com.solvato.main.controls.GeneralWaitingForTaskDialog2;

import org.jdesktop.swingworker.SwingWorker;

public class TestGeneralWaitingForTaskDialog2 {

    public static void main(String[] args) {

        SwingWorker swingWorker = new SwingWorker() {

            @Override
            protected Object doInBackground() throws Exception {
                Thread.sleep(5000);
                return true;
            }
        };

        new GeneralWaitingForTaskDialog2(swingWorker, "Waiting", "Please wait...").startTask();

    }
}
