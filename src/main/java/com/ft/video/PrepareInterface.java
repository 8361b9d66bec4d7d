/*
 * Declares one callback for signalling that preparation has finished.
 */
package com.ft.video;

public interface PrepareInterface {
    public void prepareOk();
}
