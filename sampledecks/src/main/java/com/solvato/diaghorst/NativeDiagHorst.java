package com.solvato.diaghorst;

public class NativeDiagHorst 
{
 
	static 
	{
		// Runs on class load. If the library is not on java.library.path, UnsatisfiedLinkError is
		// thrown and the class cannot be used.
		System.loadLibrary("NativeDiagHorst");
	}
	
	public static void main(String argv[]) 
	{
	    NativeDiagHorst app = new NativeDiagHorst();
	    NativeDiagHorst.CheckThisOutNow();
	}
 
	/**
	 * A native method that is implemented by the 'NativeDiagHorst' native library.
	 */
	public static final native void CheckThisOutNow();

}
