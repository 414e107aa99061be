package com.stripe.android.model

/**
 * Compares [CardBrand] based on their [CardBrand.renderingOrder].
 */
class `CardBrand$special$$inlined$sortedBy$1`<T> : Comparator<CardBrand> {
    /**
     * Equal renderingOrder values compare as 0, so a stable sort keeps their original relative
     * order.
     */
    override fun compare(left: CardBrand, right: CardBrand): Int =
        compareValues(left.renderingOrder, right.renderingOrder)
}
