/*
 * Wraps the research-contact endpoints in Volley requests and reports each outcome through a
 * ResearchContactResponseHandler. Every public method keeps the same order: build the URL with
 * Tool.buildUrl, call handler.onStart, build a request, then hand it to setRequestHead with TAG.
 * Each request's listener reads the "result" field, converts it and calls the matching success
 * hook with getMessageCode(response). Saves, edits, deletes and clones go out as HttpPostRequest
 * with a form map, while the two list calls use a JsonObjectRequest with a null body, which Volley
 * sends as GET. In every listener a parse failure calls onFailure and a finally block runs
 * onFinish, and Volley errors go to a ResponseError built around the same handler.
 */
package com.zensavik.module.researchContact;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;
import com.zensavik.module.researchContact.contactList.ResearchContactListBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResearchContactPresenter extends BasePresenter{
    private static final String TAG = "ReserchContact";
    private Context mContext;

    public ResearchContactPresenter(Context context){
        this.mContext = context;
    }

    /**
     * Sends the id as the single form field "research_contact_id" and passes the server's "result"
     * string to the delete hook without parsing it.
     */
    public void onResearchContactDelete(int research_contact_id, final ResearchContactResponseHandler handler){
        String url = Tool.buildUrl("research_contact/delete", null);
        Map<String, String> params = new HashMap<>();
        params.put("research_contact_id", String.valueOf(research_contact_id));
        handler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    // If "result" is missing, the JSONException is printed and no success
                    // callback fires. onFinish still runs, and onFailure is called on this
                    // path.
                    String result = response.getString("result");
                    handler.onResearchContactDeleteSuccess(result, getMessageCode(response));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }

    /**
     * Posts the caller's map as the form body; ContactAddActivity fills it with name,
     * organization, research_contact_id and the optional fields. The "result" value is read as a
     * string and parsed by Gson into a ResearchContactBean, so a missing field (JSONException) and
     * malformed JSON (JsonSyntaxException) both end in onFailure instead of a success call.
     */
    public void onResearchContact(HashMap<String, String> params, final ResearchContactResponseHandler handler){
        String url = Tool.buildUrl("research_contact", null);
        handler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    ResearchContactBean bean = gson.fromJson(result, ResearchContactBean.class);
                    handler.onResearchContactSuccess(bean, getMessageCode(response));
                }
                catch (JSONException | JsonSyntaxException e)
                {
                    e.printStackTrace();
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }

    /**
     * Fetches every group, then flattens them for a one-level list: each group becomes a header
     * row (dataType 0) followed by one clone per contact (dataType 1) whose contactBean is that
     * contact, with isSelect cleared on all rows. Example: group A with 2 contacts and group B
     * with none give 4 rows: A, A/contact 0, A/contact 1, B.
     */
    public void getResearchContactList(final ResearchContactResponseHandler handler){
        String url = Tool.buildUrl("research_contact/list", null);
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, which ArrayList.class alone
                    // would lose, so Gson builds ResearchContactListBean elements instead of plain
                    // maps.
                    Type listType = new TypeToken<ArrayList<ResearchContactListBean>>(){}.getType();
                    List<ResearchContactListBean> listBeans = gson.fromJson(result, listType);
                    List<ResearchContactListBean> newList = new ArrayList<ResearchContactListBean>();
                    if(listBeans != null && !listBeans.isEmpty()){
                        for(int i = 0 ; i < listBeans.size() ; i ++){
                            ResearchContactListBean bean = listBeans.get(i);
                            // The flags are reset here, so every row starts as a header and
                            // unselected whatever Gson set.
                            bean.dataType = 0;
                            bean.isSelect = false;
                            newList.add(bean);
                            List<ResearchContactBean> contactBeans = listBeans.get(i).list;
                            if(contactBeans != null && !contactBeans.isEmpty()){
                                for(int k = 0 ; k < contactBeans.size() ; k ++){
                                    try {
                                        // If a clone fails, the trace is printed and only that
                                        // contact row is dropped; the loop goes on with the next
                                        // contact.
                                        ResearchContactListBean bean2 = bean.clone();
                                        bean2.dataType = 1;
                                        bean2.isSelect = false;
                                        bean2.contactBean = bean2.list.get(k);
                                        newList.add(bean2);
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // When Gson returns null or an empty array, newList stays empty and is still
                    // delivered through the success hook.
                    handler.onGetResearchContactListSuccess(newList, getMessageCode(response));
                }
                catch (JSONException | JsonSyntaxException e)
                {
                    // Unlike the POST calls, this path prints no stack trace before onFailure.
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(request,TAG);
    }

    /**
     * Builds indexed query keys from the id list and gives them to Tool.buildUrl, so ids ["7",
     * "9"] become research_contact_id[0]=7 and research_contact_id[1]=9; a null or empty list adds
     * no keys. The response goes through the same header/contact flattening as
     * getResearchContactList and out through the share-list hook.
     */
    public void getResearchContactShareList(List<String> research_contact_id, final ResearchContactResponseHandler handler){
        HashMap<String, String> map = new HashMap<>();
        if(research_contact_id != null && !research_contact_id.isEmpty()){
            for(int i =0 ; i < research_contact_id.size(); i ++){
                map.put("research_contact_id["+i+"]", research_contact_id.get(i));
            }
        }
        String url = Tool.buildUrl("research_contact/share", map);
        handler.onStart();
        // A null body makes Volley issue a GET, so the ids travel only in the URL built above.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ResearchContactListBean>>(){}.getType();
                    List<ResearchContactListBean> listBeans = gson.fromJson(result, listType);
                    List<ResearchContactListBean> newList = new ArrayList<ResearchContactListBean>();
                    if(listBeans != null && !listBeans.isEmpty()){
                        for(int i = 0 ; i < listBeans.size() ; i ++){
                            ResearchContactListBean bean = listBeans.get(i);
                            bean.dataType = 0;
                            bean.isSelect = false;
                            newList.add(bean);
                            List<ResearchContactBean> contactBeans = listBeans.get(i).list;
                            if(contactBeans != null && !contactBeans.isEmpty()){
                                for(int k = 0 ; k < contactBeans.size() ; k ++){
                                    try {
                                        ResearchContactListBean bean2 = bean.clone();
                                        bean2.dataType = 1;
                                        bean2.isSelect = false;
                                        bean2.contactBean = bean2.list.get(k);
                                        newList.add(bean2);
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    handler.onGetResearchContactShareListSuccess(newList, getMessageCode(response));
                }
                catch (JSONException | JsonSyntaxException e)
                {
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(request,TAG);
    }

    /**
     * Posts the caller's map as the form body and returns the raw "result" string through the
     * clone hook.
     */
    public void onResearchContactClone(HashMap<String, String> params, final ResearchContactResponseHandler handler){
        String url = Tool.buildUrl("research_contact/clone", null);
        handler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    String result = response.getString("result");
                    handler.onGetResearchContactCloneSuccess(result, getMessageCode(response));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request,TAG);
    }

    /**
     * Posts the id and the new organization as form fields and returns the raw "result" string
     * through the edit hook.
     */
    public void onResearchContactEdit(int research_contact_id, String organization, final ResearchContactResponseHandler handler){
        String url = Tool.buildUrl("research_contact/edit", null);
        handler.onStart();
        HashMap<String, String> params = new HashMap<>();
        params.put("research_contact_id", String.valueOf(research_contact_id));
        params.put("organization", organization);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    String result = response.getString("result");
                    handler.onResearchContactEditSuccess(result, getMessageCode(response));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    handler.onFailure();
                }
                finally
                {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }


}
