/*
 * Request body pairing a customer with the verification code sent to that customer. Either
 * constructor stores its arguments as given, nulls included, and the setters allow filling an
 * empty instance field by field.
 */
package com.britera.entity.rest.request;

import com.britera.entity.db.Customer;

/**
 * Carries the customer to verify with the code the customer was sent.
 */
public class RequestCustomerVerification extends Request
{
    private Customer customer;
    private String verificationCode;

	public RequestCustomerVerification(){}

	public RequestCustomerVerification(Customer customer, String verificationCode){
		this.customer = customer;
		this.verificationCode = verificationCode;
	}

	public Customer getCustomer(){
		return this.customer;
	}

	public void setCustomer(Customer customer){
		this.customer = customer;
	}

	public String getVerificationCode(){
		return this.verificationCode;
	}

	public void setVerificationCode(String verificationCode){
		this.verificationCode = verificationCode;
	}

}
