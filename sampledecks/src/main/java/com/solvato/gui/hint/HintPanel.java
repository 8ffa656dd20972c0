package com.solvato.gui.hint;

import com.solvato.gui.fx.FadingAnimation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.effect.LayerEffect;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.JXPanel;

/**
 * Wraps itself in a JXLayer. Its LockableUI dims the content while a hint is shown, and the hint
 * is installed as the layer's glass pane. Only getLayer() carries both.
 */
@SuppressWarnings("serial")
public class HintPanel extends JXPanel {

	protected LockableUI layerUI;

	protected AlphaPanel currentHint;

	protected JXLayer layer;

	private float overlayAlpha = 0.8f;

	private Color overlayBackground = new Color(0xFFFFFF);

	private boolean showHintBackgroundOverlay = false;

	private LayerEffect[] layerEffects;

	/**
	 * @return the showHintBackgroundOverlay
	 */
	public boolean isShowHintBackgroundOverlay() {
		return showHintBackgroundOverlay;
	}

	/**
	 * As soon as a Hint is displayed, a ShadowEffect is displayed on undrlying
	 * controls. You can disable the ShadowOverlay with this option.
	 * 
	 * @param showHintBackgroundOverlay
	 *            the showHintBackgroundOverlay to set
	 */
	public void setShowHintBackgroundOverlay(boolean showHintBackgroundOverlay) {
		this.showHintBackgroundOverlay = showHintBackgroundOverlay;
	}

	public HintPanel() {

		// Create layer
		layerUI = new LockableUI();
		layer = new JXLayer(this, layerUI);

	}

	/**
	 * Decide, which Layers are used as ShadowEffect, when a hint is displayed
	 * 
	 * @param layerEffects
	 *            the layerEffects
	 */
	public void setLayerEffect(LayerEffect... layerEffects) {

		this.layerEffects = layerEffects;

		// These effects are painted while the layer is locked, that is, while a hint is showing.
		layerUI.setLockedEffects(layerEffects);
	}

	public JXLayer getLayer() {
		return layer;
	}

	public float getOverlayAlpha() {
		return overlayAlpha;
	}

	public Color getOverlayBackground() {
		return overlayBackground;
	}

	public void hideHints() {
		hideHints(true);
	}

	/**
	 * Hides all hints, optionally with use of animation
	 * 
	 * @param animated
	 */
	public void hideHints(boolean animated) {
		if (currentHint != null) {
			if (animated) {
				// Only the last shown hint is hidden. currentHint is kept, so later calls target
				// it again.
				FadingAnimation.fadeOut(currentHint, 400, true);
			} else {
				currentHint.setVisible(false);
			}
		}

		// Remove the ShadowOverlay by locking off the layer.
		layerUI.setLocked(false);
	}

	public void setOverlayAlpha(float overlayAlpha) {
		this.overlayAlpha = overlayAlpha;
	}

	public void setOverlayBackground(Color overlayBackground) {
		this.overlayBackground = overlayBackground;
	}

	/**
	 * Sets visible the JComponent with an eventual delay
	 * 
	 * @param visible
	 * @param delay
	 *            the ideal delay in MilliSeconds
	 */

	public void showHint(boolean visible, AlphaPanel alphaPanel, int delay) {
		showHint(visible, true, alphaPanel, delay);
	}

	public void showHint(boolean visible, AlphaPanel alphaPanel) {
		showHint(visible, true, alphaPanel);
	}

	/**
	 * Shows or hides a Hint
	 * 
	 * @param visible
	 * @param alphaPanel
	 */
	public void showHint(boolean visible, boolean animated, AlphaPanel alphaPanel) {
		this.showHint(visible, animated, alphaPanel, 0);
	}

	/**
	 * Shows or hides a Hint with use of delay (in ms)
	 * 
	 * @param visible
	 * @param alphaPanel
	 */
	public void showHint(final boolean visible, final boolean animated,
			final AlphaPanel alphaPanel, int delay) {

		// code needed for both cases
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				if (visible) {
					// Only one hint is shown at a time. The previous one is hidden at once,
					// without animation.
					if (currentHint != null) {
						// if another hint is currently active, delete it
						currentHint.setVisible(false);
					}

					// Display a overlay on the background
					layerUI.setLocked(true);

					currentHint = alphaPanel;
					// The glass pane covers the whole layer, so the hint lies over all of the
					// content.
					layer.setGlassPane(alphaPanel);

					if (animated) {
						alphaPanel.setVisibleAnimated(true);
					} else {
						alphaPanel.setVisible(true);
					}
				} else {
					// Remove the overlay
					layerUI.setLocked(false);

					// The overlay is removed even if alphaPanel is not the current hint. A null
					// alphaPanel only removes the overlay.
					if (alphaPanel != null) {
						if (animated) {
							alphaPanel.setVisibleAnimated(false);
						} else {
							alphaPanel.setVisible(false);
						}
					}
				}
			}
		};

		// With no delay, the task runs on the caller's thread. With a delay, it runs once on the
		// Swing event thread.
		if (delay <= 0) {
			task.run();
		} else {
			// Start a Timer to delay the task by delay ms
			ActionListener taskPerformer = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					task.run();
				}
			};
			// The Timer fires once, after delay ms, because repeats are off.
			Timer timer = new Timer(0, taskPerformer);
			timer.setRepeats(false);
			timer.setInitialDelay(delay);
			timer.start();
		}

	}
}
