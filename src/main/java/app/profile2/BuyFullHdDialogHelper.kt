package app.profile2

import app.locale.StringProvider
import dalritor.applink.fullhd.BuyFullHdFragment

/**
 * It declares no members and only keeps the fragment and string provider it is built with.
 */
class BuyFullHdDialogHelper(
    private val buyFullHdFragment: BuyFullHdFragment,
    private val stringProvider: StringProvider
)
