/*
 * Carries two email strings, held in fields named for a customer to save and a customer to delete.
 * Nothing here checks that they are non-null or that they differ.
 */
package com.britera.entity.rest.request;

public class RequestCustomerMerge extends Request
{
	/**
	 * Both fields are package-private, so code in this package can read or write them directly
	 * without going through the setters.
	 */
	String emailCustomerSave;
	String emailCustomerDelete;

	public RequestCustomerMerge(){}

	public RequestCustomerMerge(String emailCustomerSave, String emailCustomerDelete){
		this.emailCustomerSave = emailCustomerSave;
		this.emailCustomerDelete = emailCustomerDelete;
	}

	public String getEmailCustomerSave(){
		return this.emailCustomerSave;
	}

	public void setEmailCustomerSave(String emailCustomerSave){
		this.emailCustomerSave = emailCustomerSave;
	}

	public String getEmailCustomerDelete(){
		return this.emailCustomerDelete;
	}

	public void setEmailCustomerDelete(String emailCustomerDelete){
		this.emailCustomerDelete = emailCustomerDelete;
	}

}
