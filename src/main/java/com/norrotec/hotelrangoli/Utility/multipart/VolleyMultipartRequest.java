/*
 * Builds a multipart/form-data body byte by byte for Volley. The text parts from getParams come
 * first, then the file parts from getByteData. Each part opens with a boundary line and ends with
 * CRLF, and one closing boundary line ends the body. A caller supplies the parts by overriding
 * both hooks in a subclass. getBodyContentType and getBody must use the same boundary string,
 * which is why it is fixed once per request object.
 */
package com.norrotec.hotelrangoli.Utility.multipart;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request with a multipart/form-data body: each getParams() entry becomes a text part and
 * each getByteData() entry a file part. The raw NetworkResponse goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";

    private final Response.Listener<NetworkResponse> listener;
    /**
     * Fixed when the object is constructed, so the header and the body always name the same
     * boundary; the millisecond suffix makes it differ between requests created at different
     * times.
     */
    private final String boundary = "volleyBoundary" + System.currentTimeMillis();

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // API answers depend on the user's state, so they are never served from Volley's cache.
        setShouldCache(false);
    }

    /**
     * File parts by form field name; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // With null, getBody writes no file parts and the body holds only text parts and the
        // closing line.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // getParams is Volley's own hook, which returns null unless overridden; a request that
        // overrides only getByteData then sends file parts alone.
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                write(bos, "--" + boundary + LINE_END);
                write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
                // A null value is written as an empty part rather than the text "null".
                write(bos, entry.getValue() == null ? "" : entry.getValue());
                write(bos, LINE_END);
            }
        }
        Map<String, DataPart> data = getByteData();
        if (data != null) {
            for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                DataPart part = entry.getValue();
                write(bos, "--" + boundary + LINE_END);
                write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                        + part.fileName + "\"" + LINE_END);
                write(bos, "Content-Type: " + part.type + LINE_END + LINE_END);
                // The file bytes are copied raw, after the blank line that ends the part headers.
                bos.write(part.content, 0, part.content.length);
                write(bos, LINE_END);
            }
        }
        // The closing delimiter is the boundary with two trailing dashes; with no parts at all the
        // body consists of this line only.
        write(bos, "--" + boundary + "--" + LINE_END);
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) {
        // Headers, names and values are all encoded as UTF-8.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        bos.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed on unparsed, so the listener reads status and bytes itself; cache
        // headers are derived but not used, since caching is off.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file part: its file name, bytes and MIME type.
     */
    public class DataPart {
        /**
         * An inner, non-static class, so each part is created through an enclosing request
         * (request.new DataPart(...)); getBody reads these private fields directly.
         */
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
