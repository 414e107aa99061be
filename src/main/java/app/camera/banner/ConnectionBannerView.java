package app.camera.banner;

/**
 * A screen that shows the no-connection banner (the name its hosts implement).
 */
public interface ConnectionBannerView extends BannerLayoutCallback {
}
