// Stand-in for CameraX's SurfaceConfig (androidx.camera:camera-core), which no registry serves:
// the kind and size of one camera output surface, as the app's code names them.
package androidx.camera.core.impl

class SurfaceConfig private constructor(val configType: ConfigType, val configSize: ConfigSize) {

    enum class ConfigType { PRIV, YUV, JPEG, RAW }

    enum class ConfigSize { VGA, PREVIEW, RECORD, MAXIMUM, NOT_SUPPORT }

    companion object {
        @JvmStatic
        fun create(type: ConfigType, size: ConfigSize): SurfaceConfig = SurfaceConfig(type, size)
    }
}
