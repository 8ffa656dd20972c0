/*
 * Mutable holder bundling a Customer, a SerialNumber and a BriteraLocale into one request payload.
 * It can be built empty and filled through setters, or filled at once by the three-argument
 * constructor. Getters hand back the stored references, so changes made to a returned object also
 * affect this request.
 */
package com.britera.entity.rest.request;

import com.britera.entity.db.Customer;
import com.britera.entity.db.SerialNumber;
import com.britera.entity.rest.BriteraLocale;

public class RequestCreateCustomerWithSerialNumber extends Request
{
    private Customer customer;
    private SerialNumber serialNumber;
    private BriteraLocale briteraLocale;


	/**
	 * Leaves all three fields null until the setters are called.
	 */
	public RequestCreateCustomerWithSerialNumber(){}

	public RequestCreateCustomerWithSerialNumber(Customer customer, SerialNumber serialNumber, BriteraLocale briteraLocale){
		this.customer = customer;
		this.serialNumber = serialNumber;
        this.briteraLocale = briteraLocale;
	}

	public Customer getCustomer(){
		return this.customer;
	}

	public void setCustomer(Customer customer){
		this.customer = customer;
	}

	public SerialNumber getSerialNumber(){
		return this.serialNumber;
	}

	public void setSerialNumber(SerialNumber serialNumber){
		this.serialNumber = serialNumber;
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
