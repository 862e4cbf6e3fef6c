package com.pribebex.intermodal.http.okgo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pribebex.intermodal.http.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

/**
 * Reads the answer with Gson into the T that the subclass names and calls onSuccess, or onError
 * with the exception (a network or HTTP failure, or the server's msg when its code is not
 * McResponse.SUCCESS), on the main thread.
 */
public abstract class JsonCallback<T> implements Callback {

    /**
     * OkHttp calls back on its own threads; posting here lets onSuccess and onError touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(null, e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                // Thrown into the catch below, so a 500 reaches onError with the message "HTTP
                // 500".
                throw new IOException("HTTP " + response.code());
            }
            // T is read from the direct superclass, so a subclass must name a concrete type, e.g.
            // new JsonCallback<McResponse<X>>() {}. A raw subclass gives a ClassCastException,
            // which goes to onError.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // An empty body parses to null, and that still goes to onSuccess.
            T result = new Gson().fromJson(body.string(), type);
            // Only McResponse answers have their code checked. Code 400 with msg "x" reaches
            // onError with message "x".
            if (result instanceof McResponse && ((McResponse<?>) result).code != McResponse.SUCCESS) {
                throw new IllegalStateException(((McResponse<?>) result).msg);
            }
            deliver(result, null);
        } catch (Exception e) {
            deliver(null, e);
        }
    }

    private void deliver(T body, Exception exception) {
        Response<T> response = new Response<>(body, exception);
        handler.post(() -> {
            if (exception == null) {
                onSuccess(response);
            } else {
                onError(response);
            }
        });
    }
}
