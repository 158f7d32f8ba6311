// Stand-in for the subtitle web service (the OpenSubtitles REST API that SubtitlesApi calls), for
// runs and tests: a small HTTP server on 127.0.0.1 over the subtitle files it is given. It answers
// the two searches of SubtitlesApi,
//   GET search/moviebytesize-{size}/moviehash-{hash}/sublanguageid-{language}
//   GET search/query-{query}/sublanguageid-{language}
// with a JSON array of the matching files in the fields SubtitleFile reads (IDSubtitle,
// SubFileName, SubSize, SubRating, ZipDownloadLink, SubFormat; as strings, like the service), and
// serves each result's zip at its ZipDownloadLink (download/{id}.zip). The app is pointed at it
// through the preference "subtitles_api_url" (AppPrefs) set to baseUrl().
package subtitles;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SubtitleServiceStandIn implements Closeable {
    private static final Pattern HASH_SEARCH =
            Pattern.compile("/search/moviebytesize-([0-9]+)/moviehash-([0-9a-fA-F]+)/sublanguageid-([^/]+)/?");
    private static final Pattern QUERY_SEARCH = Pattern.compile("/search/query-(.*)/sublanguageid-([^/]+)/?");
    private static final Pattern DOWNLOAD = Pattern.compile("/download/([0-9]+)\\.zip");

    /** A subtitle file the service knows, with the language and the video it was made for. */
    public static final class Entry {
        public final int id;
        public final File file;
        public final String language;
        public final long movieSize;
        public final String movieHash;
        public final double rating;

        Entry(int id, File file, String language, long movieSize, String movieHash, double rating) {
            this.id = id;
            this.file = file;
            this.language = language;
            this.movieSize = movieSize;
            this.movieHash = movieHash;
            this.rating = rating;
        }

        String format() {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    /**
     * Adds a subtitle file in a language (ISO 639-2, e.g. "eng") made for the given video: a search
     * by that video's size and hash finds it. Without a video (null) only a search by text does.
     */
    public synchronized Entry add(File subtitle, String language, File video) throws IOException {
        long size = video != null ? video.length() : -1;
        String hash = video != null ? movieHash(video) : "";
        // Every file gets the rating 7.5, unlike the service, which reports each file's own
        // rating.
        Entry entry = new Entry(entries.size() + 1, subtitle, language, size, hash, 7.5);
        entries.add(entry);
        return entry;
    }

    /** Starts serving on 127.0.0.1; port 0 takes a free one. */
    public SubtitleServiceStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base url to give the app (the "subtitles_api_url" preference). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The paths asked so far, for tests. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        synchronized (this) {
            requests.add(path);
        }
        try {
            Matcher m = HASH_SEARCH.matcher(path);
            if (m.matches()) {
                long size = Long.parseLong(m.group(1));
                String hash = m.group(2).toLowerCase(Locale.ROOT);
                String language = decode(m.group(3));
                List<Entry> found = new ArrayList<>();
                for (Entry e : snapshot()) {
                    if (e.movieSize == size && e.movieHash.equals(hash) && e.language.equals(language)) {
                        found.add(e);
                    }
                }
                send(exchange, 200, "application/json", json(found).getBytes(StandardCharsets.UTF_8));
                return;
            }
            m = QUERY_SEARCH.matcher(path);
            if (m.matches()) {
                String query = decode(m.group(1)).toLowerCase(Locale.ROOT).trim();
                String language = decode(m.group(2));
                List<Entry> found = new ArrayList<>();
                for (Entry e : snapshot()) {
                    // The query is matched only against the file name, unlike the service, which
                    // searches its title data.
                    if (!query.isEmpty() && e.language.equals(language)
                            && e.file.getName().toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(e);
                    }
                }
                send(exchange, 200, "application/json", json(found).getBytes(StandardCharsets.UTF_8));
                return;
            }
            m = DOWNLOAD.matcher(path);
            if (m.matches()) {
                int id = Integer.parseInt(m.group(1));
                for (Entry e : snapshot()) {
                    if (e.id == id) {
                        send(exchange, 200, "application/zip", zip(e));
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized List<Entry> snapshot() {
        return new ArrayList<>(entries);
    }

    private String json(List<Entry> found) {
        StringBuilder sb = new StringBuilder("[");
        for (Entry e : found) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"IDSubtitle\":\"").append(e.id)
                    .append("\",\"SubFileName\":\"").append(escape(e.file.getName()))
                    .append("\",\"SubSize\":\"").append(e.file.length())
                    .append("\",\"SubRating\":\"").append(e.rating)
                    .append("\",\"ZipDownloadLink\":\"").append(baseUrl()).append("download/").append(e.id).append(".zip")
                    .append("\",\"SubFormat\":\"").append(e.format())
                    .append("\",\"SubLanguageID\":\"").append(e.language)
                    .append("\"}");
        }
        return sb.append(']').toString();
    }

    private static byte[] zip(Entry e) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(e.file.getName()));
            zip.write(Files.readAllBytes(e.file.toPath()));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * The service's hash of a video file: its size plus the sums of its first and last 64 KiB
     * read as little-endian longs, as 16 hex digits (the hash the app sends).
     */
    public static String movieHash(File video) throws IOException {
        long length = video.length();
        long chunk = Math.min(65536L, length);
        long sum = length;
        try (RandomAccessFile file = new RandomAccessFile(video, "r")) {
            sum += sumLongs(file, 0, chunk);
            sum += sumLongs(file, Math.max(length - 65536L, 0L), chunk);
        }
        return String.format("%016x", sum);
    }

    private static long sumLongs(RandomAccessFile file, long offset, long count) throws IOException {
        byte[] bytes = new byte[(int) count];
        file.seek(offset);
        file.readFully(bytes);
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        long sum = 0;
        while (buffer.remaining() >= 8) {
            sum += buffer.getLong();
        }
        return sum;
    }

    /**
     * Runs the stand-in alone: {@code SubtitleServiceStandIn PORT FILE:LANGUAGE[:VIDEO] ...}, e.g.
     * {@code 8088 movie.srt:eng:movie.mp4 other.srt:eng}.
     */
    public static void main(String[] args) throws IOException {
        SubtitleServiceStandIn standIn = new SubtitleServiceStandIn();
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(":");
            standIn.add(new File(parts[0]), parts.length > 1 ? parts[1] : "eng",
                    parts.length > 2 ? new File(parts[2]) : null);
        }
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Subtitle service stand-in at " + standIn.baseUrl());
    }
}
