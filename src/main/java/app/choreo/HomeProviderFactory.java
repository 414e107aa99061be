/*
 * Dagger provider that builds one of three objects, chosen by id, each from the activity in scope
 * plus one other dependency. Ids 0 and 1 wrap the delegate provider in a Lazy, so the
 * choreographer or presenter fetches its controller only when first needed. Any other id resolves
 * the delegate at once as the pager adapter.
 */
package app.choreo;



import app.base.BaseActivity;
import app.photoviewer.PhotoViewerPagerAdapter;
import app.photoviewer3.PhotoViewerPresenter;
import app.photoviewer4.PhotoViewerViewHolderLocator;

import dalritor.applink.app.home.HomeActivity;

public final class HomeProviderFactory implements dagger.internal.Provider {
    public final int id;

    public final dagger.internal.InstanceFactory scope;

    public final dagger.internal.DelegateFactory provider;

    public HomeProviderFactory(
            dagger.internal.InstanceFactory scope, dagger.internal.DelegateFactory provider, int id) {
        this.id = id;
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) this.scope.get();
                // DoubleCheck.lazy caches the first result of provider. A new Lazy is made on
                // every get(), however, so that caching holds only per built object.
                dagger.Lazy controllerProvider = dagger.internal.DoubleCheck.lazy(this.provider);
                return new RootFragmentChoreographer(homeActivity, controllerProvider);
            }
            case 1: {
                BaseActivity baseActivity = (BaseActivity) this.scope.get();
                dagger.Lazy controllerProvider = dagger.internal.DoubleCheck.lazy(this.provider);
                return new PhotoViewerPresenter(baseActivity, controllerProvider);
            }
            default: {
                BaseActivity property2 = (BaseActivity) this.scope.get();
                PhotoViewerPagerAdapter photoViewerPagerAdapter = (PhotoViewerPagerAdapter) this.provider.get();
                return new PhotoViewerViewHolderLocator(property2, photoViewerPagerAdapter);
            }
        }
    }
}
