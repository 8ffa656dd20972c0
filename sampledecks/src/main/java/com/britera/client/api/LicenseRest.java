/*
 * License operations on the client side: looking up licenses by products, by product class or by
 * reference id, fetching a CryptedLicenseResponse, finding a license by its number, attaching a
 * license to a customer, and recording and listing license usage. Each method first requires
 * manager.isValidConnection(), then POSTs a body with the AccessToken header to a path under the
 * credential URL and maps the answer through Unirest's object mapper. A 401 becomes
 * UnAuthorizedException everywhere except addToCustomerAndReturn. Transport failures differ:
 * getLicense, getLicenseByLicenseNumber and addToCustomerAndReturn throw NotConnectedException,
 * and the rest return null.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.License;
import com.britera.entity.db.LicenseUsage;
import com.britera.entity.db.Product;
import com.britera.entity.db.ProductClass;
import com.britera.entity.exception.LicenseInvalidException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.CryptedLicenseResponse;
import com.britera.entity.rest.request.RequestLicenseCustomer;
import com.britera.entity.rest.request.RequestLicenseNumber;
import com.britera.entity.rest.request.RequestLicenseUsage;
import com.britera.entity.rest.response.ResponseLicense;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.Response;

public class LicenseRest extends BaseRest<License,ResponseLicense> {

    public LicenseRest(BriteraManager briteraManager) {
        super(briteraManager,
                License.class,
                ResponseLicense.class,
                License[].class,
                "license");
    }

    /**
     * Sends the product list as the body and returns the matching licenses as a fixed-size list
     * backed by the response array. Returns null on a transport failure.
     */
    public List<License> findLicenses(List<Product> products) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<License[]> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/findLicenses")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(products)
                    .asObject( License[].class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            return  Arrays.asList(response.getBody());
        } catch (UnirestException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reference id string itself is the request body. A missing response or body gives an
     * empty list, while a transport failure gives null, so callers can tell "nothing found" from
     * "request failed".
     */
    public List<License> findLicensesForProductClass(String productReferenceID) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<License[]> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/findLicensesForProductClass")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(productReferenceID)
                    .asObject( License[].class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if (response == null || response.getBody()  == null ) return new ArrayList<>();

            return  Arrays.asList(response.getBody());
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the CryptedLicenseResponse only when it is present and reports success. An empty or
     * unsuccessful body throws LicenseInvalidException, so a failed response object is never
     * handed to the caller.
     */
    public CryptedLicenseResponse getLicense(License license) throws NotConnectedException, UnAuthorizedException, LicenseInvalidException {

        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());
        try {
            HttpResponse<CryptedLicenseResponse> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/get")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(license)
                    .asObject( CryptedLicenseResponse.class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            CryptedLicenseResponse cryptedLicenseResponse = response.getBody();
            if(cryptedLicenseResponse == null || !cryptedLicenseResponse.isSuccess()  ) throw new LicenseInvalidException();

            return cryptedLicenseResponse;
        } catch (UnirestException e) {
            // Unlike the lookups, this transport failure is not printed and is rethrown, so
            // getLicense has no null return path.
            throw new NotConnectedException(manager.connectionStatusProperty());
        }
    }

    /**
     * Wraps the number in a RequestLicenseNumber body and returns the parsed License, which is
     * null when the server sends no body. Transport failures throw NotConnectedException.
     */
    public License getLicenseByLicenseNumber(String licenseNumber) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());
        try {
            RequestLicenseNumber requestLicenseNumber = new RequestLicenseNumber( licenseNumber);
            HttpResponse<License> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/getByLicenseNumber")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(requestLicenseNumber)
                    .asObject( License.class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            return response.getBody();
        } catch (UnirestException e) {
            throw new NotConnectedException(manager.connectionStatusProperty());
        }
    }

    /**
     * Attaches a license to a customer and returns the server's ResponseLicense. The catch-all
     * below turns every failure, including the 401 raised here, into NotConnectedException, and
     * UnAuthorizedException is not declared.
     */
    public ResponseLicense  addToCustomerAndReturn(RequestLicenseCustomer licenseCustomer) throws NotConnectedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());
        try {

            HttpResponse<ResponseLicense> response = Unirest
                    .post( manager.getCredentialUrl() + "/" + restAccessPath + "/addToCustomerAndReturn")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(licenseCustomer)
                    .asObject( ResponseLicense.class);


            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());


            return (ResponseLicense) response.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
            throw new NotConnectedException(manager.connectionStatusProperty());
        } catch (Exception e) {
            throw new NotConnectedException(manager.connectionStatusProperty());
        }
    }


    /**
     * Records one usage entry by sending the license and the usage together in a
     * RequestLicenseUsage. Returns the generic Response, or null on a transport failure.
     */
    public com.britera.entity.rest.response.Response addLicenseUsage(License license, LicenseUsage licenseUsage) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            RequestLicenseUsage requestLicenseUsage = new RequestLicenseUsage(license, licenseUsage);

            HttpResponse<com.britera.entity.rest.response.Response> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/addLicenseUsage")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(requestLicenseUsage)
                    .asObject( com.britera.entity.rest.response.Response.class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            return response.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lists the usage entries recorded for the license, which is sent as the body. Returns a
     * fixed-size list backed by the response array, or null on a transport failure.
     */
    public List<LicenseUsage> getLicensesUsageForLicense(License license) throws NotConnectedException, UnAuthorizedException {

        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<LicenseUsage[]> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/licenseusage" )
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(license)
                    .asObject( LicenseUsage[].class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            return  Arrays.asList(response.getBody());
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Same result rules as findLicensesForProductClass: an empty list when there is no body, and
     * null on a transport failure. Here the body is the whole ProductClass object rather than a
     * reference id string.
     */
    public List<License> findLicensesByProductClass(ProductClass productClass) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<License[]> response = Unirest
                    .post( manager.getCredentialUrl() + "/license/findLicensesByProductClass")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(productClass)
                    .asObject( License[].class);

            if (response != null && response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if (response == null || response.getBody()  == null ) return new ArrayList<>();

            return  Arrays.asList(response.getBody());
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }


}
