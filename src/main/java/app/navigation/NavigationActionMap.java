/*
 * Builds a static int table sized to the number of NavigationAction constants and stores 1, 2 and
 * 3 in its first three entries. Each write sits in its own try, so a NoSuchFieldError skips only
 * that entry and leaves it 0.
 */
package app.navigation;

// Maps NavigationAction ordinals to switch case labels.
public abstract class NavigationActionMap {
    public static final int[] $SwitchMap$app$navigation$NavigationAction;

    static {
        int[] map = new int[NavigationAction.values().length];
        try {
            NavigationAction action = NavigationAction.ACTION_NAVIGATE;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationAction action = NavigationAction.ACTION_NAVIGATE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationAction action = NavigationAction.ACTION_NAVIGATE;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$NavigationAction = map;
    }
}
