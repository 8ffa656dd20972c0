/*
 * Dialog that follows a SwingWorker's progress through property-change events. Subclass
 * constructors must assign their own fields first and then call init. init runs createGUI, which
 * has to create pb, and then subscribes to the task. execute starts the task together with a
 * one-shot timer that shows the dialog only if the task has not reported completion within
 * POPUP_DELAY_IN_MS. On a completion event the dialog is disposed and the runnables given to
 * execute run. Cancelling only sets taskCanceled and disposes the dialog.
 */
package com.solvato.main.controls;

import com.evsatix.javax.swing.Swing_HC;
import com.solvato.main.view.swingcomponents.UMJDialog;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.jdesktop.swingworker.SwingWorker;

public abstract class GeneralTaskDialog_AC extends UMJDialog implements PropertyChangeListener  {
  
  protected SwingWorker task;
  private JFrame frame;
  protected boolean taskCanceled = false;
  protected JProgressBar pb;
  /**
   * Public, static and mutable, so it is shared by every dialog; it is read each time execute
   * builds its timer.
   */
  public static int POPUP_DELAY_IN_MS = 300;
  private Timer popupTimer;
  private boolean taskDone = false;
  
  public GeneralTaskDialog_AC(SwingWorker task) throws HeadlessException {
    super();
    this.task = task;
  }
  
  public GeneralTaskDialog_AC(SwingWorker task, JFrame owner) {
    super(owner);
    this.task = task;
    this.frame = owner;
  }

  protected abstract void createGUI();
  
  protected void init() {
    createGUI();
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        cancelTask();
      }
    });
    
    setLocationRelativeTo(frame);
    
    task.addPropertyChangeListener(this);
    // Requires that createGUI has already assigned pb.
    pb.setIndeterminate(true);
    
  }
  private Runnable[] runnables = null;
  
  public SwingWorker execute(final Runnable... runnables) {
    this.runnables = runnables;
    // show the dialog only if the task is still running after the delay
    popupTimer = new Timer(POPUP_DELAY_IN_MS,
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            // If the task finished within the delay, taskDone is already set and the dialog never
            // appears.
            if (!taskDone) {
              setVisible(true);
            }
          }
        });
    popupTimer.setInitialDelay(POPUP_DELAY_IN_MS);
    popupTimer.setRepeats(false);
    // The task is started before the timer, so the delay is counted from task start.
    task.execute();
    popupTimer.start();
    return task;
  }
  
  //Invoked when a property of the task changes.
  public void propertyChange(PropertyChangeEvent evt) {
    if ("progress_value".equals(evt.getPropertyName())) {
      // Expects an Integer as the new value.
      setProgress((Integer) evt.getNewValue());
    } else if ("precalc_done".equals(evt.getPropertyName())) {
      pb.setIndeterminate(false);
    } else if ("progress_max".equals(evt.getPropertyName())) {
      setMaximumValue((Integer) evt.getNewValue());
    } else if ("task_done".equals(evt.getPropertyName()) || Swing_HC.isTaskDone(evt)) {
      taskDone();
    }
  }
  protected void taskDone() {
    taskDone = true;
    dispose();
    // Only the runnables from the latest execute call run; startTask leaves this array unchanged.
    if (runnables != null) {
      for (Runnable r : runnables) {
        r.run();
      }
    }
  }
  
  protected void cancelTask() {
    taskCanceled = true;
    dispose();
  }
  
  public boolean isCanceled() {
    return taskCanceled;
  }
  
  public void setMaximumValue(int maximumValue) {
    pb.setMaximum(maximumValue);
  }
  
  /**
   * @param value progress value to show
   */
  protected void setProgress(int value) {
    pb.setValue(value);
    // Example: value 3 with maximum 10 gives "3 / 10 items".
    pb.setString(value + " / " + pb.getMaximum() + " items");
  }
  
  public void startTask() {
    // Unlike execute, this shows the dialog at once, without a delay and without after-actions.
    setVisible(true);
    task.execute();
  }
}
