/*
 * Sends organization-detail and forum-post HTTP requests through Volley and reports results to a
 * caller-supplied handler. Every method calls handler.onStart before queueing. The response
 * listener then calls a success method or onFailure, followed by onFinish. getDetail, submit and
 * the OrganizationResponseHandler editNotice pass their requests to setRequestHead and their
 * errors to ResponseError; the other methods set a retry policy, handle errors inline and queue
 * through HttpHelper themselves. Methods that send a token read Global.user.token, so a logged-in
 * user has to be set first.
 */
package com.zensavik.module.tool.organizationDetail;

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
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationDetailPresenter extends BasePresenter {

    /**
     * The same tag is used for every request this presenter queues.
     */
    private static final String TAG = "OrganizationDetail";//请求机构的标签
    private Context mContext;

    public OrganizationDetailPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Fetches one organization's detail with a GET whose only query value is organization_id. On
     * success the bean and the message code both go to onOrganizationDetailSuccess.
     */
    public void getDetail(String organizationId, final CommonResponseHandler handler) {

        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null id into the text "null" rather than throwing.
        params.put("organization_id", String.valueOf(organizationId));

        String url = Tool.buildUrl("organization/detail", params);

        // Runs synchronously on the caller's thread before the request is built, so the handler
        // can show loading UI first.
        handler.onStart();

        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            // The reply's "result" field is DES3-encoded text, so it has to be
                            // decoded before Gson can parse it.
                            String result = des3.decode(response.getString("result"));

                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();

                            OrganizationDetailBean detailBean = gson.fromJson(result,OrganizationDetailBean.class);
                            // The message code is read from the raw reply, not from the decoded
                            // payload.
                            handler.onOrganizationDetailSuccess(detailBean,getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        } catch (Exception e) {
                            handler.onFailure();
                        }
                        // Runs after the success path and the failure path alike.
                        handler.onFinish();
                    }
                }, new ResponseError(handler));

        setRequestHead(request, TAG);
    }
    /**
     * 更新数据内容
     * @param organization_id
     * @param content
     */
    public void submit(String organization_id,String content, final CommonResponseHandler handler) {

        // Posts new content for an organization. No parameter map is given to buildUrl;
        // organization_id, content and token travel as POST parameters instead.
        String url = Tool.buildUrl("organization/update", null);

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("organization_id", organization_id);
        params.put("content",content);
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only the message code is delivered. A JSONException while reading
                            // the reply becomes onFailure, and onFinish follows either way.
                            handler.onSuccess(getMessageCode(response));
                        } catch (JSONException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);

        setRequestHead(request, TAG);
    }

    /**
     * 签到
     * @param organization_id  机构ID
     * @param handler
     */
    public void checkIn(String organization_id, final CommonResponseHandler handler) {

        // The query is joined by hand, for example SERVER_URL +
        // "organization/checkin?organization_id=7&token=<token>". Both values are appended as they
        // are.
        String url = HttpHelper.SERVER_URL + "organization/checkin" + "?" +"organization_id="+organization_id+ "&"  +"token="+ Global.user.token;

        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // code and message are read straight from the reply instead of through
                            // getMessageCode. A missing key throws JSONException, which is
                            // reported as onFailure.
                            int code = response.getInt("code");
                            String message = response.getString("message");

                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;

                            handler.onSuccess(msg);
                        } catch (JSONException e) {
                            handler.onFailure();
                        }catch (Exception e){
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP errors report onFailure and then onFinish, the same order the
                // listener uses.
                handler.onFailure();
                handler.onFinish();
            }
        });
        // TIME_OUT is the first timeout in milliseconds. With Volley's default of one retry and a
        // backoff multiplier of 1, the retry waits twice that long.
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        // Queued under TAG on the shared HttpHelper instance.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);

    }

    /**
     * 获得问答列表
     * @param page
     * @param forum_id
     */
    public void getQuestionList(int page,int forum_id, final CommonResponseHandler handler) {
        // Requests one page of question posts for a forum. For example, forum 12 page 2 gives
        // SERVER_URL + "post/question?forum_id=12&page=2". No token is sent.
        String url = HttpHelper.SERVER_URL + "post/question" + "?" +"forum_id=" + forum_id + "&" +"page="+ page;
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            IMessage msg =new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            // Unlike getDetail, "result" here is plain JSON and is not
                            // DES3-decoded.
                            String json = response.getString("result");
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds OrganizationDetailQuestionBean objects rather than plain
                            // maps.
                            Type listType = new TypeToken<ArrayList<OrganizationDetailQuestionBean>>() {}.getType();
                            Gson gson = new Gson();
                            ArrayList<OrganizationDetailQuestionBean> mList = gson.fromJson(json, listType);
                            // code and message are taken from the reply itself and passed along
                            // with the parsed list.
                            handler.onOrganizationDetailQuestionListSuccess(mList,msg);

                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 点赞、取消赞
     */
    public void noticeLike(int post_id, int type, final CommonResponseHandler handler) {
        // Sends post_id and type as GET parameters, with type passed through as given. Only code
        // and message are used from the reply, and no token is sent.
        String url = HttpHelper.SERVER_URL + "post/like" + "?" +"post_id=" + post_id + "&" + "type=" +type;
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            handler.onSuccess(msg);

                        } catch (JSONException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 删除消息
     */
    public void delNotice(final int post_id, final CommonResponseHandler handler) {
        // Deletes a post by POSTing post_id and token. post_id + "" converts the int into the
        // String that the map requires.
        String url = HttpHelper.SERVER_URL + "post/delete";
        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("post_id", post_id+"");
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;
                            // The IMessage is built field by field from code and message. A
                            // missing key skips onSuccess and reports onFailure.
                            handler.onSuccess(msg);
                        } catch (JSONException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        // Same retry setup as checkIn: one retry, with the timeout doubled.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * 根据post_id编辑已经发布的消息
     * @param title
     * @param content
     * @param imageMap
     */
    public void editNotice(String title, String content, HashMap<Integer, ImageBean> imageMap,final int post_id, final CommonResponseHandler handler){

        // Edits a post by id and sends the images as a single JSON string, together with title,
        // content and token.
        String url = HttpHelper.SERVER_URL + "post/edit";
        handler.onStart();

        Map<String, String> params = new HashMap<>();

        Gson gson = new Gson();
        // Gson writes the Integer keys as JSON object keys, for example {"0":{…}}. A null map
        // becomes the text "null".
        String imgJson = gson.toJson(imageMap);

        params.put("post_id", post_id + "");
        params.put("token", Global.user.token);
        params.put("title", title);
        params.put("content", content);
        params.put("image", imgJson);

        Request<JSONObject> request = new HttpPostRequest(url,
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
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * 保存消息内容
     * @param forum_id
     * @param title
     * @param content
     * @param handler
     */
    public void pubNotice(int forum_id, String title, String content, HashMap<Integer, ImageBean> imageMap, final CommonResponseHandler handler){

        // Publishes a new post to forum_id, encoding the images the same way as the map-based
        // editNotice.
        String url = HttpHelper.SERVER_URL + "post/submit";
        handler.onStart();

        Map<String, String> params = new HashMap<>();

        Gson gson = new Gson();
        String imgJson = gson.toJson(imageMap);

        params.put("forum_id", forum_id + "");
        params.put("title", title);
        params.put("content", content);
        params.put("image", imgJson);
        // is_notice is fixed at "1". OrganizationDetailQuestionAdapter shows posts with is_notice
        // 1 by their age instead of by counts.
        params.put("is_notice", "1");

        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url,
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
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        HttpHelper.TIME_OUT,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        HttpHelper.getInstance().addToRequestQueue(request, TAG);

    }

    /**
     * 编辑
     * @param post_id
     * @param title
     * @param content
     * @param image
     * @param handler
     */
    public void editNotice(int post_id, String title, String content, String image, final OrganizationResponseHandler handler) {
        // Overload for callers that hold an OrganizationResponseHandler and an image string that
        // is already encoded. It also targets post/edit, but sends the image value unchanged.
        String url = HttpHelper.SERVER_URL + "post/edit";
        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("post_id", post_id + "");
        params.put("title", title);
        params.put("content", content);
        params.put("image", image);
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "result" key throws JSONException, so
                            // onGroupNoticeEditSuccess is skipped and onFailure runs.
                            String result = response.getString("result");

                            // The raw result string goes to the caller unparsed, together with the
                            // message code.
                            handler.onGroupNoticeEditSuccess(result,getMessageCode(response));

                        } catch (JSONException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);

        setRequestHead(request, TAG);
    }
}
