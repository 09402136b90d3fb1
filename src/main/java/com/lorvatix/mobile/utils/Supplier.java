package com.lorvatix.mobile.utils;

/**
 * Gives a value, built when asked.
 */
public interface Supplier<T> {

    T get();
}
