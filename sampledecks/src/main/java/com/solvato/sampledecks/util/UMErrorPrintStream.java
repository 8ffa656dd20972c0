/*
 * Collects the debug and error log files and posts them to an error-reporting server over HTTP
 * POST, together with user and runtime details from UMLogObject. checkIfErrorsOccured scans the
 * logs for warnings or exceptions and, after the user confirms, sends them on a separate thread.
 * sendAllLogfiles sends without any check and shows the result in a dialog. sendErrLog builds the
 * form body, resolves the server URL through CryptoLibrary, and returns true only on an HTTP 200
 * response.
 */
package com.solvato.sampledecks.util;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.solvato.main.view.swingcomponents.UMJOptionPane;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class UMErrorPrintStream extends java.io.PrintStream {

	private boolean error = false;
	private boolean errorMessageLock = false;
	
	private static Logger logger = Logger.getLogger( UMErrorPrintStream.class.getName() );

	/**
	 * Stored form of the reporting server address; sendErrLog passes it through
	 * CryptoLibrary.decrypt before parsing it as a URL.
	 */
	private static String errorReportingURL = "Ql63UnguOJndrOK3YFNb1IlYIVuRyZogZWRmajvMxg33Bq9VtT4d4RZmclKgivgBvashbTwsAXydhUN9Y6eDfQjPYvy1C0AM";
	
	public UMErrorPrintStream(OutputStream arg0) {
		super(arg0);
	}

	public UMErrorPrintStream(String arg0) throws FileNotFoundException {
		super(arg0);
	}

	public UMErrorPrintStream(OutputStream arg0, boolean arg1) {
		super(arg0, arg1);
	}

	public UMErrorPrintStream(String arg0, String arg1)
			throws FileNotFoundException, UnsupportedEncodingException {
		super(arg0, arg1);
	}

	public UMErrorPrintStream(OutputStream arg0, boolean arg1, String arg2)
			throws UnsupportedEncodingException {
		super(arg0, arg1, arg2);
	}

	/**
	 * Runs on the caller's thread, so the parent frame shows a wait cursor for the whole blocking
	 * upload; the cursor is restored before the result dialog appears.
	 */
	public void sendAllLogfiles(JFrame parent)
	{
		// read files and send them to the error reporting server
		String umlogtxt = readUMLog();
		String umerrtxt = readUMErrTxt();
		String jvmpidtxt = readPIDFile();
		//Cursor
		parent.setCursor( new Cursor(Cursor.WAIT_CURSOR) );
		boolean succ = sendErrLog(jvmpidtxt, umerrtxt, umlogtxt);
		parent.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
		
		if ( succ )
		{
			// Both outcomes use the information icon; only the localized title and message keys
			// differ.
			UMJOptionPane.showMessageDialog(parent, SwingFactory_HC.getInstance().createMessage("debug,debugdialogSucc,message"),	SwingFactory_HC.getInstance().createMessage("debug,debugdialogSucc,title"),	JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			UMJOptionPane.showMessageDialog(parent, SwingFactory_HC.getInstance().createMessage("debug,debugdialogNotSucc,message"),	SwingFactory_HC.getInstance().createMessage("debug,debugdialogNotSucc,title"),	JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	public void checkIfErrorsOccured() 
	{

		// read files and send them to the error reporting server
		final String umlogtxt = readUMLog();
		final String umerrtxt = readUMErrTxt();
		final String jvmpidtxt = readPIDFile();
		
		// Prompts only if the debug log contains "WARNING", or the error log contains "Exception"
		// or "WARNING". The match is case-sensitive, and a missing file reads as empty, so it
		// never triggers the prompt.
		if ( ( umlogtxt.contains("WARNING") || umerrtxt.contains("Exception") || umerrtxt.contains("WARNING") ) )
		{
			final String debugTitle = SwingFactory_HC.getInstance().createMessageNew("debug/debugdialog/title");
			final String debugMessage = SwingFactory_HC.getInstance().createMessageNew("debug/debugdialog/message");
			int i = UMJOptionPane.showConfirmDialog(Swing_HC.getTopFrame(), debugMessage, debugTitle, UMJOptionPane.YES_NO_OPTION, UMJOptionPane.ERROR_MESSAGE);
			if ( i == UMJOptionPane.YES_OPTION )
			{
				// The upload runs on its own thread; the log strings are final so the anonymous
				// Runnable can capture them.
				Thread sendErrorThread = new Thread( new Runnable()
				{

					@Override
					public void run() {
						//Cursor
						Swing_HC.getTopFrame().setCursor( new Cursor(Cursor.WAIT_CURSOR) );
						boolean succ = sendErrLog(jvmpidtxt, umerrtxt, umlogtxt);
						Swing_HC.getTopFrame().setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
						if ( succ )
						{
							String debugSuccTitle = SwingFactory_HC.getInstance().createMessage("debug,debugdialogSucc,title");
							String debugSuccMessage = SwingFactory_HC.getInstance().createMessage("debug,debugdialogSucc,message");
							UMJOptionPane.showMessageDialog(Swing_HC.getTopFrame(), debugSuccMessage, debugSuccTitle, UMJOptionPane.INFORMATION_MESSAGE);
						}
						else
						{
							String debugDialogNotSuccTitle = SwingFactory_HC.getInstance().createMessage("debug,debugdialogNotSucc,title");
							String debugDialogNotSuccMessage = SwingFactory_HC.getInstance().createMessage("debug,debugdialogNotSucc,message");
							UMJOptionPane.showMessageDialog(Swing_HC.getTopFrame(), debugDialogNotSuccMessage,	debugDialogNotSuccTitle,	JOptionPane.INFORMATION_MESSAGE);
						}
					}					
				});
				
				sendErrorThread.start();
				
				try {
					// Waits at most 30 seconds for the upload. If it takes longer, this method
					// returns while the thread keeps running and later shows its own result
					// dialog.
					sendErrorThread.join(30000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads the debug log line by line, putting "\n" before each line, so a file with lines a and
	 * b yields "\na\nb". A missing file gives "", and on a read error the text read so far is
	 * returned.
	 */
	public static String readUMLog()
	{
		StringBuffer umlog = new StringBuffer();
		BufferedReader fileInput = null;

		File logfile = new File(UMLogger.getUMDebugLogfile());
		if ( logfile.exists()==false )
			return "";
		
		try
		{
			fileInput = new BufferedReader(new FileReader(logfile));
			String line;
			while ( ( line = fileInput.readLine() ) != null)
			{
				umlog.append("\n");
				umlog.append(line);
			}
		} catch (IOException ioe)
		{
			logger.log(Level.WARNING,"",ioe);
			ioe.printStackTrace();
		} finally
		{
			// Closing in finally releases the reader whether reading succeeded or failed; a close
			// error is only logged.
			if (fileInput != null)
			{
				try
				{
					fileInput.close();
				} catch (IOException ioe)
				{
					logger.log(Level.WARNING,"",ioe);
					ioe.printStackTrace();
				}
			}
		}


		return umlog.toString();
	}

	/**
	 * Same reading scheme as readUMLog, applied to the error log file.
	 */
	public static String readUMErrTxt()
	{
		File logfile = new File(UMLogger.getUMErrorLogfile());
		if ( logfile.exists()==false )
			return "";
		StringBuffer umlog = new StringBuffer();
		BufferedReader fileInput = null;
		try
		{
			fileInput = new BufferedReader(new FileReader(logfile));
			String line;
			while ( ( line = fileInput.readLine() ) != null)
			{
				umlog.append("\n");
				umlog.append(line);
			}
		} catch (IOException ioe)
		{
			logger.log(Level.WARNING,"",ioe);
			ioe.printStackTrace();
		} finally
		{
			if (fileInput != null)
			{
				try
				{
					fileInput.close();
				} catch (IOException ioe)
				{
					logger.log(Level.WARNING,"",ioe);
					ioe.printStackTrace();
				}
			}
		}


		return umlog.toString();
	}

	/**
	 * Always returns an empty string.
	 */
	public static String readPIDFile()
	{
		StringBuffer result = new StringBuffer();
		result.append("");
		Object inpstr = null;
		return result.toString();
	}

	/**
	 * Delegates with an empty user email.
	 */
	public static boolean sendErrLog( String pidjvmFileValue, String umErrlog, String umlogfile )
	{
		return sendErrLog(pidjvmFileValue, umErrlog, umlogfile, "");
	}
	
	
	/**
	 * Builds a key=value body joined by "&". Only the two log texts are URL-encoded; user name,
	 * email, runtime, pid value and licence are appended as they are. Returns false on a malformed
	 * URL, any I/O error or any non-200 response.
	 */
	public static boolean sendErrLog( String pidjvmFileValue, String umErrlog, String umlogfile, String userEmail )
	{

		boolean ret = false;
		
		UMLogObject logo = new UMLogObject();
		// send all available data to the server
		
		// prepare parameters
		StringBuffer parameter = new StringBuffer();
		parameter.append("username=").append( logo.getUserName() );		// username
		parameter.append("&useremail=").append( userEmail );			// email of the user
		
		parameter.append("&runtime=").append( logo.getRunTime() );		// runtime of the application
		parameter.append("&pidfile=").append( pidjvmFileValue );		// value of the pid file
		parameter.append("&umerr=").append( URLEncoder.encode(umErrlog) ); // error log
		parameter.append("&umlog=").append( URLEncoder.encode(umlogfile) ); // debug log
		parameter.append("&licence=").append( logo.getUMLicence() );	// licence string

		// call the server with the given parameters
		// prepare connection
		String content = parameter.toString();

		URL url = null;
		try
		{
			// If the decrypted text is not a valid URL, the exception is logged and url stays
			// null, so nothing is sent and false is returned.
			url = new URL(CryptoLibrary.getInstance().decrypt(errorReportingURL));
		} catch (MalformedURLException e)
		{
			logger.log(Level.WARNING,"",e);
		}
		
		
		if (url!=null)
		{
			HttpURLConnection connection = null;
			
			try
			{
				connection = (HttpURLConnection) url.openConnection();
				
				// send request
				try {
					
					connection.setRequestMethod("POST");
					connection.setDefaultUseCaches(false);
					connection.setUseCaches(false);
					connection.setDoOutput(true);
					connection.setDoInput(true);
					// Content-Length is the body's char count; writeBytes below writes one byte
					// per char (its low 8 bits), so the byte count matches.
					connection.setRequestProperty("Content-Length", String.valueOf(content.length()));
					
					connection.connect();
					
					// sendHttpRequest
					DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
					wr.writeBytes(content);
					wr.flush();
					wr.close();
				
	            //Check the response
	            int responseCode = connection.getResponseCode();
	            if (responseCode == HttpURLConnection.HTTP_OK)
	            {
	                logger.info("Bugreport successfully send!");
	                ret = true;
	            }
	            else
	            {
	                logger.warning("Couldn't send bugreport. ResponseCode = "+responseCode);
	            }
				
				connection.disconnect();
				
				} catch (IOException e) {}
			} catch (IOException e) {}
		}
		
		return ret;
	}

	/**
	 * Standalone entry point that opens a stream on the error log path and runs the error check;
	 * if the file cannot be opened, the exception is printed and nothing else happens.
	 */
	public static void main(String[] args)
	{
		try
		{
			UMErrorPrintStream errorStream = new UMErrorPrintStream(UMLogger.getUMErrorLogfile());
			errorStream.checkIfErrorsOccured();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}

}
