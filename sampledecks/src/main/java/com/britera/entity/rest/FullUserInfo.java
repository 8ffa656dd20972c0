/*
 * Bean with one string property, bound through a plain getter and setter so a mapper can read and
 * write it; the property starts null.
 */
package com.britera.entity.rest;

/**
 * User data sent to register or unregister a user. The caller fills in the hardware serial of the
 * current platform before sending.
 */
public class FullUserInfo {

  /**
   * the hardware-serial number of the user's installation
   */
  private String       hardwareSerial;

  public FullUserInfo() {
    super();
  }

  public String getHardwareSerial() {
    return hardwareSerial;
  }

  public void setHardwareSerial(String hardwareSerial) {
    this.hardwareSerial = hardwareSerial;
  }

}
