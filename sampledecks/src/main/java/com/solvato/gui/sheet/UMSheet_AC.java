/*
 * Base panel for sheets that the glass pane slides in and out; openSheet and closeSheet delegate
 * to that pane, which registers itself here in its constructor, so it must exist first. Listeners
 * go into a list created on the first add; firing with none registered does nothing.
 */
package com.solvato.gui.sheet;

import java.awt.Point;
import java.util.ArrayList;

import org.jdesktop.swingx.JXPanel;

public abstract class UMSheet_AC extends JXPanel{

	private UMSheetGlassPane sheetGlassPane;
	private ArrayList<UMSheetListener> sheetListeners;
	/**
	 * The glass pane subtracts y from the bottom position and x from the start x.
	 */
	private Point locationOffset = new Point(0, 0);
	
	public Point getLocationOffset() {
		return locationOffset;
	}

	public void setLocationOffset(Point locationOffset) {
		this.locationOffset = locationOffset;
	}
	
	protected UMSheet_AC(){
	
	}

	public void setSheetGlassPane(UMSheetGlassPane sheetGlassPane) {
		this.sheetGlassPane = sheetGlassPane;
	}

	public void closeSheet(){
		sheetGlassPane.closeSheet();
	}
	
	public void openSheet(){
		sheetGlassPane.openSheet();
	}

	public void addSheetListener(UMSheetListener listener){
		if(sheetListeners == null){
			sheetListeners = new ArrayList<UMSheetListener>(2);
		}
		sheetListeners.add(listener);
	}
	
	public void fireSheetOpened(){
		if(sheetListeners == null){
			return;
		}
		for (UMSheetListener listener : sheetListeners){
			listener.sheetOpened();
		}
	}
	
	public void fireSheetClosed(){
		if(sheetListeners == null){
			return;
		}
		for (UMSheetListener listener : sheetListeners){
			listener.sheetClosed();
		}
	}
}
