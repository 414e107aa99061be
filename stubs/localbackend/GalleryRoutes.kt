// Part of the stand-in for the app's backend: photos (lists, favourites, deletion, HD photos and
// videos, tags), the user's custom tags, the gallery filters and detection counts (the app's
// GalleryApi, GalleryHdApi, GalleryMediaTagsApi, PhotoVideoService, CustomTagApi, FiltersApi and
// ZalsatixApi). Each stored photo may hold, beside GalleryPhotoDO's fields: favorite, customTags
// (tag ids), hdAvailable (false: the camera has no HD of it), hdState, videoAvailable, videoState.
package localbackend

import java.time.Instant
import java.time.ZoneOffset

internal object GalleryRoutes {
    fun register(routes: Routes) = with(routes) {
        post("photo/all") { c -> mapOf("photos" to query(c, c.store.ownCameraIds(c.myId), c.jsonObject(), paged = true).map { c.store.photoView(it) }) }

        post("shared-cameras/photos") { c ->
            mapOf("photos" to query(c, c.store.sharedCameraIds(c.me), c.jsonObject(), paged = true).map { c.store.photoView(it) })
        }

        post("photo/favorite/{camera_id}") { c -> favorite(c, true) }
        delete("photo/favorite/{camera_id}") { c -> favorite(c, false) }

        delete("photo/all") { c ->
            val found = query(c, c.store.ownCameraIds(c.myId), c.jsonObject(), paged = false)
            c.store.photos.removeAll(found)
            mapOf("deletedPhotos" to found.size)
        }

        delete("photo/{camera_id}") { c ->
            val cameraId = c.store.ownCamera(c.myId, c.path("camera_id")).str("id")
            val ids = c.jsonObject().strings("photoIds").toSet()
            val found = c.store.photos.filter { it.str("camera") == cameraId && it.str("id") in ids }
            c.store.photos.removeAll(found)
            mapOf("deletedPhotos" to found.size)
        }

        get("photo/filters") { c -> Json.copy(c.store.filters) }

        get("photo/{camera_id}/{photo_id}") { c ->
            val camera = c.store.visibleCamera(c.me, c.path("camera_id"))
            c.store.photoView(c.store.photo(camera.str("id")!!, c.path("photo_id")))
        }

        // Asks the camera for the HD version: 400 when it has none, 403 when the user's HD photos
        // are used up. The request then waits until its status is read (see below).
        post("photo/hd/{camera_id}/{photo_id}") { c ->
            val photo = ownPhoto(c)
            if (photo["hdAvailable"] == false) throw HttpError(400, "no HD version of this photo")
            if (photo.str("hdState") == null) {
                val hd = c.me.obj("hdStatus") ?: throw HttpError(403, "no HD photos left")
                val count = hd.long("photoCount") ?: 0L
                if (count >= (hd.long("photoLimit") ?: 0L)) throw HttpError(403, "no HD photos left")
                hd["photoCount"] = count + 1
                photo["hdState"] = "PENDING"
            }
            Unit
        }

        // The camera is taken to have sent a requested HD version by the time its status is read.
        get("photo/hd/{camera_id}/{photo_id}") { c -> status(ownPhoto(c), "hdState") }

        post("photo/video/{camera_id}/{photo_id}") { c ->
            val photo = ownPhoto(c)
            if (!photo.bool("videoAvailable")) throw HttpError(400, "no HD video of this photo")
            if (photo.str("videoState") == null) {
                val videos = c.me.obj("addOns")?.obj("hdVideos") ?: throw HttpError(403, "no HD videos left")
                val left = videos.long("count") ?: 0L
                if (left <= 0) throw HttpError(403, "no HD videos left")
                videos["count"] = left - 1
                photo["videoState"] = "PENDING"
            }
            Unit
        }

        get("photo/video/{camera_id}/{photo_id}") { c -> status(ownPhoto(c), "videoState") }

        // Replaces the species and time-of-day tags of the named photos of one camera; their media
        // type tags (the filters' mediaTypes) stay.
        put("media/tags") { c ->
            val body = c.jsonObject()
            val cameraId = c.store.ownCamera(c.myId, body.required("cameraId")).str("id")!!
            val tags = body.obj("tags") ?: throw HttpError(400, "tags are required")
            val mediaTypes = c.store.filters.strings("mediaTypes")
            val photos = body.strings("mediaIds").map { c.store.photo(cameraId, it) }
            for (photo in photos) {
                photo["tag"] = ArrayList(photo.strings("tag").filter { it in mediaTypes } + tags.strings("species") + tags.strings("timeOfDay"))
            }
            Unit
        }

        get("user/custom-tags") { c -> tagsOf(c) }

        // The user's whole list of custom tags: known ids are renamed, new ones (no or unknown id)
        // created, and tags left out deleted.
        put("user/custom-tags") { c ->
            val wanted = c.jsonObject().objects("tags")
            val current = c.store.customTags.filter { it.str("user") == c.myId }
            val kept = ArrayList<Entity>()
            for (tag in wanted) {
                val name = tag.required("name")
                val existing = current.find { it.str("id") == tag.str("id") }
                if (existing != null) {
                    existing["name"] = name
                    kept.add(existing)
                } else {
                    kept.add(linkedMapOf<String, Any?>("id" to c.store.newId(), "name" to name, "user" to c.myId).also { c.store.customTags.add(it) })
                }
            }
            current.filter { it !in kept }.forEach { removeTag(c, it) }
            tagsOf(c)
        }

        delete("user/custom-tags/{tagId}") { c ->
            val tag = c.store.customTags.find { it.str("id") == c.path("tagId") && it.str("user") == c.myId }
                ?: throw HttpError(404, "unknown tag")
            removeTag(c, tag)
            Unit
        }

        get("user/custom-tags/media/{photo_id}") { c ->
            val ids = visiblePhoto(c, c.path("photo_id")).strings("customTags")
            c.store.customTags.filter { it.str("user") == c.myId && it.str("id") in ids }.map { pick(it, "id", "name") }
        }

        put("user/custom-tags/media/{photo_id}") { c ->
            val photo = visiblePhoto(c, c.path("photo_id"))
            val ids = c.jsonObject().strings("tagIds")
            val mine = c.store.customTags.filter { it.str("user") == c.myId }.map { it.str("id") }
            ids.firstOrNull { it !in mine }?.let { throw HttpError(404, "unknown tag $it") }
            // Other users' tags on a shared photo stay.
            photo["customTags"] = ArrayList(photo.strings("customTags").filter { it !in mine } + ids)
            Unit
        }

        // Photos per day (ZalsatixDO: date, count) since the request's date, on the given cameras
        // (all of the user's when none) and tags.
        post("analytics/detections") { c ->
            val body = c.jsonObject()
            val since = c.store.dateOf(body.required("date"))!!
            val cameras = body.strings("cameras").ifEmpty { c.store.ownCameraIds(c.myId) }
            cameras.forEach { c.store.visibleCamera(c.me, it) }
            val tags = body.strings("tags")
            c.store.photos
                .filter { it.str("camera") in cameras && (tags.isEmpty() || it.strings("tag").any { t -> t in tags }) }
                .mapNotNull { c.store.dateOf(it.str("originDate")) }
                .filter { !it.isBefore(since) }
                .groupingBy { it.atOffset(ZoneOffset.UTC).toLocalDate().toString() }
                .eachCount()
                .toSortedMap()
                .map { (day, count) -> linkedMapOf("date" to day, "count" to count) }
        }
    }

    /**
     * The photos of [cameraIds] that a GalleryRequestDO or GalleryDeleteDO selects, newest first:
     * dateStart inclusive, dateEnd exclusive (the app pages back from its last photo's date),
     * cameras, tags and custom tags (any one matches), favourites, HD, cellular cameras only;
     * [paged]: at most limit photos.
     */
    private fun query(c: Call, cameraIds: List<String>, request: Map<String, Any?>, paged: Boolean): List<Entity> {
        val start: Instant? = c.store.dateOf(request.str("dateStart"))
        val end: Instant? = c.store.dateOf(request.str("dateEnd"))
        val wanted = request.strings("camera")
        val cameras = cameraIds.filter { id ->
            (wanted.isEmpty() || id in wanted) &&
                (!request.bool("cellularOnly") || c.store.cameras.any { it.str("id") == id && it.bool("isCellular") })
        }
        val tags = request.strings("tag")
        val customTags = request.strings("customTags")
        val found = c.store.photos.filter { photo ->
            val date = c.store.dateOf(photo.str("originDate")) ?: Instant.EPOCH
            photo.str("camera") in cameras &&
                (start == null || !date.isBefore(start)) &&
                (end == null || date.isBefore(end)) &&
                (tags.isEmpty() || photo.strings("tag").any { it in tags }) &&
                (customTags.isEmpty() || photo.strings("customTags").any { it in customTags }) &&
                (!request.bool("favorite") || photo.bool("favorite")) &&
                (!request.bool("hd") || photo.str("hdState") == "AVAILABLE")
        }.sortedByDescending { c.store.dateOf(it.str("originDate")) ?: Instant.EPOCH }
        val limit = request.long("limit")
        return if (paged && limit != null && limit > 0) found.take(limit.toInt()) else found
    }

    private fun favorite(c: Call, on: Boolean): Unit {
        val cameraId = c.store.ownCamera(c.myId, c.path("camera_id")).str("id")!!
        val photos = c.queryList("photo_ids").map { c.store.photo(cameraId, it) }
        if (photos.isEmpty()) throw HttpError(400, "photo_ids are required")
        photos.forEach { it["favorite"] = on }
    }

    private fun ownPhoto(c: Call): Entity {
        val camera = c.store.ownCamera(c.myId, c.path("camera_id"))
        return c.store.photo(camera.str("id")!!, c.path("photo_id"))
    }

    private fun visiblePhoto(c: Call, photoId: String): Entity {
        val photo = c.store.photos.find { it.str("id") == photoId } ?: throw HttpError(404, "unknown photo")
        c.store.visibleCamera(c.me, photo.str("camera")!!)
        return photo
    }

    /** The HdPhotoRequestDO of a photo's HD photo or video: a pending request is delivered now. */
    private fun status(photo: Entity, key: String): Entity {
        if (photo.str(key) == "PENDING") photo[key] = "AVAILABLE"
        return linkedMapOf("status" to (photo.str(key) ?: "NOT_REQUESTED"))
    }

    private fun tagsOf(c: Call): List<Entity> = c.store.customTags.filter { it.str("user") == c.myId }.map { pick(it, "id", "name") }

    private fun removeTag(c: Call, tag: Entity) {
        c.store.customTags.remove(tag)
        val id = tag.str("id")
        for (photo in c.store.photos) {
            val ids = photo.strings("customTags")
            if (id in ids) photo["customTags"] = ArrayList(ids - id)
        }
    }
}
