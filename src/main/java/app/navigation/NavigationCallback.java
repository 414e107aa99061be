package app.navigation;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface NavigationCallback {
  void onNavigate(String route);

  /** Opens a web address; the callers that hold one as a Uri or a URL string use these. */
  default void navigateToUri(android.net.Uri uri) {
    onNavigate(uri.toString());
  }

  default void openUrl(String url) {
    onNavigate(url);
  }

  default void open(String url) {
    onNavigate(url);
  }
}
