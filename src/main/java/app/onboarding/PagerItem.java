/*
 * Immutable value that holds one onboarding page's title, description and image resource ids, with
 * equality over all three ids, a hash and a readable toString.
 */
package app.onboarding;

import app.account.AccountHelpers;

import app.consent3.TextBuilders;

public final class PagerItem {
    public final int descriptionRes;
    public final int imageRes;
    public final int titleRes;

    public PagerItem(int titleRes, int descriptionRes, int imageRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
    }

    public final boolean equals(Object obj) {
        // Two items are equal only when all three ids match; an identical reference returns true
        // before any field is compared.
        return this == obj || ((obj instanceof PagerItem) && this.titleRes == ((PagerItem) obj).titleRes && this.descriptionRes == ((PagerItem) obj).descriptionRes && this.imageRes == ((PagerItem) obj).imageRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.imageRes) + AccountHelpers.combineIntHash(this.descriptionRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PagerItem(title=").append(this.titleRes).append(", description=").append(this.descriptionRes).append(", image=");
        // Hands the partly built text to TextBuilders with the image id and the closing
        // parenthesis to finish the string.
        return TextBuilders.appendIntThen(builder, this.imageRes, ")");
    }
}
