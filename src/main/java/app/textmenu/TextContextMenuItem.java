/*
 * Context-menu entry with a label, an int leading icon and a click callback, keyed through the
 * CurrentConditions superclass. toString writes the key and quoted label into a builder, then
 * passes that builder with leadingIcon and ')' to an external helper and returns its result.
 */
package app.textmenu;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends CurrentConditions {
   public final String label;
   public final int leadingIcon;
   public final Function1 onClick;

   public TextContextMenuItem(String label, Function1 onClick, int leadingIcon, Object key) {
      super(key);
      this.label = label;
      this.leadingIcon = leadingIcon;
      this.onClick = onClick;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TextContextMenuItem(key=");
      builder.append(this.key);
      builder.append(", label=\"");
      builder.append(this.label);
      builder.append("\", leadingIcon=");
      return com.mapbox.maps.extension.style.atmosphere.generated.a_2.j(builder, this.leadingIcon, ')');
   }
}
