/*
 * Extends the generic CRUD client for license types under the "licenseType" path. It adds one call
 * that posts to /licenseType/getServiceProvider and hands back the reply body as a raw list.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.LicenseType;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.response.ResponseLicenseType;

import java.util.ArrayList;

import javax.ws.rs.core.Response;

public class LicenseTypeRest extends BaseRest<LicenseType, ResponseLicenseType> {

    public LicenseTypeRest(BriteraManager manager) {
        super(manager, LicenseType.class, ResponseLicenseType.class, LicenseType[].class, "licenseType");
    }

    /**
     * An invalid connection or a 401 status throws. A missing body and a Unirest failure both
     * return null, so callers cannot tell a transport error from an empty answer.
     */
    public ArrayList<String> getServiceProvider() throws NotConnectedException, UnAuthorizedException {

        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            // Only ArrayList.class is passed, so the list is untyped and the configured mapper
            // decides what each entry becomes.
            HttpResponse<ArrayList> postResponse = Unirest.post(manager.getCredentialUrl() + "/licenseType/getServiceProvider")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(ArrayList.class);

            if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ArrayList responseServiceProvider = postResponse.getBody();
            if (responseServiceProvider == null) return null;

            return responseServiceProvider;
        } catch (UnirestException exception) {
            exception.printStackTrace();
        }

        return null;
    }
}
