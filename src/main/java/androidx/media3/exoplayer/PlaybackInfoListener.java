/*
 * Single-method callback that receives playback info updates from the internal player.
 */
package androidx.media3.exoplayer;

public interface PlaybackInfoListener {
    void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate);
}
