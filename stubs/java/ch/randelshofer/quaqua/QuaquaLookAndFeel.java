/*
 * Stand-in (stubs/): the Quaqua look and feel class, set by name (UIManager.setLookAndFeel). The
 * Mac look is not rebuilt: this is the Metal look and feel under Quaqua's name.
 */
package ch.randelshofer.quaqua;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class QuaquaLookAndFeel extends MetalLookAndFeel {

	@Override
	public String getName() {
		return "Quaqua (stand-in)";
	}

	@Override
	public String getID() {
		return "Quaqua";
	}
}
