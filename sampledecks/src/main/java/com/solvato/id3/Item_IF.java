package com.solvato.id3;

/**
 * Fields in an interface are implicitly public static final, so parentGroup is always null and
 * holds no per-item parent.
 */
public interface Item_IF
{
  /**
   * The parent group in the tree view.
   */
  FileArchiveGroup parentGroup = null;

  /**
   * @return position in parent groups list with items
   */
  int getIndex();

  /**
   * @return name to display in list and tree component
   */
  String getName();

  /**
   * Get parent tree node.
   *
   * @return parent tree node
   */
  FileArchiveGroup getParentGroup();

  /**
   * Remove myself from the parents component.
   */
  void removeMySelf();

  /**
   * Set the name of the node.
   *
   * @param name
   *           (new) name of the node
   */
  void setName( String name);

  /**
   * Set parent group.
   *
   * @param parentgroup
   *           new parent group
   */
  void setParentGroup(FileArchiveGroup parentgroup);
}
