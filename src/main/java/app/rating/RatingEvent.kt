package app.rating

/** What the gallery monitor tells the rating reminder: enough recent photos to ask for a review. */
enum class RatingEvent {
    RATING_GALLERY_THRESHOLD_REACHED,
}
