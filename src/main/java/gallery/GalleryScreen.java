package gallery;

import flow.CoroutineScopeHolder;

/**
 * Screens expose a scope holder and paired start and stop calls.
 */
public interface GalleryScreen {
    CoroutineScopeHolder getState2();
    void start();
    void stop();
}
