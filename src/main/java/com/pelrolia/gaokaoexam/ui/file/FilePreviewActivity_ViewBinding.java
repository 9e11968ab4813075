/*
 * Binds FilePreviewActivity's view fields to views found under a source view, and routes clicks on
 * seven views to the activity's handler methods through ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * the source. Each clickable view is kept in a field so unbind can clear its listener. unbind
 * nulls the activity's bound fields and may run only once.
 */
package com.pelrolia.gaokaoexam.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.github.barteksc.pdfviewer.PDFView;

public class FilePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FilePreviewActivity target;

  /**
   * This field and the six view fields that follow hold the clickable views only so unbind can
   * detach their listeners.
   */
  private View view7f0900c6;

  private View view7f0900cc;

  private View view7f090244;

  private View view7f090245;

  private View view7f090241;

  private View view7f090121;

  private View view7f09023d;

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type, so the layout must contain every id bound here.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mDocumentReaderView'", PDFView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    // A view that is both a field and a click target is found once and then cast, so the same view
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.enter_cart_list, "field 'enterCartList' and method 'cartAdd'");
    target.enterCartList = Utils.castView(view, R.id.enter_cart_list, "field 'enterCartList'", TextView.class);
    view7f0900c6 = view;
    // The debouncing listener guards against a burst of taps calling the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cartAdd(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_download_list, "field 'enterDownloadList' and method 'downloadFile'");
    target.enterDownloadList = Utils.castView(view, R.id.enter_download_list, "field 'enterDownloadList'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadFile(clicked);
      }
    });
    target.enterCollectImg = Utils.findRequiredViewAsType(source, R.id.enter_collect_img, "field 'enterCollectImg'", ImageView.class);
    target.enterCollectText = Utils.findRequiredViewAsType(source, R.id.enter_collect_text, "field 'enterCollectText'", TextView.class);
    target.tvBottomVisit = Utils.findRequiredViewAsType(source, R.id.tv_bottom_visit, "field 'tvBottomVisit'", TextView.class);
    // All three exam tabs share selectExam, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_exam_original, "field 'tvExamOriginal' and method 'selectExam'");
    target.tvExamOriginal = Utils.castView(view, R.id.tv_exam_original, "field 'tvExamOriginal'", TextView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectExam(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_parsing, "field 'tvExamParsing' and method 'selectExam'");
    target.tvExamParsing = Utils.castView(view, R.id.tv_exam_parsing, "field 'tvExamParsing'", TextView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectExam(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_all, "field 'tvExamAll' and method 'selectExam'");
    target.tvExamAll = Utils.castView(view, R.id.tv_exam_all, "field 'tvExamAll'", TextView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectExam(clicked);
      }
    });
    // ll_collect_list and tv_bottom_share have click handlers but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_collect_list, "method 'collectList'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collectList(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_share, "method 'bottomShare'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomShare(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.mDocumentReaderView = null;
    target.loadingProgress = null;
    target.enterCartList = null;
    target.enterDownloadList = null;
    target.enterCollectImg = null;
    target.enterCollectText = null;
    target.tvBottomVisit = null;
    target.tvExamOriginal = null;
    target.tvExamParsing = null;
    target.tvExamAll = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous handlers.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
  }
}
