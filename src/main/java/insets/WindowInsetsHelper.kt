package insets

import android.view.View
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lays a screen out edge to edge and pads its views by the system bars: each view given to
 * [applyTo] keeps its own padding plus the insets that its selector picks, every time the window's
 * insets change. [install] turns it on.
 */
class WindowInsetsHelper(private val root: View, private val window: Window) {

    private class Target(val view: View, val padding: (SystemBarInsets) -> Insets) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
    }

    private val targets = mutableListOf<Target>()

    fun applyTo(view: View, padding: (SystemBarInsets) -> Insets) {
        targets += Target(view, padding)
    }

    fun install() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val bars = SystemBarInsets(insets)
            for (target in targets) {
                val extra = target.padding(bars)
                target.view.setPadding(
                    target.left + extra.left,
                    target.top + extra.top,
                    target.right + extra.right,
                    target.bottom + extra.bottom,
                )
            }
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }
}

/** The window's insets as the paddings that a screen asks for. */
class SystemBarInsets(private val insets: WindowInsetsCompat) {
    fun navigationBarsPadding(): Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    fun systemBarsPadding(): Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
}
