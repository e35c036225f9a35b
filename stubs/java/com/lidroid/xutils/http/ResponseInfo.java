package com.lidroid.xutils.http;

/** Stand-in for xUtils' answer (no registry serves xUtils 2): the body as the callback's type. */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
