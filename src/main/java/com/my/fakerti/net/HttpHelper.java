/*
 * Turns a model into a map of its fields with JsonUtility.BeantoMap, builds an OkHttp request from
 * it in send() and enqueues it on one shared client. Each call returns at once, and the answer
 * arrives later through the callback. The GET and POST helpers only fix the verb.
 */
package com.my.fakerti.net;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Asynchronous requests: the model's non-null fields travel as query parameters (GET) or as a
 * form body (POST, PUT). The callback hears on OkHttp's thread and posts to the UI itself.
 */
public class HttpHelper {

    /**
     * One client serves all requests and shares its connection pool; a connect taking over 15 s or
     * a read pause over 30 s fails the call.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void requestGetBySyn(String url, Object model, HttpResponseCallback callback) {
        send("GET", url, model, callback);
    }

    public static void post(String url, Object model, HttpResponseCallback callback) {
        send("POST", url, model, callback);
    }

    /**
     * Sends the model with the given verb.
     */
    public static void send(String method, String url, Object model, Callback callback) {
        Map<String, Object> fields = JsonUtility.BeantoMap(model);
        Request.Builder request = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                // Null fields are left out rather than sent as "null", and other values go as
                // String.valueOf, e.g. Integer 5 as "5". BeantoMap returns a HashMap, so parameter
                // order is not fixed.
                if (field.getValue() != null) {
                    query.addQueryParameter(field.getKey(), String.valueOf(field.getValue()));
                }
            }
            request.url(query.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() != null) {
                    form.add(field.getKey(), String.valueOf(field.getValue()));
                }
            }
            // Any verb other than GET gets a form body, even when there are no fields.
            request.url(url).method(method, form.build());
        }
        client.newCall(request.build()).enqueue(callback);
    }
}
