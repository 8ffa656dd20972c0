/*
 * Fixes the response payload type to ProductClass for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.ProductClass;

public class ResponseProductClass extends Response<ProductClass> {

}
