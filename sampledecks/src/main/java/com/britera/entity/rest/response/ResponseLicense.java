/*
 * Fixes the response payload type to License for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.License;

public class ResponseLicense extends Response<License> {

}
