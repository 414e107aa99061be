/*
 * Runs one of three location steps for a UserLocationHelper, picked by kind. Kind 0 builds a
 * LocationFlow bound to the helper's activity, kind 1 starts the location coroutines, and any
 * other kind stops updates. Only kind 0 returns a usable result; the others return Unit.
 */
package app.location;

import androidx.lifecycle.d0_2;

import apiclient.ApiDescriptor;
import apiclient.ApiOptions;
import apiclient.ApiOptionsDefaults;
import apiclient.ApiSettings;

import app.base.BaseActivity;

import calendar.CalendarMonth;

import com.google.android.gms.location.FusedLocationProviderClient;

import coroutine.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locationclient.LocationFlow;

public final class LocationSetup implements Function0 {
    public final UserLocationHelper owner;
    public final int kind;

    public LocationSetup(final UserLocationHelper owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UserLocationHelper helper = this.owner;
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = helper.activity;
                int monthValue = CalendarMonth.value;
                ApiOptions options = ApiOptionsDefaults.NONE;
                ApiSettings settings = ApiSettings.DEFAULT;
                ApiDescriptor api = LocationFlow.API;
                return new LocationFlow(baseActivity, baseActivity, api, options, settings);
            }
            case 1: {
                // Two separate launches on the same activity-derived scope, one for
                // LocationStartBlock and one for LocationObserveBlock, so each block runs in its
                // own coroutine.
                CoroutineLauncher.launch(d0_2.h(helper.activity), null, null, new LocationStartBlock(helper, null), 3);
                CoroutineLauncher.launch(d0_2.h(helper.activity), null, null, new LocationObserveBlock(helper, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // The callback loses its helper before its updates are removed. The same callback
                // object from getLocationCallback() is then passed to removeLocationUpdates, which
                // matches the registration by that object.
                helper.getLocationCallback().setHelper(null);
                ((FusedLocationProviderClient) helper.getFusedLocationClient())
                        .removeLocationUpdates(helper.getLocationCallback());
                return Unit.INSTANCE;
            }
        }
    }
}
