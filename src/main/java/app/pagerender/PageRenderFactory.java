package app.pagerender;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

import dalritor.applink.scan.ScanFragment;

/**
 * The scan screen's injector (app.injection.WebScanInjectorFactory, variant 1, builds it with kind
 * 10 and fills its slots): the fragment, the context delegate, the selection, service and loader
 * providers of the scan flow. ScanFragment has no injected members: injecting resolves the scan
 * screen's controller (the context delegate: its flash, close and prompt, over the camera preview)
 * without storing it, as the permission screen's injector does; WebScanInjectorFactory reads the
 * slots back while it wires the scan flow.
 */
public final class PageRenderFactory implements ComponentCallbacksRegistrar {
    public final int kind;
    public Object fragmentProvider;
    public Object contextProvider;
    public Object selectionProvider;
    public Object serviceProvider;
    public Object loaderProvider;

    public PageRenderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks fragment) {
        ScanFragment scanFragment = (ScanFragment) fragment;
        ((dagger.internal.Provider) contextProvider).get();
    }
}
