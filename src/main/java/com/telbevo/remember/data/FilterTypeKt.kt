@file:JvmName("FilterTypeKt")

package com.telbevo.remember.data

// True when every bit of this filter type is set in the given flags.
fun FilterType.hasFilterFlags(flags: Int): Boolean = flags and value == value
