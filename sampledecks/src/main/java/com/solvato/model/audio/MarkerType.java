/*
 * Marker categories with display labels; fromIndex maps an ordinal back to its constant.
 */
package com.solvato.model.audio;

public enum MarkerType
{
    SYSTEM(0, "System"),
    BEAT(1, "Beat"),
    USER(2, "User");
    
    private int code;
    private String label;
    
    MarkerType(int id, String name)
    {
        this.code = id;
        this.label = name;
    }
    
    public static MarkerType fromIndex(int index)
    {
        // An out-of-range index falls back to SYSTEM instead of throwing, so both -1 and 3 give
        // SYSTEM.
        if (index < 0 || index >= MarkerType.values().length)
            return MarkerType.SYSTEM;
        else
            return MarkerType.values()[index];
    }
    
    @Override
    public final String toString()
    {
        return label;
    }
}
