/*
 * Two progress bars stacked without a gap, the left channel above the right, showing stereo levels
 * on a transparent background; callers push values through setLevels or reset both bars with
 * clearLevels.
 */
package com.solvato.sampledecks.main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LevelMeter extends JPanel implements ActionListener {
    
    private Logger logger = Logger.getLogger(getClass().getName());

    private MyUMProgressBar levelLeft, levelRight;

    public LevelMeter() 
    {
        MigLayout layout = new MigLayout("insets 0", "[grow,fill]", "[]0![]");
        setLayout(layout);

        levelLeft = new MyUMProgressBar();
        add(levelLeft, "grow");
        
        levelRight = new MyUMProgressBar();
        add(levelRight, "newline,grow");
        
        setOpaque(false);

    }

	@Override
    public void updateUI() {
        super.updateUI();
    }

    public void actionPerformed(ActionEvent evt) {
    }
    
    /**
     * Null resets both bars to zero. Otherwise the first two ints are read by absolute index, so
     * the buffer's position is unchanged, and it must hold at least two values or get throws
     * IndexOutOfBoundsException.
     */
    public void setLevels(IntBuffer levels){
    	if (levels == null){
			levelLeft.setValue(0);
			levelRight.setValue(0);
    	} else {
			levelLeft.setValue(levels.get(0));
			levelRight.setValue(levels.get(1));
    	}
    }
    
    public void clearLevels(){
		levelLeft.setValue(0);
		levelRight.setValue(0);    	
    }
    
    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
    }

    /**
     * A standalone preview that shows one meter at 100×30 in a frame that exits the JVM when
     * closed.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setLocation(550, 400);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        MyUMProgressBar pb = new MyUMProgressBar();
        
        LevelMeter levelMeter = new LevelMeter();
        levelMeter.setPreferredSize(new Dimension(100, 30));
        frame.add(levelMeter);
        frame.pack();
        frame.setVisible(true);
        
        pb.setValue(80);


    }



}
