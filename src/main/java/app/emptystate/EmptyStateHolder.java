/*
 * Shares one SpeciesFilterList built over an empty list when the class loads.
 */
package app.emptystate;

import kotlin.collections.CollectionsKt;

public abstract class EmptyStateHolder {
   public static final SpeciesFilterList EMPTY;

   static {
      EMPTY = new SpeciesFilterList(CollectionsKt.emptyList());
   }
}
