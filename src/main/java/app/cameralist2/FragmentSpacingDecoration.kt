/*
 * Item spacing comes from the list padding dimension, truncated to whole pixels, plus 6; it throws
 * ClassCastException if the helper's fragment isn't a Fragment.
 */
package app.cameralist2

import androidx.fragment.app.Fragment
import app.R
import app.decoration.SpacingItemDecoration
import app.profile.helper.BaseProfileModificationHelper

class FragmentSpacingDecoration(fragment: BaseProfileModificationHelper) : SpacingItemDecoration(
    (fragment.fragment as Fragment).resources.getDimension(R.dimen.home_activity_camera_list_left_right_padding).toInt(),
    6,
)
