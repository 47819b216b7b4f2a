/*
 * Sends task-related HTTP requests through one HttpRequestProxy and turns the JSON "result" field
 * into beans with Gson. Every public method runs in the same order: build the URL with
 * Tool.buildUrl, call callback.onStart, send a GET with query params or a POST with body params,
 * call onDataSuccess or onFailure, and call onFinish last. Network errors skip onDataSuccess and
 * call onFailure, then onFinish. onTaskAnswer and onTaskAnswerSelect return the result as a raw
 * string instead of parsing it.
 */
package com.zensavik.module.task;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.articleDetail.ArticleDetailBean;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.module.my.myReward.MyRewardBean;
import com.zensavik.module.my.myTask.MyTaskBean;
import com.zensavik.module.my.myTask.TaskNoticeBean;
import com.zensavik.module.task.TaskDetail.TaskDetailBean;
import com.zensavik.module.task.taskReward.TaskPostResultBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPresenter extends BasePresenter {
    private static final String TAG = "Task";
    /**
     * Created once per presenter, with the context and TAG passed to the proxy.
     */
    private HttpRequestProxy mHttpRequestProxy;

    public TaskPresenter(Context mContext) {
        mHttpRequestProxy = new HttpRequestProxy(mContext, TAG);
    }

    /**
     * 获取任务列表
     *
     * @param page
     * @param category_id 任务类型(1问卷 2招募 3职位)
     * @param status
     * @param sort_order
     * @param city_id
     * @param callback
     */
    public void getTaskList(int page, int category_id, int status, int sort_order, int city_id,
                            final ResponseCallBack<List<TaskListBean>> callback) {
        // All five filters are always sent, including zero values.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("category_id", category_id);
        params.put("status", status);
        params.put("sort_order", sort_order);
        params.put("city_id", city_id);
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_LIST.getApiValue(), params);

        // Called on the caller's thread before the request is sent.
        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject data) {
                try {
                    // A missing "result" key throws JSONException, which ends in onFailure.
                    String result = data.getString("result");
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise drop, so Gson builds TaskListBean elements.
                    Type type = new TypeToken<ArrayList<TaskListBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<TaskListBean> taskListBeanList = gson.fromJson(result, type);
                    callback.onDataSuccess(code, message, taskListBeanList);
                } catch (Exception e) {
                    callback.onFailure();
                } finally {
                    // finally calls onFinish after either outcome.
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error delivers no data: only onFailure, then onFinish.
                callback.onFailure();
                callback.onFinish();
            }
        });

    }

    /**
     * 获取任务详情
     *
     * @param task_id
     * @param callback
     */
    public void getTaskDetail(int task_id, final ResponseCallBack<TaskDetailBean> callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("task_id", task_id);
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_DETAIL.getApiValue(), params);

        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject data) {
                try {
                    String result = data.getString("result");
                    Gson gson = new Gson();
                    // Parses a single object rather than a list.
                    TaskDetailBean taskDetailBean = gson.fromJson(result, TaskDetailBean.class);
                    callback.onDataSuccess(code, message, taskDetailBean);
                } catch (JSONException e) {
                    callback.onFailure();
                } catch (JsonSyntaxException e) {
                    callback.onFailure();
                } finally {
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /***
     * 我的任务
     *
     * @param page
     * @param callback
     */
    public void getMyTaskList(int page, final ResponseCallBack<List<MyTaskBean>> callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_ANSWERS.getApiValue(), params);

        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject data) {
                try {
                    String result = data.getString("result");
                    // Type token for the MyTaskBean list, needed for the same erasure reason as in
                    // getTaskList.
                    Type type = new TypeToken<List<MyTaskBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<MyTaskBean> myTaskBeanList = gson.fromJson(result, type);
                    callback.onDataSuccess(code, message, myTaskBeanList);
                } catch (JSONException e) {
                    callback.onFailure();
                } catch (JsonSyntaxException e) {
                    callback.onFailure();
                } finally {
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /***
     * 悬赏-抢
     * task_id
     *
     * @param callback
     */
    public void onTaskAnswer(HashMap params,
                             final ResponseCallBack<String> callback) {
        // No query params are added. The caller's map is posted as the request body as-is.
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_ANSWER.getApiValue(), null);

        callback.onStart();
        mHttpRequestProxy.doAsynPostRequest(url, params, new
                ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject data) {
                        try {
                            String result = data.getString("result");
                            // The result is handed back unparsed as a string.
                            callback.onDataSuccess(code, message, result);
                        } catch (JSONException e) {
                            callback.onFailure();
                        } finally {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /***
     * 获取任务中心banner
     *
     * @param callback
     */
    public void onGetTaskBanner(final ResponseCallBack<ArticleDetailBean> callback) {
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_BANNER.getApiValue(), null);

        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject data) {
                try {
                    String result = data.getString("result");
                    Gson gson = new Gson();
                    // The banner comes back as a single ArticleDetailBean.
                    ArticleDetailBean articleDetailBean = gson.fromJson(result, ArticleDetailBean.class);
                    callback.onDataSuccess(code, message, articleDetailBean);
                } catch (JSONException e) {
                    callback.onFailure();
                } catch (JsonSyntaxException e) {
                    callback.onFailure();
                } finally {
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /***
     * 发布任务
     *
     * @param params
     * @param callback
     */
    public void onTaskPost(HashMap params, final ResponseCallBack<TaskPostResultBean> callback) {
        // Params go in the POST body, and the response result is parsed into TaskPostResultBean.
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_POST.getApiValue(), null);

        callback.onStart();
        mHttpRequestProxy.doAsynPostRequest(url, params, new
                ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject data) {
                        try {
                            String result = data.getString("result");
                            Gson gson = new Gson();
                            TaskPostResultBean taskPostResultBean = gson.fromJson(result,
                                    TaskPostResultBean.class);
                            callback.onDataSuccess(code, message, taskPostResultBean);
                        } catch (JSONException e) {
                            callback.onFailure();
                        } catch (JsonSyntaxException e) {
                            callback.onFailure();
                        } finally {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /***
     * 我的悬赏
     *
     * @param callback
     */
    public void onGetTaskMy(final ResponseCallBack<List<MyRewardBean>> callback) {
        // Lists rewards without any paging parameters, so one call returns everything the server
        // sends.
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_MY.getApiValue(), null);

        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject data) {
                try {
                    String result = data.getString("result");
                    Type type = new TypeToken<ArrayList<MyRewardBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<MyRewardBean> myRewardBeanList = gson.fromJson(result, type);
                    callback.onDataSuccess(code, message, myRewardBeanList);
                } catch (JSONException e) {
                    callback.onFailure();
                } catch (JsonSyntaxException e) {
                    callback.onFailure();
                } finally {
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /***
     * 悬赏进度
     *
     * @param callback
     */
    public void onGetTaskNotice(final ResponseCallBack<TaskNoticeBean> callback) {
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_NOTICE.getApiValue(), null);

        callback.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new
                ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject data) {
                        try {
                            String result = data.getString("result");
                            Gson gson = new Gson();
                            // Like the other Gson parsers here, this also catches
                            // JsonSyntaxException from Gson.
                            TaskNoticeBean taskNoticeBean = gson.fromJson(result, TaskNoticeBean
                                    .class);
                            callback.onDataSuccess(code, message, taskNoticeBean);
                        } catch (JSONException e) {
                            callback.onFailure();
                        } catch (JsonSyntaxException e){
                            callback.onFailure();
                        } finally {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /***
     * 接单选择
     * @param callback
     */
    public void onTaskAnswerSelect(int taskId, List<Integer> task_answer_ids, final ResponseCallBack<String> callback) {
        // String values are used throughout for the form body, and each id gets an indexed key.
        // Example: ids [7, 9] give task_answer_id[0]=7 and task_answer_id[1]=9. An empty list
        // sends only task_id. A null list throws before onStart is called.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("task_id", String.valueOf(taskId));
        for (int i = 0; i < task_answer_ids.size(); i++) {
            params.put("task_answer_id[" + i + "]", String.valueOf(task_answer_ids.get(i)));
        }
        String url = Tool.buildUrl(RequestApi.ACTION_TASK_ANSWER_SELECT.getApiValue(), null);
        callback.onStart();
        mHttpRequestProxy.doAsynPostRequest(url, params, new
                ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject data) {
                        try {
                            String result = data.getString("result");
                            Gson gson = new Gson();
                            // The result is passed back unparsed.
                            callback.onDataSuccess(code, message, result);
                        } catch (JSONException e) {
                            callback.onFailure();
                        } finally {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }
}
