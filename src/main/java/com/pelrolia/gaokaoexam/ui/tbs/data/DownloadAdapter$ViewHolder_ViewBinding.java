/*
 * Connects a DownloadAdapter.ViewHolder to the views of its row layout and routes their events to
 * the holder's methods. The constructor looks up each required view by id and assigns it to the
 * holder's field. It also attaches click and long-click listeners, keeping references to the
 * clickable views so that unbind can detach them later. unbind may run only once: it clears the
 * holder's fields and listeners, and a second call throws.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.view.NumberProgressBar;

public class DownloadAdapter$ViewHolder_ViewBinding   implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  /**
   * These references exist only so that unbind can detach the listeners from the same view
   * objects.
   */
  private View downloadItemClickView; private View statusIconClickView;

  public DownloadAdapter$ViewHolder_ViewBinding(final DownloadAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves the field and both handlers, and the description string names all
    // three for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.download_item, "field 'downloadItem', method 'open', and method 'onDelete'");
    target.downloadItem = Utils.castView(view, R.id.download_item, "field 'downloadItem'", RelativeLayout.class);
    downloadItemClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot run
    // open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed.
        return target.onDelete();
      }
    });
    // Each of these views is only assigned, because no event is bound to it.
    target.downloadName = Utils.findRequiredViewAsType(source, R.id.download_name, "field 'downloadName'", TextView.class);
    target.downloadSizeInfo = Utils.findRequiredViewAsType(source, R.id.download_size_info, "field 'downloadSizeInfo'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'pbProgress'", NumberProgressBar.class);
    target.downloadStatus = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'downloadStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_status_icon, "field 'downloadStatusIcon' and method 'start'");
    target.downloadStatusIcon = Utils.castView(view, R.id.download_status_icon, "field 'downloadStatusIcon'", ImageView.class);
    statusIconClickView = view;
    // Debounced for the same reason as the row click, so a double tap cannot pause and then resume
    // the task at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadItem = null;
    target.downloadName = null;
    target.downloadSizeInfo = null;
    target.pbProgress = null;
    target.downloadStatus = null;
    target.downloadStatusIcon = null;

    // The listeners are detached so the views no longer call into the holder after unbind.
    downloadItemClickView.setOnClickListener(null);
    downloadItemClickView.setOnLongClickListener(null);
    downloadItemClickView = null;
    statusIconClickView.setOnClickListener(null);
    statusIconClickView = null;
  }
}
