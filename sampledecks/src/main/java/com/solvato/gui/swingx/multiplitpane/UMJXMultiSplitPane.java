/*
 * Subclass of JXMultiSplitPane that adds nothing and behaves the same.
 */
package com.solvato.gui.swingx.multiplitpane;

import org.jdesktop.swingx.JXMultiSplitPane;

public class UMJXMultiSplitPane extends JXMultiSplitPane {

}
