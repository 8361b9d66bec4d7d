/*
 * Contract for a model that sets itself up when initialize is called.
 */
package com.ft.common.interf;

public interface IModel {
    void initialize();
}
