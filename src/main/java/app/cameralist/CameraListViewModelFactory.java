package app.cameralist;

import app.base.BaseActivity;

import app.cameralist.controller.CameraListRepository;

import app.zalmevex.ZalmeVexRepository;

import app.snackbar.HomeSnackBarHelper;

import inject.InstanceFactory;
import inject.Provider;
import inject.Provider2;

import connectivity.ServiceFactory;

/**
 * Kind 0 builds a CameraListDeleteHelper and any other kind builds a CameraListRevokeAccessHelper.
 * The second provider must yield a CameraListRepository for kind 0 and a ZalmeVexRepository
 * otherwise, or the cast throws.
 */
public final class CameraListViewModelFactory implements Provider {
  public final int kind;
  public final InstanceFactory provider;
  public final ServiceFactory dependency;
  public final Provider2 first;
  public final Provider2 second;

  public CameraListViewModelFactory(InstanceFactory instanceFactory, ServiceFactory serviceFactory,
                                    Provider2 first, Provider2 second, int kind) {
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
        // The activity is read from the factory's stored instance rather than through a get call.
        BaseActivity baseActivity = (BaseActivity) this.provider.instance;
        OnDemandDialogHelper onDemandDialogHelper = (OnDemandDialogHelper) this.dependency.get();
        HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.first.get();
        CameraListRepository cameraListRepository = (CameraListRepository) this.second.get();
        return new CameraListDeleteHelper(baseActivity, onDemandDialogHelper, homeSnackBarHelper,
            cameraListRepository);
      }
      default: {
        BaseActivity baseActivity = (BaseActivity) this.provider.instance;
        OnDemandDialogHelper onDemandDialogHelper = (OnDemandDialogHelper) this.dependency.get();
        HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.first.get();
        ZalmeVexRepository zalmeVexRepository = (ZalmeVexRepository) this.second.get();
        return new CameraListRevokeAccessHelper(baseActivity, onDemandDialogHelper, homeSnackBarHelper,
            zalmeVexRepository);
      }
    }
  }
}
