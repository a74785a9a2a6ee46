/*
 * Declares an empty public interface with no methods, constants or nested types.
 */
package com.google.android.material.timepicker;

public interface IlilIIi1_2 {}
