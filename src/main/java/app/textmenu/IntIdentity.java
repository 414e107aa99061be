/*
 * Wraps an int with value equality; the int itself serves as the hash code, so equal values always
 * hash alike.
 */
package app.textmenu;

public final class IntIdentity {

    public final int value;

    public IntIdentity(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntIdentity)) {
            return false;
        }
        return this.value == ((IntIdentity)obj).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
