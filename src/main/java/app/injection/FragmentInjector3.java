/*
 * On inject, casts the given fragment to the type its kind selects and pulls a presenter from
 * fragmentProvider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import dalritor.applink.fullhd.BuyFullHdFragment;
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment;
import dalritor.applink.soldavik.SoldaVikFragment;

import app.profile2.BuyFullHdPresenter;
import profile.measurementunit.MeasurementUnitPresenter;
import app.fragments.SoldaVikPresenter;

/**
 * Injects one of three fragment types, chosen by kind. The constructor does not set context or
 * fragmentProvider. fragmentProvider must be assigned before inject() runs, or the get() call throws
 * NullPointerException.
 */
public final class FragmentInjector3 implements app.callbacks2.ComponentCallbacksRegistrar {
    public final int kind;
    public dagger.internal.InstanceFactory context;
    public dagger.internal.Provider fragmentProvider;

    public FragmentInjector3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void inject(ComponentCallbacks fragment) {
        // Kind 0 expects a BuyFullHdFragment, kind 1 a ProfileModificationMeasurementUnitFragment,
        // and any other value a SoldaVikFragment. A fragment of a different type throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                BuyFullHdFragment buyFragment = (BuyFullHdFragment) fragment;
                BuyFullHdPresenter presenter0 = (BuyFullHdPresenter) fragmentProvider.get();
                // fragmentProvider.get() has already run by this point. getClass() then throws
                // NullPointerException for a null fragment, which the cast alone lets through.
                buyFragment.getClass();
                return;
            case 1:
                ProfileModificationMeasurementUnitFragment measurementFragment =
                        (ProfileModificationMeasurementUnitFragment) fragment;
                MeasurementUnitPresenter presenter1 = (MeasurementUnitPresenter) fragmentProvider.get();
                measurementFragment.getClass();
                return;
            default:
                SoldaVikFragment storageFragment = (SoldaVikFragment) fragment;
                SoldaVikPresenter presenter2 = (SoldaVikPresenter) fragmentProvider.get();
                storageFragment.getClass();
                return;
        }
    }
}
