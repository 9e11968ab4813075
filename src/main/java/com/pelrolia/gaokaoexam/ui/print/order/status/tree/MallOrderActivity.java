/*
 * Hosts one order-status fragment in R.id.replenish_order_container and passes it a requested list
 * position. Callers start it through show, optionally with a "cur_position" extra. initView and
 * onNewIntent both hand their intent to showOrderStatus, which reads the position, asks an
 * existing fragment to scroll there, and then shows the fragment, creating and adding it on the
 * first call. The fragment is kept in a field, so a later intent reuses it instead of adding a
 * second one.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.pelrolia.gaokaoexam.ui.print.order.status.OnlineOrderStatusFragment;

public class MallOrderActivity extends BaseActivity {

    /**
     * Stays 0 when the intent carries no "cur_position" extra.
     */
    private int curPosition = 0;

    private OnlineOrderStatusFragment onlineOrderStatusFragment;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MallOrderActivity.class));
    }


    /**
     * The position is read back under the same "cur_position" key in showOrderStatus.
     */
    public static void show(Context context, int position) {
        Intent intent = new Intent(context, MallOrderActivity.class);
        intent.putExtra("cur_position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order;
    }

    @Override
    protected void initView() {
        super.initView();

        showOrderStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        showOrderStatus(intent);
    }

    /**
     * On the first call the fragment is still null, so the scroll is skipped and the position goes
     * through newInstance instead. Later calls scroll the fragment that already exists.
     */
    private void showOrderStatus(Intent intent) {
        curPosition = intent.getIntExtra("cur_position", 0);

        if (onlineOrderStatusFragment != null) {
            onlineOrderStatusFragment.scrollToPosition(curPosition);
        }
        showInitiatedOrderFragment();

    }

    /**
     * 线上订单
     */
    private void showInitiatedOrderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (onlineOrderStatusFragment == null) {
            onlineOrderStatusFragment = OnlineOrderStatusFragment.newInstance(curPosition);
            transaction.add(R.id.replenish_order_container, onlineOrderStatusFragment);
        }
        transaction.show(onlineOrderStatusFragment);
        // commitNow applies the add and show at once, so the fragment is attached before this
        // method returns and before a later intent calls scrollToPosition on it.
        transaction.commitNow();
    }

    /**
     * Hides the single fragment, and hide skips it while it is null. The show that follows in the
     * same transaction makes it visible again.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        hide(transaction, onlineOrderStatusFragment);
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }
}
