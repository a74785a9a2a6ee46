package com.bumptech.glide.manager;

/**
 * Adds no members to I1lIlIII_2; only the type differs.
 */
public interface I1iii_2 extends I1lIlIII_2 {
}
