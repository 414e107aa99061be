package app.navigation;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface NavigationCallback {
  void onNavigate(String route);

  /** Opens the URI the same way, under the name that the storage plan list calls. */
  default void navigateToUri(android.net.Uri uri) {
    onNavigate(uri.toString());
  }
}
