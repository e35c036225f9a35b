package com.lidroid.xutils.exception;

/** Stand-in for xUtils' request failure (no registry serves xUtils 2): the status and the cause. */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, Throwable cause) {
        super(cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
