/*
 * Contract for steering playback speed toward a target live offset, using the live configuration,
 * an override offset, rebuffer notices and the buffered duration.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;

public interface LiveOffsetController {
    float getAdjustedPlaybackSpeed(long liveOffsetUs, long bufferedDurationUs);

    long getTargetLiveOffsetUs();

    void notifyRebuffer();

    void setLiveConfiguration(MediaItem.LiveConfiguration liveConfiguration);

    void setTargetLiveOffsetOverrideUs(long liveOffsetUs);
}
