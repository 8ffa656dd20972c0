/*
 * Contract for progress UIs: attach a SwingWorker, start it with completion tasks, show a message,
 * acknowledge via ok.
 */
package com.solvato.main.progress;

import javax.swing.SwingWorker;

public interface ProgressListener {
	public abstract void showMessage(String message);
	public abstract void ok();
	public abstract void setCloseWhenFinished(boolean closeWhenTaskHasFinished);
	public abstract void setTask(SwingWorker task);
	public abstract SwingWorker startTask(Runnable...completionTasks);	
}
