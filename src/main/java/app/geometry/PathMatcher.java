/*
 * Pairs segments of two point sequences by bisecting an index range in each and dropping pairs
 * whose end-point bounds cannot meet, reporting survivors with each matcher's data. getCurve
 * builds one i_2 from the points at startIndex and endIndex on its first call and caches it in
 * curve.
 */
package app.geometry;

import O9.a_2;
import O9.i_2;

import da.b_2;
import da.j_2;

public final class PathMatcher {
   public a_2[] points;
   public j_2 data;
   public i_2 curve;
   public int startIndex;
   public int endIndex;
   public int count;

   // Bisects both index ranges while their segments' bounds overlap and hands each
   // overlapping pair of single segments to the visitor.
   public final void matchRanges(
      final int startA,
      final int endA,
      final PathMatcher other,
      final int startB,
      final int endB,
      final double tolerance,
      final b_2 visitor
   ) {
      // The base case is one segment on both sides; a zero-length range enters this branch but
      // never recurses, because its midpoint equals its start.
      if(endA - startA != 1 || endB - startB != 1) {
         boolean overlap;
         // A positive tolerance compares only the boxes of each range's two end points, each grown
         // by tolerance; points in between are not consulted.
         if(tolerance > 0.0) {
            final a_2 a0 = this.points[startA];
            final a_2 a1 = this.points[endA];
            final a_2 b0 = other.points[startB];
            final a_2 b1 = other.points[endB];
            final double minBX = Math.min(b0.d, b1.d);
            final double maxBX = Math.max(b0.d, b1.d);
            final double minAX = Math.min(a0.d, a1.d);
            final double maxAX = Math.max(a0.d, a1.d);
            if(minAX > maxBX + tolerance || maxAX < minBX - tolerance) {
               overlap = false;
            } else {
               final double minBY = Math.min(b0.e, b1.e);
               final double maxBY = Math.max(b0.e, b1.e);
               final double minAY = Math.min(a0.e, a1.e);
               final double maxAY = Math.max(a0.e, a1.e);
               overlap = !(minAY > maxBY + tolerance) && !(maxAY < minBY - tolerance);
            }
         } else {
            overlap = i_2.n(this.points[startA], this.points[endA], other.points[startB], other.points[endB]);
         }
         if(overlap) {
            // Division rounds down: range 3 to 4 gives midpoint 3, so only its upper half recurses
            // and that side stays one segment while the other side is still split.
            final int midA = (startA + endA) / 2;
            final int midB = (startB + endB) / 2;
            if(startA < midA) {
               if(startB < midB) {
                  this.matchRanges(startA, midA, other, startB, midB, tolerance, visitor);
               }
               if(midB < endB) {
                  this.matchRanges(startA, midA, other, midB, endB, tolerance, visitor);
               }
            }
            if(midA < endA) {
               if(startB < midB) {
                  this.matchRanges(midA, endA, other, startB, midB, tolerance, visitor);
               }
               if(midB < endB) {
                  this.matchRanges(midA, endA, other, midB, endB, tolerance, visitor);
               }
            }
         }
      } else {
         switch(visitor.a) {
         case 0:
            visitor.b.m(this.data, startA, other.data, startB);
            break;
         default:
            visitor.b.m(this.data, startA, other.data, startB);
         }
      }
   }

   public final i_2 getCurve(final double tolerance) {
      // Later calls return the cached curve and ignore their tolerance, so the first call's
      // tolerance is the one applied.
      if(this.curve == null) {
         this.curve = new i_2(this.points[this.startIndex], this.points[this.endIndex]);
         if(tolerance > 0.0) {
            this.curve.c(tolerance);
         }
      }
      return this.curve;
   }
}
