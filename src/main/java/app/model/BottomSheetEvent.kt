package app.model

/** An event that a screen sends to open or close its bottom sheet. */
interface BottomSheetEvent
