/*
 * Registry that maps numeric error ids to one shared instance of each BriteraBaseException
 * subclass. It turns an id into an exception and an exception back into its id. Lookups scan
 * values() linearly. The ids in use run from 11 to 18, and 13 is not assigned.
 */
package com.britera.entity.exception;

public enum BriteraException
{
  AccessTokenInvalidException( 11, new AccessTokenInvalidException() ),
  AlreadyRegisteredUserException( 12, new AlreadyRegisteredUserException() ),
  LicenseInvalidException( 14, new LicenseInvalidException() ),
  /**
   * Built with null so that no flag or token is touched when the enum initialises.
   */
  NotConnectedException( 15, new NotConnectedException( null ) ),
  UnAuthorizedException( 16, new UnAuthorizedException( null ) ),
  UserNotFoundException( 17, new UserNotFoundException() ),
  CustomerVerificationNeededException( 18, new CustomerVerificationNeededException() )
  ;

  private int id;
  private BriteraBaseException exception;

  private BriteraException( int id, BriteraBaseException exception )
  {
    this.id = id;
    this.exception = exception;
  }

  public final int getId()
  {
    return id;
  }

  /**
   * Enum constants are singletons, so this changes the id for every caller, and fromId and toId
   * see the new value.
   */
  public final void setId( int id )
  {
    this.id = id;
  }

  public final Exception getException()
  {
    return exception;
  }

  /**
   * Returns the shared instance rather than a new one, and null for an unlisted id such as 13.
   */
  public static Exception fromId( int id )
  {
    for( BriteraException e : BriteraException.values() )
    {
      if( e.id == id )
      {
        return e.getException();
      }
    }
    return null;
  }

  /**
   * Compares exact classes, so a subclass of a listed exception gives null, and a null argument
   * throws at e.getClass().
   */
  public static BriteraException fromException( Exception e )
  {
    for( BriteraException e2 : BriteraException.values() )
    {
      if( e.getClass().equals( e2.exception.getClass() ) )
      {
        return e2;
      }
    }
    return null;
  }

  /**
   * Returns -1 for any exception that is not listed, for example an IOException.
   */
  public static int toId( Exception e )
  {
    BriteraException nE;
    if  ( ( nE = fromException( e ) ) != null )
    {
      return nE.getId();
    }
    return -1;
  }

}
