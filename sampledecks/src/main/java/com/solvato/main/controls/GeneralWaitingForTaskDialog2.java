/*
 * Variant of the waiting dialog that uses MigLayout and takes its cancel button's text from the
 * static i18n_cancel. It otherwise follows the same order: store title and message, then call
 * init, so that createGUI builds the label, the indeterminate progress bar and the cancel button
 * wired to cancelTask.
 */
package com.solvato.main.controls;

import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

public class GeneralWaitingForTaskDialog2 extends GeneralTaskDialog_AC {

  private String title;
  private String message;
  /**
   * Static and shared by all instances; it is read only in createGUI, so a change affects only
   * dialogs built afterwards.
   */
  public static String i18n_cancel = "Cancel";
  
  public GeneralWaitingForTaskDialog2(SwingWorker task, String title,
      String message) throws HeadlessException {
    super(task);
    this.title = title;
    this.message = message;
    // Called last, because createGUI needs the title and message set above.
    init();
  }

  public GeneralWaitingForTaskDialog2(SwingWorker task, JFrame owner, String title,
      String message) {
    super(task, owner);
    this.title = title;
    this.message = message;
    init();
  }

  public static void setI18n_cancel(String _i18n_cancel) {
    i18n_cancel = _i18n_cancel;
  }
  
  @Override
  protected void createGUI() {
    setTitle(title);
    
    JPanel panel = new JPanel();

    AntialiasedLabel label = new AntialiasedLabel(message);

    pb = new JProgressBar(JProgressBar.HORIZONTAL);
    pb.setIndeterminate(true);

    UMJButton bCancel = new UMJButton(i18n_cancel);
    
    bCancel.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent e) {
        cancelTask();
      }
    });
    
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // One column that fills and grows, and three rows, with any extra height pushed below the last
    // row.
    panel.setLayout(new MigLayout("", "[fill,grow]", "[][][]push"));
    panel.add(label, "wrap");
    panel.add(pb, "wrap");
    // "grow 0" keeps the button at its preferred width, centred instead of stretched across the
    // column.
    panel.add(bCancel, "grow 0, align center");
    
    add(panel);
    pack();
    
  }

  @Override
  public void cancel() {

  }

  @Override
  public void ok() {

  }

}
