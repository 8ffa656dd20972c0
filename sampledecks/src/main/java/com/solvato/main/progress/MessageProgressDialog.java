package com.solvato.main.progress;

import com.evsatix.gui.Translator;
import com.solvato.gui.components.CloseButton;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleDecksWorker;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

/**
 * Progress dialog with a message, a close button that aborts, and an OK button that showMessage
 * reveals.
 */
public final class MessageProgressDialog extends ProgressDialog {
	

	private String title;
	private String message;

	private CloseButton indicator;
	private UMJButton okButton;
	private AntialiasedLabel messageLabel;

	/**
	 * 
	 * Creates a new progress dialog tied to the application's main frame
	 * 
	 * @param task
	 *            The {@link SwingWorker} to observe
	 * @param title
	 * @param message
	 * @throws HeadlessException
	 */
	public MessageProgressDialog(SampleDecksWorker task, String title,
			String message) throws HeadlessException {
		// title and message are assigned before initialize because buildContent reads them.
		super(task);
		this.title = title;
		this.message = message;
		this.initialize();
	}
	
	
	/**
	 * Creates a new progress dialog tied to an arbitrary frame
	 * 
	 * @param task
	 *            The {@link SwingWorker} to observe
	 * @param frame The frame, this dialog is attached to
	 * @param title
	 * @param message
	 */
	private MessageProgressDialog(SwingWorker task, JFrame frame, String title,
			String message) {
		super(task,frame);
		this.title = title;
		this.message = message;
		this.initialize();
	}

	@Override
	protected final void buildContent() {
		this.setTitle(title);
		messageLabel = new AntialiasedLabel(message);

		// The bar stays indeterminate until precalc_done arrives.
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
	
		// Aqua look-and-feel hint for the smaller bar size on macOS.
		progressBar.putClientProperty("JComponent.sizeVariant", "mini");
		progressBar.setIndeterminate(true);

		indicator = new CloseButton();
		indicator.addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent event) {
				abort();
			}
		});
				
		 // Hidden until showMessage; with hidemode 2 the hidden button takes no space.
		 okButton = new UMJButton("OK");
		 okButton.setVisible(false);
		 Translator.getInstance().translateButton(okButton,"general/jbutton[@id='ok']");
		 okButton.addActionListener(new ActionListener() {
			 @Override
			 public void actionPerformed(ActionEvent event) {
				 ok();
			 }
			});
		 
		// Column 0 grows and column 1 fits its content. Row one holds the label; row two holds the
		// bar, the close button and OK.
		setLayout(new MigLayout("hidemode 2", "[fill,grow][]", "[][]"));
		
		add(messageLabel,"");
		add(progressBar,"newline");
		add(indicator,"");
		add(okButton,"");

		pack();
	}
		
	@Override
	public final void cancel() {	
	}

	@Override
	public final void ok() {
		this.dispose();
	}

	@Override	
	public final void showMessage(String message) {
		// Hiding and reshowing around pack lets the dialog resize to the new text. The progress
		// controls are swapped for the OK button.
		this.setVisible(false);		
		this.progressBar.setVisible(false);
		this.indicator.setVisible(false);
		this.okButton.setVisible(true);
		this.messageLabel.setText(message);
		this.pack();
		this.setVisible(true);
		
	
	}

	/**
	 * A null task registers no listener; setTask must then be called before startTask.
	 */
	public final static MessageProgressDialog create(SwingWorker task,
			MainFrame owner, String title, String message) {
		return new MessageProgressDialog(task,owner,title, message);
	}
	
	
}
