/*
 * Fetches home-page and forum data with Volley and hands the parsed beans to a
 * CommonResponseHandler. Every public method follows one sequence: build a GET URL, call
 * handler.onStart, then in the response listener read the "result" field, let Gson map it to a
 * bean or list, and call a method-specific success callback with the response's code and message.
 * A JSON or parse error sends the listener to onFailure instead, and the listener calls onFinish
 * after either branch. getHomeData and getProjectHomeData send their requests through
 * BasePresenter's setRequestHead and ResponseError; the other methods set their own retry policy
 * and add the request to HttpHelper's queue directly.
 */
package com.zensavik.module.home;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.message.SystemMessageBean;
import com.zensavik.module.home.special.NewSpecialBean;
import com.zensavik.module.home.special.master.MasterDetailBean;
import com.zensavik.module.home.special.master.MasterDetailQuestionBean;
import com.zensavik.module.home.special.master.premaster.PremasterBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页网络请求类
 */
public class HomePresenter extends BasePresenter {
    /**
     * Queue tag for the requests here; getMaster and getQuestionList pass the equal literal "Home"
     * instead of this constant.
     */
    private static final String TAG = "Home";
    private Context mContext;


    public HomePresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取首页数据
     */
    public void getHomeData(final CommonResponseHandler handler) {
        // The URL comes from Tool.buildUrl with only the "index" path and no parameter object,
        // unlike the other methods, which concatenate onto HttpHelper.SERVER_URL.
        String url= Tool.buildUrl("index",null);
        // onStart fires before the request exists, so the handler hears it first on every path;
        // each later path ends in onFinish.
        handler.onStart();
        // A null request body makes Volley's JsonObjectRequest send a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only "result" is read here; the code and message reach the handler
                            // through getMessageCode(response) rather than being parsed field by
                            // field as in the other methods.
                            String jsonStr = response.getString("result");
                            Gson gson = new Gson();
                            HomeBean bean = gson.fromJson(jsonStr, HomeBean.class);
                            handler.onHomeDataSuccess(bean,getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler));
        // The request is sent only if setRequestHead queues it, because nothing else in this
        // method adds it to a queue.
        setRequestHead(request, TAG);
    }

    /**
     * 获取新特色
     */
    public void getSpecial(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/special_v2";
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Code and message are read before "result", so a response lacking
                            // either of them goes to onFailure even when "result" is present.
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");

                            // getString yields the JSON text of "result" even when it holds an
                            // object or array, and Gson then parses that text.
                            String jsonStr = response.getString("result");
                            Gson gson = new Gson();
                            NewSpecialBean newSpecialBean = gson.fromJson(jsonStr,NewSpecialBean.class);
                            handler.onSpeialDataSuccess(newSpecialBean, msg);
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
        // The arguments are a timeout of HttpHelper.TIME_OUT, one retry and a backoff multiplier
        // of 1. If TIME_OUT were 10000 ms, the first try would wait 10000 ms and the retry 20000
        // ms, because Volley adds timeout times multiplier before retrying.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with TAG, the same string the other requests in this class carry.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 系统消息获取
     * @param time 更新的时间戳
     */
    public void getMessage(final long time, final CommonResponseHandler handler) {
        // The timestamp goes into the query as a raw long: time 0 gives "message?timestamp=0", the
        // one value that also triggers the welcome entry below.
        String url = HttpHelper.SERVER_URL + "message?timestamp="+time;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // This empty list is replaced by Gson's result before the handler sees it.
                        ArrayList<SystemMessageBean> list = new ArrayList<>();
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");

                            String jsonStr = response.getString("result");

                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the element type, so Gson
                            // builds SystemMessageBean objects rather than generic maps.
                            Type listType = new TypeToken<ArrayList<SystemMessageBean>>(){}.getType();
                            list = gson.fromJson(jsonStr,listType);
                            // With timestamp 0, a fixed local welcome message is appended after
                            // the server's entries, so it ends up last in the list handed to the
                            // handler.
                            if (time == 0){
                                SystemMessageBean messageBean = new SystemMessageBean();
                                // Id 0 and the current time are set locally, because this entry
                                // never comes from the server.
                                messageBean.message_id = 0;
                                Date date = new Date();
                                // The time is stored in seconds, not milliseconds, and integer
                                // division truncates: 5999 ms becomes 5.
                                messageBean.add_time = System.currentTimeMillis()/1000;
                                messageBean.title = "终于等到你，差点要错过你";
                                messageBean.content = "欢迎来到药研社，让我们一起打造属于临研人的生态圈。药研社APP为您提供临研资讯、机构信息和各种小工具，希望在提供精准数据的同时，努力成为临研社交平台。愿我成为您的专职临研小秘书，助力您的职业生涯。精彩，为您而生。";
                                list.add(messageBean);
                            }
                            handler.onSystemMessageSuccess(list, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 特色塔主页
     */
    public void getMaster(int user_id, final CommonResponseHandler handler){
        // user_id is appended without encoding, which an int never needs: 42 gives
        // "forum/master/detail?user_id=42".
        String url = HttpHelper.SERVER_URL + "forum/master/detail?user_id="+user_id;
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
                            // The whole detail object is parsed in one step; a mismatch anywhere
                            // in it becomes a JsonSyntaxException and goes to onFailure.
                            MasterDetailBean masterDetailBean = gson.fromJson(jsonStr,MasterDetailBean.class);
                            handler.onMasterMainSuccess(masterDetailBean,msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The literal "Home" equals TAG, so this request carries the same tag as the rest.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, "Home");
    }

    /**
     * Loads one page of a master's posts in a forum. Page 2, forum 15 and user 7 request
     * "forum/master/posts?forum_id=15&user_id=7&page=2".
     */
    public void getQuestionList(int page,int forum_id,int user_id,final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "forum/master/posts?forum_id="+forum_id+"&user_id="+user_id+"&page="+page;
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
                            // Each list element is parsed as the nested
                            // MasterDetailBean.PostsEntity type, the same type getMaster's bean
                            // declares.
                            Type listType = new TypeToken<ArrayList<MasterDetailBean.PostsEntity>>(){}.getType();
                            Gson gson = new Gson();
                            ArrayList<MasterDetailBean.PostsEntity> list = gson.fromJson(jsonStr,listType);
                            // Only this page's list is passed on; the presenter keeps no earlier
                            // pages.
                            handler.onMasterMainQuestionSuccess(list,msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with the literal "Home", which equals TAG.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, "Home");
    }
    /**
     * 编辑推荐特色塔
     */
    public void getPreMasterList(final CommonResponseHandler handler) {
        // Sends no query parameters, so every call requests the same URL.
        String url = HttpHelper.SERVER_URL + "forum/master/list";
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
                            // The TypeToken keeps the generic element type so Gson creates
                            // PremasterBean items.
                            Type listType = new TypeToken<ArrayList<PremasterBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<PremasterBean> list = gson.fromJson(jsonStr, listType);
                            // An empty JSON array yields an empty list, which is still reported
                            // through the success callback rather than as a failure.
                            handler.onPreMasterListSuccess(list, msg);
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Pages the questions of one forum. Page 1 and forum 15 give
     * "post/question?forum_id=15&page=1"; the page number is not checked here.
     */
    public void getMasterQuestionList(int page,int forum_id,final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/question?forum_id="+forum_id+"&page="+page;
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
                            // The TypeToken keeps the generic element type so Gson creates
                            // MasterDetailQuestionBean items.
                            Type listType = new TypeToken<ArrayList<MasterDetailQuestionBean>>(){}.getType();
                            Gson gson = new Gson();
                            ArrayList<MasterDetailQuestionBean> list = gson.fromJson(jsonStr,listType);
                            handler.onMasterDetailQuestionSuccess(list,msg);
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
        // The retry policy is the same as in the other directly queued requests: one retry, with
        // the timeout grown by the backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 获取项目Tab页面的数据
     */
    public void getProjectHomeData(final CommonResponseHandler handler) {
        // Follows the same flow as getHomeData; only the "project/index" path differs.
        String url= Tool.buildUrl("project/index",null);
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String jsonStr = response.getString("result");
                            Gson gson = new Gson();
                            HomeBean bean = gson.fromJson(jsonStr, HomeBean.class);
                            // The result goes through onHomeDataSuccess, the same callback
                            // getHomeData uses, so a handler that serves both calls cannot tell
                            // the two responses apart from the callback alone.
                            handler.onHomeDataSuccess(bean,getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler));
        setRequestHead(request, TAG);
    }
}
