package com.britera.entity.exception;

/**
 * BriteraException maps this to id 14. The message is always the class name.
 */
public class LicenseInvalidException extends BriteraBaseException
{
  public LicenseInvalidException()
  {
    super( "LicenseInvalidException" );
  }
}
