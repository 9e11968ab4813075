/*
 * Stand-in for the QQ open SDK's HttpUtils (com.tencent.open.utils), which is not served here: the
 * two failure types IRequestListener reports.
 */
package com.tencent.open.utils;

public class HttpUtils {

    private HttpUtils() {
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
