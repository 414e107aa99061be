/*
 * List item model whose parent receives the id, background, title text and preferences key. The
 * item also keeps a list of items. One constructor maps a TextItemData's items through ListMapper
 * with a MiscHelpers(20) mapper. The other stores a prepared list as passed.
 */
package ui.listmodel;

import common.ListMapper;

import app.shared.misc.MiscHelpers;

import shared.TextItemData;

import android.graphics.Rect;

import androidx.recyclerview.widget.D_2;

import java.util.AbstractList;
import java.util.List;

public final class ListTextItem extends D_2 {
    public final AbstractList items;

    public ListTextItem(TextItemData data) {
        super(data.id, data.backgroundColor, data.listTitleText, data.sharedPreferencesKey);
        this.items = ListMapper.map(data.items, new MiscHelpers(20));
    }

    public ListTextItem(String id, Rect backgroundColor, List listTitleText, String sharedPreferencesKey,
        AbstractList items) {
        super(id, backgroundColor, listTitleText, sharedPreferencesKey);
        this.items = items;
    }
}
