/*
 * Mutable holder for one LokaliseResources reference, null until assigned.
 */
package app.locale;

import com.lokalise.sdk.LokaliseResources;

public final class LokaliseHolder {
    public LokaliseResources resources;
}
