/*
 * Generic REST client that maps an entity type T and its reply type R onto a family of POST
 * endpoints under a common path segment. Every method follows the same sequence: refuse to run
 * when the manager reports no valid connection, then post to credentialUrl + "/" + restAccessPath
 * + "/" + action with the content-type and AccessToken headers. It then maps a 401 status to
 * UnAuthorizedException and returns the deserialized body. Transport errors are reported as
 * NotConnectedException. Subclasses supply the classes and path through the constructor and reuse
 * the protected manager for their own endpoints.
 */
package com.britera.client.base;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.Response;

public class BaseRest<T, R> {
    /**
     * Protected so subclasses can issue their own requests with the same URL, content type and
     * token.
     */
    protected BriteraManager manager;
    private final Class<T> typedClass;
    private final Class<R> responseTypedClass;
    /**
     * Needed because type erasure keeps T[].class from being written inside this class; getAll
     * passes it so the reply is read as an array, e.g. Product[].class.
     */
    private Class<? extends T[]> typedClassArray;
    /**
     * A single URL segment such as "product"; it is concatenated as is, so any slash or space in
     * it goes straight into the URL.
     */
    protected String restAccessPath;

    public BaseRest(BriteraManager manager, Class<T> typedClass, Class<R> responseTypedClass, Class<? extends T[]> typedClassArray, String restAccessPath) {
        this.manager = manager;
        this.typedClass = typedClass;
        this.responseTypedClass = responseTypedClass;
        this.typedClassArray = typedClassArray;
        this.restAccessPath = restAccessPath;
    }

    /**
     * Fetches one entity by id, which goes into the path: for "product" and id 7 the call posts to
     * ".../product/7" with no body. Like every call here it is a POST, not a GET.
     */
    public T get(int id) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<T> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/" + id)
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(typedClass);
        } catch (UnirestException exception) {
            // The thrown exception carries only the connection status, so the printed trace is the
            // only record of the Unirest cause.
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        // The 401 branch runs before the body is read, so a rejected token surfaces as
        // UnAuthorizedException rather than as a body error.
        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        // Any exception while reading the body is also reported as NotConnectedException.
        try {
            return postResponse.getBody();
        }catch (Exception exception){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

    }

    /**
     * Posts the entity to "/add" and returns the reply as R, the type passed as
     * responseTypedClass, e.g. ResponseProduct for ProductRest.
     */
    public R add(T element) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<R> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/add")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(element)
                    .asObject(responseTypedClass);
        } catch (UnirestException exception) {
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        try {
            return postResponse.getBody();
        }catch (Exception exception){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }


    }

    /**
     * Posts the whole list in one request to "/addAll". The reply type is written fully qualified
     * because javax.ws.rs.core.Response is imported for the status codes.
     */
    public com.britera.entity.rest.response.Response addAll(List<T> elements) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<com.britera.entity.rest.response.Response> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/addAll")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(elements)
                    .asObject(com.britera.entity.rest.response.Response.class);
        } catch (UnirestException exception) {
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        try {
            return postResponse.getBody();
        }catch (Exception exception){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }


    }

    /**
     * Posts the whole entity, not only its id, to "/remove".
     */
    public com.britera.entity.rest.response.Response remove(T element) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<com.britera.entity.rest.response.Response> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/remove")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(element)
                    .asObject(com.britera.entity.rest.response.Response.class);
        } catch (UnirestException exception) {
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        try {
            return postResponse.getBody();
        }catch (Exception exception){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

    }

    /**
     * Posts the changed entity to "/edit" and returns the shared Response reply as the server
     * sends it.
     */
    public com.britera.entity.rest.response.Response edit(T element) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        HttpResponse<com.britera.entity.rest.response.Response> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/edit")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(element)
                    .asObject(com.britera.entity.rest.response.Response.class);
        } catch (UnirestException exception) {
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        try {
            return postResponse.getBody();
        }catch (Exception exception){
            throw new NotConnectedException(manager.connectionStatusProperty());
        }
    }

    /**
     * Reads every entity through "/all" as an array of T. A non-null body is wrapped with
     * Arrays.asList, which gives a fixed-size list backed by that array, so adding or removing
     * throws UnsupportedOperationException; a missing body yields an empty, growable ArrayList.
     */
    public List<T> getAll() throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());


        HttpResponse<T[]> postResponse;
        try {
            postResponse = Unirest.post(manager.getCredentialUrl() + "/" + restAccessPath + "/all")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(typedClassArray);
        } catch (UnirestException exception) {
            exception.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        // Here getBody is read without a surrounding try, so an exception from it propagates
        // unchanged.
        if (postResponse.getBody() != null)
            return Arrays.asList(postResponse.getBody());
        else
            return new ArrayList<>();
    }
}
