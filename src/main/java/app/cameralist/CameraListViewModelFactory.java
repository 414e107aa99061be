/*
 * Dagger provider that builds a new helper on every get and asks all four providers again each
 * time. The activity, dialog helper and snackbar helper are fetched the same way for both kinds.
 * Only the object from the second provider and the class built depend on kind. Whether helpers
 * share dependencies is therefore decided by the providers themselves.
 */
package app.cameralist;

import app.base.BaseActivity;

import app.cameralist.controller.CameraListRepository;

import app.zalmevex.ZalmeVexRepository;

import app.snackbar.HomeSnackBarHelper;

import connectivity.ServiceFactory;

/**
 * Kind 0 builds a CameraListDeleteHelper and any other kind builds a CameraListRevokeAccessHelper.
 * The second provider must yield a CameraListRepository for kind 0 and a ZalmeVexRepository
 * otherwise, or the cast throws.
 */
public final class CameraListViewModelFactory implements dagger.internal.Provider {
  public final int kind;
  public final dagger.internal.InstanceFactory provider;
  public final ServiceFactory dependency;
  public final dagger.internal.Provider first;
  public final dagger.internal.Provider second;

  public CameraListViewModelFactory(dagger.internal.InstanceFactory instanceFactory, ServiceFactory serviceFactory,
                                    dagger.internal.Provider first, dagger.internal.Provider second, int kind) {
    this.kind = kind;
    this.provider = instanceFactory;
    this.dependency = serviceFactory;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // The casts set what each provider must return: provider gives a BaseActivity, dependency
        // an OnDemandDialogHelper and first a HomeSnackBarHelper. A mismatch throws
        // ClassCastException when get is called, not when the factory is constructed.
        BaseActivity baseActivity = (BaseActivity) this.provider.get();
        OnDemandDialogHelper onDemandDialogHelper = (OnDemandDialogHelper) this.dependency.get();
        HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.first.get();
        CameraListRepository cameraListRepository = (CameraListRepository) this.second.get();
        return new CameraListDeleteHelper(baseActivity, onDemandDialogHelper, homeSnackBarHelper,
            cameraListRepository);
      }
      default: {
        BaseActivity baseActivity = (BaseActivity) this.provider.get();
        OnDemandDialogHelper onDemandDialogHelper = (OnDemandDialogHelper) this.dependency.get();
        HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.first.get();
        ZalmeVexRepository zalmeVexRepository = (ZalmeVexRepository) this.second.get();
        return new CameraListRevokeAccessHelper(baseActivity, onDemandDialogHelper, homeSnackBarHelper,
            zalmeVexRepository);
      }
    }
  }
}
