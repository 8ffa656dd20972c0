package com.solvato.main.controls;

import javax.swing.ProgressMonitor;

import org.jdesktop.swingworker.SwingWorker;

/**
 * This Class is the parent class for all of the SolvaTo - SwingWorker.
 * <p>
 * These workers can be canceled, either directly or through an optional ProgressMonitor.
 * <p>
 * All workers are designed for PropertyChanged-events, see the labels "PROGRESS_..."
 *
 */
public abstract class UMTask extends SwingWorker {
    // -----------------------------------------------------------------------------
    // Workers can communicate over PropertyChanged events
    public static final String PROGRESS = "progress";
    // To inform the main-gui of the actual progress
    public static final String PROGRESS_VALUE = "progress_value";
    /**
     * These names are used as property names for property change events between workers and the
     * GUI.
     */
    public static final String PROGRESS_MAX = "progress_max";
    // The worker is finished
    public static final String PROGRESS_TASK_DONE = "task_done";
    // The worker's precalculation is finished
    public static final String PROGRESS_PRECALC_DONE = "precalc_done";
    protected ProgressMonitor progressMonitor;

    /**
     * progressMonitor may be null. Then only SwingWorker cancellation counts.
     */
    protected UMTask(ProgressMonitor progressMonitor) {
        this.progressMonitor = progressMonitor;
    }

    /**
     * True if the worker was cancelled or the user pressed Cancel in the monitor.
     */
    public boolean isTaskCanceled() {
        if (progressMonitor != null) {
            return isCancelled() || progressMonitor.isCanceled();
        } else {
            return isCancelled();
        }
    }
}
