/*
 * Enumerates track-number display formats, each with a numeric id, a label returned by toString,
 * and a pattern built from $track and $totaltracks.
 */
package com.solvato.id3;

public enum TrackFormat {
	TRACKFORMAT_1OF20_OPTIONALLY(0,"1(/20)","$track(/$totaltracks)"),
	TRACKFORMAT_1(1,"1","$track"),
	TRACKFORMAT_1OF20(2,"1/20","$track/$totaltracks"),
	TRACKFORMAT_CUSTOM(99,"custom","$track(/$totaltracks)");

	public int id;
	public String name;
	public String pattern;
	TrackFormat(int id, String name, String pattern){
		this.id = id;
		this.name = name;
		this.pattern = pattern;
	}
	
	@Override
	public String toString(){
		return name;
	}
	
	/**
	 * Linear lookup by id: 99 gives TRACKFORMAT_CUSTOM, and an unknown id such as 3 gives null.
	 */
	public static TrackFormat getTrackFormatByID(int id){
		for(TrackFormat t:TrackFormat.values()){
			if (t.id==id){
				return t;
			}
		}
		return null;
	}
}
