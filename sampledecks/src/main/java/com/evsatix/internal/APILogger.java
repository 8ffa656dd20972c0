/*
 * Static logging facade that forwards info and warning messages to one replaceable shared Logger,
 * and drops messages while that logger is null.
 */
package com.evsatix.internal;

import java.util.logging.Logger;

public class APILogger
{
  public static Logger logger = Logger.getLogger("tbley"); 
  
  public static void setLogger(Logger newLogger)
  {
    logger = newLogger;
  }

  public static void info(String str)
  {
    if( logger != null ) logger.info(str);
  }
  
  public static void warning(String str)
  {
    if( logger != null ) logger.warning(str);
  }
}
