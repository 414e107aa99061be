/*
 * Maps a selector fixed at construction to the value that invoke() returns: a reflectively found
 * SQLiteDatabase method, a Unit marker, a built adapter registry, a lifecycle owner or theme
 * defaults, a boxed false or empty string, or a thrown exception. The selector is final and is the
 * only state, so one instance always takes the same branch. Case 2 builds on the Method held by
 * ReflectionCache.beginTransactionMethod and looks up beginTransaction on the class that method
 * returns.
 */
package app.weather;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import composition.ColorProviderHolder;
import runtime.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.material3.ContentColorKt;



import java.lang.reflect.Method;

import json.AdapterRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lifecycle.LifecycleOwnerHolder;
import lifecycle.LifecycleOwnerLocal;


import dalritor.applink.weather.service.ResponseTypeAdapter;

import sqlite.ReflectionCache;

import theme.LocalColorHolder;
import theme.ThemeDefaults;

import ui.DensityLocalHolder;
import ui.ShapeLocalHolder;

/**
 * Returns a fixed default or factory result chosen by selector. Cases 1 and 2 return null when
 * reflection fails, while 8, 12 and 13 always return null.
 * Selectors 0, 7, 10, 18, 19 and 25 are dropped: another version's code (weather defaults, value map,
 * location, flow runner, HTTP client, placeholder classes that exist nowhere), which nothing constructs.
 */
public final class DefaultValueProvider implements Function0 {
    /**
     * Read only by invoke(); any value without a case, negative or too large included, falls to
     * the default branch, which returns the Integer 2 by autoboxing.
     */
    public final int selector;

    public DefaultValueProvider(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 1:
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // setAccessible(true) lets callers invoke the method even if it is not public;
                    // a missing method or a refused access is caught below, and the caller gets
                    // null.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 2:
                try {
                    Method value = ReflectionCache.beginTransactionMethod.getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            // The four parameter types must match exactly, in order int,
                            // SQLiteTransactionListener, int, CancellationSignal, or
                            // getDeclaredMethod throws and the catch returns null.
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 3:
                Unit unit = Unit.INSTANCE;
                return unit;
            case 4:
                AdapterRegistry adapterRegistry = new AdapterRegistry(1);
                adapterRegistry.add(new ResponseTypeAdapter());
                // A registry created with 1 gets the response-type adapter added first, and the
                // builder's build() result is returned, not the registry itself.
                return adapterRegistry.builder.build();
            case 5:
                CompositionLocal compositionLocal = LifecycleOwnerLocal.local;
                // Returns the owner stored in the holder, while case 6 throws instead of giving a
                // default.
                return LifecycleOwnerHolder.lifecycleOwner;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 8:
                CompositionLocal compositionLocal2 = ContentColorKt.getLocalContentColor();
                return null;
            case 9:
                ColorProviderHolder compositionLocal3 = LocalColorHolder.local;
                return ThemeDefaults.defaults;
            case 11:
                return Unit.INSTANCE;
            case 12:
                CompositionLocal compositionLocal4 = DensityLocalHolder.local;
                return null;
            case 13:
                CompositionLocal compositionLocal5 = ShapeLocalHolder.local;
                return null;
            case 14:
                // Throws on every call, so any caller that picks selector 14 must expect a
                // RuntimeException rather than a value.
                throw new RuntimeException("Test Crash");
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Cases 21, 27 and 28 return whatever ComposerUtils.box produces for false or the
                // empty string, not the raw value.
                return ComposerUtils.box(Boolean.FALSE);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return ComposerUtils.box(Boolean.FALSE);
            case 28:
                return ComposerUtils.box("");
            default:
                return 2;
        }
    }
}
