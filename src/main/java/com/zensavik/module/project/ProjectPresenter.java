/*
 * Sends the server's project, organization and subject requests through Volley and reports each
 * result to a CommonResponseHandler. Every public method calls handler.onStart, then builds either
 * a form POST (HttpPostRequest with a params map) or a GET (JsonObjectRequest with the query
 * params put into the URL by Tool.buildUrl), sets a one-retry policy and queues the request under
 * TAG. The response listener copies code and message into an IMessage, turns the result field into
 * a bean, for some GET requests after DES3 decoding, and calls one typed success callback. The
 * error listener calls onFailure instead, and both paths then call onFinish.
 */
package com.zensavik.module.project;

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
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.projectList.ProjectBean;
import com.zensavik.module.project.projectList.ProjectOrganization;
import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationSubject;
import com.zensavik.module.project.subject.VisitRuleBean;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each call builds its own listeners, so several requests can be in
 * flight at once, and their callbacks come back as the requests finish, whatever order the calls
 * were made in.
 */
public class ProjectPresenter extends BasePresenter {
    /**
     * Volley tag attached to every request this class queues, so all of them can be matched as one
     * group in the request queue.
     */
    private static final String TAG = "Project";
    private Context mContext;

    public ProjectPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Posts a visit record for a subject as form fields. If code is 0, the plain-JSON result is
     * parsed into a VisitRuleBean. For any other code the success callback still fires, with an
     * empty VisitRuleBean, so the caller has to check msg.code.
     */
    public void subjectRecord(int subjectRecordId, int subjectId, int ruleId, String visitTimeRecord, int status, final CommonResponseHandler handler) {
        // Null params, because the fields travel in the POST body rather than in the URL.
        String url = Tool.buildUrl("project/organization/subject/record", null);

        // onStart fires before the request is queued, so even an immediate network error is
        // followed by onFailure and onFinish from the error listener.
        handler.onStart();

        Map<String, String> params = new HashMap<>();
        // Ints are sent as decimal strings: a subjectRecordId of 42 becomes "42".
        params.put("subject_record_id", "" + subjectRecordId);
        params.put("subject_id", "" + subjectId);
        params.put("rule_id", "" + ruleId);
        // visitTimeRecord goes into the form exactly as given; it is not checked or formatted
        // here.
        params.put("visit_time_record", visitTimeRecord);
        params.put("status", "" + status);

        Request<JSONObject> request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getInt and getString throw JSONException when a key is missing,
                            // which sends the flow to onFailure instead of the success callback.
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;

                            // Default bean for the non-zero-code path, so the callback is not
                            // handed null when the server reports an error.
                            VisitRuleBean rule = new VisitRuleBean();
                            if (code == 0) {
                                // getString returns the nested result as JSON text for Gson to
                                // parse. No DES3 decoding is done on this POST path, unlike the
                                // detail and list GET requests.
                                String jsonStr = response.getString("result");
                                GsonBuilder builder = new GsonBuilder();
                                Gson gson = builder.create();
                                // Gson returns null for an empty string, and throws
                                // JsonSyntaxException for malformed text, which the catch below
                                // maps to onFailure.
                                rule = gson.fromJson(jsonStr, VisitRuleBean.class);
                            }

                            // Reached for every code the server sends, zero or not; only parse
                            // errors bypass it.
                            handler.onSubjectStatusSuccess(rule, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            // Only JSONException and JsonSyntaxException are turned into onFailure
                            // in this listener.
                            handler.onFailure();
                        }

                        // Runs after both the success branch and the caught-failure branch, so
                        // onStart is closed by onFinish either way.
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers timeouts (after the retry), connection errors and non-2xx HTTP
                // statuses here, and onFailure receives no detail about which of these happened.
                handler.onFailure();

                handler.onFinish();
            }
        }, params);


        // Volley retry policy with an initial timeout of HttpHelper.TIME_OUT, one retry and
        // backoff multiplier 1.0. Volley adds timeout × multiplier on each retry, so a 10000 ms
        // timeout becomes 20000 ms for the second attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));

        // Queued asynchronously: the method returns before any callback other than onStart has
        // run.
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }


    /**
     * Fetches one subject by id with a GET. Unlike the POST methods, the result is DES3-decoded
     * and parsed without first checking code, so a non-zero code with no result field ends in
     * onFailure rather than in onProjectSubjectSuccess.
     */
    public void getSubjectDetail(int subjectId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject_id", "" + subjectId);

        // The params are passed to Tool.buildUrl here, because a GET has no form body and
        // subject_id must travel in the query string.
        String url = Tool.buildUrl("project/organization/subject/detail", params);

        handler.onStart();
        // Passing a null JSON body makes Volley's JsonObjectRequest use GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;

                            // decode turns the encrypted result string into JSON text. Any
                            // exception it throws falls into the generic catch below and becomes
                            // onFailure.
                            String jsonStr = des3.decode(response.getString("result"));

                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            ProjectOrganizationSubject detail = gson.fromJson(jsonStr, ProjectOrganizationSubject.class);

                            handler.onProjectSubjectSuccess(detail, msg);
                        } catch (JSONException e) {
                            handler.onFailure();
                        } catch (Exception e) {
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

        // Same one-retry policy as the POST requests; retrying a GET only re-reads the subject.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));

        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Creates a subject under an organization by posting project_organization_id, name, number and
     * baseline. It follows the subjectRecord pattern: the plain-JSON result is parsed only when
     * code is 0, otherwise an empty ProjectOrganizationSubject is passed to
     * onProjectOrganizationSubjectAddSuccess together with msg.
     */
    public void projectOrganizationSubjectAdd(int projectOrganizationId, String number, String name, String baseline, final CommonResponseHandler handler) {
        String url = Tool.buildUrl("project/organization/subject/add", null);

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("project_organization_id", "" + projectOrganizationId);
        params.put("name", name);
        params.put("number", number);
        params.put("baseline", baseline);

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

                            // Empty default so the callback gets a non-null subject when code is
                            // non-zero.
                            ProjectOrganizationSubject subject = new ProjectOrganizationSubject();
                            if (code == 0) {
                                String jsonStr = response.getString("result");
                                GsonBuilder builder = new GsonBuilder();
                                Gson gson = builder.create();
                                subject = gson.fromJson(jsonStr, ProjectOrganizationSubject.class);
                            }

                            handler.onProjectOrganizationSubjectAddSuccess(subject, msg);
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


        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Deletes a subject with a GET that has subject_id in the URL. Only code and message are read,
     * and onSuccess is called for any code, so a refusal from the server still arrives as
     * onSuccess with a non-zero msg.code.
     */
    public void deleteSubject(int subjectId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject_id", "" + subjectId);

        String url = Tool.buildUrl("project/organization/subject/delete", params);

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

                            // No result field is read here, so a response with just code and
                            // message is enough to reach onSuccess.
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
     * Same flow as deleteSubject, keyed by project_organization_id. The caller tells success from
     * refusal through msg.code.
     */
    public void deleteProjectOrganization(int projectOrganizationId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_organization_id", "" + projectOrganizationId);

        String url = Tool.buildUrl("project/organization/delete", params);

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
     * Same flow as deleteSubject for a whole project, keyed by project_id. onSuccess fires for
     * every code the server returns.
     */
    public void deleteProject(int projectId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);

        String url = Tool.buildUrl("project/delete", params);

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
     * Adds an organization to a project by posting project_id, name and number. If code is 0, the
     * plain-JSON result becomes a ProjectOrganization; otherwise an empty ProjectOrganization is
     * passed to onProjectOrganizationAddSuccess with msg.
     */
    public void projectOrganizationAdd(int projectId, String number, String name, final CommonResponseHandler handler) {
        String url = Tool.buildUrl("project/organization/add", null);

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);
        params.put("name", name);
        params.put("number", number);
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

                            ProjectOrganization projectOrganization = new ProjectOrganization();
                            if (code == 0) {
                                String jsonStr = response.getString("result");
                                GsonBuilder builder = new GsonBuilder();
                                Gson gson = builder.create();
                                projectOrganization = gson.fromJson(jsonStr, ProjectOrganization.class);
                            }

                            handler.onProjectOrganizationAddSuccess(projectOrganization, msg);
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


        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Loads one project by GET and DES3-decodes its result into a ProjectBean for
     * onProjectDetailSuccess. As in getSubjectDetail, code is not checked first, so a missing or
     * undecodable result leads to onFailure.
     */
    public void getProjectDetail(int ProjectId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", "" + ProjectId);

        String url = Tool.buildUrl("project/detail", params);

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;

                            // The result is decoded whatever code the server sent, so an error
                            // response without a result field throws JSONException here.
                            String jsonStr = des3.decode(response.getString("result"));

                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            ProjectBean detail = gson.fromJson(jsonStr, ProjectBean.class);

                            handler.onProjectDetailSuccess(detail, msg);
                        } catch (JSONException e) {
                            handler.onFailure();
                        } catch (Exception e) {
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
     * Loads one organization by GET, with project_organization_id in the query string. The
     * DES3-decoded result is parsed into a ProjectOrganization for
     * onProjectOrganizationDetailSuccess, and any decode or parse error becomes onFailure.
     */
    public void getProjectOrganizationDetail(int projectOrganizationId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_organization_id", "" + projectOrganizationId);

        String url = Tool.buildUrl("project/organization/detail", params);

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;

                            String jsonStr = des3.decode(response.getString("result"));

                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            ProjectOrganization detail = gson.fromJson(jsonStr, ProjectOrganization.class);

                            handler.onProjectOrganizationDetailSuccess(detail, msg);
                        } catch (JSONException e) {
                            handler.onFailure();
                        } catch (Exception e) {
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
     * Loads all projects and flattens them into one list of rows told apart by dataType. If code
     * is 0, the result is DES3-decoded and expanded; otherwise an empty list goes to
     * onProjectListSuccess with msg. Example: project A with 3 organizations and project B with
     * none give A(0), A(1), A(2)×3, B(0), B(1), which is seven rows.
     */
    public void getProjectList(final CommonResponseHandler handler) {
        String url = Tool.buildUrl("project/list", null);

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;


                            // Stays empty when code is non-zero, so the callback receives an empty
                            // list rather than null.
                            ArrayList<ProjectBean> newList = new ArrayList<>();
                            if (code == 0) {
                                String jsonStr = des3.decode(response.getString("result"));

                                // The TypeToken keeps the generic element type, which would be
                                // erased with ArrayList.class, so Gson builds ProjectBean elements
                                // instead of generic maps.
                                Type listType = new TypeToken<ArrayList<ProjectBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                // If the decoded text is empty, fromJson returns null and
                                // list.size() throws; the generic catch then reports onFailure.
                                ArrayList<ProjectBean> list = gson.fromJson(jsonStr, listType);


                                // Flatten each project into a header row, a second row and one row per organization
                                for (int i = 0; i < list.size(); i++) {
                                    // The parsed object itself becomes the dataType 0 row, and
                                    // each clone below then gets its own dataType.
                                    ProjectBean project1 = list.get(i);
                                    project1.dataType = 0;
                                    newList.add(project1);

                                    // clone is declared to throw CloneNotSupportedException, which
                                    // is caught below together with JSONException.
                                    ProjectBean project2 = project1.clone();
                                    project2.dataType = 1;
                                    newList.add(project2);

                                    // An empty organizations list adds no dataType 2 rows. A null
                                    // list throws NullPointerException, which the generic catch
                                    // turns into onFailure.
                                    for (int j = 0; j < project1.organizations.size(); j++) {
                                        ProjectBean project3 = project1.clone();
                                        project3.dataType = 2;
                                        // Each dataType 2 row carries the j-th organization in its
                                        // own organization field, so the row can be shown without
                                        // indexing back into the list.
                                        project3.organization = project3.organizations.get(j);
                                        newList.add(project3);
                                    }
                                }
                            }

                            // Called with the flattened rows on code 0, and with an empty list on
                            // any other code.
                            handler.onProjectListSuccess(newList, msg);
                        } catch (JSONException | CloneNotSupportedException e) {
                            handler.onFailure();
                        } catch (Exception e) {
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
     * Posts project_id, name and rules to project/add. If code is 0, the plain-JSON result is
     * parsed into a ProjectBean; otherwise an empty ProjectBean goes to onProjectAddSuccess
     * together with msg.
     */
    public void projectAdd(int projectId, String name, String rules, final CommonResponseHandler handler) {
        String url = Tool.buildUrl("project/add", null);

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);
        params.put("name", name);
        // rules is sent as one string, unchanged; any structure inside it is not built or checked
        // here.
        params.put("rules", rules);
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

                            ProjectBean project = new ProjectBean();
                            if (code == 0) {
                                String jsonStr = response.getString("result");
                                GsonBuilder builder = new GsonBuilder();
                                Gson gson = builder.create();
                                project = gson.fromJson(jsonStr, ProjectBean.class);
                            }

                            handler.onProjectAddSuccess(project, msg);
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


        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Asks the server to clone a project with a GET that has project_id in the URL. Like the
     * delete methods, it reads only code and message and calls onSuccess for any code.
     */
    public void projectClone(int projectId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);

        String url = Tool.buildUrl("project/clone", params);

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
}
