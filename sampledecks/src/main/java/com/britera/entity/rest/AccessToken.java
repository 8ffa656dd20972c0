/*
 * Holds an access token: its value, its expiry date, the customer it belongs to, an access level,
 * a hardware serial and a locale. The three-argument constructor fills only customer, serial and
 * locale, so value and validTo stay null and isValid returns false until both are set. makeInvalid
 * clears those same two fields, which turns isValid back to false. Equality depends on the token
 * value alone.
 */
package com.britera.entity.rest;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.britera.entity.db.Customer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class AccessToken {
  /**
   * access token value
   */
  private String       value;

  /**
   * valid date of the token
   */
  private Date         validTo;
  /**
   * user object of the token
   */
  private Customer     customer;

  /**
   * the assigned access level of this token
   */
  private AccessLevel  accessLevel;

  private String       hardwareSerial;
  
  @JsonIgnore
  public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
  
  private  BriteraLocale briteraLocale;

  // ###############################################################################
  // Constructors
  // ###############################################################################

  public AccessToken() {
    super();
  }

  /**
   * Leaves value and validTo null, so the new token is not valid until both are assigned.
   */
  public AccessToken(Customer customerParam, String hardwareSerialParam, BriteraLocale briteraLocaleParam) {
    super();
    setCustomer(customerParam);
    setHardwareSerial(hardwareSerialParam);
    setBriteraLocale(briteraLocaleParam);
  }

  // ###############################################################################
  // Methods
  // ###############################################################################

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public Date getValidTo() {
    return validTo;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  /**
   * two access tokens are equals, if they have equals values
   *
   *
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    // Only the value strings are compared; two tokens that both have a null value count as equal.
    // Any other type falls through to identity comparison, which is false here because obj cannot
    // be this object.
    if (obj instanceof AccessToken)
      return Objects.equals(this.getValue(), ((AccessToken) obj).getValue());
    else
      return super.equals(obj);
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "AccessToken{" + "value='" + value + '\'' + ", validTo=" + validTo + ", customer=" + customer + ", accessLevel=" + accessLevel
        + ", hardwareSerial='" + hardwareSerial + '\'' + '}';
  }

  /**
   * make the accessToken to null values
   */
  public void makeInvalid() {
    // Customer, access level, hardware serial and locale are kept, so the same object can receive
    // a fresh value and expiry later.
    this.value = null;
    this.validTo = null;
  }

  /**
   * if the accessToken if valid
   * 
   * @return true if valid, otherwise false
   */
  @JsonIgnore
  public boolean isValid() {
    // A token missing either its value or its expiry is never valid.
    if (this.value == null || this.validTo == null)
      return false;

    Date checkValidToDate = this.validTo;

    // The result is 0 or less while now is at or before validTo, so the expiry instant itself
    // still counts as valid; one millisecond later the token is invalid.
    if (new Date().compareTo(checkValidToDate) <= 0)
      return true;
    else
      return false;
  }

  public void setAccessLevel(AccessLevel accessLevel) {
    this.accessLevel = accessLevel;
  }

  public AccessLevel getAccessLevel() {
    return this.accessLevel;
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public void setHardwareSerial(String hardwareSerial) {
    this.hardwareSerial = hardwareSerial;
  }

  public String getHardwareSerial() {
    return hardwareSerial;
  }

  public void setBriteraLocale(BriteraLocale briteraLocale) {
    this.briteraLocale = briteraLocale;
  }

  public BriteraLocale getBriteraLocale() {
    return this.briteraLocale;
  }

}
