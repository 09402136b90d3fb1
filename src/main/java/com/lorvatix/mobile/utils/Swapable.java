package com.lorvatix.mobile.utils;

/**
 * Something whose content can be exchanged with another of its kind.
 */
public interface Swapable<T> {

    void swap(T target);
}
