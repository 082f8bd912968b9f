/*
 * Part of the stand-in for the app's backend, which can't be had here: the small HTTP/1.1 server
 * under it, on the loopback address only, one request per connection.
 *
 * Written on a plain ServerSocket rather than com.sun.net.httpserver: that server always writes
 * the standard reason phrase ("500 Internal Server Error"), while the app's screens compare
 * Retrofit's error text with "HTTP 500 " and "HTTP 422 " (code and an empty reason phrase, as a
 * backend behind HTTP/2 gives). Every status line here has an empty reason phrase.
 */
package com.garritia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each accepted loopback connection is served on its own daemon thread, and the socket is closed
 * after one answer, with Connection: close sent; a standard HTTP/1.1 server keeps connections open
 * by default.
 */
final class HttpStandIn implements Closeable {

    interface Handler {
        Response handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler handler;

    HttpStandIn(int port, Handler handler) throws IOException {
        this.handler = handler;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool.execute(this::acceptLoop);
    }

    int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String start = readLine(in);
            if (start == null || start.isEmpty()) return;
            String[] words = start.split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            byte[] body = "chunked".equalsIgnoreCase(headers.get("transfer-encoding"))
                    ? readChunked(in)
                    : in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            URI target = new URI(words[1]);
            Response response = handler.handle(new Request(words[0], target.getPath(), query(target.getRawQuery()), headers, body));
            write(client.getOutputStream(), response);
        } catch (IOException | URISyntaxException | RuntimeException e) {
            System.out.println("backend stand-in: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
             size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
            body.write(in.readNBytes(size));
            readLine(in);
        }
        while (!readLine(in).isEmpty()) {
            // trailer lines
        }
        return body.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void write(OutputStream out, Response response) throws IOException {
        String head = "HTTP/1.1 " + response.code + " \r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(response.body);
        out.flush();
    }

    static final class Request {
        final String method;
        final String path;
        private final Map<String, String> query;
        private final Map<String, String> headers;
        private final byte[] body;
        private Form form;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The query value, or null when the key is absent or empty. */
        String query(String key) {
            String value = query.get(key);
            return value == null || value.isBlank() ? null : value.trim();
        }

        /** The multipart/form-data parts of the body. */
        Form form() {
            if (form == null) form = new Form(parts());
            return form;
        }

        private List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = header("content-type");
            Matcher boundary = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (boundary == null || !boundary.find()) return parts;
            byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                parts.add(new Part(attribute(head, "name"), attribute(head, "filename"),
                        Arrays.copyOfRange(body, headEnd + blank.length, next - 2)));
                at = next;
            }
            return parts;
        }

        private static String attribute(String head, String name) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] sought, int from) {
            outer:
            for (int i = from; i <= data.length - sought.length; i++) {
                for (int j = 0; j < sought.length; j++) {
                    if (data[i + j] != sought[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Text parts by name; parts named "x[]" gathered as lists under "x"; file parts apart. */
    static final class Form {
        final Map<String, String> values = new LinkedHashMap<>();
        final Map<String, List<String>> lists = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        Form(List<Part> parts) {
            for (Part part : parts) {
                if (part.name == null) continue;
                if (part.filename != null) {
                    files.add(part);
                } else if (part.name.endsWith("[]")) {
                    lists.computeIfAbsent(part.name.substring(0, part.name.length() - 2), k -> new ArrayList<>()).add(part.text());
                } else {
                    values.putIfAbsent(part.name, part.text());
                }
            }
        }

        /** The trimmed value, or null when the part is absent or blank. */
        String get(String name) {
            String value = values.get(name);
            return value == null || value.isBlank() ? null : value.trim();
        }

        List<String> list(String name) {
            return lists.getOrDefault(name, List.of());
        }
    }

    static final class Response {
        final int code;
        final String contentType;
        final byte[] body;

        private Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int code, JsonElement body) {
            return new Response(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Response html(int code, String page) {
            return new Response(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }
}
