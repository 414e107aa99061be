/*
 * Wraps the Retrofit SettingsApi to read, reset, write and delete one camera's settings, turning
 * each outcome into a nullable result or a Boolean. The constructor starts a background collector
 * on the provider's service flow, which builds a new SettingsApi on each non-null emission. Each
 * public call first polls every 16 ms until that field has been set. It then passes the camera
 * id's value as the path segment, returns the body only for a 2xx response, and logs and swallows
 * any exception as null or false.
 */
package camerasettings

import app.api.provider.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.settings.data.CameraSettingsFormDO

class CameraSettingsNetworkService constructor(apiProvider: ApiProvider) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * Written from the IO collector and read by the suspend methods, so reading it before the
     * first non-null emission would throw; the polling loops prevent that.
     */
    lateinit var settingsApi: SettingsApi

    init {
        GlobalScope.launch(Dispatchers.IO) {
            // Each non-null service replaces settingsApi, so later calls use the newest one, while
            // null emissions leave the previous value in place.
            apiProvider.apiServiceFlow.collect { _apiService ->
                if (_apiService != null) {
                    this@CameraSettingsNetworkService.settingsApi =
                        _apiService.createService(SettingsApi::class.java) as SettingsApi
                }
            }
        }
    }

    suspend fun getCameraSettings(cameraId: CameraId): Map<String, Any>? {
        logger.d("CameraSettingsNetworkService getCameraSettings()")
        // wait until the provider flow has set settingsApi
        while (!this::settingsApi.isInitialized) {
            // Suspends rather than blocks, so the caller's thread stays free while polling.
            delay(16)
        }
        return try {
            val response = settingsApi.getCameraSettings(cameraId.value)
            logger.d("CameraSettingsNetworkService getCameraSettings() response:${response.body()}")
            // isSuccessful covers 2xx codes only, and a 2xx with an empty body still yields null,
            // so null does not tell failure apart from emptiness.
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            logger.errorWithCause(e, "CameraSettingsNetworkService getCameraSettings error:")
            null
        }
    }

    suspend fun getCameraSettingsForm(cameraId: CameraId): CameraSettingsFormDO? {
        logger.d("CameraSettingsNetworkService getCameraSettingsForm()")
        // wait until the provider flow has set settingsApi
        while (!this::settingsApi.isInitialized) {
            delay(16)
        }
        return try {
            val response = settingsApi.getCameraSettingsForm(cameraId.value)
            logger.d("CameraSettingsNetworkService getCameraSettingsForm() response:${response.body()}")
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            logger.errorWithCause(e, "CameraSettingsNetworkService getCameraSettingsForm() error:")
            null
        }
    }

    suspend fun resetCameraSettings(cameraId: CameraId): Map<String, Any>? {
        logger.d("CameraSettingsNetworkService resetCameraSettings")
        // wait until the provider flow has set settingsApi
        while (!this::settingsApi.isInitialized) {
            delay(16)
        }
        return try {
            val response = settingsApi.resetCameraSettings(cameraId.value)
            if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: Exception) {
            logger.errorWithCause(e, "CameraSettingsNetworkService resetCameraSettings error:")
            null
        }
    }

    suspend fun setCameraSettings(cameraId: CameraId, map: Map<String, Any?>): CameraDO? {
        logger.d("CameraSettingsNetworkService setCameraSettings() START")
        // wait until the provider flow has set settingsApi
        while (!this::settingsApi.isInitialized) {
            delay(16)
        }
        // Stays null unless a 2xx arrives, so HTTP errors and exceptions both fall through to the
        // same END log and null return.
        var cdo: CameraDO? = null

        try {
            val response = settingsApi.setCameraSettings(cameraId.value, map)
            logger.d("CameraSettingsNetworkService setCameraSettings() response:${response.body()}")
            if (response.isSuccessful) {
                cdo = response.body()
            }
        } catch (e: Exception) {
            logger.errorWithCause(e, "CameraSettingsNetworkService setCameraSettings error:")
        }

        logger.d("CameraSettingsNetworkService setCameraSettings() END result:$cdo")
        return cdo
    }

    /** Deletes the camera from the account; true when the backend did. */
    suspend fun deleteCamera(cameraId: CameraId): Boolean {
        logger.d("CameraSettingsNetworkService deleteCamera()")
        // wait until the provider flow has set settingsApi
        while (!this::settingsApi.isInitialized) {
            delay(16)
        }
        return try {
            // deleteCamera returns a blocking Call rather than being a suspend function, so
            // execute() is moved onto the IO dispatcher.
            val response = withContext(Dispatchers.IO) { settingsApi.deleteCamera(cameraId.value).execute() }
            logger.d("CameraSettingsNetworkService deleteCamera() response:${response.code()}")
            // Any 2xx, including a 204 with no body, counts as deleted.
            response.isSuccessful
        } catch (e: Exception) {
            logger.errorWithCause(e, "CameraSettingsNetworkService deleteCamera error:")
            false
        }
    }
}
