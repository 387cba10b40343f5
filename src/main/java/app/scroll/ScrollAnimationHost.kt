package app.scroll

/** Foundation's ContentInViewNode: brings content into view by scrolling its controller. */
class ScrollAnimationHost(val reverseDirection: Boolean, val controller: ScrollableController)
