/*
 * Fixes the response payload type to Purchase for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.Purchase;

public class ResponsePurchase extends Response<Purchase> {

}
