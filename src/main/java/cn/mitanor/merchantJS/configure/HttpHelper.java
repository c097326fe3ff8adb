package cn.mitanor.merchantJS.configure;

import com.my.fakerti.net.callback.HttpResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's requests. GET and POST hand on to com.my.fakerti.net.HttpHelper; PUT and the
 * multipart upload are made here.
 */
public class HttpHelper {

    public static void requestGetBySyn(String url, Object model, HttpResponseCallback callback) {
        com.my.fakerti.net.HttpHelper.requestGetBySyn(url, model, callback);
    }

    public static void post(String url, Object model, HttpResponseCallback callback) {
        com.my.fakerti.net.HttpHelper.post(url, model, callback);
    }

    public static void put(String url, Object model, HttpResponseCallback callback) {
        com.my.fakerti.net.HttpHelper.send("PUT", url, model, callback);
    }

    /**
     * Multipart POST: each non-null param as a form field, each file (part name to local path)
     * as a file part.
     */
    public static void post_file(String url, HashMap<String, Object> params, HashMap<String, String> files, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        for (Map.Entry<String, String> file : files.entrySet()) {
            if (file.getValue() != null) {
                File f = new File(file.getValue());
                body.addFormDataPart(file.getKey(), f.getName(), RequestBody.create(MediaType.parse("image/jpeg"), f));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        com.my.fakerti.net.HttpHelper.client.newCall(request).enqueue(callback);
    }
}
