/*
 * Zero-argument action that hands the captured CoroutineScope to D_2.p, together with a new scroll
 * object built from the captured pager state and page. variant chooses which scroll object is
 * built.
 */
package app.ui4;

import app.pager2.ScrollToPreviousPage;
import c9.CoroutineScope;
import c9.D_2;
import c9.P_2;
import h9.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final S.b_2 pagerState;
    public final int page;

    public LaunchAction(CoroutineScope coroutineScope, S.b_2 pagerState, int page, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        int i = this.page;
        S.b_2 pagerState = this.pagerState;
        // Only variant 0 builds ScrollToItemEffect and passes null as D_2.p's second argument with
        // 3 last. Any other value builds ScrollToPreviousPage, passes n_2.a second and 2 last.
        switch (this.variant) {
            case 0:
                D_2.p(coroutineScope, null, null, new ScrollToItemEffect(pagerState, i, null), 3);
                return Unit.INSTANCE;
            default:
                j9.e_2 dispatcher = P_2.a;
                D_2.p(coroutineScope, n_2.a, null, new ScrollToPreviousPage(pagerState, i, null), 2);
                return Unit.INSTANCE;
        }
    }
}
