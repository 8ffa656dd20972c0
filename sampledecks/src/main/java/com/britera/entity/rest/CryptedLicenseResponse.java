/*
 * Extends Response with one cryptedLicense string that is stored and returned exactly as given.
 */
package com.britera.entity.rest;

import com.britera.entity.rest.response.Response;

public class CryptedLicenseResponse extends Response {

  private String cryptedLicense;

  public String getCryptedLicense() {
    return cryptedLicense;
  }

  public void setCryptedLicense(String cryptedLicense) {
    this.cryptedLicense = cryptedLicense;
  }

}
