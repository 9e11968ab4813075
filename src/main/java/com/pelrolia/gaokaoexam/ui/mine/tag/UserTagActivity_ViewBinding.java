/*
 * Butter Knife binding for UserTagActivity. It assigns the tag grid and back icon to the
 * activity's fields and routes clicks on the confirm view to onViewClicked through a debouncing
 * listener. It keeps that view so unbind can remove the listener.
 */
package com.pelrolia.gaokaoexam.ui.mine.tag;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class UserTagActivity_ViewBinding implements Unbinder {
  private UserTagActivity target;

  private View view7f090215;

  public UserTagActivity_ViewBinding(UserTagActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserTagActivity_ViewBinding(final UserTagActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.memberTagRecycler = Utils.findRequiredViewAsType(source, R.id.member_tag_recycler, "field 'memberTagRecycler'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tag_set_sure, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTagActivity target = this.target;
    // Unbinding is allowed once; after clearing target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTagRecycler = null;
    target.ivBack = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
