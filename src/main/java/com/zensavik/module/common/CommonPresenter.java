/*
 * Sends the app's shared server calls (captcha, image upload, version check, comments, favourites,
 * reply counts, logs, config, chat log) as Volley requests and turns each JSON reply into calls on
 * a handler or callback supplied by the caller. Most methods build a URL from
 * HttpHelper.SERVER_URL or Tool.buildUrl, call onStart, and queue the request. The response or
 * error listener then calls a result callback or onFailure, followed by onFinish. Replies carry an
 * integer code, a message and a result field, which Gson turns into a bean or list, in most
 * methods only when code is 0.
 */
package com.zensavik.module.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.R;
import com.zensavik.util.Constants;
import com.zensavik.util.Tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state beyond the context, so one instance can issue any number of these
 * calls at once. Each call's outcome reaches only the handler passed to that call.
 */
public class CommonPresenter extends BasePresenter {
    /**
     * Passed with each request queued through HttpHelper and to most HttpRequestProxy instances
     * here. The ResponseCallBack image upload uses mTag instead.
     */
    private static final String TAG = "Common";

    /**
     * Needed for the fallback share bitmap in getImageBitmap and by every HttpRequestProxy created
     * here.
     */
    private Context mContext;

    public CommonPresenter(Context context) {
        mContext = context;
    }

    /**
     * Posts the mobile number and the numeric type as form fields and reports back only the
     * server's code and message. The type int is turned into a string with "" + type, so 3 is sent
     * as "3".
     */
    public void getCaptcha(String mobile, int type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "user/captcha";

        // onStart fires before the request is queued, so the handler sees it even if queuing or
        // the network fails right away.
        handler.onStart();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "" + type);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    // Success here means only that the reply parsed; a non-zero code still goes to
                    // onSuccess, and the caller must check msg.code.
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;

                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }

                // Runs after either onSuccess or onFailure in the try, so onFinish follows every
                // parsed or unparsable reply.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        },params);

        // Volley's DefaultRetryPolicy arguments are the timeout in milliseconds, the number of
        // retries (one here) and the backoff multiplier applied to the timeout before the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Sends the file as multipart part "image" with no extra fields. Unlike the typed overload
     * below, it reads and parses result whatever the code is.
     */
    public void uploadImage(File file, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "upload/image";

        handler.onStart();

        Map<String, String> params = new HashMap<>();

        MultipartRequest multipartRequest = new MultipartRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");

                    // A reply without a result field throws JSONException here and ends in
                    // onFailure rather than onSuccess, even when code and message were read.
                    String jsonStr = response.getString("result");
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();

                    ImageBean imageBean = gson.fromJson(jsonStr, ImageBean.class);

                    handler.onSuccess(imageBean, msg);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, "image", file, params);

        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        HttpHelper.getInstance().addToRequestQueue(multipartRequest, TAG);
    }

    /**
     * Same upload with a type form field, a 60-second timeout, and a result that is parsed only
     * when code is 0.
     */
    public void uploadImage(File file, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "upload/image";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        MultipartRequest multipartRequest = new MultipartRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");

                    // Starts as an empty bean so that a non-zero code still passes a non-null
                    // ImageBean together with the message to onUploadImageSuccess.
                    ImageBean imageBean = new ImageBean();
                    if (msg.code == 0) {
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();

                        imageBean = gson.fromJson(jsonStr, ImageBean.class);
                    }

                    handler.onUploadImageSuccess(imageBean, msg);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error=" + error);
                handler.onFailure();

                handler.onFinish();
            }
        }, "image", file, params);

        // With one retry and the default backoff multiplier of 1, the first attempt waits 60000 ms
        // and the retry waits 60000 + 60000 × 1 = 120000 ms.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        HttpHelper.getInstance().addToRequestQueue(multipartRequest, TAG);
    }

    /**
     * Routes the same upload through HttpRequestProxy.uploadFile, which hands the listener the
     * already-split code, message and JSON object.
     */
    public void uploadImage(File file, String type, final ResponseCallBack<ImageBean> handler) {
        String url = HttpHelper.SERVER_URL + "upload/image";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        HttpRequestProxy requestProxy = new HttpRequestProxy(mContext, mTag);
        requestProxy.uploadFile(url, file, params, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message,JSONObject response) {
                // Only a zero code leads to parsing result. Any other code is still reported
                // through onDataSuccess, with a null bean, so the caller must tell the two apart
                // by code.
                if (code == 0) {
                    try {
                        String result = response.getString("result");
                        Gson gson = new Gson();
                        ImageBean imageBean = gson.fromJson(result, ImageBean.class);
                        handler.onDataSuccess(code, message,imageBean);
                    } catch (JSONException | JsonSyntaxException e) {
                        handler.onFailure();
                    } finally {
                        // The finally ensures onFinish follows both the successful parse and the
                        // onFailure taken on a parse error.
                        handler.onFinish();
                    }
                } else {
                    handler.onDataSuccess(code, message, null);
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

    }

    /**
     * Asks for upgrade information with a GET (JsonObjectRequest with a null body) and parses
     * result into a VersionBean whatever the code is.
     */
    public void checkUpgrade(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "version_upgrade";
        // Produces "version_upgrade?system_type=0", with the value fixed in code.
        url += "?" + "system_type=" + 0;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing result or malformed JSON goes to onFailure. Otherwise
                    // onCheckUpgradeSuccess gets the bean, and onFinish follows in both cases.
                    String jsonStr = response.getString("result");
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();

                    VersionBean bean = gson.fromJson(jsonStr, VersionBean.class);

                    handler.onCheckUpgradeSuccess(bean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Downloads and decodes an image on a new background thread, then delivers the result back
     * through an Android Handler. what is 0 for a completed download and 1 for an exception.
     */
    public void getImageBitmap(final String imgUrl, final CommonResponseHandler responseHandler) {
        // The no-argument Handler binds to the Looper of the calling thread, so this method must
        // be called from a thread that has one, such as the main thread. handleMessage then runs
        // there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // obj can be null even when what is 0, because BitmapFactory.decodeStream
                        // returns null for data it cannot decode.
                        Bitmap bmp = (Bitmap) msg.obj;

                        // Replaces a null bitmap with the app's bundled share logo, so both share
                        // callbacks always get a bitmap.
                        if (bmp == null) {
                            bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_share_logo);
                        }

                        // Both share callbacks get the same Bitmap instance one after the other.
                        responseHandler.onWeixinShareSucess(bmp);
                        responseHandler.onWeiboShareSucess(bmp);
                        break;
                    case 1:
                        responseHandler.onFailure();
                        break;
                }
            }
        };

        new Thread() {
            @Override
            public void run() {
                // The message is obtained before the download so that the finally block and the
                // send below always have one to fill in.
                Message msg = handler.obtainMessage();
                Bitmap bmp = null;
                InputStream in = null;
                try {
                    in = new URL(imgUrl).openStream();
                    bmp = BitmapFactory.decodeStream(in);
                    System.out.println();
                    msg.what = 0;
                    msg.obj = bmp;
                } catch (Exception e) {
                    e.printStackTrace();
                    // obj stays null on this path; handleMessage only calls onFailure for what 1
                    // and reads no bitmap.
                    msg.what = 1;
                } finally {
                    // The stream is closed whether or not decoding worked, and a failure to close
                    // is ignored so that the message is still sent.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Sent only after the stream is closed. This is the single hand-off back to the
                // handler's thread.
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Fetches one page of comments for a target with a GET and parses result into a list of
     * CommentBean.
     */
    public void getList(int foreignId, String type, int page, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "comments";
        // Values are appended as they are, so type must already be fit for a query string. For
        // example 12, "post", 2 gives "comments?foreign_id=12&type=post&page=2".
        url += "?foreign_id=" + foreignId + "&type=" + type + "&page=" + page;

        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String jsonStr = response.getString("result");
                    // The TypeToken subclass keeps the generic type ArrayList<CommentBean> at
                    // runtime, so Gson builds CommentBean elements rather than plain maps.
                    Type listType = new TypeToken<ArrayList<CommentBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<CommentBean> list = gson.fromJson(jsonStr, listType);
                    handler.onCommentListSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Posts a comment as form fields and, when code is 0, returns the created comment parsed from
     * result.
     */
    public void commentSubmit(int foreignId, String content, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "comment/submit";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("foreign_id", foreignId + "");
        params.put("type", type + "");
        params.put("content", content);
        // Global.user must be set before this call. The token is read after onStart has already
        // been called.
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();
                    // A non-zero code leaves this empty bean in place, so onCommentSubmitSuccess
                    // always gets a non-null bean and the caller must check msg.code.
                    CommentBean commentBean = new CommentBean();

                    msg.code = code;
                    msg.message = message;

                    if (code == 0) {
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        commentBean = gson.fromJson(jsonStr, CommentBean.class);
                    }

                    handler.onCommentSubmitSuccess(commentBean, msg);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Removes a favourite for an int id. The id is sent as its decimal string, so 42 becomes "42",
     * and like the other favourite calls it needs Global.user to be set.
     */
    public void collectCancel(int foreignId, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "collect/cancel";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("foreign_id", foreignId + "");
        params.put("type", type + "");
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();

                    msg.code = code;
                    msg.message = message;

                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * String-id overload of the call above, with the same form fields, endpoint and callbacks. The
     * id is sent as given.
     */
    public void collectCancel(String foreignId, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "collect/cancel";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("foreign_id", foreignId);
        params.put("type", type + "");
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();

                    msg.code = code;
                    msg.message = message;

                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Adds a favourite for a string id. Only code and message are reported, and a non-zero code
     * still arrives through onSuccess.
     */
    public void collectSubmit(String foreignId, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "collect/submit";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("foreign_id", foreignId);
        params.put("type", type + "");
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();

                    msg.code = code;
                    msg.message = message;

                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * int-id overload of collectSubmit, which converts the id to its decimal string before
     * sending.
     */
    public void collectSubmit(int foreignId, String type, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "collect/submit";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("foreign_id", foreignId + "");
        params.put("type", type + "");
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();

                    msg.code = code;
                    msg.message = message;

                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Asks how many replies to the user arrived since the given timestamp. A zero code returns
     * result as an int, and any other code reports a count of 0 rather than a failure.
     */
    public void getReplyToMyLastestCount(long lastestTime, final CommonResponseHandler handler) {
        HashMap params = new HashMap();
        params.put("timestamp", lastestTime);

        // The raw map holds the long timestamp itself. Tool.buildUrl builds the query URL from the
        // endpoint name and this map.
        String url = Tool.buildUrl("post/reply_to_my/lastest_count", params);
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    int code = response.getInt("code");
                    // Starts at 0 so that a non-zero code gives the callback 0 without reading
                    // result.
                    int lastestCount = 0;
                    if (code == 0) {
                        lastestCount = response.getInt("result");
                    }

                    handler.onReplyToMyLastestCount(lastestCount);

                } catch (JSONException e) {
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Uploads the given log entries as one JSON array string in the form field "log_json". It
     * expects a zero code and reports the result string.
     */
    public void updateLog(ArrayList<LogBean> list, final ResponseCallBack<String> callBack) {
        HttpRequestProxy requestProxy = new HttpRequestProxy(mContext, TAG);

        HashMap<String, String> params = new HashMap<String, String>();
        Gson gson = new Gson();
        // Gson writes the whole list at once, so an empty list is sent as "[]".
        String jsonStr = gson.toJson(list);

        params.put("log_json", jsonStr);

        callBack.onStart();
        // The endpoint comes from the RequestApi entry, and no query map is passed.
        String url = Tool.buildUrl(RequestApi.ACTION_USER_ACTION_LOG_V2.getApiValue(), null);
        requestProxy.doAsynPostRequest(url, params, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message,JSONObject response) {
                if (code == 0) {
                    try {
                        String result = response.getString("result");
                        callBack.onDataSuccess(code, message,result);

                    } catch (JSONException e) {
                        callBack.onFailure();
                    } finally {
                        callBack.onFinish();
                    }
                } else {
                    // Unlike the ResponseCallBack image upload, a non-zero code here is treated as
                    // a failure, and onDataSuccess is not called.
                    callBack.onFailure();
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }

    /**
     * Loads the app configuration with a GET. It does not call onStart, so the handler sees only
     * onGetConfig or onFailure, then onFinish.
     */
    public void config(final CommonResponseHandler handler) {
        String url = Tool.buildUrl("config", null);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();

                    msg.code = code;
                    msg.message = message;

                    String result = response.getString("result");
                    Gson gson = new Gson();
                    ConfigBean configBean = gson.fromJson(result, ConfigBean.class);
                    // Stores the parsed config in the shared static Constants.mConfigBean before
                    // the handler is told, so code run from onGetConfig can already read the new
                    // value.
                    Constants.mConfigBean = configBean;
                    handler.onGetConfig(configBean, msg);

                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    // Runs after success, after onFailure, and also if onGetConfig itself throws
                    // an unchecked exception.
                    handler.onFinish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();

                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Posts the chat log text to the full URL given by the caller, through HttpRequestProxy.
     */
    public void saveChatLog(String url, String chat_log, final ResponseCallBack<String> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chat_log", chat_log);
        HttpRequestProxy proxy = new HttpRequestProxy(mContext, TAG);
        callBack.onStart();

        proxy.doAsynPostRequest(url, params, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code,String message, JSONObject response) {
                // result is read whatever the code is. The code goes to onDataSuccess unchanged,
                // so the caller decides whether the save worked, and a missing result ends in
                // onFailure.
                try {
                    String result = response.getString("result");
                    callBack.onDataSuccess(code,message,result);
                } catch (JSONException e) {
                    callBack.onFailure();
                } finally {
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }


}
