package app.gallery.tagcorrection

/**
 * One chip of a photo page's species and custom tags: an optional icon address and its label.
 * The chips are sorted by label (ComparatorByKind's default order).
 */
class TagItem(val iconUrl: String?, val label: String?)
