// Stand-in for the card-input view of the Stripe Android SDK, which no registry serves. The
// payment screen's layout only holds it; nothing reads a card from it, so it is a plain empty
// view that takes the layout's place.
package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
