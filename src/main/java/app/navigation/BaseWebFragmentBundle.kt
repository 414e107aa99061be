package app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable url and title for a BaseWebFragment.
 */
@Parcelize
data class BaseWebFragmentBundle(val url: String, val title: String) : Parcelable
