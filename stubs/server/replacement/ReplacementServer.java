/*
 * Replacement for the servers the app talks to, which these machines lack: the app's API
 * (R.string.app_api_base_url), the chapter content server, the share-config host, images and the
 * update APK. It listens on 127.0.0.1 as an HTTP proxy: start() points the JVM's proxy settings
 * at it, so every host the app names reaches it, and it answers the one https host through
 * CONNECT with a certificate that start() makes the JVM trust. Used by the tests and the start
 * command, in-process.
 */
package replacement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Accepts proxy connections on a loopback port, reads one HTTP request from each, passes it to
 * Services.handle and writes the Response back with Connection: close. start() must run first: it
 * creates the PKCS12 key store if it is absent, builds the server, and points the JVM's http and
 * https proxy properties and trust store at this port and store before the accept loop begins. A
 * CONNECT request gets a 200 reply, then a server-side TLS socket layered on the same socket, and
 * the one request inside is served the same way. One thread pool runs both the accept loop and
 * every connection handler.
 */
public class ReplacementServer {
    /**
     * One password guards both the store and its key entry, since keytool's -storepass sets it for
     * both in a PKCS12 store; the trust store properties reuse it.
     */
    private static final String STORE_PASS = "replacement";
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final KeyManagerFactory keys;
    private SSLContext tls;
    /** The app's own API, the content server and the other hosts, with their data. */
    public final Services services;

    private ReplacementServer(File keyStore) throws Exception {
        // Port 0 lets the system choose a free port, which start() reads back with getLocalPort;
        // binding to loopback keeps the server off other interfaces.
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Providers are named explicitly, so which one reads the store and builds the key managers
        // does not depend on provider order, which Robolectric changes.
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new java.io.FileInputStream(keyStore)) {
            store.load(in, STORE_PASS.toCharArray());
        }
        keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, STORE_PASS.toCharArray());
        // Both this path and the key store path in start() are relative to the working directory.
        services = new Services(new File("stubs/server/data.json"));
    }

    /** Starts the server and points this JVM's proxy and trust settings at it. */
    public static ReplacementServer start() throws Exception {
        // The store is generated once and reused for as long as the file exists; the certificate
        // names the one https host in both CN and SAN, so hostname checks pass.
        File keyStore = new File("target/replacement-server.p12");
        if (!keyStore.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "replacement", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=shop.example", "-ext", "SAN=dns:shop.example", "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", STORE_PASS)
                    .inheritIO().start();
            // If keytool exits non-zero, start() stops before it changes any JVM property.
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        ReplacementServer server = new ReplacementServer(keyStore);
        String port = String.valueOf(server.serverSocket.getLocalPort());
        // With both schemes set, plain HTTP reaches this port as absolute-URL requests and HTTPS
        // reaches it as CONNECT tunnels.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // The self-signed certificate becomes the JVM's default trust store, so HTTPS clients on
        // default settings accept the tunnel. stop() clears only the proxy properties, not these
        // three.
        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The accept loop holds one pool thread until the server socket closes.
        server.pool.execute(server::acceptLoop);
        return server;
    }

    /**
     * Closing the socket makes the blocked accept() throw, which ends acceptLoop; shutdownNow
     * interrupts any handlers still running.
     */
    public void stop() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
    }

    /**
     * Any IOException from accept, including the one that stop() causes, ends the loop.
     */
    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                // Each connection gets its own thread, so a slow client does not hold up
                // accepting. Services.handle is synchronized, so the requests themselves still run
                // one at a time.
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Made at the first CONNECT: under Robolectric, Conscrypt is by then the first security
     * provider, and the JDK's own TLS cannot start beside it, so the server uses Conscrypt too.
     */
    private synchronized SSLContext tls() throws Exception {
        // Built once, on first use. Because the method is synchronized, two CONNECTs arriving
        // together cannot build two contexts. Only key managers are passed; the null trust and
        // random arguments take the provider's defaults.
        if (tls == null) {
            tls = SSLContext.getInstance("TLS", Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE");
            tls.init(keys.getKeyManagers(), null, null);
        }
        return tls;
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            // Null means the client closed the connection before sending a request line.
            Request request = Request.read(s.getInputStream(), null);
            if (request == null) {
                return;
            }
            if (request.method.equals("CONNECT")) {
                OutputStream out = s.getOutputStream();
                // The 200 must be flushed before wrapping, because the client starts its TLS
                // handshake only after it reads this reply.
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // A CONNECT target is host:port, so 'h:443' gives 'h'. This host is passed to
                // Request.read because the inner requests carry only origin-form paths.
                String host = request.target.split(":")[0];
                // createSocket layers TLS over the socket that is already connected, and
                // autoClose=true makes closing ssl close s too. Server mode means this end takes
                // the server side of the handshake, which starts on the first read.
                try (SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    // The tunnel host overrides any Host header, so Services routes the request by
                    // the CONNECT target.
                    Request inner = Request.read(ssl.getInputStream(), host);
                    if (inner != null) {
                        respond(ssl.getOutputStream(), services.handle(inner));
                    }
                }
                return;
            }
            respond(s.getOutputStream(), services.handle(request));
        } catch (Exception e) {
            // Every failure, TLS errors included, is only logged; the client sees the connection
            // close without a response.
            System.err.println("[replacement server] " + e);
        }
    }

    /**
     * The reason phrase is 'OK' only for 200; any other status is sent as, for example, 'HTTP/1.1
     * 404 Error'. Content-Length counts body bytes, so an ISO-8859-1 head can carry a UTF-8 body.
     */
    private static void respond(OutputStream out, Response response) throws IOException {
        String head = "HTTP/1.1 " + response.status + " " + (response.status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(response.body);
        out.flush();
    }

    /** One HTTP request, as a proxy receives it (absolute URL) or inside a CONNECT tunnel. */
    public static class Request {
        public String method;
        public String target;
        public String host;
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        /**
         * Parses the request line, then headers up to the blank line, then exactly Content-Length
         * body bytes; a body is read only when that header is present. Returns null when the
         * stream ends before any line or the first line is blank.
         */
        static Request read(InputStream in, String tunnelHost) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            Request r = new Request();
            String[] parts = line.split(" ");
            r.method = parts[0];
            // The request line must have at least two space-separated parts; a shorter line
            // throws, and serve logs the error.
            r.target = parts[1];
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                // Header names are stored in lower case, so lookups elsewhere use content-length,
                // host and accesstoken. A repeated header keeps its last value, and a line without
                // a colon throws.
                r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            int length = Integer.parseInt(r.headers.getOrDefault("content-length", "0"));
            // readNBytes blocks until the full length arrives or the stream ends, so the body is
            // complete before it is decoded.
            byte[] body = in.readNBytes(length);
            r.body = new String(body, StandardCharsets.UTF_8);
            String target = r.target;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                target = target.substring(target.indexOf("//") + 2);
                int slash = target.indexOf('/');
                r.host = (slash < 0 ? target : target.substring(0, slash)).split(":")[0];
                target = slash < 0 ? "/" : target.substring(slash);
            } else {
                // For an origin-form target, the CONNECT host wins inside a tunnel. Otherwise the
                // Host header is used without its port, and with no header the host is empty,
                // which Services sends to its API branch.
                r.host = tunnelHost != null ? tunnelHost : r.headers.getOrDefault("host", "").split(":")[0];
            }
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                // Only values are URL-decoded, so 'keyWord=a%20b&x' gives keyWord='a b'. A pair
                // with no '=' or an empty name is dropped, and a repeated name keeps its last
                // value.
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        r.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            return r;
        }

        /**
         * Reads bytes up to '\n', drops every '\r' and decodes the line as UTF-8. It returns null
         * only when the stream ended before any byte, so a last line without '\n' is still
         * returned, and an empty line comes back as "".
         */
        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    line.write(c);
                }
            }
            return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * Holds the status, content type and body bytes; respond turns them into the reply's head,
     * with Content-Length taken from body.length, and its body.
     */
    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
