/*
 * Entry in FastQueryBean's list; itemId and deleted are required, manufacture and expiredTime
 * nullable Longs.
 */
package com.telbevo.remember.net.data

import app.annotations.NameAlias

data class FastQueryData(@NameAlias("itemId") var itemId: Long,
                           @NameAlias("manufacture") var manufacture: Long?,
                           @NameAlias("expiredTime") var expiredTime: Long?,
                           @NameAlias("deleted") var deleted: Boolean)
