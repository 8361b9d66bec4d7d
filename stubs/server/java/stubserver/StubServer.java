package stubserver;

import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend servers (sso, sys, cont, comet, simp, res and web roots, the static live
 * JSON hosts and the upload host). Plain JDK HTTP(S) server on 127.0.0.1; every fixed host name of the app
 * reaches it through the hosts file next to this folder. Answers in the app's envelope
 * {success, code, message, data}; content comes from data/data.json, writes are kept in memory.
 * System properties: stub.http.port (80), stub.https.port (443), stub.keystore (target/stub-keystore.p12, made by
 * make-cert.sh; without it only HTTP runs), stub.keystore.password (stubpass), stub.data (stubs/server/data),
 * stub.untilInputEnds (false; true: stops when its standard input ends).
 * Clients: -Djdk.net.hosts.file=stubs/server/hosts and -Djavax.net.ssl.trustStore=target/stub-truststore.p12
 * (-Djavax.net.ssl.trustStorePassword=stubpass).
 */
public final class StubServer {
    private static StubServer running;

    private HttpServer http;
    private HttpsServer https;
    private final String base;
    final Store st;

    /**
     * Starts the stand-in and returns the running one. When the port is already taken (the stand-in runs in
     * another class loader of this JVM, e.g. another Robolectric sandbox, or in another process) it returns
     * an instance that only names that server.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start: " + e, e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    /** The address the config call gives as every HOST_*, e.g. http://stub.local */
    public String baseUrl() {
        return base;
    }

    /** The last SMS code sent to this phone number (digits compared, a country prefix may differ); kept in
     * system properties "stub.sms.DIGITS" so every class loader of the JVM sees it. */
    public static String smsCode(String phone) {
        String d = phone.replaceAll("\\D", "");
        for (String k : System.getProperties().stringPropertyNames())
            if (k.startsWith("stub.sms.") && (k.endsWith(d) || d.endsWith(k.substring(9)))) return System.getProperty(k);
        return null;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println("[stub] " + (s.http == null ? "already running at " : "serving ") + s.baseUrl() + (s.https != null ? " (and https)" : ""));
        if (Boolean.getBoolean("stub.untilInputEnds")) {
            // started by a test JVM: the input is a pipe from that JVM, which closes when it ends, even when it dies (a
            // stand-in left behind would keep the JVM's output open, and Maven would wait for that output for ever)
            while (System.in.read() != -1) {
            }
            System.exit(0);
        }
        Thread.currentThread().join();
    }

    private StubServer() throws Exception {
        int port = Integer.getInteger("stub.http.port", 80), sport = Integer.getInteger("stub.https.port", 443);
        base = "http://stub.local" + (port == 80 ? "" : ":" + port);
        Path data = Paths.get(System.getProperty("stub.data", "stubs/server/data"), "data.json");
        st = new Store(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), base);
        java.util.concurrent.Executor ex = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        InetSocketAddress lo = new InetSocketAddress("127.0.0.1", port);
        try {
            http = HttpServer.create(lo, 50);
        } catch (java.net.BindException e) {
            System.out.println("[stub] port " + port + " in use: using the stand-in already running there");
            return;
        }
        http.createContext("/", this::serve);
        http.setExecutor(ex);
        http.start();
        File ks = new File(System.getProperty("stub.keystore", "target/stub-keystore.p12"));
        if (ks.isFile()) {
            char[] pw = System.getProperty("stub.keystore.password", "stubpass").toCharArray();
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                k.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", sport), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::serve);
            https.setExecutor(ex);
            https.start();
        }
    }

    private void serve(HttpExchange x) {
        try {
            String p = x.getRequestURI().getPath();
            byte[] body = readAll(x.getRequestBody());
            String ct = String.valueOf(x.getRequestHeaders().get("Content-Type"));
            ct = ct.contains("multipart/") ? ct.substring(ct.indexOf("multipart/"), ct.length() - 1) : ct.replaceAll("^\\[|\\]$", "");
            if (p.equals("/stub/sms")) { // the phone's inbox: the last code sent to ?phone=
                Map<String, Object> m = new LinkedHashMap<>();
                params(x.getRequestURI().getRawQuery(), m);
                String c = smsCode(String.valueOf(m.get("phone")));
                reply(x, c == null ? 404 : 200, "text/plain", String.valueOf(c).getBytes());
                return;
            }
            if (p.startsWith("/files/")) {
                byte[] f = st.file(p);
                String range = x.getRequestHeaders().getFirst("Range"); // a resumed download asks for "bytes=N-"
                int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
                if (f == null) reply(x, 404, "text/plain", "not found".getBytes());
                else if (from > 0 && from >= f.length) reply(x, 416, "text/plain", new byte[0]);
                else if (from > 0) {
                    x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (f.length - 1) + "/" + f.length);
                    reply(x, 206, Media.type(p), Arrays.copyOfRange(f, from, f.length));
                } else reply(x, 200, Media.type(p), f);
                return;
            }
            Map<String, Object> q = new LinkedHashMap<>();
            params(x.getRequestURI().getRawQuery(), q);
            List<String> av = x.getRequestHeaders().get("app-version"); // the app's version, for the update check
            if (av != null && !av.isEmpty()) q.put("_appVersion", av.get(0));
            String tok = null;
            List<String> th = x.getRequestHeaders().get("token");
            if (th != null) for (String t : th) if (t != null && !t.isEmpty()) { tok = t; break; }
            String res;
            synchronized (this) {
                if (ct.startsWith("multipart/")) {
                    res = Json.write(Store.env(true, 0, "ok", st.upload(ct, body)));
                } else if (p.endsWith(".html") || p.startsWith("/form/") || p.startsWith("/page/")) {
                    if (ct.startsWith("application/x-www-form-urlencoded")) params(new String(body, StandardCharsets.UTF_8), q);
                    if (tok == null) tok = (String) q.get("token");
                    reply(x, 200, "text/html; charset=utf-8", st.page(p, q, tok).getBytes(StandardCharsets.UTF_8));
                    return;
                } else {
                    String b = new String(body, StandardCharsets.UTF_8).trim();
                    if (b.startsWith("{")) q.putAll(Store.m(Json.parse(b)));
                    else params(b, q);
                    int i = p.indexOf("/do/rest2");
                    res = Json.write(st.call(i >= 0 ? p.substring(i + 9) : p, q, tok));
                }
            }
            reply(x, 200, "application/json; charset=utf-8", res.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                reply(x, 500, "application/json", Json.write(Store.env(false, 500, String.valueOf(t), null)).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    static void params(String s, Map<String, Object> q) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void reply(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void sms(String phone, String code) {
        System.setProperty("stub.sms." + phone.replaceAll("\\D", ""), code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
    }

    /** Thrown by a handler: answered as {success:false, code, message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static String now14() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
