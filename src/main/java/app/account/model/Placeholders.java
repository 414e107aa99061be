package app.account.model;

public abstract class Placeholders {
    /**
     * One shared placeholder account, the one that stands while no account is loaded.
     */
    public static final AccountModel empty = AccountModelDefaults.EMPTY;
}
