/*
 * Sends a remove-user-PC request for a license through the issuedLicense REST path. removeUserPC
 * POSTs the License with the access token and returns the generic Response body. A transport or
 * body-mapping failure is reported as NotConnectedException, and a 401 as UnAuthorizedException.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.IssuedLicense;
import com.britera.entity.db.License;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.response.Response;
import com.britera.entity.rest.response.ResponseIssuedLicense;

public class IssuedLicenseRest extends BaseRest<IssuedLicense,ResponseIssuedLicense> {

    public IssuedLicenseRest(BriteraManager briteraManager) {
        super(briteraManager,
                IssuedLicense.class,
                ResponseIssuedLicense.class,
                IssuedLicense[].class,
                "issuedLicense");
    }

    public Response removeUserPC(License license ) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<Response> response;
        // Only the transport call sits in this try. A Unirest failure becomes
        // NotConnectedException, while the 401 check below stays outside so its
        // UnAuthorizedException reaches the caller unchanged.
        try {
           response= Unirest
                   .post( manager.getCredentialUrl() + "/" + restAccessPath +"/removeUserPC")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(license)
                    .asObject(Response.class);

        } catch (UnirestException e) {
            e.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        // Any exception while reading or mapping the body is reported the same way as a failed
        // transport call.
        try {
            return response.getBody();
        }catch (Exception e){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }
    }
}
