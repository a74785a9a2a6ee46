package app.ui.handlers

/** What a slide view's confirm button calls, with the text entered and the slide view. */
interface ConfirmCallback : Callbacks.ResultListener
