package app.callbacks

import accountdeletion.DeleteAccountTask
import actions.ActionDispatcher
import android.location.Location
import android.view.MotionEvent
import app.welcome.WelcomeServerPresenter
import android.view.View
import androidx.collection.L_2
import animation.AnimationScope
import animation.VectorConverters
import app.model.CameraIds
import checks.Preconditions
import collections.ComposeTrackingStore
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.jalrinex.mapsgl.layers.tile.TileLayer
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import content.DrawContentAction
import coroutines.CoroutineLauncher
import dispatch.DragCallback
import dispatch.PathBorderDrawer
import drawcache.CacheDrawScope
import drawing.CanvasDrawScope
import drawing.DrawScopes
import drawing.FillStyle
import drawing.Stroke
import effects.EffectDisposable
import app.applink.prefs.LaunchDarklyServiceImpl
import app.bridge.BorderCache
import foundation.BorderNode
import foundation.BorderNodes
import foundation.CachedBitmapBorder
import app.bridge.DropdownMenuState
import foundation.RectBorder
import foundation.RoundRectBorder
import app.callbacks3.Offset
import geometry.RoundRect
import geometry.Sizes
import graphics.AndroidImageBitmap
import graphics.BlendColorFilter
import graphics.Colors
import graphics.GenericOutline
import graphics.ImageBitmapConfig
import graphics.Outline
import graphics.Path
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import app.sheet.ComposeContent
import indication.IndicationNode
import indication.IndicationState
import layout.Invalidatable
import app.sync.SyncSettings
import lazylayout.TreeScrollState
import app.referral.ui.ReferralNavigator
import lazylist.ScrollState
import app.location.UserLocationHelper
import mapdata.GeoJsonTileLayer
import app.maps.model.GroupMember
import modals.ModalHelper
import navigation.HomeModalController
import pointer.PointerChanges
import pointer.PointerInputChange
import app.profile.communications.ProfileModificationCommunicationsViewModel
import androidx.compose.runtime.internal.ComposableLambda
import sheets.BottomSheetState
import snapshots.StateObserver
import app.injection3.SpyLogDatabase
import app.injection3.SpyLogItemEntity
import dalritor.applink.groups.CreateGroupActivity
import dalritor.applink.groups.GroupSettingActivity
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment
import androidx.sqlite.SQLiteConnection as DbConnection
import textfield.OffsetMapper
import tiles.TileSourceHandle
import transforms.DrawTransform
import units.Dps
import util.Cursors
import util.IntSizes
import util.Lifecycles
import util.RoundRects
import app.camera.CameraModelValidator
import app.messaging.client.ViewBindingDelegate
import app.weather3.WeatherRepository

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * One Function1 serves many callbacks. The id selects the branch, and each branch casts the target
 * to the type it needs, so a mismatched target throws ClassCastException.
 */
class FunctionHandler(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val viewModel = (target as GalleryOwnedFragmentController).galleryRepository
                val onDismiss = ActionDispatcher(11)
                val controller = viewModel.modalController as HomeModalController
                val presenter = controller.presenter
                val homeFilterModal = presenter.host.requireBinding().homeFilterModal
                val content = ComposeContent(3, viewModel, p1)
                ModalHelper.show(homeFilterModal, onDismiss, ComposableLambda(-935118944, content, true), 28)
                Unit
            }

            1 -> {
                // Only a transition to the hidden state sends the empty id, and a null repository
                // is skipped. The change is always accepted.
                if (p1 == BottomSheetState.Hidden) (target as WeatherRepository?)?.let { repository ->
                    repository.events.send(CameraIds.EMPTY)
                }
                true
            }

            2 -> {
                val scope = p1 as AnimationScope
                val value = scope.valueState.value
                // The velocity vector is converted to a single float before it is passed with the
                // current value.
                val velocity = VectorConverters.floatConverter.convertFromVector.invoke(scope.velocityVector)
                @Suppress("UNCHECKED_CAST")
                (target as Function2<Any?, Any?, Any?>).invoke(value, velocity)
                Unit
            }

            3 -> {
                val validator = (target as CameraModelValidator).validator
                // With no validator, every value is accepted.
                if (validator != null) validator.accepts(p1) else true
            }

            4 -> {
                // Builds the border drawing for the node's outline, reusing cached paths and bitmaps
                val scope = p1 as CacheDrawScope
                val node = target as BorderNode
                val width = node.width
                val drawResult: Any?
                if (scope.densityValue() * width >= 0f && Sizes.minDimension(scope.cacheParams.size()) > 0f) {
                    // A width of exactly zero becomes a one-pixel hairline. Any other width is
                    // rounded up to whole pixels, so 1.5 at density 2 gives 3 px and 1.2 at
                    // density 2 gives ceil(2.4) = 3 px.
                    val strokeWidthPx = if (Dps.areEqual(node.width, 0f)) 1f else ceil(
                        scope.densityValue() * node.width
                    )
                    val minDimension = Sizes.minDimension(scope.cacheParams.size())
                    val two = 2f
                    // The stroke can be no wider than half the shorter side, rounded up. A 10 px
                    // stroke on a 12 x 40 box becomes min(10, ceil(12 / 2)) = 6 px.
                    val borderStrokeWidthPx = min(strokeWidthPx, ceil(minDimension / two))
                    val halfStroke = borderStrokeWidthPx / two
                    // The same half-stroke value goes into the high 32 bits (x) and the low 32
                    // bits (y), so a 6 px stroke gives a top-left offset of (3, 3).
                    val topLeftOffset = (halfStroke.toRawBits().toLong() shl 32) or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The packed size holds the width's float bits in the high 32 bits and the
                    // height's in the low 32 bits. The inner size is reduced by the full stroke,
                    // so 100 x 40 with a 4 px stroke gives 96 x 36.
                    val innerWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - borderStrokeWidthPx
                    val innerHeight =
                        Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - borderStrokeWidthPx
                    val borderSize = (innerWidth.toRawBits().toLong() shl 32) or
                            (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubledStrokeWidth = borderStrokeWidthPx * two
                    // When two strokes are wider than the shorter side, they would overlap in the
                    // middle, so the shape is filled instead of stroked. For example, 7 px on a 13
                    // px side gives 14 > 13.
                    val fillArea = doubledStrokeWidth > Sizes.minDimension(scope.cacheParams.size())
                    val borderStyle = node.shape.createOutline(
                        scope.cacheParams.size(),
                        scope.cacheParams.layoutDirection,
                        scope
                    )
                    if (borderStyle is GenericOutline) {
                        val borderColor = node.brush
                        if (fillArea) {
                            drawResult = scope.onDrawWithContent(PathBorderDrawer(12, borderStyle, borderColor))
                        } else {
                            val config: Int
                            val colorFilter: BlendColorFilter?
                            if (borderColor != null) {
                                val tint = Colors.copyWithAlpha(borderColor.color, 1f)
                                colorFilter = BlendColorFilter(tint, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = borderStyle.path.computeBounds()
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val strokePath = node.cache!!
                            var path = strokePath.borderPath
                            if (path == null) {
                                path = Paths.create()
                                strokePath.borderPath = path
                            }
                            // The path is kept in the node's cache and reused on every draw, so it
                            // is cleared before it is rebuilt.
                            path.reset()
                            Path.addRect(path, bounds)
                            // The bounding rectangle is combined with the outline using operation
                            // 0, and the result is written back into the cached path.
                            path.op(path, borderStyle.path, 0)
                            val bitmapRef = Ref.ObjectRef<Any?>()
                            val left = bounds.left
                            val top = bounds.top
                            // The bitmap size is the outline bounds rounded up to whole pixels, so
                            // bounds from 0.5 to 100.2 give ceil(99.7) = 100.
                            val bitmapWidth = ceil(bounds.right - left).toInt()
                            val bitmapHeight = ceil(bounds.bottom - top).toInt()
                            val intSize = (bitmapWidth.toLong() shl 32) or (bitmapHeight.toLong() and 0xffffffffL)
                            val pathCache = node.cache!!
                            var imageBitmap = pathCache.imageBitmap
                            var canvas = pathCache.canvas
                            val currentConfig = if (imageBitmap != null) {
                                ImageBitmapConfig((imageBitmap as AndroidImageBitmap).configId())
                            } else {
                                null
                            }
                            val configMatches: Boolean
                            // A cached bitmap whose config is 0 counts as a match whatever config
                            // is requested. Any other cached config must equal the requested one
                            // exactly, and a missing bitmap never matches.
                            if (currentConfig == null || !ImageBitmapConfig.areEqual(currentConfig.value, 0)) {
                                val recheckedConfig = if (imageBitmap != null) {
                                    ImageBitmapConfig((imageBitmap as AndroidImageBitmap).configId())
                                } else {
                                    null
                                }
                                configMatches = recheckedConfig != null && config == recheckedConfig.value
                            } else {
                                configMatches = true
                            }
                            var reuseBitmap = false
                            // The cached bitmap and canvas are reused only when both exist, the
                            // bitmap is at least as large as the layout in each direction, and the
                            // config matches. Otherwise both are replaced together.
                            if (imageBitmap != null && canvas != null) {
                                val sizeWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt())
                                val bitmap = (imageBitmap as AndroidImageBitmap).bitmap
                                if (!(sizeWidth > bitmap.width.toFloat()) &&
                                    !(Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) >
                                            bitmap.height.toFloat()) &&
                                    configMatches
                                ) {
                                    reuseBitmap = true
                                }
                            }
                            if (!reuseBitmap) {
                                val newBitmap = Outline.createImageBitmap(
                                    (intSize shr 32).toInt(),
                                    (intSize and 0xffffffffL).toInt(),
                                    config,
                                    24
                                )
                                imageBitmap = newBitmap
                                pathCache.imageBitmap = imageBitmap
                                canvas = Outline.createCanvas(newBitmap)
                                pathCache.canvas = canvas
                            }
                            val bitmapCanvas = canvas!!
                            var drawScope = pathCache.drawScope
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                pathCache.drawScope = drawScope
                            }
                            val drawSize = IntSizes.toSize(intSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            val drawParams = drawScope.drawParams
                            // The cached draw scope is pointed at the bitmap canvas only for this
                            // drawing. Its previous density, direction, canvas and size are put
                            // back afterwards, because the same scope object stays in the cache.
                            val oldDensity = drawParams.density
                            val oldDirection = drawParams.layoutDirection
                            val oldCanvas = drawParams.canvas
                            val oldSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = bitmapCanvas
                            drawParams.size = drawSize
                            bitmapCanvas.save()
                            DrawScopes.drawRect(drawScope, Colors.BLACK, 0L, drawSize, 0f, null, 58)
                            // Translating by the negated bounds origin maps the top-left of the
                            // bounds onto bitmap pixel (0, 0).
                            val xOffset = -left
                            val yOffset = -top
                            val drawContext = drawScope.drawContext
                            (drawContext.transform as DrawTransform).translate(xOffset, yOffset)
                            try {
                                DrawScopes.drawPath(
                                    drawScope,
                                    borderStyle.path,
                                    borderColor,
                                    0f,
                                    Stroke(0, 0, doubledStrokeWidth, 0f, 30),
                                    null,
                                    0,
                                    52
                                )
                                val scopeWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                                val one = 1f
                                // The scale is (size + 1) / size about the centre, which grows the
                                // shape by half a pixel on each edge. A 100 px width gives a
                                // factor of 1.01.
                                val scaleX = (scopeWidth + one) / Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val previousSize = drawContext.currentSize()
                                drawContext.currentCanvas().save()
                                // Canvas state and size are restored even if the draw throws, so
                                // the outer translation undo always sees the canvas as it was.
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawScopes.drawPath(drawScope, path, borderColor, 0f, null, null, 0, 28)
                                } finally {
                                    drawContext.currentCanvas().restore()
                                    drawContext.setCurrentSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-xOffset, -yOffset)
                            }
                            bitmapCanvas.restore()
                            drawParams.density = oldDensity
                            drawParams.layoutDirection = oldDirection
                            drawParams.canvas = oldCanvas
                            drawParams.size = oldSize
                            (imageBitmap as AndroidImageBitmap).bitmap.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            drawResult = scope.onDrawWithContent(
                                CachedBitmapBorder(bounds, bitmapRef, intSize, colorFilter)
                            )
                        }
                    } else if (borderStyle is RoundedOutline) {
                        val borderColor = node.brush
                        // A simple rounded rectangle is drawn directly with a stroke. Any other
                        // rounded outline is built as a path in the cache.
                        val isSimple = RoundRects.isSimple(borderStyle.roundRect)
                        val roundRect = borderStyle.roundRect
                        if (isSimple) {
                            val borderStroke = Stroke(0, 0, borderStrokeWidthPx, 0f, 30)
                            drawResult = scope.onDrawWithContent(
                                RoundRectBorder(
                                    fillArea,
                                    borderColor,
                                    roundRect.topLeftRadius,
                                    halfStroke,
                                    borderStrokeWidthPx,
                                    topLeftOffset,
                                    borderSize,
                                    borderStroke
                                )
                            )
                        } else {
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val strokePath = node.cache!!
                            var path = strokePath.borderPath
                            if (path == null) {
                                path = Paths.create()
                                strokePath.borderPath = path
                            }
                            path.reset()
                            Path.addRoundRect(path, roundRect)
                            // The inner rectangle is inset by the full stroke on every side. A 100
                            // x 50 outline with a 4 px stroke gives an inner rectangle from (4, 4)
                            // to (96, 46), with each corner radius shrunk by the stroke.
                            if (!fillArea) {
                                val innerPath = Paths.create()
                                val innerRight = roundRect.width() - borderStrokeWidthPx
                                val innerBottom = roundRect.height() - borderStrokeWidthPx
                                val topLeftRadius = BorderNodes.shrinkCornerRadius(roundRect.topLeftRadius, borderStrokeWidthPx)
                                val topRightRadius = BorderNodes.shrinkCornerRadius(roundRect.topRightRadius, borderStrokeWidthPx)
                                val bottomLeftRadius = BorderNodes.shrinkCornerRadius(roundRect.bottomLeftRadius, borderStrokeWidthPx)
                                val bottomRightRadius = BorderNodes.shrinkCornerRadius(roundRect.bottomRightRadius, borderStrokeWidthPx)
                                Path.addRoundRect(
                                    innerPath,
                                    RoundRect(
                                        borderStrokeWidthPx,
                                        borderStrokeWidthPx,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                path.op(path, innerPath, 0)
                            }
                            drawResult = scope.onDrawWithContent(PathBorderDrawer(11, path, borderColor))
                        }
                    } else {
                        // Generic, rounded and rectangle outlines are the only kinds handled. Any
                        // other outline throws.
                        if (borderStyle !is RectangleOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val borderColor = node.brush
                        // When filling, the whole layout is covered from the origin. When
                        // stroking, the rectangle is inset by half a stroke so the stroke's outer
                        // edge lands on the layout edge: 100 x 40 with 4 px gives origin (2, 2)
                        // and size 96 x 36.
                        val rectTopLeft = if (fillArea) 0L else topLeftOffset
                        val rectSize = if (fillArea) scope.cacheParams.size() else borderSize
                        val style = if (fillArea) FillStyle.DEFAULT else Stroke(0, 0, borderStrokeWidthPx, 0f, 30)
                        drawResult = scope.onDrawWithContent(RectBorder(borderColor, rectTopLeft, rectSize, style))
                    }
                } else {
                    drawResult = scope.onDrawWithContent(DrawContentAction(1))
                }
                drawResult
            }

            5 -> {
                val dragAmount = p1 as Float
                val state = target as DropdownMenuState
                // Fractional drag is carried in the accumulator between calls. For example, value
                // 10, drag 2.7 and accumulator 0 give 12.7, which moves the value to 13 and leaves
                // an accumulator of -0.3.
                val last = state.valueState.intValue() + dragAmount + state.accumulator
                val newValue = last.coerceIn(0f, state.maxValueState.intValue().toFloat())
                val withinBounds = last == newValue
                val valueState = state.valueState
                val offset = newValue - valueState.intValue()
                val roundOffset = Math.round(offset)
                valueState.updateIntValue(valueState.intValue() + roundOffset)
                state.accumulator = offset - roundOffset
                // When clamping occurred, only the offset that was applied is returned. With a
                // maximum of 12 in the example above, the value becomes 12 and 2 is returned
                // instead of 2.7.
                if (!withinBounds) offset else dragAmount
            }

            6 -> {
                val observer = target as StateObserver
                // Reads are recorded under the observer's lock. A current map and current scope
                // must exist, or the !! throws.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The read set for the current scope is created once and registered in the
                    // scope map before the read is recorded into it.
                    if (reads == null) {
                        reads = L_2()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(p1, token, scope, reads)
                }
                Unit
            }

            7 -> {
                val event = p1 as MotionEvent
                val presenter = target as WelcomeServerPresenter
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Eight taps within three seconds of the first one toggle the server selector
                    val now = System.currentTimeMillis()
                    // A zero last-tap time means no tap has been seen yet. The window starts at
                    // the first tap of a run and is not moved by later taps.
                    if (presenter.lastTapTime == 0L || now - presenter.lastTapTime > 3000L) {
                        presenter.lastTapTime = now
                        presenter.tapCount = 1
                    } else {
                        presenter.tapCount++
                    }
                    if (presenter.tapCount == 8) {
                        // The count restarts at zero after the eighth tap. The selector is shown
                        // when it is anything other than visible, and hidden otherwise.
                        presenter.tapCount = 0
                        val welcomeServerSelector = presenter.activity.welcomeContentBindings.welcomeServerSelector
                        val show = welcomeServerSelector.visibility != View.VISIBLE
                        presenter.setServerSelectorVisible(show)
                    }
                }
                Unit
            }

            8 -> TileLayer.b(target as TileLayer, p1 as Boolean)

            9 -> TileLayer.a(target as TileSourceHandle, p1)

            10 -> {
                val groupName = p1 as String
                val viewModel = (target as CreateGroupActivity).createGroupViewModel
                val state = viewModel.uiState
                val current = state.value
                state.value = current.copy(
                    groupName = groupName,
                    isValid = groupName.trim().isNotEmpty() && groupName.length in 3..32
                )
                Unit
            }

            11 -> {
                val member = p1 as GroupMember
                val viewModel = (target as GroupSettingActivity).viewModel
                val group = viewModel.store.uiState.value.group
                // A member selection is ignored until a group is loaded.
                if (group != null) {
                    viewModel.navigator.onMemberSelected(viewModel.context, group, member)
                }
                Unit
            }

            12 -> {
                val change = p1 as PointerInputChange
                // The low 32 bits of the packed position change hold the vertical delta. The
                // change is consumed only after the callback returns.
                val deltaY = Float.fromBits((PointerChanges.positionChange(change, false) and 0xffffffffL).toInt())
                (target as DragCallback).invoke(change, deltaY)
                change.consume()
                Unit
            }

            13 -> {
                val offset = p1 as Offset
                val mapper = target as OffsetMapper
                val mapped = mapper.map(mapper.source, offset.packedValue, mapper.destination)
                Offset(mapped)
            }

            14 -> true

            15 -> MapboxMapController.a(target as GeoJsonTileLayer, p1 as GeoJsonSource.Builder)

            16 -> {
                val countryCode = p1 as String
                val service = target as LaunchDarklyServiceImpl
                service.logger.info("LaunchDarklyService Country code retrieved: $countryCode, updating LaunchDarkly context")
                val preferenceService = service.preferenceService
                val userId = preferenceService.preferences.getString("PREF_USER_UUID", null)
                // A missing stored user id is passed as an empty string.
                service.updateContext(userId ?: "", preferenceService.currentCountryCode())
                Unit
            }

            17 -> {
                val hidden = BottomSheetState.Hidden
                // The stored sheet value changes only for the hidden state, and the change itself
                // is always accepted.
                if (p1 == hidden) {
                    (target as ProfileModificationCommunicationsViewModel).sheetValue = hidden
                }
                true
            }

            18 -> {
                val store = target as ComposeTrackingStore
                val tasks = store.items
                val count = store.count
                // Only the first count entries are invalidated, and any slots after them are
                // ignored.
                for (i in 0 until count) {
                    (tasks[i] as Invalidatable).invalidate()
                }
                Unit
            }

            19 -> {
                val dao = target as SpyLogDatabase
                val _connection = p1 as DbConnection
                // Rows come back oldest first.
                val _sql = "SELECT * FROM SpyLogItemEntity ORDER BY date ASC"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _columnIndexOfUid = Cursors.getColumnIndexOrThrow(_stmt, "uid")
                    val _columnIndexOfPriority = Cursors.getColumnIndexOrThrow(_stmt, "priority")
                    val _columnIndexOfCategory = Cursors.getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfDate = Cursors.getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfThread = Cursors.getColumnIndexOrThrow(_stmt, "thread")
                    val _columnIndexOfMessage = Cursors.getColumnIndexOrThrow(_stmt, "message")
                    val _result = ArrayList<SpyLogItemEntity>()
                    while (_stmt.step()) {
                        // The uid may be null. The priority, thread and message columns are read
                        // without null checks.
                        val _tmpUid: Long?
                        if (_stmt.isNull(_columnIndexOfUid)) {
                            _tmpUid = null
                        } else {
                            _tmpUid = _stmt.getLong(_columnIndexOfUid)
                        }
                        val _tmpPriority: Int
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                        val _tmpCategory = SpyLogDatabase.toCategory(_stmt.getText(_columnIndexOfCategory))
                        val _tmpDate: ZonedDateTime
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfDate)
                        }
                        // A null date column, or a converter that returns null, throws and aborts
                        // the whole query.
                        val _tmp_1: ZonedDateTime? = dao.dateConverter.value.toZonedDateTime(_tmp)
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDate = _tmp_1
                        }
                        val _tmpThread: String
                        _tmpThread = _stmt.getText(_columnIndexOfThread)
                        val _tmpMessage: String
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                        _result.add(
                            SpyLogItemEntity(
                                _tmpUid,
                                _tmpPriority,
                                _tmpCategory,
                                _tmpDate,
                                _tmpThread,
                                _tmpMessage
                            )
                        )
                    }
                    _result.toTypedArray()
                } finally {
                    // The statement is closed even when a row fails to convert.
                    _stmt.close()
                }
            }

            20 -> target

            21 -> {
                val settings = target as SyncSettings
                settings.resolveItem(p1 as Int, settings.current)
            }

            22 -> {
                // The incoming delta is negated here and the result is negated again on return, so
                // the caller gets back a value in its own sign convention.
                var scrollBy = -(p1 as Float)
                val treeState = target as TreeScrollState
                var consumed = 0f
                // A direction that cannot scroll consumes nothing, and the method returns 0.
                if ((!(scrollBy < 0f) || treeState.canScrollNegative()) &&
                    (!(scrollBy > 0f) || treeState.canScrollPositive())
                ) {
                    // On entry the pending scroll must be within half a pixel of zero.
                    if (!(abs(treeState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    treeState.hasScrolled = true
                    treeState.scrollToBeConsumed += scrollBy
                    if (abs(treeState.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = treeState.scrollToBeConsumed
                        // Only whole pixels are applied. The layout is copied with the delta, and
                        // when an approach layout exists it must also accept the delta, or neither
                        // copy is used and a remeasure is forced instead.
                        val scrollAmount = Math.round(pendingScroll)
                        val nextScrollState =
                            treeState.layoutInfoState.value.copyWithScrollDelta(scrollAmount, !treeState.isLookahead)
                        val nextAdjScrollState = if (nextScrollState != null) {
                            val approachState = treeState.approachLayoutInfo
                            if (approachState != null) {
                                val treeScrollState = approachState.copyWithScrollDelta(scrollAmount, true)
                                if (treeScrollState != null) {
                                    treeState.approachLayoutInfo = treeScrollState
                                    nextScrollState
                                } else {
                                    null
                                }
                            } else {
                                nextScrollState
                            }
                        } else {
                            null
                        }
                        if (nextAdjScrollState != null) {
                            treeState.applyMeasureResult(nextAdjScrollState, treeState.isLookahead, true)
                            treeState.placementInvalidator.value = Unit
                            // Prefetch is told how much of the pending scroll was actually
                            // consumed by this step.
                            treeState.notifyPrefetch(pendingScroll - treeState.scrollToBeConsumed, nextAdjScrollState)
                        } else {
                            treeState.remeasurement?.forceRemeasure()
                            treeState.notifyPrefetch(pendingScroll - treeState.scrollToBeConsumed, treeState.layoutInfo())
                        }
                    }
                    // A leftover of more than half a pixel is dropped from the consumed amount and
                    // cleared. For example, with 10.3 requested and 0.8 left over, 9.5 is consumed
                    // and -9.5 is returned.
                    if (!(abs(treeState.scrollToBeConsumed) <= 0.5f)) {
                        scrollBy -= treeState.scrollToBeConsumed
                        treeState.scrollToBeConsumed = 0f
                    }
                    consumed = scrollBy
                }
                -consumed
            }

            23 -> {
                val location = p1 as Location?
                val userLocationHelper = target as UserLocationHelper
                userLocationHelper.logger.info("UserLocationHelper location:$location")
                // A null location is logged but does not trigger an update.
                if (location != null) {
                    userLocationHelper.onLocationUpdated(location)
                }
                Unit
            }

            24 -> {
                val password = p1 as String
                val fragment = target as DeleteAccountFragment
                CoroutineLauncher.launch(
                    Lifecycles.scope(fragment),
                    null,
                    null,
                    DeleteAccountTask(fragment, password, null),
                    3
                )
                Unit
            }

            25 -> (target as ReferralNavigator).itemAt(p1 as Int)

            26 -> {
                // The incoming delta is negated here and the result is negated again on return, so
                // the caller gets back a value in its own sign convention.
                var delta = -(p1 as Float)
                val scrollState = target as ScrollState
                var consumed = 0f
                if ((!(delta < 0f) || scrollState.canScrollNegative()) &&
                    (!(delta > 0f) || scrollState.canScrollPositive())
                ) {
                    // On entry the pending scroll must be within half a pixel of zero.
                    if (!(abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    scrollState.scrollToBeConsumed += delta
                    if (abs(scrollState.scrollToBeConsumed) > 0.5f) {
                        val pendingScroll = scrollState.scrollToBeConsumed
                        // Only whole pixels are applied. When the main or approach layout rejects
                        // the delta, a remeasure is forced instead.
                        val scrollAmount = pendingScroll.roundToInt()
                        val nextScrollState =
                            scrollState.layoutInfoState.value.copyWithScrollDelta(scrollAmount, !scrollState.isLookahead)
                        val newScrollState = if (nextScrollState != null) {
                            val approachState = scrollState.approachLayoutInfo
                            if (approachState != null) {
                                val adjustedScrollState = approachState.copyWithScrollDelta(scrollAmount, true)
                                if (adjustedScrollState != null) {
                                    scrollState.approachLayoutInfo = adjustedScrollState
                                    nextScrollState
                                } else {
                                    null
                                }
                            } else {
                                nextScrollState
                            }
                        } else {
                            null
                        }
                        if (newScrollState != null) {
                            scrollState.applyMeasureResult(newScrollState, scrollState.isLookahead, true)
                            scrollState.placementInvalidator.value = Unit
                            scrollState.notifyPrefetch(pendingScroll - scrollState.scrollToBeConsumed, newScrollState)
                        } else {
                            scrollState.remeasurement?.forceRemeasure()
                            scrollState.notifyPrefetch(pendingScroll - scrollState.scrollToBeConsumed, scrollState.layoutInfo())
                        }
                    }
                    // A leftover of more than half a pixel is dropped from the consumed amount and
                    // cleared, so it never carries into the next drag.
                    if (!(abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        delta -= scrollState.scrollToBeConsumed
                        scrollState.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                -consumed
            }

            27 -> EffectDisposable(target as IndicationNode, 2)

            28 -> EffectDisposable(target as IndicationState, 4)

            else -> {
                val delegate = target as ViewBindingDelegate?
                if (delegate != null) delegate.accepts(p1) else true
            }
        }
    }
}
