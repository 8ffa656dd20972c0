package com.solvato.gui.fx;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

/**
 * enables Fading Animations for JXPanels
 * 
 * 
 */
public class FadingAnimation {

	/**
	 * fades out the given JXPanel within 700ms
	 * 
	 * @param panel
	 */
	public static void fadeOut(final JXPanel panel) {
		fadeOut(panel, 700);
	}

	/**
	 * fades out the given JXPanel with duration
	 * 
	 * @param panel
	 * @param duration
	 */
	public static void fadeOut(final JXPanel panel, int duration) {
		fadeOut(panel, duration, false);
	}

	/**
	 * fades out the given JXPanel with duration and hides it if ordered to do so
	 * after finishing
	 * 
	 * @param panel
	 * @param duration
	 * @param hideWhenFinished
	 * @param postTasks
	 *            Tasks to be executed after finish
	 */
	public static void fadeOut(final JXPanel panel, int duration,
			final boolean hideWhenFinished, final Runnable... postTasks) {
		// The animator holds at its last fraction when it ends, so the panel keeps its final alpha
		// and is not reset.
		Animator animator = new Animator(duration);
		animator.setEndBehavior(Animator.EndBehavior.HOLD);
		animator.addTarget(new TimingTarget() {
			@Override
			public void begin() {
			}

			@Override
			public void end() {
				// end() runs once after the last timing event, so hiding and the post tasks happen
				// only after alpha has reached 0.
				if (hideWhenFinished)
					panel.setVisible(false);

				// Leaving out postTasks gives an empty array. Only an explicit null reaches this
				// check.
				if (postTasks != null) {
					for (Runnable r : postTasks) {
						r.run();
					}
				}
			}

			@Override
			public void repeat() {
			}

			@Override
			public void timingEvent(float fraction) {
				panel.setAlpha(fraction);
			}
		});
		// Running backward from the panel's current alpha lowers it from where it stands down to
		// 0, with no jump to 1 first.
		animator.setStartDirection(Animator.Direction.BACKWARD);
		animator.setStartFraction(panel.getAlpha());
		animator.start();
	}

	/**
	 * fades in the given JXPanel within 700ms
	 * 
	 * @param panel
	 */
	public static void fadeIn(final JXPanel panel) {
		fadeIn(panel, 700);
	}

	/**
	 * fades in the given JXPanel with duration
	 * 
	 * @param panel
	 * @param duration
	 */
	public static void fadeIn(final JXPanel panel, int duration) {
		fadeIn(panel, duration, 1);
	}

	/**
	 * fades in the given JXPanel with duration to a ultimate alpha
	 * 
	 * @param panel
	 * @param duration
	 * @param endAlpha
	 *            Alpha-Value to reach at the end of the animation
	 */
	public static void fadeIn(final JXPanel panel, int duration,
			final float endAlpha) {
		Animator animator = new Animator(duration);
		animator.setEndBehavior(Animator.EndBehavior.HOLD);
		animator.addTarget(new TimingTarget() {
			@Override
			public void begin() {
			}

			@Override
			public void end() {
			}

			@Override
			public void repeat() {
			}

			@Override
			public void timingEvent(float fraction) {
				// The fraction 0..1 is scaled to 0..endAlpha. For example, with endAlpha 0.85,
				// fraction 0.5 gives alpha 0.425.
				panel.setAlpha(fraction * endAlpha);
			}
		});
		animator.setStartDirection(Animator.Direction.FORWARD);
		// Fading in always starts at 0, whatever alpha the panel had before.
		animator.setStartFraction(0);
		animator.start();
	}
}
