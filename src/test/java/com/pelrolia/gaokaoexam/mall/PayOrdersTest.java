/*
 * Drives the mall's order screens against the local server: paying, the order list, order detail,
 * cancel, receipt confirmation, delete and logistics. Each test logs in with a phone number no
 * other test here uses and builds its orders through the MallTestBase helpers. It then opens each
 * screen from the intent the previous screen started. Shipped orders need a paid state that no
 * screen reaches, so markPaid writes it through reflection on the server's private order store
 * before the admin ship call.
 */
package com.pelrolia.gaokaoexam.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.OrderRequest;
import com.pelrolia.gaokaoexam.ui.print.logistics.LogisticsActivity;
import com.pelrolia.gaokaoexam.ui.print.order.status.detail.MallOrderDetailActivity;
import com.pelrolia.gaokaoexam.ui.print.order.status.tree.MallOrderActivity;
import com.pelrolia.gaokaoexam.ui.print.pay.MallOrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayOrdersTest extends MallTestBase {

    @Test
    public void payAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        login("13800000201");
        OrderRequest request = new OrderRequest();
        request.setPreOrderNo(preOrder());
        request.setAddressId(addAddress("张三"));
        // The pay screen shows the request's total as given, so the 97 set here is what the "￥97"
        // check reads back.
        request.setTotalPrice("97");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderPayActivity.class);
        MallOrderPayActivity pay = Robolectric.buildActivity(MallOrderPayActivity.class,
                intent.putExtra("order_request", request)).setup().get();
        assertEquals("￥97", ((TextView) pay.findViewById(R.id.original_pay_price)).getText().toString());
        click(pay, R.id.ali_select);
        click(pay, R.id.order_pay);
        // The pay attempt ends in the cancel toast. The server then still lists the order under
        // orderstate 1, the state the order list shows as unpaid.
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Only a pre-order was made above, so the order found here is the one the pay screen
        // itself created from the request.
        JsonObject order = api("order/list", "{\"orderstate\":1}", false).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", order.get("orderstate").getAsString());
    }

    @Test
    public void orderListShowsTheUnpaidOrderAndOpensItsDetail() throws Exception {
        login("13800000202");
        String no = placeOrder();
        MallOrderActivity orders = Robolectric.buildActivity(MallOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        View card = row(list, 0);
        assertEquals("待支付", ((TextView) card.findViewById(R.id.order_status)).getText().toString());
        assertEquals("去付款", ((TextView) card.findViewById(R.id.order_operate)).getText().toString());
        // A product row inside the card, not the card's button, opens the detail. The detail is
        // keyed by the order number passed as order_token.
        click(row(card.findViewById(R.id.product_recycler), 0));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(MallOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(no, detail.getStringExtra("order_token"));
    }

    @Test
    public void orderListPaysItsUnpaidOrder() throws Exception {
        login("13800000205");
        placeOrder();
        MallOrderActivity orders = Robolectric.buildActivity(MallOrderActivity.class).setup().get();
        // The button of an unpaid card starts the pay screen, which is built from that very
        // intent, so its price comes from the listed order.
        click(row(orders.findViewById(R.id.recycler_view), 0).findViewById(R.id.order_operate));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        MallOrderPayActivity pay = Robolectric.buildActivity(MallOrderPayActivity.class, intent).setup().get();
        assertEquals("￥97", ((TextView) pay.findViewById(R.id.original_pay_price)).getText().toString());
        click(pay, R.id.order_pay);
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = api("order/list", "{\"orderstate\":1}", false).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", order.get("orderstate").getAsString());
    }

    /** No pay client pays here; this test code alone stands in for the payment platform. */
    private static void markPaid(String orderNo) throws Exception {
        // The server's store field, its orders map keyed by order number and each order's state
        // field are reached through private names. Renaming any of them breaks these tests when
        // they run, not when they compile.
        Object store = field(server, "store");
        Object order = ((java.util.Map<?, ?>) field(store, "orders")).get(orderNo);
        java.lang.reflect.Field state = order.getClass().getDeclaredField("state");
        state.setAccessible(true);
        // setInt needs state to be an int field. The server object lives in this JVM, so it sees
        // the new value without any request.
        state.setInt(order, 2);
    }

    /** An order placed, paid through markPaid and shipped by the server's admin call. */
    private static String shippedOrder() throws Exception {
        String no = placeOrder();
        markPaid(no);
        // The call runs after markPaid so the order is already paid when it is shipped. It is sent
        // with the admin key header.
        api("admin/order/ship", "{\"orderNo\":\"" + no + "\",\"company\":\"顺丰\",\"trackingNo\":\"SF1\"}", true);
        return no;
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so each name
     * must be declared there.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void detailOfAShippedOrderOpensItsLogistics() throws Exception {
        login("13800000203");
        String no = shippedOrder();

        MallOrderDetailActivity detail = openDetail(no);
        // The consignee line comes from the address placeOrder added, including the exact spacing
        // between name and phone.
        assertEquals("收货人：张三       13911112222", text(detail, R.id.order_consignee_info));
        click(detail, R.id.order_operate);
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        LogisticsActivity page = Robolectric.buildActivity(LogisticsActivity.class, logistics).setup().get();
        // The WebView is searched for by type at any depth under the container.
        WebView web = (WebView) find(page.findViewById(R.id.web_container), WebView.class);
        // The expected URL is built from the server's port and the order number, so each order has
        // its own logistics page.
        assertEquals("http://localhost:" + server.getPort() + "/logistics/" + no, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void detailCancelsAnUnpaidOrder() throws Exception {
        login("13800000204");
        MallOrderDetailActivity detail = openDetail(placeOrder());
        assertEquals("取消订单", text(detail, R.id.order_operate));
        click(detail, R.id.order_operate);
        // The dialog's sure_not_cancel button confirms the action; the same button also confirms
        // receipt and deletion further down.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel));
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once cancelled, the order has no action left, so the detail hides the operate button.
        await(() -> detail.findViewById(R.id.order_operate).getVisibility() == View.GONE);
    }

    @Test
    public void orderListConfirmsReceiptAndDetailDeletesTheReceivedOrder() throws Exception {
        login("13800000206");
        String no = shippedOrder();
        // Position 2 asks the order screen to open on the third tab, where shipped orders wait for
        // receipt.
        Intent toReceive = new Intent(RuntimeEnvironment.getApplication(), MallOrderActivity.class).putExtra("cur_position", 2);
        MallOrderActivity orders = Robolectric.buildActivity(MallOrderActivity.class, toReceive).setup().get();
        // Fragment 0 of the activity holds the tab pager whose child fragments are the pages.
        Fragment tabs = orders.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = tabs.getView().findViewById(R.id.common_pager);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the tab's posted jump
        assertEquals(2, pager.getCurrentItem());
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // how the page at position 2 is looked up.
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        TextView receive = row(page.getView().findViewById(R.id.recycler_view), 0).findViewById(R.id.order_operate);
        assertEquals("确认收货", receive.getText().toString());
        click(receive);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel));
        await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));

        MallOrderDetailActivity detail = openDetail(no);
        assertEquals("删除订单", text(detail, R.id.order_operate));
        click(detail, R.id.order_operate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel));
        // Deleting closes the detail screen, and the API check then lists all of the user's
        // orders.
        await(detail::isFinishing);
        // An empty filter lists orders in every state, so a size of 0 means the received order is
        // gone.
        assertEquals(0, api("order/list", "{}", false).getAsJsonArray("list").size());
    }

    /**
     * The wait on the order number line ensures the detail has loaded the order before any check
     * reads the screen.
     */
    private static MallOrderDetailActivity openDetail(String no) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class);
        MallOrderDetailActivity detail = Robolectric.buildActivity(MallOrderDetailActivity.class,
                intent.putExtra("order_token", no)).setup().get();
        await(() -> text(detail, R.id.order_number).equals("订单号：" + no));
        return detail;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This is a depth-first search that answers the first view of the given type, the root
     * included, or null if none is found.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
