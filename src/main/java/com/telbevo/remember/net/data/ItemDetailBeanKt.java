/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.telbevo.remember.net.data;

public final class ItemDetailBeanKt {
}
