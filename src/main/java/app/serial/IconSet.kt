/*
 * Loads five capture-mode drawables from the activity once, at construction. Each `!!` throws if
 * getDrawable returns null, so construction fails instead of holding a null icon.
 */
package app.serial

import android.graphics.drawable.Drawable
import app.R
import app.base.BaseActivity

class IconSet(activity: BaseActivity) {
  val iconPrimary: Drawable = activity.getDrawable(R.drawable.ic_capture_mode_photo)!!
  val iconSecondary: Drawable = activity.getDrawable(R.drawable.ic_capture_mode_burst)!!
  val iconTertiary: Drawable = activity.getDrawable(R.drawable.ic_capture_mode_video)!!
  val iconQuaternary: Drawable = activity.getDrawable(R.drawable.ic_capture_mode_timelapse)!!
  val iconAccent: Drawable = activity.getDrawable(R.drawable.ic_capture_mode_panorama)!!
}
