package app.camera.banner;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screen that hosts the no-connection banner: it hands over the banner's views and moves its
 * own layout as the banner is shown or hidden. Each callback is told whether its animation ran to
 * the end.
 */
public interface BannerLayoutCallback {
    BaseNoConnectionBannerBinding getBinding();

    void showBanner(float bannerHeight, Function1<? super Boolean, Unit> onPreShowEnded);

    /** The name the banner's pre-draw action uses for {@link #showBanner}. */
    default void animateIn(float bannerHeight, Function1<? super Boolean, Unit> onPreShowEnded) {
        showBanner(bannerHeight, onPreShowEnded);
    }

    void animateBanner(float bannerHeight, Function1<? super Boolean, Unit> onPostHiddenAnimationDone);

    void hide();

    void show();

    void dismiss();
}
