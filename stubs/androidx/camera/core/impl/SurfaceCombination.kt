// Stand-in for CameraX's SurfaceCombination (androidx.camera:camera-core), which no registry
// serves: an ordered list of surface configurations.
package androidx.camera.core.impl

class SurfaceCombination {
    private val configs = mutableListOf<SurfaceConfig>()

    fun addSurfaceConfig(surfaceConfig: SurfaceConfig): Boolean = configs.add(surfaceConfig)
}
