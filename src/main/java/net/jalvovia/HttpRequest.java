/*
 * Performs one HTTPS GET request. The base URL gets a query string built from the parameter map,
 * and headers added through addHeader are set on the connection. execute returns the status code
 * together with the body read as UTF-8 text. The stream and the connection are closed in a finally
 * block whether or not the request succeeds.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import util.Logger;

public class HttpRequest {
    private final Map<String, String> params;
    private final String baseUrl;
    private final Map<String, String> headers;

    public HttpRequest(final String baseUrl, final Map<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * The map must not be empty, because an empty map makes the first next() throw
     * NoSuchElementException. Keys are added as they are, and only values are URL-encoded. For
     * example, {a="x y", b=null} gives "a=x+y&b=".
     */
    private String buildQuery(final Map<String, String> params) throws UnsupportedEncodingException {
        final StringBuilder result = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        final Map.Entry<String, String> first = iterator.next();
        result
                .append(first.getKey())
                .append("=")
                .append(getValue(first));
        while (iterator.hasNext()) {
            final Map.Entry<String, String> param = iterator.next();
            result
                    .append("&")
                    .append(param.getKey())
                    .append("=")
                    .append(getValue(param));
        }
        return result.toString();
    }

    private String getValue(final Map.Entry<?, String> param) throws UnsupportedEncodingException {
        return param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "";
    }

    private String appendQuery(String url, final Map<String, String> params) throws UnsupportedEncodingException {
        final String query = buildQuery(params);
        if (query.isEmpty()) return url;

        if (url.contains("?")) {
            final String appender = url.endsWith("&") ? query : "&" + query;
            url += appender;
        } else {
            url += "?" + query;
        }
        return url;
    }

    /**
     * Decodes the stream as UTF-8 in 8192-character chunks until end of stream; the caller closes
     * the stream.
     */
    private String readStream(final InputStream stream) throws IOException {
        final Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        final char[] readBuffer = new char[8192];
        int bytesRead;
        StringBuilder data = new StringBuilder();
        while ((bytesRead = reader.read(readBuffer)) != -1) {
            data.append(readBuffer, 0, bytesRead);
        }
        return data.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int statusCode;
        String responseBodyString = null;
        try {
            final String urlString = appendQuery(baseUrl, params);
            Logger.info("GET Request URL: " + urlString);

            final URL url = new URL(urlString);
            // The cast only succeeds for https URLs; an http URL would throw ClassCastException.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setReadTimeout(10000 /* milliseconds */);
            connection.setConnectTimeout(10000 /* milliseconds */);
            connection.setRequestMethod("GET");

            for (final Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            statusCode = connection.getResponseCode();

            // HttpURLConnection throws IOException here for error status codes, so execute only
            // returns for responses that have a readable body.
            stream = connection.getInputStream();
            if (stream != null) {
                responseBodyString = readStream(stream);
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(statusCode, responseBodyString);
    }

    /**
     * Headers must be added before execute is called. A repeated name replaces the earlier value,
     * and the request itself is returned so calls can be chained.
     */
    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
