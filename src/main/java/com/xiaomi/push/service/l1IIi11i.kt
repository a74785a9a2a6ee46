package com.xiaomi.push.service

/**
 * Holder of the two objects a screen hands to a picker or popup it opens, with the kind of use:
 * 4 the unit picker opened from AddObjFragment (I1iii the AddObjFragment, IlilIIi1 the
 * UnitFragment), 5 the main screen's more-popup (I1iii the anchor view, IlilIIi1 the
 * MainFragment), 6 the avatar picker of UserInfoFragment.
 */
open class l1IIi11i(@JvmField val kind: Int, @JvmField val I1iii: Any?, @JvmField val IlilIIi1: Any?)
{
    /** Called when an update archive has been downloaded for this holder; the app's kinds have nothing to do then. */
    open fun ilIlIIll() {}
}
