/*
 * Holds the licensing server address and TLS settings in static state, creates one of each REST
 * helper and a license checker that all share this manager, and runs the login, heartbeat and
 * logout exchanges with the server through Unirest. Calls are meant to go in this order:
 * optionally set the host and keystore statically, construct, call connect() to install the JSON
 * mapper and HTTP client, call login() to get an access token, then use the REST helpers and
 * license checks. Licenses arrive as Base64 strings that checkLicense decrypts locally with
 * bundled key resources. A license is accepted only when it is bound to this machine's hardware
 * id. The connected flag and the observable connectionStatus property track state for callers.
 */
package com.britera.client;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.ObjectMapper;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.britera.crypto.CryptoContext;
import com.britera.hwid.HardwareId;
import com.britera.client.api.ConfigurationRest;
import com.britera.client.api.CustomerRest;
import com.britera.client.api.IssuedLicenseRest;
import com.britera.client.api.LicenseRest;
import com.britera.client.api.LicenseTypeRest;
import com.britera.client.api.ProductClassRest;
import com.britera.client.api.ProductRest;
import com.britera.client.api.PurchaseRest;
import com.britera.client.api.ResellerRest;
import com.britera.client.api.SerialRest;
import com.britera.client.api.UserLevelRest;
import com.britera.client.base.MyObjectManager;
import com.britera.entity.db.IssuedLicense;
import com.britera.entity.db.License;
import com.britera.entity.exception.AlreadyRegisteredUserException;
import com.britera.entity.exception.CustomerVerificationNeededException;
import com.britera.entity.exception.LicenseInvalidException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.exception.UserNotFoundException;
import com.britera.entity.rest.AccessToken;
import com.britera.entity.rest.CryptedLicenseResponse;
import com.britera.entity.rest.FullUserInfo;
import com.britera.entity.rest.NewUserResponse;
import com.britera.entity.rest.UserLogin;
import com.britera.entity.rest.UserLoginResponse;
import com.britera.entity.rest.response.Response;
import com.britera.entity.rest.response.ResponseIssuedLicense;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.stage.FileChooser;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Manager class for all rest repositories and license checker. Always call connect() after your
 * update has started.
 */
public class BriteraManager {

    /**
     * Owns the current license, the cache file, the check timer and the notification callbacks;
     * the license methods below mostly delegate to it.
     */
    private LicenseChecker licenseChecker;
    /**
     * Built by connect() only for https hosts; for other hosts Unirest keeps whatever client it
     * already had.
     */
    private CloseableHttpClient httpclient;
    /**
     * Static so the host can be set before any instance exists; every request URL is built from
     * CREDENTIAL_URL, which only setCredentialHost recomputes from this and CREDENTIAL_PATH.
     */
    private static String CREDENTIAL_HOST = "https://licensing.example";
    private static final String CREDENTIAL_DEFAULT_PATH = "/BriteraServer-1.0.2/rest/v1";
    private static final String CREDENTIAL_CONTENT_TYPE = "application/json";
    private static String CREDENTIAL_PATH = CREDENTIAL_DEFAULT_PATH;
    /**
     * Computed once at class load, so changing host or path by any route other than
     * setCredentialHost would leave request URLs unchanged.
     */
    private static String CREDENTIAL_URL = CREDENTIAL_HOST + CREDENTIAL_PATH;
    private static final boolean DEBUG_REST = false;
    /**
     * The value "default" is a sentinel: connect() then loads the keystore from the classpath
     * resource /my.keystore instead of opening this as a file path.
     */
    private static String KEYSTORE_PATH = "default";
    private static String KEYSTORE_PASS = "<keystore-password>";
    /**
     * Set to true by connect() when the https host contains "localhost" and never set back to
     * false, so it holds for the rest of the JVM.
     */
    private static boolean LOCAL_REST = false;
    /**
     * When true, startLicenseCheck replaces the interval from the license type with one second.
     */
    public static boolean REDUCE_LIC_CHECK = false;
    public static String DEFAULT_LICENSE_EXTENSION = ".nlic";
    private final Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * Null means not logged in; isValidConnection, checkLogin and every request that sends the
     * AccessToken header depend on it, and login and logout replace it with what the server
     * returns.
     */
    private AccessToken accessToken;
    /**
     * Created on a successful login with the credentials used; heartBeat takes the last login from
     * it to log in again, and isLoggedIn checks it.
     */
    private HeartbeatAccessTokener heartbeatAccessTokener;
    /**
     * Set by connect() and cleared by disconnect(); unlike connectionStatus it says nothing about
     * whether a login is valid.
     */
    private boolean connected = false;
    /**
     * Observable status that isConnected and login update; callers can bind their own property to
     * it through the constructor.
     */
    private final SimpleBooleanProperty connectionStatus = new SimpleBooleanProperty(false);
    private PurchaseRest purchaseRest;
    private ProductRest productRest;
    private CustomerRest customerRest;
    private LicenseRest licenseRest;
    private LicenseTypeRest licenseTypeRest;
    private UserLevelRest userLevelRest;
    private ResellerRest resellerRest;
    private ConfigurationRest configurationRest;
    private SerialRest serialRest;
    private IssuedLicenseRest issuedLicenseRest;
    private ProductClassRest productClassRest;

    public BriteraManager() {
        createBriteraManager(null);
    }

    /**
     * The given property is bound one way to the internal status, so from then on it follows every
     * update and cannot be set directly by the caller.
     */
    public BriteraManager(SimpleBooleanProperty connectionStatusProperty) {
        createBriteraManager(connectionStatusProperty);
    }

    /**
     * Every REST helper and the license checker receive this manager, from which they read the
     * credential URL, content type and access token.
     */
    private void createBriteraManager(SimpleBooleanProperty connectionStatusProperty) {
        // Sets the default time zone for the whole JVM, not just this manager, so all Date
        // handling, including the offline-valid date check in checkLicense, runs in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/UTC"));
        licenseChecker = new LicenseChecker(this);
        purchaseRest = new PurchaseRest(this);
        productRest = new ProductRest(this);
        customerRest = new CustomerRest(this);
        licenseRest = new LicenseRest(this);
        licenseTypeRest = new LicenseTypeRest(this);
        userLevelRest = new UserLevelRest(this);
        resellerRest = new ResellerRest(this);
        configurationRest = new ConfigurationRest(this);
        serialRest = new SerialRest(this);
        issuedLicenseRest = new IssuedLicenseRest(this);
        productClassRest = new ProductClassRest(this);
        // Without a property, status is still tracked internally and exposed through
        // connectionStatusProperty().
        if (connectionStatusProperty != null) {
            connectionStatusProperty.bind(connectionStatus);
        }
    }


    /**
     * Delegates to the Shutdown singleton, so the listener is held process-wide rather than per
     * manager.
     */
    public void setShutdownNotificationListener(ShutdownNotificationListener shutdownNotificationListener) {
        Shutdown.getInstance().setShutdownNotificationListener(shutdownNotificationListener);
    }


    /**
     * Returns the last stored value without contacting the server; isConnected refreshes it.
     */
    public boolean isConnectionStatus() {
        return connectionStatus.get();
    }

    public SimpleBooleanProperty connectionStatusProperty() {
        return connectionStatus;
    }

    /**
     * Defines the online database and license url. This defines your account with the online customer verification
     * and license manager.
     * Use this function before you call connect();
     *
     * @param host     host url including the scheme, or null to keep the current one
     * @param path     url path. default usage:
     *                 null
     */
    public static void setCredentialHost(String host, String path) {
        if (host != null) {
            CREDENTIAL_HOST = host;
        }
        if (path != null) {
            CREDENTIAL_PATH = path;
        }
        // Recomputed even when both arguments are null; connect() reads the host, so call this
        // first.
        CREDENTIAL_URL = CREDENTIAL_HOST + CREDENTIAL_PATH;
    }

    public static String getCredentialDefaultPath() {
        return CREDENTIAL_DEFAULT_PATH;
    }

    public static String getCredentialHostAndPath() {
        return CREDENTIAL_URL;
    }

    public static String getKeystorePath() {
        return KEYSTORE_PATH;
    }

    /**
     * Optionally set the path to your keystore
     */
    public static void setKeystorePath(String keystorePath) {
        // Only read by connect() in the localhost https branch, so it must be set before
        // connect().
        KEYSTORE_PATH = keystorePath;
    }

    public static String getKeystorePass() {
        return KEYSTORE_PASS;
    }

    public static void setKeystorePass(String keystorePass) {
        // Used only when connect() opens the keystore for a localhost https host.
        BriteraManager.KEYSTORE_PASS = keystorePass;
    }

    /**
     * connect to britera server.
     */
    public void connect() {

        /**
         * create the object mapper
         */
        Unirest.setObjectMapper(new ObjectMapper() {
            // Unirest.setObjectMapper is global, so this mapper serves every Unirest call in the
            // JVM, including those of the REST helpers.
            private final MyObjectManager jacksonObjectMapper
                    = new MyObjectManager();

            // Parse failures become null, so callers see a null body instead of an exception and
            // treat it as a failure or as not connected.
            public <T> T readValue(String value, Class<T> valueType) {
                try {
                    return jacksonObjectMapper.readValue(value, valueType);
                } catch (IOException e) {
                    return null;
                }
            }

            // A serialization failure yields a null request body rather than an exception.
            public String writeValue(Object value) {
                try {
                    return jacksonObjectMapper.writeValueAsString(value);
                } catch (JsonProcessingException e) {
                    return null;
                }
            }
        });

        /**
         * create the httpclient based on class state
         */
        if (CREDENTIAL_HOST.startsWith("https://")) {
            // Only https hosts get a custom client; a plain http host skips this block and
            // LOCAL_REST stays unchanged.
            if (CREDENTIAL_HOST.contains("localhost")) {
                LOCAL_REST = true;
            }
            try {
                // Local servers are trusted through the certificates in the loaded keystore
                // together with the self-signed trust strategy.
                if (LOCAL_REST) {
                    SSLContextBuilder builder = new SSLContextBuilder();
                    KeyStore ks;
                    ks = KeyStore.getInstance("JKS");
                    InputStream readStream;
                    // Reads the bundled classpath keystore for the "default" sentinel, otherwise
                    // the file at KEYSTORE_PATH.
                    if (KEYSTORE_PATH.equals("default")) {
                        readStream = this.getClass().getResourceAsStream
                                ("/my.keystore");
                    } else {
                        readStream = new FileInputStream(KEYSTORE_PATH);
                    }
                    // The keystore is opened with KEYSTORE_PASS; a missing resource or wrong
                    // password goes to the catch below, which logs at INFO and lets connect
                    // continue.
                    ks.load(readStream, KEYSTORE_PASS.toCharArray());
                    readStream.close();
                    builder.loadTrustMaterial(ks, new TrustSelfSignedStrategy());
                    X509HostnameVerifier verifier = SSLConnectionSocketFactory
                            .ALLOW_ALL_HOSTNAME_VERIFIER;

                    SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                            builder.build(), verifier);
                    httpclient = HttpClients.custom().setSSLSocketFactory(sslsf).build();
                } else {
                    // Remote hosts use the default JSSE socket factory, so the standard trust
                    // store and hostname checks apply.
                    SSLConnectionSocketFactory sslsf = SSLConnectionSocketFactory.getSocketFactory();
                    httpclient = HttpClients.custom().setSSLSocketFactory(sslsf)
                            .build();
                }
            } catch (Exception e) {
                logger.log(Level.INFO, "", e);
            }
            // Installs the client globally for Unirest, so all later requests from any helper use
            // it.
            Unirest.setHttpClient(httpclient);
        }
        /**
         * Configure commons-logging for the http client wire headers.
         */
        System.setProperty("org.apache.commons.logging.Log",
                "org.apache.commons.logging.impl.SimpleLog");
        // These are JVM-wide system properties for commons-logging's SimpleLog, with timestamps
        // and debug output of the HTTP wire headers.
        System.setProperty(
                "org.apache.commons.logging.simplelog.showdatetime", "true");
        System.setProperty(
                "org.apache.commons.logging.simplelog.log.httpclient.wire.header",
                "debug");
        System.setProperty(
                "org.apache.commons.logging.simplelog.log.org.apache.commons.httpclient",
                "debug");
        // connect() never contacts the server; this flag only records that setup ran, and login
        // and heartBeat check it first.
        connected = true;

    }

    /**
     * Call this for the customer-logout in customer verification system
     * and remove all pc specific registrations in the database.
     * This disables customer server support.
     *
     * @return true, if logout was successful.
     */
    public boolean customerLogOut() throws NotConnectedException, UnAuthorizedException {
        // Only with a current license: it is removed locally first, then an issued license with
        // this machine's hardware id is attached so removeUserPC can find this PC's registration.
        // A missing or unsuccessful reply returns false without logging out, while the local
        // license is already gone. With no current license, only the logout runs.
        License license;
        if ((license = licenseChecker.getCurrentLicense()) != null) {
            licenseChecker.removeCurrentLicense();
            IssuedLicense issuedLicense;
            Response response;
            issuedLicense = new IssuedLicense();
            issuedLicense.setLicense(license);
            issuedLicense.setHardwareSerial(HardwareId.getHardwareId());
            // Replaces the license's issued list with an immutable single-entry list; this changes
            // the License object the checker held.
            license.setIssuedLicenses(Collections.singletonList(issuedLicense));
            if ((response = getIssuedLicenseRest().removeUserPC(license)) == null || !response.isSuccess()) {
                return false;
            }
        }
        // Logout errors are ignored, so the result reflects only the PC removal.
        try {
            logout();
        } catch (Exception ex) {
        }
        return true;
    }

    /**
     * Kill your connection with the must call customerLogOut before or leave with more security risc.
     *
     * @return true, if successful.
     */
    public boolean disconnect() {
        // Logout must run while connected is still true, because logout checks isConnected;
        // clearing the flag first would make it throw NotConnectedException.
        try {
            logout();
        } catch (Exception ex) {

        }
        connected = false;
        try {
            // Unirest.shutdown closes Unirest's global clients, so every other Unirest user in the
            // JVM is affected too; the method always returns true.
            Unirest.shutdown();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Is britera is connected to the server
     *
     * @return true, if successful.
     */
    public boolean isConnected() {
        // Besides answering, this refreshes connectionStatus and may make a network call through
        // heartBeat when the token is no longer valid.
        if (!connected)
            return false;
        if (checkLogin()) {
            connectionStatusProperty().set(true);
            return true;
        }
        connectionStatusProperty().set(false);
        return false;
    }

    private boolean checkLogin() {
        try {
            // No token counts as connected, so a manager that ran connect() but never logged in
            // reports true here.
            if (accessToken == null) return true;
            // A valid token needs no network call; otherwise heartBeat runs, which may log in
            // again up to five times.
            if (accessToken.isValid()) return true;
            Response response;
            if ((response = heartBeat()) == null) return false;
            return response.isSuccess();
        } catch (NotConnectedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Try a login whith username and password
     *
     * @param userlogin the usernameLogin
     * @throws NotConnectedException                 if not connected
     * @throws CustomerVerificationNeededException   if user registration needs manual verifycation of the user
     * @throws UserNotFoundException if the user does not exist
     */
    public void login(UserLogin userlogin) throws NotConnectedException, CustomerVerificationNeededException,
            UnAuthorizedException, UserNotFoundException {
        // Needs only connect(), not a token. Outcomes in order: a 401 status throws
        // UnAuthorizedException; then the body flags are checked as user not found, verification
        // needed, success, anything else unauthorized; a null body, for example unparsable JSON
        // turned into null by the mapper, throws NotConnectedException.
        if (!connected)
            throw new NotConnectedException(connectionStatusProperty());
        HttpResponse<UserLoginResponse> postResponse = null;
        UserLoginResponse userLoginResponse;
        try {
            String hardwareSerial;
            hardwareSerial = HardwareId
                    .getHardwareId();
            // Stamps this machine's hardware id into the caller's login object, so the server ties
            // the session to this PC and later re-logins send the same id.
            userlogin.setHardwareSerial(hardwareSerial);

            postResponse = Unirest.post(CREDENTIAL_URL + "/access/login")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .body(userlogin)
                    .asObject(UserLoginResponse.class);
        } catch (UnirestException e) {
            e.printStackTrace();
            // Transport failures are reported as not connected and also refresh the observable
            // status via the exception's property.
            throw new NotConnectedException(connectionStatusProperty());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (postResponse != null
                && postResponse.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode()) {
            throw new UnAuthorizedException(getAccessToken());
        }
        // The order matters: a response flagged both not-found and verification-needed reports
        // not-found.
        if ((userLoginResponse = postResponse.getBody()) != null) {
            if (userLoginResponse.isUserNotFound()) {
                throw new UserNotFoundException();
            }
            if (userLoginResponse.isVerificationNeeded()) {
                throw new CustomerVerificationNeededException();
            }
            if (userLoginResponse.isSuccess()) {
                accessToken = userLoginResponse.getAccessToken();
                // Only a non-null token starts the heartbeat helper and sets status true; a
                // success without a token returns with state unchanged.
                if (accessToken != null) {
                    heartbeatAccessTokener = new HeartbeatAccessTokener(this, accessToken, userlogin);
                    connectionStatusProperty().set(true);
                }
                return;
            } else {
                throw new UnAuthorizedException(getAccessToken());
            }
        } else {
            throw new NotConnectedException(connectionStatusProperty());
        }
    }

    /**
     * Logout the user with the actual access token. A login has to be done before

     * @throws NotConnectedException if not connected
     * @throws UnAuthorizedException the access token is not valid
     */
    public void logout() throws NotConnectedException, UnAuthorizedException {
        // isConnected may trigger a heartbeat; without a token isValidConnection is false and the
        // method returns quietly without a request.
        if (!isConnected())
            throw new NotConnectedException(connectionStatusProperty());
        if (!isValidConnection())
            return;
        HttpResponse<UserLoginResponse> postResponse = null;
        try {
            // The token is sent both as the AccessToken header and as the JSON body.
            postResponse = Unirest.post(CREDENTIAL_URL + "/access/logout")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .header("AccessToken", accessToken.getValue())
                    .body(accessToken)
                    .asObject(UserLoginResponse.class);
        } catch (UnirestException e) {
        }

        if (postResponse != null
                && postResponse.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode()) {
            throw new UnAuthorizedException(getAccessToken());
        }
        // The token is replaced with whatever the server returns, normally making
        // isValidConnection false afterwards, and the heartbeat helper is stopped; failures in
        // this block are logged at INFO level.
        try {
            UserLoginResponse userLoginResponse = postResponse.getBody();
            accessToken = userLoginResponse.getAccessToken();
            heartbeatAccessTokener.stop();
        } catch (Exception e) {
            logger.log(Level.INFO, "", e);
        }
    }

    /**
     * Check if user is logged in.
     * @return true, if logged in
     */
    public boolean isLoggedIn() {
        // Decided locally from the helper created by login and its stored credentials, with no
        // server call and no token check.
        if (heartbeatAccessTokener != null) {
            if (heartbeatAccessTokener.getLastUserLogin() != null)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * Checks if the connection is valid
     *
     * @return true, if valid
     * @throws NotConnectedException britera is not connected
     */
    public boolean isValidConnection() throws NotConnectedException {
        // Requires connect() and a non-null token; through isConnected this may make a heartbeat
        // call.
        if (!isConnected())
            throw new NotConnectedException(connectionStatusProperty());
        if (accessToken != null)
            return true;
        return false;
    }

    /**
     * test the probably established connection
     *  @throws NotConnectedException if not connected
     * @throws UnAuthorizedException the access token is not valid
     */
    public boolean test() throws NotConnectedException, UnAuthorizedException {
        // Returns false instead of throwing when there is no token. GET /access/test with the
        // token header; a 401 throws UnAuthorizedException, a transport error is logged and gives
        // false, otherwise the body's success flag decides.
        if (!isValidConnection())
            return false;
        HttpResponse<Response> response = null;
        try {
            response = Unirest.get(CREDENTIAL_URL
                    + "/access/test")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("AccessToken", accessToken.getValue())
                    .asObject(Response.class);
        } catch (UnirestException e) {
            logger.log(Level.INFO, "", e);
            return false;
        }

        if (response != null
                && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED.getStatusCode()) {
            throw new UnAuthorizedException(getAccessToken());
        }
        return response.getBody().isSuccess();
    }

    @Deprecated
    public NewUserResponse registerNewUser(FullUserInfo fullUserInfo) throws AlreadyRegisteredUserException, NotConnectedException {
        // Requires a token; the hardware id is stamped into the caller's user info before posting
        // to /access/register.
        if (!isValidConnection())
            throw new NotConnectedException(connectionStatusProperty());
        NewUserResponse newUserResponse = null;
        try {
            String hardwareSerial = HardwareId
                    .getHardwareId();
            fullUserInfo.setHardwareSerial(hardwareSerial);
            HttpResponse<NewUserResponse> response;
            if ((response = Unirest.post(CREDENTIAL_URL
                    + "/access/register")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .body(fullUserInfo)
                    .asObject(NewUserResponse.class)) != null
                    && response.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED
                    .getStatusCode()) {
                throw new UnAuthorizedException(getAccessToken());
            }
            newUserResponse = response.getBody();
            return newUserResponse;
        } catch (Exception e) {
            // Failures are logged; with no parsed body the method reports NotConnectedException,
            // and a parsed body flagged as already registered becomes
            // AlreadyRegisteredUserException.
            logger.log(Level.INFO, "", e);
            if (newUserResponse != null) {
                if (newUserResponse.isAlreadyRegistered()) {
                    throw new AlreadyRegisteredUserException();
                }
            } else {
                throw new NotConnectedException(connectionStatusProperty());
            }
        }
        return null;
    }

    /**
     * Removes the customer login but does not do a customerlogout. Do a customerlogoout before if u want to delet the pc specific
     * registration. This should usually only be used to delete all old unwanted registrations of a customer.
     */
    @Deprecated
    public Response unregisterUser(FullUserInfo fullUserInfo) throws NotConnectedException, UnAuthorizedException {
        // Requires a token; posts the user info with the token header and returns the server's
        // body, a 401 throws UnAuthorizedException, and a transport error is printed and gives
        // null.
        if (!isValidConnection())
            throw new NotConnectedException(connectionStatusProperty());
        HttpResponse<Response> postResponse;
        try {
            if ((postResponse = Unirest.post(CREDENTIAL_URL
                    + "/access/unregister")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .header("AccessToken", accessToken.getValue())
                    .body(fullUserInfo)
                    .asObject(Response.class)) != null
                    && postResponse.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED
                    .getStatusCode()) {
                throw new UnAuthorizedException(getAccessToken());
            }
            return postResponse.getBody();
        } catch (UnirestException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * decrypts the cryptedLicense snd gives you a full licenseobject.
     *
     * @param cryptedLicense the cryptedLicense given from the licenseServer.
     * @return the license object if successfull.
     * @throws LicenseInvalidException if license is invalid.
     */
    public License checkLicense(String cryptedLicense)
            throws LicenseInvalidException {
        // A null string skips decryption and ends in LicenseInvalidException at the bottom.
        if (cryptedLicense != null) {
            // The license string is Base64 text around the AES-encrypted JSON of a
            // ResponseIssuedLicense.
            byte[] cryptedLicenseBytes = Base64.decodeBase64(cryptedLicense);
            try {
                CryptoContext cryptoContext = new CryptoContext();
                // Two classpath resources: the AES key encrypted with RSA, and the RSA private key
                // in PKCS#8 DER form that decrypts it.
                InputStream publicInput = this.getClass().getResourceAsStream(
                        "/aes_key.pub");
                InputStream privateInput = BriteraManager.this.getClass().getResourceAsStream(
                        "/private_credential.der");

                InputStream in = publicInput;
                byte[] privKeyBytes = IOUtils.toByteArray(privateInput);

                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                        privKeyBytes);
                KeyFactory fact = KeyFactory.getInstance("RSA");
                PrivateKey privKey = fact.generatePrivate(keySpec);

                cryptoContext.rsaCipher
                        .init(Cipher.DECRYPT_MODE, privKey);

                // The first 16 bytes read from the RSA-decrypted stream become the AES key, that
                // is a 128-bit key.
                cryptoContext.keyData = new byte[16];
                CipherInputStream cipherInputStream = new CipherInputStream(in,
                        cryptoContext.rsaCipher);
                cipherInputStream.read(cryptoContext.keyData);
                cryptoContext.secretKey = new SecretKeySpec(cryptoContext.keyData,
                        "AES");

                // The whole license is AES-decrypted into memory and read as UTF-8 JSON.
                InputStream in2 = new ByteArrayInputStream(cryptedLicenseBytes);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                OutputStream out = baos;
                InputStream in3 = in2;
                cryptoContext.aesCipher.init(Cipher.DECRYPT_MODE,
                        cryptoContext.secretKey);
                CipherInputStream cis = new CipherInputStream(in3,
                        cryptoContext.aesCipher);
                IOUtils.copy(cis, out);
                cis.close();
                out.close();
                String decryptedString = baos.toString("UTF-8");
                MyObjectManager objectMapper = new MyObjectManager();
                ResponseIssuedLicense decryptedIssuedLicense;
                // A null parse result returns null instead of throwing, so callers must handle
                // both null and LicenseInvalidException.
                if ((decryptedIssuedLicense = objectMapper.readValue(
                        decryptedString,
                        ResponseIssuedLicense.class)) == null)
                    return null;
                IssuedLicense issuedLicense = decryptedIssuedLicense
                        .getIssuedLicense();
                License license = decryptedIssuedLicense
                        .getLicense();
                // Accepted only when an issued license is present and its hardware serial equals
                // this machine's id; otherwise control falls through to the throw.
                if (issuedLicense != null) {
                    if (issuedLicense.getHardwareSerial().equals(
                            HardwareId
                                    .getHardwareId())) {
                        // An overdue offline date still returns the license but notifies the
                        // checker. Example: a date of yesterday is before now, so
                        // fireOfflineLicenseOverdue runs and the license is returned.
                        if (issuedLicense.extractOfflineValidDate().before(
                                new Date())) {
                            licenseChecker.fireOfflineLicenseOverdue();
                        }
                        return license;
                    }
                }

            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached for null input, a foreign hardware id, a missing issued license or any crypto or
        // IO failure.
        throw new LicenseInvalidException();
    }

    /**
     * Starts license check based on timerRun time in license type. Starting it again will just
     * reset the timer.
     *
     * @param license  The current license. Context licensechecker
     * @param callback A callback class for notifications. The notifications run in another thread, we only
     *                 have to handle this.
     */
    public void startLicenseCheck(License license, LicenseNotificationListener callback) {
        // One hour is the fallback interval when no product is known. Without a license, the
        // cached encrypted license file is read and decrypted instead; an unreadable file is
        // ignored and an invalid one reports licenseInvalid.
        int hours = 1;
        if (license == null) {
            if (licenseChecker.getLicenseCacheFile() != null) {
                try {
                    String cryptedLicense = FileUtils.readFileToString(
                            licenseChecker.getLicenseCacheFile(), "UTF-8");
                    license = checkLicense(cryptedLicense);
                } catch (IOException e) {

                } catch (LicenseInvalidException e) {
                    callback.licenseInvalid();
                }
            }
        }
        // Even without a valid license the checker is still started, with the one-hour interval
        // and a null license, after the callback has heard licenseInvalid.
        if (license != null && license.getProduct() != null) {
            hours = license.getProduct().getLicenseType().getTimerRun();
        } else {
            callback.licenseInvalid();
        }
        // The right-hand factor is long, so hours is widened before multiplying and cannot
        // overflow int. Example: timerRun 24 gives 24 * 3,600,000 = 86,400,000 ms.
        long hoursInMillis = hours * ((long) 60 * 60 * (long) 1000);
        if(REDUCE_LIC_CHECK) hoursInMillis = 1000; //reduce the check interval to one second
        // The callback is registered before start so it receives the first notification; detach it
        // with removeLicenseNotificationCallBack.
        licenseChecker.addLicenseNotificationCallback(callback);
        licenseChecker.start(hoursInMillis, license);
    }

    /**
     * Removes a notification callback for the given notification listener
     */
    public void removeLicenseNotificationCallBack(LicenseNotificationListener licenseNotificationListener) {
        licenseChecker.removeLicenseNotificationCallback(licenseNotificationListener);
    }


    /**
     * Stop your licence check manually with this function
     */
    public void stopLicenseCheck() {
        // Stops the timer started by startLicenseCheck; registered callbacks are left to
        // removeLicenseNotificationCallBack.
        licenseChecker.stop();
    }

    /**
     * This is for optional automatic licenseCheck fall back in offline mode.
     *
     * @param licenseCache the file in you wil store your license
     */
    public void setLicenceCacheFile(File licenseCache) {
        // The file set here is what startLicenseCheck reads when it is called with a null license.
        licenseChecker.setLicenceCacheFile(licenseCache);
    }

    public void startLicenseCheckByLicenseID(String licenseID, LicenseNotificationListener callback) throws UnAuthorizedException {
        // Integer.valueOf throws NumberFormatException for a non-numeric id.
        int licenseId = Integer.valueOf(licenseID);
        License license = null;
        try {
            // If the server lookup reports not connected, the license stays null and
            // startLicenseCheck falls back to the cache file.
            license = licenseRest.get(licenseId);
        } catch (NotConnectedException e) {

        }
        startLicenseCheck(license, callback);
    }


    public PurchaseRest getPurchaseRest() {
        return purchaseRest;
    }

    public ProductRest getProductRest() {
        return productRest;
    }

    public CustomerRest getCustomerRest() {
        return customerRest;
    }

    public LicenseRest getLicenseRest() {
        return licenseRest;
    }

    public LicenseTypeRest getLicenseTypeRest() {
        return licenseTypeRest;
    }

    public UserLevelRest getUserLevelRest() {
        return userLevelRest;
    }

    public ResellerRest getResellerRest() {
        return resellerRest;
    }

    public ConfigurationRest getConfigurationRest() {
        return configurationRest;
    }

    public SerialRest getSerialRest() {
        return serialRest;
    }

    public IssuedLicenseRest getIssuedLicenseRest() {
        return issuedLicenseRest;
    }

    public ProductClassRest getProductClassRest() {
        return productClassRest;
    }

    public LicenseChecker getLicenseChecker() {
        return licenseChecker;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public String getRemoteHost() {
        return CREDENTIAL_HOST;
    }

    public String getCredentialUrl() {
        return CREDENTIAL_URL;
    }

    public String getCredentialContentType() {
        return CREDENTIAL_CONTENT_TYPE;
    }

    /**
     * Ask the rights of your current accesstoken.
     *
     * @throws NotConnectedException
     */
    public Response heartBeat() throws NotConnectedException {
        // Needs only connect(). On each 401 it logs in again with the last credentials and
        // retries; the counter allows five re-logins, and a sixth 401 throws
        // UnAuthorizedException, which the catch below, like every failure here, turns into
        // NotConnectedException. Example: counter 5, 401, login, 4, and so on down to 0, then the
        // next 401 throws.
        if (!connected)
            throw new NotConnectedException(connectionStatusProperty());
        HttpResponse<Response> postResponse;
        try {
            int loginRetryCounter = 5;
            //if the token is not authorized ... try new login
            while ((postResponse = Unirest.post(CREDENTIAL_URL + "/access/heartbeat")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .header("AccessToken", accessToken.getValue())
                    .asObject(Response.class)) != null
                    && postResponse.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED
                    .getStatusCode()) {
                if (loginRetryCounter <= 0) {
                    throw new UnAuthorizedException(getAccessToken());
                }
                System.out.println("retry login ..." + loginRetryCounter);
                login(heartbeatAccessTokener.getLastUserLogin());
                loginRetryCounter--;
            }
            return postResponse.getBody();
        } catch (Exception ex) {
            logger.log(Level.INFO, "", ex);
            throw new NotConnectedException(connectionStatusProperty());
        }
    }

    /**
     * Kill your current accesstoken.
     *
     * @throws NotConnectedException
     */
    public Response killToken()
            throws NotConnectedException {
        // Requires a token; posts to /access/killtoken with it and returns the server's body,
        // logging failures and reporting them as NotConnectedException. The local accessToken
        // field is not cleared here.
        if (!isValidConnection())
            throw new NotConnectedException(connectionStatusProperty());
        HttpResponse<Response> postResponse;
        try {
            if ((postResponse = Unirest.post(CREDENTIAL_URL + "/access/killtoken")
                    .header("accept", CREDENTIAL_CONTENT_TYPE)
                    .header("Content-Type", CREDENTIAL_CONTENT_TYPE)
                    .header("AccessToken", accessToken.getValue())
                    .asObject(Response.class)) != null
                    && postResponse.getStatus() == javax.ws.rs.core.Response.Status.UNAUTHORIZED
                    .getStatusCode()) {
                throw new UnAuthorizedException(getAccessToken());
            }

            return postResponse.getBody();
        } catch (Exception ex) {
            logger.log(Level.INFO, "", ex);
            throw new NotConnectedException(connectionStatusProperty());
        }

    }


    public void saveLicenseKeyFile(License license, File keyFile) throws IOException, UnAuthorizedException, NotConnectedException, LicenseInvalidException {
        // Null arguments do nothing. Otherwise a fresh encrypted license is downloaded from the
        // server and its Base64 text written as UTF-8, the same form checkLicense and
        // setLicenseFromFile read.
        if (license != null && keyFile != null) {
            //download license first and write it with license key in file
            CryptedLicenseResponse cryptedLicense = getLicenseRest().getLicense(license);
            FileUtils.writeStringToFile(keyFile, cryptedLicense.getCryptedLicense(), "UTF-8");
        }
    }

    public void saveCurrentLicenseKeyFile(File keyFile) throws IOException, UnAuthorizedException, NotConnectedException, LicenseInvalidException {
        // With no current license, saveLicenseKeyFile receives null and writes nothing.
        License license = licenseChecker.getCurrentLicense();
        saveLicenseKeyFile(license, keyFile);
    }


    public License getCurrentLicense() {
        return licenseChecker.getCurrentLicense();
    }

    public String getCryptedLicense() {
        return licenseChecker.getCryptedLicense();
    }

    public void setEncryptedLicense(String encryptedLicense) throws IOException {
        licenseChecker.setEncryptedLicense(encryptedLicense);
    }

    public void setLicenseFromFile(File file) throws IOException {
        // The whole file is read as UTF-8 and handed to the checker as the encrypted license text.
        licenseChecker.setEncryptedLicense(FileUtils.readFileToString(file, "UTF-8"));
    }

    public static String getDefaultLicenseExtension() {
        return DEFAULT_LICENSE_EXTENSION;
    }

    public static FileChooser.ExtensionFilter getDefaultLicenseFileFilter() {
        // Built from the mutable DEFAULT_LICENSE_EXTENSION at call time. Example: ".nlic" gives
        // the description "britera license files (*.nlic)" and the pattern "*.nlic".
        return new FileChooser.ExtensionFilter("britera license files (*" + getDefaultLicenseExtension() + ")", "*" + getDefaultLicenseExtension());
    }

}
