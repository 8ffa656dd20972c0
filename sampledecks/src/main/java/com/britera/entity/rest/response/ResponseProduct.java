/*
 * Fixes the response payload type to Product for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.Product;

public class ResponseProduct extends Response<Product> {

}
