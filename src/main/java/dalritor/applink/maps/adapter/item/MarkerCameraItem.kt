package dalritor.applink.maps.adapter.item

/**
 * A camera offered in the marker form's camera dropdown: its [title], the image shown beside it
 * ([subtitle]) and whether it is [highlighted] (shown with a prefix label).
 */
class MarkerCameraItem(val title: String, val subtitle: String?, val highlighted: Boolean) {
    override fun toString(): String = title
}
