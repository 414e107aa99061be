/*
 * Dagger factory whose get builds one of five controllers or helpers, picked by kind, from a
 * fragment provider and six positional providers. Kinds 0 to 3 serve the map fragment: 0 builds
 * EvleRenLineActionHelper, 1 MapsMarkerTypeHelper, 2 EvleRenLineController and 3
 * ShapeFormController, and kind 2 reads from fifthProvider an EvleRenLineActionHelper, the type
 * kind 0 produces. What each slot must return changes with kind, so a wrong wiring shows up only
 * as a ClassCastException when get runs. Each call reads all seven providers and returns a new
 * object.
 */
package app.map.advanced;

import app.applink.prefs.PreferenceService;
import app.camera.banner.BannerViewHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.adapter.CameraListAdapter;
import app.cameralist2.CameraListController;
import app.device.repository.DeviceRepository;
import app.locale.StringProvider;
import app.map.ui.EvleRenLineController;
import app.map.ui.EvleRenViewModel;
import app.map.ui.ShapeFormController;
import app.maps.repository.MarkerTypeRepository;
import app.maps.repository.UserLineRepository;
import app.zalmevex.ZalmeVexRepository;
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment;
import dalritor.applink.maps.mapbox.EvleRenFragment;

public final class ScreenFactory implements dagger.internal.Factory {
   public final dagger.internal.InstanceFactory fragmentProvider;
   /**
    * StringProvider for kinds 0 to 3; ZalmeVexRepository for any other kind.
    */
   public final dagger.internal.Provider firstProvider;
   /**
    * LoadingOverlayHelper for kind 0, MarkerCameraHelper for 1, EvleRenViewModel for 2 and 3,
    * CameraListAdapter otherwise.
    */
   public final dagger.internal.Provider secondProvider;
   /**
    * EvleRenLineDisplayHelper for kinds 0 and 2, CustomLabelHelper for 1,
    * EvleRenShapeFormDisplayHelper2 for 3, DeviceRepository otherwise.
    */
   public final dagger.internal.Provider thirdProvider;
   /**
    * EvleRenLineFormDisplayHelper for kinds 0 and 2, MarkerTypeRepository for 1,
    * EvleRenShapeFormDisplayHelper for 3, StringProvider otherwise.
    */
   public final dagger.internal.Provider fourthProvider;
   /**
    * UserLineRepository for kind 0, PreferenceService for 1, EvleRenLineActionHelper for 2,
    * EvleRenShapeActionHelper for 3, LoadingOverlayHelper otherwise.
    */
   public final dagger.internal.Provider fifthProvider;
   /**
    * EvleRenViewModel for kinds 0 and 1, MeasurementHelper for 2, MapsShapeCustomLabelHelper for
    * 3, BannerViewHelper otherwise.
    */
   public final dagger.internal.Provider sixthProvider;
   /**
    * Fixed at construction; it decides both the product and the meaning of every provider slot.
    */
   public final int kind;

   public ScreenFactory(
      final dagger.internal.InstanceFactory fragmentProvider,
      final dagger.internal.Provider firstProvider,
      final dagger.internal.Provider secondProvider,
      final dagger.internal.Provider thirdProvider,
      final dagger.internal.Provider fourthProvider,
      final dagger.internal.Provider fifthProvider,
      final dagger.internal.Provider sixthProvider,
      final int kind
   ) {
      this.kind = kind;
      this.fragmentProvider = fragmentProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         // Providers are read in constructor-argument order; an exception from one leaves the
         // later ones unread.
         EvleRenFragment lineFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider lineStrings = (StringProvider)this.firstProvider.get();
         LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper)this.secondProvider.get();
         EvleRenLineDisplayHelper lineDisplayHelper = (EvleRenLineDisplayHelper)this.thirdProvider.get();
         EvleRenLineFormDisplayHelper lineFormDisplayHelper = (EvleRenLineFormDisplayHelper)this.fourthProvider.get();
         UserLineRepository userLineRepository = (UserLineRepository)this.fifthProvider.get();
         EvleRenViewModel lineViewModel = (EvleRenViewModel)this.sixthProvider.get();
         // Each call returns a new EvleRenLineActionHelper; whether its inputs are shared depends
         // on the providers.
         return new EvleRenLineActionHelper(lineFragment, lineStrings, loadingOverlayHelper, lineDisplayHelper, lineFormDisplayHelper, userLineRepository, lineViewModel);
      case 1:
         EvleRenFragment markerFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider markerStrings = (StringProvider)this.firstProvider.get();
         MarkerCameraHelper markerCameraHelper = (MarkerCameraHelper)this.secondProvider.get();
         CustomLabelHelper customLabelHelper = (CustomLabelHelper)this.thirdProvider.get();
         MarkerTypeRepository markerTypeRepository = (MarkerTypeRepository)this.fourthProvider.get();
         PreferenceService preferenceService = (PreferenceService)this.fifthProvider.get();
         EvleRenViewModel markerViewModel = (EvleRenViewModel)this.sixthProvider.get();
         // The MarkerCameraHelper and CustomLabelHelper come from the second and third slots,
         // unlike the line kinds that read display helpers there.
         return new MapsMarkerTypeHelper(markerFragment, markerStrings, markerCameraHelper, customLabelHelper, markerTypeRepository, preferenceService, markerViewModel);
      case 2:
         EvleRenFragment lineControllerFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider lineControllerStrings = (StringProvider)this.firstProvider.get();
         // Kind 2 reads the view model from secondProvider, while kinds 0 and 1 read it from
         // sixthProvider, so one provider set cannot serve kind 2 together with kind 0 or 1.
         EvleRenViewModel lineControllerViewModel = (EvleRenViewModel)this.secondProvider.get();
         EvleRenLineDisplayHelper lineControllerDisplayHelper = (EvleRenLineDisplayHelper)this.thirdProvider.get();
         EvleRenLineFormDisplayHelper lineControllerFormHelper = (EvleRenLineFormDisplayHelper)this.fourthProvider.get();
         EvleRenLineActionHelper lineActionHelper = (EvleRenLineActionHelper)this.fifthProvider.get();
         MeasurementHelper measurementHelper = (MeasurementHelper)this.sixthProvider.get();
         return new EvleRenLineController(lineControllerFragment, lineControllerStrings, lineControllerViewModel, lineControllerDisplayHelper, lineControllerFormHelper, lineActionHelper, measurementHelper);
      case 3:
         EvleRenFragment shapeFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider shapeStrings = (StringProvider)this.firstProvider.get();
         EvleRenViewModel shapeViewModel = (EvleRenViewModel)this.secondProvider.get();
         // EvleRenShapeFormDisplayHelper2 and EvleRenShapeFormDisplayHelper are distinct types
         // taken from the third and fourth slots.
         EvleRenShapeFormDisplayHelper2 shapeDisplayHelper = (EvleRenShapeFormDisplayHelper2)this.thirdProvider.get();
         EvleRenShapeFormDisplayHelper shapeFormDisplayHelper = (EvleRenShapeFormDisplayHelper)this.fourthProvider.get();
         EvleRenShapeActionHelper shapeActionHelper = (EvleRenShapeActionHelper)this.fifthProvider.get();
         MapsShapeCustomLabelHelper shapeCustomLabelHelper = (MapsShapeCustomLabelHelper)this.sixthProvider.get();
         return new ShapeFormController(shapeFragment, shapeStrings, shapeViewModel, shapeDisplayHelper, shapeFormDisplayHelper, shapeActionHelper, shapeCustomLabelHelper);
      // Any kind other than 0 to 3 lands here. It expects a CameraListSharedFragment in
      // fragmentProvider, not an EvleRenFragment.
      default:
         // StringProvider moves to fourthProvider here, where kinds 0 to 3 read it from
         // firstProvider.
         CameraListSharedFragment sharedFragment = (CameraListSharedFragment)this.fragmentProvider.get();
         ZalmeVexRepository zalmeVexRepository = (ZalmeVexRepository)this.firstProvider.get();
         CameraListAdapter cameraListAdapter = (CameraListAdapter)this.secondProvider.get();
         DeviceRepository deviceRepository = (DeviceRepository)this.thirdProvider.get();
         StringProvider sharedStrings = (StringProvider)this.fourthProvider.get();
         LoadingOverlayHelper sharedLoadingOverlayHelper = (LoadingOverlayHelper)this.fifthProvider.get();
         BannerViewHelper bannerViewHelper = (BannerViewHelper)this.sixthProvider.get();
         return new CameraListController(sharedFragment, zalmeVexRepository, cameraListAdapter, deviceRepository, sharedStrings, sharedLoadingOverlayHelper, bannerViewHelper);
      }
   }
}
