package com.solvato.sampledecks.main;

import javax.swing.SwingWorker;

/**
 * A background task of the program whose progress a progress dialog shows.
 */
public abstract class SampleDecksWorker<T, V> extends SwingWorker<T, V> {
}
