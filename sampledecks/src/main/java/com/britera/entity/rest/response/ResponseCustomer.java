/*
 * Fixes the response payload type to Customer for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.Customer;

public class ResponseCustomer extends Response<Customer> {
}
