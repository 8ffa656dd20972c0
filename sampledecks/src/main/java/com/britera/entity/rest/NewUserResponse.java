/*
 * Extends Response with a flag that starts false and a FullUserInfo that stays null until set.
 * Both fields are package-private, so code in the same package can read them without the
 * accessors.
 */
package com.britera.entity.rest;

import com.britera.entity.rest.response.Response;

public class NewUserResponse extends Response {

  boolean alreadyRegistered = false;

  FullUserInfo user;

  public boolean isAlreadyRegistered() {
    return alreadyRegistered;
  }

  public void setAlreadyRegistered(boolean alreadyRegistered) {
    this.alreadyRegistered = alreadyRegistered;
  }

  public FullUserInfo getUser() {
    return user;
  }

  public void setUser(FullUserInfo user) {
    this.user = user;
  }

}
