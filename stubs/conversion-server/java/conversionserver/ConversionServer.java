/*
 * A small stand-in for the conversion service, run on this machine (the real service can't be had
 * here). It answers the app's calls over HTTPS: GET v1/start, POST v1/upload, POST v1/process and
 * GET v1/download/{task}, and really converts the uploaded PDF's text to a .docx with PDFBox and POI.
 * The certificate comes from the PKCS12 keystore named by the system property stub.keystore
 * (default target/stub-server.p12, password "changeit"), which the build makes with keytool.
 * Start it from a test with ConversionServer.start(port) and ConversionServer.stop(), or from the
 * command line: java conversionserver.ConversionServer [port] (port 47443 by default).
 */
package conversionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public final class ConversionServer {
    public static final int DEFAULT_PORT = 47443;
    /** The app's Constants.token; requests without it as the bearer token are refused. */
    static final String TOKEN = "YOUR_API_TOKEN";
    static final String DOCX_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    private static ConversionServer running;

    /** One task: its folder, its uploads by server file name, and the converted document. */
    private static final class Task {
        final Path dir;
        final Map<String, Path> uploads = new ConcurrentHashMap<>();
        volatile Path docx;

        Task(Path dir) {
            this.dir = dir;
        }
    }

    private final HttpsServer server;
    private final Path workDir;
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    private ConversionServer(int port) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        workDir = Files.createTempDirectory("conversion-server");
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public static synchronized ConversionServer start(int port) throws Exception {
        stop();
        running = new ConversionServer(port);
        return running;
    }

    /** Stops the running server, if any, and deletes its files. */
    public static synchronized void stop() throws IOException {
        if (running == null) return;
        running.server.stop(0);
        try (java.util.stream.Stream<Path> files = Files.walk(running.workDir)) {
            for (Path path : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(path);
        }
        running = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Conversion server stand-in on https://localhost:" + start(port).port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (!("Bearer " + TOKEN).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                sendError(exchange, 401, "missing or wrong token");
            } else if (method.equals("GET") && path.equals("/v1/start")) {
                String id = UUID.randomUUID().toString().replace("-", "");
                tasks.put(id, new Task(Files.createDirectory(workDir.resolve(id))));
                sendJson(exchange, 200, "{\"server\":\"localhost:" + port() + "\",\"task\":\"" + id + "\"}");
            } else if (method.equals("POST") && path.equals("/v1/upload")) {
                upload(exchange);
            } else if (method.equals("POST") && path.equals("/v1/process")) {
                process(exchange);
            } else if (method.equals("GET") && path.startsWith("/v1/download/")) {
                Task task = tasks.get(path.substring("/v1/download/".length()));
                if (task == null || task.docx == null) {
                    sendError(exchange, 404, "nothing converted for this task");
                } else {
                    byte[] bytes = Files.readAllBytes(task.docx);
                    exchange.getResponseHeaders().set("Content-Type", DOCX_TYPE);
                    send(exchange, 200, bytes);
                }
            } else {
                sendError(exchange, 404, "no such call");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            sendError(exchange, 400, "not a multipart body");
            return;
        }
        Map<String, byte[]> parts = parseMultipart(readBody(exchange), boundary.group(1));
        Task task = parts.containsKey("task") ? tasks.get(new String(parts.get("task"), StandardCharsets.UTF_8).trim()) : null;
        byte[] file = parts.get("file");
        if (task == null) {
            sendError(exchange, 400, "unknown task");
        } else if (file == null || !new String(file, 0, Math.min(5, file.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            sendError(exchange, 400, "the file is not a PDF");
        } else {
            String serverFileName = UUID.randomUUID() + ".pdf";
            task.uploads.put(serverFileName, Files.write(task.dir.resolve(serverFileName), file));
            sendJson(exchange, 200, "{\"server_filename\":\"" + serverFileName + "\",\"scanned\":\"false\"}");
        }
    }

    private void process(HttpExchange exchange) throws IOException {
        long started = System.nanoTime();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readBody(exchange), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        Task task = form.containsKey("task") ? tasks.get(form.get("task")) : null;
        Path pdf = task != null && form.containsKey("server_filename") ? task.uploads.get(form.get("server_filename")) : null;
        if (pdf == null) {
            sendError(exchange, 400, "unknown task or server_filename");
            return;
        }
        Path docx = task.dir.resolve(pdf.getFileName().toString().replace(".pdf", ".docx"));
        try (PDDocument document = PDDocument.load(pdf.toFile(), form.getOrDefault("password", ""));
             XWPFDocument word = new XWPFDocument();
             OutputStream out = Files.newOutputStream(docx)) {
            PDFTextStripper stripper = new PDFTextStripper();
            int pages = document.getNumberOfPages();
            for (int page = 1; page <= pages; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                for (String line : stripper.getText(document).split("\\r?\\n")) {
                    word.createParagraph().createRun().setText(line);
                }
                if (page < pages) word.createParagraph().createRun().addBreak(BreakType.PAGE);
            }
            word.write(out);
        } catch (IOException e) {
            // an unreadable PDF or a wrong password
            sendError(exchange, 400, String.valueOf(e.getMessage()));
            return;
        }
        task.docx = docx;
        String downloadName = form.getOrDefault("output_filename", "converted") + ".docx";
        sendJson(exchange, 200, "{\"download_filename\":\"" + escape(downloadName) + "\",\"filesize\":" + Files.size(pdf)
                + ",\"output_filesize\":" + Files.size(docx) + ",\"output_filenumber\":1,\"output_extensions\":\"docx\""
                + ",\"timer\":" + String.format(Locale.ROOT, "%.3f", (System.nanoTime() - started) / 1e9)
                + ",\"status\":\"TaskSuccess\"}");
    }

    /** The named parts of a multipart/form-data body; each part's name comes from its Content-Disposition. */
    static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(data, headersEnd + 4, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = exchange.getRequestBody();
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replaceAll("[\\x00-\\x1f]", " ");
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        sendJson(exchange, status, "{\"error\":\"" + escape(message) + "\"}");
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
