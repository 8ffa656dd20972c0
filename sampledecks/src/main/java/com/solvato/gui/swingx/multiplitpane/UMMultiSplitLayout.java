/*
 * Shows or hides a named node and its component in a multi-split layout, then keeps the split tree
 * consistent. When hiding, the parent split also gets hidden once it becomes invisible, and
 * dividers are rechecked up to the first visible ancestor; when showing, the parent's dividers are
 * restored.
 */
package com.solvato.gui.swingx.multiplitpane;

import java.awt.Component;

import org.jdesktop.swingx.MultiSplitLayout;

public class UMMultiSplitLayout extends MultiSplitLayout {

	public UMMultiSplitLayout() {
	}
	
	@Override	 

	public void displayNode(String nodeName, boolean show) {
		MultiSplitLayout.Node nodeToShow = getNodeForName(nodeName);
		// Never set to true, so every call ends with floating dividers turned off.
		boolean floatingDividersSet = false;
		
		if(nodeToShow!=null) {
			Component component = getComponentForNode(nodeToShow);
			component.setVisible(show);
			
			nodeToShow.setVisible(show);
			
			// The parent is cast to Split, so a named node's parent must be a split.
			MultiSplitLayout.Node lastNodeOfTree = nodeToShow.getParent();
			floatingDividersSet = false;
			
			if(lastNodeOfTree!=null) {
			
				if (!show){
			 		((MultiSplitLayout.Split)lastNodeOfTree).hide(nodeToShow);
			 		
			 		if ((!lastNodeOfTree.isVisible()) && (lastNodeOfTree.getParent() != null)) {
			 			lastNodeOfTree.getParent().hide(lastNodeOfTree);
			 		}
			 		
			 		((MultiSplitLayout.Split)lastNodeOfTree).checkDividers((MultiSplitLayout.Split)lastNodeOfTree);
				
			 		// walk up until a visible ancestor is found, rechecking dividers on the way
			 		while(!lastNodeOfTree.isVisible()) {
			 			lastNodeOfTree = lastNodeOfTree.getParent();
			 			
			 			// Reaching the root without a visible ancestor ends the walk early, still
			 			// turning floating dividers off.
			 			if(lastNodeOfTree==null) {
			 				setFloatingDividers(floatingDividersSet);
			 				return;
			 			}
			 			
			 			((MultiSplitLayout.Split)lastNodeOfTree).checkDividers((MultiSplitLayout.Split)lastNodeOfTree);
			 		}
			 		
			 	}else {
			 		((MultiSplitLayout.Split)lastNodeOfTree).restoreDividers((MultiSplitLayout.Split)lastNodeOfTree);
			 		
			 	}
				
			}
		}	
		
		setFloatingDividers(floatingDividersSet);
	}

}
