/*
 * Builds a two-layer SwingX painter: a background image tiled both horizontally and vertically,
 * then a solid matte wrapped in an alpha painter. The alpha is zero, so only the tiled image is
 * visible. If the image cannot be read, the IOException is logged as a warning and no layers are
 * set.
 */
package com.solvato.sampledecks.slotconfig;

import java.awt.Color;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

/**
 * Tiled background image with a fully transparent tint overlay
 *
 */
public final class BlankBackgroundPainter extends CompoundPainter {

	private Logger logger = Logger.getLogger(this.getClass().getName());

	public BlankBackgroundPainter() {
		super();
		
		try {
			ImagePainter ip;
			(ip = new ImagePainter(ImageIO.read(getClass().getResource("/res/pics/bg1.png")))).setVerticalRepeat(true);
			ip.setHorizontalRepeat(true);
			
			AlphaPainter p;
			p = new AlphaPainter();
			// At 0.0 the matte layer stays in the stack but adds no visible tint.
			p.setAlpha(0.0F);
			p.setPainters(new Painter[]{new MattePainter(new Color(0xd7dee6), true)});
			
			// Layers are painted in array order, so any tint is drawn over the image.
			setPainters(new Painter[]{ip, p});
		} catch (IOException exc) {
			this.logger.log(Level.WARNING, "", exc);
		}
		
	}

}
