/*
 * Extends the generic CRUD client for serial numbers with four serial-specific POST calls. Two
 * create a serial for a product, alone or paired with a reseller, one verifies a serial against a
 * product class reference, and one activates a serial. Each checks the manager's connection first,
 * sends a request body, maps a 401 status to UnAuthorizedException and unwraps the reply only when
 * its success flag is set. On a Unirest error, verification throws NotConnectedException, while
 * the others print the error and return null.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Product;
import com.britera.entity.db.Reseller;
import com.britera.entity.db.SerialNumber;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.ProductReseller;
import com.britera.entity.rest.request.RequestSerialActivation;
import com.britera.entity.rest.request.RequestSerialVerification;
import com.britera.entity.rest.response.ResponseSerialActivation;
import com.britera.entity.rest.response.ResponseSerialNumber;
import com.britera.entity.rest.response.ResponseSerialVerification;

import javax.ws.rs.core.Response;

public class SerialRest extends BaseRest<SerialNumber, ResponseSerialNumber>{

    public SerialRest(BriteraManager manager) {
        super(manager, SerialNumber.class, ResponseSerialNumber.class, SerialNumber[].class, "serial");
    }

    /**
     * Posts the product itself as the body. The result is the serial held in the reply, or null
     * when the reply is missing, reports no success, or the request fails in Unirest.
     */
    public SerialNumber createSerialForProduct(Product product) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<ResponseSerialNumber> postResponse = Unirest.post(manager.getCredentialUrl() + "/serial/createSerialForProduct")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(product)
                    .asObject(ResponseSerialNumber.class);

            // UnAuthorizedException is thrown inside the try but escapes it, because the catch
            // below only takes UnirestException.
            if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ResponseSerialNumber responseSerialNumber = postResponse.getBody();

            // Checking for null first keeps isSuccess from being called on an empty body.
            if (responseSerialNumber == null || !responseSerialNumber.isSuccess()) return null;

            return responseSerialNumber.getSerialNumber();
        } catch (UnirestException exception) {
            exception.printStackTrace();
        }

        return null;
    }

    /**
     * Same flow as createSerialForProduct, but the product and reseller are wrapped in one
     * ProductReseller body and sent to the createSerialForProductResellerLicenseType endpoint.
     */
    public SerialNumber createSerialForProductReseller(Product product, Reseller reseller) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isValidConnection()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {

            ProductReseller productReseller = new ProductReseller(product, reseller);

            HttpResponse<ResponseSerialNumber> postResponse = Unirest.post(manager.getCredentialUrl() + "/serial/createSerialForProductResellerLicenseType")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(productReseller)
                    .asObject(ResponseSerialNumber.class);

            if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ResponseSerialNumber responseSerialNumber = postResponse.getBody();

            if (responseSerialNumber == null || !responseSerialNumber.isSuccess()) return null;

            return responseSerialNumber.getSerialNumber();
        } catch (UnirestException exception) {
            exception.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike the calls above, this checks isConnected rather than isValidConnection and sends no
     * AccessToken header. On success it returns the whole verification reply; a reply without
     * success yields null.
     */
    public ResponseSerialVerification verifySerial(String serialNumber, String productClassReferenceID) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isConnected()) throw new NotConnectedException(manager.connectionStatusProperty());

        // Declared outside the try so the status and body checks can run after the catch has dealt
        // with transport errors.
        HttpResponse<ResponseSerialVerification> postResponse;
        try {
            RequestSerialVerification requestSerialVerification = new RequestSerialVerification(serialNumber, productClassReferenceID);
            postResponse = Unirest.post(manager.getCredentialUrl() + "/serial/verification")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .body(requestSerialVerification)
                    .asObject(ResponseSerialVerification.class);
        } catch (UnirestException exception) {
            // Here a Unirest error becomes NotConnectedException instead of being printed and
            // turned into null.
            throw new NotConnectedException(manager.connectionStatusProperty());
        }

        if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
            throw new UnAuthorizedException(manager.getAccessToken());

        ResponseSerialVerification responseSerialVerification = postResponse.getBody();

        if (responseSerialVerification != null && responseSerialVerification.isSuccess())
            return responseSerialVerification;

        return null;
    }

    /**
     * Gated by isConnected like verifySerial, but it sends the access token. It returns the
     * activation reply only when that reply reports success, and null on a failed reply or a
     * Unirest error.
     */
    public ResponseSerialActivation activateSerial(String serialNumber) throws NotConnectedException, UnAuthorizedException {
        if (!manager.isConnected()) throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            // The serial string is wrapped in a request object so it goes out as the request body
            // rather than in the URL.
            RequestSerialActivation requestSerialActivation = new RequestSerialActivation(serialNumber);
            HttpResponse<ResponseSerialActivation> postResponse = Unirest.post(manager.getCredentialUrl() + "/serial/activate")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(requestSerialActivation)
                    .asObject(ResponseSerialActivation.class);

            if (postResponse != null && postResponse.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ResponseSerialActivation responseSerialActivation = postResponse.getBody();

            if (responseSerialActivation == null || !responseSerialActivation.isSuccess()) return null;

            return responseSerialActivation;
        } catch (UnirestException exception) {
            exception.printStackTrace();
        }

        return null;
    }
}
