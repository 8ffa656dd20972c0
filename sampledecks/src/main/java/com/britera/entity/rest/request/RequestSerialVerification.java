/*
 * Holds a serial string and a productClassReferenceID string. Both are filled by the constructor
 * or by the setters, with no validation or trimming of either value.
 */
package com.britera.entity.rest.request;

public class RequestSerialVerification extends Request{
	private String serial;
	private String productClassReferenceID;
    
	public RequestSerialVerification(){}
	
	/**
	 * The parameter named serialNumber is stored in the field serial, and the accessor pair
	 * exposes it as the property serial.
	 */
	public RequestSerialVerification(String serialNumber, String productClassReferenceID){
		this.serial = serialNumber;
		this.productClassReferenceID = productClassReferenceID;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public String getProductClassReferenceID() {
		return productClassReferenceID;
	}
	public void setProductClassReferenceID(String productClassReferenceID) {
		this.productClassReferenceID = productClassReferenceID;
	}
}
