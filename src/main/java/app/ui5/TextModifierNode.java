/*
 * Layout modifier that limits a child's height to a range given as numbers of text lines, measured
 * with the node's text style. onAttach and onEnter resolve the style against the current density.
 * onEnter also loads the font through the composition's font loader and observes it with
 * FontResolveAction, and onExit clears both. Those callbacks, onObserve and invalidateLayout set
 * dirty, and the next measure then recomputes the pixel heights before clamping the incoming
 * height constraints.
 */
package app.ui5;

import app.text.clip.ErrorReporter;

import app.compose.layout.LayoutLambda;

import density.ConstraintsHolder;

import layout.LayoutResultScope;
import layout.Measurable;
import layout.MeasureResult;
import layout.Placeable;

import node.LayoutModifierNode;
import node.PointerInputModifierNode;
import node.SemanticsModifierNode;
import node.NodeCoordinator;
import node.FlowUtils;

import platform.CompositionLocals;

import kotlin.KotlinNothingValueException;
import kotlin.ranges.RangesKt;

import modifier.ModifierNode;

import text.TextRangeHelper;
import text.TextStyle2;

import font.FontFamily;
import font.FontFamilyResolver;
import font.FontLoader;
import font.FontLoaderHolder;
import font.FontStyle;
import font.FontSynthesis;
import app.font.FontWeight;

public final class TextModifierNode extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode, PointerInputModifierNode {
    /**
     * Set in onEnter and cleared in onExit; FontResolveAction reports an error and throws if it
     * finds this null.
     */
    public FontFamilyResolver fontResolver;
    public int lastBaseline;
    public int maxLines;
    public int minLines;
    /**
     * True when firstBaseline and lastBaseline must be recomputed by the next measure; measure
     * clears it.
     */
    public boolean dirty;
    /**
     * Despite its name, this holds the minimum child height in pixels derived from minLines, or -1
     * when minLines is 1. lastBaseline is the matching maximum from maxLines.
     */
    public int firstBaseline;
    public TextStyle2 resolvedStyle;
    /**
     * Input style; resolvedStyle is this style resolved against the node's density.
     */
    public TextStyle2 style;

    public final TextStyle2 getResolvedStyle() {
        final TextStyle2 resolvedStyle = this.resolvedStyle;
        if (resolvedStyle != null) {
            return resolvedStyle;
        }
        // Reached when the style is read outside the window from onAttach or onEnter to onExit. A
        // throw follows the report, so this method never returns null.
        ErrorReporter.report("Resolved style is not set.");
        throw new KotlinNothingValueException();
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final void onAttach() {
        this.resolvedStyle = TextRangeHelper.resolve(this.style, NodeCoordinator.of(this).density);
        this.dirty = true;
        FlowUtils.invalidate(this);
    }

    @Override
    public final void onEnter() {
        final FontLoaderHolder fontLoaderHolder = (FontLoaderHolder)FlowUtils.get(this, CompositionLocals.FontResolverLocal);
        this.resolvedStyle = TextRangeHelper.resolve(this.style, NodeCoordinator.of(this).density);
        final FontFamily family = this.getResolvedStyle().spanStyle.fontFamily;
        final FontWeight weight = this.getResolvedStyle().spanStyle.fontWeight;
        FontWeight fontWeight;
        // Missing style fields fall back to fixed values before loading: weight to
        // FontWeight.NORMAL, style to 0 and synthesis to 65535.
        if (weight == null) {
            fontWeight = FontWeight.NORMAL;
        }
        else {
            fontWeight = weight;
        }
        final FontStyle fontStyle = this.getResolvedStyle().spanStyle.fontStyle;
        int styleValue;
        if (fontStyle != null) {
            styleValue = fontStyle.value;
        }
        else {
            styleValue = 0;
        }
        final FontSynthesis synthesis = this.getResolvedStyle().spanStyle.fontSynthesis;
        int synthesisValue;
        if (synthesis != null) {
            synthesisValue = synthesis.value;
        }
        else {
            synthesisValue = 65535;
        }
        // fontResolver is assigned before the observation is registered, because FontResolveAction
        // throws if it reads a null state.
        this.fontResolver = ((FontLoader)fontLoaderHolder).load(family, fontWeight, styleValue, synthesisValue);
        FlowUtils.observe(this, new FontResolveAction(this, 0));
        this.dirty = true;
    }

    @Override
    public final void onExit() {
        this.resolvedStyle = null;
        this.fontResolver = null;
        this.dirty = false;
    }

    @Override
    public final void onObserve() {
        // The observation is re-registered only while a font state exists. After onExit this call
        // therefore only marks the node dirty and invalidates it.
        if (this.fontResolver != null) {
            FlowUtils.observe(this, new FontResolveAction(this, 1));
        }
        this.dirty = true;
        FlowUtils.invalidate(this);
    }

    @Override
    public final MeasureResult measure(final LayoutResultScope layoutResultScope, final Measurable measurable, final long n) {
        if (this.dirty) {
            final TextStyle2 resolvedStyle = this.getResolvedStyle();
            final FontLoaderHolder fontLoaderHolder = (FontLoaderHolder)FlowUtils.get(this, CompositionLocals.FontResolverLocal);
            final String sampleText = TextMeasurer.SAMPLE_TEXT;
            // Height of a single line, and the extra height every further line adds
            final int singleLineHeight = (int)(TextMeasurer.measure(resolvedStyle, layoutResultScope, fontLoaderHolder, sampleText, 1) & 0xFFFFFFFFL);
            final int lineHeight = (int)(TextMeasurer.measure(resolvedStyle, layoutResultScope, fontLoaderHolder, sampleText + "\n" + sampleText, 2) & 0xFFFFFFFFL) - singleLineHeight;
            final int minLines = this.minLines;
            // -1 means no bound from line counts. Example: a one-line height of 20 and a two-line
            // height of 46 give a lineHeight of 26, so minLines 3 yields 2 × 26 + 20 = 72.
            this.firstBaseline = minLines == 1 ? -1 : (minLines - 1) * lineHeight + singleLineHeight;
            final int maxLines = this.maxLines;
            this.lastBaseline = maxLines == Integer.MAX_VALUE ? -1 : (maxLines - 1) * lineHeight + singleLineHeight;
            this.dirty = false;
        }
        int minHeight;
        // Heights are clamped into the incoming minimum and maximum, so the child never gets a
        // height range outside what the parent allowed. For example, 72 with incoming limits 0 to
        // 60 becomes 60.
        if ((minHeight = this.firstBaseline) != -1) {
            minHeight = RangesKt.coerceIn(minHeight, ConstraintsHolder.minOf(n), ConstraintsHolder.maxOf(n));
        }
        else {
            minHeight = ConstraintsHolder.minOf(n);
        }
        int maxHeight;
        if ((maxHeight = this.lastBaseline) != -1) {
            maxHeight = RangesKt.coerceIn(maxHeight, ConstraintsHolder.minOf(n), ConstraintsHolder.maxOf(n));
        }
        else {
            maxHeight = ConstraintsHolder.maxOf(n);
        }
        final Placeable measure = measurable.measure(ConstraintsHolder.create(n, 0, 0, minHeight, maxHeight, 3));
        // The node takes the child's measured width and height as its own size.
        return LayoutResultScope.layout(layoutResultScope, measure.width, measure.height, new LayoutLambda(measure, 7));
    }

    @Override
    public final void invalidateLayout() {
        this.dirty = true;
        FlowUtils.invalidate(this);
    }
}
