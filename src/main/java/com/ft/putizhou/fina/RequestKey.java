/*
 * Holds one public static string key whose value equals its own name.
 */
package com.ft.putizhou.fina;

public class RequestKey {

    public static String testCode = "testCode";

}
