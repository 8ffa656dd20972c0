package com.britera.entity.exception;

/**
 * BriteraException maps this to id 12. The message is always the class name.
 */
public class AlreadyRegisteredUserException extends BriteraBaseException
{
  public AlreadyRegisteredUserException()
  {
    super( "AlreadyRegisteredUserException" );
  }
}
