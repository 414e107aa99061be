/*
 * Holds two untyped slots, first and second, plus an int kind, and reuses that one shape for many
 * unrelated jobs. Each constructor fills the slots for one job. Most methods cast the slots to the
 * types their job expects, so calling a method on a holder built for a different job fails with
 * ClassCastException. The jobs include a relate-graph node that keeps edges sorted around a point,
 * a noded line's node map, an ordinate-detecting coordinate filter, half-edge star insertion,
 * location-update registration, crash-report sending, rollout-state building, HTTP callback
 * dispatch and body conversion, lazy keyboard-service access, and a scroll animation state with a
 * settle job. Several methods share the same list or map in second, such as addEdge, addEdges,
 * finish and toString for the relate node.
 */
package app.messaging2

import algorithm.Orientation
import android.app.PendingIntent
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.collection.P_2
import androidx.collection.V_2
import animation.AnimationState
import animation.AnimationVector
import animation.Animations
import api.ConnectionListener
import api.RemoteCall
import callback.TaskStatusCallback
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import common.Guard
import config.CallbackRunnable
import app.tasks.ConfigCache
import config.ConfigSnapshot
import coroutines.Builders
import coroutines.JobImpl
import coroutines.Scope
import crash.CrashOps
import crash.CrashTask
import edgegraph.HalfEdge
import flow.Flows
import flow.MutableFlow
import flowview.ReadOnlyFlow
import geom.Coord
import geom.Envelopes
import geom.PointSink
import geom.Segment
import geom.Shape
import http.ApiCallback
import http.ExecutorCall
import http.HttpCall
import http.HttpResponse
import http.ResponseConverter
import index.Observer2
import insets.InsetsValue
import location.LocationClientImpl
import location.LocationServiceProxy
import location.LocationUpdatesClient
import location.ParcelWriter
import location.StatusCallbackBinder
import net.HttpBody
import noding.NodedString
import noding.SegmentNode
import options.Options
import ordinate.Ordinate
import org.json.JSONArray
import org.json.JSONException
import relate.NodeSection
import relate.RelateEdge
import request.UpdateRequest
import rollout.RolloutAssignment
import rollout.RolloutBuilder
import rollout.RolloutsSnapshot
import runtime.ObservedScope
import scroll.ScrollDefaults
import scroll.SettleBlock
import sequence.CoordSequence
import settings.AppSettings
import snapshot.Snapshots
import solver.GoalRow
import solver.SolverVariable
import taskutil.TaskUtils
import app.subscriptions.ResultCallback
import app.subscriptions.ResultListener
import tasks.TaskSource
import transform.TranslateFilter
import R.Density
import app.parcel.Checks
import util.Strings
import wkt.WktWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.ExecutorService

/**
 * Implements many callback and visitor interfaces so that one instance can be passed wherever any
 * of them is expected. Only the members that match the constructor used will find the slot types
 * they cast to.
 */
open class ValueHolder : RemoteCall, ResultCallback, ResultListener, PointSink, C_2, Observer2, ApiCallback,
    ResponseConverter {

    /**
     * Meaning depends on the constructor. startScroll replaces it with the launched settle job,
     * and resetAnimation and startScroll cancel the job stored here.
     */
    @JvmField
    var first: Any? = null
    /**
     * Meaning depends on the constructor. resetAnimation and startScroll replace it with a new
     * AnimationState.
     */
    @JvmField
    var second: Any? = null
    /**
     * Set once by every constructor. In this class it is read only by toString, to choose the
     * format for kinds 6, 19 and 22.
     */
    @JvmField
    val kind: Int

    /**
     * Stores f and s in the given order. Most jobs that have no dedicated constructor are built
     * through this one.
     */
    constructor(kind: Int, f: Any?, s: Any?) {
        this.kind = kind
        this.first = f
        this.second = s
    }
    /**
     * Only kind is stored. The boolean is ignored and both slots stay null.
     */
    constructor(kind: Int, s: Boolean) {
        this.kind = kind
    }
    /**
     * The order is reversed: s goes into first and f into second, so (a, b, true, k) gives first =
     * b and second = a. The boolean is not used.
     */
    constructor(f: Any?, s: Any?, b: Boolean, kind: Int) {
        this.kind = kind
        this.first = s
        this.second = f
    }
    //11
    constructor(list: List<*>, originalListOfUserMarkerDO: List<*>) {
        this.kind = 11
        this.first  = list
        this.second = originalListOfUserMarkerDO
    }
    //6
    constructor(feature: GoalRow?) {
        this.kind = 6
        this.second = feature
    }
    /**
     * Kind 25 prepares two empty V_2 maps, which removeScope reads. Kind 18 seeds a mutable flow
     * with the pair (Int.MIN_VALUE, null) and keeps a read-only view of it in second. Any other
     * kind keeps an idle float AnimationState at 0 with both times set to Long.MIN_VALUE, which
     * startScroll builds on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when(kind) {
            25 -> {
                this.first = V_2<Any?, Any?>()
                this.second = V_2<Any?, Any?>()
            }
            18 -> {
                val channel = Flows.mutable(Pair<Int, Any?>(Int.MIN_VALUE, null))
                this.first = channel
                this.second = ReadOnlyFlow(channel, 1)
            }
            else -> {
                val previewValue = 0f
                val v = Animations.floatConverter
                this.second = AnimationState(v, previewValue, v.toVector.invoke(previewValue) as AnimationVector, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
        }
    }
    //0
    constructor(view: View?) {
        this.kind = 0
        this.first = view
        this.second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }
    //14
    constructor(ordinates: EnumSet<*>?) {
        this.kind = 14
        this.second = EnumSet.of(Ordinate.X, Ordinate.Y)
        this.first = ordinates
    }
    //12
    constructor(arr1: ArrayList<Int>, arr2: ArrayList<Float>) {
        this.kind = 12
        val sz = arr1.size
        this.first = IntArray(sz)
        this.second = FloatArray(sz)
        for (i in 0 until sz) {
            (this.first as IntArray)[i] = arr1[i]
            (this.second as FloatArray)[i] = arr2[i]
        }
    }
    //12
    constructor(c0: Int, c1: Int) {
        // Two colours at stops 0 and 1.
        this.kind = 12
        this.first = (intArrayOf(c0, c1))
        this.second = (floatArrayOf(0f, 1f))
    }
    //12
    constructor(c0: Int, c1: Int, c2: Int) {
        // Three colours, evenly spaced at stops 0, 0.5 and 1.
        this.kind = 12
        this.first = (intArrayOf(c0, c1, c2))
        this.second = (floatArrayOf(0f, .5f, 1f))
    }
    //19
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        // Converts both animation bounds up front, so toString for kind 19 prints them as lower
        // and upper.
        this.kind = 19
        this.first = InsetsValue.from(bounds.lowerBound)
        this.second = InsetsValue.from(bounds.upperBound)
    }
    //13
    constructor(crashTask: CrashTask?, executor: ExecutorService?, label: String?) {
        // The executor goes into first and the crash task into second, which is where then() reads
        // them. label is not stored.
        this.kind = 13
        this.second = crashTask
        this.first = executor
    }

    companion object {
        @JvmStatic
        fun enabledOptions() : Options {
            // Returns a new Options built with 2 and switched on.
            val i = Options(2)
            i.enabled = true
            return i
        }

        /**
         * Cyclic successor in the list. For size 3, index 1 gives 2 and index 2 wraps to 0. Any
         * index at or past the last one gives 0, and so does every index when the list is empty.
         */
        @JvmStatic
        fun nextIndex(i: Int, arr: ArrayList<*>) : Int {
            return if (i >= arr.size - 1) 0 else i + 1
        }
    }

    /**
     * Examines the coordinate at index size. Z counts only when the sequence has more than two
     * non-measure dimensions, for example dimension 4 with 1 measure. M counts only when measures
     * > 0. An ordinate is added to the found set once it is requested, not yet found, and its
     * value at this index is not NaN.
     */
    override fun filter(a: CoordSequence, size: Int) {
        val zOrdinate = Ordinate.Z
        val requested = first as EnumSet<Ordinate>
        val containsZ = requested.contains(zOrdinate)
        val noValue = Double.NaN
        val found = second as EnumSet<Ordinate>
        if (containsZ && !found.contains(zOrdinate)
            && !(if (a.dimension - a.measures > 2) a.coords[size].zValue() else Double.NaN).isNaN()) {
            found.add(zOrdinate)
        }
        val mOrdinate = Ordinate.M
        if (requested.contains(mOrdinate) && !found.contains(mOrdinate)
            && !(if (a.measures > 0) a.coords[size].mValue() else noValue).isNaN()) {
            found.add(mOrdinate)
        }
    }

    /**
     * Registers location updates for a PendingIntent. The result is reported to source through a
     * status callback wrapped in a binder. The parcel carries, in this order, the request, the
     * pending intent and the binder, because parcel fields are read back by position.
     */
    override fun accept(f: Any?, s: Any?) {
        val source = s as TaskSource
        val client = f as LocationClientImpl
        val callback = TaskStatusCallback(source, 2)
        val request = first as UpdateRequest
        val pendingIntent = second as PendingIntent
        // Fails here, before any parcel is obtained, when no PendingIntent was given.
        Guard.checkNotNull(pendingIntent, "PendingIntent must be specified.")
        val binder = StatusCallbackBinder(callback)
        val service = client.getService() as LocationServiceProxy
        val parcel = service.obtainData()
        ParcelWriter.writeParcelable(parcel, request)
        ParcelWriter.writeParcelable(parcel, pendingIntent)
        parcel.writeStrongBinder(binder)
        service.transact(parcel, 70)
    }

    /**
     * Obtains a new object from first through B(), passes it the string key in second together
     * with o_ through C, and returns it.
     */
    override fun e(o_: com.google.android.gms.internal.measurement.o_2): com.google.firebase.messaging.p {
        val p1 = (first as com.google.firebase.messaging.p)
        val p2 = p1.B()
        p2.C((second as String), o_)
        return p2
    }

    /**
     * Visitor for an index query: keeps only the candidates whose segment envelope really meets
     * the envelope of the query segment in first. The matches are collected into the list in
     * second.
     */
    override fun visitItem(a: Any?) {
        val r = a as Segment
        val other = first as Segment
        if (Envelopes.intersects(r.p0, r.p1, other.p0, other.p1)) {
            (second as ArrayList<Any?>).add(a)
        }
    }

    /**
     * Removes the updates for the listener when the task is cancelled. A RemoteException is
     * dropped, so cancellation never throws it.
     */
    override fun onCanceled() {
        val client = first as LocationUpdatesClient
        val listener = second as ConnectionListener
        try {
            client.removeUpdates(listener, true, TaskSource())
        } catch (e: RemoteException) {
        }
    }

    /**
     * With null settings, it logs a warning and returns an already-completed task with a null
     * result. Otherwise, the returned task completes only after both sending pending reports and
     * the sender's submit on the executor in first have completed.
     */
    override fun then(o: Any?): Task<*> {
        val result: Task<*>
        if ((o as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            result = TaskUtils.forResult(null)
        } else {
            val crashTask = second as CrashTask
            result = TaskUtils.whenAll(
                Arrays.asList<Task<*>>(
                    CrashOps.sendPending(crashTask.controller),
                    crashTask.controller.sender.submit(first as ExecutorService, null)
                )
            )
        }
        return result
    }

    /**
     * Works out the octant of the segment that starts at segIndex, then returns the one node kept
     * for that position. The TreeMap in first dedupes nodes by SegmentNode ordering, so the first
     * node inserted for a position wins.
     */
    fun addNode(segIndex: Int, u_: Coord): SegmentNode {
        val lineString = (second as NodedString)
        val coords = lineString.points
        // octant of the segment starting at segIndex, -1 for the last point
        var octant = 1
        if (segIndex == coords.size - 1) {
            octant = -1
        } else {
            val p0 = coords[segIndex]
            val p1 = coords[segIndex + 1]
            if (p0.equals2D(p1)) {
                octant = 0
            } else {
                val dx = p1.x - p0.x
                val dy = p1.y - p0.y
                if (dx == 0.0 && dy == 0.0) {
                    throw IllegalArgumentException("Cannot compute the octant for two identical points $p0")
                }

                if (dx == 0.0 && dy == 0.0) {
                    throw IllegalArgumentException("Cannot compute the octant for point ( $dx, $dy )" )
                }
                val adx = Math.abs(dx)
                val ady = Math.abs(dy)
                // Splits by the signs of dx and dy, then by whether the segment is shallow (|dx|
                // >= |dy|) or steep. For example, (0,0) to (1,-3) has dx >= 0, dy < 0 and |dx| <
                // |dy|, so its octant is 6. When dx and dy are both >= 0 and the segment is steep,
                // octant keeps its initial value of 1.
                if (dx >= 0.0) {
                    if (dy >= 0.0) {
                        if (adx >= ady) {
                            octant = 0
                        }
                    } else {
                        octant = if (adx >= ady) 7 else 6
                    }
                } else {
                    octant = if (dy >= 0.0) (if (adx >= ady) 3 else 2) else (if (adx >= ady) 4 else 5)
                }
            }
        }

        val segment = SegmentNode(lineString, u_, segIndex, octant)
        val map = first as TreeMap<SegmentNode, SegmentNode>
        val eqSegment = map[segment]
        // Two nodes equal under the map's ordering must lie on the same 2D point. Checks.isTrue
        // enforces this before the earlier instance is handed back.
        if (eqSegment != null) {
            // found equal nodes, ensure the have identical coordinates
            Checks.isTrue("Found equal nodes with different coordinates", eqSegment.coord.equals2D(u_))
            // return the previous instance
            return eqSegment
        }
        // otherwise, add this node & return it
        map[segment] = segment
        return segment
    }

    /**
     * Adds or merges an edge from this node's point (first) toward coord. The edge list in second
     * is kept ordered by orientation around the node. The result is null for a null coord or for a
     * coord equal to the node point. The isStartLeft flag chooses which geometry's fields (a* or
     * b*) are written.
     */
    fun addEdge(isStartLeft: Boolean, coord: Coord?, side: Int, isInside: Boolean) : RelateEdge? {
        if (coord == null)
            return null
        if ((first as Coord).equals2D(coord))
            return null
        var loc = 0
        var currInd = 0
        val eventList = second as ArrayList<RelateEdge>
        while (true) {
            if (currInd >= eventList.size) {
                currInd = -1
                break
            }
            val edge = eventList[currInd]
            val orientation = Orientation.index(edge.node.first as Coord, edge.dirPt, coord)
            // An orientation index of 0 means coord is collinear with this edge's direction point.
            // In that case the call updates the existing edge instead of adding a new one.
            if (orientation == 0) {
                // same direction as an existing edge: merge into it
                val leftLoc: Int
                val rightLoc: Int
                // For area input (side 2), inside gives left 2 and right 0, and outside gives left
                // 0 and right 2. loc then becomes 1, which selects dim 2 below. For any other
                // side, left and right are both 2 and loc stays 0.
                if (side == 2) {
                    leftLoc = if (isInside) 2 else 0
                    if (!isInside) {
                        loc = 2
                    }
                    rightLoc = loc
                    loc = 1
                } else {
                    leftLoc = 2
                    rightLoc = 2
                }
                // If this geometry already set the edge, a line dimension (1) is raised to 2 by
                // area input. Left and right locations are overwritten only where they are not
                // already 0.
                if (if (isStartLeft) edge.aDim != -1 else edge.bDim != -1) {
                    val dim = if (loc == 1) 2 else 1
                    if (dim == 2 && (if (isStartLeft) edge.aDim else edge.bDim) == 1) {
                        if (isStartLeft) {
                            edge.aDim = dim
                        } else {
                            edge.bDim = dim
                        }
                        if (isStartLeft) {
                            edge.aLocLine = 1
                        } else {
                            edge.bLocLine = 1
                        }
                    }
                    if (edge.location(1, isStartLeft) != 0) {
                        edge.setLocation(1, leftLoc, isStartLeft)
                    }
                    if (edge.location(2, isStartLeft) != 0) {
                        edge.setLocation(2, rightLoc, isStartLeft)
                    }
                } else {
                    if (isStartLeft) {
                        edge.aDim = side
                    } else {
                        edge.bDim = side
                    }
                    if (isStartLeft) {
                        edge.aLocLine = loc
                    } else {
                        edge.bLocLine = loc
                    }
                    if (isStartLeft) {
                        edge.aLocLeft = leftLoc
                    } else {
                        edge.bLocLeft = leftLoc
                    }
                    if (isStartLeft) {
                        edge.aLocRight = rightLoc
                    } else {
                        edge.bLocRight = rightLoc
                    }
                }
                return edge
            }
            // The new edge goes in front of the first edge whose orientation index is 1. If no
            // edge matches, currInd is -1 and the edge is appended.
            if (orientation == 1) {
                break
            }
            currInd++
        }
        val s: RelateEdge
        // A new edge starts with all fields of both geometries at -1, so finish can tell which
        // values are still unset. Only the calling geometry's fields are filled: area input gets
        // dim 2 and line location 1 with inside/outside left and right, and line input gets dim 1,
        // both sides 2 and line location 0.
        if (side == 2) {
            s = RelateEdge()
            s.aDim = -1
            s.aLocLeft = -1
            s.aLocRight = -1
            s.aLocLine = -1
            s.bDim = -1
            s.bLocLeft = -1
            s.bLocRight = -1
            s.bLocLine = -1
            s.node = this
            s.dirPt = coord
            val leftLoc = if (isInside) 2 else 0
            if (!isInside) {
                loc = 2
            }
            if (isStartLeft) {
                s.aDim = 2
                s.aLocLeft = leftLoc
                s.aLocRight = loc
                s.aLocLine = 1
            } else {
                s.bDim = 2
                s.bLocLeft = leftLoc
                s.bLocRight = loc
                s.bLocLine = 1
            }
        } else {
            s = RelateEdge()
            s.aDim = -1
            s.aLocLeft = -1
            s.aLocRight = -1
            s.aLocLine = -1
            s.bDim = -1
            s.bLocLeft = -1
            s.bLocRight = -1
            s.bLocLine = -1
            s.node = this
            s.dirPt = coord
            if (isStartLeft) {
                s.aDim = 1
                s.aLocLeft = 2
                s.aLocRight = 2
                s.aLocLine = 0
            } else {
                s.bDim = 1
                s.bLocLeft = 2
                s.bLocRight = 2
                s.bLocLine = 0
            }
        }
        if (currInd < 0) {
            eventList.add(s)
        } else {
            eventList.add(currInd, s)
        }
        return s
    }

    /**
     * A line section adds both of its vertex directions as line edges. An area section adds its
     * start vertex as outside and its end vertex as inside. It then marks as area interior every
     * edge strictly between the two, walking the list cyclically.
     */
    fun addEdges(a: NodeSection) {
        val dimension = a.dimension
        val isStartLeft = a.isA
        when (dimension) {
            1 -> {
                addEdge(isStartLeft, a.vertex(0), 1, false)
                addEdge(isStartLeft, a.vertex(1), 1, false)
            }
            2 -> {
                val position1 = addEdge(isStartLeft, a.vertex(0), 2, false)
                val position2 = addEdge(isStartLeft, a.vertex(1), 2, true)
                val eventList = second as ArrayList<RelateEdge>
                val index1 = eventList.indexOf(position1)
                val index2 = eventList.indexOf(position2)
                var index = nextIndex(index1, eventList)
                while (index != index2) {
                    val lineOld = eventList[index]
                    lineOld.setAreaInterior(isStartLeft)
                    index = nextIndex(index, eventList)
                }
                // The boundary edges themselves become interior only when the neighbouring edge
                // outside the range has location 0 on the adjacent side: position 1 for the
                // previous edge and position 2 for the next edge.
                val shareStartSegment = eventList[if (index1 > 0) index1 - 1 else eventList.size - 1].location(1, isStartLeft)
                if (shareStartSegment == 0) {
                    eventList[index1].setAreaInterior(isStartLeft)
                }
                val shareEndSegment = eventList[nextIndex(index2, eventList)].location(2, isStartLeft)
                if (shareEndSegment == 0) {
                    eventList[index2].setAreaInterior(isStartLeft)
                }
            }
        }
    }

    /**
     * The filter can stop once the found set equals the requested set. For example, with {X, Y, Z}
     * requested, this stays false until some coordinate yields a non-NaN Z.
     */
    override fun isDone(): Boolean = (second as EnumSet<*>) == (first as EnumSet<*>)

    // Points of the edge part between two nodes.
    fun splitPoints(info1: SegmentNode, info2: SegmentNode): Array<Coord?> {
        // For nodes on segments 2 and 4, indexDiff is 2, so the output is the start point,
        // vertices 3 and 4, and the end point: 4 coordinates. It is 3 coordinates if the end point
        // is not interior and equals vertex 4. Nodes on the same segment give just the two node
        // coordinates.
        val indexSegEnd = info2.segmentIndex
        val indexDiff = indexSegEnd - info1.segmentIndex
        val numCoordinates = indexDiff + 2
        val endPoint = info2.coord
        val startPoint = info1.coord
        if (numCoordinates == 2) {
            return arrayOf<Coord?>(
                Coord(startPoint),
                Coord(endPoint)
            )
        }
        val lineString = (second as NodedString)
        val lastSegStart = lineString.points[indexSegEnd]
        var index = 1
        // the end point is dropped when it coincides with the segment's start vertex
        val useEndPoint = if (!info2.isInterior && endPoint.equals2D(lastSegStart)) 0 else 1
        val pointArray = arrayOfNulls<Coord>(if (useEndPoint == 0) indexDiff + 1 else numCoordinates)
        pointArray[0] = startPoint.copy()
        var i = info1.segmentIndex + 1
        while (i <= info2.segmentIndex) {
            // Interior vertices are placed as the same objects held by the line, while the start
            // and end points are copies.
            pointArray[index] = lineString.points[i]
            i++
            index++
        }
        if (useEndPoint != 0) {
            pointArray[index] = endPoint.copy()
        }
        return pointArray
    }

    /**
     * If the node is inside this geometry's area, every edge is marked interior. Otherwise, the
     * walk starts at the first edge this geometry has set and goes once around the cycle. Unset
     * (-1) positions 1, 2 and 0 of each edge are filled with the previous edge's position-1
     * location. At least one edge must have this geometry's dim set, or eventList[-1] throws.
     */
    fun finish(isA: Boolean, isAreaInterior: Boolean) {
        val eventList = second as ArrayList<RelateEdge>
        if (!isAreaInterior) {
            var start = 0
            while (true) {
                if (start >= eventList.size) {
                    start = -1
                    break
                }
                val edge = eventList[start]
                if (if (isA) edge.aDim != -1 else edge.bDim != -1) {
                    break
                }
                start++
            }
            var currLoc = eventList[start].location(1, isA)
            var index = nextIndex(start, eventList)
            while (index != start) {
                val edge = eventList[index]
                if (edge.location(1, isA) == -1) {
                    edge.setLocation(1, currLoc, isA)
                }
                if (edge.location(2, isA) == -1) {
                    edge.setLocation(2, currLoc, isA)
                }
                if (edge.location(0, isA) == -1) {
                    edge.setLocation(0, currLoc, isA)
                }
                currLoc = edge.location(1, isA)
                index = nextIndex(index, eventList)
            }
            return
        }
        for (edge in eventList) {
            edge.setAreaInterior(isA)
        }
    }

    @Throws(FirebaseRemoteConfigClientException::class)
    fun buildRolloutsState(config: ConfigSnapshot): RolloutsSnapshot {
        val arr: JSONArray = config.rollouts
        val templateVer = config.templateVersion

        val activeRolloutMap = HashSet<Any?>()
        for (i in 0 until arr.length()) {
            try {
                val jitem = arr.getJSONObject(i)
                val rolloutId: String? = jitem.getString("rolloutId")
                val affectedKeys = jitem.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedKeys
                        )
                    )
                }
                val paramKey: String? = affectedKeys.optString(0, "")
                // A missing key in the active values makes getString throw. That throw is caught
                // and treated like an absent config, so the default config is consulted next.
                val active = (first as ConfigCache).blockingGet()
                var d2: String? = null
                var paramValue: String?
                if (active != null) {
                    paramValue = try {
                        active.values.getString(paramKey)
                    } catch (jSONException: JSONException) {
                        null
                    }
                } else {
                    paramValue = null
                }
                if (paramValue == null) {
                    val defaults = (second as ConfigCache).blockingGet()
                    if (defaults != null) {
                        try {
                            d2 = defaults.values.getString(paramKey)
                        } catch (jSONException: JSONException) {
                        }
                    }
                    paramValue = d2 ?: ""
                }
                val a = RolloutAssignment.version

                val b = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                b.rolloutId = rolloutId
                val variantId: String? = jitem.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                b.variantId = variantId
                if (paramKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                b.parameterKey = paramKey
                b.parameterValue = paramValue
                b.templateVersion = templateVer
                b.setFlags = b.setFlags or 1

                activeRolloutMap.add(b.build())
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e
                )
            }
        }
        return RolloutsSnapshot(activeRolloutMap)
    }

    /**
     * The first call performs the system-service lookup from the view's context. Later calls
     * return the cached manager.
     */
    fun inputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * Every edge is added to the list in first. The map in second keeps one edge per origin as the
     * entry point of that origin's star, and the first edge at an origin is only registered there.
     */
    fun insert(edge: HalfEdge) {
        (first as ArrayList<HalfEdge>).add(edge)
        val map = second as HashMap<Any?, HalfEdge>
        val existing = map[edge.origin]
        if (existing != null) {
            // With a single edge in the star, any position is correct, so the new edge goes
            // straight after it.
            if (existing.sym.next !== existing) {
                // find the position in the star around the origin
                var current = existing
                while (true) {
                    val next = current.sym.next
                    // Looks for the angular gap that should hold the new edge: either the edge
                    // lies between current and next, or next wraps around past current and the
                    // edge lies beyond current or before next. Coming back to the start without a
                    // match is treated as unreachable.
                    if (next.compareAngle(current) > 0 && edge.compareAngle(current) >= 0 && edge.compareAngle(next) <= 0
                        || next.compareAngle(current) <= 0 && (edge.compareAngle(next) <= 0 || edge.compareAngle(current) >= 0)) {
                        current.insertAfter(edge)
                        return
                    }
                    if (next === existing) {
                        Checks.shouldNeverReach(null)
                        throw NullPointerException()
                    }
                    current = next
                }
            }
            existing.insertAfter(edge)
        } else {
            map[edge.origin] = edge
        }
    }

    /**
     * The failure is posted to the call's callback executor, so the user callback runs there
     * rather than on the thread that called onFailure.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        (second as ExecutorCall).callbackExecutor.execute(CallbackRunnable(this, first as ApiCallback, t, 27))
    }

    /**
     * The response is forwarded through the same executor as failures, with the user callback from
     * first.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (second as ExecutorCall).callbackExecutor.execute(CallbackRunnable(this, first as ApiCallback, response, 26))
    }

    /**
     * Always false, so applying this filter never marks a geometry as changed.
     */
    override fun isGeometryChanged(): Boolean {
        return false
    }

    /**
     * Undoes a translation by the offset in first. For example, an offset of (10, -5) moves the
     * shape by (-10, 5). A zero offset returns the shape untouched, and any other offset mutates
     * it in place and then notifies it of the change.
     */
    fun restoreOffset(shape: Shape): Shape {
        val offset = first as Coord
        if (offset.x == 0.0 && offset.y == 0.0) {
            return shape
        }
        val negated = Coord(offset)
        negated.x = -negated.x
        negated.y = -negated.y
        shape.apply(TranslateFilter(negated, 11))
        shape.geometryChanged()
        return shape
    }

    /**
     * Each post increments the counter in the pair. Starting from the seed, the first post gives
     * Int.MIN_VALUE + 1, so two posts with equal data still produce distinct pairs.
     */
    fun post(data: Any) {
        val flow = first as MutableFlow
        val pair = Pair(((flow.value as Pair<*, *>).first as Number).toInt() + 1, data)
        flow.updateState(null, pair)
    }

    /**
     * Stops any settle job before replacing the state, so no old job keeps writing to a discarded
     * animation.
     */
    fun resetAnimation() {
        val job = first as JobImpl?
        job?.cancel(null)
        val previewValue = 0.0f
        this.second = AnimationState(Animations.floatConverter, previewValue, null, 60)
    }

    /**
     * Drags of at most the threshold, converted to pixels, are ignored. A running animation
     * continues from its current value minus delta, while an idle one starts fresh at -delta: an
     * idle state with delta 30 starts at -30. A new settle job then replaces the cancelled one.
     */
    fun startScroll(delta: Float, density: Density, scope: Scope) {
        if (delta <= density.toPx(ScrollDefaults.threshold)) {
            return
        }
        val snapshot = Snapshots.current()
        val observer = snapshot?.readObserver()
        // The current value is read with snapshot observation turned off, so this read does not
        // register a dependency. The finally block restores the observer even if something throws.
        val previous = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            val floatValue = ((second as AnimationState).valueState.value as Number).toFloat()
            val job = first as JobImpl?
            job?.cancel(null)
            val state = second as AnimationState
            if (state.isRunning) {
                this.second = Animations.copy(state, floatValue - delta, 0.0f, 30)
            } else {
                this.second = AnimationState(Animations.floatConverter, -delta, null, 60)
            }
            this.first = Builders.launch(scope, null, null, SettleBlock(this, null), 3)
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, observer)
        }
    }

    /**
     * Kind 6 prints "[ ", nine strength values and "] " followed by the variable. Kind 19 prints
     * both inset bounds. Kind 22 prints the node point as WKT followed by one edge per line. Every
     * other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> {
                val x = first as SolverVariable?
                var ret = "[ "
                if (x != null) {
                    for (i in 0 until 9) {
                        ret = Strings.builder(ret).append((first as SolverVariable).strengthVector[i]).append(" ").toString()
                    }
                }
                Strings.builderAppending(ret, "] ").append(first as SolverVariable?).toString()
            }
            19 -> "Bounds{lower=" + (first as InsetsValue?) + " upper=" + (second as InsetsValue?) + "}"
            22 -> {
                val builder = StringBuilder()
                val s = "POINT ( " + WktWriter.format(first as Coord?) + " )"
                builder.append("Node[$s]:")
                builder.append("\n")
                for (edge in second as ArrayList<RelateEdge>) {
                    builder.append(edge.toString())
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    fun removeScope(s_: ObservedScope?) {
        val ref = (second as V_2<Any?, Any?>).d(s_)
        if (ref != null) {
            if (ref !is P_2<*>) {
                throw ClassCastException()
            }
            val values = ref as androidx.collection.b0_2<*>
            val items = values.a
            val size = values.b
            for (i in 0 until size) {
                val reference = items[i]
                if (reference == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                if (reference != null) {
                    throw ClassCastException()
                }
                val predicate = kotlin.time.a_2(28) as (Any?) -> Any?
                val list = first as V_2<Any?, Any?>
                val got = list.d(null)
                if (got != null) {
                    if (got is P_2<*>) {
                        val entries: androidx.collection.b0_2<Any?> = got as P_2<Any?>
                        val count = entries.b
                        val elements = entries.a
                        var removed = 0
                        val progression = 0 until count
                        var index = progression.first
                        val last = progression.last
                        if (index <= last) {
                            while (true) {
                                // Compacts in place. Each element is first copied down by the
                                // number removed so far, and the copy is overwritten later if the
                                // element matched. For [a, b, c] with b matching, the result is
                                // [a, c, null] with size 2.
                                elements[index - removed] = elements[index]
                                if (predicate.invoke(elements[index]) as Boolean) {
                                    removed++
                                }
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                        elements.fill(null, count - removed, count)
                        entries.b -= removed
                        if (entries.d()) {
                            list.k(null)
                        }
                        if (entries.b == 0) {
                            list.m(null, entries.a())
                        }
                    } else if (predicate.invoke(got) as Boolean) {
                        list.k(null)
                    }
                }
            }
        }
    }

    /**
     * Parses the body with the Gson reader settings and the type adapter. Trailing content after
     * the first value makes it throw. The body is closed in finally, so it is released on failure
     * too.
     */
    override fun convert(p0: Any?): Any? {
        val body = p0 as HttpBody
        val reader = body.charStream()
        val jsonReader = (first as Gson).newJsonReader(reader)
        try {
            val result = (second as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }
}
