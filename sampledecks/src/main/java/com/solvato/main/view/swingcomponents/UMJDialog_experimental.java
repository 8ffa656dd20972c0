package com.solvato.main.view.swingcomponents;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import com.solvato.sampledecks.main.MainFrame;

public abstract class UMJDialog_experimental extends JDialog {

  public static final String EXECUTE_ACTION_COMMAND = "execute";
  public static final String CLOSE_ACTION_COMMAND = "close";
  protected Logger logger;

  public UMJDialog_experimental(Dialog owner) throws HeadlessException {
    super(owner);
    logger = Logger.getLogger(this.getClass().getName());
    init();
  }

  public UMJDialog_experimental(Frame owner) {
    super(owner);
    logger = Logger.getLogger(this.getClass().getName());
    init();
  }

  public UMJDialog_experimental(Frame owner, String title) {
    super(owner);
    logger = Logger.getLogger(this.getClass().getName());
    this.setTitle(title);
    init();
  }

  public UMJDialog_experimental(Window owner) {
    super(new JFrame());
    logger = Logger.getLogger(this.getClass().getName());
    logger.info("Not yet implmeneted rifht!");
    init();
}

  public UMJDialog_experimental() throws HeadlessException {
    // The owner is MainFrame.getInstance().
    super(MainFrame.getInstance());
    init();
    
    logger = Logger.getLogger(this.getClass().getName());
    
  }


  //Die Aktion "execute" ruft ok() auf, "close" ruft cancel() auf.
  //Escape schließt das Fenster über "close"
    private void init() {
    getRootPane().getActionMap().put(UMJDialog_experimental.EXECUTE_ACTION_COMMAND
	, new AbstractAction() {
	@Override
	public void actionPerformed(ActionEvent e) {
	    ok();
	}
    });
    getRootPane().getActionMap().put(UMJDialog_experimental.CLOSE_ACTION_COMMAND
	, new AbstractAction() {
	@Override
	public void actionPerformed(ActionEvent e) {
	    cancel();
	}
    });
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
	    .put(KeyStroke.getKeyStroke("ESCAPE"), 
		 UMJDialog_experimental.CLOSE_ACTION_COMMAND);
    
  } 
    
  public abstract void cancel();

  public abstract void ok();

  /**
   * Depending on requirements the height of the Dialog can be adjusted
   * just to the minimal size required.
   */
  public void packHeight()
  {
    int w = this.getWidth();
    this.pack();
    this.setSize(w, this.getHeight());
  }

  private static boolean asSheet = false;
  private static boolean asSheetOriginal = false;

  /**
   * Remembers the current UIManager value of "Sheet.showAsSheet" and sets
   * the new one.
   * @param asSheet new value of "Sheet.showAsSheet"
   */
  public static void setShowAsSheet(boolean asSheet) {
    // Each call overwrites the remembered value, so after two calls it holds the value set by the
    // first; a missing key reads as false.
    asSheetOriginal = UIManager.getBoolean("Sheet.showAsSheet");
    // UIManager values are global, so this affects every later lookup of the key.
    UIManager.put("Sheet.showAsSheet", asSheet);
  }
  
  /**
   * Shows or hides the JDialog.
   * @param b true to show, false to hide the JDialog
   */
  public void showDialog(boolean b) {
	// Unlike UMJDialog.showDialog, the location is left unchanged.
	this.setVisible(b);
  }

  public static boolean isAsSheet() {
    return UMJDialog_experimental.asSheet;
  }

  public void show_() {
    setModal(false);
    super.show();
	  
    isModal();
      super.show();
      setModal(false);
  }
  
  
}
