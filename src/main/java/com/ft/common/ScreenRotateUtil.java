/*
 * Declares an empty utility class with no fields or methods.
 */
package com.ft.common;

public class ScreenRotateUtil {
}
