package com.solvato.main.controls;

import org.jdesktop.swingworker.SwingWorker;

/**
 * This Class is the parent class for all of the SolvaTo - SwingWorker.
 * <p>
 * These workers can be canceled through setTaskCanceled.
 * <p>
 * All workers are designed for PropertyChanged-events, see the labels "PROGRESS_..."
 *
 */
public abstract class UMTask2 extends SwingWorker {
    // -----------------------------------------------------------------------------
    // Workers can communicate over PropertyChanged events
    public static final String TASK_STATE_UPDATE = "state_update";
    /**
     * Same name as SwingWorker's own bound "progress" property, which setProgress fires with
     * values 0 to 100.
     */
    public static final String PROGRESS = "progress";
    // To inform the main-gui of the actual progress
    public static final String PROGRESS_VALUE = "progress_value";
    public static final String PROGRESS_MAX = "progress_max";
    // The worker is finished
    public static final String PROGRESS_TASK_DONE = "task_done";
    // The worker's precalculation is finished
    public static final String PROGRESS_PRECALC_DONE = "precalc_done";

    private Boolean taskCanceled = false;

    protected UMTask2() {
    }

    /**
     * Either this flag or SwingWorker cancellation counts as cancelled.
     */
    public boolean isTaskCanceled() {
        synchronized (taskCanceled) {
            return taskCanceled || isCancelled();
        }
    }

    /**
     * Sets only this flag. The SwingWorker's own cancel state is left unchanged.
     */
    public void setTaskCanceled(boolean canceled) {
        synchronized (taskCanceled) {
            taskCanceled = canceled;
        }
    }

    public abstract int getMaxProgress();
}
