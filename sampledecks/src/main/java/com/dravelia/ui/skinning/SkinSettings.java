/*
 * Plain mutable holder whose public fields are read and written directly, with no accessors.
 */
package com.dravelia.ui.skinning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/**
 * The settings that HC_Skinning reads from a skin element and applies to a component. A null
 * value means the skin does not set it.
 */
public class SkinSettings {
	public Point location;
	public Dimension size;
	public Dimension prefSize;
	public Dimension minSize;
	public Dimension maxSize;
	public Boolean opaque;
	/**
	 * Unlike the nullable fields, visible is a primitive with no unset state; it starts as true.
	 */
	public boolean visible = true;
	public Color backgroundColor;
	public String backgroundImageURL;
	public String borderImageURL;
	public Insets borderInsets;
	public String componentparams;
}
