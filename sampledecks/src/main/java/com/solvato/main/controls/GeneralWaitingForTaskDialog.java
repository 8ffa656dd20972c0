/*
 * Waiting dialog that fills the GeneralTaskDialog_AC frame with a message label, an indeterminate
 * progress bar and a cancel button, laid out with TableLayout. Title and message are stored before
 * init so that createGUI can read them. The cancel button goes through cancelTask, and the ok and
 * cancel overrides do nothing.
 */
package com.solvato.main.controls;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;

import info.clearthought.layout.TableLayout;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.swingworker.SwingWorker;

public class GeneralWaitingForTaskDialog extends GeneralTaskDialog_AC {

  private String title;
  private String message;
  
  public GeneralWaitingForTaskDialog(SwingWorker task, String title,
      String message) throws HeadlessException {
    super(task);
    this.title = title;
    this.message = message;
    // Must come after title and message are assigned, because init calls createGUI, which reads
    // them.
    init();
  }

  public GeneralWaitingForTaskDialog(SwingWorker task, JFrame owner, String title,
      String message) {
    super(task, owner);
    this.title = title;
    this.message = message;
    init();
  }


  @Override
  protected void createGUI() {
    setTitle(title);
    
    JPanel mpanel = new JPanel();
    // One filling column; the rows hold the label, a 20-pixel gap, the progress bar, a 20-pixel
    // gap, the button and the remaining space.
    double[][] size = {
        { TableLayout.FILL },
        { TableLayout.PREFERRED, 20, TableLayout.PREFERRED, 20,
            TableLayout.PREFERRED, TableLayout.FILL } };
    TableLayout tableLayout = new TableLayout(size);
    mpanel.setLayout(tableLayout);
    AntialiasedLabel label = new AntialiasedLabel(message);
    mpanel.add(label, "0,0");
    
    pb = new JProgressBar(JProgressBar.HORIZONTAL);
    pb.setIndeterminate(true);
    mpanel.add(pb, "0,2");
    
    UMJButton bCancel = new UMJButton();
    // The button's text and appearance come from the factory entry selected by this key.
    SwingFactory_HC.getInstance().updateJButtonNew(bCancel, "general/jbutton[@id='cancel']");
    
    bCancel.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent e) {
        cancelTask();
      }
    });
    mpanel.add(bCancel, "0,4");
    
    mpanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(mpanel);
    
    // Packing here gives the dialog its size before init calls setLocationRelativeTo.
    pack();
    
  }

  @Override
  public void cancel() {

  }

  @Override
  public void ok() {

  }

}
