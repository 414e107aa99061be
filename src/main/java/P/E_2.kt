/*
 * On run, calls the owner's j with the stored start and end indices.
 */
package P

import J.A1_2

class E_2(private val owner: F_2, private val startIndex: Int, private val endIndex: Int) {

    suspend fun run(scope: A1_2) {
        owner.j(startIndex, endIndex)
    }
}
