package com.solvato.main.view.swingcomponents;

import com.jidesoft.swing.TableSearchable;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.regex.Pattern;

import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * UmJTable Extends JTable
 * Some helpers methods
 * @use change row etc.
 */
@SuppressWarnings("serial")
public class UMJTable2 extends JXTable {
	
	protected boolean isLoading = false;
	protected TableSearchable mySearchable;
	protected boolean useLiveSearch = true;
	protected String liveSearchSearchLabel = null;
	private MultiColumnPatternFilter patternFilter;
	private ColorHighlighter patternHighlighter;
	private MultiColumnPatternPredicate highlightPredicate;
	private Color highlightForeground = Color.red;
	
    /**
     * Modes for setSearchColumns, which passes them on to the predicate as types -1, -2 and -3 in
     * this order.
     */
    public static final int SEARCH_ALL_COLUMNS = 0;
    public static final int SEARCH_ONLY_VISIBLE_COLUMNS = 1;
    public static final int SEARCH_SPECIFIC_COLUMNS = 2;
	/**
	 * Compiled in place of an empty search word so the predicate always receives a pattern.
	 */
	private static final String nullPattern = "e39cdk3i30dfdfv";

    /**
     * Empty constructor
     */
	public UMJTable2() {
		//Spalten-Auswahl anzeigen
		setColumnControlVisible(true);
		createSearchTypes();
	}

	private void createSearchTypes() {
        patternFilter = new MultiColumnPatternFilter(this);
        patternFilter.setFilterOnlyVisibleColumns(true);
        patternHighlighter = new ColorHighlighter();
        
        patternHighlighter.setForeground(highlightForeground);
        useSearchHighlighter(false);
	}

	/**
	 * turn on/off Color-Highlighter
	 * @param shouldUse
	 */
	public void useSearchHighlighter(boolean shouldUse) {
		int hCount = getHighlighters().length;
		if (shouldUse == true) {
			// Adds or removes the same patternHighlighter instance, so it must be set before this
			// is called.
			addHighlighter(patternHighlighter);
		} else {
			removeHighlighter(patternHighlighter);
		}
	}

	/**
	 * Constructor
	 * @param tableModel
	 */
	public UMJTable2(TableModel tableModel) {
		super(tableModel);
		createSearchTypes();
	}
	
	public Color getHighlightForeground() {
		return highlightForeground;
	}

	public void setHighlightForeground(Color highlightForeground) {
		this.highlightForeground = highlightForeground;
	}

	public MultiColumnPatternPredicate getHighlightPredicate() {
		return highlightPredicate;
	}

	public void setHighlightPredicate(MultiColumnPatternPredicate highlightPredicate) {
		this.highlightPredicate = highlightPredicate;
	}
	
    public String getLiveSearchSearchLabel() {
		return liveSearchSearchLabel;
	}

	public void setLiveSearchSearchLabel(String liveSearchSearchLabel) {
		this.liveSearchSearchLabel = liveSearchSearchLabel;
	}

	public TableSearchable getMySearchable() {
		return mySearchable;
	}
	
	public MultiColumnPatternFilter getPatternFilter() {
		return patternFilter;
	}

	public void setPatternFilter(MultiColumnPatternFilter patternFilter) {
		this.patternFilter = patternFilter;
	}

	public ColorHighlighter getPatternHighlighter() {
		return patternHighlighter;
	}

	public void setPatternHighlighter(ColorHighlighter patternHighlighter) {
		this.patternHighlighter = patternHighlighter;
	}

	public boolean isUseLiveSearch() {
		return useLiveSearch;
	}
	
	/**
	 * Filter the table contents
	 * @param word
	 */
	public void filterTable(String word) {
		// defin methods in decendants
	}

	/**
	 * Inform all Models and Listers
	 */
	public void fireTableDataChanged() {
		// Requires the model to be an AbstractTableModel, see getTableModel.
		getTableModel().fireTableDataChanged();
	}

	/**
	 * return the Column based on its Name (HeaderValue)
	 * 
	 * @param columnName
	 * @return
	 */
	public TableColumnExt getColumnExtFromModelIndex(String columnName) {
		// Looks the column up by identifier through JXTable.
		return getColumnExt(columnName);
	}

	/**
	 * Return the TableColumn by using the ModelIndex
	 * @param columnIndex
	 * @return
	 */
	public TableColumnExt getColumnExtFromModelIndex(int columnIndex) {
		// getColumns(true) includes hidden columns, so a hidden column is still found; null when
		// no column carries this model index.
		for(TableColumn col : getColumns(true)) {
			if(col.getModelIndex() == columnIndex) {
				return (TableColumnExt) col;
			}
		}
		return null;
	}
	
	/**
	 * Trying to return the TableColumn by using the ModelIndex
	 * @param columnIndex
	 * @return
	 */
	public TableColumnExt getColumnExtFromModelIndex2(int columnIndex) {
		int colCountModel = getColumnCount(true);
		int colCountDefault = getColumnCount(false);
		// Unlike the overload above, a hidden column yields null because its view index is -1.
		if(columnIndex < colCountModel) {
			 int colView = this.convertColumnIndexToView(columnIndex);

			 System.out.println("MODEL-INDEX IST: "+columnIndex+" getColumnCount(SEARCH_ALL): "+colCountModel);
			 System.out.println("VIEW-INDEX IST: "+colView+" getColumnCount(NUR VISIBLE): "+colCountDefault);
			 
			 if(colView >=0 && colView < colCountDefault) {
				 return getColumnExt(colView);
			 }
		}
		return null; 
	}
	
	/**
	 * Returns the next Row to a given one
	 * 
	 * @param row
	 * @param wrapAround
	 * @param ignoreCasualRun
	 * @return
	 */
	public int getNextRow(int row, boolean wrapAround, boolean ignoreCasualRun) {

		int maxRow, rowTo;
		
		// Only an unset row (-1) with neither flag returns -1 at once; otherwise the following row
		// is computed.
		if (ignoreCasualRun || (row != -1) || wrapAround) {
			
			rowTo = row + 1;
			
			maxRow = getRowCount();
			
			// Past the last row, e.g. 5 rows and row 4: wrapAround gives 0, else ignoreCasualRun
			// keeps 4, else -1.
			if (rowTo > (maxRow - 1)) {
				if (wrapAround) {
					rowTo = 0;
				} else {
					if (ignoreCasualRun) {
						rowTo = maxRow - 1;
					} else {
						rowTo = -1;
					}
				}
			}

			return rowTo;

		} else {
			return -1;
		}
	}
	
	/**
	 * Returns the previous Row to a given one
	 * Decrements the row and returns it
	 * if wrapAround alse null is used go backwards to the
	 * end of all elements
	 * 
	 * @param row
	 * @param wrapAround
	 * @return
	 */
	public int getPreviousRow(int row, boolean wrapAround) {
			int rowTo = row - 1;
			// Before the first row: wrapAround jumps to the last row (4 of 5 rows), otherwise the
			// result stays 0.
			if (rowTo < 0) {
				if (wrapAround) {

					rowTo = getRowCount() - 1;

				} else {

					rowTo = 0;
					
				}
			}
			return rowTo;
	}

	/**
	 * Returns the selected Model-Column/col (View)
	 * 
	 * @return
	 */
	public int getSelectedColumnModel() {
		int colView = getSelectedColumn();
		// With nothing selected, -1 goes through convertColumnIndexToModel, which returns negative
		// indices unchanged.
		return convertColumnIndexToModel(colView);
	}

	/**
	 * Returns the selected Model-Row (View)
	 * 
	 * @return
	 */
	public int getSelectedRowModel() {
		int rowView = getSelectedRow();
		// With nothing selected, -1 is passed on and comes back as -1.
		return convertRowIndexToModel(rowView);
	}

	/**
	 * Converts View-Row to Model-Row
	 */
	@Override
	public int convertRowIndexToModel(int viewRowIndex) {
	    // Any failure in the superclass, such as an index outside the sorter's range, is reported
	    // as -1 instead of thrown.
	    try {
	      return super.convertRowIndexToModel(viewRowIndex);
	    } catch (Exception e) {
	      return -1;
	    }
	}

	/**
	 * Returns the custom TableModel of this JTable
	 * @return
	 */
	protected AbstractTableModel getTableModel() {
		// Throws ClassCastException when the model is not an AbstractTableModel.
		return (AbstractTableModel) getModel();
	}
	
	@Override
    public String getToolTipText(MouseEvent e) {
        // Returning null turns off tooltips for every cell.
        return null;
	}
    
    /**
     * Return a JavaStyle-conform pattern for the filter
     * 
     * @param word
     * @return
     */
    private String getPattern(final String word) {
    	// Prefix match with "*" as wildcard: "ab*c" becomes "^ab.*c.*". Other characters match
    	// themselves, so a word such as "(live" is no regular expression.
    	String keyword = Pattern.quote(word).replace("*", "\\E.*\\Q");
        return "^"+keyword+".*";
    }
    public void highlightTable(String word) {

        Pattern pattern = null;
        
        // word must not be null; matching ignores case, including non-ASCII letters.
        if(!word.equals(""))
        	pattern = Pattern.compile(getPattern(word), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        else {
        	word = nullPattern;
        	pattern = Pattern.compile(nullPattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }
        
        // highlightPredicate must exist here; setSearchColumns creates it on its first call.
        highlightPredicate.setPattern(pattern);
        //Apply the new Predicate to the Highlighter
        patternHighlighter.setHighlightPredicate(highlightPredicate);
    }
    
    /**
     * Filter the Table by the given Targets
     * encodet in SEARCH_ALL_COLUMNS, SEARCH_ONLY_VISIBLE_COLUMNS, SEARCH_SPECIFIC_COLUMNS
     * 
     * @param filterType
     * @param filterColumns
     */
	public void setSearchColumns(final int filterType, final Integer ... filterColumns) {
		//at this point, there have to be an highlightPrediate created!!!
		if(highlightPredicate == null) {
			// Created with the visible-columns type -2, then overwritten below by the requested
			// mode.
			createHightlightPredicate();
		}
		  
		  // patternFilter must already exist; a filterType outside the three constants leaves
		  // filter and predicate unchanged.
		  if(filterType == SEARCH_ALL_COLUMNS) {
			//Patternfilter
			patternFilter.setFilterOnlyVisibleColumns(false);
			patternFilter.setFilterCols(null);
			//Highlighter
			highlightPredicate.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_ALL);
			highlightPredicate.setTestColumns(null);
		  }
		  else if(filterType == SEARCH_ONLY_VISIBLE_COLUMNS) {
			//Patternfilter
			patternFilter.setFilterOnlyVisibleColumns(true);
			patternFilter.setFilterCols(null);
			
			//Highlighter
			highlightPredicate.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_ONLY_VISIBLE_COLS);
			highlightPredicate.setTestColumns(null);
		  }
		  else if(filterType == SEARCH_SPECIFIC_COLUMNS) {
			//Patternfilter
			patternFilter.setFilterOnlyVisibleColumns(false);
			// The same columns go to filter and predicate, so filtering and highlighting search
			// alike.
			patternFilter.setFilterCols(filterColumns);
			//Highlighter
			highlightPredicate.setSearchColumnsType(MultiColumnPatternPredicate.SEARCH_SPECIFIC_COLS);
			highlightPredicate.setTestColumns(filterColumns);
		  }
	}

	/**
	 * Create a Predicate to highlight all in the Table
	 */
	private void createHightlightPredicate() {
		highlightPredicate = new MultiColumnPatternPredicate(-2, this);
	}
	
        
    /**
     * Select regarding to UmJTable first row in table
     */
    public void selectFirstRow() {
    	clearSelection();
    	selectRow(0);
    }
    /**
     * Select regarding to UmJTable this row in table
     * @param rowViewIndex
     */
    public void selectRow(int rowViewIndex) {
    	// Only the upper bound is checked. changeSelection with toggle=true flips the row, so an
    	// already selected row becomes unselected.
    	if(rowViewIndex < getRowCount()) {
    		//Select Row programmatically
    		changeSelection(rowViewIndex, getSelectedColumn(), true, false);
    		requestFocus(true);
		}
    }
	/**
	     * Select regarding to UmJTable last row in table
	     */
	    public void selectLastRow() {
	    	clearSelection();
	    	selectRow(getRowCount()-1);
	    }

	    /**
	     * Select next row in trable, regarding to Umj0Table setting,
	     * wrapping automatically from the last to the first row.
	     */
	    public void selectNextRow() {
			selectNextRow(true);
		}

	    public void selectNextRow(boolean wrapAutomatically) {

			// With no selection getSelectedRow is -1, so the first row is picked. With 5 rows and
			// row 4 selected the result is 0 when wrapping, 4 otherwise.
			int next_row_index = getSelectedRow() + 1;
			if (next_row_index >= getRowCount()) {
				if (wrapAutomatically == false)
					next_row_index = getRowCount() - 1;
				else
					next_row_index = 0;
			} else if (next_row_index < 0) {
				if (wrapAutomatically)
					next_row_index = getRowCount() - 1;
				else
					next_row_index = 0;
			}

			// Clearing first matters: selectRow toggles, so a target that is still selected would
			// otherwise be deselected.
			clearSelection();
			selectRow(next_row_index);
		}

		/**
		 * Select previous row in Table,
		 * wrapping automatically from the first to the last row.
		 */
		public void selectPreviousRow() {
			selectPreviousRow(true);
		}

		public void selectPreviousRow(boolean wrapAutomatically) {
			// With no selection this is -2, which wraps to the last row or falls back to 0; row 0
			// selected behaves the same.
			int row_index = getSelectedRow() - 1;
			if (row_index >= getRowCount()) {
				if (wrapAutomatically == false)
					row_index = getRowCount() - 1;
				else
					row_index = 0;
			} else if (row_index < 0) {
				if (wrapAutomatically)
					row_index = getRowCount() - 1;
				else
					row_index = 0;
			}

			clearSelection();
			selectRow(row_index);
		}
		
		/**
		 * Select or deselect the given row in table
		 */
		   public void selectRow(int rowViewIndex, boolean selectRow) {
				ListSelectionModel rsm = getSelectionModel();
				if(rowViewIndex < getRowCount()) {
					//Select Row programmatically
					if(selectRow) {
						// Toggles like selectRow(int), so an already selected row is deselected
						// rather than kept.
						changeSelection(rowViewIndex, getSelectedColumn(), true, false);
					}
						
					else {
						// Removes only this row; other selected rows stay selected.
						rsm.removeSelectionInterval(rowViewIndex, rowViewIndex);
					}		
					
					requestFocus(true);
				}
		    }

	public void setIsLoading(boolean isLoading) {
		this.isLoading = isLoading;
		// Repaints so the table is redrawn after the flag changes.
		repaint();
	}

}
