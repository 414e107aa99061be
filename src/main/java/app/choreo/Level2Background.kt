package app.choreo

import dalritor.applink.R

/**
 * The backgrounds behind the level 2 stack: plain black, or the topographic pattern behind
 * screens that draw over it.
 */
enum class Level2Background(val drawableRes: Int) {
    BLACK(R.drawable.level2_background_black),
    TOPO(R.drawable.level2_background_topo),
}
