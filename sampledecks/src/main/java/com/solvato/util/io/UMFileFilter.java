/*
 * A FileFilter that also exposes an extension string through getExtension.
 */
package com.solvato.util.io;

import java.io.FileFilter;

public interface UMFileFilter extends FileFilter
{
	public String getExtension();
}
