/*
 * Extends raw Response and adds a SerialNumber field, reached through its getter and setter,
 * beside the untyped payload.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.SerialNumber;

public class ResponseSerialActivation extends Response {

	private SerialNumber serialNumber;
	public void setSerialNumber(SerialNumber serialNumber){
		this.serialNumber=serialNumber;
	}

	public SerialNumber getSerialNumber() {
		return serialNumber;
	}
}
