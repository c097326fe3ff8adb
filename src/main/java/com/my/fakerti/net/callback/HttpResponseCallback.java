/*
 * An OkHttp Callback that reads the whole response body and parses it into a BaseResultBean. It
 * then routes the outcome to onSuccess or onFailed, posted through one static Handler on the main
 * looper, so subclasses receive those calls on the UI thread. onSacveToken is the exception: it is
 * called directly on the OkHttp callback thread. Several outcomes produce no callback at all, so
 * callers must not wait for exactly one result.
 */
package com.my.fakerti.net.callback;

import android.os.Handler;
import android.os.Looper;

import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.json.JsonUtility;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @description: 请求回调接口
 **/

public abstract class HttpResponseCallback implements Callback {

    /**
     * These codes are passed as the first argument of onFailed, or of onSacveToken for USER_TOKEN,
     * so subclasses can tell the failure paths apart.
     */
    public static final int REQUEST_CODE_ERROR = 0; // 请求错误
    public static final int REQUEST_CODE_NULL_DATA = 1; // 未获取到数据
    public static final int REQUEST_CODE_NULL_Response = 2; // 返回response空
    public static final int REQUEST_CODE_NULL_BaseResultBean = 3; // 返回BaseResultBean空
    public static final int REQUEST_CODE_NULL_REQUEST = 4;
    public static final int REQUEST_CODE_ERROR_DATA = 5; //解析异常
    public static final int USER_STATUS_NO = 6;
    public static final int USER_TOKEN = 7;
    /**
     * Raw body text of the most recent response handled by this instance. It is overwritten on
     * each onResponse.
     */
    public String result;
    /**
     * Static, so every instance shares one Handler. The first constructor creates it, and because
     * it uses getMainLooper, construction works from any thread.
     */
    public static Handler handler;

    public HttpResponseCallback() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(REQUEST_CODE_ERROR, "连接失败");
            }
        });
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            // string() reads and consumes the whole body, so it can be read only once. Its text is
            // kept in result.
            result = response.body().string();
            if (result != null) {
                // A null bean means the body could not be mapped to BaseResultBean and leads to
                // the parse-error branch below.
                final BaseResultBean baseResultBean = JsonUtility.fromBean(result, BaseResultBean.class);
                if (baseResultBean != null) {
                    // Code 1 means success. The payload is info's text, or msg's text when
                    // info is null, or "" when both are absent.
                    if (baseResultBean.getCode() == 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(baseResultBean.getInfo()==null){
                                    onSuccess(baseResultBean.getMsg() == null ? "" : baseResultBean.getMsg());
                                }else {
                                    onSuccess(baseResultBean.getInfo().toString());
                                }
                            }
                        });
                    } else {
                        // Code 0 reports failure with the server message. If msg is null, no
                        // callback fires.
                        if (baseResultBean.getCode() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (baseResultBean.getMsg() != null)
                                        onFailed(REQUEST_CODE_NULL_BaseResultBean, baseResultBean.getMsg());
                                }
                            });
                        } else {
                            // For codes other than 0 and 1, a non-null status decides the outcome,
                            // and only "500" gives a callback. For example, code 401 with status
                            // "401" skips the 401 branch below and produces nothing.
                            if (baseResultBean.getStatus() != null) {
                                if (baseResultBean.getStatus().equals("500")) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onFailed(REQUEST_CODE_NULL_BaseResultBean, "服务器500异常！！！");
                                        }
                                    });
                                }
                            } else {
                                // This branch is reached only with a null status. A 401 then calls
                                // onSacveToken off the main thread, and any other code calls
                                // onFailed with msg, which may be null.
                                if (baseResultBean.getCode() == 401) {
                                    onSacveToken(USER_TOKEN, "登录信息无效，请重新登录！");
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onFailed(REQUEST_CODE_NULL_REQUEST, baseResultBean.getMsg());
                                        }
                                    });
                                }
                            }
                        }
                    }
                }else {
                    // Parse failure.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailed(REQUEST_CODE_NULL_BaseResultBean, "数据解析异常");
                        }
                    });
                }
            } else {
                // Null body text gives code 2.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed(REQUEST_CODE_NULL_Response, "未获取到数据");
                    }
                });
            }
        } else {
            // A null response object gives code 1.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(REQUEST_CODE_NULL_DATA, "未获取到数据");
                }
            });
        }
    }



    /**
     * Runs on the main thread with the payload text from a code-1 response.
     */
    public abstract void onSuccess(String data);

    /**
     * Runs on the main thread. msg can be null on the REQUEST_CODE_NULL_REQUEST path.
     */
    public abstract void onFailed(int Code, String msg);

    /**
     * Called for code 401 with a null status. It runs on the network thread, so UI work inside it
     * must be posted by the implementer.
     */
    public abstract void onSacveToken(int Code, String msg);
}
