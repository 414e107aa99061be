/*
 * Context-menu entry for a TextClassification and an int index, keyed through the
 * CurrentConditions superclass. toString writes the key and classification into a builder, then
 * passes it with index and ')' to the same external helper TextContextMenuItem uses and returns
 * its result.
 */
package app.textmenu;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends CurrentConditions {
   public final TextClassification classification;
   public final int index;

   public TextContextMenuRemoteActionItem(Object key, TextClassification classification, int index) {
      super(key);
      this.classification = classification;
      this.index = index;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TextContextMenuRemoteActionItem(key=");
      builder.append(this.key);
      builder.append(", textClassification=");
      builder.append(this.classification);
      builder.append(", index=");
      return com.mapbox.maps.extension.style.atmosphere.generated.a_2.j(builder, this.index, ')');
   }
}
