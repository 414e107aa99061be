/*
 * Packs many unrelated roles into one class: an int kind plus two untyped slots, first and second,
 * which each constructor fills with the pair its role needs. Methods cast the slots to the types
 * their role uses, so a method works only on a holder whose slots hold those types. Kind picks the
 * branch in the few methods that serve two roles. Roles include a bitmap LRU that hands oversized
 * bitmaps to the object in first, a lazily built map from backend names to factory classes, a
 * per-coordinate node cache, stack-trace trimming, window-inset merging, image request options and
 * subcomposition handles. The slots are mutable state: getBackendFactory stores its map in second
 * on first use, and each bounds query overwrites the D0_2 held in second.
 */
package app.messaging.client;

import activity.TransitionRequest;
import boundary.rules.BoundaryCounter;
import android.app.PendingIntent;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.D0_2;
import androidx.recyclerview.widget.b0_2;
import androidx.work.impl.WorkDatabase_Impl;
import api.Api;
import api.ApiSettings;
import binder.BaseProxy;
import bitmaps.BitmapUtils;
import cache.BitmapLruCache;
import coil.request.NullRequestDataException;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.location.LocationRequest;
import common.BaseGmsClient;
import common.LoggingOptions;
import common.Preconditions;
import app.messaging.MultiRoleHandler;
import app.injection.AppComponent;
import app.admin.featureflags.FeatureFlagsController;
import filters.GeometryComponentFilter;
import geometry.Coordinate;
import geometry.CoordinateList;
import geometry.GeometryPredicate;
import geometry.Point;
import geometry.PrecisionModel;
import gesture.GestureContinuation;
import gesture.GestureHandler;
import gesture.GestureInput;
import gestureblocks.GestureBlock;
import app.pathing.GraphNode;
import app.callbacks2.ComponentCallbacksRegistrar;
import insets.OnApplyWindowInsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsCompat;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.NodeState;
import layout.PausedPrecomposition;
import layout.PrecomposedHandle;
import layout.SubcompositionsState;
import applink.AppLinkHelpers;
import location.ActivityRecognitionClientImpl;
import location.LocationClientImpl;
import location.LocationListenerHolder;
import location.LocationManagerServiceProxy;
import location.ParcelWriter;
import location.StatusCallback;
import mainthread.MainThreadCallback;
import memory.CacheEntry;
import memory.ImageRequest;
import memory.KeyValueMap;
import memory.MemoryCacheValue;
import memory.StrongMemoryCache;
import mutation.MutatePriority;
import node.LayoutNode;
import padding.InsetsPaddingListener;
import padding.RelativePadding;
import pager.PagerLayout;
import pause.PauseCallback;
import persistence.FileStore;
import prepared.PreparedGeometryFactory;
import request.ImageLoadError;
import request.LoadRequest;
import request.Options;
import resources.ResourceUtils;
import room.Database;
import runtime.PausedComposition;
import scroll.DefaultScrollableState;
import scrollstate.ScrollScopeAdapter;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import shared.PrecisionChecks;
import size.Size;
import size.UndefinedDimension;
import snapshot.Snapshot;
import snapshot.Snapshots;
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment;
import stacktrace.StackTraceTrimmingStrategy;
import image.AnimatableImageTarget;
import target.Target;
import taskcallback.StatusTaskCallback;
import app.subscriptions.ReviewResultSource;
import telemetry.TelemetryClient;
import app.consent3.TextBuilders;
import app.shared.misc.MiscHelpers;
import util.Bitmaps;
import util.RequestUtils;
import util.SystemCallbacks;

public class MultiKindHolder implements ConnectionListener, ComponentCallbacksRegistrar, OnApplyWindowInsetsListener, GeometryComponentFilter, PausedPrecomposition, GestureHandler, StackTraceTrimmingStrategy, GeometryPredicate, StrongMemoryCache {
    /**
     * Only accept, onApplyWindowInsets and toString read kind, each choosing one branch for a
     * single value and a shared default for every other value.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on the constructor used, and methods cast them on
     * every access rather than keeping typed copies.
     */
    public Object first;
    public Object second;

    /**
     * Note the crossed order: secondValue goes to second and firstValue to first, and flag is not
     * stored anywhere.
     */
    public MultiKindHolder(Object secondValue, Object firstValue, boolean flag, int kind) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * Leaves both slots null; the constructors that delegate here with this(kind) fill the slots
     * afterwards.
     */
    public MultiKindHolder(int kind) {
        this.kind = kind;
    }

    public MultiKindHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The LRU receives this holder as its second argument, and the object in first receives any
     * bitmap too large for the LRU (see setCachedValue).
     */
    public MultiKindHolder(int maxSize, ImageRequest weakCache) {
        kind = 28;
        first = weakCache;
        second = new BitmapLruCache(maxSize, this);
    }

    /**
     * Pairs the database with an InsertAdapter built on the same database instance.
     */
    public MultiKindHolder(WorkDatabase_Impl workDatabase_Impl) {
        kind = 0;
        first = workDatabase_Impl;
        second = new InsertAdapter(workDatabase_Impl, 3);
    }

    public MultiKindHolder(List list, List list2) {
        kind = 13;
        first = list;
        second = list2;
    }

    /**
     * Sets first to a platform label and second to its version string or null. It checks a string
     * resource first, then a bundled asset. If neither is found, both slots end up null.
     */
    public MultiKindHolder(H1_2 contextHolder) {
        String concat;
        kind = 14;
        Context context = (Context) contextHolder.d;
        // A nonzero id is taken to mean the resource exists; zero falls through to the asset
        // check.
        int resourceId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        Context context2 = (Context) contextHolder.d;
        if (resourceId != 0) {
            first = "Unity";
            String string = context2.getResources().getString(resourceId);
            second = string;
            concat = TextBuilders.concat("Unity Editor version is: ", string);
            // Both branches return, so the null assignments at the end never overwrite a detected
            // platform.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", concat, null);
                return;
            }
            return;
        }
        if (context2.getAssets() != null) {
            try {
                // Only the asset's presence matters, so the stream is closed at once. An
                // IOException from open counts as absent and falls through to the null
                // assignments.
                InputStream open = context2.getAssets().open("flutter_assets/NOTICES.Z");
                if (open != null) {
                    open.close();
                }
                first = "Flutter";
                second = null;
                concat = "Development platform is: Flutter";
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", concat, null);
                    return;
                }
                return;
            } catch (IOException unused) {
            }
        }
        first = null;
        second = null;
    }

    /**
     * This single D0_2 is shared: findOneViewWithinBoundFlags and isViewWithinBounds overwrite all
     * its fields on each call instead of allocating a new one.
     */
    public MultiKindHolder(b0_2 callback) {
        kind = 15;
        first = callback;
        D0_2 boundFlags = new D0_2();
        boundFlags.a = 0;
        second = boundFlags;
    }

    /**
     * performGesture scrolls through the state in second; first holds an adapter built on the same
     * state.
     */
    public MultiKindHolder(DefaultScrollableState scrollableState) {
        kind = 21;
        second = scrollableState;
        first = new ScrollScopeAdapter(scrollableState, 0);
    }

    /**
     * The Rect in first is scratch space that onApplyWindowInsets rewrites on every pass, so it
     * holds no value between passes.
     */
    public MultiKindHolder(PagerLayout pager) {
        kind = 8;
        second = pager;
        first = new Rect();
    }

    /**
     * The strategies in first are tried before the fallback trimmer in second.
     */
    public MultiKindHolder(StackTraceTrimmingStrategy[] strategies) {
        this(22);
        first = strategies;
        second = new MiscHelpers(27);
    }

    /**
     * Kind 12 keeps the context for getBackendFactory and leaves second null so the backend map is
     * built on first lookup. Any other kind builds a telemetry client, with a counter in second
     * that starts at -1.
     */
    public MultiKindHolder(Context context, int kind) {
        this(kind);
        if (kind == 12) {
            first = context;
            second = null;
            return;
        }
        AtomicLong atomicLong = new AtomicLong(-1L);
        second = atomicLong;
        LoggingOptions loggingOptions = new LoggingOptions("mlkit:vision");
        ApiSettings apiSettings = ApiSettings.DEFAULT;
        Api api = TelemetryClient.API;
        first = new TelemetryClient(context, null, api, loggingOptions, apiSettings);
    }

    public MultiKindHolder(MainThreadCallback callback) {
        this(3);
        first = callback;
        // The Handler is bound to the main looper, so anything posted through it runs on the main
        // thread.
        second = new Handler(Looper.getMainLooper());
    }

    public MultiKindHolder(Database database) {
        this(27);
        first = database;
        // Membership in this set is by reference, so two equal but distinct objects are both kept.
        second = Collections.newSetFromMap(new IdentityHashMap());
    }

    public MultiKindHolder(AppLinkHelpers helpers) {
        this(11);
        // Starts empty; getNode fills it one coordinate at a time.
        first = new TreeMap();
        second = helpers;
    }

    public MultiKindHolder(CoordinateList geometry) {
        this(10);
        first = geometry;
        // second keeps a prepared form of the same geometry that first holds.
        second = PreparedGeometryFactory.prepare(geometry);
    }

    public MultiKindHolder(GoogleApiAvailability googleApiAvailability) {
        this(25);
        first = new SparseIntArray();
        // A null argument fails here, before second is assigned.
        Preconditions.checkNotNull(googleApiAvailability);
        second = googleApiAvailability;
    }

    /**
     * For a NullRequestDataException, the default fallback drawable is tried first and the error
     * drawable only if that yields null. Any other throwable goes straight to the request's
     * errorDrawable and errorResId, with the default error drawable passed last.
     */
    public static ImageLoadError errorResult(LoadRequest request, Throwable throwable) {
        Drawable drawable;
        if (throwable instanceof NullRequestDataException) {
            drawable = RequestUtils.getDrawable(request, null, null, request.defaults.fallback);
            if (drawable == null) {
                Drawable error = request.defaults.error;
                drawable = RequestUtils.getDrawable(request, request.errorDrawable, request.errorResId, error);
            }
        } else {
            Drawable error = request.defaults.error;
            drawable = RequestUtils.getDrawable(request, request.errorDrawable, request.errorResId, error);
        }
        return new ImageLoadError(drawable, request, throwable);
    }

    @Override
    public void trimMemory(int level) {
        if (level >= 40) {
            clearCache();
        } else if (10 <= level && level < 20) {
            BitmapLruCache cache = (BitmapLruCache) second;
            cache.trimToSize(cache.size() / 2);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        int i = this.kind;
        ReviewResultSource resultSource = (ReviewResultSource) obj2;
        switch (i) {
            case 1:
                BaseGmsClient client = (ActivityRecognitionClientImpl) obj;
                StatusTaskCallback taskCallback = new StatusTaskCallback(resultSource, 2);
                TransitionRequest transitionRequest = (TransitionRequest) first;
                // Both slot values are checked before a parcel is obtained, so a missing value
                // throws before any transaction starts.
                Preconditions.checkArgumentNotNull(transitionRequest, "activityTransitionRequest must be specified.");
                PendingIntent pendingIntent = (PendingIntent) second;
                Preconditions.checkArgumentNotNull(pendingIntent, "PendingIntent must be specified.");
                StatusCallback statusCallback = new StatusCallback(taskCallback);
                BaseProxy proxy = (LocationManagerServiceProxy) client.getService();
                // Parcel contents are positional: the request, the intent and then the callback
                // binder are written in the order the receiving side reads them.
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeParcelable(parcel, transitionRequest);
                ParcelWriter.writeParcelable(parcel, pendingIntent);
                parcel.writeStrongBinder(statusCallback);
                proxy.transactOneway(parcel, 72);
                return;
            default:
                ((LocationClientImpl) obj).requestLocationUpdates((LocationListenerHolder) first, (LocationRequest) second, resultSource);
                return;
        }
    }

    @Override
    public PrecomposedHandle apply() {
        NodeState nodeState = getNodeState();
        SubcompositionsState state = (SubcompositionsState) this.first;
        if (nodeState != null) {
            state.resetNodeState(nodeState, false);
        }
        return state.createHandle(this.second);
    }

    @Override
    public void clearCache() {
        ((BitmapLruCache) this.second).evictAll();
    }

    @Override
    public MemoryCacheValue getCachedValue(KeyValueMap key) {
        CacheEntry entry = (CacheEntry) ((BitmapLruCache) this.second).get(key);
        if (entry != null) {
            return new MemoryCacheValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    @Override
    public void cancel() {
        NodeState nodeState = getNodeState();
        if ((nodeState == null ? null : nodeState.pausedComposition) != null) {
            SubcompositionsState.cancelPrecomposition((SubcompositionsState) this.first, this.second);
        }
    }

    @Override
    public boolean test(CoordinateList geometry) {
        return ((CoordinateList) this.first).covers(geometry);
    }

    @Override
    public Object performGesture(GestureInput input, GestureContinuation continuation) {
        MutatePriority priority = MutatePriority.UserInput;
        GestureBlock block = new GestureBlock(this, input, null);
        Object result = ((DefaultScrollableState) second).scroll(priority, block, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean isComplete() {
        NodeState nodeState = getNodeState();
        if (nodeState != null) {
            PausedComposition composition = nodeState.pausedComposition;
            if (composition != null) {
                return composition.isComplete();
            }
        }
        return true;
    }

    @Override
    public boolean resume(PauseCallback callback) {
        boolean resumed;
        Function1 function1;
        NodeState nodeState = getNodeState();
        if (nodeState != null) {
            PausedComposition composition = nodeState.pausedComposition;
            if (composition == null) {
                resumed = true;
                return resumed;
            }
            if (!composition.isComplete()) {
                // The read observer is captured before makeCurrent, and the finally block restores
                // the snapshot state even if resume throws.
                Snapshot snapshot = Snapshots.currentSnapshot();
                if (snapshot == null) {
                    function1 = null;
                } else {
                    function1 = snapshot.getReadObserver();
                }
                Snapshot previous = Snapshots.makeCurrent(snapshot);
                try {
                    resumed = composition.resume(callback);
                    return resumed;
                } finally {
                    Snapshots.restoreCurrent(snapshot, previous, function1);
                }
            }
        }
        resumed = true;
        return resumed;
    }

    /**
     * Memoizes one node per coordinate: the first request creates it through the helpers in second
     * and stores it, and later requests get that same node. The TreeMap matches keys by
     * comparison, so coordinates that compare equal share a node.
     */
    public GraphNode getNode(Coordinate coordinate) {
        TreeMap treeMap = (TreeMap) this.first;
        GraphNode node = (GraphNode) treeMap.get(coordinate);
        if (node == null) {
            node = ((AppLinkHelpers) this.second).createNode(coordinate);
            treeMap.put(coordinate, node);
        }
        return node;
    }

    /**
     * Creates an empty file named by first in the store's files directory. If the file already
     * exists, createNewFile just returns false, and that result is ignored. An IOException is
     * logged, not thrown.
     */
    public void createMarkerFile() {
        String str = (String) this.first;
        try {
            FileStore fileStore = (FileStore) this.second;
            fileStore.getClass();
            new File((File) fileStore.filesDir, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    /**
     * Compares bounding envelopes only, so two geometries whose boxes overlap pass even if the
     * shapes themselves never touch.
     */
    public boolean envelopeIntersects(CoordinateList geometry) {
        if (!((CoordinateList) this.first).getEnvelope().intersects(geometry.getEnvelope())) {
            return false;
        }
        return true;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        if (length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceTrimmingStrategy[] strategies = (StackTraceTrimmingStrategy[]) this.first;
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // only the first strategy is consulted
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmingStrategy strategy = strategies[i];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            stackTraceElementArr2 = strategy.getTrimmedStackTrace(stackTraceElementArr);
        }
        if (stackTraceElementArr2.length <= 1024) {
            return stackTraceElementArr2;
        }
        MiscHelpers trimmer = (MiscHelpers) this.second;
        return trimmer.getTrimmedStackTrace(stackTraceElementArr2);
    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        FeatureFlagsFragment fragment = (FeatureFlagsFragment) componentCallbacks;
        AppComponent component = (AppComponent) this.second;
        PreferenceService preferenceService = (PreferenceService) component.preferenceServiceProvider.get();
        LaunchDarklyServiceImpl featureFlagService = (LaunchDarklyServiceImpl) component.featureFlagServiceProvider.get();
        new FeatureFlagsController((FeatureFlagsFragment) this.first, preferenceService, featureFlagService);
        // fails fast on a null fragment
        fragment.getClass();
    }

    @Override
    public void setCachedValue(KeyValueMap key, Bitmap bitmap, Map map) {
        int size = BitmapUtils.getAllocationByteCount(bitmap);
        LruCache lruCache = (BitmapLruCache) this.second;
        if (size <= lruCache.maxSize()) {
            lruCache.put(key, new CacheEntry(bitmap, map, size));
        } else {
            lruCache.remove(key);
            ((ImageRequest) this.first).set(key, bitmap, map, size);
        }
    }

    @Override
    public void filter(CoordinateList geometry) {
        if (geometry instanceof Point) {
            if (((Point) geometry).isEmpty()) {
                return;
            }
            Point point = (Point) geometry;
            PrecisionModel precisionModel = (PrecisionModel) ((MultiRoleHandler) this.second).precisionModel;
            Coordinate coordinate = point.getCoordinate();
            // The coordinate is copied before rounding, so making it precise never changes the
            // point's own coordinate. With a floating model, the original coordinate is used as
            // the key.
            if (!PrecisionChecks.isFloating(precisionModel)) {
                coordinate = coordinate.copy();
                precisionModel.makePrecise(coordinate);
            }
            if (!((HashMap) this.first).containsKey(coordinate)) {
                ((HashMap) this.first).put(coordinate, point);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        switch (i) {
            case 8:
                WindowInsetsCompat applied = ViewInsets.onApplyWindowInsets(view, insets);
                // Consumed insets are returned as they are, without any dispatch to the children.
                if (applied.impl.isConsumed()) {
                    return applied;
                }
                int left = applied.getSystemWindowInsetLeft();
                Rect rect = (Rect) this.first;
                rect.left = left;
                rect.top = applied.getSystemWindowInsetTop();
                rect.right = applied.getSystemWindowInsetRight();
                rect.bottom = applied.getSystemWindowInsetBottom();
                ViewGroup viewGroup = (PagerLayout) this.second;
                int childCount = viewGroup.getChildCount();
                // Each side keeps the minimum over the applied insets and every child's result.
                // For example, a left inset of 40 with children returning 40 and 0 gives 0. With
                // no children, the applied values pass through unchanged.
                for (int i2 = 0; i2 < childCount; i2++) {
                    WindowInsetsCompat childInsets = ViewInsets.dispatchApplyWindowInsets(viewGroup.getChildAt(i2), applied);
                    rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                    rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                    rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                    rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                }
                return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            default:
                InsetsPaddingListener listener = (InsetsPaddingListener) this.first;
                // A fresh copy is made on each call, so changes the listener makes to it never
                // reach the stored initial padding in second.
                RelativePadding padding = new RelativePadding();
                RelativePadding initialPadding = (RelativePadding) this.second;
                padding.start = initialPadding.start;
                padding.top = initialPadding.top;
                padding.end = initialPadding.end;
                padding.bottom = initialPadding.bottom;
                return listener.applyInsets(view, insets, padding);
        }
    }

    public View findOneViewWithinBoundFlags(int fromIndex, int toIndex, int preferredBoundFlags, int acceptableBoundFlags) {
        // Walks from fromIndex towards toIndex, excluding toIndex, stepping by +1 or -1. It
        // returns the first child that passes the preferred check. Failing that, it returns the
        // last child in walk order that passed the acceptable check, or null. A flag value of zero
        // skips that check, and equal indices return null at once.
        b0_2 callback = (b0_2) this.first;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = callback.b.u(fromIndex);
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            D0_2 boundFlags = (D0_2) this.second;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags;
                if (boundFlags.a()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    public CctBackendFactory getBackendFactory(String backendName) {
        // The first call builds the backend map from the discovery service's metadata and stores
        // it in second. Later calls reuse that map, including an empty map built when no metadata
        // was found, so metadata is read only once per holder.
        Map map;
        String message;
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with "backend:" count. For example,
                    // "backend:a.B" = "x,, y," maps x and y to a.B. The split keeps empty parts,
                    // but the trim and isEmpty check drop them.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                // A name listed under two keys keeps whichever key is processed
                                // last.
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.second = map;
        }
        String className = (String) ((Map) this.second).get(backendName);
        if (className == null) {
            return null;
        }
        // An unknown name returns null, and so does any reflection failure, which is also logged;
        // callers receive null rather than an exception.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            message = "Class ".concat(className).concat(" is not found.");
            Log.w("BackendRegistry", message, e);
            return null;
        } catch (IllegalAccessException e2) {
            message = "Could not instantiate ".concat(className).concat(".");
            Log.w("BackendRegistry", message, e2);
            return null;
        } catch (InstantiationException e3) {
            message = "Could not instantiate ".concat(className).concat(".");
            Log.w("BackendRegistry", message, e3);
            return null;
        } catch (NoSuchMethodException e4) {
            message = "Could not instantiate ".concat(className);
            Log.w("BackendRegistry", message, e4);
            return null;
        } catch (InvocationTargetException e5) {
            message = "Could not instantiate ".concat(className);
            Log.w("BackendRegistry", message, e5);
            return null;
        }
    }

    public NodeState getNodeState() {
        // Makes two lookups: the slot id in second gives a node, and the node gives its state. It
        // returns null if either step finds nothing.
        SubcompositionsState state = (SubcompositionsState) this.first;
        LayoutNode node = (LayoutNode) state.slotIdToNode.get(this.second);
        return node != null ? (NodeState) state.nodeToNodeState.get(node) : null;
    }

    public boolean containsAnyPoint(CoordinateList geometry) {
        // Returns true at the first coordinate in second whose location against the geometry is
        // anything but 2; an empty list gives false.
        BoundaryCounter counter = new BoundaryCounter();
        Iterator it = ((ArrayList) this.second).iterator();
        while (it.hasNext()) {
            if (counter.locate((Coordinate) it.next(), geometry) != 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Kind 10 prints the geometry in first as text; every other kind uses the default Object
        // form.
        switch (this.kind) {
            case 10:
                return ((CoordinateList) this.first).toText();
            default:
                return super.toString();
        }
    }

    public boolean isViewWithinBounds(View view) {
        // Fills the shared D0_2 exactly as findOneViewWithinBoundFlags does, but with the fixed
        // flag value 24579, and returns the result of its a().
        b0_2 callback = (b0_2) this.first;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        D0_2 boundFlags = (D0_2) this.second;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    public Iterator nodeIterator() {
        // Returns nodes in the TreeMap's key order; the iterator reads the live map.
        return ((TreeMap) this.first).values().iterator();
    }

    /**
     * A HARDWARE config that isConfigValidForHardware rejects falls back to ARGB_8888, as does any
     * config outside the valid list when transformations are present. For example, a request with
     * no transformations, HARDWARE config and allowHardware false gets ARGB_8888, and it can still
     * allow RGB_565.
     */
    public Options options(LoadRequest request, Size size) {
        Bitmap.Config config;
        int networkCachePolicy;
        int scale;
        boolean allowRgb565;
        if (request.transformations.isEmpty() || ArraysKt.contains(Bitmaps.VALID_TRANSFORMATION_CONFIGS, request.bitmapConfig)) {
            Bitmap.Config config2 = request.bitmapConfig;
            if (config2 == Bitmap.Config.HARDWARE && !isConfigValidForHardware(request, config2)) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                config = request.bitmapConfig;
            }
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        // While offline, network cache policy 4 replaces the request's own policy.
        if (((SystemCallbacks) this.second).isOnline) {
            networkCachePolicy = request.networkCachePolicy;
        } else {
            networkCachePolicy = 4;
        }
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // If either dimension is undefined, scale 2 replaces the request's scale.
        if (!Intrinsics.areEqual(size.width, undefined) && !Intrinsics.areEqual(size.height, undefined)) {
            scale = request.scale;
        } else {
            scale = 2;
        }
        // RGB_565 needs all three conditions: the request allows it, there are no transformations,
        // and the chosen config is not ALPHA_8.
        if (request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8) {
            allowRgb565 = true;
        } else {
            allowRgb565 = false;
        }
        return new Options(request.context, config, null, size, scale, RequestUtils.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy);
    }

    /**
     * C1_2.g runs on the state first. Only r_2 values are dispatched: the function registered
     * under the call's name in first handles it, or the object in second when no function is
     * registered. Any other value is returned unchanged.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluate(com.google.firebase.messaging.p state, com.google.android.gms.internal.measurement.o_2 value) {
        C1_2.g(state);
        if (value instanceof r_2) {
            r_2 call = (r_2) value;
            ArrayList arguments = call.e;
            HashMap hashMap = (HashMap) this.first;
            String name = call.d;
            if (!hashMap.containsKey(name)) {
                Object fallback = this.second;
                return ((t_2) fallback).b(name, state, arguments);
            }
            Object function = ((HashMap) this.first).get(name);
            return ((t_2) function).b(name, state, arguments);
        }
        return value;
    }

    public void addFunction(t_2 function) {
        // Registers the function under the string form of each item in its list a; a name
        // registered again is replaced by the later function.
        Iterator it = function.a.iterator();
        while (it.hasNext()) {
            String name = ((F_2) it.next()).toString();
            HashMap hashMap = (HashMap) this.first;
            hashMap.put(name, function);
        }
    }

    /**
     * Any config other than HARDWARE passes. HARDWARE fails when the request disallows it, or when
     * the target is animatable and its view is attached but not hardware accelerated. A detached
     * view is not checked, so it passes.
     */
    public static boolean isConfigValidForHardware(LoadRequest request, Bitmap.Config config) {
        boolean isHardwareAccelerated;
        if (config != Bitmap.Config.HARDWARE) {
            return true;
        }
        if (!request.allowHardware) {
            return false;
        }
        Target target = request.target;
        if (target instanceof AnimatableImageTarget) {
            View view = ((AnimatableImageTarget) target).view;
            if (view.isAttachedToWindow()) {
                isHardwareAccelerated = view.isHardwareAccelerated();
                if (!isHardwareAccelerated) {
                    return false;
                }
            }
        }
        return true;
    }
}
