/*
 * List item model with only the four values its parent takes, forwarded directly to the parent
 * constructor.
 */
package ui.listmodel;

import android.graphics.Rect;

import androidx.recyclerview.widget.D_2;

import java.util.List;

public final class PlainTextItem extends D_2 {
    public PlainTextItem(String id, Rect backgroundColor, List listTitleText, String sharedPreferencesKey) {
        super(id, backgroundColor, listTitleText, sharedPreferencesKey);
    }
}
