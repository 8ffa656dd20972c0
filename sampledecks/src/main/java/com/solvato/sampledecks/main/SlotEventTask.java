package com.solvato.sampledecks.main;

/**
 * Class representing a task that creates a {@link SolvaToEvent} for a slot.
 *
 */
final class SlotEventTask implements Runnable {

    private SampleSlot slot;

    /**
     * Constructor. Just stores the slot with which to create the event.
     */
    SlotEventTask(SampleSlot slot) {
        this.slot = slot;
    }

    /**
     * Runs the task, i.e. let the {@link EventDispatcher} fire an event of type 3 for the slot.
     */
    public final void run() {
        // A new event is created on every run, so running the task twice fires two events.
        EventDispatcher.getInstance().fireEvent(new SolvaToEvent(this.slot, 3));
    }
}
