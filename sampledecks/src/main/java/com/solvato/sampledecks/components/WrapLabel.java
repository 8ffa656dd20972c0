package com.solvato.sampledecks.components;

import org.jdesktop.swingx.JXLabel;

/**
 * Label that remembers its line wrap and word break settings
 *
 */
public final class WrapLabel extends JXLabel {

    public boolean wordBreak;
    private boolean lineWrap;

    @Override
    public final void setLineWrap(boolean lineWrap) {
        // Stored here so paramString can report it.
        this.lineWrap = lineWrap;
        super.setLineWrap(lineWrap);
    }

    @Override
    protected final String paramString() {
        String wrap = lineWrap ? "true" : "false"; // NOI18N
        String word = wordBreak ? "true" : "false"; // NOI18N

        // Appends text such as ",word=false,wrap=true" to the standard parameter string.
        return super.paramString() + "," + "word=" + word + "," + "wrap=" + wrap; // NOI18N
    }
}
