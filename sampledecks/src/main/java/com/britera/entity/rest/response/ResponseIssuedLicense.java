/*
 * Extends raw Response and carries a License and an IssuedLicense as separate fields beside the
 * inherited untyped payload. The no-argument constructor leaves both fields null until their
 * setters are called, while the two-argument constructor fills both at once.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.IssuedLicense;
import com.britera.entity.db.License;

public class ResponseIssuedLicense extends Response {

	private License license;
	private IssuedLicense issuedLicense;

	public ResponseIssuedLicense() {

	}

	public ResponseIssuedLicense(License license, IssuedLicense issuedLicense) {
		this.license = license;
		this.issuedLicense = issuedLicense;
	}

	public License getLicense() {
		return license;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public IssuedLicense getIssuedLicense() {
		return issuedLicense;
	}

	public void setIssuedLicense(IssuedLicense issuedLicense) {
		this.issuedLicense = issuedLicense;
	}

}
