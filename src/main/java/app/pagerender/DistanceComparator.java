/*
 * Orders numbers by how far their int value lies from target, nearest first. With target 5, the
 * values 4 and 6 tie at distance 1, and both sort before 9, which is at distance 4.
 */
package app.pagerender;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator implements Comparator {
    public final int target;

    public DistanceComparator(int target) {
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Number num = (Number) obj;
        int abs = Math.abs(num.intValue() - this.target);
        Number num2 = (Number) obj2;
        return ComparisonsKt.compareValues(Integer.valueOf(abs), Integer.valueOf(Math.abs(num2.intValue() - this.target)));
    }
}
