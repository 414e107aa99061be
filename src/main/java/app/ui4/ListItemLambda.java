/*
 * Composable function object with four rendering branches chosen by variant. The target, number
 * and payload fields are typed loosely, and each branch casts them to the types it needs. Variant
 * 0 shows one string from a list and colors it by whether its index equals the pager's current
 * page. Variant 1 builds a box with a row holding a painter and text. Variant 2 hands the item to
 * DropdownItems.renderItem. Any other value, including the 3 set by the GalleryCallbackDispatcher
 * constructor, shows a selectable item whose click handler is a remembered ZeroInvoker.
 */
package app.ui4;

import C0.x_2;
import D.M_2;
import F5.i0_2;
import F5.k0;
import F5.l5_2;
import G.A_2;
import H5.r6_2;
import H5.s6_2;
import I0.p;
import I0.s_2;
import N.H0_2;
import N.J0_2;
import N.N0_2;
import N.q0_2;
import N.r_2;
import app.camera.alerts.ZeroInvoker;
import app.gallery.db.GalleryCallbackDispatcher;
import composeui.DropdownItems;
import g1.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import app.textfield.E3_2;
import app.textfield.Y3_2;
import s0.Composer;
import s0.ComposerImpl;
import s0.CompositionLocalMap;
import s0.MutableIntState;
import s0.MutableState;

public final class ListItemLambda implements Function2 {
    public final int variant;
    public final int number;
    public final Object target;
    public final Object payload;

    /**
     * Sets variant 3, which invoke handles in its default branch. Only a number of 0 marks the
     * item selected, and payload becomes the label text.
     */
    public ListItemLambda(int number, GalleryCallbackDispatcher target, String payload) {
        this.variant = 3;
        this.number = number;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets variant 2. Its argument order, target before payload before number, differs from the
     * general constructor.
     */
    public ListItemLambda(DropdownItems target, Object payload, int number) {
        this.variant = 2;
        this.target = target;
        this.payload = payload;
        this.number = number;
    }

    /**
     * The caller picks the variant, and target and payload must have the types that branch casts
     * them to. Variant 0 needs a List of String and an S.b_2. Variant 1 needs a MutableState
     * holding a Boolean and a String.
     */
    public ListItemLambda(Object target, int number, Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.number = number;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // The body runs unless the Integer's low two bits equal 2 and ComposerImpl.G
                // returns true, in which case only Y is called. For example, 6 & 3 is 2.
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
                    List items = (List) this.target;
                    int index = this.number;
                    // number indexes the list directly, so an index outside the list makes
                    // List.get throw.
                    String str = (String) items.get(index);
                    long color;
                    // The entry at the current page gets the highlight color.
                    if (((MutableIntState) ((S.b_2) this.payload).d.f).j() == index) {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.f0(7695520);
                        color = r6_2.a(impl, 2131099807);
                        impl.q(false);
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.f0(7800672);
                        color = r6_2.a(impl, 2131099801);
                        impl.q(false);
                    }
                    // Only the text, the chosen color, the l5_2.b(16) size and the family from
                    // i0_2.a vary here. The other arguments are null, zero or false.
                    Y3_2.c(str, null, color, l5_2.b(16), null, null, i0_2.a(k0.a(2131296262, null, 14)), 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261994);
                } else {
                    ((ComposerImpl) composer).Y();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
                    p companion = p.d;
                    s_2 sized = N0_2.g(M_2.a(companion, null, 3),
                            ((Boolean) ((MutableState) this.target).getValue()).booleanValue() ? (float) 36 : 0);
                    long background = r6_2.a(composer, 2131099798);
                    float corner = 6;
                    s_2 boxModifier = A_2.f(sized, background, V.h_2.c(corner));
                    // Box node holding a row with an icon and a label.
                    MeasurePolicy boxPolicy = r_2.d(I0.b_2.e, false);
                    ComposerImpl impl = (ComposerImpl) composer;
                    int keyHash = Long.hashCode(impl.T);
                    CompositionLocalMap locals = impl.l();
                    s_2 boxMaterialized = I0.a_2.d(boxModifier, composer);
                    i1.h_2 nodeConstructor = i1.i_2.b;
                    impl.j0();
                    // impl.S chooses between k with nodeConstructor and t0. The row below repeats
                    // the same choice, reusing nodeConstructor.
                    if (impl.S) {
                        impl.k(nodeConstructor);
                    } else {
                        impl.t0();
                    }
                    i1.g_2 setPolicy = i1.i_2.g;
                    s0.i_2.J(boxPolicy, setPolicy, composer);
                    i1.g_2 setLocals = i1.i_2.f;
                    s0.i_2.J(locals, setLocals, composer);
                    Integer keyHashValue = keyHash;
                    i1.g_2 setKeyHash = i1.i_2.j;
                    s0.i_2.J(keyHashValue, setKeyHash, composer);
                    i1.d_2 applyKeyHash = i1.i_2.k;
                    s0.i_2.F(composer, applyKeyHash);
                    i1.g_2 setModifier = i1.i_2.d;
                    s0.i_2.J(boxMaterialized, setModifier, composer);
                    // The row reuses companion and takes 8.5 and the same corner value of 6 as its
                    // two numeric arguments.
                    s_2 rowModifier = N.b_2.w(companion, (float) 8.5, corner);
                    I0.h_2 verticalAlignment = I0.b_2.k;
                    J0_2 rowPolicy = H0_2.a(N.k_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(impl.T);
                    CompositionLocalMap rowLocals = impl.l();
                    s_2 rowMaterialized = I0.a_2.d(rowModifier, composer);
                    impl.j0();
                    if (impl.S) {
                        impl.k(nodeConstructor);
                    } else {
                        impl.t0();
                    }
                    s0.i_2.J(rowPolicy, setPolicy, composer);
                    s0.i_2.J(rowLocals, setLocals, composer);
                    kotlin.collections.unsigned.a_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    s0.i_2.J(rowMaterialized, setModifier, composer);
                    // For this variant number is passed to s6_2.a to get the painter, so it is not
                    // a list index as in variant 0.
                    T0.b_2 painter = s6_2.a(this.number, composer, 0);
                    long tint = r6_2.a(composer, 2131099706);
                    A_2.c(painter, null, null, null, null, 0.0F, new P0.k_2(tint, 5), composer, 56, 60);
                    N.b_2.f(N0_2.q(companion, 8), composer);
                    long textColor = P0.r_2.d;
                    Y3_2.c((String) this.payload, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 384, 0, 262138);
                    // One q(true) call for each of the two j0 calls above.
                    impl.q(true);
                    impl.q(true);
                } else {
                    ((ComposerImpl) composer).Y();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
                    // payload and number go to renderItem unchanged, with 0 as its last argument.
                    int index = this.number;
                    ((DropdownItems) this.target).renderItem(this.payload, index, composer, 0);
                } else {
                    ((ComposerImpl) composer).Y();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
                    s_2 padded = N.b_2.s(p.d, -14, 0.0F, 2);
                    if (!(1.0F > 0.0)) {
                        O.a_2.a("invalid weight; must be greater than zero");
                    }
                    // coerceAtMost leaves the weight at 1, and q0_2 also receives true.
                    s_2 weighted = padded.l(new q0_2(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true));
                    boolean selected = this.number == 0;
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.f0(5004770);
                    GalleryCallbackDispatcher dispatcher = (GalleryCallbackDispatcher) this.target;
                    // A new ZeroInvoker(dispatcher, 0) is created and handed to q0 only when
                    // impl.f(dispatcher) is true or S returns s0.m_2.a. Otherwise the object that
                    // S returned is used again as onClick.
                    boolean dispatcherChanged = impl.f(dispatcher);
                    Object remembered = impl.S();
                    if (dispatcherChanged || remembered == s0.m_2.a) {
                        remembered = new ZeroInvoker(dispatcher, 0);
                        impl.q0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.q(false);
                    // The item's content is a ContentLambda from app.ui.compose built from payload
                    // as a String and 8, wrapped by x_2.e with its own integer.
                    E3_2.b(selected, onClick, weighted, false,
                            x_2.e(-1712867198, new app.ui.compose.ContentLambda((String) this.payload, 8), impl), null, 0L,
                            0L, null, impl, 24576);
                } else {
                    ((ComposerImpl) composer).Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
