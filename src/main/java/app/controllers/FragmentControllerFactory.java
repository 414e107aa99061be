package app.controllers;

import app.map.advanced.EvleRenFragmentHelper;
import app.map.advanced.EvleRenStyleHelper;
import app.map.advanced.ShapeLayerHelper;
import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * The map fragment's helpers that take only the fragment: 17 the shape display helper, 18 the shape
 * drawing layers, 19 the parcel style helper (the map screen's injector's kinds).
 */
public final class FragmentControllerFactory implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final int kind;

    public FragmentControllerFactory(dagger.internal.InstanceFactory fragmentProvider, int kind) {
        this.fragmentProvider = fragmentProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        EvleRenFragment fragment = (EvleRenFragment) this.fragmentProvider.get();
        switch (this.kind) {
            case 17:
                return new EvleRenFragmentHelper(fragment);
            case 18:
                return new ShapeLayerHelper(fragment);
            case 19:
                return new EvleRenStyleHelper(fragment);
            default:
                throw new AssertionError(this.kind);
        }
    }
}
