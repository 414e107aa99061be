/*
 * One-argument callback with two jobs chosen by mode; the index and width fields mean different
 * things in each. In mode 0 the argument is a page Size. That mode sizes the page holder's view to
 * the page's aspect ratio at a fixed width, then has the render state's loader draw into a pooled
 * bitmap. In the other mode the argument is a paragraph entry and the two ints are text offsets.
 * That mode builds the selection path for the range and adds it, moved down to the paragraph's
 * top, into the target PathHolder.
 */
package app.pagerender;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import app.bitmaps.BitmapPool;
import app.checks.Checks;
import app.consent3.TextBuilders;
import app.drawing.PathHolder;
import app.textlayout.ParagraphEntry;
import app.textlayout.TextParagraph;
import app.textrender.TextLayoutHolder;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUpdateFunction implements Function1 {
    public final int mode;
    public final Object target;
    public final int index;
    public final int width;

    public ViewUpdateFunction(int index, int width, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        Unit unit;
        LinkedList linkedList;
        int i = this.mode;
        Object obj2 = this.target;

        switch (i) {
            case 0:
                Size size = (Size) obj;
                PageHolder pageHolder = (PageHolder) obj2;
                // If the holder now shows a page other than this index, nothing is resized or
                // rendered and Unit is returned.
                if (pageHolder.index != this.index) {
                    unit = Unit.INSTANCE;
                } else {
                    int width = size.getWidth();
                    int height = size.getHeight();
                    // Height comes from the aspect ratio at the fixed target width, e.g. a 600x800
                    // page gives 0.75, so a width of 1080 gives 1440. The int cast truncates
                    // toward zero.
                    float aspectRatio = (float) width / height;
                    int targetWidth = this.width;
                    int targetHeight = (int) (targetWidth / aspectRatio);
                    View view = pageHolder.container.view;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = targetHeight;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = null;
                    }
                    PageRenderState pageRenderState = pageHolder.renderState;
                    // Margins from the render state are applied only when the layout params can
                    // hold them; otherwise the view gets just the new height.
                    if (marginLayoutParams != null) {
                        Rect rect = pageRenderState.margins;
                        marginLayoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    view.setLayoutParams(layoutParams);

                    linkedList = BitmapPool.pool;
                    // Math.max keeps the bitmap at least one pixel high, because truncation gives
                    // 0 for very wide pages. For example, width 100 at ratio 200 gives 0.5, which
                    // becomes 0. The layout height keeps the unclamped value.
                    Bitmap bitmapObtain =  BitmapPool.obtain(targetWidth, Math.max(1, targetHeight));
                    int pageIndex = this.index;
                    // The callback captures the same holder, bitmap, state and sizes, and passes
                    // them to RenderResultHandler when the loader reports back.
                    pageRenderState.loader.load(pageIndex, bitmapObtain, new BitmapRenderCallback(pageHolder, bitmapObtain, pageRenderState, targetWidth, pageIndex, targetHeight));
                    unit = Unit.INSTANCE;
                }
                return unit;

            default:
                ParagraphEntry entry = (ParagraphEntry) obj;
                TextParagraph paragraph = entry.paragraph;
                // Both ints go through toLocalIndex. The check below then needs 0 <= start <= end
                // <= text length, and hands Checks.fail a message with start, end and the length
                // when this doesn't hold.
                int start = entry.toLocalIndex(this.index);
                int end = entry.toLocalIndex(this.width);
                CharSequence text = paragraph.text;
                if (start < 0 || start > end || end > text.length()) {
                    StringBuilder newBuilderFive = TextBuilders.newBuilderFive("start(", start, end, ") or end(", ") is out of range [0..");
                    newBuilderFive.append(text.length());
                    newBuilderFive.append("], or start > end!");
                    Checks.fail(newBuilderFive.toString());
                }
                TextLayoutHolder layoutHolder = paragraph.layoutHolder;
                Path path = new Path();
                layoutHolder.layout.getSelectionPath(start, end, path);
                int topPadding = layoutHolder.topPadding;
                // A non-zero topPadding moves the selection path down by that amount; an empty
                // path is left as it is.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                PathHolder pathHolder = new PathHolder(path);
                // offset (0, top) packed into one long, x in the high 32 bits
                long x = Float.floatToRawIntBits(0.0f);
                // The mask stops a negative top's int bits from sign-extending into the x half. x
                // is 0.0f, whose raw bits are 0, so the long holds only top's bits, e.g. top 10.0f
                // gives 0x41200000.
                pathHolder.translate(Float.floatToRawIntBits(entry.top) & 0xffffffffL | x << 32);
                // The moved path is added into the PathHolder passed in as target.
                PathHolder.addPath((PathHolder) obj2, pathHolder);
                return Unit.INSTANCE;

        }
    }
}
