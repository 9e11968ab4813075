/*
 * Network helpers: JSON request bodies for the API and the current connection type.
 */
package com.pelrolia.gaokaoexam.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private NetUtil() {
    }

    /**
     * The object's JSON text as an application/json request body; null gives "{}".
     */
    public static RequestBody parseJson(JSONObject jsonObject) {
        String json = jsonObject == null ? "{}" : jsonObject.toString();
        return RequestBody.create(JSON, json);
    }

    /**
     * True only while the active connection goes over Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
