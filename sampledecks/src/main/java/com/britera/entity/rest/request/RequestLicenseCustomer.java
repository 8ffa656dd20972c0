/*
 * Request body naming a license and the customer it is for; with only the empty constructor, both
 * fields start null until their setters are called.
 */
package com.britera.entity.rest.request;

import com.britera.entity.db.Customer;
import com.britera.entity.db.License;

/**
 * Names the license that is to be added to the customer.
 */
public class RequestLicenseCustomer extends Request
{
    private License license;
    private Customer customer;

	public RequestLicenseCustomer(){}

	public License getLicense(){
		return this.license;
	}

	public void setLicense(License license){
		this.license = license;
	}

	public Customer getCustomer(){
		return this.customer;
	}

	public void setCustomer(Customer customer){
		this.customer = customer;
	}

}
