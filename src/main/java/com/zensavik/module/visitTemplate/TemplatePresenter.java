/*
 * Client for the project-template endpoints, each reporting to a TemplateResponseHandler. The read
 * calls put their id, if any, in the URL of a body-less JsonObjectRequest, which Volley sends as a
 * GET. The write calls send a form map through HttpPostRequest. Each listener reads the "result"
 * key and either parses it with Gson or passes the raw string on, then calls exactly one success
 * callback. Only the default-list call reshapes data, turning DefaultProjectBean entries into
 * CheckProjectBean ones. Apart from the context and TAG, calls share no state and can run in any
 * order.
 */
package com.zensavik.module.visitTemplate;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.visitTemplate.templateCheck.CheckProjectBean;
import com.zensavik.module.visitTemplate.templateCheck.DefaultProjectBean;
import com.zensavik.module.visitTemplate.templateCheck.ItemBean;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;
import com.zensavik.module.visitTemplate.templateList.TemplateListBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call follows the same pattern. onStart fires synchronously. onFinish runs in finally once
 * a response arrives. Network errors go to ResponseError.
 */
public class TemplatePresenter extends BasePresenter {

    private Context mContext;
    /**
     * Passed to setRequestHead along with each request this presenter sends.
     */
    private static final String TAG = "Template";

    public TemplatePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取项目模板的分享
     */
    public void onGetProjectTemplateShare (int project_template_id, final TemplateResponseHandler handler){
        HashMap<String,String> params = new HashMap<>();
        // The id goes into the query string, since this request has no body.
        params.put("project_template_id",String.valueOf(project_template_id));
        String url = Tool.buildUrl("project/template/share",params);
        handler.onStart();
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString throws JSONException if "result" is missing; that exception is
                    // caught below.
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    // Gson returns null for an empty string, so the handler can receive a null
                    // bean instead of a failure.
                    TemplateListBean bean =  gson.fromJson(result,TemplateListBean.class);
                    handler.onGetTemplateShareSuccess(bean,getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(objectRequest,TAG);
    }


    /**
     * 获取默认的项目随访列表
     */
    public void onGetDefaultProjectTemplateList (final TemplateResponseHandler handler) {
        // A null parameter map means the URL gets no query string.
        String url = Tool.buildUrl("project/template/items/default",null);
        handler.onStart();
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    // A TypeToken is needed because a plain List class would lose its element type
                    // to erasure, and Gson would not build DefaultProjectBean objects.
                    Type listType = new TypeToken<ArrayList<DefaultProjectBean>>(){}.getType();
                    List<DefaultProjectBean> beans = gson.fromJson(result,listType);
                    List<CheckProjectBean> projectBeans = new ArrayList<>();
                    // If the list is null or empty, projectBeans stays empty, so the handler
                    // always gets a non-null list. For example, "[]" yields an empty list passed
                    // to onGetDefaultProjectListSuccess.
                    if (beans != null && !beans.isEmpty()) {
                        for (DefaultProjectBean bean : beans) {
                            // Null entries, such as one produced by a JSON null element, are
                            // skipped instead of causing a NullPointerException.
                            if (bean != null) {
                                List<ItemBean> itemBeans = new ArrayList<>();
                                if (bean.items != null && !bean.items.isEmpty()) {
                                    for (int i = 0; i < bean.items.size(); i++) {
                                        // Each raw item is wrapped with false as its initial flag,
                                        // matching the false given to the project bean below.
                                        itemBeans.add(new ItemBean(bean.items.get(i), false));
                                    }
                                }
                                // Copies id, user, name, the wrapped items and created_at from the
                                // server bean, with the project's own flag starting as false.
                                CheckProjectBean projectBean = new CheckProjectBean(bean.project_template_user_items_id,bean.user_id,
                                        bean.name,itemBeans,bean.created_at,false);
                                projectBeans.add(projectBean);
                            }
                        }
                    }
                    handler.onGetDefaultProjectListSuccess(projectBeans,getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(objectRequest,TAG);
    }

    /**
     * 获取项目随访列表
     * @param handler 自定义的对象网络请求结果的类
     */
    public void onGetProjectTemplateList (final TemplateResponseHandler handler){
        String url = Tool.buildUrl("project/template/list",null);
        handler.onStart();
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<TemplateListBean>>(){}.getType();
                    // Unlike the default list, this list is passed on unchanged, so it may be null
                    // for an empty result.
                    List<TemplateListBean> beans = gson.fromJson(result,listType);
                    handler.onGetTemplateListSuccess(beans,getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(objectRequest,TAG);
    }


    /**
     * 修改和添加随访内容
     */
    public void onTemplateProjectItemUpdate(int project_template_items_id,String items,final TemplateResponseHandler handler){
        // The id and items travel in the POST form body, not the URL.
        String url = Tool.buildUrl("project/template/items/update",null);
        handler.onStart();
        HashMap<String,String> params = new HashMap<>();
        params.put("project_template_items_id",String.valueOf(project_template_items_id));
        // The items string is sent as given, so the caller is responsible for its format.
        params.put("items",items);
        // For HttpPostRequest the form map is the last constructor argument; the same pattern is
        // used for every POST below.
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    Gson gson = new Gson();

                    // Gson maps the result onto a TemplateListItemBean; an empty result yields
                    // null, not an error.
                    TemplateListItemBean itemBean = gson.fromJson(result,TemplateListItemBean.class);
                    handler.onTemplateProjectItemUpdateSuccess(itemBean,getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }


    public void onTemplateProject (String project_template_id,String name,final TemplateResponseHandler handler) {
        String url = Tool.buildUrl("project/template",null);
        handler.onStart();
        HashMap<String,String> params = new HashMap<>();
        // The id is already a String here and is sent as is, with no conversion.
        params.put("project_template_id",project_template_id);
        params.put("name",name);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    TemplateListBean listBean = gson.fromJson(result, TemplateListBean.class);
                    handler.onTemplateProjectSuccess(listBean, getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    // Here a JSONException is printed, and the handler gets onFailure and then
                    // onFinish.
                    e.printStackTrace();
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        },new ResponseError(handler), params);
        setRequestHead(request,TAG);

    }



    public void onTemplateVisit (String project_template_id , String project_template_items_id,
                                  String name ,final TemplateResponseHandler handler) {

        // This posts to the items endpoint, adding an entry under an existing template.
        String url = Tool.buildUrl("project/template/items",null);
        handler.onStart();
        HashMap<String,String> params = new HashMap<>();
        params.put("project_template_id",project_template_id);
        params.put("project_template_items_id",project_template_items_id);
        params.put("name",name);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    // Any of the four keys read below must be present. A missing one throws
                    // JSONException, which is printed, and the handler gets onFailure and onFinish.
                    JSONObject object = new JSONObject(result);

                    // These locals shadow the method's parameters, so the handler receives the
                    // values echoed by the server, not the ones that were sent.
                    Integer project_template_id = null;
                    Integer project_template_items_id = null;
                    String name = null;
                    String create_at = null;
                    if (object != null) {
                        project_template_id = object.getInt("project_template_id");
                        project_template_items_id = object.getInt("project_template_items_id");
                        name = object.getString("name");
                        create_at = object.getString("created_at");
                    }

                    // The Integer values are unboxed into the int parameters of
                    // onTemplateVisitSuccess.
                    handler.onTemplateVisitSuccess(project_template_id, project_template_items_id,
                            name, create_at, getMessageCode(response));
                }catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);

    }



    public void onTemplateProjectUserItems (List<Integer> project_template_user_items_id,
                                                      List<String> names,List<String> items,
                                                      final TemplateResponseHandler handler) {
        // All three lists must be non-null; a null list throws after onStart has fired, and in
        // that case onFinish never follows.
        handler.onStart();
        String url = Tool.buildUrl("project/template/user/items",null);
        HashMap<String,String> params = new HashMap<>();
        // Each list is sent as indexed form keys. For example, ids [5, 7] become
        // "project_template_user_items_id[0]"="5" and "...[1]"="7". The three lists are indexed
        // separately, and their lengths are not checked against each other.
        for (int i = 0;i<project_template_user_items_id.size();i++) {
            params.put("project_template_user_items_id["+i+"]",String.valueOf(project_template_user_items_id.get(i)));
        }
        for (int i = 0;i<names.size();i++) {
            params.put("name["+i+"]",names.get(i));
        }
        for (int i=0;i<items.size();i++) {
            params.put("items["+i+"]",items.get(i));
        }
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    Type listType = new TypeToken<ArrayList<DefaultProjectBean>>(){}.getType();
                    Gson gson = new Gson();
                    // The reply is a list of DefaultProjectBean passed on as parsed, without the
                    // CheckProjectBean conversion done for the default list.
                    List<DefaultProjectBean> projectResultBeans = gson.fromJson(result,listType);
                    handler.onTemplateProjectUserItemsSuccess(projectResultBeans, getMessageCode(response));
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }

    public void onProjectTemplateClone (int project_template_id,final TemplateResponseHandler listener) {
        String url = Tool.buildUrl("project/template/clone",null);
        // Here the handler is named listener, but it plays the same onStart, success, onFailure,
        // onFinish role.
        listener.onStart();
        HashMap<String,String> params = new HashMap<>();
        params.put("project_template_id",String.valueOf(project_template_id));
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    // The raw result string is passed on unparsed, whatever shape it has.
                    listener.onTemplateCloneSuccess(result, getMessageCode(response));
                }catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure();

                }finally {
                    listener.onFinish();
                }
            }
        }, new ResponseError(listener), params);

        setRequestHead(request,TAG);

    }


    public void onProjectTemplateDelete (int project_template_id, final TemplateResponseHandler handler) {
        String url = Tool.buildUrl("project/template/delete",null);
        handler.onStart();
        HashMap<String,String> params = new HashMap<>();
        // This deletes a whole template by its template id.
        params.put("project_template_id",String.valueOf(project_template_id));
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    // Here as well, a missing "result" key prints the exception and calls
                    // onFailure before onFinish.
                    handler.onTemplateDeleteSuccess(result, getMessageCode(response));
                }catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                }finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }

    public void onTemplateVisitDelete (int mProjectTemplateItemsId, final TemplateResponseHandler handler) {
        String url = Tool.buildUrl("project/template/items/delete",null);
        handler.onStart();
        HashMap<String,String> params = new HashMap<>();
        // This deletes a single entry by its items id, which is a different key from the template
        // delete above.
        params.put("project_template_items_id",String.valueOf(mProjectTemplateItemsId));
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    // Same contract as the delete call above: on JSONException the handler gets
                    // onFailure and then onFinish.
                    handler.onTemplateVisitDeleteSuccess(result,getMessageCode(response));

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }
}
