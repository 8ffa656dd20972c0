package com.britera.entity.rest.response;

import com.britera.entity.db.Reseller;

/**
 * Fixes the response payload type to Reseller for JSON output.
 */
public class ResponseReseller extends Response<Reseller> {

}
