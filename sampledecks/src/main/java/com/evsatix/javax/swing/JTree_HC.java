/*
 * Converts a JTree's expanded and selected rows to and from comma-separated strings of row
 * numbers, so a view can be captured and rebuilt later on the same tree contents.
 * getExpansionState pairs with restoreExpanstionState, and getSelectionState pairs with
 * restoreSelectionState. The Old variants use other formats: a leading-comma row list for
 * expansion, replayed with a row offset, and a child-index chain for the lead selection. Expansion
 * has to be restored before selection, because row numbers only point at the same nodes once the
 * same branches are open again.
 */
package com.evsatix.javax.swing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;


public class JTree_HC {

  ////////////////////////////////////////////////////////////////////////////
  // FIELDS
  ////////////////////////////////////////////////////////////////////////////

  private static Logger logger = Logger.getLogger(JTree_HC.class.getName());

  ////////////////////////////////////////////////////////////////////////////
  // METHODS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Speichert den aktuellen Zustand des JTree nach Expanionsebenen.
   *
   * @param tree
   * @return
   */
  public static String getExpansionState(JTree tree) {

    // A null tree, model or root yields "", which restoreExpanstionState reads as nothing to
    // expand.
    if (tree == null || tree.getModel() == null || tree.getModel().getRoot() == null) {
      return "";
    }

    String expansionState = "";

    // Collects every expanded path under the root, including the root itself, in no fixed order;
    // that is why the rows are sorted below.
    Enumeration expEnumer = tree.getExpandedDescendants(new TreePath(tree.getModel().getRoot()));

    // The tree gives null here when the root itself is collapsed.
    if (expEnumer == null) {
      return "";
    }

    ArrayList<Integer> expList = new ArrayList<Integer>();
    while (expEnumer.hasMoreElements()) {
      TreePath path = (TreePath) expEnumer.nextElement();
      // An expanded path hidden under a collapsed ancestor has no row and gives -1; the loop below
      // drops it because it cannot be replayed.
      expList.add(tree.getRowForPath(path));
    }
    // Ascending order matters on restore, because expanding row 0 inserts its children below it. A
    // later saved row such as 2 only exists once the rows above it are open again. Example: root
    // expanded at row 0 and its second child expanded at row 2 gives "0,2".
    Collections.sort(expList);

    // nun die sortierte Liste in den String schreiben:
    for (Integer exp : expList) {
      if (exp >= 0) {
        expansionState += exp + ",";
      }
    }

    if (expansionState.endsWith(",")) {
      expansionState = expansionState.substring(0, expansionState.length() - 1);
    }

    return expansionState;
  }


  /**
   * Speichert Selection-Rows als String mit "," getrennt.
   *
   * @param tree
   * @return
   */
  public static String getSelectionState(JTree tree) {

    // Unlike getExpansionState, a null tree gives null here rather than "".
    if (tree == null) {
      return null;
    }

    String selState = "";

    int[] selRows = tree.getSelectionRows();

    if (selRows == null) {
      return selState;
    }

    for (int selRow : selRows) {
      selState += String.valueOf(selRow) + ",";
    }

    if (selState.endsWith(",")) {
      selState = selState.substring(0, selState.length() - 1);
    }

    return selState;
  }


  /**
   * Holt Selected-Treepath und wandelt in einen String um.
   * Eine kurze Alternative. Nur der erste selektierte wird gespeichert.
   *
   * @param tree
   * @return
   */
  public static String getSelectionStateOld(JTree tree) {

    String selectionState = "";

    if (tree == null) {
      return selectionState;
    }

    // Only the lead path is stored, so a multiple selection is reduced to one path.
    TreePath tp = tree.getLeadSelectionPath();
    System.out.println("tp = " + tp);

    if (tp == null) {
      return selectionState;
    }

    Object[] path = tp.getPath();

    if (path == null) {
      return selectionState;
    }

    // Each step records the index of the next node within its parent, so root → child 1 → its
    // child 3 gives "1,3". The loop stops one short because the last node has no successor. Every
    // node on the path must be a DefaultMutableTreeNode.
    for (int i = 0; i < path.length - 1; i++) {

      DefaultMutableTreeNode n = (DefaultMutableTreeNode) path[i];

      if (i == 0) {
        selectionState += n.getIndex((DefaultMutableTreeNode) path[i + 1]);
      }
      else {
        selectionState += "," + n.getIndex((DefaultMutableTreeNode) path[i + 1]);
      }
    }

    return selectionState;
  }



  /**
   * Für Save State.
   * Ermittelt alle expandierten Pfade vom Tree als Zahlen, jeweils mit "," vorangestellt.
   * Beispiel: ,1,2,3,4,5,6,7,9,10,12,13,20
   * @param atree
   * @return
   */
  public static String getExpansionStateOld(JTree atree) {

    // Row 0's path is the boundary: the scan stops at the first row that is not strictly below it.
    TreePath parent = atree.getPathForRow(0);

    StringBuffer preservedData = new StringBuffer();
    int rowCount = atree.getRowCount();
    for (int i = 0; i < rowCount; i++) {

      TreePath row = atree.getPathForRow(i);

      if (i != 0) {
        if (!isDescendant(row, parent)) {
          break;
        }
      }
      if (atree.isExpanded(row)) {
        // Each expanded row gets a leading comma, so rows 0 and 3 give ",0,3". StringTokenizer
        // skips the empty first token on restore.
        preservedData.append("," + String.valueOf(i - 0));
      }
    }
    return preservedData.toString();
  }


  /**
   * Ist TreePath Element von Parent? (Subtree)
   *
   * @param path
   * @param root
   * @return
   */
  public static boolean isDescendant(TreePath path, TreePath root) {

    // Trims path to root's length and then compares. For example, [r,a,b] against [r] shortens
    // twice to [r] and returns true. A path is never its own descendant.
    int pl = path.getPathCount();
    int rl = root.getPathCount();

    if (pl <= rl) {
      return false; // passt nicht
    }

    while (pl != rl) {
      path = path.getParentPath(); // verkürzt
      pl--;
    }
    return path.equals(root);

  }


  /**
   * Macht Rows Expandiert. Preservedstate ist Zahlen mit ',' getrennt.
   *
   * @param atree JTree
   * @param adepth int
   * @param state String
   */
  public static void restoreExpanstionStateOld(JTree atree, int adepth, String state) {

    StringTokenizer st = new StringTokenizer(state, ",");

    while (st.hasMoreTokens()) {
      String stateData = st.nextToken();
      // A token that does not parse throws NumberFormatException out of this method.
      int rowno = Integer.parseInt(stateData);
      // adepth shifts every saved row by the same amount.
      atree.expandRow(adepth + rowno);
    }
  }



  /**
   * Restore Expansionstate (gespeichert in String mit ",").
   *
   * @param tree
   * @param expansionState
   */
  public static void restoreExpanstionState(JTree tree, String expansionState) {

    if (tree == null || expansionState == null) {
      return;
    }

    StringTokenizer st = new StringTokenizer(expansionState, ",");

    while (st.hasMoreTokens()) {
      // Exportiere Tokens
      String token = st.nextToken();
      int row = 0;
      try {
        // Tokens are replayed in the saved ascending order, so each expansion reveals the rows
        // that later tokens refer to.
        tree.expandRow( Integer.parseInt(token));
      }
      catch (NumberFormatException e) {
        logger.log(Level.WARNING, "", e);
      }
    }
  }


  /**
   * Restore Selection-State.
   *
   * @param tree
   * @param selectionState
   */
  public static void restoreSelectionState(JTree tree, String selectionState) {

    if (tree == null || selectionState == null) {
      return;
    }

    StringTokenizer st = new StringTokenizer(selectionState, ",");


    if (st.countTokens()>0) {

      // countTokens is read before any token is consumed, so the array has exactly one slot per
      // token.
      int[] selRows = new int[st.countTokens()];

      int index = 0;
      while (st.hasMoreTokens()) {
        // Exportiere Tokens
        String token = st.nextToken();
        int row = 0;
        try {
          selRows[index] = Integer.valueOf(token);
        }
        catch (NumberFormatException e) {
          // A token that fails to parse is logged, and its slot keeps 0.
          logger.log(Level.WARNING, "", e);
        }
        index++;
      }

      tree.setSelectionRows(selRows);
    }

  }

}
