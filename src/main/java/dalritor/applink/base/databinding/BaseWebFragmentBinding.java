/*
 * Inflates or wraps the base_web_fragment layout: a ConstraintLayout root holding header views,
 * two progress bars, a WebView and a PdfRendererView. bind looks up all eight children by id in a
 * fixed order and throws a NullPointerException naming the first absent one, so a built object has
 * all ten fields set, with baseWebRoot being the root itself.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rajat.pdfviewer.PdfRendererView;

import dalritor.applink.base.R;

public final class BaseWebFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar basePdfProgress;

  @NonNull
  public final ImageView baseWebHeaderBack;

  /**
   * Held as plain View, so bind only checks that the id exists and never narrows its type; any
   * view class in the layout works here.
   */
  @NonNull
  public final View baseWebHeaderBackbutton;

  @NonNull
  public final View baseWebHeaderBottomseparator;

  @NonNull
  public final TextView baseWebHeaderTitle;

  @NonNull
  public final ProgressBar baseWebProgress;

  @NonNull
  public final ConstraintLayout baseWebRoot;

  @NonNull
  public final WebView baseWebWebview;

  @NonNull
  public final PdfRendererView pdfView;

  private BaseWebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar basePdfProgress, @NonNull ImageView baseWebHeaderBack,
      @NonNull View baseWebHeaderBackbutton, @NonNull View baseWebHeaderBottomseparator,
      @NonNull TextView baseWebHeaderTitle, @NonNull ProgressBar baseWebProgress,
      @NonNull ConstraintLayout baseWebRoot, @NonNull WebView baseWebWebview,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.basePdfProgress = basePdfProgress;
    this.baseWebHeaderBack = baseWebHeaderBack;
    this.baseWebHeaderBackbutton = baseWebHeaderBackbutton;
    this.baseWebHeaderBottomseparator = baseWebHeaderBottomseparator;
    this.baseWebHeaderTitle = baseWebHeaderTitle;
    this.baseWebProgress = baseWebProgress;
    this.baseWebRoot = baseWebRoot;
    this.baseWebWebview = baseWebWebview;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base_pdf_progress;
      // Lookup order is pdf progress, header back, backbutton, separator, title, web progress,
      // webview, pdf view; with only the webview and pdf view missing, the error names
      // base_web_webview.
      ProgressBar basePdfProgress = ViewBindings.findChildViewById(rootView, id);
      if (basePdfProgress == null) {
        break missingId;
      }

      id = R.id.base_web_header_back;
      ImageView baseWebHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (baseWebHeaderBack == null) {
        break missingId;
      }

      id = R.id.base_web_header_backbutton;
      View baseWebHeaderBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (baseWebHeaderBackbutton == null) {
        break missingId;
      }

      id = R.id.base_web_header_bottomseparator;
      View baseWebHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (baseWebHeaderBottomseparator == null) {
        break missingId;
      }

      id = R.id.base_web_header_title;
      TextView baseWebHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseWebHeaderTitle == null) {
        break missingId;
      }

      id = R.id.base_web_progress;
      ProgressBar baseWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseWebProgress == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a ConstraintLayout only
      // throws ClassCastException after the first six children were found.
      ConstraintLayout baseWebRoot = (ConstraintLayout) rootView;

      id = R.id.base_web_webview;
      // A view with this id that is not a WebView makes the assignment throw ClassCastException
      // rather than being reported as missing.
      WebView baseWebWebview = ViewBindings.findChildViewById(rootView, id);
      if (baseWebWebview == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // If every earlier view is present but pdf_view is not, id holds R.id.pdf_view and the
      // message reports it.
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new BaseWebFragmentBinding((ConstraintLayout) rootView, basePdfProgress, baseWebHeaderBack, baseWebHeaderBackbutton, baseWebHeaderBottomseparator, baseWebHeaderTitle, baseWebProgress, baseWebRoot, baseWebWebview, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
