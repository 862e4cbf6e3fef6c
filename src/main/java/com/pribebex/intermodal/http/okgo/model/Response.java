package com.pribebex.intermodal.http.okgo.model;

/**
 * What a JsonCallback hands on: the parsed body, or the exception that stopped it.
 */
public class Response<T> {

    private final T body;
    private final Exception exception;

    /**
     * exception is null on success; body is null on error and may also be null on success.
     */
    public Response(T body, Exception exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Exception getException() {
        return exception;
    }
}
