/*
 * Static helpers that show Swing option, confirm, message and input dialogs. Most confirm and
 * message helpers pass the application's 32-pixel icon to the inherited
 * JOptionPane.showOptionDialog. The HTML helpers wrap the message in a div of fixed pixel width,
 * so the text wraps at that width. Three methods build a UMJOptionPane themselves, which lets a
 * caller reach the dialog or keep it above other windows, and they map the chosen value to an
 * option index. The remaining helpers run a caller's task after the dialog closes.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.util.UMRunnable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class UMJOptionPane extends JOptionPane {

	/**
	 * Default pixel width of the HTML div, used by the HTML helpers that take no width argument.
	 */
	private static int dialogWidth = 500;

	/**
	 * JOptionPane's UI breaks plain string messages into lines of at most this many characters,
	 * and only panes built as UMJOptionPane get this limit.
	 */
	public int getMaxCharactersPerLineCount() {
		return 100;
	}

	private static Logger logger = Logger.getLogger(UMJOptionPane.class.getName());

	private Icon icon = new ImageIcon(getClass().getResource("/res/pics/icon/app_icon_32x32.png"), "Solvato");

	public UMJOptionPane() {
		super();
	}

	public UMJOptionPane(Object message) {
		super(message);
	}

	public UMJOptionPane(Object message, int messageType) {
		super(message, messageType);
	}

	public UMJOptionPane(Object message, int messageType, int optionType) {
		super(message, messageType, optionType);
	}

	public UMJOptionPane(Object message, int messageType, int optionType, Icon icon) {
		super(message, messageType, optionType, icon);
	}

	public UMJOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options) {
		super(message, messageType, optionType, icon, options);
	}

	public UMJOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options,
			Object initialValue) {
		super(message, messageType, optionType, icon, options, initialValue);
	}

	public static int showConfirmDialog(Container root, String msg, String title, int optionType) {
		// No showOptionDialog with these argument types is declared in this class, so the call
		// resolves to JOptionPane.showOptionDialog. With null options it returns the constant of
		// the pressed button, such as YES_OPTION, or CLOSED_OPTION when the window is closed.
		return showOptionDialog(root, msg, title, optionType, QUESTION_MESSAGE, getSolvatoIcon(), null, null);
	}

	public static int showConfirmDialogAlwaysOnTop(Container root, String msg, String title, int optionType) {
		// A null icon lets JOptionPane show its standard question icon instead of the application
		// icon.
		return showOptionDialogAlwaysOnTop(root, msg, title, optionType, QUESTION_MESSAGE, null, null, null);
	}

	public static int showConfirmDialog(Container root, String msg, String title, int optionType, int messageType) {
		return showOptionDialog(root, msg, title, optionType, messageType, getSolvatoIcon(), null, null);
	}

	public static int showConfirmDialog(Container root, JDialog[] dlg, String msg, String title, int optionType,
			int messageType) {
		return showOptionDialog(root, dlg, msg, title, optionType, messageType, getSolvatoIcon(), null, null);
	}

	public static int showMessageDialog(Container parentComponent, String message) {
		// The title is the look and feel's default message-dialog title.
		String title = UIManager.getString("OptionPane.messageDialogTitle");
		return showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, getSolvatoIcon(), null, null);
	}

	public static int showHTMLMessageDialog(Container parentComponent, String message, String title) {
		// Uses the class-wide default width of 500 pixels.
		return showHTMLOptionDialog(dialogWidth, parentComponent, message, title, DEFAULT_OPTION, INFORMATION_MESSAGE,
				getSolvatoIcon(), null, null);
	}

	public static int showHTMLMessageDialog(Container parentComponent, int dialogWidth, String message, String title) {
		return showHTMLOptionDialog(dialogWidth, parentComponent, message, title, DEFAULT_OPTION, INFORMATION_MESSAGE,
				getSolvatoIcon(), null, null);
	}

	public static int showHTMLMessageDialog(Container parentComponent, int dialogWidth, String message, String title,
			int messageType) {
		return showHTMLOptionDialog(dialogWidth, parentComponent, message, title, DEFAULT_OPTION, messageType,
				getSolvatoIcon(), null, null);
	}

	public static int showMessageDialog(Container parentComponent, String message, String title) {
		return showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, getSolvatoIcon(), null, null);
	}

	public static int showMessageDialog(Container root, String msg, String title, int optionType, int messageType) {
		return showOptionDialog(root, msg, title, optionType, messageType, getSolvatoIcon(), null, null);
	}

	public static int showHTMLOptionDialog(int width, Component parentComponent, String message, String title,
			int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		// String.concat is used here, so a null message throws NullPointerException, while the
		// helpers that use + would show the text null. Example: width 300 and message Hi give an
		// html element holding a div styled width:300px that contains Hi.
		message = "<html><div style=\"width:" + width + "px;\">".concat(message).concat("</div></html>");
		return JOptionPane.showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options,
				initialValue);
	}

	public static int showHTMLOptionDialog(Component parentComponent, Object message, String title, int optionType,
			int messageType, Icon icon, Object[] options, Object initialValue) {
		// The message is joined with +, so any object's toString text is used.
		message = "<html><div style=\"width:" + dialogWidth + "px;\">" + message + "</div></html>";
		return JOptionPane.showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options,
				initialValue);
	}

	public static void showHTMLMessageDialog(Component parentComponent, Object message, String title, int type) {
		message = "<html><div style=\"width:" + dialogWidth + "px;\">" + message + "</div></html>";
		JOptionPane.showMessageDialog(parentComponent, message, title, type);
	}

	public static int showHTMLConfirmDialog(Component parentComponent, Object message, String title, int optionType) {
		message = "<html><div style=\"width:" + dialogWidth + "px;\">" + message + "</div></html>";
		// Unlike the plain confirm helpers, this shows JOptionPane's default question icon.
		return JOptionPane.showConfirmDialog(parentComponent, message, title, optionType);
	}

	public static void showConfirmDialog(Runnable task, Component parentComponent, Object message, String title,
			int optionType) {
		int result = -1;
		// The message is an Object, so this resolves to JOptionPane.showConfirmDialog. The task
		// runs only on YES_OPTION, which equals OK_OPTION, so pressing OK also runs it, while No,
		// Cancel or closing the window skip it.
		if ((result = showConfirmDialog(parentComponent, message, title, optionType)) != YES_OPTION)
			return;

		if (task != null)
			task.run();
	}

	private static int _showOptionDialog(Component parentComponent, Object message, String title, int optionType,
			int messageType, Icon icon, Object[] options, Object initialValue) throws HeadlessException {

		UMJOptionPane pane = new UMJOptionPane(message, messageType, optionType, icon, options, initialValue);

		pane.setInitialValue(initialValue);

		Component orientationSource = parentComponent == null ? getRootFrame() : parentComponent;

		pane.setComponentOrientation(orientationSource.getComponentOrientation());

		JDialog dialog = pane.createDialog(parentComponent, title);

		pane.selectInitialValue();
		dialog.show();
		dialog.dispose();

		Object selectedValue = pane.getValue();

		if (selectedValue == null)
			return CLOSED_OPTION;
		if (options == null) {
			if (selectedValue instanceof Integer)
				return ((Integer) selectedValue).intValue();
			return CLOSED_OPTION;
		}
		int i = 0;
		for (int maxCounter = options.length; i < maxCounter; i++) {
			if (options[i].equals(selectedValue)) {
				return i;
			}
		}
		return CLOSED_OPTION;
	}

	/**
	 * Works like JOptionPane.showOptionDialog but stores the dialog in dlg[0] before the modal
	 * show call blocks, so other code holding the same array can reach the open dialog, for
	 * example to close it. dlg must have at least one element, and plain string messages wrap at
	 * 100 characters.
	 */
	public static int showOptionDialog(Component parentComponent, JDialog[] dlg, Object message, String title,
			int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
			throws HeadlessException {

		UMJOptionPane pane = new UMJOptionPane(message, messageType, optionType, icon, options, initialValue);

		pane.setInitialValue(initialValue);

		// Without a parent, the orientation is taken from JOptionPane's shared root frame.
		Component orientationSource = parentComponent == null ? getRootFrame() : parentComponent;

		pane.setComponentOrientation(orientationSource.getComponentOrientation());

		JDialog dialog = pane.createDialog(parentComponent, title);

		// Moves focus to the initial value's button or field.
		pane.selectInitialValue();
		dlg[0] = dialog;
		dialog.show();
		dialog.dispose();

		// No value, as when the window is closed, gives CLOSED_OPTION. Without custom options the
		// pressed button's Integer constant is returned. With options, the index of the matching
		// option is returned: for options Save and Discard, pressing Discard gives 1, and a value
		// matching none gives CLOSED_OPTION.
		Object selectedValue = pane.getValue();

		if (selectedValue == null)
			return CLOSED_OPTION;
		if (options == null) {
			if (selectedValue instanceof Integer)
				return ((Integer) selectedValue).intValue();
			return CLOSED_OPTION;
		}
		int i = 0;
		for (int maxCounter = options.length; i < maxCounter; i++) {
			if (options[i].equals(selectedValue)) {
				return i;
			}
		}
		return CLOSED_OPTION;
	}

	/**
	 * Same flow and return mapping as the dlg variant, without exposing the dialog.
	 */
	public static int showOptionDialogAlwaysOnTop(Component parentComponent, Object message, String title,
			int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
			throws HeadlessException {

		UMJOptionPane pane = new UMJOptionPane(message, messageType, optionType, icon, options, initialValue);

		pane.setInitialValue(initialValue);

		Component orientationSource = parentComponent == null ? getRootFrame() : parentComponent;

		pane.setComponentOrientation(orientationSource.getComponentOrientation());

		JDialog dialog = pane.createDialog(parentComponent, title);

		pane.selectInitialValue();
		// Keeps the dialog above other windows while it is shown.
		dialog.setAlwaysOnTop(true);
		dialog.show();
		dialog.dispose();

		Object selectedValue = pane.getValue();

		if (selectedValue == null)
			return CLOSED_OPTION;
		if (options == null) {
			if (selectedValue instanceof Integer)
				return ((Integer) selectedValue).intValue();
			return CLOSED_OPTION;
		}
		int i = 0;
		for (int maxCounter = options.length; i < maxCounter; i++) {
			if (options[i].equals(selectedValue)) {
				return i;
			}
		}
		return CLOSED_OPTION;
	}

	public static int showConfirmDialog(String msg, String title, int yesNoOption) {
		// getTopFrame returns a Frame, so the Container overload that shows the application icon
		// is used.
		return showConfirmDialog(getTopFrame(), msg, title, yesNoOption);
	}

	public static void showMessageDialog(String message, String title, int messageType) {
		// This resolves to JOptionPane.showMessageDialog, which shows the standard icon for
		// messageType.
		showMessageDialog(getTopFrame(), message, title, messageType);
	}

	public static Frame getTopFrame() {
		// Takes the first frame the application created, which need not be the focused or visible
		// one; with no frames the array access throws ArrayIndexOutOfBoundsException.
		return JFrame.getFrames()[0];
	}

	public static void showInputDialog(final UMRunnable task, Component parent, String message, String title,
			int messageType, Icon icon, final Object[] selectionValues, final String initalValue) {
		// The value is null when the user cancels, and the task still runs and receives that null
		// through setUserObject.
		final Object value = JOptionPane.showInputDialog(parent, message, title, messageType, icon,
				selectionValues, initalValue);

		if (task != null) {
			task.setUserObject(value);
			task.run();
		}

	}

	private static Icon getSolvatoIcon() {

		// A new ImageIcon is built from the bundled resource on each call.
		return new ImageIcon(UMJOptionPane.class.getResource("/res/pics/icon/app_icon_32x32.png"), "Solvato");

	}

}
