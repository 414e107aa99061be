/*
 * Passes the owner, the start and end indices and a fixed 100 on to Z_2.a.
 */
package P

import J.A1_2
import R.Z_2

class A_2(private val owner: F_2, private val startIndex: Int, private val endIndex: Int) {

    suspend fun run(localInstaItems: A1_2) {
        Z_2.a(y_2(localInstaItems, owner, 0), startIndex, endIndex, 100, owner.f.value.i)
    }
}
