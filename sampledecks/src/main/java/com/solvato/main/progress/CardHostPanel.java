/*
 * Abstract host panel that shows one swappable CardPanel beneath a SubnaviPanel. setupUI installs
 * a single growing MigLayout cell and docks whatever createContent returns at the north. setCard
 * places a card in cell 0 0 and repacks the window. It then pulls the window back vertically
 * inside the usable area of the screen that holds the window's centre. initGUI defers to
 * UMLoadingPanel2 and records that it has run.
 */
package com.solvato.main.progress;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.UMLoadingPanel2;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

public abstract class CardHostPanel extends UMLoadingPanel2 {
	protected Translator resources = Translator.getInstance();
	private boolean initialized;
	
	public final boolean isInitialized2() {
		return initialized;
	}

	private Logger logger = Logger.getAnonymousLogger();

	public abstract boolean isReady();
	public abstract void populate();
	
	/* (non-Javadoc)
	 * @see com.solvato.main.view.swingcomponents.UMLoadingPanel2#initGUI(java.lang.Runnable[])
	 */
	@Override
	public SwingWorker initGUI(final Runnable...postTasks) {
		SwingWorker sw = super.initGUI(postTasks);
		// The flag is set as soon as super.initGUI returns, whether or not the returned worker has
		// completed.
		this.initialized=true;
		return sw;
	}
	
	public abstract void refresh();

	private CardPanel card;
	private SubnaviPanel content;

	

	
	public final void setCard(CardPanel card) {
		Window w = SwingUtilities.getWindowAncestor(this);
		// A null card, or the card already shown, skips the swap, but the screen clamp below still
		// runs.
		if (card != null && card != this.card) {
			if (this.card!=null)
				this.remove(this.card);
			this.card = card;
			this.add(this.card, "cell 0 0,grow");
			this.revalidate();
			this.repaint();
			if (w!=null)
				w.pack();
		}
		if (w!=null) {
			GraphicsDevice[] devs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		
		if (devs!=null)
			for (GraphicsDevice dev:devs) {
				if (dev.getDefaultConfiguration().getBounds().contains(w.getBounds().getCenterX(),w.getBounds().getCenterY())) {
					GraphicsConfiguration config = dev.getDefaultConfiguration();
					Rectangle screenBounds = config.getBounds();
					Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets( config ); 
					int availX = screenBounds.x + screenInsets.left; 
					int availY = screenBounds.y + screenInsets.top; 
					int availWidth = screenBounds.width - screenInsets.left - screenInsets.right; 
					int availHeight= screenBounds.height - screenInsets.top - screenInsets.bottom;
					
					Rectangle zoneScreen = new Rectangle(availX, availY, availWidth, availHeight);
										
					Point l = w.getLocation();
					
					// Example: with usable y from 22 to 900, a window of height 300 at y 700 moves
					// to y 600. A window of height 1000 first goes to y -100, and the top check
					// then puts it at 22. Only y changes.
					if (l.y+w.getHeight()>zoneScreen.getMaxY()) {
						l.y=(int)zoneScreen.getMaxY()-w.getHeight();						
					}
					if (l.y<zoneScreen.y)
						l.y=zoneScreen.y;
					w.setLocation(l);
					// Stops at the first screen whose bounds contain the window centre. If no
					// screen does, the window stays where it is.
					return;
				}				
													
				
			}
		}
				
	}
	
	@Override
	public void setupUI() {
		setLayout(new MigLayout("insets 20, fill", "[grow]", "[grow, top]"));
		setOpaque(true);					
		Component firstStage;
		if ((firstStage = createContent())!=null) 
			add(firstStage,"growx, dock north");	
	}
	
	public SubnaviPanel createContent() {
		content = new SubnaviPanel();
		return content;
	}


}
