/*
 * A named group of items, files or nested groups, built on Vector, so its contents are the list
 * elements and the Vector methods act on them directly. Each constructor gives the group a GUID.
 * equals and hashCode go by that ID alone, while compareTo orders by name. addItem stores an item
 * and sets this group as its parent. setParentGroup keeps parentID in step with the parent's ID.
 * Left and right keys, level, path and color are values this class only stores and returns.
 */
package com.solvato.id3;

import com.evsatix.java.color.ColorUtils;
import com.evsatix.util.Stuff_HC;

import java.awt.Color;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Represents a group of metainformations
 */
public class FileArchiveGroup extends Vector implements
		Item_IF, Serializable, Comparable {

	/**
	 * name prefix for groups that represent an itunes playlist
	 */
	public static final String GROUP_ITUNES_PLAYLIST = "ITUNES-PLAYLIST:";
	protected String name = "";
	protected FileArchiveGroup parentGroup = null;
	/**
	 * Placeholder only; every constructor replaces it with a GUID.
	 */
	protected String id = "null"; 
	protected int leftKey;
	protected int rightKey;
	protected int level;

	protected String parentID;

	private Color groupColor = null;

	private String path = null;
	
	/**
	 * determines if this group is synced automatically by solvato due to synchro-config-settings
	 */
	private boolean autoSyncedGroup = false;
	
	public boolean isAutoSyncedGroup()
	{
		return autoSyncedGroup;
	}

	public void setAutoSyncedGroup(boolean autoSyncedGroup)
	{
		this.autoSyncedGroup = autoSyncedGroup;
	}

	public FileArchiveGroup() {
		super();
		createNewID();
	}

	public void createNewID() {
		id = Stuff_HC.createGUID();
	}

	public FileArchiveGroup(String name) {
		this();
		this.name = name;
	}

	public FileArchiveGroup(FileArchiveGroup parent, String name) {
		this(name);
		// Assigns the field directly rather than through setParentGroup, so parentID stays null
		// for groups made this way.
		this.parentGroup = parent;
	}

	public Color getGroupColor()
	{
		return groupColor;
	}

	public int getLeftKey() {
		return leftKey;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getParentID() {
		return parentID;
	}

	public String getPath() {
		return path;
	}

	public int getRightKey() {
		return rightKey;
	}

	public void setGroupColor(Color groupColor)
	{
		this.groupColor = groupColor;
	}

	public void setLeftKey(int leftKey) {
		this.leftKey = leftKey;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentID(String ID) {
		parentID = ID;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setRightKey(int rightKey) {
		this.rightKey = rightKey;
	}

	@Override
	public synchronized String toString() {
		return getName();
	}

	/**
	 * A String argument is compared against the name, a group by its name. Any other argument returns -1.
	 */
	public int compareTo(Object o) {
		if (o instanceof String)
			return getName().compareTo((String) o);
		if (o instanceof FileArchiveGroup)
			return getName().compareTo(((FileArchiveGroup) o).getName());
		return -1;
	}

	@Override
	public boolean equals(Object o) {
		// Two groups with the same ID are equal even with different names or items; a non-group
		// argument falls back to Vector list equality.
		if (o instanceof FileArchiveGroup)
			return getID().equals(((FileArchiveGroup) o).getID());
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: groups hash by ID, whatever their contents.
		return getID() == null ? 0 : getID().hashCode();
	}

	public int getIndex() {
		// Throws NullPointerException for a group without a parent.
		return getParentGroup().indexOf(this);
	}

	public FileArchiveGroup getParentGroup() {
		return this.parentGroup;
	}

	public void removeMySelf() {
		FileArchiveGroup parent = getParentGroup();
		if (parent != null) {
			parent.removeItem(this);
		}
	}

	public void setParentGroup(FileArchiveGroup parent) {
		this.parentGroup = parent;
		if (parentGroup != null) {
			parentID = this.parentGroup.getID();
		} else {
			parentID = null;
		}
	}

	public void addItem(Item_IF item) {
		// Appends even if the item is already present, then sets this group as the item's parent.
		add(item);
		item.setParentGroup(this);
	}

	public void addItem(int index, Item_IF item) {
		// An invalid index makes Vector.add throw before the parent is set.
		add(index, item);
		item.setParentGroup(this);
	}

	public FileArchiveGroup clearGroup() {
		clear();
		return this;
	}

	public String getGroupColorAsHexString() {
		String colorAsHex = null;
		if (groupColor != null) {
			// Stays null when no color is set.
			colorAsHex = ColorUtils.toHex(groupColor, false);
		}
		return colorAsHex;
	}

	public String getID() {
		return id;
	}

	public Item_IF getItem(String name) {
		Item_IF fieldedItem = null;
		Item_IF currentItem;
		Iterator it = iterator();
		while (it.hasNext()) {
			currentItem = (Item_IF) it.next();
			// Returns the first item whose name matches exactly, or null if none matches; an item
			// with a null name throws here.
			if (currentItem.getName().equals(name)) {
				return currentItem;
			}
		}

		return fieldedItem;
	}

	public Item_IF getItem(int number) {
		Item_IF currentItem = null;
		try {
			// An out-of-range index prints the stack trace and returns null rather than throwing.
			currentItem = (Item_IF) get(number);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return currentItem;
	}

	public int getItemCount() {
		return size();
	}

	public boolean hasSubgroups() {
		// True for any non-empty group, whether its items are files or groups.
		return !isEmpty();
	}

	public boolean removeItem(int number) {
		Object o = null;
		try {
			o = remove(number);
		} catch (Exception e) {
			return false; // operation has failed
		}

		// Returns false for an invalid index or when the removed element was null.
		if (o != null) {
			return true;
		}
		return false;
	}

	public boolean removeItem(Item_IF item) {
		// Vector.remove uses equals, so it removes the first file with the same path ignoring
		// case, or the first group with the same ID; the item's parent reference is left as it
		// was.
		return remove(item);
	}

	public void setGroupColorFromHexString(String colorHexStr) {
		// A null string keeps the current color.
		if (colorHexStr == null) {
			return;
		}
		setGroupColor(ColorUtils.parseColor(colorHexStr));
	}

	public void setID(String ID) {
		id = ID;
	}
}
