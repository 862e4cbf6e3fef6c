package com.pribebex.intermodal.http;

/**
 * Addresses of the withdraw server; HOST is the one setting that says where it runs.
 */
public class HttpCom {

    /**
     * The test starts MockWebServer on this host's port, so the URL must give its port.
     */
    public static final String HOST = "http://127.0.0.1:8080/";

    public static final String PTB_WITHDRAW_SMS = HOST + "withdraw/sms";
    public static final String PTB_WITHDRAW = HOST + "withdraw/apply";
    public static final String PTB_WITHDRAW_RECORD = HOST + "withdraw/record";
}
