/*
 * Holds the list of context-menu components, with a shared instance over an empty list. toString
 * passes the list with the strings "\n\t", "[\n\t" and "\n]" to JoinUtils.joinToString and wraps
 * the result in "TextContextMenuData(components=" and ')'.
 */
package app.textmenu;

import java.util.List;

import app.consent3.TextBuilders;

import collections.JoinUtils;

import kotlin.collections.CollectionsKt;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(CollectionsKt.emptyList());
    public final List components;

    public TextContextMenuData(final List list) {
        components = list;
    }

	@Override
    public String toString() {
        return TextBuilders.concatSandwich("TextContextMenuData(components=", ')', JoinUtils.joinToString(components, "\n\t", "[\n\t", "\n]", null, 56));
    }
}
