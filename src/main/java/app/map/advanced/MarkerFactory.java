package app.map.advanced;

import app.base.BaseActivity;
import app.locale.StringProvider;
import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * Builds one of three label or form helpers, all from the same activity, fragment and strings;
 * kind chooses which.
 */
public final class MarkerFactory implements R8.c_2 {
   public final R8.d_2 ownerProvider;
   public final R8.d_2 fragmentProvider;
   public final R8.e_2 dataProvider;
   public final int kind;

   public MarkerFactory(final R8.d_2 ownerProvider, final R8.d_2 fragmentProvider, final R8.e_2 dataProvider, final int kind) {
      this.kind = kind;
      this.ownerProvider = ownerProvider;
      this.fragmentProvider = fragmentProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public final Object get() {
      // The activity and fragment come from field a; only the strings come through get.
      switch(this.kind) {
      case 0:
         BaseActivity lineActivity = (BaseActivity)this.ownerProvider.a;
         EvleRenFragment lineFragment = (EvleRenFragment)this.fragmentProvider.a;
         StringProvider lineStrings = (StringProvider)this.dataProvider.get();
         return new LineFormEditHelper(lineActivity, lineFragment, lineStrings);
      case 1:
         BaseActivity markerActivity = (BaseActivity)this.ownerProvider.a;
         EvleRenFragment markerFragment = (EvleRenFragment)this.fragmentProvider.a;
         StringProvider markerStrings = (StringProvider)this.dataProvider.get();
         return new CustomLabelHelper(markerActivity, markerFragment, markerStrings);
      // Any kind other than 0 or 1 builds the shape label helper.
      default:
         BaseActivity shapeActivity = (BaseActivity)this.ownerProvider.a;
         EvleRenFragment shapeFragment = (EvleRenFragment)this.fragmentProvider.a;
         StringProvider shapeStrings = (StringProvider)this.dataProvider.get();
         return new MapsShapeCustomLabelHelper(shapeActivity, shapeFragment, shapeStrings);
      }
   }
}
