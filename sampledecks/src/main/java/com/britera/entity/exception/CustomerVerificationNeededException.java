package com.britera.entity.exception;

/**
 * BriteraException maps this to id 18. The message is always the class name.
 */
public class CustomerVerificationNeededException extends BriteraBaseException
{
  public CustomerVerificationNeededException()
  {
    super( "CustomerVerificationNeededException" );
  }
}
