/*
 * Table UI that reuses ITunesTableUI unchanged and declares no members of its own.
 */
package com.solvato.widgets.ui;

import com.explodingpixels.macwidgets.plaf.ITunesTableUI;

public class UMItunesTableUI extends ITunesTableUI {


}
