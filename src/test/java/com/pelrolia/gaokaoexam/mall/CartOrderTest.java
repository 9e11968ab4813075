/*
 * Robolectric tests of the mall's cart and order screens for logged-in users. Since nothing in the
 * app adds to the cart, fillCart and preOrder set up a cart or order on the server first, and the
 * tests then drive the cart totals, selection and submit, the order confirmation's address and
 * shipping checks, the address form with its region dialog, and picking an address from the list.
 * Screens started by an activity are only recorded, so each one is built from its recorded intent,
 * and results are handed back with receiveResult.
 */
package com.pelrolia.gaokaoexam.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.print.cart.CartActivity;
import com.pelrolia.gaokaoexam.bean.OrderRequest;
import com.pelrolia.gaokaoexam.ui.address.MallAddressActivity;
import com.pelrolia.gaokaoexam.ui.address.detail.MallAddressDetailActivity;
import com.pelrolia.gaokaoexam.ui.print.order.OrderInfoActivity;
import com.pelrolia.gaokaoexam.ui.print.pay.MallOrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app adds to the cart, so the cart is filled through api(). */
public class CartOrderTest extends MallTestBase {

    @Test
    public void cartTotalsFollowCountAndSubmitOpensOrderConfirmation() throws Exception {
        login("13800000101");
        // fillCart returns the unit prices the expected totals are built from.
        int[] price = fillCart();
        CartActivity host = startCart();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The second row is read before the first, and its result is not kept.
        row(list, 1);
        // The row at child 0 is the one priced price[1], as adding one to it raises the total by
        // price[1].
        View newest = list.getChildAt(0);
        TextView total = host.findViewById(R.id.total_price);
        // With, for example, prices 30 and 20, the total starts at 30 + 2 × 20, shown as "￥70.00",
        // and one more of the second item makes it "￥90.00".
        assertEquals(String.format("￥%d.00", price[0] + 2 * price[1]), total.getText().toString());

        click(newest.findViewById(R.id.number_add));
        assertEquals(String.format("￥%d.00", price[0] + 3 * price[1]), total.getText().toString());

        // a tapped row shows unchecked and leaves the total; select-all then selects every row
        click(newest.findViewById(R.id.ll_item));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        // Unchecking the price[1] row leaves only price[0] in the total.
        assertEquals(String.format("￥%d.00", price[0]), total.getText().toString());
        click(host, R.id.mAllCheckedCb);
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        assertEquals(String.format("￥%d.00", price[0] + 3 * price[1]), total.getText().toString());

        click(host, R.id.submit_operate);
        // Submitting waits for a server answer, so the next screen is peeked for until it is there
        // and only then taken.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("products_order_id"));
    }

    @Test
    public void emptyCartShowsTheEmptyLayout() {
        login("13800000104");
        CartActivity host = startCart();
        // The empty layout is only added once the empty cart has loaded, so its view is awaited
        // before being read.
        await(() -> host.findViewById(R.id.load_empty_text) != null);
        TextView tip = host.findViewById(R.id.load_empty_text);
        assertEquals(host.getString(R.string.mall_product_empty_tip), tip.getText().toString());
        assertTrue(tip.isShown());
    }

    private static CartActivity startCart() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class);
        // The cart is started with a plain intent and no extras.
        return Robolectric.buildActivity(CartActivity.class, start).setup().get();
    }

    @Test
    public void confirmationRefusesUntilAddressAndShippingThenOpensPay() throws Exception {
        login("13800000102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                intent.putExtra("products_order_id", preOrder())).setup().get();
        TextView total = info.findViewById(R.id.tv_price_total);
        // The pre-made order holds three items, and the total line is awaited because it fills in
        // after loading.
        await(() -> total.getText().toString().startsWith("共3件商品"));
        click(info, R.id.enter_next);
        // With no address yet, the next step is refused first for the address.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(info, R.id.fl_address_add);
        Intent add = shadowOf(info).getNextStartedActivity();
        MallAddressDetailActivity form = Robolectric.buildActivity(MallAddressDetailActivity.class, add).setup().get();
        type(form, R.id.address_phone_input, "13911112222");
        click(form, R.id.address_save);
        // A form with only a phone is refused for the missing name.
        assertEquals(form.getString(R.string.address_name_empty), ShadowToast.getTextOfLatestToast());
        type(form, R.id.address_name_input, "李四");
        type(form, R.id.address_detail_input, "长安街1号");
        click(form, R.id.address_region_text);
        Dialog regions = ShadowDialog.getLatestDialog();
        click(row(regions.findViewById(R.id.address_province_recycler), 0));
        click(row(regions.findViewById(R.id.address_city_recycler), 0));
        click(row(regions.findViewById(R.id.address_region_recycler), 0));
        // Taking the first province, city and region gives this joined region text.
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.address_region_text)).getText().toString());
        click(form, R.id.address_save);
        await(form::isFinishing);
        // Saving finishes the form with RESULT_ADDRESS_CHANGED.
        assertEquals(MallAddressActivity.RESULT_ADDRESS_CHANGED, shadowOf(form).getResultCode());

        // The form's result is handed to the confirmation screen with the same intent, so it
        // reloads and shows the new address.
        shadowOf(info).receiveResult(add, MallAddressActivity.RESULT_ADDRESS_CHANGED, null);
        TextView address = info.findViewById(R.id.agency_address);
        await(() -> address.getText().toString().equals("北京市北京市东城区长安街1号"));
        click(info, R.id.enter_next);
        // With an address set, the next refusal is for the missing shipping choice.
        assertEquals("请选择运输方式", ShadowToast.getTextOfLatestToast());
        click(info, R.id.collect_select_icon);
        click(info, R.id.enter_next);
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(MallOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the order request, which carries the new address's name.
        assertEquals("李四", ((OrderRequest) pay.getSerializableExtra("order_request")).getRealName());
    }

    @Test
    public void addressListPicksAnotherAddressForTheOrder() throws Exception {
        login("13800000103");
        addAddress("张三");
        addAddress("王五");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                intent.putExtra("products_order_id", preOrder())).setup().get();
        TextView person = info.findViewById(R.id.agency_phone_input);
        // Of the two saved addresses, the confirmation first shows the first one.
        await(() -> person.getText().toString().equals("张三 13911112222"));

        click(info, R.id.fl_address_goto);
        Intent pick = shadowOf(info).getNextStartedActivity();
        MallAddressActivity list = Robolectric.buildActivity(MallAddressActivity.class, pick).setup().get();
        // Tapping the second row picks it and closes the list with a result.
        click(row(list.findViewById(R.id.recycler_view), 1));
        assertTrue(list.isFinishing());
        shadowOf(info).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // After a pick, name and phone are joined with three spaces, unlike the single space used
        // when the order first loads.
        assertEquals("王五   13911112222", person.getText().toString());
    }
}
