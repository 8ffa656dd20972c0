/*
 * Stand-in (stubs/): the filter entry of the Windows native file dialog library (XFileDialog),
 * used by JNativeFileChooserWindowsXFileDialog. No registry serves it; this small replacement
 * has only the members that caller uses: a description and its extensions ("*" for all files).
 */
package net.tomahawk;

import java.util.ArrayList;
import java.util.List;

public class ExtensionsFilter {

	private final String description;
	private final List<String> extensions = new ArrayList<String>();

	public ExtensionsFilter(String description, List<?> extensions) {
		this.description = description;
		for (Object e : extensions) {
			this.extensions.add(String.valueOf(e));
		}
	}

	public String getDescription() {
		return description;
	}

	/** True when the name ends with one of the extensions, or the list holds "*". */
	public boolean accept(String name) {
		for (String e : extensions) {
			if ("*".equals(e) || name.toLowerCase().endsWith("." + e.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
