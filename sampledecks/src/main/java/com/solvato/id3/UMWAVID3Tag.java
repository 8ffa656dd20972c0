/*
 * Reads the INFO chunk first and falls back to the file name for each name still empty. Any
 * IOException while reading keeps the values read up to that point.
 */
package com.solvato.id3;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Artist and title of a WAV file that has no tag: read from the RIFF "LIST"/"INFO" chunk (IART,
 * INAM); where that lacks them, from the file name ("Artist - Title.wav", or the whole name as
 * the title).
 */
public class UMWAVID3Tag {
	private String artist = "";
	private String title = "";

	public UMWAVID3Tag(String filename) {
		File file = new File(filename);
		try {
			readInfoChunk(file);
		} catch (IOException e) {
			// an unreadable file keeps the names from its file name
		}
		if (title.isEmpty() || artist.isEmpty()) {
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			if (dot > 0) {
				name = name.substring(0, dot);
			}
			// E.g. "Artist - Title.wav" gives artist "Artist" and title "Title"; "song.wav" has no
			// dash, so the whole "song" becomes the title and the artist stays empty.
			int dash = name.indexOf(" - ");
			if (artist.isEmpty() && dash > 0) {
				artist = name.substring(0, dash).trim();
			}
			if (title.isEmpty()) {
				title = (dash > 0 ? name.substring(dash + 3) : name).trim();
			}
		}
	}

	private void readInfoChunk(File file) throws IOException {
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			if (in.length() < 12 || !"RIFF".equals(readId(in))) {
				return;
			}
			in.skipBytes(4);
			if (!"WAVE".equals(readId(in))) {
				return;
			}
			while (in.getFilePointer() + 8 <= in.length()) {
				String id = readId(in);
				// RIFF sizes are little-endian, so the int is byte-reversed and read as unsigned.
				long size = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
				// Chunks are padded to an even length; e.g. a size of 5 advances 6 bytes past the
				// header.
				long next = in.getFilePointer() + size + (size & 1);
				if ("LIST".equals(id) && size >= 4 && "INFO".equals(readId(in))) {
					// After "INFO" the pointer is 4 bytes into the chunk data, so this is the end
					// of the data.
					long end = in.getFilePointer() - 4 + size;
					while (in.getFilePointer() + 8 <= end) {
						String sub = readId(in);
						int len = Integer.reverseBytes(in.readInt());
						byte[] text = new byte[Math.max(0, len)];
						in.readFully(text);
						if ((len & 1) == 1) {
							in.skipBytes(1);
						}
						// The text is NUL-terminated and may be padded, so NULs are removed before
						// trimming.
						String value = new String(text, StandardCharsets.ISO_8859_1).replace("\0", "").trim();
						if ("IART".equals(sub)) {
							artist = value;
						} else if ("INAM".equals(sub)) {
							title = value;
						}
					}
				}
				in.seek(next);
			}
		}
	}

	private static String readId(RandomAccessFile in) throws IOException {
		byte[] id = new byte[4];
		in.readFully(id);
		return new String(id, StandardCharsets.US_ASCII);
	}

	public String getArtist() {
		return artist;
	}

	public String getTitle() {
		return title;
	}
}
