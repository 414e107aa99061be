/*
 * Single-argument function that reads a list element at an index passed as a boxed Number, then
 * returns null instead of that element.
 */
package app.factory2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1 {
    
    public final int kind;
    public final List items;

    public ItemAccessor(int kind, List list) {
        super();
        this.kind = kind;
        this.items = list;
    }

    @Override
    public Object invoke(Object arg) {
        // Every case casts arg to Number, calls items.get with its int value and drops the
        // element, so kind never changes the result. A non-Number arg throws ClassCastException,
        // and an index outside 0 to size minus one throws IndexOutOfBoundsException from the list.
        switch (kind) {
            case 0:
                int intValue4 = ((Number) arg).intValue();
                items.get(intValue4);
                return null;
            case 1:
                int intValue3 = ((Number) arg).intValue();
                items.get(intValue3);
                return null;
            case 2:
                int intValue2 = ((Number) arg).intValue();
                items.get(intValue2);
                return null;
            case 3:
                int intValue = ((Number) arg).intValue();
                items.get(intValue);
                return null;
            case 4:
                int intValue5 = ((Number) arg).intValue();
                items.get(intValue5);
                return null;
            default:
                int intValue6 = ((Number) arg).intValue();
                items.get(intValue6);
                return null;
        }
    }
}
