package com.solvato.sampledecks.components;

import org.jdesktop.swingx.JXLabel;

/**
 * JXLabel that also keeps the line-wrap flag and a word-wrap style flag so that paramString can
 * report them.
 */
public class UMJLabelWordWrapping extends JXLabel
{
    private boolean word;
    private boolean wrap;

    /**
     * Stores a copy of the flag for paramString, then lets JXLabel apply it.
     */
    @Override
    public void setLineWrap(boolean wrap) {
        this.wrap = wrap;
        super.setLineWrap(wrap);
    }

    /**
     * Sets the style of wrapping used if the label is wrapping
     * lines.  If set to true the lines should be wrapped at word
     * boundaries (whitespace).  If set to false they should be wrapped
     * at character boundaries.
     * Fires a <code>wrapStyleWord</code> property change.
     * @param word the style flag
     * @see #getWrapStyleWord
     */
    public void setWrapStyleWord(boolean word) {
        boolean oldValue = this.word;
        this.word = word;
        // No event is delivered when the old and new values are equal.
        firePropertyChange("wrapStyleWord", oldValue, word);
    }

    /**
     * Gets the word-wrapping style of the label.  If true
     * the lines should be wrapped at word boundaries (whitespace).
     * If false they should be wrapped at character boundaries. 
     *
     * @return the value of the <code>wrapStyleWord</code> property
     * @see #setWrapStyleWord
     */
    public boolean getWrapStyleWord() {
        return word;
    }
 
    /**
     * Returns the parameter string representing the state of this
     * <code>UMJLabelWordWrapping</code>.
     *
     * @return the parameter string of this <code>UMJLabelWordWrapping</code>
     */
    @Override
    protected String paramString() {
    	String wrapString = (wrap ? "true" : "false");
    	String wordString = (word ? "true":"false");
    	// For example, this yields "...,word=true,wrap=false".
    	return super.paramString() + ",word=" + wordString + ",wrap=" + wrapString ;
    }


}
