/*
 * Connects MemberDetailActivity's annotated fields to views found in a source view, and sends
 * clicks on the login text view to memberLogin through a listener that drops rapid repeat clicks.
 * unbind reverses this by clearing the fields and the listener, and it may run only once.
 */
package com.pelrolia.gaokaoexam.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  private View view7f09024b;

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // When no source view is given, views are looked up in the window's decor view, which covers
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", RecyclerView.class);
    target.priceRecycler = Utils.findRequiredViewAsType(source, R.id.price_recycler, "field 'priceRecycler'", RecyclerView.class);
    // Kept as a plain View at first so it can be cast for the field and also stored in
    // view7f09024b, which lets unbind detach its click listener.
    View view = Utils.findRequiredView(source, R.id.tv_member_login, "field 'tvMemberLogin' and method 'memberLogin'");
    target.tvMemberLogin = Utils.castView(view, R.id.tv_member_login, "field 'tvMemberLogin'", TextView.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memberLogin();
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRecycler = null;
    target.priceRecycler = null;
    target.tvMemberLogin = null;

    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
