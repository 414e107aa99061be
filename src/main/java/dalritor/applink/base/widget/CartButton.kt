/*
 * A cart icon view that inflates its own layout and shows an item count badge. setCartCount passes
 * the count to setCounter. setCounter sets the badge text, shrinks the text as the count gains
 * digits, and shows the orange circle only for positive counts.
 */
package dalritor.applink.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritor.dalritorApp.R

import dalritor.applink.base.databinding.BaseCartIconBinding

class CartButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: BaseCartIconBinding = BaseCartIconBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private fun setCounter(value: Int) {

        binding.cartItemCountTextView.apply {
            text = if (value > 0) value.toString() else ""
            // The size is in sp. For example, 5 gives 12, 42 gives 10 and 150 gives 8. A zero or
            // negative count still gets 12, but its text is empty.
            setTextSize(
                if (value < 10) {
                    12.0f
                } else if (value >= 10 && value < 100) {
                    10.0f
                } else if (value >= 100) {
                    8.0f
                } else {
                    12.0f
                }
            )
            // Resource id 0 clears the background, so an empty badge shows no circle.
            setBackgroundResource(if (value > 0) R.drawable.base_circleorange_stroked else 0)
        }
    }

    fun setCartCount(count: Int) {
        setCounter(count)
    }
}
