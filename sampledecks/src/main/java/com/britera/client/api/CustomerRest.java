/*
 * Client calls for customer accounts: verification and password e-mails, password change, creating
 * an account with a serial number, attaching a serial, merging, refreshing, and listing a
 * customer's licenses. Each method POSTs to a path under the manager's credential URL and maps the
 * response body to an entity. The calls that send no AccessToken header (resend, reset, verify,
 * create) only need manager.isConnected(). The calls that send the token need isValidConnection().
 * Unirest transport failures are printed and returned as false or null rather than thrown, so
 * callers must check for those values.
 */
package com.britera.client.api;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Customer;
import com.britera.entity.db.License;
import com.britera.entity.db.SerialNumber;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.BriteraLocale;
import com.britera.entity.rest.request.RequestChangePassword;
import com.britera.entity.rest.request.RequestCreateCustomerWithSerialNumber;
import com.britera.entity.rest.request.RequestCustomerMerge;
import com.britera.entity.rest.request.RequestCustomerVerification;
import com.britera.entity.rest.request.RequestEmailLocale;
import com.britera.entity.rest.response.Response;
import com.britera.entity.rest.response.ResponseCustomer;
import com.britera.entity.rest.response.ResponseCustomerVerification;

import java.util.Arrays;
import java.util.List;

public class CustomerRest extends BaseRest<Customer,ResponseCustomer> {

    /**
     * Binds the base class to Customer, its response wrapper and array type, and the "customer"
     * segment. The URLs below write /customer out in full.
     */
    public CustomerRest(BriteraManager briteraManager) {
        super(briteraManager,
                Customer.class,
                ResponseCustomer.class,
                Customer[].class,
                "customer");
    }


    /**
     * Asks the server to resend the verification mail in the given locale. Returns the body's
     * success flag, or false when the body is empty or the request could not be sent.
     */
    public boolean resendVerificationEmai(String email, BriteraLocale briteraLocale) throws UnAuthorizedException,
                                                                    NotConnectedException {

        if (!manager.isConnected())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<Response> response = Unirest.post( manager.getCredentialUrl() + "/customer/resendRequestVerifivationEmail")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .body(new RequestEmailLocale(email, briteraLocale))
                    .asObject(Response.class);

            // A 401 is thrown as UnAuthorizedException and reaches the caller, because only
            // UnirestException is caught below.
            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if(response.getBody() == null) return false;

            return response.getBody().isSuccess();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same request shape and result rules as resendVerificationEmai, sent to the reset-password
     * endpoint instead.
     */
    public boolean resetPassword(String email, BriteraLocale briteraLocale) throws UnAuthorizedException,
                                                                    NotConnectedException {

        if (!manager.isConnected())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<Response> response = Unirest.post( manager.getCredentialUrl() + "/customer/resetRequestPassword")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .body(new RequestEmailLocale(email, briteraLocale))
                    .asObject(Response.class);

            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if(response.getBody() == null) return false;

            return response.getBody().isSuccess();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Unlike the two e-mail calls, this needs a valid connection and sends the access token along
     * with the email, old password and new password. Returns the server's success flag, or false
     * on an empty body or a transport failure.
     */
    public boolean changePassword(String email, String oldpassword, String newPassword) throws UnAuthorizedException,
                                                                                NotConnectedException {

        if (!manager.isValidConnection())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<Response> response = Unirest.post( manager.getCredentialUrl() + "/customer/changePasswordRequest")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(new RequestChangePassword(email, oldpassword, newPassword))
                    .asObject(Response.class);

            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if(response.getBody() == null) return false;

            return response.getBody().isSuccess();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the customer's licenses as a fixed-size list backed by the response array. A null
     * result covers both an empty body and a transport failure, so null alone cannot tell them
     * apart.
     */
    public List<License> getLicensesForCustomer(Customer customer) throws NotConnectedException, UnAuthorizedException {

        if (!manager.isValidConnection())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            // getId() is concatenated into the path, so a null id becomes the literal text "null"
            // in the URL.
            HttpResponse<License[]> response = Unirest.post( manager.getCredentialUrl() + "/customer/licenses/" + customer.getId())
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(License[].class);

            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            if(response.getBody() == null) return null;

            return Arrays.asList(response.getBody());
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends the serial number as the body and returns the parsed ResponseCustomer unchanged. There
     * is no 401 check here, so the caller gets whatever body was parsed, or null if the request
     * fails.
     */
    public ResponseCustomer attachSerial(SerialNumber serialNumber) throws NotConnectedException {

        if (!manager.isValidConnection())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<ResponseCustomer> response = Unirest.post( manager.getCredentialUrl() + "/customer/attachSerial")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(serialNumber)
                    .asObject(ResponseCustomer.class);

            return response.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Submits the customer together with the code. The response is returned only when the server
     * reports success; an empty body, a failed verification or a transport failure all give null.
     */
    public ResponseCustomerVerification verify(Customer customer, String verificationCode) throws NotConnectedException, UnAuthorizedException {

        if (!manager.isConnected())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<ResponseCustomerVerification> response = Unirest.post( manager.getCredentialUrl() + "/customer/verification")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .body(new RequestCustomerVerification(customer,verificationCode))
                    .asObject( ResponseCustomerVerification.class);

            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ResponseCustomerVerification verificationResponse = (ResponseCustomerVerification) response.getBody();

            if(verificationResponse == null) return null ;

            if(!verificationResponse.isSuccess())return null;

            return verificationResponse;
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Creates the customer and links the serial number in one request, in the given locale. It
     * needs only a plain connection and sends no token.
     */
    public ResponseCustomer createNewCustomerWithSerialNumber(
                                            Customer customer,
                                            SerialNumber currentSerialNumber,
                                            BriteraLocale briteraLocale) throws NotConnectedException, UnAuthorizedException {

        if (!manager.isConnected())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            RequestCreateCustomerWithSerialNumber requestCreateCustomerWithSerialNumber = new RequestCreateCustomerWithSerialNumber(customer,
                                                                                                                                currentSerialNumber,
                                                                                                                                briteraLocale);
            HttpResponse<ResponseCustomer> response = Unirest.post( manager.getCredentialUrl() + "/customer/createWithSerialNumber")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .body(requestCreateCustomerWithSerialNumber)
                    .asObject( ResponseCustomer.class);

            if (response != null && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode())
                throw new UnAuthorizedException(manager.getAccessToken());

            ResponseCustomer responseCustomer = response.getBody();

            if(responseCustomer == null) return null ;

            // A failed response is still returned when its description is exactly "#319", so
            // callers must check isSuccess() themselves. For example, success=false with
            // description "#320" gives null.
            if(!responseCustomer.isSuccess() && !responseCustomer.getDescription().equals("#319"))return null;

            return responseCustomer;
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Passes both addresses to RequestCustomerMerge in the order given, so swapping the arguments
     * swaps their roles in the request. The body is returned without a 401 check, or null on a
     * transport failure.
     */
    public Response merge(String emailCustomerSave, String emailCustomerDelete) throws NotConnectedException {
        if (!manager.isValidConnection())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<Response> response = Unirest.post( manager.getCredentialUrl() + "/customer/merge")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .body(new RequestCustomerMerge(emailCustomerSave, emailCustomerDelete))
                    .asObject(Response.class);

            return response.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reloads the current customer and unwraps the entity from its ResponseCustomer wrapper. No
     * body is sent, so the server has only the AccessToken header to go by.
     */
    public Customer refresh() throws NotConnectedException {

        if (!manager.isValidConnection())throw new NotConnectedException(manager.connectionStatusProperty());

        try {
            HttpResponse<ResponseCustomer> response = Unirest.post( manager.getCredentialUrl() + "/customer/refresh")
                    .header("accept", manager.getCredentialContentType())
                    .header("Content-Type", manager.getCredentialContentType())
                    .header("AccessToken", manager.getAccessToken().getValue())
                    .asObject(ResponseCustomer.class);

            return response.getBody().getResponseElement();
        } catch (UnirestException e) {
            e.printStackTrace();
        }

        return null;
    }


}
