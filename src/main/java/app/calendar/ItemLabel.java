/*
 * Renders one entry of a lazy list as a clickable text label showing that entry's integer value.
 * invoke first works out which of its inputs changed and skips the whole body when the composer
 * allows. Otherwise it picks a headline or body style and a color, depending on whether the value
 * equals selectedIndex. The click action is a ToggleAction built from the value and onSelect, kept
 * in the composer's remembered slot and rebuilt only when either of those changes.
 */
package app.calendar;

import app.bridge.ClickableHelper;
import app.card.ToggleAction;
import app.font.FontFamily2;
import app.gallery.db.GalleryCallbackDispatcher;
import typefaces.FontFamilies;
import typefaces.Fonts;
import lazy.ItemScope;
import app.textfield.CardTheme;
import app.textfield.TextComposables;
import material.ThemeLocals;

import app.compose.layout.PaddingModifiers;

import modifier.ModifierCompanion;
import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

import text.TextStyle2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ItemLabel implements Function4 {
   public final List items;
   public final int selectedIndex;
   public final long selectedColor;
   public final long color;
   public final GalleryCallbackDispatcher onSelect;

   public ItemLabel(List items, int selectedIndex, long selectedColor, long color, GalleryCallbackDispatcher onSelect) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.selectedColor = selectedColor;
      this.color = color;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      int flags;
      // Bits 2 and 4 of changed record whether the scope is already known. When neither is set,
      // the composer is asked, and 4 (changed) or 2 (same) is merged in.
      if ((changed & 6) == 0) {
         flags = (((ComposerImpl)composer).changed(scope) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      // Bits 16 and 32 do the same for the index: 32 when it changed, 16 when it did not.
      if ((changed & 0x30) == 0) {
         flags |= ((ComposerImpl)composer).changedInt(index) ? 32 : 16;
      }

      // 0x93 masks bits 1, 2, 16 and 128, and only the exact reading 146 (scope same, index same,
      // bit 128 set, bit 1 clear) lets the body be skipped. For example, flags 146 gives mustRun
      // false, while 162 (index changed) masks to 130 and gives true.
      boolean mustRun = (flags & 0x93) != 146;
      ComposerImpl impl = (ComposerImpl)composer;
      if (impl.shouldExecute(flags & 1, mustRun)) {
         // The entry is read as a Number at the given position. The selection test below compares
         // this value, not the position, with selectedIndex.
         int value = ((Number)this.items.get(index)).intValue();
         impl.startGroup(-1065381341);
         String label = String.valueOf(value);
         int selected = this.selectedIndex;
         TextStyle2 style;
         // Each branch opens its own group, so the composer can tell which style was read. The
         // single endGroup after the if closes whichever group was opened.
         if (value == selected) {
            impl.startGroup(104183521);
            style = ((CardTheme)impl.consume(ThemeLocals.THEME)).typography.headlineStyle;
         } else {
            impl.startGroup(104184957);
            style = ((CardTheme)impl.consume(ThemeLocals.THEME)).typography.bodyStyle;
         }

         impl.endGroup(false);
         FontFamily2 fontFamily = FontFamilies.of(Fonts.create(2131296262, null, 14));
         // Uses the same test as the style choice, so a selected entry gets both the headline
         // style and selectedColor.
         long textColor = value == selected ? this.selectedColor : this.color;
         Modifier2 modifier = PaddingModifiers.padding(ModifierCompanion.EMPTY, 0.0F, 10, 1);
         impl.startGroup(-1633490746);
         GalleryCallbackDispatcher onSelect = this.onSelect;
         // The non-short-circuit OR runs both changed checks, so the composer records both inputs
         // each time. A remembered slot equal to ComposerEmpty.VALUE means nothing has been stored
         // yet.
         boolean invalid = impl.changed(onSelect) | impl.changedInt(value);
         Object remembered = impl.rememberedValue();
         if (invalid || remembered == ComposerEmpty.VALUE) {
            remembered = new ToggleAction(value, 1, onSelect);
            impl.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         impl.endGroup(false);
         TextComposables.text(label, ClickableHelper.clickable(modifier, false, null, onClick, 15), textColor, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130936);
         // Closes the group opened before the style choice.
         impl.endGroup(false);
      } else {
         // Reached when nothing relevant changed and shouldExecute declined, so the body for this
         // item is skipped.
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
