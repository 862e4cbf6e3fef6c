package com.pribebex.intermodal.http.okgo;

import com.pribebex.intermodal.http.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point of the app's requests; all of them share one OkHttp client.
 */
public class OkGo {

    /**
     * All requests share this client's connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
