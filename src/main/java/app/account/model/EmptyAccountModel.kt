package app.account.model

/** The placeholder account that stands while no account is loaded, under the name the consent sheet uses. */
val EmptyAccountModel: AccountModel get() = Placeholders.empty
