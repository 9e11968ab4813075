/*
 * Hosts the cart (CartFragment) in R.id.cart_container. Callers start it through show.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import android.content.Context;
import android.content.Intent;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;

public class CartActivity extends BaseActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        super.initView();
        // When the activity is recreated, the fragment manager restores the earlier CartFragment
        // into the container, so this check keeps a second one from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.cart_container) == null) {
            // commitNow runs the transaction at once, so the cart is attached before initView
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.cart_container, new CartFragment()).commitNow();
        }
    }
}
