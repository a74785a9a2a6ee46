package app.openapi.base

/** An item AbstractDataHolder's pool takes back for reuse. */
interface PooledItem
