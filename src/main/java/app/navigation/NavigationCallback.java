package app.navigation;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface NavigationCallback {
  void onNavigate(String route);
}
