/*
 * Request body for a password change: the customer's email plus the old and the new password as
 * plain strings. It can be filled through the all-fields constructor, or through the empty
 * constructor and the setters; no value is checked here.
 */
package com.britera.entity.rest.request;

/**
 * Carries the email of the customer with the old and the new password.
 */
public class RequestChangePassword extends Request
{
	private String email;
	private String oldPassword;
	private String newPassword;

	public RequestChangePassword(){}

	/**
	 * Argument order is email, old, new; swapping the two passwords still compiles without
	 * warning.
	 */
	public RequestChangePassword(String email, String oldPassword, String newPassword){
		this.email = email;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public String getEmail(){
		return this.email;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getOldPassword(){
		return this.oldPassword;
	}

	public void setOldPassword(String oldPassword){
		this.oldPassword = oldPassword;
	}

	public String getNewPassword(){
		return this.newPassword;
	}

	public void setNewPassword(String newPassword){
		this.newPassword = newPassword;
	}

}
