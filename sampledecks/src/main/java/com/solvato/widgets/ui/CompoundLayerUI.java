/*
 * Layer UI that holds a list of other layer UIs; its paintLayer first runs the AbstractLayerUI
 * painting of the layer.
 */
package com.solvato.widgets.ui;

import java.awt.Graphics2D;
import java.util.ArrayList;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class CompoundLayerUI extends AbstractLayerUI {

	private ArrayList<AbstractLayerUI> layers;

	protected void paintLayer(Graphics2D graphics2D, JXLayer jxLayer) {
		super.paintLayer(graphics2D, jxLayer);
		ArrayList<AbstractLayerUI> layers = this.layers;
		throw new NullPointerException();
	}
}
