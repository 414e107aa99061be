/*
 * List item model that adds nothing to its parent; the constructor forwards id, background, title
 * text and preferences key.
 */
package ui.listmodel;

import android.graphics.Rect;

import androidx.recyclerview.widget.D_2;

import java.util.List;

public final class SimpleTextItem extends D_2 {
    public SimpleTextItem(String id, Rect backgroundColor, List listTitleText, String sharedPreferencesKey) {
        super(id, backgroundColor, listTitleText, sharedPreferencesKey);
    }
}
