/*
 * Holds an artist and title pair whose equality and hash code depend only on the artist. Two pairs
 * with the same artist but different titles therefore count as equal, and they share a bucket in
 * hash-based collections.
 */
package com.solvato.id3;

public final class ArtistTitlePair {
	private String	artist;
	private String	title;

	public ArtistTitlePair(final String artist, final String title) {
		this.artist = artist;
		this.title = title;
	}
	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof ArtistTitlePair) {
			ArtistTitlePair pair = (ArtistTitlePair) obj;
			return (pair.artist.equals(artist));
		}
		return super.equals(obj);
	}

	@Override
	public final int hashCode() {
		return artist == null ? 0 : artist.hashCode();
	}

	@Override
	public final String toString() {
		return String.format("%s - %s", artist, title);
	}
}
