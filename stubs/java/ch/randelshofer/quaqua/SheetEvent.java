/*
 * Stand-in (stubs/): Quaqua's sheet event; see QuaquaManager.
 */
package ch.randelshofer.quaqua;

import java.util.EventObject;

public class SheetEvent extends EventObject {
	private final Object value;

	public SheetEvent(Object source, Object value) {
		super(source);
		this.value = value;
	}

	/** The chosen option: an Integer such as JOptionPane.YES_OPTION, or the chosen option object. */
	public Object getValue() {
		return value;
	}
}
