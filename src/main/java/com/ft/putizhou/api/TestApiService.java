/*
 * Empty interface whose class object TestModel returns from setService as its service type.
 */
package com.ft.putizhou.api;

public interface TestApiService {
}
