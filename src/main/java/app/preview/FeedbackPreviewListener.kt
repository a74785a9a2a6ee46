package app.preview

/**
 * The transition host of the reply-feedback screen's image preview (as AddObjImageCallback is for
 * the add screen): the first commit's ImagePreviewBridge, under the name LogStore creates it by.
 */
typealias FeedbackPreviewListener = app.ui.handlers.ImagePreviewBridge
