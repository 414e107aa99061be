/*
 * A named list of entries. It is filled either by mapping an EntryGroupData's entries through
 * ListMapper with an AppLinkHelpers(19) mapper, or by adding every element of a GalleryVideoHdApi
 * collection.
 */
package ui.listmodel;

import common.ListMapper;

import shared.EntryGroupData;
import shared.GalleryVideoHdApi;

import applink.AppLinkHelpers;

import java.util.ArrayList;

public final class EntryGroup {
    public final ArrayList entries = new ArrayList<>();
    public final String name;

    public EntryGroup(EntryGroupData data) {
        this.name = data.name;
        this.entries.addAll(ListMapper.map(data.entries, new AppLinkHelpers(19)));
    }

    public EntryGroup(String name, GalleryVideoHdApi values) {
        // The list is filled before the name is set; the two steps are independent, so their order
        // does not matter.
        entries.addAll(values);
        this.name = name;
    }
}
