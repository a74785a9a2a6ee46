package app.slide2

/** Any slide-up panel an activity keeps on its slideViews stack. */
typealias SlideView = BottomSlideLayout
