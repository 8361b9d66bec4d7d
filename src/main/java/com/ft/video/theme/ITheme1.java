/*
 * Declares an empty class in the theme package with no members.
 */
package com.ft.video.theme;

public class ITheme1 {
}
