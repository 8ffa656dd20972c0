/*
 * Maps the XML element names genres and dancestyles to the Id3Genres and Id3DanceStyles classes.
 */
package com.solvato.id3;

import com.solvato.util.HC_XStream;

public final class Id3AliasXStream extends HC_XStream {
	@Override
	public final void createAliases() {
		alias("genres", Id3Genres.class);
		alias("dancestyles", Id3DanceStyles.class);
	}
}
