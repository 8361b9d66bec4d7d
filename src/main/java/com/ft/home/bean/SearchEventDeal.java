/*
 * Empty class that declares no fields or methods of its own.
 */
package com.ft.home.bean;

public class SearchEventDeal {
}
