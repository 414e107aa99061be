package app.compose.lambda

/** The communications sheet's content, under the name that the account collector sets it by. */
typealias NavigationScreen = SheetContentType
