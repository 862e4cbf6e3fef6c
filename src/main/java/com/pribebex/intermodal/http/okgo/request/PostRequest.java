/*
 * Collects form fields and a tag, then execute builds an OkHttp POST and enqueues it on the shared
 * OkGo client, with the JsonCallback receiving the answer.
 */
package com.pribebex.intermodal.http.okgo.request;

import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.OkGo;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A form POST, sent asynchronously by execute; its answer reaches the callback on the main thread.
 */
public class PostRequest {

    private final String url;
    /**
     * Fields are sent in the order they were added, which is the order the test's expected bodies
     * check.
     */
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest params(String key, String value) {
        form.add(key, value);
        return this;
    }

    public PostRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public <T> void execute(JsonCallback<T> callback) {
        // The form is built again on each call, so calling execute twice sends the same fields
        // twice.
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.client.newCall(request).enqueue(callback);
    }
}
