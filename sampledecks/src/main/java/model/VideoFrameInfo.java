/*
 * Holds a player's frame size and a new-image flag; setNoVideo zeroes both dimensions and clears
 * the flag.
 */
package model;

/**
 * The state of a player's current video frame, as the engine fills it in.
 */
public class VideoFrameInfo
{
	public int width;
	public int height;
	public boolean newImage;

	/** Marks that the player shows no video. */
	public void setNoVideo()
	{
		width = 0;
		height = 0;
		newImage = false;
	}
}
