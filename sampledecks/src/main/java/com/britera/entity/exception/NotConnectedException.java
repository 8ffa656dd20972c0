package com.britera.entity.exception;

import javafx.beans.property.SimpleBooleanProperty;

/**
 * BriteraException maps this to id 15. Constructing it sets the given flag false; null skips that
 * step.
 */
public class NotConnectedException extends BriteraBaseException
{
  public NotConnectedException( SimpleBooleanProperty property )
  {
    super( "NotConnectedException" );
    if  ( property != null )
    {
      property.set( false );
    }
  }
}
