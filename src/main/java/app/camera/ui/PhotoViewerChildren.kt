package app.camera.ui

import android.view.View
import androidx.core.view.children
import app.photoviewer.PhotoViewerViewPagerViewHolder

fun PhotoViewerViewPagerViewHolder.forEachChild(block: (Int, View) -> Unit) {
    // The predicate compares by reference (!==), so it singles out only binding.root itself.
    binding
        .photoviewerContainer
        .children
        .filter { child -> child !== binding.root }
        .forEachIndexed { index, view -> block(index, view) }
}

/** The photo page's call form: [block] gets each child of the page's container but its own root. */
object PhotoViewerChildren {
    fun forEachChild(holder: PhotoViewerViewPagerViewHolder, block: (View) -> Unit) =
        holder.forEachChild { _, view -> block(view) }
}
