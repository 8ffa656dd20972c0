/*
 * Dialog that follows a SwingWorker through property-change events. A subclass builds its UI in
 * buildContent, which must assign progressBar, and then calls initialize. startTask runs the task
 * and shows the dialog through a zero-delay one-shot Timer, unless completion has already arrived.
 * propertyChange drives the bar from progress_max, progress_value and precalc_done. On task_done
 * or a MainFrame finish event it marks the dialog finished, optionally disposes it and runs the
 * completion tasks.
 */
package com.solvato.main.progress;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.main.view.swingcomponents.UMJDialog;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;
import javax.swing.Timer;

public abstract class ProgressDialog extends UMJDialog implements
		ProgressListener, PropertyChangeListener {

	private SwingWorker task;
	private Frame owner;
	
	private boolean cancelled = false;	

	protected JProgressBar progressBar;

	private static int instanceCount = 0;

	private Timer showTimer;

	boolean finished = false;

	private Runnable[] completionTasks;

	/**
	 * When true, the dialog disposes itself as soon as the task finishes; when false, it stays
	 * open.
	 */
	private boolean closeWhenFinished = true;


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solvato.main.progress.ProgressListener#setCloseWhenFinished
	 * (boolean)
	 */
	@Override
	public final void setCloseWhenFinished(boolean closeWhenTaskHasFinished) {
		this.closeWhenFinished = closeWhenTaskHasFinished;
	}

	/**
	 * Creates a new progress dialog tied to the application's main frame
	 * 
	 * @param task
	 *            The {@link SwingWorker} to observe
	 * @throws HeadlessException
	 */
	public ProgressDialog(SwingWorker task) throws HeadlessException {
		this(task, MainFrame.getInstance());

	}

	/**
	 * Creates a new progress dialog tied to an arbitrary frame
	 * 
	 * @param task
	 *            The {@link SwingWorker} to observe
	 */
	public ProgressDialog(SwingWorker task, Frame frame) {
		super(frame);
		this.task = task;
		this.owner = frame;
	}

	/**
	 * Sets the task to observe
	 * 
	 * @param task
	 */
	@Override
	public final void setTask(SwingWorker task) {
		// The task must not be null. A task given to the constructor has already been registered
		// by initialize.
		this.task = task;
		task.addPropertyChangeListener(this);
	}

	protected abstract void buildContent();

	protected final void initialize() {

		if (this.task != null) {
			this.task.addPropertyChangeListener(this);
		}

		// Runs before the window listener and the setIndeterminate call below, so progressBar must
		// exist by the time it returns.
		this.buildContent();

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				ProgressDialog.this.abort();
			}
		});

		setLocationRelativeTo(owner);

		progressBar.setIndeterminate(true);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solvato.main.progress.ProgressListener#startTask(java.lang
	 * .Runnable[])
	 */
	@Override
	public final SwingWorker startTask(Runnable... runnables) {
		this.completionTasks = runnables;

		// The Timer fires on the event thread after the current event is handled. A task that has
		// already reported completion by then leaves the dialog hidden.
		showTimer = new Timer(0, new ActionListener() {

			@Override
			public final void actionPerformed(ActionEvent e) {
				if (!finished) {
					setVisible(true);
				}

			}
		});
		showTimer.setInitialDelay(0);
		showTimer.setRepeats(false);

		task.execute();
		showTimer.start();
		return task;

	}

	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Example: progress_max 40 followed by progress_value 10 sets the bar to 10 and its string
		// to "10 / 40 items". New values must be Integer, or the cast fails.
		if ("progress_value".equals(evt.getPropertyName())) {
			int value = (Integer) evt.getNewValue();
			this.progressBar.setValue(value);
			this.progressBar.setString(value + " / "
					+ progressBar.getMaximum() + " items");

			return;
		}
		if ("precalc_done".equals(evt.getPropertyName())) {
			this.progressBar.setIndeterminate(false);
			return;
		}
		if ("progress_max".equals(evt.getPropertyName())) {
			int value = (Integer) evt.getNewValue();
			this.progressBar.setMaximum(value);
			return;
		}

		if ("task_done".equals(evt.getPropertyName())
				|| MainFrame.isFinishEvent(evt)) {
			finished = true;
			if (closeWhenFinished)
				dispose();
			if (completionTasks != null) {
				for (Runnable r : completionTasks) {
					r.run();
				}
			}
			return;
		}
	}
	
	protected final void abort() {
		cancelled = true;
		dispose();
	}
	
	/**
	 * Shows the dialog before starting the task and sets no completion tasks, so any from an
	 * earlier startTask still apply.
	 */
	public final void showAndRun() {			
	    this.setVisible(true);
	    task.execute();
	}

}
