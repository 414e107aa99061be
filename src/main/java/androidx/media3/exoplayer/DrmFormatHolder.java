/*
 * Holds a media format together with its DRM session, and clear() drops both references at once.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;

public final class DrmFormatHolder {

    public DrmSession drmSession;

    public Format format;

    public void clear() {
        this.format = null;
        this.drmSession = null;
    }
}
