/*
 * Finds each annotated view of DataDownloadActivity inside a root view, assigns it to the
 * activity's fields, and routes six clickable views to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the window's decor view as that root. unbind reverses the
 * work: it clears the fields, detaches the listeners and then lets the parent unbind its own
 * views.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity_ViewBinding;

public class DataDownloadActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses it to detect that bindings were already cleared.
   */
  private DataDownloadActivity target;

  /**
   * These click views are held only so unbind can detach their listeners.
   */
  private View classifySelectView;
  private View ivBackView;
  private View downloadListView;
  private View dataSearchView;
  private View advanceDataSearchView;
  private View searchCancelView;

  public DataDownloadActivity_ViewBinding(DataDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataDownloadActivity_ViewBinding(DataDownloadActivity target, View source) {
    // The parent binds the base list activity's views before the ones below.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view_1;
    // A required lookup throws if the id is absent, so the layout must contain every id used here.
    view_1 = Utils.findRequiredView(source, R.id.classify_select, "field 'classifySelect' and method 'onViewClicked'");
    // castView checks the view's type and names the field in its error message.
    target.classifySelect = Utils.castView(view_1, R.id.classify_select, "field 'classifySelect'", TextView.class);
    classifySelectView = view_1;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity.
    view_1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchInfoInput = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'searchInfoInput'", EditText.class);
    // Bound as a plain View with no cast, because it serves only as the popup's anchor.
    target.filterLine = Utils.findRequiredView(source, R.id.filter_line, "field 'filterLine'");
    target.dataClassifyRecycler = Utils.findRequiredViewAsType(source, R.id.data_classify_recycler, "field 'dataClassifyRecycler'", RecyclerView.class);
    target.dataSearchInfo = Utils.findRequiredViewAsType(source, R.id.data_search_info, "field 'dataSearchInfo'", EditText.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
    View view_2;
    view_2 = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view_2, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelView = view_2;
    view_2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view_3;
    // Bound only for its click handler; the activity has no field for the back button.
    view_3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view_3;
    view_3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view_4;
    view_4 = Utils.findRequiredView(source, R.id.download_list, "method 'onViewClicked'");
    downloadListView = view_4;
    view_4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view_5;
    view_5 = Utils.findRequiredView(source, R.id.data_search, "method 'onViewClicked'");
    dataSearchView = view_5;
    view_5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view_6;
    view_6 = Utils.findRequiredView(source, R.id.advance_data_search, "method 'onViewClicked'");
    advanceDataSearchView = view_6;
    view_6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before anything else, so a second unbind call hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.classifySelect = null;
    target.searchInfoInput = null;
    target.filterLine = null;
    target.dataClassifyRecycler = null;
    target.dataSearchInfo = null;
    target.searchContainer = null;
    target.searchCancel = null;

    // Detaching the listeners stops these views from holding a reference to the activity through
    // the handlers.
    classifySelectView.setOnClickListener(null);
    classifySelectView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    downloadListView.setOnClickListener(null);
    downloadListView = null;
    dataSearchView.setOnClickListener(null);
    dataSearchView = null;
    advanceDataSearchView.setOnClickListener(null);
    advanceDataSearchView = null;

    // Called last, so the parent's views are released after this class's own fields.
    super.unbind();
  }
}
