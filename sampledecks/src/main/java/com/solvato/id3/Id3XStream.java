package com.solvato.id3;

import com.solvato.util.HC_XStream;

/**
 * XStream serializer extended with aliases for id3-classes.
 * 
 *
 */
public class Id3XStream extends HC_XStream
{
  /**
   * Add aliases for id3 classes.
   *
   */
  @Override
  protected void createAliases()
  {
    // Genre and dance-style lists serialize under these short element names.
    alias("genres", Id3Genres.class);
    alias("dancestyles", Id3DanceStyles.class);
  }
}
