/*
 * Lets several callers share one four-argument function shape, with a fixed mode that sets what
 * the arguments mean and which target receives them. Mode 0 returns a Typeface worked out through
 * the target's font resolver. Mode 1 returns a new SQLiteCursor. The other modes forward float
 * arguments to a callback and return Unit. Arguments arrive as Any? and are cast per branch, so a
 * wrong type throws ClassCastException.
 */
package app.text.adapters

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

import s0.g0_2

import app.font.K_2
import app.font.n_2
import app.font.p
import app.font.v_2
import app.font.w_2
import app.font.z_2

class FunctionArgsAdapter(
    val target: Any,
    val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (mode) {
        0 -> {
            val fontFamily = p1 as n_2?
            val weight = p2 as z_2
            val style = p3 as v_2
            val synthesis = p4 as w_2
            val t = target as FontWeightHolder
            // Only the a field of the style and synthesis arguments reaches the resolver.
            val result = (t.fontFamilyResolver as p).b(fontFamily, weight, style.a, synthesis.a)
            if (result !is K_2) {
                // Track the non-immutable result so it can be re-resolved later
                val w = c4.w_2(result, t.resolvedTypefaces)
                // The new wrapper is built around the previous resolvedTypefaces value and
                // replaces it.
                t.resolvedTypefaces = w
                w.g as Typeface
            } else {
                result.d as Typeface
            }
        }
        1 -> {
            val database = p1 as SQLiteDatabase?
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            C3.h_2(query!!).let { (target as B3.g_2).i(it) }
            SQLiteCursor(driver, editTable, query)
        }
        2 -> {
            val start = p1 as O0.b_2?
            val startValue = p2 as Float
            val end = p3 as O0.b_2?
            val endValue = p4 as Float
            (target as Function3<Any?, Any?, Any?, Any?>).invoke(startValue, end, endValue)
            Unit
        }
        else -> {
            val start = p1 as O0.b_2?
            val startValue = p2 as Float
            val end = p3 as O0.b_2?
            val endValue = p4 as Float
            ((target as g0_2).value as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(start, startValue, end, endValue)
            Unit
        }
    }
}
