/*
 * A panel laid over a JXLayer's view that dims it with a black matte and an optional white
 * message. Before each fade the view is painted into an image that becomes this panel's
 * background, so the matte darkens a still copy. fadeIn raises the matte's alpha to 0.8 and then
 * runs the given tasks. fadeOut lowers it to 0, hides the panel and then runs its tasks. The panel
 * starts hidden.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.TextPainter;

import com.evsatix.timing.Stopwatch;
import com.solvato.ui.ImageLoader;

public class OverlayLayer extends JXPanel
{
	private MattePainter blackMattePainter;
	JXPanel mattePanel;
	private JXLayer layer;
	private ImagePainter imgPainter;
	private TextPainter txtPainter;

	public OverlayLayer(JXLayer layer)
	{
	    this.layer = layer;
        mattePanel = new JXPanel();
		imgPainter = new ImagePainter();
		imgPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
		imgPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.TOP);

		blackMattePainter = new MattePainter(Color.black);
		// The matte starts almost fully transparent, so the captured image shows through until a
		// fade sets the alpha.
		mattePanel.setAlpha(0.000001f);
		txtPainter = new TextPainter("");
		txtPainter.setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD, 16));
		txtPainter.setFillPaint(Color.white);
        // The matte is painted first and the text over it.
        CompoundPainter cp = new CompoundPainter(new Painter[]{blackMattePainter, txtPainter});
		mattePanel.setBackgroundPainter(cp);
		setBackgroundPainter(imgPainter);

		setLayout(new BorderLayout());
		add(mattePanel, BorderLayout.CENTER);
		setVisible(false);
	}

	/**
	 * Durations are in milliseconds; the shorter overloads use 300.
	 */
	public void fadeOut(Runnable... tasks)
	{
		fadeOut(300, tasks);
	}

	public void fadeIn(Runnable... tasks)
	{
		fadeIn(300, null, tasks);
	}

    public void fadeIn(String message, Runnable... tasks)
    {
        fadeIn(300,message, tasks);
    }

	public void fadeIn(int duration, String message, Runnable... tasks)
	{
        TimingTarget tt = new TimingTarget()
        {
            @Override
            public void timingEvent(float v)
            {
                // v runs from 0 to 1, so the alpha climbs to 0.8; e.g. v = 0.5 gives 0.4, and the
                // captured image always stays partly visible.
                float p = 0.8f * v;
                mattePanel.setAlpha(p);
            }

            @Override
            public void begin()
            {
                mattePanel.setAlpha(0.00000001f);
                setVisible(true);
            }

            @Override
            public void end()
            {
                // Tasks run in the order given once the animation ends.
                for (Runnable runnable : tasks) runnable.run();
            }

            @Override
            public void repeat()
            {
            }
        };
        Animator animator = new Animator(duration, tt);
        animator.setStartDelay(0);
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start("capturing...");
		// the covered view is captured once and shown as a still image under the matte
		BufferedImage img = ImageLoader.paintComponentToImage(layer.getView(), false);


		imgPainter.setImage(img);
		stopwatch.report("captured");
		// A null message clears any text left by an earlier fadeIn.
		if (message==null) message="";
		txtPainter.setText(message);
		animator.start();
	}

	/**
	 * Keeps the current message and captures the view again before lowering the alpha.
	 */
	public void fadeOut(int duration, Runnable... tasks)
	{
		TimingTarget tt = new TimingTarget()
		{
			@Override
			public void timingEvent(float v)
			{
				// e.g. v = 0 gives 0.8 and v = 1 gives 0, the reverse of fadeIn.
				float p = 0.8f * (1f - v);
				mattePanel.setAlpha(p);

			}

			@Override
			public void begin()
			{
				setVisible(true);
			}

			@Override
			public void end()
			{
				// The panel is hidden before the tasks run, so they see the view uncovered.
				setVisible(false);
				for (Runnable runnable : tasks) runnable.run();
			}

			@Override
			public void repeat()
			{
			}
		};
        Animator animator = new Animator(duration, tt);
        animator.setStartDelay(0);
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start("capturing...");
		BufferedImage img = ImageLoader.paintComponentToImage(layer.getView(), false);

		imgPainter.setImage(img);
		stopwatch.report("captured");
        animator.start();
	}
}
