/*
 * A concrete form of the abstract slider UI that adds nothing to it.
 */
package com.solvato.ui;

public class UMSliderUIPaint extends UMSliderUI {
}
