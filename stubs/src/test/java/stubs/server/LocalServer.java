// Stand-in for the app's servers (the backend at backend.photoapp.example and the feedback server over
// https, the download servers over http): serves files from a folder and keeps the forms posted to it.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

/**
 * http on 127.0.0.1:80 and https on 127.0.0.1:443 (the app's URLs carry no port; the run maps the
 * hosts to 127.0.0.1 with -Djdk.net.hosts.file). GET and POST on any path answer the file at that
 * path under {@link #start()}'s folder, or 404; a POST's fields are kept first, see {@link #lastPost}.
 * The state lives in files named by a system property, so every Robolectric sandbox of a JVM shares
 * the one server.
 */
public final class LocalServer {

    private static final String DIR = "stubs.server.dir";
    private static final String PASSWORD = "localserver";

    private LocalServer() {
    }

    /**
     * Starts the server once per JVM and returns the folder it serves. It makes a certificate for
     * the hosts with keytool and sets javax.net.ssl.trustStore to it, so call it before the first
     * HttpClientManager use: the client reads the trust store once, when it is made.
     */
    public static synchronized File start() throws Exception {
        if (System.getProperty(DIR) == null) {
            File dir = Files.createTempDirectory("localserver").toFile();
            new File(dir, "www").mkdir();
            new File(dir, "posts").mkdir();
            File keystore = new File(dir, "keystore.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", keystore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=backend.photoapp.example",
                    "-ext", "SAN=dns:backend.photoapp.example,dns:feedback.photoapp.example,dns:localhost,ip:127.0.0.1")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            // Conscrypt, which Robolectric installs for the app: the JDK's own TLS fails once Conscrypt
            // is installed (its EC parameters lack the curves the JDK lists).
            SSLContext ssl = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            ssl.init(kmf.getKeyManagers(), null, null);

            Handler handler = new Handler(dir);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 80), 0);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();

            System.setProperty(DIR, dir.getPath());
        }
        return new File(System.getProperty(DIR), "www");
    }

    /** The fields of the last form posted to this path (e.g. "/feedbacks/create.json"), or null. */
    public static Properties lastPost(String path) throws IOException {
        File file = postFile(new File(System.getProperty(DIR)), path);
        if (!file.isFile()) {
            return null;
        }
        Properties fields = new Properties();
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            fields.load(in);
        }
        return fields;
    }

    /** Whether the last form posted to this path came over https. */
    public static boolean lastPostOverHttps(String path) {
        return new File(postFile(new File(System.getProperty(DIR)), path) + ".https").isFile();
    }

    private static File postFile(File dir, String path) {
        return new File(new File(dir, "posts"), path.replace('/', '_') + ".properties");
    }

    private static final class Handler implements HttpHandler {
        private final File dir;

        Handler(File dir) {
            this.dir = dir;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(exchange.getRequestMethod())) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try (Writer out = Files.newBufferedWriter(postFile(dir, path).toPath(), StandardCharsets.UTF_8)) {
                    fields(type, body).store(out, null);
                }
                File https = new File(postFile(dir, path) + ".https");
                https.delete();
                if (exchange instanceof HttpsExchange) {
                    https.createNewFile();
                }
            }
            File file = new File(new File(dir, "www"), path);
            byte[] content = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(content != null ? 200 : 404, content != null ? content.length : -1);
            if (content != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            }
            exchange.close();
        }

        /** multipart/form-data parts (a file part keeps its content as text) or urlencoded pairs. */
        private static Properties fields(String type, String body) {
            Properties fields = new Properties();
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : body.split(Pattern.quote("--" + boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    int name = part.indexOf("name=\"");
                    if (head > name && name >= 0) {
                        fields.setProperty(part.substring(name + 6, part.indexOf('"', name + 6)),
                                part.substring(head + 4, part.length() - 2));
                    }
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.setProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            return fields;
        }
    }
}
