/*
 * Holds a log tag of at most 23 characters, plus an optional prefix that withPrefix puts in front
 * of messages. A null or empty prefix is stored as null, so withPrefix then returns messages
 * unchanged.
 */
package app.account.model;

import com.google.common.base.Preconditions;

public final class LogTag {
    public String tag;
    public String prefix;

    public LogTag(String tag, String prefix) {
        // A tag over 23 characters throws IllegalArgumentException. A null tag throws
        // NullPointerException from length() before the check runs.
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        this.prefix = prefix == null || prefix.length() <= 0 ? null : prefix;
    }

    public String withPrefix(String message) {
        String prefix = this.prefix;
        if (prefix == null) {
            return message;
        }
        return prefix.concat(message);
    }

    public LogTag() {}
}
