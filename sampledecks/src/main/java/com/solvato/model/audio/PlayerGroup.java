package com.solvato.model.audio;

/**
 * Defines the player groups.
 */
public enum PlayerGroup
{
    /** Player group when no player is selected yet. */
    PLAYER_GROUP_UNSET("?", -1),
    /**
     * UNSET uses -1 so it never collides with the real player indexes 0 and 1.
     */
    PLAYER_GROUP_A("A", 0),
    PLAYER_GROUP_B("B", 1);

    private String label;
    private int playerIndex;

    PlayerGroup(String label, int index)
    {
        this.label = label;
        this.playerIndex = index;
    }
}
