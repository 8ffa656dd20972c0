package com.britera.entity.exception;

import com.britera.entity.rest.AccessToken;

/**
 * BriteraException maps this to id 16. Constructing it invalidates the given token; null skips that
 * step.
 */
public class UnAuthorizedException extends BriteraBaseException
{
  public UnAuthorizedException( AccessToken accessToken )
  {
    super( "UnAuthorizedException" );
    if( accessToken != null )
    {
      accessToken.makeInvalid();
    }
  }
}
