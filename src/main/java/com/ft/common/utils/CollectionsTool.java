/*
 * Null-safe emptiness checks for collections and arrays. A null reference counts as empty, so
 * callers need no separate null test.
 */
package com.ft.common.utils;

import java.util.Collection;

public class CollectionsTool {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
