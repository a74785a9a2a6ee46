/*
 * Declares an empty final class that has no fields or methods.
 */
package com.telbevo.remember;

public final class R$id {
}
