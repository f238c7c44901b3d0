package com.android.volley.a;

import com.android.volley.NetworkResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Volley's HurlStack, the HTTP stack over HttpURLConnection. A URL that begins
 * with the left side of the system property {@code volley.url.rewrite} ("from=to") is sent to the
 * right side instead, so the app's host can be pointed at this machine. The body is read through
 * {@link PooledByteArrayOutputStream} and the byte-array pool.
 */
public class HurlStack {
    private final ByteArrayPool pool = new ByteArrayPool(4096);

    /** Sends the request; method 1 is POST with the parameters form-encoded. */
    public NetworkResponse performRequest(int method, String url, Map<String, String> params) throws IOException {
        // Volley's HurlStack reads no such property.
        String rewrite = System.getProperty("volley.url.rewrite");
        if (rewrite != null) {
            String from = rewrite.substring(0, rewrite.indexOf('='));
            if (url.startsWith(from)) {
                url = rewrite.substring(from.length() + 1) + url.substring(from.length());
            }
        }
        // No timeouts are set, unlike Volley's HurlStack, which takes them from the request's
        // retry policy and turns caches off.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (method == 1) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    body.append(body.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // A non-2xx status throws here; in Volley the stack returns it and BasicNetwork raises the
        // error.
        if (status < 200 || status > 299) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                headers.put(header.getKey(), header.getValue().get(0));
            }
        }
        return new NetworkResponse(read(connection.getInputStream(), connection.getContentLength()), headers);
    }

    private byte[] read(InputStream in, int length) throws IOException {
        PooledByteArrayOutputStream bytes = new PooledByteArrayOutputStream(pool, Math.max(length, 0));
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
            pool.returnBuf(buffer);
            bytes.close();
        }
    }
}
