/*
 * Fixes the response payload type to UserLevel for JSON output.
 */
package com.britera.entity.rest.response;

import com.britera.entity.db.UserLevel;

public class ResponseUserLevel extends Response<UserLevel> {

}
