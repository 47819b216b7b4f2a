/*
 * Reads phone numbers from the device and exchanges them with the server. getSIMContacts and
 * getMobileList turn SIM rows or contacts-provider rows into MobileContactBean lists. Both keep
 * digits only, skip numbers shorter than three digits and drop a leading 86. Such a list can then
 * go to getFriendContact, which posts the numbers and merges the reply with the local names.
 * addFriend and getFriendContact share one request pattern: onStart first, then a success or
 * onFailure callback, then onFinish, with each request queued on HttpHelper under TAG.
 */
package com.zensavik.module.friend.mobileContact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileContactPresenter extends BasePresenter {
    /**
     * Tag attached to every request this presenter queues on HttpHelper.
     */
    private static final String TAG = "MobileContact";
    /**
     * Used only for its ContentResolver in getSIMContacts and getMobileList. The SIM query reads
     * columns by position, so PHONES_DISPLAY_NAME_INDEX and PHONES_NUMBER_INDEX must keep matching
     * the order of PHONES_PROJECTION.
     */
    private Context mContext;
    // 查询的联系人字段
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID};
    /**
     * 联系人显示名称
     **/
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    /**
     * 电话号码
     **/
    private static final int PHONES_NUMBER_INDEX = 1;

    public MobileContactPresenter(Context context) {
        mContext = context;
    }

    /**
     * 添加好友申请
     *
     * @param friendUserId
     * @param message
     * @param responseHandler
     */
    public void addFriend(int friendUserId, String message, final CommonResponseHandler responseHandler) {
        String url = Tool.buildUrl("friend/add", null);

        Map<String, String> mMap = new HashMap<>();
        mMap.put("friend_user_id", String.valueOf(friendUserId));
        mMap.put("message", message);

        // onStart fires before the request is queued, and both listeners end in onFinish, so the
        // handler sees a start and a finish around one outcome callback.
        responseHandler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without code, message or result throws JSONException, which becomes
                    // onFailure; onFinish still runs because it sits after the catch, and result
                    // itself is passed on as a raw string.
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;

                    String result = response.getString("result");
                    responseHandler.onAddFriendContactSuccess(msg, result);

                } catch (JSONException e) {
                    e.printStackTrace();
                    responseHandler.onFailure();
                }
                responseHandler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseHandler.onFailure();
                responseHandler.onFinish();
            }
        }, mMap);

        // The timeout comes from HttpHelper.TIME_OUT, while the retry count and backoff multiplier
        // are Volley's defaults; getFriendContact uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * 根据手机号获取通讯录对应的用户信息
     *
     * @param mobiles
     * @param responseHandler
     */
    public void getFriendContact(final List<MobileContactBean> mobiles, final CommonResponseHandler responseHandler) {
        String url = Tool.buildUrl("friend/contacts", null);

        Map<String, String> mMap = new HashMap<>();
        // Numbers are sent as indexed form fields in list order, e.g. mobile[0]=13800000001 and
        // mobile[1]=13800000002; an empty list posts no mobile fields.
        for (int i = 0; i < mobiles.size(); i++) {
            mMap.put("mobile[" + i + "]", mobiles.get(i).mobile);
        }

        responseHandler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;

                    String result = response.getString("result");

                    // The TypeToken keeps the generic type so Gson can build a map; result must be
                    // a JSON object keyed by mobile number, each value holding one
                    // MobileContactBean.
                    Type type = new TypeToken<Map<String, MobileContactBean>>() {
                    }.getType();

                    Gson gson = new Gson();
                    Map<String, MobileContactBean> beanMap = gson.fromJson(result, type);

                    List<MobileContactBean> mBeans = new ArrayList<>();
                    // A null map gives an empty list, which still goes to
                    // onGetFriendContactSuccess.
                    if (beanMap != null) {
                        for (Map.Entry<String, MobileContactBean> entry : beanMap.entrySet()) {
                            String key = entry.getKey();
                            MobileContactBean bean = entry.getValue();
                            // The map key becomes the bean's mobile, and the name is looked up in
                            // the caller's list, so it is null for a number the caller did not
                            // send.
                            bean.mobile = key;

                            String name = getMobileName(mobiles, key);
                            bean.name = name;
                            mBeans.add(bean);
                        }
                    }
                    responseHandler.onGetFriendContactSuccess(mBeans, msg);

                } catch (JSONException | JsonSyntaxException e) {
                    // JsonSyntaxException covers a result that does not fit the map shape; either
                    // exception reports onFailure instead of a success callback.
                    e.printStackTrace();
                    responseHandler.onFailure();
                }
                responseHandler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseHandler.onFailure();
                responseHandler.onFinish();
            }
        }, mMap);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Linear search over the caller's list: when numbers repeat, the first bean with an equal
     * mobile wins, and null is returned when none matches. Every bean in mobiles needs a non-null
     * mobile, since equals is called on it.
     */
    private String getMobileName(List<MobileContactBean> mobiles, String mobile) {
        String name = null;
        for (int i = 0; i < mobiles.size(); i++) {
            MobileContactBean bean = mobiles.get(i);
            if (bean.mobile.equals(mobile)) {
                name = bean.name;
                break;
            }
        }
        return name;
    }

    /**
     * 获取sim联系人
     *
     * @return SIM联系人
     */
    public List<MobileContactBean> getSIMContacts() {
        List<MobileContactBean> mobiles = new ArrayList<>();
        MobileContactBean bean;

        ContentResolver resolver = mContext.getContentResolver();
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        Uri uri2 = Uri.parse("content://sim/adn");

        // The icc/adn URI is tried first and sim/adn only when that query returns null; if both
        // are null the method returns an empty list.
        Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null,
                null);
        if (phoneCursor == null) {
            phoneCursor = resolver.query(uri2, PHONES_PROJECTION, null, null, null);
        }

        if (null != phoneCursor) {
            // 遍历SIM卡联系人的数据
            while (phoneCursor.moveToNext()) {
                // 每一行各自计数
                int count = 0;
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // Null or empty numbers are skipped before any normalisation.
                if (TextUtils.isEmpty(phoneNumber)) continue;

                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                // 号码为空或不足3位时跳过当前循环，并去掉86前缀
                phoneNumber = phoneNumber.replace(" ", "");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Example: "+86 138-1234-5678" loses its space, then every non-digit, giving
                    // "8613812345678". That has at least three digits and starts with 86, so it
                    // becomes "13812345678". A number that strips down to fewer than three digits,
                    // such as "1-0", is skipped.
                    phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    if (phoneNumber.length() < 3) {
                        continue;
                    } else {
                        String prefix = phoneNumber.substring(0, 2);
                        if ("86".equals(prefix)) {
                            phoneNumber = phoneNumber.substring(2, phoneNumber.length());
                        }
                    }

                } else {
                    continue;
                }

                bean = new MobileContactBean();
                bean.mobile = phoneNumber;
                if (count > 0) {
                    bean.name = contactName + "(" + phoneNumber + ")";
                } else {
                    bean.name = contactName;
                }

                // 将联系人添加到列表
                mobiles.add(bean);
                count++;
            }
            phoneCursor.close();
        }
        return mobiles;
    }

    /**
     * 获取通讯录数据
     *
     * @return 返回手机联系人
     */
    public List<MobileContactBean> getMobileList() {
        List<MobileContactBean> mobiles = new ArrayList<>();
        MobileContactBean bean;

        ContentResolver resolver = mContext.getContentResolver();
        // One contacts query is followed by one phone query per contact, so cost grows with the
        // number of contacts.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        int contactIdIndex = 0;
        int nameIndex = 0;

        // Column indexes are looked up only when there are rows; with none, the loop below never
        // runs, so the zero defaults are not used.
        if (cursor.getCount() > 0) {
            contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        }

        while (cursor.moveToNext()) {
            String contactId = cursor.getString(contactIdIndex);
            String name = cursor.getString(nameIndex);

            // Phone rows are selected by matching CONTACT_ID to this contact's id.
            Cursor phones = mContext.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                    null,
                    null);

            int phoneFieldID = 0;
            if (phones.getCount() > 0) {
                phoneFieldID = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            }

            // count is per contact: the first kept number gets the plain name and later ones get
            // the number appended. For example, a contact Ann with 13800000001 and 13800000002
            // gives "Ann" and "Ann(13800000002)".
            int count = 0;
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(phoneFieldID);
                //得到手机号码
                phoneNumber = phoneNumber.replace(" ", "");
                // Numbers that end up empty or shorter than three digits are dropped without
                // raising count, so they never shift which entry carries the plain name.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    if (phoneNumber.length() < 3) {
                        continue;
                    } else {
                        String prefix = phoneNumber.substring(0, 2);
                        if ("86".equals(prefix)) {
                            phoneNumber = phoneNumber.substring(2, phoneNumber.length());
                        }
                    }

                    bean = new MobileContactBean();
                    bean.mobile = phoneNumber;
                    if (count > 0) {
                        bean.name = name + "(" + phoneNumber + ")";
                    } else {
                        bean.name = name;
                    }
                    mobiles.add(bean);
                    count++;
                }
            }
            // Each per-contact cursor is closed inside the loop, before the next contact is
            // queried.
            phones.close();
        }
        // 释放资源
        cursor.close();
        return mobiles;
    }

}
