package com.pelrolia.gaokaoexam.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.print.cart.CartFragment;
import com.pelrolia.gaokaoexam.ui.print.order.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing in the app opens the cart or adds to it, so the cart is filled through api() and hosted here. */
public class CartOrderTest extends MallTestBase {

    @Test
    public void cartTotalsFollowCountAndSubmitOpensOrderConfirmation() throws Exception {
        login("13800000101");
        int[] price = fillCart();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        row(list, 1);
        View newest = list.getChildAt(0);
        TextView total = host.findViewById(R.id.total_price);
        assertEquals(String.format("￥%d.00", price[0] + 2 * price[1]), total.getText().toString());

        click(newest.findViewById(R.id.number_add));
        assertEquals(String.format("￥%d.00", price[0] + 3 * price[1]), total.getText().toString());

        click(host, R.id.submit_operate);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("products_order_id"));
    }
}
