/*
 * Click listener for a camera list item that logs the click and, if the label is visible, hides
 * both the label and its container.
 */
package app.cameralist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CameraListItemClickListener implements View.OnClickListener {
  public final CameraListItemBinder helper;
  public final TextView label;
  public final LinearLayout container;

  public CameraListItemClickListener(CameraListItemBinder cameraListHelper, TextView textView, LinearLayout linearLayout) {
    helper = cameraListHelper;
    label = textView;
    container = linearLayout;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    helper.uiState.log("CameraListHelper cameralistItemFrame setOnClickListener");
    TextView textView = label;
    // 0 is View.VISIBLE. A label that is INVISIBLE or already GONE leaves both views as they are,
    // so the container is never hidden without the label.
    if (textView.getVisibility() == 0) {
      textView.setVisibility(View.GONE);
      container.setVisibility(View.GONE);
    }
  }

}
