/*
 * Dagger factory that builds one of two map helpers from five providers; kind picks the product
 * and also how the stateProvider and listProvider results are cast. Kind 0 constructs an
 * EvleRenLineDisplayHelper and then assigns its preferenceService field; any other kind passes all
 * five values to a MarkerCameraHelper constructor. Each get call reads all five providers and
 * returns a new object.
 */
package app.map.advanced;

import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.cameralist.controller.CameraListRepository;
import app.locale.StringProvider;
import app.maps.repository.UserMarkerRepository;
import dalritor.applink.maps.mapbox.EvleRenFragment;

public final class ProviderFactory implements dagger.internal.Factory {
   public final dagger.internal.InstanceFactory ownerProvider;
   public final dagger.internal.InstanceFactory fragmentProvider;
   public final dagger.internal.Provider dataProvider;
   /**
    * MapMarkerDisplayHelper for kind 0, CameraListRepository for any other kind.
    */
   public final dagger.internal.Provider stateProvider;
   /**
    * PreferenceService for kind 0, UserMarkerRepository for any other kind.
    */
   public final dagger.internal.Provider listProvider;
   public final int kind;

   public ProviderFactory(final dagger.internal.InstanceFactory ownerProvider, final dagger.internal.InstanceFactory fragmentProvider, final dagger.internal.Provider dataProvider, final dagger.internal.Provider stateProvider, final dagger.internal.Provider listProvider, final int kind) {
      this.kind = kind;
      this.ownerProvider = ownerProvider;
      this.fragmentProvider = fragmentProvider;
      this.dataProvider = dataProvider;
      this.stateProvider = stateProvider;
      this.listProvider = listProvider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         BaseActivity lineActivity = (BaseActivity)this.ownerProvider.get();
         EvleRenFragment lineFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider lineStrings = (StringProvider)this.dataProvider.get();
         MapMarkerDisplayHelper markerDisplayHelper = (MapMarkerDisplayHelper)this.stateProvider.get();
         // Held as MarkerBottomSheetHelper so the preferenceService field can be written; that
         // write comes after construction, so the helper's constructor runs before the field is
         // set.
         MarkerBottomSheetHelper lineDisplayHelper = new EvleRenLineDisplayHelper(lineActivity, lineFragment, lineStrings, markerDisplayHelper);
         lineDisplayHelper.preferenceService = (PreferenceService)this.listProvider.get();
         return lineDisplayHelper;
      default:
         // Activity, fragment and strings come from the same three slots as in kind 0.
         BaseActivity cameraActivity = (BaseActivity)this.ownerProvider.get();
         EvleRenFragment cameraFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider cameraStrings = (StringProvider)this.dataProvider.get();
         CameraListRepository cameraListRepository = (CameraListRepository)this.stateProvider.get();
         UserMarkerRepository userMarkerRepository = (UserMarkerRepository)this.listProvider.get();
         return new MarkerCameraHelper(cameraActivity, cameraFragment, cameraStrings, cameraListRepository, userMarkerRepository);
      }
   }
}
