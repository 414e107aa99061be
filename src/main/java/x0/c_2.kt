/*
 * A List whose set and add methods return a c_2 rather than a Boolean or element.
 */
package x0

import G0.t_2

interface c_2<E> : List<E> {
    fun l(index: Int): c_2<E>

    fun p(request: t_2): c_2<E>

    fun set(index: Int, element: E): c_2<E>

    fun add(element: E): c_2<E>

    fun add(index: Int, element: E): c_2<E>

    fun addAll(elements: Collection<E>): c_2<E>

    fun h(): y0.e_2<E>
}
