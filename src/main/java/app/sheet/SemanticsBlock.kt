/*
 * Passes the modifier and the F_2 value unchanged to H_2.a.
 */
package app.sheet

import M1.F_2
import M1.H_2
import q1.B_2

fun SemanticsBlock(modifier: B_2, BottomSheetScaffold: F_2) {
    H_2.a(modifier, BottomSheetScaffold)
}
