package com.britera.entity.exception;

/**
 * Checked base for the exceptions that BriteraException maps to numeric ids. The constructors only
 * pass through to Exception.
 */
public class BriteraBaseException extends Exception
{
  public BriteraBaseException()
  {
    super();
  }

  public BriteraBaseException( String message )
  {
    super( message );
  }

  public BriteraBaseException( String message, Throwable cause )
  {
    super( message, cause );
  }

  public BriteraBaseException( Throwable cause )
  {
    super( cause );
  }

  public BriteraBaseException( String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace )
  {
    super( message, cause, enableSuppression, writableStackTrace );
  }
}
