/*
 * Dialog button listener that passes the id of the camera in holder to the adapter. Kind 0
 * confirms and every other kind cancels. The button index in which is ignored, so the outcome
 * depends only on the kind fixed at construction.
 */
package app.cameralist;

import android.content.DialogInterface;

import androidx.recyclerview.widget.CameraDialogAdapter;

import app.camera.CameraModel;

import app.model.CameraId;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final CameraDialogAdapter adapter;
  public final CameraModel holder;

  public CameraDialogClickListener(CameraDialogAdapter cameraDialogAdapter, CameraModel cameraModelHolder, int kind) {
    this.kind = kind;
    adapter = cameraDialogAdapter;
    holder = cameraModelHolder;

  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (kind) {
      case 0:
        CameraId id = holder.id;
        adapter.confirm(id);
        break;

      case 1:
        CameraId idOther = holder.id;
        adapter.cancel(idOther);
        break;

      default:
        // Kind 1 and any kind not listed make the same call, so an unexpected kind never confirms.
        adapter.cancel(holder.id);
        break;
    }
  }
}
