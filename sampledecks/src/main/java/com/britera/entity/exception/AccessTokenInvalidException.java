package com.britera.entity.exception;

/**
 * BriteraException maps this to id 11. The message is always the class name.
 */
public class AccessTokenInvalidException extends BriteraBaseException
{
  public AccessTokenInvalidException()
  {
    super( "AccessTokenInvalidException" );
  }
}
