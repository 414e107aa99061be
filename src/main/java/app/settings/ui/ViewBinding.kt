/*
 * Compares Ints and reports whether the photo viewer menu container sits vertically offset.
 */
package app.settings.ui

import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

fun Int.valEquals(other:Int):Boolean = this == other

fun PhotoviewerIncludeBinding.isMenuContainerMoved(): Boolean {
    return this.photoviewerMenuContainer.translationY != 0.0F
}
