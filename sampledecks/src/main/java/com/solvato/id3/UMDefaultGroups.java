/*
 * Lists the fixed system groups of the file archive tree. Each group pairs a short id with a
 * display name fetched from the SwingFactory_HC message tree when the enum is initialised.
 */
package com.solvato.id3;

import com.evsatix.javax.swing.SwingFactory_HC;

import java.util.Arrays;
import java.util.Iterator;

public enum UMDefaultGroups
{
  ROOT("root", "root"),
  UNSORTED("0", "unsorted"),
  SEARCH_RESULTS("1", "searchresults"),
  PLAY_HISTORY("2", "playhistory"),
  STRUCTURED("3", "structured"),
  RECORDINGS("4", "records"),
  YOUTUBE("5", "youtube"),
  IOS("6", "ios"),
  STANDARD("7", "standard");
  

	private String id;
	private String name;

	public String getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	private UMDefaultGroups( String id_, String name_)
	{
		id = id_;
		name = SwingFactory_HC.getInstance().createMessageNew( String.format( "filearchive/tree/systemgroups/jlabel[@id='%s']/text", name_));
		
	}

	
	/**
	 * Compares id against each group's id in declaration order; id must not be null.
	 */
	public static boolean contains (String id)
	{
		for (UMDefaultGroups group : UMDefaultGroups.values())
		{
			if (id.equals(group.getId()))
			{
				return true;	
			}
		}
		return false;	
	}
	
	//no ROOT member
	
	public static String getAllDefaultGroupsCommaSeparatedWithoutRootAsString()
	{
		// ROOT is declared first and skipped, so the result is " '0','1','2','3','4','5','6','7'",
		// with a leading space and no comma after the last id.
		String returnvalue = " ";
		Iterator <UMDefaultGroups> iterator = Arrays.asList(UMDefaultGroups.values()).iterator();

		while (iterator.hasNext())
		{
			UMDefaultGroups t = iterator.next();
			if (!t.equals(ROOT))
			{
				returnvalue = returnvalue + String.format("'%s'", t.getId());
				if (iterator.hasNext())
				{
					returnvalue = returnvalue + ",";
				}
			}
		}
		
		return returnvalue;
	}
	
}
