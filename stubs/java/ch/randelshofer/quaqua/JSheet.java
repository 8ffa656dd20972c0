/*
 * Stand-in (stubs/): Quaqua's sheets (dialogs attached to a window). Here they are shown as
 * ordinary modal option dialogs; the listener gets the user's choice when the dialog closes.
 */
package ch.randelshofer.quaqua;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class JSheet {

	public static void showMessageSheet(Component parent, Object message) {
		JOptionPane.showMessageDialog(parent, message);
	}

	public static void showConfirmSheet(Component parent, Object message, int optionType, SheetListener listener) {
		int result = JOptionPane.showConfirmDialog(parent, message, null, optionType);
		fire(parent, listener, result);
	}

	public static void showOptionSheet(Component parent, Object message, int optionType, int messageType, Icon icon,
			Object[] options, Object initialValue, SheetListener listener) {
		int result = JOptionPane.showOptionDialog(parent, message, null, optionType, messageType, icon, options,
				initialValue);
		fire(parent, listener, result);
	}

	private static void fire(Component parent, SheetListener listener, int result) {
		if (listener != null) {
			listener.optionSelected(new SheetEvent(parent, Integer.valueOf(result)));
		}
	}
}
