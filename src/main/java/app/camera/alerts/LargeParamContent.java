/*
 * Re-invokes the camera stream composable with seventeen values captured at construction. It
 * passes the stream state, message, camera info, an int, a nullable color, a logger, a boolean and
 * eight callbacks through in constructor order. The incoming flags are unboxed and ignored. Two
 * stored flag words are recomputed with updateChangedFlags, and only the first of them has its
 * lowest bit set beforehand.
 */
package app.camera.alerts;

import app.camera.CameraInfo;

import app.camera.ui.CameraStreamUiKt;

import app.logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import streaming.StreamingState;

public final class LargeParamContent implements Function2 {
    public final StreamingState animationState;
    public final String message;
    public final CameraInfo opacity;
    public final int scale;
    /**
     * Boxed, so it can be null, and it is passed through to the stream composable unchanged.
     */
    public final Integer color;
    public final Logger2 zIndex;
    /**
     * A plain boolean flag, not a callback, even though the callbacks that follow are all
     * Function0.
     */
    public final boolean onClick;
    public final Function0 onDoubleTap;
    public final Function0 onTripleTap;
    public final Function0 onQuadTap;
    public final Function0 onFivefoldTap;
    public final Function0 onSixfoldTap;
    public final Function0 onSevenfoldTap;
    public final Function0 onEightfoldTap;
    public final Function0 onNinefoldTap;
    /**
     * The first flag word. It has its low bit set in invoke before it is recomputed.
     */
    public final int flags;
    /**
     * The second flag word. Unlike flags, it is passed to updateChangedFlags without its low bit
     * set.
     */
    public final int flags2;

    public LargeParamContent(StreamingState streamingState, String str, CameraInfo cameraInfo, int i, Integer num, Logger2 logger, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i2, int i3) {
        this.animationState = streamingState;
        this.message = str;
        this.opacity = cameraInfo;
        this.scale = i;
        this.color = num;
        this.zIndex = logger;
        this.onClick = z;
        this.onDoubleTap = function0;
        this.onTripleTap = function02;
        this.onQuadTap = function03;
        this.onFivefoldTap = function04;
        this.onSixfoldTap = function05;
        this.onSevenfoldTap = function06;
        this.onEightfoldTap = function07;
        this.onNinefoldTap = function08;
        this.flags = i2;
        this.flags2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // The composer sits between the last callback and the two recomputed flag words in the
        // call below.
        int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags2);
        CameraStreamUiKt.showCameraStream(this.animationState, this.message, this.opacity, this.scale, this.color, this.zIndex, this.onClick, this.onDoubleTap, this.onTripleTap, this.onQuadTap, this.onFivefoldTap, this.onSixfoldTap, this.onSevenfoldTap, this.onEightfoldTap, this.onNinefoldTap, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
