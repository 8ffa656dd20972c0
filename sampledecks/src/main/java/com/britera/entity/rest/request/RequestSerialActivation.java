/*
 * Request body holding one serial to activate.
 */
package com.britera.entity.rest.request;

/**
 * Wraps the serial to activate. As in RequestSerialVerification, the serial number is kept in the
 * field serial.
 */
public class RequestSerialActivation extends Request{
	private String serial;

	public RequestSerialActivation(){}

	/**
	 * The argument is stored in serial, so the bean property stays "serial" whichever constructor
	 * is used.
	 */
	public RequestSerialActivation(String serialNumber){
		this.serial = serialNumber;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
}
