package com.android.volley;

import java.util.Map;

/**
 * Stand-in for Volley's NetworkResponse: a reply's body and headers.
 */
public final class NetworkResponse {
    /**
     * There is no statusCode or notModified, which Volley's NetworkResponse also carries.
     */
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
