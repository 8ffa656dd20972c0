/*
 * Keeps a list of distinct strings and writes it to a file as XStream XML. Both add methods first
 * run contains, a linear scan, and silently drop a duplicate. saveToDisk sorts the entries into
 * natural string order before writing, so the file lists them alphabetically.
 */
package com.solvato.id3;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Vector;
import java.util.logging.Logger;

public class Id3Tag_AC extends Vector<String> {
	private static Logger					logger			= Logger.getLogger(Id3Genres.class.getName());

	@Override
	public boolean add(final String e) {
		if (!contains(e))
			return super.add(e);
		else
			return false;
	}

	@Override
	public void add(final int index, final String element) {
		if (!contains(element))
			super.add(index, element);
	}
	
	public boolean saveToDisk(final File file) {
		// Sorting reorders this list in place, so the in-memory order changes as well as the file.
		Collections.sort(this);
		trimToSize();
		
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		OutputStreamWriter streamWriter = new OutputStreamWriter(out, Charset.forName("UTF-8"));
		XStream xstream = new XStream(new DomDriver("UTF-8"));
		try {
			xstream.toXML(this, out);
		} finally {
			try {
				// Closing happens in finally, so the stream is released even when serialization
				// throws.
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}
}
