/*
 * Runs as its own thread and copies an input stream to standard output line by line until the
 * stream ends; a subclass passes the stream to the constructor before the thread is started.
 */
package com.evsatix.java.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * An stdout/stderr thread caller.
 */

public abstract class CommandLineParser_AC extends Thread
{
  protected InputStream is;
  public static final int BUFSIZE = 1024;

  protected CommandLineParser_AC(InputStream is)
  {
    this.is = is;
  }

  /**
   * Print the input stream line by line to stdout.
   */
  @Override
  public void run()
  {
    try
    {
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      String line = null;
      while ((line = br.readLine()) != null)
      {
        System.out.println(line);
      }
    } catch (IOException ioe)
    {
      // A read failure prints its stack trace and ends the thread.
      ioe.printStackTrace();
    }
  }
}
