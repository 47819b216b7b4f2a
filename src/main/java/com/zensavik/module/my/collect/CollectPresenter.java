/*
 * Fetches one kind of collected item for the signed-in user and hands the parsed list to a
 * CommonResponseHandler. getList calls onStart right away, then queues a Volley GET whose reply is
 * read into an IMessage (code, message) plus a "result" value. The type string selects which bean
 * class Gson parses "result" into and which handler callback receives it. Bad JSON and network
 * errors go to onFailure, and both paths end in onFinish. Callers therefore see onStart, at most
 * one success callback, and then onFinish.
 */
package com.zensavik.module.my.collect;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.tool.activityList.ActivityBean;
import com.zensavik.module.tool.job.JobBean;
import com.zensavik.module.tool.law.LawBean;
import com.zensavik.module.tool.organization.OrganizationListBean;
import com.zensavik.module.tool.search.SearchBean;
import com.zensavik.module.tool.subject.SubjectBean;
import com.zensavik.module.tool.train.TrainBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends BasePresenter {
    private Context mContext;
    /**
     * Passed with every request when it is added to the shared queue.
     */
    private final static String TAG = "Collect";

    public CollectPresenter(Context context) {
        this.mContext = context;
    }

    public void getList(final String type, final CommonResponseHandler handler) {
        // type and token are appended as they are, without encoding. For example, type
        // "organization" gives SERVER_URL + "collect/list?type=organization&token=" + the token.
        // Global.user must already be set when this runs.
        String url = HttpHelper.SERVER_URL + "collect/list?type=" + type + "&token=" + Global.user.token;
        // Runs on the caller's thread before the request is queued, so a flag the caller sets here
        // is in place before getList returns.
        handler.onStart();
        // Passing a null body to JsonObjectRequest makes it a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing "result", "code" or "message" key throws JSONException. The catch
                    // below turns that into onFailure, and no success callback is made.
                    String result = response.getString("result");
                    // msg is filled before dispatch, so the success callbacks receive the server's
                    // code and message even when the code signals an error. The list is parsed
                    // regardless of the code.
                    IMessage msg = new IMessage();
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    msg.code = code;
                    msg.message = message;
                    // Each type is compared exactly. A type that matches no branch produces no
                    // success callback, but onFinish still runs.
                    if (type.equals("article")){
                        Type listType = new TypeToken<ArrayList<ArticleBean>>() {
                        }.getType();
                        ArrayList<ArticleBean> list = new Gson().fromJson(result, listType);
                        handler.onArticleCollectListSuccess(list, msg);
                    }else if (type.equals("recruit")){
                        // "recruit" parses into SubjectBean, while "subject" further down parses
                        // into SearchBean. Each caller's adapter must expect the bean class its
                        // type maps to.
                        Type listType = new TypeToken<ArrayList<SubjectBean>>() {
                        }.getType();
                        ArrayList<SubjectBean> list = new Gson().fromJson(result, listType);
                        handler.onRecruitCollectListSuccess(list, msg);
                    }else if (type.equals("job")){
                        Type listType = new TypeToken<ArrayList<JobBean>>() {
                        }.getType();
                        ArrayList<JobBean> list = new Gson().fromJson(result, listType);
                        handler.onJobCollectListSuccess(list, msg);
                    }else if (type.equals("organization")){
                        Type listType = new TypeToken<ArrayList<OrganizationListBean>>() {
                        }.getType();
                        ArrayList<OrganizationListBean> list = new Gson().fromJson(result, listType);
                        handler.onOrganizationCollectListSuccess(list, msg);
                    }else if (type.equals("law")){
                        Type listType = new TypeToken<ArrayList<LawBean>>() {
                        }.getType();
                        ArrayList<LawBean> list = new Gson().fromJson(result, listType);
                        handler.onLawCollectListSuccess(list, msg);
                    }else if (type.equals("train")){
                        Type listType = new TypeToken<ArrayList<TrainBean>>() {
                        }.getType();
                        ArrayList<TrainBean> list = new Gson().fromJson(result, listType);
                        handler.onTrainCollectListSuccess(list, msg);
                    }else if (type.equals("activity")){
                        Type listType = new TypeToken<ArrayList<ActivityBean>>() {
                        }.getType();
                        ArrayList<ActivityBean> list = new Gson().fromJson(result, listType);
                        handler.onActivityCollectListSuccess(list, msg);
                    }else if (type.equals("subject")){
                        Type listType = new TypeToken<ArrayList<SearchBean>>() {
                        }.getType();
                        ArrayList<SearchBean> list = new Gson().fromJson(result, listType);
                        handler.onSubjectCollectListSuccess(list, msg);
                    }else if (type.equals("post")){
                        // "post" is delivered through onQuestionListSuccess rather than a callback
                        // named for collections.
                        Type listType = new TypeToken<ArrayList<QuestionBean>>() {
                        }.getType();
                        ArrayList<QuestionBean> list = new Gson().fromJson(result, listType);
                        handler.onQuestionListSuccess(list, msg);
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                // Placed after the try/catch so both the success path and the parse-failure path
                // reach onFinish.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // One retry is allowed. Volley grows the timeout by the current timeout times the
        // multiplier of 1, so the retry waits twice as long: a 10000 ms first attempt is followed
        // by a 20000 ms retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

}
