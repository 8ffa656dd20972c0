/*
 * Fixes the response payload type to Configuration for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.Configuration;

public class ResponseConfiguration extends Response<Configuration> {

}
