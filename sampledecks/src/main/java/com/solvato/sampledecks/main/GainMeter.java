package com.solvato.sampledecks.main;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Displays volume levels of the left and right audio channel of the buffer.
 */
public final class GainMeter extends JPanel implements ActionListener {

	/**
	 * logger
	 */
	@SuppressWarnings("unused")
	private Logger logger = Logger.getLogger(getClass().getName());


	private LevelProgressBar leftMeter;

	private LevelProgressBar rightMeter;

	/**
	 * Konstruktor
	 */
	public GainMeter() {
		// Two rows with a fixed gap of 0 stack the meters directly on top of each other. The
		// single column grows and fills the width.
		this.setLayout(new MigLayout("insets 0", "[grow,fill]", "[]0![]"));

		leftMeter = new LevelProgressBar();
		this.add(leftMeter, "grow");

		rightMeter = new LevelProgressBar();
		this.add(rightMeter, "newline,grow");
		// Non-opaque, so the parent background shows behind the meters.
		setOpaque(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void updateUI() {
		super.updateUI();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void actionPerformed(ActionEvent evt) {

	}

	/**
	 * Displays the levels from the buffer on the left (index 0) and right (index 1) level displays
	 *
	 * @param levels buffer containing levels, or null to reset the displays
	 */
	public final void setLevels(IntBuffer levels) {
		// Null resets both meters to 0. Otherwise absolute indices 0 and 1 are read, ignoring the
		// buffer position. The buffer therefore needs at least two entries, or get throws
		// IndexOutOfBoundsException.
		if (levels == null) {
			leftMeter.setValue(0);
			rightMeter.setValue(0);
		} else {
			leftMeter.setValue(levels.get(0));
			rightMeter.setValue(levels.get(1));
		}
	}

    /**
     * Resets all level displays to 0
     */
    public final void reset() {
        leftMeter.setValue(0);
        rightMeter.setValue(0);
    }


	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

}
