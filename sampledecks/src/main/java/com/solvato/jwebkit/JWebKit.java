/*
 * Embeds a native view in a Swing layout. The static initializer loads the JWebKit library.
 * createNSView asks the native side for a view handle and registers a shutdown hook that calls
 * nClose. The size overrides give layouts fixed bounds.
 */
package com.solvato.jwebkit;

import com.apple.eawt.CocoaComponent;

import java.awt.Dimension;
import java.util.ArrayList;

public class JWebKit extends CocoaComponent {	
	public ArrayList<JWebKitListener> listeners; 

	static {
        System.loadLibrary("JWebKit");
        	}
    @Override
    public int createNSView() {
        final int nsview=nCreateNSView(this);
        // A new hook is registered on every createNSView call.
        Runtime.getRuntime().addShutdownHook(new Thread(){
        	@Override
        	public void run() {		
        		nClose();
        	}
        });
        return nsview;
        }	
    
    public native int nCreateNSView(JWebKit c);
    public native void nLoadURL(String url);
    public native void nClose();
    
	@Override
	public Dimension getMaximumSize() {
		return new Dimension(-1,-1);
	}
	@Override
	public Dimension getMinimumSize() {
		return new Dimension(10,10);
	}
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(400,300);
	} 
	
}
