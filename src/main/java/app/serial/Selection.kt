/*
 * Parcelable width, height and optional IndicatorState, packed by @Parcelize.
 */
package app.serial

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Selection(
  val width: Int, val height: Int, val mode: IndicatorState?,
) :
  Parcelable
