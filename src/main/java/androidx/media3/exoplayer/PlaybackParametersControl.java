/*
 * Contract for a component that reports a position in microseconds and gets or sets playback
 * parameters.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackParametersControl {
    PlaybackParameters getPlaybackParameters();

    long getPositionUs();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
