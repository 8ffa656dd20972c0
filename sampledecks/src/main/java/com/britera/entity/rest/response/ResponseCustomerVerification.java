/*
 * Extends the raw Response type, so its payload is typed as Object.
 */
package com.britera.entity.rest.response;

public class ResponseCustomerVerification extends Response{
}
