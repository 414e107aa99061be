/*
 * View that paints itself with the drawable of its Level2Background, BLACK until set, and keeps
 * that choice and its visibility across state saves. Saving wraps both in a SavedState with the
 * parent's state inside it; restoring unpacks them only from a SavedState and hands anything else
 * to View untouched.
 */
package dalritor.applink.app.home.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import app.choreo.Level2Background
import app.state.SavedState

class Level2BackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var level2Background = Level2Background.BLACK

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            setLevel2Background(parcelable.background)
            visibility = parcelable.visibility
            super.onRestoreInstanceState(parcelable.superState)
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(level2Background, visibility, null).apply {
            superState = super@Level2BackgroundView.onSaveInstanceState()
        }
    }

    fun setLevel2Background(level2Background: Level2Background) {
        this.level2Background = level2Background
        background = context.getDrawable(level2Background.drawableRes)!!
    }
}
