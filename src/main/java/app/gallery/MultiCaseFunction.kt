/*
 * Wraps several unrelated one-argument callbacks in one function object: the integer kind, fixed
 * at construction, picks the branch that invoke runs, receiver supplies the object that branch
 * works on, and p1 is the call's argument. Four of the branches read every row of the
 * GalleryPhotoEntity table from an SQLiteConnection passed as p1 and build a list of GalleryPhoto.
 * Those four differ only in which DAO type supplies the date converter and which static function
 * parses the two status columns. The other branches return a chart, attach an ExoPlayer to a
 * PlayerView, compare two SectionDateData values, hide a presenter's loading overlay, or fill in a
 * missing listener on a link annotation range. kind and receiver are read-only, so no state
 * carries over between calls.
 */
package app.gallery

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.github.mikephil.charting.charts.BarChart
import scan.converters.GalleryConverters
import app.gallery2.GalleryPhotoDao
import app.gallery2.PhotoDaoImpl
import converters.DateTimeConverter
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import app.gallery3.GalleryPhoto
import app.camera.photos.SectionDateData
import app.onboarding.createaccount.CreateAccountPresenter
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.LinkAnnotation.Clickable
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkAnnotation.Url

// One callback object whose behaviour is selected by kind.
// Dropped kinds 0, 2, 7, 9, 13, 16 (pager, text handle, context menu, text selection, type reference): library internals that nothing constructs.
// Dropped kinds 1, 3, 6, 8, 20, 22 and the popup default (constraint layout layer block, text-field scroller, drawable painter, context menu, dialog and popup effects, packed offset): library internals that nothing constructs (kind 1's only caller, app/layout/LayoutPlacement.java, is left out of the build).
// Dropped kinds 10, 11, 12, 15, 19, 21, 24 (disposer, input handler, push token, view binder, display click, entry key, lazy shape): another version's screens, which nothing constructs; their classes exist nowhere in the project.
// Dropped kind 4 (a guest history date, which this version's EditGuestViewModel does not hold): another version's code, which nothing constructs.
class MultiCaseFunction(
    val kind: Int,
    val receiver: Any?,
    ignored: Any?
) : (Any?) -> Any? {

    /**
     * Takes receiver first and kind second, the reverse of the primary order, and passes null for
     * the third parameter, so MultiCaseFunction(dao, 25) and MultiCaseFunction(25, dao, null)
     * build the same object.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver, null)

    /**
     * Reads the whole photo table through the connection in p1 and maps each row to a
     * GalleryPhoto. Dates come from receiver's getTimeConverter, and both status columns go
     * through GalleryPhotoDao.parseStatusCompat. Receiver must be a GalleryPhotoDao and p1 an
     * SQLiteConnection, or a cast throws before any statement is prepared.
     */
    private fun loadGalleryPhotos(p1: Any?): Any? {
        // The with block puts the DAO's members, such as getTimeConverter, in scope for the row
        // mapping below.
        with(receiver as GalleryPhotoDao) {
            // SELECT * gives no fixed column positions to rely on, which is why each index below
            // is looked up by name.
            val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM GalleryPhotoEntity")
            try {
                // getColumnIndexOrThrow throws when a named column is absent, so a table lacking
                // any of these sixteen columns fails before any row is read. The lookups sit
                // inside try, so the statement is still closed.
                val indexOfPhotoId = getColumnIndexOrThrow(stmt, "photoId")
                val indexOfCameraId = getColumnIndexOrThrow(stmt, "cameraId")
                val indexOfMediumThumbnailUrl = getColumnIndexOrThrow(stmt, "mediumThumbnailUrl")
                val indexOfLargeThumbnailUrl = getColumnIndexOrThrow(stmt, "largeThumbnailUrl")
                val indexOfFullscreenUrl = getColumnIndexOrThrow(stmt, "fullscreenUrl")
                val indexOfDateTaken = getColumnIndexOrThrow(stmt, "dateTaken")
                val indexOfIsFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
                val indexOfSpecies = getColumnIndexOrThrow(stmt, "species")
                val indexOfCustomTags = getColumnIndexOrThrow(stmt, "customTags")
                val indexOfHdStatus = getColumnIndexOrThrow(stmt, "hdStatus")
                val indexOfVideoPreviewUrls = getColumnIndexOrThrow(stmt, "videoPreviewUrls")
                val indexOfHdVideoStatus = getColumnIndexOrThrow(stmt, "hdVideoStatus")
                val indexOfHdVideoUrl = getColumnIndexOrThrow(stmt, "hdVideoUrl")
                val indexOfIsStreamVideo = getColumnIndexOrThrow(stmt, "isStreamVideo")
                val indexOfStreamVideoDuration = getColumnIndexOrThrow(stmt, "streamVideoDuration")
                val indexOfStreamVideoUrl = getColumnIndexOrThrow(stmt, "streamVideoUrl")
                // An empty table ends the loop at once and returns an empty list. Values are
                // passed to GalleryPhoto positionally, so their order must match its constructor's
                // parameters.
                return ArrayList<GalleryPhoto>().apply {
                    // step moves to the next row and returns false when no rows are left, which
                    // ends the loop.
                    while (stmt.step()) {
                        // dateTaken and customTags are checked for SQL NULL and passed to their
                        // converters as null. If a converter then returns null, the
                        // IllegalStateException aborts the whole read and no partial list is
                        // returned. isFavorite and isStreamVideo treat 0 as false and any other
                        // integer as true, so 1 and 2 both give true. streamVideoDuration is
                        // narrowed with toInt, which keeps the low 32 bits, so 4294967306 becomes
                        // 10.
                        add(
                            GalleryPhoto(
                                GalleryConverters.parsePhotoId(stmt.getText(indexOfPhotoId)),
                                GalleryConverters.parseCameraId(stmt.getText(indexOfCameraId)),
                                stmt.getText(indexOfMediumThumbnailUrl),
                                stmt.getText(indexOfLargeThumbnailUrl),
                                stmt.getText(indexOfFullscreenUrl),
                                getTimeConverter().toZonedDateTime(
                                    if (stmt.isNull(indexOfDateTaken)) null else stmt.getLong(indexOfDateTaken)
                                )
                                    ?: throw IllegalStateException(
                                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                                    ),
                                stmt.getLong(indexOfIsFavorite).toInt() != 0,
                                GalleryConverters.splitToIdList(stmt.getText(indexOfSpecies)),
                                GalleryConverters.parseJsonList(
                                    if (stmt.isNull(indexOfCustomTags)) null else stmt.getText(indexOfCustomTags)
                                )
                                    ?: throw IllegalStateException(
                                        "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                                    ),
                                GalleryPhotoDao.parseStatusCompat(stmt.getText(indexOfHdStatus)),
                                GalleryConverters.splitToStrings(stmt.getText(indexOfVideoPreviewUrls)),
                                GalleryPhotoDao.parseStatusCompat(stmt.getText(indexOfHdVideoStatus)),
                                stmt.getText(indexOfHdVideoUrl),
                                stmt.getLong(indexOfIsStreamVideo).toInt() != 0,
                                stmt.getLong(indexOfStreamVideoDuration).toInt(),
                                stmt.getText(indexOfStreamVideoUrl)
                            )
                        )
                    }
                }
            } finally {
                // Closing in finally releases the prepared statement whether the loop ends
                // normally or a lookup, cast or converter throws, and any exception still reaches
                // the caller.
                stmt.close()
            }
        }
    }

    /**
     * Dispatches on kind, fixed at construction. Each branch casts receiver and p1 to the types it
     * needs, so a mismatched pair throws ClassCastException. Any kind not listed, including
     * negative ones, falls to the last branch, which reads the photo table as kind 28.
     */
    override fun invoke(p1: Any?): Any? {
        // kind never changes after construction, so a given instance always takes the same branch
        // and only p1 varies between calls.
        return when (kind) {
            5 -> {
                // Returns the receiver itself after checking that it is a BarChart. p1 is ignored,
                // and a receiver of any other type throws ClassCastException.
                receiver as BarChart
            }

            14 -> {
                // p1 must be the PlayerView, and receiver is the ExoPlayer to attach to it.
                with(p1 as PlayerView) {
                    // Compares by reference and calls setPlayer only when a different player, or
                    // none, is attached. Repeated calls with the same view and player leave the
                    // view untouched.
                    if (this.player != receiver as ExoPlayer)  {
                        // receiver is already smart-cast to ExoPlayer by the cast in the
                        // comparison above.
                        setPlayer(receiver)
                    }
                }
                // Yields Unit whether or not the player was changed.
                Unit
            }

            // Returns whatever matchesDays gives when called on p1 with receiver as its argument,
            // and both must be SectionDateData.
            17 -> {
                (p1 as SectionDateData).matchesDays(receiver as SectionDateData)
            }

            // Ignores p1, and receiver must be a CreateAccountPresenter.
            18 -> {
                (receiver as CreateAccountPresenter).baseLoadingOverlayHelper.hideLoading()
                Unit
            }

            // Takes a text annotation range as p1 and a LinkInteractionListener as receiver, and
            // returns a range over the same span.
            23 -> {
                (p1 as Range<*>)
                // The item must be a LinkAnnotation. A range holding any other kind of annotation
                // throws ClassCastException here instead of reaching the else branch below.
                val target = p1.item as LinkAnnotation
                val linkListener = receiver as LinkInteractionListener
                // A listener is filled in only for a Url or Clickable link that has none. A
                // link that already has a listener, or any other target, returns the range
                // unchanged.
                when (target) {
                    is Url -> {
                        when (target.linkInteractionListener) {
                            // The unchecked cast only fixes the type parameter so that copy
                            // accepts a new LinkAnnotation. copy keeps start, end and tag, so a
                            // Url range over 0..5 comes back over 0..5, with a new Url for the
                            // same address and the receiver as its listener.
                            null -> (p1 as Range<LinkAnnotation>).copy(item = Url(target.url, linkInteractionListener = linkListener))
                            else -> p1
                        }
                    }

                    is Clickable -> {
                        when (target.linkInteractionListener) {
                            // Works like the Url case, except that the new Clickable is built from
                            // the original tag and the receiver as its listener.
                            null -> (p1 as Range<LinkAnnotation>).copy(item = Clickable(target.tag, linkInteractionListener = linkListener))
                            else -> p1
                        }
                    }

                    else -> {
                        p1
                    }
                }
            }

            // Same query and column mapping as loadGalleryPhotos. Statuses go through
            // PhotoDaoImpl.statusFromName, and the date converter comes from dateConverter.value.
            25 -> {
                // receiver must be a PhotoDaoImpl, and the with block brings its dateConverter
                // member into scope.
                with(receiver as PhotoDaoImpl) {
                    // This branch has no return; its value is the try expression's result, which
                    // the finally block does not change.
                    val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM GalleryPhotoEntity")
                    try {
                        // The indexes are resolved once per call, before stepping, so the work
                        // done per row is only reads and conversions.
                        val indexOfPhotoId = getColumnIndexOrThrow(stmt, "photoId")
                        val indexOfCameraId = getColumnIndexOrThrow(stmt, "cameraId")
                        val indexOfMediumThumbnailUrl = getColumnIndexOrThrow(stmt, "mediumThumbnailUrl")
                        val indexOfLargeThumbnailUrl = getColumnIndexOrThrow(stmt, "largeThumbnailUrl")
                        val indexOfFullscreenUrl = getColumnIndexOrThrow(stmt, "fullscreenUrl")
                        val indexOfDateTaken = getColumnIndexOrThrow(stmt, "dateTaken")
                        val indexOfIsFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
                        val indexOfSpecies = getColumnIndexOrThrow(stmt, "species")
                        val indexOfCustomTags = getColumnIndexOrThrow(stmt, "customTags")
                        val indexOfHdStatus = getColumnIndexOrThrow(stmt, "hdStatus")
                        val indexOfVideoPreviewUrls = getColumnIndexOrThrow(stmt, "videoPreviewUrls")
                        val indexOfHdVideoStatus = getColumnIndexOrThrow(stmt, "hdVideoStatus")
                        val indexOfHdVideoUrl = getColumnIndexOrThrow(stmt, "hdVideoUrl")
                        val indexOfIsStreamVideo = getColumnIndexOrThrow(stmt, "isStreamVideo")
                        val indexOfStreamVideoDuration = getColumnIndexOrThrow(stmt, "streamVideoDuration")
                        val indexOfStreamVideoUrl = getColumnIndexOrThrow(stmt, "streamVideoUrl")
                        // The list is the last expression in try, so it becomes the value of the
                        // with block and of this branch.
                        ArrayList<GalleryPhoto>().apply {
                            // Rows come back in whatever order the query yields them, because the
                            // SELECT has no ORDER BY.
                            while (stmt.step()) {
                                // The date converter is read from dateConverter.value and cast to
                                // DateTimeConverter on every row. A holder with any other value
                                // throws ClassCastException on the first row, and with an empty
                                // table it is never read at all.
                                add(
                                    GalleryPhoto(
                                        GalleryConverters.parsePhotoId(stmt.getText(indexOfPhotoId)),
                                        GalleryConverters.parseCameraId(stmt.getText(indexOfCameraId)),
                                        stmt.getText(indexOfMediumThumbnailUrl),
                                        stmt.getText(indexOfLargeThumbnailUrl),
                                        stmt.getText(indexOfFullscreenUrl),
                                        (dateConverter.value as DateTimeConverter).toZonedDateTime(
                                            if (stmt.isNull(indexOfDateTaken)) null else stmt.getLong(indexOfDateTaken)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                                            ),
                                        stmt.getLong(indexOfIsFavorite).toInt() != 0,
                                        GalleryConverters.splitToIdList(stmt.getText(indexOfSpecies)),
                                        GalleryConverters.parseJsonList(
                                            if (stmt.isNull(indexOfCustomTags)) null else stmt.getText(indexOfCustomTags)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                                            ),
                                        PhotoDaoImpl.statusFromName(stmt.getText(indexOfHdStatus)),
                                        GalleryConverters.splitToStrings(stmt.getText(indexOfVideoPreviewUrls)),
                                        PhotoDaoImpl.statusFromName(stmt.getText(indexOfHdVideoStatus)),
                                        stmt.getText(indexOfHdVideoUrl),
                                        stmt.getLong(indexOfIsStreamVideo).toInt() != 0,
                                        stmt.getLong(indexOfStreamVideoDuration).toInt(),
                                        stmt.getText(indexOfStreamVideoUrl)
                                    )
                                )
                            }
                        }
                    } finally {
                        // Closes the statement however the branch ends, and a converter error
                        // leaves no partial list behind.
                        stmt.close()
                    }
                }
            }

            // Identical to kind 25, except that statuses are parsed by PhotoDaoImpl.statusFromKey.
            26 -> {
                // receiver must again be a PhotoDaoImpl and p1 an SQLiteConnection.
                with(receiver as PhotoDaoImpl) {
                    val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM GalleryPhotoEntity")
                    try {
                        // A missing column throws here, before any row is mapped.
                        val indexOfPhotoId = getColumnIndexOrThrow(stmt, "photoId")
                        val indexOfCameraId = getColumnIndexOrThrow(stmt, "cameraId")
                        val indexOfMediumThumbnailUrl = getColumnIndexOrThrow(stmt, "mediumThumbnailUrl")
                        val indexOfLargeThumbnailUrl = getColumnIndexOrThrow(stmt, "largeThumbnailUrl")
                        val indexOfFullscreenUrl = getColumnIndexOrThrow(stmt, "fullscreenUrl")
                        val indexOfDateTaken = getColumnIndexOrThrow(stmt, "dateTaken")
                        val indexOfIsFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
                        val indexOfSpecies = getColumnIndexOrThrow(stmt, "species")
                        val indexOfCustomTags = getColumnIndexOrThrow(stmt, "customTags")
                        val indexOfHdStatus = getColumnIndexOrThrow(stmt, "hdStatus")
                        val indexOfVideoPreviewUrls = getColumnIndexOrThrow(stmt, "videoPreviewUrls")
                        val indexOfHdVideoStatus = getColumnIndexOrThrow(stmt, "hdVideoStatus")
                        val indexOfHdVideoUrl = getColumnIndexOrThrow(stmt, "hdVideoUrl")
                        val indexOfIsStreamVideo = getColumnIndexOrThrow(stmt, "isStreamVideo")
                        val indexOfStreamVideoDuration = getColumnIndexOrThrow(stmt, "streamVideoDuration")
                        val indexOfStreamVideoUrl = getColumnIndexOrThrow(stmt, "streamVideoUrl")
                        // As in kind 25, the list is the value of try and so of this branch, and
                        // an empty table gives an empty list.
                        ArrayList<GalleryPhoto>().apply {
                            while (stmt.step()) {
                                // Both status columns, hdStatus and hdVideoStatus, are read by
                                // statusFromKey, so each stored status string is interpreted by
                                // that function. Every other column maps exactly as in kind 25.
                                add(
                                    GalleryPhoto(
                                        GalleryConverters.parsePhotoId(stmt.getText(indexOfPhotoId)),
                                        GalleryConverters.parseCameraId(stmt.getText(indexOfCameraId)),
                                        stmt.getText(indexOfMediumThumbnailUrl),
                                        stmt.getText(indexOfLargeThumbnailUrl),
                                        stmt.getText(indexOfFullscreenUrl),
                                        (dateConverter.value as DateTimeConverter).toZonedDateTime(
                                            if (stmt.isNull(indexOfDateTaken)) null else stmt.getLong(indexOfDateTaken)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                                            ),
                                        stmt.getLong(indexOfIsFavorite).toInt() != 0,
                                        GalleryConverters.splitToIdList(stmt.getText(indexOfSpecies)),
                                        GalleryConverters.parseJsonList(
                                            if (stmt.isNull(indexOfCustomTags)) null else stmt.getText(indexOfCustomTags)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                                            ),
                                        PhotoDaoImpl.statusFromKey(stmt.getText(indexOfHdStatus)),
                                        GalleryConverters.splitToStrings(stmt.getText(indexOfVideoPreviewUrls)),
                                        PhotoDaoImpl.statusFromKey(stmt.getText(indexOfHdVideoStatus)),
                                        stmt.getText(indexOfHdVideoUrl),
                                        stmt.getLong(indexOfIsStreamVideo).toInt() != 0,
                                        stmt.getLong(indexOfStreamVideoDuration).toInt(),
                                        stmt.getText(indexOfStreamVideoUrl)
                                    )
                                )
                            }
                        }
                    } finally {
                        // Releases the statement on both the normal and the exceptional path.
                        stmt.close()
                    }
                }
            }

            // Reads the same table through a GalleryPhotoDao, but takes dates from
            // getDateConverter instead of getTimeConverter and parses statuses with
            // GalleryPhotoDao.parseStatus instead of parseStatusCompat. Otherwise it matches
            // loadGalleryPhotos.
            27 -> {
                with(receiver as GalleryPhotoDao) {
                    // p1 is cast after receiver, so with a wrong receiver the connection is never
                    // touched.
                    val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM GalleryPhotoEntity")
                    try {
                        val indexOfPhotoId = getColumnIndexOrThrow(stmt, "photoId")
                        val indexOfCameraId = getColumnIndexOrThrow(stmt, "cameraId")
                        val indexOfMediumThumbnailUrl = getColumnIndexOrThrow(stmt, "mediumThumbnailUrl")
                        val indexOfLargeThumbnailUrl = getColumnIndexOrThrow(stmt, "largeThumbnailUrl")
                        val indexOfFullscreenUrl = getColumnIndexOrThrow(stmt, "fullscreenUrl")
                        val indexOfDateTaken = getColumnIndexOrThrow(stmt, "dateTaken")
                        val indexOfIsFavorite = getColumnIndexOrThrow(stmt, "isFavorite")
                        val indexOfSpecies = getColumnIndexOrThrow(stmt, "species")
                        val indexOfCustomTags = getColumnIndexOrThrow(stmt, "customTags")
                        val indexOfHdStatus = getColumnIndexOrThrow(stmt, "hdStatus")
                        val indexOfVideoPreviewUrls = getColumnIndexOrThrow(stmt, "videoPreviewUrls")
                        val indexOfHdVideoStatus = getColumnIndexOrThrow(stmt, "hdVideoStatus")
                        val indexOfHdVideoUrl = getColumnIndexOrThrow(stmt, "hdVideoUrl")
                        val indexOfIsStreamVideo = getColumnIndexOrThrow(stmt, "isStreamVideo")
                        val indexOfStreamVideoDuration = getColumnIndexOrThrow(stmt, "streamVideoDuration")
                        val indexOfStreamVideoUrl = getColumnIndexOrThrow(stmt, "streamVideoUrl")
                        // The list is returned by being the value of try, whereas
                        // loadGalleryPhotos uses an explicit return for the same result.
                        ArrayList<GalleryPhoto>().apply {
                            while (stmt.step()) {
                                // getDateConverter is called again for each row. If row 3 of 10
                                // has a NULL dateTaken that the converter maps to null, the
                                // IllegalStateException ends the read and none of the rows are
                                // returned.
                                add(
                                    GalleryPhoto(
                                        GalleryConverters.parsePhotoId(stmt.getText(indexOfPhotoId)),
                                        GalleryConverters.parseCameraId(stmt.getText(indexOfCameraId)),
                                        stmt.getText(indexOfMediumThumbnailUrl),
                                        stmt.getText(indexOfLargeThumbnailUrl),
                                        stmt.getText(indexOfFullscreenUrl),
                                        getDateConverter().toZonedDateTime(
                                            if (stmt.isNull(indexOfDateTaken)) null else stmt.getLong(indexOfDateTaken)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                                            ),
                                        stmt.getLong(indexOfIsFavorite).toInt() != 0,
                                        GalleryConverters.splitToIdList(stmt.getText(indexOfSpecies)),
                                        GalleryConverters.parseJsonList(
                                            if (stmt.isNull(indexOfCustomTags)) null else stmt.getText(indexOfCustomTags)
                                        )
                                            ?: throw IllegalStateException(
                                                "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                                            ),
                                        GalleryPhotoDao.parseStatus(stmt.getText(indexOfHdStatus)),
                                        GalleryConverters.splitToStrings(stmt.getText(indexOfVideoPreviewUrls)),
                                        GalleryPhotoDao.parseStatus(stmt.getText(indexOfHdVideoStatus)),
                                        stmt.getText(indexOfHdVideoUrl),
                                        stmt.getLong(indexOfIsStreamVideo).toInt() != 0,
                                        stmt.getLong(indexOfStreamVideoDuration).toInt(),
                                        stmt.getText(indexOfStreamVideoUrl)
                                    )
                                )
                            }
                        }
                    } finally {
                        // The column lookups also sit inside the try, so this close covers a
                        // failure in getColumnIndexOrThrow as well as one in the row loop.
                        stmt.close()
                    }
                }
            }

            else -> loadGalleryPhotos(p1)
        }
    }
}
