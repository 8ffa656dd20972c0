/*
 * Walks a multi-split layout tree upward from a given split and makes dividers visible again where
 * they sit between visible nodes. A divider is shown when its preceding sibling is visible and
 * some later sibling is visible. When such a divider's location falls outside the split's bounds,
 * it is moved to the bottom-right corner of its parent. The same pass then repeats for each
 * enclosing split up to the root.
 */
package com.solvato.gui.swingx.multiplitpane;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.List;
import java.util.ListIterator;

import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Divider;
import org.jdesktop.swingx.MultiSplitLayout.Node;
import org.jdesktop.swingx.MultiSplitLayout.Split;

public class UMSplit extends Split {

  private MultiSplitLayout layout;

  public UMSplit(MultiSplitLayout layout) {
    this.layout = layout;
  }

  public void restoreDividers(Split parentOfResizedNode) {
    // A null argument returns without changing anything.
    if (parentOfResizedNode == null) {
      return;
    }
    List<Node> children = parentOfResizedNode.getChildren();
    if (children != null) {
      ListIterator<Node> splitChildren = children.listIterator();
      while (splitChildren.hasNext()) {
        Node splitChild = splitChildren.next();
        if (splitChild instanceof Divider) {
          Node prev = splitChild.previousSibling();
          if (prev != null && prev.isVisible()) {
            Node next = splitChild.nextSibling();
            // Hidden siblings are skipped one by one until the first visible one is found. A
            // divider with only hidden siblings after it is left as it is.
            while (next != null) {
              if (next.isVisible()) {
                splitChild.setVisible(true);
                if (!parentOfResizedNode.getBounds().contains(splitChild.getBounds().getLocation())) {
                  Divider divider = (Divider) splitChild;
                  Rectangle bounds = divider.getBounds();
                  Split parent = divider.getParent();
                  if (parent != null) {
                    Dimension delta = new Dimension(0, 0);
                    // Places the divider flush with the parent's right and bottom edges: a parent
                    // ending at x 400 with a 5-pixel-wide divider gives x 395.
                    int x = (int) parent.getBounds().getMaxX() - delta.width - bounds.width;
                    int y = (int) parent.getBounds().getMaxY() - delta.height - bounds.height;
                    
                    bounds.x = x;
                    bounds.y = y;
                    // New bounds are set only for a divider with positive width and height.
                    if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
                      splitChild.setBounds(bounds);
                    }
                  }
                }
                break;
              } else {
                next = next.nextSibling();
              }
            }
          }
        }
      }
    }

    if (parentOfResizedNode.getParent() != null) {
      // Recursing to the parent applies the same pass to every enclosing split, so dividers along
      // the whole path to the root are updated.
      this.restoreDividers(parentOfResizedNode.getParent());
    }
  }
}
