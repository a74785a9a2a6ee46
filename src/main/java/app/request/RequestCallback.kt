package app.request

/** A request's result callback of any response type (SwitchRunnable's else kind reports an empty error to one). */
typealias RequestCallback = app.openapi.base.AbstractDataHolder<*>
