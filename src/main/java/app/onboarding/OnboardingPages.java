/*
 * Builds, once when the class loads, a fixed list of five onboarding pages, each a PagerItem
 * holding title and description string resource ids and an image resource id; callers read the
 * shared pages field.
 */
package app.onboarding;

import dalritor.applink.R;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OnboardingPages {
    public static final List pages;

    static {
        // Array order sets page order, so the first entry is index 0 and the finish page is index
        // 4.
        PagerItem[] pagerItemArr = {new PagerItem(R.string.onboarding_title_first, R.string.onboarding_desc_first, R.drawable.onboarding_first), new PagerItem(R.string.onboarding_title_market, R.string.onboarding_desc_market, R.drawable.onboarding_market), new PagerItem(R.string.onboarding_title_history, R.string.onboarding_desc_history, R.drawable.onboarding_history), new PagerItem(R.string.onboarding_title_genres, R.string.onboarding_desc_genres, R.drawable.onboarding_genres), new PagerItem(R.string.onboarding_title_finish, R.string.onboarding_desc_finish, R.drawable.onboarding_finish)};
        pages = CollectionsKt.listOf(pagerItemArr);
    }
}
