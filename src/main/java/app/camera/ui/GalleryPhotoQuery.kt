/*
 * Builds a raw SQL query for gallery photos taken up to a given time, adds optional filters for
 * cameras, HD status, favorites and species, and runs it through the DAO. Placeholder values go
 * into args in the same order as the question marks, so each clause appends its markers and its
 * arguments together.
 */
package app.camera.ui

import app.gallery2.GalleryPhotoDao
import app.gallery3.DownloadStatus
import app.model.CameraId
import androidx.room.RoomRawQuery
import app.gallery3.GalleryPhoto
import java.time.ZonedDateTime

fun queryPhotos(
    dao: GalleryPhotoDao,
    dateEnd: ZonedDateTime,
    cameraIds: List<CameraId>?,
    hdOnly: Boolean?,
    favoritesOnly: Boolean,
    species: List<String>?
): List<GalleryPhoto> {
    // The end time is the first argument, bound as epoch milliseconds to the first placeholder.
    val args = mutableListOf<Any>(dateEnd.toInstant().toEpochMilli())
    
    val sql = buildString {
        append("SELECT * FROM GalleryPhotoEntity WHERE dateTaken <= ?")
        
        if (!cameraIds.isNullOrEmpty()) {
            append(" AND cameraId IN (")
            cameraIds.forEachIndexed { i, id ->
                append("?")
                // For three ids this writes "?,?,?" with no trailing comma.
                if (i < cameraIds.size - 1) append(",")
                args.add(id.value)
            }
            append(")")
        }
        
        if (hdOnly == true) {
            append(" AND (")
            append(" hdStatus == '${DownloadStatus.PENDING}'")
            append(" OR hdStatus == '${DownloadStatus.ALREADY_DOWNLOADED}'")
            append(" OR hdStatus == '${DownloadStatus.ERROR}'")
            append(")")
        }
        
        if (favoritesOnly) {
            append(" AND isFavorite == 1")
        }
        
        if (!species.isNullOrEmpty()) {
            append(" AND (")
            species.forEachIndexed { i, s ->
                if (i > 0) append(" OR")
                // Species are stored comma-separated: match the value alone, first, in the middle or last
                append(" species LIKE ?")
                append(" OR species LIKE ?")
                append(" OR species LIKE ?")
                append(" OR species LIKE ?")
                args.add(s)
                // For species "fox" the four patterns are "fox", "fox,%", "%,fox,%" and "%,fox",
                // so "cat,fox" matches but "foxhound" does not.
                args.add("$s,%")
                args.add("%,$s,%")
                args.add("%,$s")
            }
            append(")")
        }
        
        append(" LIMIT ${Int.MAX_VALUE}")
    }
    
    return dao.fetch(RoomRawQuery(sql) { stmt ->
        args.forEachIndexed { i, arg -> if (arg is Long) stmt.bindLong(i + 1, arg) else stmt.bindText(i + 1, arg.toString()) }
    })
}
