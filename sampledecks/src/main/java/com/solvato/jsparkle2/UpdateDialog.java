/*
 * Builds the dialog, owned by MainFrame, that announces an available update. It shows an icon, a
 * version headline, download text built from UpdateInfo, a release notes area, and Remind and
 * Install buttons. The constructor lays everything out and shows it, then starts a plain thread
 * that loads the release notes into a ReleaseNotesView wrapped in a JBusyComponent. BusyOnTask and
 * BusyOffTask toggle that component's busy state. Install disposes the dialog and opens a
 * DownloadDialog with the same UpdateInfo and config, while Remind only disposes it.
 */
package com.solvato.jsparkle2;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.main.view.swingcomponents.UMJButton;
import com.solvato.main.view.swingcomponents.UMJCheckBox;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.divxdede.swing.busy.JBusyComponent;

public final class UpdateDialog extends JDialog {

	private ResourceBundle messages = ResourceBundle.getBundle("com.solvato.jsparkle2.ReleaseNotesDialog");

	private AntialiasedLabel iconLabel;

	private UMJButton skipButton;
	private UMJButton remindButton;
	private UMJButton installButton;
	
	ReleaseNotesView notesView;

	UpdateInfo update;
	UpdateConfig checker;

	/**
	 * Package-visible because BusyOnTask and BusyOffTask set its busy state directly; it wraps
	 * notesView.view.
	 */
	JBusyComponent busyComponent;


	/** App logger. */
	private Logger logger = Logger.getLogger(this.getClass().getName());


	public UpdateDialog(UpdateInfo update, final UpdateConfig checker) {
		super(MainFrame.getInstance());
		this.update = update;
		this.checker = checker;

		this.setTitle(messages.getString("frame.title.software_update"));

		iconLabel = new AntialiasedLabel(update.getIcon());

		AntialiasedLabel versionLabel = new AntialiasedLabel(
				String.format(messages.getString("label.new_version_available"), update.appName));
		versionLabel.setFont(versionLabel.getFont().deriveFont(Font.BOLD, 13f));

		// label.download_it_now gets two arguments, the app name joined with the new version, then
		// the running version; the html/div wrapper lets the JLabel wrap long text.
		JLabel downloadLabel = new JLabel("<html><div>" + String.format(messages.getString("label.download_it_now"),
				update.appName + " " + update.newVersion, update.currentVersion) + "</div></html>");
		downloadLabel.setFont(downloadLabel.getFont().deriveFont(Font.PLAIN, 11f));


		// View Release Notes label
		AntialiasedLabel viewNotesLabel = new AntialiasedLabel(messages.getString("label.release_notes"));
		viewNotesLabel.setFont(viewNotesLabel.getFont().deriveFont(Font.BOLD, 11f));

		final UMJCheckBox autoUpdateBox = new UMJCheckBox(messages.getString("cb.automatic_update"));
		autoUpdateBox.setFont(autoUpdateBox.getFont().deriveFont(Font.PLAIN, 11f));
		autoUpdateBox.putClientProperty("JComponent.sizeVariant", "small");

		// Starts from the stored preference and writes each toggle back immediately, so there is
		// no save step when the dialog closes.
		autoUpdateBox.setSelected(JSparkle2Preferences.getInstance().isUpdateAutomatically());
		autoUpdateBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				JSparkle2Preferences.getInstance().setUpdateAutomatically(autoUpdateBox.isSelected());
			}
		});

		skipButton = new UMJButton(messages.getString("b.skip_this_version"));
		skipButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Does nothing; the skip button is hidden.
			}
		});

		remindButton = new UMJButton(messages.getString("b.remind_me_later"));
		remindButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		installButton = new UMJButton(messages.getString("b.install_update"));
		installButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
				new DownloadDialog(update, checker);
			}
		});

		JPanel buttons = new JPanel(new MigLayout("ins 0", // Layout Constraints
				/* Columns */"[]push[][]", 
				/* Rows    */"[]"
				));
		buttons.add(skipButton, "gapleft 0, pad 0 0 0 0");
		buttons.add(remindButton, "");
		buttons.add(installButton, "");

		// The busy tasks receive the dialog itself and read busyComponent only when run, so
		// busyComponent must be assigned before release notes loading starts.
		busyComponent = new JBusyComponent();
		BusyOnTask busyOnTask = new BusyOnTask(this);
		BusyOffTask busyOffTask = new BusyOffTask(this);
		notesView = new ReleaseNotesView(busyOnTask, busyOffTask);
		busyComponent.setView(notesView.view);

		// Five rows hold the headline, download text, notes label, the growing notes area and the
		// checkbox; the icon spans all five in column 0, and the buttons go on a row after them.
		this.setLayout(new MigLayout("ins 20", // Layout Constraints
				/* Columns */"[][grow,fill]", 
				/* Rows    */"[][][][fill,grow]push[]"
																										));

		this.add(iconLabel, "w 64!, spany 5, top,gapright 12");
		this.add(versionLabel, "gap bottom 5, gaptop 15, gapleft 8, gapright 8");
		this.add(downloadLabel, "newline, skip 1, w 10:480:, gapleft 8, gapright 8");
		this.add(viewNotesLabel, "newline, skip 1, gaptop 15, gapleft 8, gapbottom 2, gapright 8");
		this.add(busyComponent, "newline, grow, skip 1, h :200:, w 10:480:, gapleft 8, gapright 8");
		this.add(autoUpdateBox, "newline,skip 1, gaptop 7, gapleft 0");		
		this.add(buttons, "newline, skip 1, gaptop 5, grow");
		autoUpdateBox.setVisible(false);

		skipButton.setVisible(false);

		// The dialog is packed and shown before the notes load, so it appears at once while the
		// thread below fills the notes area.
		this.pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);

		// Loads the notes off the constructing thread; without a releaseNotesLink the busy
		// indicator is never switched on and the notes area stays empty.
		Thread t = new Thread() {
			public final void run() {
				// Loads the release notes in the background.
				if (update.releaseNotesLink != null) {
					notesView.setReleaseNotes(update.releaseNotesLink.trim());
				}
			};
		};
		t.start();
	}
}
