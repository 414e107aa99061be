/*
 * Captures the nineteen settings of one text field and, on each invocation, passes them unchanged
 * to StateBinding.bindTextField together with the composer. The fields are final, so repeated
 * calls make the same request; the invocation's second argument is ignored.
 */
package ui.component;

import N.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textfield.T3_2;
import app.textfield.V3_2;

public final class TextFieldLambda implements Function2 {
    public final CharSequence      label;
    /**
     * The label text and labelContent are both kept and reach bindTextField as its first two
     * arguments.
     */
    public final Function2         labelContent;
    public final V3_2              value;
    public final C0.w_2            textStyle;
    public final Function2         placeholder;
    public final Function2         leadingIcon;
    public final Function2         trailingIcon;
    public final Function2         prefix;
    public final Function2         suffix;
    public final Function2         supportingText;
    public final boolean           enabled;
    public final boolean           readOnly;
    public final boolean           singleLine;
    public final L.j_2             interactionSource;
    public final z0_2              shape;
    public final T3_2              contentPadding;
    public final Function2         content;
    /**
     * Despite their names, minWidth and minHeight are not used as sizes here: they become the last
     * two int arguments, each passed through s0.i_2.O.
     */
    public final int               minWidth;
    public final int               minHeight;

    public TextFieldLambda(CharSequence label, Function2 labelContent, V3_2 value, C0.w_2 textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean enabled, boolean readOnly, boolean singleLine, L.j_2 interactionSource, z0_2 shape, T3_2 contentPadding, Function2 content, int minWidth, int minHeight) {
        this.label = label;
        this.labelContent = labelContent;
        this.value = value;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.content = content;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // minWidth gets bit 0 set first while minHeight is passed unchanged, so minWidth 6 and
        // minHeight 0 become O(7) and O(0). The composer must be an s0.n_2 or the cast fails.
        StateBinding.bindTextField(label, labelContent, value, textStyle, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, enabled, readOnly, singleLine, interactionSource, shape, contentPadding, content, (s0.n_2) composer, s0.i_2.O(minWidth | 1), s0.i_2.O(minHeight));
        return Unit.INSTANCE;
    }
}
