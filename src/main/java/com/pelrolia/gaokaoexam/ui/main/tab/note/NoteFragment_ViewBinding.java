/*
 * Binds NoteFragment's own views on top of the base tab bindings and wires the drop-down arrow's
 * click to tabSelectDown. unbind clears these references and the click listener, then lets the
 * base class release its own bindings. Calling unbind a second time throws IllegalStateException.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment_ViewBinding;

public class NoteFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  private NoteFragment target;

  private View tabSelectDownView;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The arrow is looked up once and serves both the field and the click method. The description
    // names both uses in the error raised if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tab_select_down, "field 'tabSelectDown' and method 'tabSelectDown'");
    target.tabSelectDown = Utils.castView(view, R.id.tab_select_down, "field 'tabSelectDown'", ImageView.class);
    // This reference is kept so that unbind can detach the listener after the target field has
    // been cleared.
    tabSelectDownView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, so rapid taps open only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tabSelectDown();
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tabSelectDown = null;
    target.topContainer = null;
    target.tabTitle = null;

    tabSelectDownView.setOnClickListener(null);
    tabSelectDownView = null;

    super.unbind();
  }
}
