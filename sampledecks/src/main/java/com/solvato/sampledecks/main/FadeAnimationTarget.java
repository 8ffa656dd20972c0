package com.solvato.sampledecks.main;

import com.solvato.model.audio.NativePlayer;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;

/**
 * Scales a slot's volume by the animation fraction. FORWARD fades in from 0 to startVolume.
 * BACKWARD fades down to 0, then stops the sample.
 */
public final class FadeAnimationTarget implements TimingTarget {
	
	private SampleSlot slot;
	private Animator.Direction direction;
	private int startVolume;
	private SampleBankManager sampleManager;
	private SampleButton slotButton;
	private boolean wasFadingIn;
	
	/**
	 * @param slot the slot whose volume is faded
	 * @param direction In case of Direction.BACKWARD the sample will also be stopped on end of the animation
	 * @param oldFadeInAnimatorWasRunning whether a fade-in was still running when this fade was created
	 */
	public FadeAnimationTarget(SampleSlot slot, Animator.Direction direction, boolean oldFadeInAnimatorWasRunning) {
            wasFadingIn = oldFadeInAnimatorWasRunning;
            
            // A button must exist for slot.index in the slot panel.
            this.slotButton = MainFrame.getInstance().slotPanel.slotButtons.get(slot.index);
		this.slot = slot;
		this.direction = direction;
		this.sampleManager = SampleBankManager.getInstance();
                
	}


	public final void timingEvent(float fraction) {
		if (slotButton != null && direction == Animator.Direction.FORWARD && !slotButton.isSelected()) return;   // <- don't start  fade effects of non-started samples
		// fraction from Animator object goes from 0 to 1 or 1 to 0 depending on the direction of the animation

		float value = (float)startVolume * fraction;
                SampleBankManager.getInstance().setSlotVolume(slot, (int)value);
    
	}

	
	public final void begin() {
		if (direction == Animator.Direction.FORWARD) {
                        startVolume = slot.volume;
                        timingEvent(0f);
		} else {
                    // When a fade-out interrupts a fade-in, it starts from the volume currently
                    // set in the manager rather than the slot's target. This avoids jumping up
                    // before fading down.
                    if (wasFadingIn) { // <- if there was a animation running previously 
                        startVolume = sampleManager.getSlotVolume(slot);
                   } else {
			startVolume = slot.volume;
                   }
                   timingEvent(1f);
		}
	}
	

	public final void end() {
		if (direction == Animator.Direction.BACKWARD) {
                    // At the end of a fade-out, the sample is reset to position 0, an event is
                    // fired, the button is deselected, and then the slot timer and playback are
                    // stopped.
                    NativePlayer.playSample(slot.index, true);
                    NativePlayer.setSamplePosition(slot.index, 0);    
                    EventDispatcher.getInstance().fireEvent(new SolvaToEvent(slot, 2, false));
                    MainFrame.getInstance().slotPanel.getSlotButton(slot.index).setSelected(false, true);
                    boolean autoStop = slot.autoStop;
                    sampleManager.stopSlotTimer(slot.index);
                    sampleManager.stopPlayback(slot);
		}
	}


	public final void repeat() {
		System.out.println("repeat");
	}
}
