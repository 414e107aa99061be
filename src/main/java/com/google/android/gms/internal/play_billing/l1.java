/*
 * Resizable list backed by an Object array e whose first f slots hold the elements, with index
 * access. Every mutator calls b() first, checks the index through g or its own test, shifts
 * elements with System.arraycopy and bumps modCount. e(capacity) returns a new mutable list over a
 * copy of the array, while h is a shared empty instance built with mutable set to false.
 */
package com.google.android.gms.internal.play_billing;

import app.account.AccountHelpers;

import java.util.Arrays;
import java.util.RandomAccess;

public final class l1 extends z0_2 implements RandomAccess {
    public static final Object[] g;
    public static final l1 h;
    public Object[] e;
    public int f;

    @Override
    public final V0_2 e(int capacity) {
        // A capacity below the current size would drop elements, so it is refused; capacity 0
        // reuses the shared empty array g instead of copying.
        if (capacity < this.f) {
            throw new IllegalArgumentException();
        }
        Object[] copy = capacity == 0 ? g : Arrays.copyOf(this.e, capacity);
        return new l1(copy, this.f, true);
    }

    public final void g(int i) {
        // Valid indexes run from 0 to f - 1; with f = 3, index 3 throws.
        if (i >= 0 && i < this.f) {
            return;
        }
        throw new IndexOutOfBoundsException(AccountHelpers.labeledPair(i, this.f, "Index:", ", Size:"));
    }

    @Override
    public final Object get(int i) {
        g(i);
        return this.e[i];
    }

    @Override
    public final Object remove(int i) {
        b();
        g(i);
        Object[] array = this.e;
        Object element = array[i];
        int count = this.f;
        // Removing the last element needs no shift; otherwise the tail moves left one slot, so
        // with size 5 and i = 1, three elements are copied.
        if (i < count - 1) {
            System.arraycopy(array, i + 1, array, i, (count - i) - 1);
        }
        this.f--;
        modCount++;
        return element;
    }

    @Override
    public final Object set(int i, Object element) {
        b();
        g(i);
        Object[] array = this.e;
        Object previous = array[i];
        array[i] = element;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.f;
    }

    public l1(Object[] array, int count, boolean mutable) {
        super(mutable);
        this.e = array;
        this.f = count;
    }

    @Override
    public final void add(int i, Object element) {
        b();
        // Unlike g, this test allows i == f so that an element can be added at the end.
        if (i >= 0 && i <= this.f) {
            int next = i + 1;
            Object[] array = this.e;
            int length = array.length;
            if (this.f >= length) {
                // Grows to one and a half times the length plus one, at least 10, so 0 becomes 10
                // and 10 becomes 16; the prefix and the tail are copied around the new gap in one
                // pass.
                Object[] grown = new Object[Math.max(((length * 3) / 2) + 1, 10)];
                System.arraycopy(this.e, 0, grown, 0, i);
                System.arraycopy(this.e, i, grown, next, this.f - i);
                this.e = grown;
            } else {
                System.arraycopy(array, i, array, next, this.f - i);
            }
            this.e[i] = element;
            this.f++;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(AccountHelpers.labeledPair(i, this.f, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object element) {
        b();
        int count = this.f;
        Object[] array = this.e;
        int length = array.length;
        if (count == length) {
            int newLength = Math.max(((length * 3) / 2) + 1, 10);
            this.e = Arrays.copyOf(this.e, newLength);
        }
        Object[] target = this.e;
        int index = this.f;
        this.f = index + 1;
        target[index] = element;
        modCount++;
        return true;
    }

    static {
        Object[] empty = new Object[0];
        g = empty;
        h = new l1(empty, 0, false);
    }
}
