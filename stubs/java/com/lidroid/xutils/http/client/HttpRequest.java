package com.lidroid.xutils.http.client;

/** Stand-in for xUtils' request methods (no registry serves xUtils 2). */
public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
