/*
 * Extends raw Response and adds a public SerialNumber field, which its getter and setter also read
 * and write.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.SerialNumber;

public class ResponseSerialNumber extends Response {

	public SerialNumber serialNumber;

	public SerialNumber getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(SerialNumber serialNumber) {
		this.serialNumber = serialNumber;
	}

}
