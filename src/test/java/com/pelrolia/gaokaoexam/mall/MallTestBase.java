/*
 * Helpers for the mall tests that call the local server directly over HTTP and lay out
 * RecyclerView rows so tests can click them. api sends each request with the token the app stored
 * at login and, when asked, the server's admin key, then unwraps the response envelope after
 * asserting its code. fillCart, preOrder and placeOrder build on one another. Placing an order
 * fills the cart, turns the cart lines into a pre-order and creates the order against a freshly
 * added address. Every call acts as whichever user's token is stored at that moment.
 */
package com.pelrolia.gaokaoexam.mall;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.util.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** api() is for what no screen of the app does. */
abstract class MallTestBase extends AppTestBase {

    /** Row i of a list, once the list has laid it out. */
    static View row(RecyclerView list, int i) {
        // Measuring and laying out inside the check means each evaluation lays the list out again,
        // so rows the adapter adds after data arrives become child views. The check passes once
        // there are at least i + 1 children; for example, i = 0 needs one.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > i;
        });
        // This is a child index, not an adapter position; the two match here because a freshly
        // laid-out list starts at its top.
        return list.getChildAt(i);
    }

    /** A request as the logged-in user (or with the admin key), answering the envelope's data. */
    static JsonObject api(String path, String json, boolean admin) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/" + path).openConnection();
        // A null body selects GET; any body, even "{}", makes the request a POST.
        c.setRequestMethod(json == null ? "GET" : "POST");
        // The token is read from the app's own shared preferences, so the request runs as the user
        // the app last logged in. With no stored token, the header is left out.
        String token = AccountInfo.getUserToken(SPUtils.getInstance(RuntimeEnvironment.getApplication()));
        if (token != null) c.setRequestProperty("token", token);
        if (admin) c.setRequestProperty("admin-key", server.adminKey());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws from getInputStream on error statuses such as 404 or 500, so a
        // failing call ends the test here, before the code check.
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The whole envelope is the assertion message, so a code other than 200 fails with the
            // server's full answer shown.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            // A data value that is not an object, such as a JSON null or an array, comes back as
            // an empty object, and fields read from it are null.
            return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** Puts products 0 and 1 of the shop into the cart, counts 1 and 2; answers their prices. */
    static int[] fillCart() throws Exception {
        // The product list is fetched once per product, so this relies on the first two entries
        // coming back in the same order each time.
        JsonObject p0 = api("products", null, false).getAsJsonArray("list").get(0).getAsJsonObject();
        JsonObject p1 = api("products", null, false).getAsJsonArray("list").get(1).getAsJsonObject();
        // The id is spliced in as its JSON text, so a numeric id stays a number and a string id
        // keeps its quotes.
        api("cart/save", "{\"productId\":" + p0.get("id") + ",\"cartNum\":1}", false);
        api("cart/save", "{\"productId\":" + p1.get("id") + ",\"cartNum\":2}", false);
        return new int[]{p0.get("price").getAsInt(), p1.get("price").getAsInt()};
    }

    /** A pre-order of the filled cart, as the cart screen's submit makes it. */
    static String preOrder() throws Exception {
        // Only the cart filled as a side effect is used; the prices fillCart answers are dropped.
        fillCart();
        StringBuilder ids = new StringBuilder();
        // Every line in the user's cart list goes into the pre-order, not only the two just saved.
        for (com.google.gson.JsonElement e : api("cart/list", null, false).getAsJsonArray("list")) {
            // A comma goes before every entry but the first, so cart ids 5 and 6 give
            // {"shoppingCartId":5},{"shoppingCartId":6}.
            ids.append(ids.length() == 0 ? "" : ",").append("{\"shoppingCartId\":").append(e.getAsJsonObject().get("id")).append('}');
        }
        return api("order/pre/order", "{\"preOrderType\":\"shoppingCart\",\"orderDetails\":[" + ids + "]}", false)
                .get("preOrderNo").getAsString();
    }

    /**
     * Saves an address with fixed phone and location under the given receiver name, then answers
     * the id of the last entry in the address list, taking that entry to be the new address.
     */
    static int addAddress(String name) throws Exception {
        api("address/edit", "{\"realName\":\"" + name + "\",\"phone\":\"13911112222\",\"detail\":\"长安街1号\","
                + "\"address\":{\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"东城区\"}}", false);
        com.google.gson.JsonArray l = api("address/list", null, false).getAsJsonArray("list");
        return l.get(l.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    /** An unpaid order, as the pay screen creates it; answers its number. */
    static String placeOrder() throws Exception {
        String pre = preOrder();
        // A new address is added on every call.
        int address = addAddress("张三");
        // The order is created with a fixed pay type and nothing pays it, so it stays unpaid.
        return api("order/create", "{\"preOrderNo\":\"" + pre + "\",\"addressId\":" + address + ",\"payType\":\"weixin\"}", false)
                .get("orderNo").getAsString();
    }
}
