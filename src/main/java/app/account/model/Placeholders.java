package app.account.model;

import app.messaging.client.ViewBindingDelegate;

public abstract class Placeholders {
    /**
     * One shared instance whose three constructor arguments are all empty strings.
     */
    public static final ViewBindingDelegate empty = new ViewBindingDelegate("", "", "");
}
