package com.alritec.tool.http;

import com.example.encryptionpackages.CreateCode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.TreeMap;

/**
 * Posts a request to the lending server in its envelope: the form fields diyou (the encoded
 * parameters) and xmdy (their signature), as the uploads send them.
 */
public class HttpUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, TreeMap<String, String> params, JsonHttpResponseHandler handler) {
        String diyou = CreateCode.p2sDiyou(CreateCode.GetJson(params));
        RequestParams body = new RequestParams();
        body.put("diyou", diyou);
        body.put("xmdy", CreateCode.p2sXmdy(diyou));
        client.post(url, body, handler);
    }
}
