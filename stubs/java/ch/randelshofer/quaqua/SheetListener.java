/*
 * Stand-in (stubs/): Quaqua's sheet listener; see QuaquaManager.
 */
package ch.randelshofer.quaqua;

import java.util.EventListener;

public interface SheetListener extends EventListener {
	/** Called with the option the user chose. */
	void optionSelected(SheetEvent evt);
}
