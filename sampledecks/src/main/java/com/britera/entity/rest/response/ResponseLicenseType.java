/*
 * Fixes the response payload type to LicenseType for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.LicenseType;

public class ResponseLicenseType extends Response<LicenseType> {

}
