/*
 * Static helpers used around camera networking and screens. They strip an HTTP response body, map
 * a unit letter to a MeasurementUnit, test header names against the hop-by-hop list and build a
 * CameraStatusFragment with its arguments.
 */
package app.camera

import android.os.Bundle
import okhttp3.Response
import app.model.CameraId
import app.model.MeasurementUnit
import dalritor.applink.cameralist.status.CameraStatusFragment

class CameraUtils {
    companion object {
        @JvmField
        var instance : CameraUtils? = null

        @JvmStatic
        fun stripBody(httpResponse: Response?): Response? {
            // Rebuilds the response without a body only when one is present; a null response, or
            // one with no body, is returned unchanged.
            return if (httpResponse?.body != null) {
                httpResponse.newBuilder().apply {
                    body(null)
                }.build()
            } else httpResponse
        }

        @JvmStatic
        fun parseUnits(s: String?): MeasurementUnit {
            // Only the exact upper-case letters are recognised: "f", null, empty or anything else
            // gives UNKNOWN.
            return if (s == null || s.isEmpty()) {
                MeasurementUnit.UNKNOWN
            } else when (s) {
                "F" -> MeasurementUnit.IMPERIAL
                "C" -> MeasurementUnit.METRIC
                else -> MeasurementUnit.UNKNOWN
            }

        }

        // Returns true when the header is not one of the hop-by-hop headers
        @JvmStatic
        fun isHopByHopHeader(str: String): Boolean {
            // Comparison ignores case across eight header names, so "keep-alive" gives false and
            // "Content-Type" gives true.
            return !"Connection".equals(
                str,
                ignoreCase = true
            ) && !"Keep-Alive".equals(
                str,
                ignoreCase = true
            ) && !"Proxy-Authenticate".equals(str, ignoreCase = true) && !"Proxy-Authorization".equals(
                str,
                ignoreCase = true
            ) && !"TE".equals(str, ignoreCase = true) && !"Trailers".equals(
                str,
                ignoreCase = true
            ) && !"Transfer-Encoding".equals(
                str,
                ignoreCase = true
            ) && !"Upgrade".equals(str, ignoreCase = true)
        }

        /**
         * The toolbar argument takes its value from isBackVisible.
         */
        @JvmStatic
        fun newInstance(
            cameraId: CameraId,
            isInitialized: Boolean,
            isBackVisible: Boolean,
        ): CameraStatusFragment {
            val cameraStatusFragment = CameraStatusFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "INTENT_EXTRA_CAMERA_ID",
                cameraId
            )
            bundle.putBoolean(
                "INTENT_EXTRA_ENABLE_TOOLBAR",
                isBackVisible
            )
            cameraStatusFragment.setArguments(bundle)
            // initialized is set through the class rather than on the new fragment, so every
            // CameraStatusFragment sees the value from the most recent call.
            CameraStatusFragment.initialized = isInitialized
            return cameraStatusFragment
        }
    }
}
