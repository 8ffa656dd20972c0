package com.britera.entity.exception;

/**
 * BriteraException maps this to id 17. The message is always the class name.
 */
public class UserNotFoundException extends BriteraBaseException
{
  public UserNotFoundException()
  {
    super( "UserNotFoundException" );
  }
}
