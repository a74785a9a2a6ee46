package app.ui.handlers

import com.telbevo.remember.ui.fragment.MainFragment

/* The main list's paging state under the names its list callbacks use. */

/** The page counter (MainFragment.pageIndex). */
var MainFragment.page: Int
    get() = pageIndex
    set(value) {
        // Written straight to pageIndex, with no bounds check.
        pageIndex = value
    }

/** Set once the last page has been loaded (MainFragment.isLoadingMore). */
var MainFragment.reachedEnd: Boolean
    get() = isLoadingMore
    set(value) {
        // reachedEnd and isLoadingMore are the same field under two names.
        isLoadingMore = value
    }

/** The keyword of the list request in flight. */
val MainFragment.requestId: String
    get() = listRequestId
