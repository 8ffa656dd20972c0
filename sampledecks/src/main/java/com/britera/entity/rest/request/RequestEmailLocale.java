/*
 * Pairs an email string with a BriteraLocale. Both are set by the two-argument constructor or by
 * the setters, and both stay null after the no-args constructor.
 */
package com.britera.entity.rest.request;

import com.britera.entity.rest.BriteraLocale;

public class RequestEmailLocale extends Request
{
	/**
	 * Package-private like briteraLocale below, so same-package code can bypass the accessors.
	 */
	String email;
    BriteraLocale briteraLocale;

	public RequestEmailLocale(){}

	public RequestEmailLocale(String email, BriteraLocale briteraLocale){
		this.email = email;
        this.briteraLocale = briteraLocale;
	}

	public String getEmail(){
		return this.email;
	}

	public void setEmail(String email){
		this.email = email;
	}

    public BriteraLocale getBriteraLocale()
    {
        return briteraLocale;
    }

    public void setBriteraLocale(BriteraLocale briteraLocale)
    {
        this.briteraLocale = briteraLocale;
    }
}
