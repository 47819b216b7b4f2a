/*
 * Sends a form POST through Volley and turns the reply body into a JSONObject. The constructor
 * fixes the method to POST and stores the listener and parameter map. Volley then calls getParams
 * to build the body and parseNetworkResponse on a worker thread to decode the bytes. Finally,
 * deliverResponse hands a successful result to the stored listener. Failures go to the error
 * listener given to the superclass, not to mListener.
 */
package com.zensavik.module.common;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> mListener;
    private Map<String, String> mMap;

    public HttpPostRequest(String url, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener, Map<String, String> map) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        mMap = map;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley URL-encodes this map as the form body, and a null or empty map produces no body.
        // The stored reference is returned as it is, so changes made to the map before sending
        // still reach the body.
        return mMap;
    }


    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<JSONObject> response;
        try {
            // The bytes are decoded with the charset named in the Content-Type header, and
            // Volley's parseCharset falls back to ISO-8859-1 when the header names none.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // parseCacheHeaders builds the cache entry from the response headers, so Volley's
            // caching follows the server's cache headers.
            response = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds become a ParseError, which Volley routes to the error listener
            // instead of deliverResponse.
            response = Response.error(new ParseError(e));
        } catch (JSONException je) {
            response = Response.error(new ParseError(je));
        }
        return response;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // This runs only for successful parses, and it needs the non-null listener passed to the
        // constructor.
        mListener.onResponse(response);
    }
}
