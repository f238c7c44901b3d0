/*
 * Exercises the request path end to end against the local data server, and then checks
 * StringRequest's choice of charset and the pooled output stream's growth directly.
 */
package com.android.volley;

import com.android.volley.a.ByteArrayPool;
import com.android.volley.a.PooledByteArrayOutputStream;
import com.android.volley.a.StringRequest;
import com.android.volley.a.Volley;
import com.welrevel.hanbokkoreanprewedding.AppTest;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request path through StringRequest and PooledByteArrayOutputStream, and their rules. */
public class VolleyTest extends AppTest {
    /**
     * Both request callbacks write here, and the error callback appends the word error, which the
     * second request checks for.
     */
    private final StringBuilder heard = new StringBuilder();

    private StringRequest request(String url) {
        return new StringRequest(1, url, response -> heard.append(response), () -> heard.append("error"));
    }

    private static String parsed(StringRequest request, byte[] body, Map<String, String> headers) {
        // Calls the parse step directly, without a queue, so the result is ready at once.
        return (String) ((Request) request).parseNetworkResponse(new NetworkResponse(body, headers)).result;
    }

    @Test
    public void requestsDeliverTheDecodedReplyOrTheError() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(app(), null);
        // AppTest's rewrite property sends this host to the local server.
        queue.add(request("https://appdata.example/api/glowing/json/v2/json_promote.php"));
        waitUntil(() -> heard.length() > 0);
        assertTrue(heard.toString(), heard.toString().startsWith("[{\"thumbnails\":\"http://127.0.0.1:"));
        assertTrue(heard.toString().contains("\"urlid\":\"com.example.stickers\"}]"));

        // Cleared so that the next wait sees only the second request's output.
        heard.setLength(0);
        queue.add(request("https://appdata.example/api/missing.php"));
        waitUntil(() -> heard.length() > 0);
        assertEquals("error", heard.toString());
    }

    @Test
    public void stringRequestTakesTheHeadersCharsetElseIsoElseTheDefault() {
        byte[] body = "caf\u00e9".getBytes(StandardCharsets.UTF_8);
        StringRequest request = request("unused");
        assertEquals("caf\u00e9", parsed(request, body, Map.of("Content-Type", "text/plain; charset=UTF-8")));
        // Without a charset, the two UTF-8 bytes of é decode as two ISO-8859-1 characters.
        assertEquals(new String(body, StandardCharsets.ISO_8859_1), parsed(request, body, Map.of("Content-Type", "text/plain")));
        // An unknown charset name falls back to the platform default.
        assertEquals(new String(body), parsed(request, body, Map.of("Content-Type", "text/plain; charset=no-such")));
    }

    @Test
    public void pooledStreamGrowsThroughThePoolKeepingWhatWasWritten() throws IOException {
        ByteArrayPool pool = new ByteArrayPool(4096);
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool, 100);
        out.write(7);
        // 301 bytes overflow the 256-byte buffer, so the stream grows to twice the needed size: 2
        // x 301 = 602.
        out.write(new byte[300], 0, 300);
        byte[] written = out.toByteArray();
        assertEquals(301, written.length);
        assertEquals(7, written[0]);
        // The first buffer (256) went back to the pool when the stream grew to 602.
        assertEquals(256, pool.getBuf(200).length);
        out.close();
        // close returned the 602-byte buffer, so this request for 500 gets it; the next call finds
        // nothing large enough left and gets exactly 500.
        assertEquals(602, pool.getBuf(500).length);
        assertEquals(500, pool.getBuf(500).length);
    }
}
