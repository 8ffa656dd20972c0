/*
 * Request body with one string, the license number to look up; it is stored unchanged, null or
 * empty included.
 */
package com.britera.entity.rest.request;

/**
 * Wraps a license number for the lookup by number.
 */
public class RequestLicenseNumber extends Request
{
	private String licenseNumber;

	public RequestLicenseNumber(){}

	public RequestLicenseNumber(String licenseNumber){
		this.licenseNumber = licenseNumber;
	}

	public String getLicenseNumber(){
		return this.licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber){
		this.licenseNumber = licenseNumber;
	}

}
