// Stand-in for the maps SDK Compose extension's StyleImage (renderer, not served): an image id
// and its bitmap.
package com.mapbox.maps.extension.compose.style

import android.graphics.Bitmap

class StyleImage(val imageId: String, val image: Bitmap)
