/*
 * Reads one configuration entry from the server by name, using the BaseRest plumbing bound to the
 * Configuration type. The call needs a valid connection and the current access token. Any failure
 * inside the request, including a 401, reaches the caller as NotConnectedException.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Configuration;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.response.ResponseConfiguration;

import javax.ws.rs.core.Response;

public class ConfigurationRest extends BaseRest<Configuration,ResponseConfiguration> {


    public ConfigurationRest(BriteraManager briteraManager) {
        super(briteraManager,
                Configuration.class,
                ResponseConfiguration.class,
                Configuration[].class,
                "configuration");
    }

    public Configuration getValue(String name) throws NotConnectedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            // The name goes into the path as given, with no URL encoding here, and the POST
            // carries no body.
            HttpResponse<Configuration> response = Unirest.post( manager.getCredentialUrl() + "/" + restAccessPath + "/getValue/" + name)
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(Configuration.class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            return response.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        } catch (Exception e) {
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

    }
}
