package com.xiaomi.push.service

/**
 * Marker listener handed to the keyboard-height provider: with one set, the provider tracks the
 * IME through its inset animation instead of a plain insets listener.
 */
open class llI1IIll_2
