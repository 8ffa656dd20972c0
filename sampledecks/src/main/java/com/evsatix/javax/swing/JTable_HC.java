package com.evsatix.javax.swing;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class JTable_HC {

	private static Logger logger = Logger.getLogger(JTable_HC.class.getName());

	public static void setTableColumnWidth(TableColumn mc, int minWidth, int maxWidth, int preferredWidth) {

		// -1 leaves that width unchanged.
		if (minWidth != -1) mc.setMinWidth(minWidth);
		if (maxWidth != -1) mc.setMaxWidth(maxWidth);
		if (preferredWidth != -1) mc.setPreferredWidth(preferredWidth);

	}
	
	/**
	 * returns a textual description of selected rows.
	 * 
	 * @param table
	 * @return String with selected rows divided by comma
	 */
	public static String getSelectionState(JTable table){
		// Returns null for a null table and "" when nothing is selected. Rows 0, 3 and 4 give
		// "0,3,4"; these are view row indices.
		if (table==null) return null;
		String s = "";
		int[] rows = table.getSelectedRows();
		if (rows==null) return s;
		for(int n : rows)s+=String.valueOf(n)+",";
		if (s.endsWith(","))s=s.substring(0,s.length()-1);
		return s;
	}
	
	/**
	 * restore a selection state is made by getSelectionState
	 * on same table
	 * 
	 * @param table
	 * @param selState
	 */
	public static void restoreSelectionState(JTable table, String selState){
		// Adds to any current selection without clearing it first. Empty tokens are skipped, and
		// non-numeric tokens are logged and skipped.
		if (table==null)return;
		if (selState==null)return;
		StringTokenizer st = new StringTokenizer(selState, ",");
		if (st.countTokens()>0){
			while (st.hasMoreTokens()){
				String s = st.nextToken();
				int n = 0;
				try{
					n = Integer.valueOf(s);
					// SelectionModel.. warum vielfache möglich ist wird wohl  
					// versteckte funktionalität sein, ich glaub da ist eher
					// ein mangel!
					table.getSelectionModel().addSelectionInterval(n,n);
				} catch (NumberFormatException e){
					logger.log(Level.WARNING, "", e);
				}
			}
		}
	}
}
