package app.camera.ui

import android.view.View
import androidx.core.view.children
import app.photoviewer.PhotoViewerViewPagerViewHolder

fun PhotoViewerViewPagerViewHolder.forEachChild(block: (Int, View) -> Unit) {
    // The predicate compares by reference (!==), so it singles out only binding.root itself.
    binding
        .photoviewerContainer
        .children
        .r { child -> child !== binding.root }
        .forEachIndexed { index, view -> block(index, view) }
}
