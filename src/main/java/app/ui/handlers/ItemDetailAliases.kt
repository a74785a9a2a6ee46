package app.ui.handlers

/** The runnable posted once the item detail's category label is laid out: DeferredTask kind 3 spaces the tags beside it. */
typealias DetailRunnable = DeferredTask

/** Animates the item detail rows' height (kind 0) or the record list's alpha (kind 1). */
typealias HeightAnimatorListener = FragmentAnimationUpdater

/** Where the preview's image starts from: the thumbnail's place, size, scale type and corner radii. */
typealias PreviewImageState = TransitionData

/** The avatar preview's way back: the circle the avatar image shows (kind 1). */
typealias PreviewResultListener = ViewSharedElementCallback
