package com.ft.putizhou;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubserver.StubServer;

/**
 * Starts the backend stand-in before the first test and stops it after the last (surefire listener).
 */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        StubServer.start().stop();
    }
}
