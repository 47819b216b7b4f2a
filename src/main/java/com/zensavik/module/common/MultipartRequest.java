package com.zensavik.module.common;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A multipart/form-data POST of one file (under the given field name) and plain form fields,
 * whose answer is parsed as one JSON object.
 */
public class MultipartRequest extends Request<JSONObject> {

    private static final String BOUNDARY = "----DiaFormBoundary" + System.currentTimeMillis();

    private Response.Listener<JSONObject> mListener;
    private String mFilePartName;
    private File mFile;
    private Map<String, String> mParams;

    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            String filePartName, File file, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mFilePartName = filePartName;
        mFile = file;
        mParams = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    bos.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
                    bos.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                    bos.write((entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            if (mFile != null) {
                bos.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
                bos.write(("Content-Disposition: form-data; name=\"" + mFilePartName + "\"; filename=\"" + mFile.getName() + "\"\r\n").getBytes("UTF-8"));
                bos.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
                FileInputStream in = new FileInputStream(mFile);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }
                in.close();
                bos.write("\r\n".getBytes("UTF-8"));
            }
            bos.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            throw new AuthFailureError(e.getMessage());
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
