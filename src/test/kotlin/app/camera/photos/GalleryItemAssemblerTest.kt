/*
 * Checks GalleryItemAssembler, which turns GalleryData into the grid's mixed list of section
 * headers, photo items, and footer or empty markers. Each assembler reads a TimeProvider fixed at
 * now, so the Today, Yesterday and month headers are stable. All assemblers in a test share one
 * PhotoDeleteHelper, whose fragment is a proxy that answers only viewLifecycleScope. The texts
 * helper flattens the list to strings the assertions can compare.
 */
package app.camera.photos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.applink.prefs.PreferenceService
import app.gallery.photodelete.PhotoDeleteHelper
import app.gallery3.DownloadStatus
import app.gallery3.GalleryPhoto
import app.gallery3.GalleryPlaceholders
import app.gallery5.GalleryFragment2
import app.locale.LokaliseHolder
import app.locale.StringProvider
import app.model.CameraId
import app.model.PhotoId
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import gallery.GalleryData
import gallery.GalleryLoadState
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The photo grid's list: date sections, the paging footer, and pending deletes. */
@RunWith(RobolectricTestRunner::class)
class GalleryItemAssemblerTest {
    private val now = ZonedDateTime.of(2024, 5, 15, 12, 0, 0, 0, ZoneOffset.UTC) // a Wednesday
    private val camera = CameraId("cam-1")

    /** The tab as the delete helper reaches it: only its view scope is used. */
    private val tab = object : LifecycleOwner {
        // createUnsafe skips the registry's main-thread checks, and the RESUMED state keeps
        // lifecycleScope active for the delete helper's work.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    /**
     * Proxy.newProxyInstance accepts only interfaces, so this relies on GalleryFragment2 being
     * one. Any call other than viewLifecycleScope throws, so the test fails loudly if the helper
     * needs more of the fragment.
     */
    private val fragment = Proxy.newProxyInstance(GalleryFragment2::class.java.classLoader, arrayOf(GalleryFragment2::class.java)) { _, method, _ ->
        if (method.name == "viewLifecycleScope") tab.lifecycleScope else throw UnsupportedOperationException(method.name)
    } as GalleryFragment2
    /**
     * JUnit makes a new instance for each test, so pending deletes added in one test never reach
     * another.
     */
    private val deletes = PhotoDeleteHelper(fragment)

    private fun assembler(): GalleryItemAssembler {
        val app = RuntimeEnvironment.getApplication()
        // The clock is replaced by a fixed one, so every relative header is computed from the same
        // instant.
        val time = TimeProvider().apply { clock = Clock.fixed(now.toInstant(), ZoneOffset.UTC) }
        val prefs = PreferenceService(app, time)
        val strings = StringProvider(prefs, app, LokaliseHolder().apply { resources = LokaliseResources(app) })
        return GalleryItemAssembler(prefs, deletes, time, strings)
    }

    private fun photo(id: String, date: ZonedDateTime, live: Boolean = false) = GalleryPhoto(
        PhotoId(id), camera, "http://h/m/$id.jpg", "http://h/l/$id.jpg", "http://h/f/$id.jpg", date, false,
        emptyList(), emptyList(), DownloadStatus.AVAILABLE, emptyList(), DownloadStatus.AVAILABLE, "", live, 0, "",
    )

    /**
     * Section headers become their text, photos their id, and any other item its class name, such
     * as FooterMarker or GalleryEmptyItem.
     */
    private fun texts(items: List<Any>) = items.map {
        when (it) {
            is SectionItem -> it.sectionText
            is PhotoItem -> it.photoId.value
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun photosAreGroupedUnderDateHeadersWithTheFooterThatAsksForMore() {
        // Photo a is three hours old, b is one day old, and c falls in an earlier month, so each
        // gets its own header.
        val photos = listOf(photo("a", now.minusHours(3)), photo("b", now.minusDays(1)), photo("c", now.withMonth(3).withDayOfMonth(10)))

        val items = assembler().assembleItems(GalleryData(GalleryLoadState.VALID, photos))

        assertEquals(listOf("Today", "a", "Yesterday", "b", "March", "c", "FooterMarker"), texts(items))
    }

    @Test
    fun theLastPageEndsWithTheMarkerOfItsKind() {
        val time = TimeProvider().apply { clock = Clock.fixed(now.toInstant(), ZoneOffset.UTC) }
        val a = photo("a", now.minusHours(1))
        // Drops the Today header and photo a, leaving only what the last item turns into.
        fun footer(last: GalleryPhoto) = texts(assembler().assembleItems(GalleryData(GalleryLoadState.VALID, listOf(a, last)))).drop(2)

        // An end-reached placeholder adds only a section marker. A history-limit placeholder adds
        // an end marker first. An offline placeholder gives an empty-state item where the footer
        // would be.
        assertEquals(listOf("SectionMarker"), footer(GalleryPlaceholders.createEndReachedPhoto(time)))
        assertEquals(listOf("EndMarker", "SectionMarker"), footer(GalleryPlaceholders.createHistoryLimitPhoto(time)))
        assertEquals(listOf("GalleryEmptyItem"), footer(GalleryPlaceholders.createOfflinePhoto(time)))
    }

    @Test
    fun aPendingDeleteMarksItsPhotoAndOneForAPhotoNoLongerShownIsDropped() {
        deletes.addPhoto(camera, PhotoId("a"), pendingRemove = true)
        deletes.addPhoto(camera, PhotoId("gone"), pendingRemove = true)

        val items = assembler().assembleItems(GalleryData(GalleryLoadState.VALID, listOf(photo("a", now.minusHours(1)))))

        // Index 0 is the section header, so index 1 is photo a, which is marked both pending and
        // selected.
        assertTrue((items[1] as PhotoItem).isPending)
        assertTrue((items[1] as PhotoItem).isSelected)
        // Assembling drops the pending delete for "gone", which is not in the data, and keeps the
        // one for a.
        assertEquals(listOf(PhotoId("a")), deletes.snapshot().photosByCamera.getValue(camera).map { it.photoId })
    }

    @Test
    fun aLiveStreamRowIsShownAsLiveAndNotSelected() {
        val items = assembler().assembleItems(GalleryData(GalleryLoadState.VALID, listOf(photo("s", now.minusHours(1), live = true))))

        val item = items[1] as PhotoItem
        assertTrue(item.isLive)
        assertEquals(false, item.isSelected)
    }
}
