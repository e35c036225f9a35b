package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for xUtils' HTTP client (no registry serves xUtils 2): sends a POST of the request's
 * body parameters, as multipart when a file is among them, through android-async-http, and hands
 * the answer text to the callback.
 */
public class HttpUtils {
    private final AsyncHttpClient client = new AsyncHttpClient();

    public HttpUtils(int connTimeout) {
        client.setConnectTimeout(connTimeout);
    }

    /**
     * The send method returns nothing here, whereas xUtils' send returns an HttpHandler through
     * which the caller can cancel the request.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                try {
                    callBack.onSuccess(new ResponseInfo<T>((T) new String(body, "UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                callBack.onFailure(new HttpException(statusCode, error), String.valueOf(error));
            }
        };
        if (method == HttpRequest.HttpMethod.GET) {
            client.get(url, params.toLoopj(), handler);
        } else {
            client.post(url, params.toLoopj(), handler);
        }
    }
}
