/*
 * Fetches forum details, post lists and comment threads from the server, and submits follows and
 * comments, turning each JSON reply into bean objects for a callback handler. Most methods build a
 * GET URL from HttpHelper.SERVER_URL with query parameters and wrap it in a Volley
 * JsonObjectRequest with a one-retry policy. They queue it on the shared HttpHelper queue under
 * TAG. reply and pubTalk instead POST form fields through HttpPostRequest, and getQuestionDetail
 * goes through the HttpRequestProxy held by the instance. Every method calls handler.onStart
 * before the request is queued and ends its callbacks with handler.onFinish. Replies are read as
 * an envelope of code, message and result, where result is read as text and parsed by Gson.
 */
package com.zensavik.module.forum.forumDetail;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.module.forum.common.ForumDetailBean;
import com.zensavik.module.forum.common.PostBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussCommentBean;
import com.zensavik.module.forum.forumDetail.essence.EssenceBean;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailBean;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each call's anonymous listeners capture only that call's own
 * handler, so the methods share nothing but the two fields set in the constructor.
 */
public class ForumDetailPresenter extends BasePresenter {
    private static final String TAG = "ForumDetail";
    /**
     * Used only by getQuestionDetail; every other method bypasses it and queues its request
     * directly on the HttpHelper singleton.
     */
    private HttpRequestProxy mRequestProxy;
    private Context mContext;

    public ForumDetailPresenter(Context context) {
        // The proxy gets the same TAG string that the other methods pass to addToRequestQueue.
        mRequestProxy = new HttpRequestProxy(context, TAG);
        mContext = context;
    }

    /**
     * Global.user must be set before this call, because the token is read while building the URL
     * and a null user throws a NullPointerException before onStart fires. On a non-zero code the
     * handler still gets onForumDetailSuccess, but with a default-constructed ForumDetailBean.
     * Callers must therefore check msg.code rather than assume the bean is filled.
     */
    public void getDetail(int forumId, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/detail?forum_id=" + forumId + "&token=" + Global.user.token;
        // log without the user token
        System.out.println("url===" + HttpHelper.SERVER_URL + "forum/detail?forum_id=" + forumId);
        // Called synchronously before queuing, so onStart always precedes any listener callback
        // and its onFinish.
        handler.onStart();
        // With a null request body, Volley's JsonObjectRequest issues a GET, so all parameters
        // travel in the URL built above.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // result is read before code is checked, so a reply that lacks result
                            // goes to onFailure even when it carries an error code and message.
                            String jsonStr = response.getString("result");
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            ForumDetailBean detailBean = new ForumDetailBean();
                            // Gson runs only for code 0. For example, a reply with code 3 skips
                            // parsing and passes the empty bean along with message.
                            if (msg.code == 0) {
                                GsonBuilder builder = new GsonBuilder();
                                Gson gson = builder.create();
                                detailBean = gson.fromJson(jsonStr, ForumDetailBean.class);
                            }
                            handler.onForumDetailSuccess(detailBean, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        // Placed after the try/catch so it runs after either the success callback
                        // or onFailure.
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network errors, timeouts and non-2xx statuses here, and they
                // produce the same onFailure then onFinish pair as a parse failure.
                handler.onFailure();
                handler.onFinish();
            }
        });
        // The policy allows one retry, and a backoff multiplier of 1.0 doubles the timeout for
        // that retry. For a timeout of T ms, the first attempt gets T and the retry gets 2T, so
        // the handler may wait about 3T before onErrorResponse.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        // Volley calls these listeners on its delivery thread, which is the main thread by
        // default, so handler callbacks may touch views.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Unlike the other list methods, this one does not read code or message. Any reply whose
     * result parses as a PostBean array reaches onPostListSuccess, whatever its code.
     */
    public void getList(int forumId, int pager, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/posts?forum_id=" + forumId + "&page=" + pager + "&token=" + Global.user.token;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String jsonStr = response.getString("result");
                            // The anonymous TypeToken subclass keeps the ArrayList<PostBean>
                            // element type at runtime. Without it, Gson would fill the list with
                            // generic maps instead of PostBean objects.
                            Type listType = new TypeToken<ArrayList<PostBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<PostBean> list = gson.fromJson(jsonStr, listType);
                            handler.onPostListSuccess(list);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Takes page before forum_id, the reverse of getList's order, so callers passing two ints must
     * keep them straight. No token is sent. The list is parsed whatever the code, so an error
     * reply reaches onEssenceListSuccess only if its result still parses as an array.
     */
    public void getEssenceList(int page, int forum_id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/essential?" + "forum_id=" + forum_id + "&page=" + page;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // code and message are read before result, so a reply that is missing
                            // either of them fails before the list is touched.
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            String jsonStr = response.getString("result");
                            Type listType = new TypeToken<ArrayList<EssenceBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<EssenceBean> list = gson.fromJson(jsonStr, listType);
                            handler.onEssenceListSuccess(list, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Same flow as getEssenceList against the question endpoint, with page first and no token. The
     * parsed QuestionBean list and the message object go to onQuestionListSuccess.
     */
    public void getQuestionList(int page, int forum_id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/question?" + "forum_id=" + forum_id + "&page=" + page;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            String jsonStr = response.getString("result");
                            Type listType = new TypeToken<ArrayList<QuestionBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<QuestionBean> list = gson.fromJson(jsonStr, listType);
                            handler.onQuestionListSuccess(list, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Same flow as getEssenceList against forum/comments, delivering DiscussBean items to
     * onDiscussListSuccess. The same page-then-forum_id argument order applies.
     */
    public void getDiscussList(int page, int forum_id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/comments?" + "forum_id=" + forum_id + "&page=" + page;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            String jsonStr = response.getString("result");
                            Type listType = new TypeToken<ArrayList<DiscussBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<DiscussBean> list = gson.fromJson(jsonStr, listType);
                            handler.onDiscussListSuccess(list, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Tool.buildUrl combines the RequestApi endpoint with the params map. The proxy's listener
     * already supplies code and message, so only result is parsed here, and a ResponseCallBack
     * typed to QuestionDetailBean receives it through onDataSuccess.
     */
    public void getQuestionDetail(int post_id, final ResponseCallBack<QuestionDetailBean> handler) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("post_id", post_id);

        String url = Tool.buildUrl(RequestApi.ACTION_POST_QUESTION_DETAIL.getApiValue(), params);

        handler.onStart();
        mRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    // result is parsed whatever the code, so an error reply without result ends in
                    // onFailure rather than onDataSuccess.
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    QuestionDetailBean bean = gson.fromJson(result, QuestionDetailBean.class);
                    handler.onDataSuccess(code, message, bean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    // Because onFinish is in a finally block, it still runs if onDataSuccess
                    // itself throws. In the Volley-based methods, onFinish sits after the
                    // try/catch instead.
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
     * follow is sent unchanged as is_follow, so this one method both adds and cancels a follow
     * depending on the value the caller passes. The server's result is ignored, and only code and
     * message reach onSuccess.
     */
    public void addOrCancelFollow(int post_id, int follow, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/follow?token=" + Global.user.token + "&post_id=" + post_id + "&is_follow=" + follow;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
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
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Takes a comment id but calls the question-comment endpoint and parses the reply as an
     * EssenceDetailBean. The token is sent, and result is parsed whatever the code.
     */
    public void getEssenceDetail(int comment_id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/question/comment?comment_id=" + comment_id + "&token=" + Global.user.token;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            String jsonStr = response.getString("result");

                            Gson gson = new Gson();
                            EssenceDetailBean bean = gson.fromJson(jsonStr, EssenceDetailBean.class);
                            handler.onEssenceDetailSuccess(bean, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Posts form fields to the same comment_submit endpoint as pubTalk. The ints are turned into
     * strings with + "" because HttpPostRequest takes a Map<String, String>. Global.user must be
     * set for the token lookup.
     */
    public void reply(int comment_id, int forum_id, String content, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/comment_submit";
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", Global.user.token);
        map.put("comment_id", comment_id + "");
        map.put("forum_id", forum_id + "");
        map.put("content", content);
        handler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    // Stays default-constructed when code is non-zero. The handler still gets
                    // onDiscussCommentSubmitSuccess and must check msg.code.
                    DiscussCommentBean discussCommentBean = new DiscussCommentBean();
                    msg.code = code;
                    msg.message = message;
                    if (code == 0) {
                        // Unlike getDetail, result is read only on code 0, so an error reply with
                        // no result still reaches the success callback with its message.
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        discussCommentBean = gson.fromJson(jsonStr, DiscussCommentBean.class);
                    }
                    handler.onDiscussCommentSubmitSuccess(discussCommentBean, msg);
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
        }, map);

        // With one retry allowed, a submission whose first attempt times out is sent again with
        // the same form fields.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Sends the same four fields to the same endpoint as reply, but takes content as its first
     * argument and ignores result. It reports only code and message through onSuccess.
     */
    public void pubTalk(String content, int comment_id, int forum_id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/comment_submit";
        handler.onStart();
        Map<String, String> map = new HashMap<String, String>();
        map.put("content", content);
        map.put("comment_id", comment_id + "");
        map.put("forum_id", forum_id + "");
        // Global.user must be non-null here, since the token is read after onStart has already
        // been called.
        map.put("token", Global.user.token);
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
                    e.printStackTrace();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        }, map);
        // Uses the same single-retry, doubled-timeout policy as the other requests, under the same
        // TAG.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
