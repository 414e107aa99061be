// Part of the stand-in for the app's backend: cameras, their settings, commands and live stream,
// the camera models, and cameras shared with guests (the app's CameraApi, SettingsApi,
// CameraCommandsApi, DeviceApi, CameraStreamingApi and ZalmeVexApi). No camera is behind it: a
// command or a stream is answered from the stored data alone.
package localbackend

import java.time.Duration
import java.time.Instant

internal object CameraRoutes {
    private val cameraKeys = arrayOf(
        "id", "status", "config", "alerts", "subscriptions", "commands", "isCellular", "dataMatrixKey", "ucid",
        "jtMigration", "activationDate",
    )
    private val configKeys = setOf("name", "batteryType", "temperatureUnit", "encryption", "gps", "operationMode", "captureMode")

    /** The camera in the shape of CameraDO. */
    fun cameraView(camera: Entity): Entity = pick(camera, *cameraKeys)

    fun register(routes: Routes) = with(routes) {
        get("camera/all") { c ->
            val cellularOnly = c.query("cellularOnly") == "true"
            c.store.cameras.filter { it.str("owner") == c.myId && (!cellularOnly || it.bool("isCellular")) }.map { cameraView(it) }
        }

        get("camera/base-info") { c ->
            c.store.cameras.filter { it.str("owner") == c.myId }.map { camera ->
                linkedMapOf(
                    "id" to camera.str("id"),
                    "model" to camera.obj("status")?.str("model"),
                    "name" to camera.obj("config")?.str("name"),
                    "ucid" to camera.str("ucid"),
                    "isCellular" to camera.bool("isCellular"),
                    "installDate" to camera.obj("status")?.str("installDate"),
                )
            }
        }

        get("camera/models", auth = false) { c ->
            val cellularOnly = c.query("cellularOnly") == "true"
            c.store.cameraModels.filter { !cellularOnly || it.bool("isCellular") }.map { Json.copy(it) }
        }

        get("camera/{camera_id}") { c -> cameraView(c.store.visibleCamera(c.me, c.path("camera_id"))) }

        // Registers a camera by its model and SIM (ucid); the answer is a CameraRegistrationDO.
        post("camera") { c ->
            val form = c.form()
            val modelName = form["modelName"].orEmpty()
            val model = c.store.cameraModels.find { it.str("name") == modelName || modelName in it.strings("variants") }
                ?: throw HttpError(400, "unknown camera model")
            val ucid = form["ucid"].orEmpty()
            if (ucid.isEmpty()) throw HttpError(400, "ucid is required")
            if (c.store.cameras.any { it.str("ucid") == ucid }) throw HttpError(409, "this camera is already registered")
            val now = c.store.now()
            val camera: Entity = linkedMapOf(
                "id" to c.store.newId(),
                "owner" to c.myId,
                "status" to linkedMapOf("model" to modelName, "installDate" to now, "lastUpdate" to now),
                "config" to linkedMapOf("name" to (form["name"]?.takeIf { it.isNotEmpty() } ?: modelName)),
                "subscriptions" to ArrayList<Any?>(),
                "isCellular" to model.bool("isCellular"),
                "ucid" to ucid,
                "activationDate" to now,
                "settings" to LinkedHashMap<String, Any?>(),
                "defaultSettings" to LinkedHashMap<String, Any?>(),
            )
            c.store.cameras.add(camera)
            mapOf("camera" to cameraView(camera))
        }

        delete("camera/{camera_id}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
            val id = camera.str("id")
            c.store.cameras.remove(camera)
            c.store.photos.removeAll { it.str("camera") == id }
            c.store.shares.removeAll { it.str("cameraId") == id }
            Unit
        }

        get("camera/settings/{camera_id}") { c -> Json.copy(c.store.ownCamera(c.myId, c.path("camera_id"))["settings"]) }

        // Changes only the settings that the body names; the camera's name and other config
        // fields follow them. The answer is the whole camera.
        put("camera/settings/{camera_id}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
            val body = c.jsonObject()
            val settings = camera.obj("settings")!!
            val config = camera.obj("config") ?: LinkedHashMap<String, Any?>().also { camera["config"] = it }
            for ((key, value) in body) {
                settings[key] = Json.copy(value)
                if (key in configKeys) config[key] = Json.copy(value)
            }
            cameraView(camera)
        }

        get("camera/reset-settings/{camera_id}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
            val settings = Json.copy(camera["defaultSettings"]) as Entity
            camera["settings"] = settings
            val config = camera.obj("config") ?: LinkedHashMap<String, Any?>().also { camera["config"] = it }
            for ((key, value) in settings) if (key in configKeys) config[key] = Json.copy(value)
            Json.copy(settings)
        }

        // The form of the settings (a CameraSettingsFormDO): the camera's own, else the seed's.
        get("camera/settings-form/{camera_id}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
            Json.copy(camera.obj("settingsForm") ?: c.store.settingsForm)
        }

        get("camera/commands-form/{camera_id}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
            val pending = camera.str("pendingCommand")
            linkedMapOf(
                "isPendingRequest" to (pending != null),
                "commands" to c.store.cameraCommands.map { command ->
                    pick(command, "name", "label", "disabled").also { it["isSet"] = command.str("name") == pending }
                },
            )
        }

        // Queues a command for the camera's next connection; a new request replaces the pending one.
        post("camera/requests/{cameraId}") { c ->
            val camera = c.store.ownCamera(c.myId, c.path("cameraId"))
            val name = c.query("command") ?: throw HttpError(400, "command is required")
            val command = c.store.cameraCommands.find { it.str("name") == name } ?: throw HttpError(400, "unknown command")
            if (command.bool("disabled")) throw HttpError(400, "command disabled")
            camera["pendingCommand"] = name
            pick(command, "name", "label", "type").also {
                it["command"] = name
                it["isSet"] = true
                it["success"] = true
                it["cancelable"] = true
            }
        }

        post("camera/streaming/{camera_id}") { c -> stream(c, c.store.ownCamera(c.myId, c.path("camera_id")), c.jsonObject()) }

        sharing(routes)
    }

    /**
     * One request of the live stream (a StreamingRequestDO): "isReady", "start", "keepAlive" or
     * "stop". Streamed time is taken from the camera's active subscription (streamingLimit,
     * streamingUsed, in seconds); the first keep-alive after a start brings the stream's address.
     */
    private fun stream(c: Call, camera: Entity, request: Map<String, Any?>): Entity {
        val action = request.str("request") ?: request.str("action") ?: throw HttpError(400, "request is required")
        val canStream = camera.obj("status")?.obj("capability")?.bool("stream") == true
        val subscription = camera.objects("subscriptions").firstOrNull { it.bool("isActive") }
        val remaining = { ((subscription?.long("streamingLimit") ?: 0L) - (subscription?.long("streamingUsed") ?: 0L)).coerceAtLeast(0L) }
        val answer = linkedMapOf<String, Any?>("quality" to (request.str("quality") ?: "hd"))
        // Time streamed since the last request is counted against the subscription.
        camera.str("streamSince")?.let { since ->
            val seconds = Duration.between(Instant.parse(since), Instant.now()).seconds
            subscription?.set("streamingUsed", (subscription.long("streamingUsed") ?: 0L) + seconds)
            camera["streamSince"] = c.store.now()
        }
        when (action) {
            "isReady" -> answer["isReady"] = canStream && remaining() > 0
            "start" -> {
                if (!canStream) throw HttpError(400, "CAMERA_CANNOT_STREAM")
                if (remaining() <= 0) throw HttpError(403, "NO_STREAM_TIME")
                camera["streamState"] = "STARTING"
                camera["streamSince"] = c.store.now()
                answer["cameraHasAcknowledged"] = false
            }
            "keepAlive" -> {
                if (camera.str("streamState") == null) throw HttpError(409, "STREAM_NOT_STARTED")
                if (remaining() <= 0) {
                    camera.remove("streamState")
                    camera.remove("streamSince")
                    throw HttpError(403, "NO_STREAM_TIME")
                }
                camera["streamState"] = "PLAYING"
                answer["cameraHasAcknowledged"] = true
                answer["url"] = "http://${c.store.host}/media/stream/${camera.str("id")}"
            }
            "stop" -> {
                camera.remove("streamState")
                camera.remove("streamSince")
            }
            else -> throw HttpError(400, "unknown request")
        }
        answer["sdStreamingSeconds"] = remaining()
        return answer
    }

    /**
     * Cameras that an owner shares with guests, one record per camera and guest: guestEmail,
     * guestUsername, owner, cameraId, permissions, photoHistoryLimit, status ("accepted" once the
     * guest has an account, else "pending"), sharedAt, acceptedAt, expiresAt.
     */
    private fun sharing(routes: Routes) = with(routes) {
        get("shared-cameras/metadata") { c -> Json.copy(c.store.sharingMetadata) }

        // What others share with the signed-in user, by owner (SharedCamerasByOwnerDO).
        get("shared-cameras/all") { c ->
            val mine = c.store.shares.filter { it.str("guestEmail").equals(c.me.str("email"), ignoreCase = true) }
            mine.groupBy { it.str("owner") }.map { (ownerId, list) ->
                val owner = c.store.users.find { it.str("id") == ownerId }
                linkedMapOf(
                    "ownerUserId" to ownerId,
                    "ownerName" to owner?.let { c.store.fullName(it) },
                    "guestUserEmail" to c.me.str("email"),
                    "status" to list.first().str("status"),
                    "acceptedAt" to list.first().str("acceptedAt"),
                    "sharedCameras" to list.map { sharedCamera(c, it) },
                )
            }
        }

        // What the signed-in user shares, by guest (GuestDO).
        get("shared-cameras/owned") { c ->
            c.store.shares.filter { it.str("owner") == c.myId }.groupBy { it.str("guestEmail")!!.lowercase() }.map { (_, list) ->
                val first = list.first()
                linkedMapOf(
                    "ownerUserId" to c.myId,
                    "guestUserEmail" to first.str("guestEmail"),
                    "guestUsername" to first.str("guestUsername"),
                    "status" to first.str("status"),
                    "photoHistoryLimit" to first.str("photoHistoryLimit"),
                    "expiresAt" to first.str("expiresAt"),
                    "acceptedAt" to first.str("acceptedAt"),
                    "sharedCameras" to list.map { sharedCamera(c, it) },
                )
            }
        }

        // The status of a camera shared with the signed-in user (ZalmeVexStatusDO).
        get("shared-cameras/{camera_id}") { c ->
            val camera = c.store.camera(c.path("camera_id"))
            if (camera.str("id") !in c.store.sharedCameraIds(c.me)) throw HttpError(404, "camera not shared with you")
            pick(camera, "status", "config", "activationDate")
        }

        post("shared-cameras/share") { c -> invite(c, replace = false) }

        put("shared-cameras/update") { c -> invite(c, replace = true) }

        delete("shared-cameras/revoke-access") { c ->
            val body = c.jsonObject()
            val ids = body.strings("cameraIds")
            // Without a guestEmail (the guest screen's "revoke access"): every guest of the cameras named.
            val email = if (ids.isEmpty()) body.required("guestEmail") else body.str("guestEmail")?.takeIf { it.isNotEmpty() }
            val removed = c.store.shares.removeAll {
                it.str("owner") == c.myId && (email == null || it.str("guestEmail").equals(email, ignoreCase = true)) && (ids.isEmpty() || it.str("cameraId") in ids)
            }
            if (!removed) throw HttpError(404, "no such share")
            Unit
        }

        // The guest gives back access to cameras shared with them.
        delete("shared-cameras/reject-access") { c ->
            val ids = c.jsonObject().strings("cameraIds")
            val removed = c.store.shares.removeAll { it.str("guestEmail").equals(c.me.str("email"), ignoreCase = true) && it.str("cameraId") in ids }
            if (!removed) throw HttpError(404, "no such share")
            Unit
        }
    }

    private fun sharedCamera(c: Call, share: Entity): Entity {
        val camera = c.store.cameras.find { it.str("id") == share.str("cameraId") }
        return linkedMapOf(
            "cameraId" to share.str("cameraId"),
            "name" to camera?.obj("config")?.str("name"),
            "model" to camera?.obj("status")?.str("model"),
            "permissions" to share.strings("permissions"),
            "sharedAt" to share.str("sharedAt"),
        )
    }

    /**
     * Shares the cameras of a GuestInvitationRequestDO with one guest, within the seed's sharing
     * limits. [replace]: the guest's shares become exactly these cameras (an update).
     */
    private fun invite(c: Call, replace: Boolean): Unit {
        val body = c.jsonObject()
        val email = body.required("guestEmail")
        if (email.equals(c.me.str("email"), ignoreCase = true)) throw HttpError(400, "cannot share with yourself")
        val requested = body.objects("cameras").map { it.required("cameraId") to it.strings("permissions") }
        if (requested.isEmpty()) throw HttpError(400, "cameras are required")
        requested.forEach { c.store.ownCamera(c.myId, it.first) }
        val guestShares = { c.store.shares.filter { it.str("owner") == c.myId && it.str("guestEmail").equals(email, ignoreCase = true) } }
        if (!replace && guestShares().isNotEmpty()) throw HttpError(409, "already shared with this guest")
        if (replace && guestShares().isEmpty()) throw HttpError(404, "no such guest")
        val limits = c.store.sharingMetadata
        val otherGuests = c.store.shares.filter { it.str("owner") == c.myId && !it.str("guestEmail").equals(email, ignoreCase = true) }
        limits.long("ownerShareLimit")?.let { limit ->
            if (otherGuests.map { it.str("guestEmail")!!.lowercase() }.toSet().size + 1 > limit) throw HttpError(403, "guest limit reached")
        }
        limits.long("cameraShareLimit")?.let { limit ->
            for ((cameraId, _) in requested) {
                if (otherGuests.count { it.str("cameraId") == cameraId } + 1 > limit) throw HttpError(403, "camera share limit reached")
            }
        }
        val previous = guestShares()
        c.store.shares.removeAll(previous)
        val guest = c.store.userByEmail(email)
        for ((cameraId, permissions) in requested) {
            val before = previous.find { it.str("cameraId") == cameraId }
            c.store.shares.add(linkedMapOf(
                "owner" to c.myId,
                "guestEmail" to email,
                "guestUsername" to (body.str("guestUsername") ?: before?.str("guestUsername")),
                "cameraId" to cameraId,
                "permissions" to permissions,
                "photoHistoryLimit" to (body.str("photoHistoryLimit") ?: before?.str("photoHistoryLimit")),
                "status" to (before?.str("status") ?: if (guest != null) "accepted" else "pending"),
                "sharedAt" to (before?.str("sharedAt") ?: c.store.now()),
                "acceptedAt" to (before?.str("acceptedAt") ?: if (guest != null) c.store.now() else null),
            ))
        }
    }
}
