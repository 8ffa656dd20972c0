/*
 * Builds a two-layer SwingX painter: a background image tiled both horizontally and vertically,
 * with a light matte colour drawn over it at 40% opacity. If the image cannot be read, the
 * IOException is logged as a warning and no layers are set.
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
 * Tiled background image with a light tint overlay
 *
 */
public final class FurleyBackgroundPainter extends CompoundPainter {

	private Logger logger = Logger.getLogger(this.getClass().getName());

	public FurleyBackgroundPainter() {
		super();
		
		try {
			ImagePainter ip;
			(ip = new ImagePainter(ImageIO.read(getClass().getResource("/res/pics/bg-furley-bg.png")))).setVerticalRepeat(true);
			ip.setHorizontalRepeat(true);

			AlphaPainter p;
			(p = new AlphaPainter()).setAlpha(0.4F);
			// With alpha 0.4, the image stays visible through the tint.
			p.setPainters(new Painter[]{new MattePainter(new Color(0xd7dee6), true)});

			// The image comes first so the tint is painted on top of it.
			setPainters(new Painter[]{ip, p});
		} catch (IOException exc) {
			this.logger.log(Level.WARNING, "", exc);
		}
	}

}
