/*
 * Dagger factory that builds one of three label or form helpers for the map from an activity, an
 * EvleRenFragment and a StringProvider. Kind 0 yields LineFormEditHelper, 1 CustomLabelHelper and
 * any other value MapsShapeCustomLabelHelper; each get reads all three providers and constructs a
 * new helper.
 */
package app.map.advanced;

import app.base.BaseActivity;
import app.locale.StringProvider;
import dalritor.applink.maps.mapbox.EvleRenFragment;

public final class MarkerFactory implements dagger.internal.Factory {
   public final dagger.internal.InstanceFactory ownerProvider;
   public final dagger.internal.InstanceFactory fragmentProvider;
   public final dagger.internal.Provider dataProvider;
   /**
    * Fixed at construction; values other than 0 and 1 all select the shape helper branch.
    */
   public final int kind;

   public MarkerFactory(final dagger.internal.InstanceFactory ownerProvider, final dagger.internal.InstanceFactory fragmentProvider, final dagger.internal.Provider dataProvider, final int kind) {
      this.kind = kind;
      this.ownerProvider = ownerProvider;
      this.fragmentProvider = fragmentProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         // Every branch reads owner, fragment, then data in that order; a provider returning
         // another type throws ClassCastException at its cast, and later providers are then not
         // read.
         BaseActivity lineActivity = (BaseActivity)this.ownerProvider.get();
         EvleRenFragment lineFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider lineStrings = (StringProvider)this.dataProvider.get();
         return new LineFormEditHelper(lineActivity, lineFragment, lineStrings);
      case 1:
         BaseActivity markerActivity = (BaseActivity)this.ownerProvider.get();
         EvleRenFragment markerFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider markerStrings = (StringProvider)this.dataProvider.get();
         return new CustomLabelHelper(markerActivity, markerFragment, markerStrings);
      default:
         BaseActivity shapeActivity = (BaseActivity)this.ownerProvider.get();
         EvleRenFragment shapeFragment = (EvleRenFragment)this.fragmentProvider.get();
         StringProvider shapeStrings = (StringProvider)this.dataProvider.get();
         return new MapsShapeCustomLabelHelper(shapeActivity, shapeFragment, shapeStrings);
      }
   }
}
