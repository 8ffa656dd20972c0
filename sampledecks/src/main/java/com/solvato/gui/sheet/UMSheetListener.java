package com.solvato.gui.sheet;

/**
 * Callbacks for sheet state; sheetClosed fires after the close animation ends.
 */
public interface UMSheetListener {

	/**A sheet was opened
	 */
	void sheetOpened();
	
	/**A sheet was closed
	 */
	void sheetClosed();
}
