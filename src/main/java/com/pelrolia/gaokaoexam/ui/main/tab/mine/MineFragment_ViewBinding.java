/*
 * Binds MineFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view in source, casts it and stores it on the fragment. It
 * also wraps every clickable view in a debouncing listener that forwards to onViewClicked. The
 * clickable views are kept here so that unbind can detach their listeners. unbind then clears the
 * fragment's fields, and it may be called only once.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * The clickable views below are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View memberHeaderView;

  private View memberInfoEditView;

  private View enterConsumeRecordView;

  private View enterVisitRecordView;

  private View enterRechargeRecordView;

  private View enterConsumeTotalView;

  private View enterHealthyStateView;

  private View llCollectListView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", FrameLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.memberNumber = Utils.findRequiredViewAsType(source, R.id.member_number, "field 'memberNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_header, "field 'memberHeader' and method 'onViewClicked'");
    target.memberHeader = Utils.castView(view, R.id.member_header, "field 'memberHeader'", RoundedImageView.class);
    memberHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberBalance = Utils.findRequiredViewAsType(source, R.id.member_balance, "field 'memberBalance'", TextView.class);
    target.memberConsumeCount = Utils.findRequiredViewAsType(source, R.id.member_consume_count, "field 'memberConsumeCount'", TextView.class);
    target.memberConsumeTotalMoney = Utils.findRequiredViewAsType(source, R.id.member_consume_total_money, "field 'memberConsumeTotalMoney'", TextView.class);
    target.userItemRecycler = Utils.findRequiredViewAsType(source, R.id.user_item_recycler, "field 'userItemRecycler'", RecyclerView.class);
    // member_info_edit and the views after it only trigger onViewClicked, so no fragment field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.member_info_edit, "method 'onViewClicked'");
    memberInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_consume_record, "method 'onViewClicked'");
    enterConsumeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_visit_record, "method 'onViewClicked'");
    enterVisitRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_recharge_record, "method 'onViewClicked'");
    enterRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_consume_total, "method 'onViewClicked'");
    enterConsumeTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_healthy_state, "method 'onViewClicked'");
    enterHealthyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_list, "method 'onViewClicked'");
    llCollectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.topContainer = null;
    target.headerContainer = null;
    target.ivBack = null;
    target.memberName = null;
    target.memberNumber = null;
    target.memberHeader = null;
    target.memberBalance = null;
    target.memberConsumeCount = null;
    target.memberConsumeTotalMoney = null;
    target.userItemRecycler = null;

    // Detaching each listener drops its hold on the fragment, since every listener calls
    // target.onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    memberHeaderView.setOnClickListener(null);
    memberHeaderView = null;
    memberInfoEditView.setOnClickListener(null);
    memberInfoEditView = null;
    enterConsumeRecordView.setOnClickListener(null);
    enterConsumeRecordView = null;
    enterVisitRecordView.setOnClickListener(null);
    enterVisitRecordView = null;
    enterRechargeRecordView.setOnClickListener(null);
    enterRechargeRecordView = null;
    enterConsumeTotalView.setOnClickListener(null);
    enterConsumeTotalView = null;
    enterHealthyStateView.setOnClickListener(null);
    enterHealthyStateView = null;
    llCollectListView.setOnClickListener(null);
    llCollectListView = null;
  }
}
