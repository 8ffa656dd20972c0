package com.solvato.widgets.ui;

import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Table header UI for tables that take the Quaqua look; where Quaqua is not installed, it keeps
 * the basic header behaviour unchanged.
 */
public class UMQuaquaTableHeaderUI extends BasicTableHeaderUI {


}
