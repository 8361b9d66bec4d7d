/*
 * Throws a RuntimeException when the given object is null; otherwise returns.
 */
package com.ft.photoalbum.utils;

public class CheckNullUtils {

    public static void check(Object t) {
        if (t == null) {
            throw new RuntimeException(t + " can not null!!!");
        }
    }
}
