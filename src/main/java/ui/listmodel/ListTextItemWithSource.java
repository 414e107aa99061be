/*
 * List item model like ListTextItem, except that the items come from a SourcedTextItemData. They
 * are mapped through ListMapper with an AccountDOBuilder(20) mapper, or a ready list is given to
 * the second constructor and stored as passed.
 */
package ui.listmodel;

import common.ListMapper;

import shared.SourcedTextItemData;

import transforms.AccountDOBuilder;

import android.graphics.Rect;

import androidx.recyclerview.widget.D_2;

import java.util.AbstractList;
import java.util.List;

public final class ListTextItemWithSource extends D_2 {
    public final AbstractList items;

    public ListTextItemWithSource(SourcedTextItemData data) {
        super(data.id, data.backgroundColor, data.listTitleText, data.sharedPreferencesKey);
        this.items = ListMapper.map(data.items, new AccountDOBuilder(20));
    }

    public ListTextItemWithSource(String id, Rect backgroundColor, List listTitleText, String sharedPreferencesKey,
        AbstractList items) {
        super(id, backgroundColor, listTitleText, sharedPreferencesKey);
        this.items = items;
    }
}
