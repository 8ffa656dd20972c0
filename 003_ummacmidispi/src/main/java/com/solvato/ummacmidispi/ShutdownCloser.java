/*
 * Runs at JVM shutdown and closes every cached input, ignoring empty slots and any thrown
 * exception.
 */
package com.solvato.ummacmidispi;

final class ShutdownCloser extends Thread
{
	ShutdownCloser() {}	

    @Override
    public final void run()
    {
        for (int i = 0; i < MidiSYS.inputs.length; i++)
        {
            try {
                MidiSYS.inputs[i].close();
            } catch (Exception ignored) {
            }

        }
    }
}
