/*
 * Binds the invoice_fragment layout: a PDFView from the pdfviewer library and an error TextView
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind, which checks the
 * two children in order and throws naming the first absent id. The root serves both as getRoot and
 * as the plansSubscriptionsRoot field.
 */
package dalritor.applink.feature_payment.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class InvoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView invoicePdfView;

  @NonNull
  public final ConstraintLayout plansSubscriptionsRoot;

  @NonNull
  public final TextView textError;

  private InvoiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView invoicePdfView, @NonNull ConstraintLayout plansSubscriptionsRoot,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.invoicePdfView = invoicePdfView;
    this.plansSubscriptionsRoot = plansSubscriptionsRoot;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. Attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invoice_pdf_view;
      // A view with this id that is not a PDFView makes the cast throw ClassCastException rather
      // than the missing-view exception.
      PDFView invoicePdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (invoicePdfView == null) {
        break missingId;
      }

      ConstraintLayout plansSubscriptionsRoot = (ConstraintLayout) rootView;

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new InvoiceFragmentBinding((ConstraintLayout) rootView, invoicePdfView,
          plansSubscriptionsRoot, textError);
    }
    // This point is reached only through a break, so id is the one whose lookup returned null. For
    // example, a missing textError is reported by its textError resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
