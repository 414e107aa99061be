package app.supportitems

import app.support.ContactType

/** An entry of the support page, shown as a titled card. */
sealed class ContactItem(@JvmField val title: String)

/** An entry that opens another support screen. */
class SupportScreenItem(title: String, val screen: ContactType) : ContactItem(title)

/** An entry that opens a manual, by its address. */
class SupportManualItem(title: String, val manual: String) : ContactItem(title)
