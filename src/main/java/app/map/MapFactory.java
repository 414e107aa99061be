package app.map;

/**
 * Starts the table of injector factories by class that an activity's dispatching injector reads
 * (OnboardingComponent builds the onboarding activity's table with it).
 */
public final class MapFactory {
    private MapFactory() {
    }

    /** A builder for a table of about {@code size} entries. */
    public static MapBuilder builder(int size) {
        return new MapBuilder(size);
    }
}
