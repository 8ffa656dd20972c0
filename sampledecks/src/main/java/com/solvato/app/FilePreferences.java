/*
 * Stores java.util.prefs values in one properties file shared by every node that childSpi creates
 * under a root. Each node caches its own keys in memory and loads them through sync when it is
 * built. After every put or remove it rewrites the whole file through flush, merging with what
 * other nodes already wrote there. Locking on the shared File object serializes these reads and
 * writes, and removedKeys carries deletions until the next successful flush.
 */
package com.solvato.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

import org.apache.commons.io.IOUtils;

/**
 * Preferences node kept in one properties file that the whole node tree shares. The root's keys
 * are written without a node path, a child node's keys under its absolute path
 * ("/jsparkle/update_automatically").
 */
public class FilePreferences extends AbstractPreferences {

	private final static Logger logger = Logger.getLogger(FilePreferences.class.getName());

	/**
	 * Set once by removeNodeSpi; it makes syncSpi return early and flushSpi skip this node's
	 * values.
	 */
	private boolean removed = false;
	private Map<String, String> values;
	private Map<String, FilePreferences> children;
	/**
	 * Keys deleted from memory that may still be in the file; flushSpi drops their prefixed form
	 * from the file and then empties this set.
	 */
	private Set<String> removedKeys = new TreeSet<String>();

	/**
	 * The same File instance is passed to every child, so synchronizing on it locks the whole
	 * tree.
	 */
	private File preferencesFile;

	public FilePreferences(AbstractPreferences parent, String name, File preferencesFile) {
		super(parent, name);
		this.preferencesFile = preferencesFile;

		values = new TreeMap<String, String>();
		children = new TreeMap<String, FilePreferences>();

		try {
			// A missing or unset file makes sync throw; the node then starts empty and the failure
			// is only logged.
			sync();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "Unable to sync on creation of node " + name, e);
		}
	}

	/**
	 * The path in front of this node's keys in the file: none for the root.
	 */
	private String keyPrefix() {
		// Example: a child named "b" under a node "a" gets the prefix "/a/b/", so its key "x" is
		// stored as "/a/b/x".
		return parent() == null ? "" : absolutePath() + "/";
	}

	public File getPreferencesFile() {
		return preferencesFile;
	}

	@Override
	protected void putSpi(String key, String value) {
		values.put(key, value);
		// Taking the key out of removedKeys keeps the next flush from deleting the value just
		// written.
		removedKeys.remove(key);
		try {
			flush();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "Unable to flush after putting " + key, e);
		}
	}

	@Override
	protected String getSpi(String key) {
		return values.get(key);
	}

	@Override
	protected void removeSpi(String key) {
		values.remove(key);
		removedKeys.add(key);
		try {
			flush();
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "Unable to flush after removing " + key, e);
		}
	}

	@Override
	protected void removeNodeSpi() throws BackingStoreException {
		removed = true;
		flush();
	}

	@Override
	protected String[] keysSpi() throws BackingStoreException {
		return values.keySet().toArray(new String[values.keySet().size()]);
	}

	@Override
	protected String[] childrenNamesSpi() throws BackingStoreException {
		// Lists only the children created through childSpi in this run, not nodes whose keys
		// merely appear in the file.
		return children.keySet().toArray(new String[children.keySet().size()]);
	}

	@Override
	protected FilePreferences childSpi(String name) {
		FilePreferences child = children.get(name);
		// A removed child is replaced by a fresh node, whose constructor loads its keys from the
		// file again.
		if (child == null || child.isRemoved()) {
			child = new FilePreferences(this, name, preferencesFile);
			children.put(name, child);
		}
		return child;
	}

	@Override
	protected void syncSpi() throws BackingStoreException {
		if (isRemoved())
			return;

		final File file = getPreferencesFile();
		if (file == null || !file.exists()) {
			throw new BackingStoreException("No preferences file specified");
		}

		FileInputStream fin = null;

		synchronized (file) {
			Properties properties = new Properties();
			try {
				fin = new FileInputStream(file);
				properties.load(fin);
				// For the root the prefix is empty, so keys that start with "/" belong to child
				// nodes and are skipped; with prefix "/a/b/", the stored key "/a/b/x" loads as
				// "x".
				String prefix = keyPrefix();
				for (Enumeration<?> pnen = properties.propertyNames(); pnen.hasMoreElements();) {
					String propKey = (String) pnen.nextElement();
					// Only this node's keys are merged into memory, and in-memory keys missing
					// from the file remain.
					if (propKey.startsWith(prefix) && !propKey.startsWith("/", prefix.length()))
						values.put(propKey.substring(prefix.length()), properties.getProperty(propKey));
				}
			} catch (IOException e) {
				throw new BackingStoreException(e);
			} finally {
				if (fin != null) {
					IOUtils.closeQuietly(fin);
				}
			}
		}
	}

	@Override
	protected void flushSpi() throws BackingStoreException {
		final File file = getPreferencesFile();
		if (file == null) {
			throw new BackingStoreException("no preferences file specified");
		}

		synchronized (file) {
			Properties properties = new Properties();
			FileInputStream fin = null;
			FileOutputStream fout = null;
			String prefix = keyPrefix();
			try {
				// Reading before writing lets nodes share one file, because the rewrite starts
				// from the current file contents rather than from this node's cache.
				if (file.exists()) {
					fin = new FileInputStream(file);
					properties.load(fin);
					// Keys this node removed are dropped; other keys already in the file are
					// kept.
					List<String> toRemove = new ArrayList<String>();
					for (Enumeration<?> pnen = properties.propertyNames(); pnen.hasMoreElements();) {
						String propKey = (String) pnen.nextElement();
						if (propKey.startsWith(prefix) && removedKeys.contains(propKey.substring(prefix.length())))
							toRemove.add(propKey);
					}
					for (String propKey : toRemove) {
						properties.remove(propKey);
					}
				}
				// A removed node writes none of its values.
				if (!removed) {
					for (String key : values.keySet()) {
						properties.setProperty(prefix + key, values.get(key));
					}
				}
				fout = new FileOutputStream(file);
				properties.store(fout, "FilePreferences");
				// Cleared only after store succeeds, so an IOException keeps the pending deletions
				// for the next flush.
				removedKeys.clear();
			} catch (IOException e) {
				throw new BackingStoreException(e);
			} finally {
				if (fout != null)
					IOUtils.closeQuietly(fout);
				if (fin != null)
					IOUtils.closeQuietly(fin);
			}
		}
	}
}
