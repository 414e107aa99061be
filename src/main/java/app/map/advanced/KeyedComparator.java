package app.map.advanced;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.ui.TrackSelectionView;

import app.camera.CameraModel;
import app.pagerender.LambdaDispatcher;
import app.sorting.Comparison;

import java.text.Collator;
import java.util.Comparator;

/**
 * One comparator class for several orderings. Kind fixes both the comparison and the type target
 * must have, or compare throws ClassCastException.
 */
public final class KeyedComparator implements Comparator {
   public final int kind;
   public final Object target;

   public KeyedComparator(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(final Object obj, final Object obj2) {
      switch(this.kind) {
      case 0:
         // The callback must return a Number; a non-integer value is truncated by intValue.
         return ((Number)((LambdaDispatcher)this.target).invoke(obj, obj2)).intValue();
      case 1:
         return MediaCodecUtil.b((androidx.media3.exoplayer.mediacodec.t_2)this.target, obj, obj2);
      case 2:
         final TrackSelectionView.b_2 first = (TrackSelectionView.b_2)obj;
         final TrackSelectionView.b_2 second = (TrackSelectionView.b_2)obj2;
         return TrackSelectionView.a((Comparator)this.target, first, second);
      case 3:
         final CameraModel model1 = (CameraModel)obj;
         final CameraModel model2 = (CameraModel)obj2;
         // Orders cameras by title with the Collator's locale rules rather than plain string
         // order.
         return ((Collator)this.target).compare(model1.title, model2.title);
      default:
         return ((Number)((Comparison)this.target).invoke(obj, obj2)).intValue();
      }
   }
}
