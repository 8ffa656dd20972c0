package com.solvato.main.view.swingcomponents;

import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A Border that can return both some outer and inner insets.
 */
public abstract class AbstractInsetsBorder extends AbstractBorder {
    /**
     * Package-private, so only classes in this package can implement these two insets.
     */
    abstract Insets getOuterInsets();
    abstract Insets getInnerInsets();
}
