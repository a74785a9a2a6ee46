package com.bumptech.glide.load.data;

/**
 * Callback pair: one method takes a result object, the other an exception.
 */
public interface IlilIIi1_2 {
    void iIilIli(Object obj);

    void I1iii(Exception exception);
}
