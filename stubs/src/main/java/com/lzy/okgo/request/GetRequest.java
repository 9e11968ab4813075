/*
 * Stand-in for okgo's GetRequest (com.lzy.okgo.request), which is not served here: a GET request
 * on a URL with headers, run through OkGo's okhttp 3 client.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class GetRequest<T> {

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Sets one header, replacing an earlier value under the same key. */
    public GetRequest<T> headers(String key, String value) {
        synchronized (headers) {
            headers.put(key, value);
        }
        return this;
    }

    public GetRequest<T> removeHeader(String key) {
        synchronized (headers) {
            headers.remove(key);
        }
        return this;
    }

    /** Runs the request on the calling thread; the caller closes the response. */
    public Response execute() throws IOException {
        Request.Builder builder = new Request.Builder().url(url).get();
        synchronized (headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute();
    }
}
