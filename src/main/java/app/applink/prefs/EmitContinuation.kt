package app.applink.prefs
