package com.britera.entity.rest;

import com.britera.entity.rest.response.Response;

/**
 * a response of the customer REST API for a user-login
 *
 *
 */
public class UserLoginResponse extends Response {

  /**
   * if a verification is needed for the given user
   */
  private boolean verificationNeeded;

  /**
   * if a user not exists with the given email
   */
  private boolean userNotFound;

  /**
   * Both flags start false. A new response reports neither a needed verification nor a missing
   * user until a setter changes it.
   */
  public UserLoginResponse() {
    super();
  }

  // ###################################################################
  // Getters and Setters ...
  // ###################################################################

  public void setVerificationNeeded(boolean verificationNeeded) {
    this.verificationNeeded = verificationNeeded;
  }

  public boolean isVerificationNeeded() {
    return verificationNeeded;
  }

  public void setUserNotFound(boolean userNotFound) {
    this.userNotFound = userNotFound;
  }

  public boolean isUserNotFound() {
    return userNotFound;
  }

}
