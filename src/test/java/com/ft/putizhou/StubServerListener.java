package com.ft.putizhou;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.net.Socket;

/**
 * Starts the backend stand-in (stubs/server) in its own process before the first test and stops it
 * after the last (surefire listener); the start command uses it too.
 */
public class StubServerListener extends RunListener {
    private Process server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dstub.keystore=" + System.getProperty("stub.keystore"), "-Dstub.untilInputEnds=true", "stubserver.StubServer")
                .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket("127.0.0.1", 80)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        if (server != null) {
            server.destroy();
        }
    }
}
