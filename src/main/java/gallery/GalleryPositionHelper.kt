package gallery

/**
 * The grid adapter's position helper, as its constructor takes it. The adapter calls nothing on
 * it: scrolling the grid to the viewer's photo is done by the tab's controller.
 */
class GalleryPositionHelper
