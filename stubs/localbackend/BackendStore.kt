// Part of the stand-in for the app's backend: the in-memory data, seeded from the user's JSON file,
// with the sign-in tokens and the access rules that every endpoint shares.
package localbackend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * [host]: the server's own host and port (its API and icons); [mediaHost]: its TLS media listener's,
 * which photos' images name.
 */
class BackendStore(seed: Map<String, Any?>, val host: String, val mediaHost: String) {
    val users = seed.objects("users")
    val cameras = seed.objects("cameras")
    val photos = seed.objects("photos")
    val shares = seed.objects("shares")
    val groups = seed.objects("groups")
    val groupMembers = seed.objects("groupMembers")
    val markers = seed.objects("markers")
    val shapes = seed.objects("shapes")
    val lines = seed.objects("lines")
    val customTags = seed.objects("customTags")
    val notifications = seed.objects("notifications")
    val storageSubscriptions = seed.objects("storageSubscriptions")
    val subscriptions = seed.objects("subscriptions")
    val registrations = ArrayList<Entity>()
    val promotions = ArrayList<Entity>()
    val referrals = ArrayList<Entity>()

    // Catalogues, the same for every user.
    val markerTypes = seed.objects("markerTypes")
    val cameraModels = seed.objects("cameraModels")
    val cameraCommands = seed.objects("cameraCommands")
    val storagePlans = seed.objects("storagePlans")
    val transmissionPlans = seed.objects("transmissionPlans")
    val hdPackages = seed.objects("hdPackages")
    val countries = seed.objects("countries")
    val promoCodes = seed.objects("promoCodes")
    val referralCodes = seed.objects("referralCodes")
    val filters: Entity = seed.obj("filters") ?: LinkedHashMap()
    val sharingMetadata: Entity = seed.obj("sharingMetadata") ?: LinkedHashMap()
    val settingsForm: Entity = seed.obj("settingsForm") ?: LinkedHashMap()

    private val accessTokens = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()

    init {
        // A reset brings a camera back to the settings that it was seeded with.
        for (camera in cameras) {
            if (camera["settings"] !is Map<*, *>) camera["settings"] = LinkedHashMap<String, Any?>()
            if (camera["defaultSettings"] !is Map<*, *>) camera["defaultSettings"] = Json.copy(camera["settings"])
        }
    }

    fun newId(): String = UUID.randomUUID().toString()

    fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

    // ---- users and tokens

    fun userOfToken(token: String?): Entity? = token?.let { accessTokens[it] }?.let { id -> users.find { it.str("id") == id } }

    fun userByEmail(email: String?): Entity? = users.find { email != null && it.str("email").equals(email, ignoreCase = true) }

    fun user(id: String): Entity = users.find { it.str("id") == id } ?: throw HttpError(404, "unknown user")

    /** A new token pair for [user], in the shape of LoginDO / LoginResponseDO. */
    fun issueTokens(user: Entity): Entity {
        val id = user.str("id")!!
        val token = newId()
        val refresh = newId()
        accessTokens[token] = id
        refreshTokens[refresh] = id
        return linkedMapOf("uuid" to id, "token" to token, "refresh" to refresh)
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. */
    fun refresh(refreshToken: String): Entity? {
        val id = refreshTokens.remove(refreshToken) ?: return null
        return issueTokens(user(id))
    }

    fun revokeTokens(userId: String) {
        accessTokens.values.removeAll { it == userId }
        refreshTokens.values.removeAll { it == userId }
    }

    fun fullName(user: Entity): String = listOfNotNull(user.str("firstName"), user.str("lastName")).joinToString(" ")

    // ---- cameras and sharing

    fun camera(id: String): Entity = cameras.find { it.str("id") == id } ?: throw HttpError(404, "unknown camera")

    /** A camera of [userId]: 404 when there is none with that id, 403 when it is someone else's. */
    fun ownCamera(userId: String, id: String): Entity {
        val camera = camera(id)
        if (camera.str("owner") != userId) throw HttpError(403, "not your camera")
        return camera
    }

    fun ownCameraIds(userId: String): List<String> = cameras.filter { it.str("owner") == userId }.map { it.str("id")!! }

    /** Cameras that others share with [user] and that the user has accepted. */
    fun sharedCameraIds(user: Entity): List<String> =
        shares.filter { it.str("guestEmail").equals(user.str("email"), ignoreCase = true) && it.str("status") == "accepted" }
            .mapNotNull { it.str("cameraId") }
            .filter { id -> cameras.any { it.str("id") == id } }

    /** A camera that [user] owns or that is shared with them: 404 otherwise. */
    fun visibleCamera(user: Entity, id: String): Entity {
        val camera = camera(id)
        if (camera.str("owner") != user.str("id") && id !in sharedCameraIds(user)) throw HttpError(404, "unknown camera")
        return camera
    }

    // ---- photos and media

    fun photo(cameraId: String, photoId: String): Entity =
        photos.find { it.str("id") == photoId && it.str("camera") == cameraId } ?: throw HttpError(404, "unknown photo")

    /** One photo in the shape of GalleryPhotoDO, its images served by this server. */
    fun photoView(photo: Entity): Entity {
        val id = photo.str("id")!!
        val view = pick(photo, "id", "camera", "originDate", "location", "streamVideoDuration")
        // The app reads a favourite from a "fav" tag.
        view["tag"] = photo.strings("tag") + if (photo.bool("favorite")) listOf("fav") else emptyList()
        view["medium"] = image(id, "medium")
        view["large"] = image(id, "large")
        // A video's preview frames; a photo has none.
        if ("video" in photo.strings("tag")) view["preview"] = listOf(image(id, "preview"))
        val hd = photo.str("hdState")
        if (hd == "AVAILABLE") view["hd"] = image(id, "hd")
        view["hdPending"] = hd == "PENDING"
        view["hdFailed"] = false
        view["hdUnavailable"] = photo["hdAvailable"] == false
        val video = photo.str("videoState")
        if (video == "AVAILABLE") view["hdVideo"] = image(id, "video")
        view["hdVideoPending"] = video == "PENDING"
        view["hdVideoFailed"] = false
        view["hdVideoUnavailable"] = !photo.bool("videoAvailable")
        return view
    }

    /** An ImageDO; the app builds the address https:// + host + / + path, so it names the TLS media listener. */
    private fun image(photoId: String, name: String): Entity = linkedMapOf("verb" to "GET", "host" to mediaHost, "path" to "media/$photoId/$name")

    fun dateOf(text: String?): Instant? = try {
        text?.let { ZonedDateTime.parse(it).toInstant() }
    } catch (e: Exception) {
        throw HttpError(400, "invalid date: $text")
    }

    /** GET /media/...: a plain placeholder image for a photo's images and for icons. */
    fun media(path: List<String>): Reply {
        val known = path.size >= 2 && (path[0] == "icons" || photos.any { it.str("id") == path[0] })
        if (!known) throw HttpError(404, "unknown media")
        return Reply(200, bytes = placeholder, contentType = "image/png")
    }

    /** A solid 320x240 PNG, written out by hand: signature, IHDR, one IDAT, IEND. */
    private val placeholder: ByteArray by lazy {
        val width = 320
        val height = 240
        val rows = ByteArrayOutputStream()
        DeflaterOutputStream(rows).use { out ->
            val row = ByteArray(1 + width * 3)
            for (x in 0 until width) {
                row[1 + x * 3] = 0x8A.toByte()
                row[2 + x * 3] = 0x9A.toByte()
                row[3 + x * 3] = 0x7B.toByte()
            }
            repeat(height) { out.write(row) }
        }
        val bytes = ByteArrayOutputStream()
        val png = DataOutputStream(bytes)
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array()
        for ((type, data) in listOf("IHDR" to header, "IDAT" to rows.toByteArray(), "IEND" to ByteArray(0))) {
            val chunk = type.toByteArray(Charsets.US_ASCII) + data
            png.writeInt(data.size)
            png.write(chunk)
            png.writeInt(CRC32().apply { update(chunk) }.value.toInt())
        }
        bytes.toByteArray()
    }
}
