/*
 * Connects DownloadListActivity to the views of its layout and sends clicks from both the back
 * button and the pause-or-start toggle to onViewClicked. That method tells the two apart by view
 * id. Each clickable view is kept so that unbind can detach its listener. unbind may run only
 * once, and it clears the activity's view fields.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  private View pauseOrStartClickView;

  private View backClickView;

  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadListActivity_ViewBinding(final DownloadListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pause_or_start, "field 'pauseOrStart' and method 'onViewClicked'");
    target.pauseOrStart = Utils.castView(view, R.id.pause_or_start, "field 'pauseOrStart'", TextView.class);
    pauseOrStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.downloadListRecycler = Utils.findRequiredViewAsType(source, R.id.download_list_recycler, "field 'downloadListRecycler'", RecyclerView.class);
    // The back button is used only for its click, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadListActivity target = this.target;
    // A second unbind call fails here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pauseOrStart = null;
    target.downloadListRecycler = null;

    pauseOrStartClickView.setOnClickListener(null);
    pauseOrStartClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
