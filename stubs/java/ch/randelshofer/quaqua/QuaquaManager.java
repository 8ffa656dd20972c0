/*
 * Stand-in (stubs/): the Quaqua Mac look and feel library, used by SkinManager, SampleDecksMainPanel,
 * the side bar and the test windows. No registry serves it; this small replacement has only the
 * members those callers use, written from them. The look and feel itself is not rebuilt: see
 * QuaquaLookAndFeel.
 */
package ch.randelshofer.quaqua;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps which UI delegates the Quaqua look and feel is to include or exclude. */
public class QuaquaManager {
	private static Set<Object> includedUIs = null;
	private static Set<Object> excludedUIs = Collections.emptySet();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void setIncludedUIs(Set uis) {
		includedUIs = uis == null ? null : new HashSet<Object>(uis);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void setExcludedUIs(Set uis) {
		excludedUIs = uis == null ? Collections.emptySet() : new HashSet<Object>(uis);
	}

	/** Null means all. */
	public static Set<Object> getIncludedUIs() {
		return includedUIs;
	}

	public static Set<Object> getExcludedUIs() {
		return excludedUIs;
	}
}
