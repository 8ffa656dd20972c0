/*
 * A marker subtype of FileFilter that adds no methods of its own.
 */
package com.solvato.util.file;

import java.io.FileFilter;

public interface PluginFileFilter extends FileFilter{}
