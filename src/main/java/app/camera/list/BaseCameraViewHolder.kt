/*
 * Abstract holder type shared by the camera list's row view holders.
 */
package app.camera.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCameraViewHolder(root: View) : RecyclerView.ViewHolder(root)
