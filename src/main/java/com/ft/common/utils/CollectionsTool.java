package com.ft.common.utils;

import java.util.Collection;

public class CollectionsTool {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
