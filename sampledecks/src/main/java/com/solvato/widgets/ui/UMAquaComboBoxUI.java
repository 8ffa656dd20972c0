/*
 * Combo box UI that behaves exactly like MetalComboBoxUI and declares no members.
 */
package com.solvato.widgets.ui;

import javax.swing.plaf.metal.MetalComboBoxUI;

public class UMAquaComboBoxUI extends MetalComboBoxUI {


}
