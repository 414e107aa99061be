/*
 * Holds a fixed, read-only Kotlin set of five OAuth scope strings.
 */
package app.base;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class OAuthScopes {
   public static final Set<String> SCOPES = SetsKt.setOf(new String[]{"photo:read", "settings:read", "status:read", "settings:write", "geolocation:read"});
}
