/*
 * Adapts the shared sample bank store to Swing's list model. The size and each row are read live
 * from the store. The constructor adds the model to the store's callback list, so each store
 * callback becomes a contents-changed event for the attached list.
 */
package com.solvato.sampledecks.main.samplebanks;

import com.solvato.sampledecks.main.SampleBankList;
import com.solvato.util.callback.Callback;
import com.solvato.util.callback.CallbackList;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * List model over the SampleBankList singleton, refreshed whenever the store invokes its
 * callbacks.
 */
public final class SampleBankListModel extends AbstractListModel implements Callback {
    SampleBankList sampleBanks = SampleBankList.getInstance();

    public SampleBankListModel() {
        super();

        // register as callback of the sample bank store
        CallbackList callbackList = sampleBanks;
        // The store's callback list may not exist yet, so it is created before adding. Each new
        // model appends one more entry.
        if (callbackList.callbacks == null) {
            callbackList.callbacks = new ArrayList<>();
        }
        callbackList.callbacks.add(this);
    }

    @Override
    public final int getSize() {
        if (sampleBanks == null) {
            return 0;
        } else {
            return sampleBanks.size();
        }
    }

    @Override
    public final Object getElementAt(final int rowIndex) {
        // An index at or past the current size returns null instead of throwing.
        if (sampleBanks != null && rowIndex < sampleBanks.size()) {
            return sampleBanks.get(rowIndex);
        } else {
            return null;
        }
    }

    @Override
    public final void call() {
        // Covers rows 0 to size-1, e.g. 0 to 2 for three banks, or 0 to -1 when the store is
        // empty.
        fireContentsChanged(sampleBanks, 0, getSize() - 1);
    }
}
