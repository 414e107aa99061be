package location

import geo.Coordinates

/**
 * The places that the admin page offers as a forced GPS location, to try the app's location
 * features far from where the device is.
 */
object ForceLocation {
    @JvmField val ELWOOD = Coordinates(40.2767, -85.8419)
    @JvmField val PRIEGO = Coordinates(37.4383, -4.1953)
    @JvmField val ANSEONG = Coordinates(37.0080, 127.2797)
    @JvmField val ATI = Coordinates(13.2154, 18.3353)
    @JvmField val VINSTRA = Coordinates(61.5962, 9.7502)
}
