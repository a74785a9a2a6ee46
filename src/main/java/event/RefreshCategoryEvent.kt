package event

/** The goods categories changed: the list's category tabs are read again. */
class RefreshCategoryEvent
