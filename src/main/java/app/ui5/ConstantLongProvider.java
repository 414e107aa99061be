/*
 * TypographyHolder that always returns the long value fixed at construction.
 */
package app.ui5;

import selection.TypographyHolder;

public final class ConstantLongProvider implements TypographyHolder {
    public final long value;

    public ConstantLongProvider(final long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
