package com.britera.entity.rest;

import com.britera.hwid.HardwareId;

/**
 * this helper class holds the login data of a user: email and password. The
 * hardware id of the current platform identifies the installation of the user
 * or the platform itself.
 *
 *
 */
public class UserLogin {

  /**
   * the login email of the user
   */
  private String       email;

  /**
   * the password of the user
   */
  private String       pass;

  /**
   * the hardware-serial number of the user's installation
   */
  private String       hardwareSerial;

  /**
   * Stays null unless set, because no constructor fills it.
   */
  private String       verificationCode;

  /**
   * Defaults to English, so a login that never sets a locale still carries one.
   */
  private BriteraLocale  briteraLocale = BriteraLocale.getDefault();

  public UserLogin() {
    super();
  }

  /**
   * Fills the hardware serial from the current platform. The no-arg constructor leaves it null,
   * along with email and password.
   */
  public UserLogin(String email, String pass) {
    super();
    this.setEmail(email);
    this.setPass(pass);
    this.setHardwareSerial(HardwareId.getHardwareId());
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPass() {
    return pass;
  }

  public void setPass(String pass) {
    this.pass = pass;
  }

  public String getHardwareSerial() {
    return hardwareSerial;
  }

  public void setHardwareSerial(String hardwareSerial) {
    this.hardwareSerial = hardwareSerial;
  }

  public void setVerificationCode(String verificationCode) {
    this.verificationCode = verificationCode;
  }

  public String getVerificationCode() {
    return verificationCode;
  }

  public BriteraLocale getBriteraLocale() {
    return briteraLocale;
  }

  public void setBriteraLocale(BriteraLocale briteraLocale) {
    this.briteraLocale = briteraLocale;
  }

}
