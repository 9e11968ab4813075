/*
 * Connects MemberModifyActivity's fields and click handlers to views found under a root view, and
 * disconnects them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each field is looked up with findRequiredViewAsType, which fails when the id
 * is missing or the view has another type. The address and save views both get debouncing
 * listeners that forward to onViewClicked. Those two views are kept so unbind can remove their
 * listeners.
 */
package com.pelrolia.gaokaoexam.ui.mine.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberModifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks that the bindings are gone.
   */
  private MemberModifyActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View modifyAddressView;
  private View saveMemberInfoView;

  public MemberModifyActivity_ViewBinding(MemberModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberModifyActivity_ViewBinding(final MemberModifyActivity target, View source) {
    this.target = target;

    View view;
    target.memberHeader = Utils.findRequiredViewAsType(source, R.id.member_header, "field 'memberHeader'", CircleImageView.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", EditText.class);
    target.ageInput = Utils.findRequiredViewAsType(source, R.id.age_input, "field 'ageInput'", EditText.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", TextView.class);
    target.detailAddressInput = Utils.findRequiredViewAsType(source, R.id.detail_address_input, "field 'detailAddressInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_address, "method 'onViewClicked'");
    modifyAddressView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap on
    // save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_member_info, "method 'onViewClicked'");
    saveMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MemberModifyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.memberHeader = null;
    target.nameInput = null;
    target.ageInput = null;
    target.addressInfo = null;
    target.detailAddressInput = null;

    modifyAddressView.setOnClickListener(null);
    modifyAddressView = null;
    saveMemberInfoView.setOnClickListener(null);
    saveMemberInfoView = null;
  }
}
