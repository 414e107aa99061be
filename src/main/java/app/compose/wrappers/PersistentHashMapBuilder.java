package app.compose.wrappers;

import app.compose.mutation.MutationToken;
import app.compose.persistent.PersistentMapBase;
import app.compose.persistent.PersistentMapSource;
import app.compose.runtime.StateKey;
import app.compose.runtime.StateValue;

/**
 * A mutable map over persistent storage whose lookups only accept {@link StateKey} keys.
 */
public final class PersistentHashMapBuilder extends PersistentMapBase
    {
    public ActivityComponent persistentMap;

    /**
     * Only StateKey keys reach the base map; any other key, including null, reports absent.
     */
    @Override
    public final boolean containsKey(Object key) {
        return (key instanceof StateKey) ? super.containsKey((StateKey) key) : false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return (value instanceof StateValue) ? super.containsValue((StateValue) value) : false;
    }

    @Override
    public final Object get(Object key) {
        // A key that is not a StateKey, including null, returns null without a lookup.
        return (key instanceof StateKey) ? (StateValue) super.get((StateKey) key) : null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For a key that is not a StateKey, the caller's default comes back unchanged and uncast.
        return (key instanceof StateKey) ? (StateValue) super.getOrDefault((StateKey) key, (StateValue) defaultValue) : defaultValue;
    }

    @Override
    public final Object remove(Object key) {
        return (key instanceof StateKey) ? (StateValue) super.remove((StateKey) key) : null;
    }

    /**
     * Returns a persistent map with the same content as this map. Calls without changes to the
     * underlying structure return the same persistent map instance.
     */
    @Override
    public final ActivityComponent build() {
        // The structures are compared by identity, so only a structure replaced since the last
        // call yields a new persistent map.
        if (persistentMap == null || structure != persistentMap.structure) {
            // A fresh token is taken before the current structure is shared with the returned map.
            mutationToken = new MutationToken();
            persistentMap = new ActivityComponent(structure, size());
        }
        return persistentMap;
    }

    public PersistentHashMapBuilder(PersistentMapSource source) {
        super(source);
    }
    }
