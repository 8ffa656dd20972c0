/*
 * Pairs a License with a LicenseUsage. Both are given to the constructor in that order and read
 * back through plain accessors returning the stored references.
 */
package com.britera.entity.rest.request;

import com.britera.entity.db.License;
import com.britera.entity.db.LicenseUsage;

public class RequestLicenseUsage extends Request
{
    private License license;
    private LicenseUsage licenseUsage;


	/**
	 * Both fields remain null until set.
	 */
	public RequestLicenseUsage(){}

	public RequestLicenseUsage( License license, LicenseUsage licenseUsage){
		this.license = license;
		this.licenseUsage = licenseUsage;
	}

	public LicenseUsage getLicenseUsage(){
		return this.licenseUsage;
	}

	public void setLicenseUsage(LicenseUsage licenseUsage){
		this.licenseUsage = licenseUsage;
	}

	public License getLicense(){
		return this.license;
	}

	public void setLicense(License license){
		this.license = license;
	}

}
