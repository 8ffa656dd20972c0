/*
 * An ArrayList that also carries a separate callback list; fireAll runs those callbacks in list
 * order.
 */
package com.solvato.util.callback;

import java.util.ArrayList;

public class CallbackList<E> extends ArrayList<E> {
	
	public ArrayList<Callback>	callbacks;
	
	
	public final void fireAll( ){
		// A null list means none were ever set, so nothing runs.
		if( this.callbacks == null ) return;
		for( Callback c : this.callbacks ) c.call();
		}

	}
