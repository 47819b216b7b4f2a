/*
 * Static helpers over the Android contacts provider. They split a dash-joined string into phone
 * entries, find a contact id by display name, read a contact's mobile numbers and email addresses,
 * and write name, mobile and email data rows. Writes either insert new Data rows under a raw
 * contact id or update and delete single Data rows by their _ID, with -1 meaning that no row
 * exists. The insert helpers share one ContentValues object, which insertUserData clears after
 * each insert so the next row starts empty.
 */
package com.zensavik.module.researchContact.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactUtils {

    /**
     * Splits on "-", so "a-b" gives two PhoneBeans; a null or empty string gives an empty list.
     */
    public static List<PhoneBean> strToPhoneList(String mobileStr) {
        List<PhoneBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mobileStr)) {
            String[] arr = mobileStr.split("-");
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                    list.add(new PhoneBean(arr[i]));
                }
            }
        }
        return list;
    }

    /**
     * Returns the Contacts._ID of the first contact whose display name equals name, or "" when
     * none matches.
     */
    public static String getRawId(Context context, String name) {
        Cursor cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, "display_name=?", new String[]{name}, null);
        String id = "";
        if (cur.moveToFirst()) {
            id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cur.close();
        return id;
    }

    // 获取联系人的所有手机号
    public static List<PhoneBean> getContactPhoneList(Context context, String contact_id) {
        List<PhoneBean> phoneBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(contact_id)) {
            // Reads every phone data row that belongs to the given contact.
            Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contact_id}, null);
            while (phoneCursor.moveToNext()) {
                // 获取当前手机号
                int raw_id = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Data._ID));
                String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                if (!TextUtils.isEmpty(number)) {
                    // Keeps digits only, then drops a leading "86" when at least 3 digits remain:
                    // "+86 12 345" becomes "8612345" and then "12345". Numbers of fewer than 3
                    // digits are skipped, and only mobile-type rows are kept.
                    number = number.replaceAll("[^0-9]", "");
                    if (number.length() >= 3) {
                        String startNumber = number.substring(0, 2);
                        if ("86".equals(startNumber)) {
                            number = number.substring(2, number.length());
                        }
                        if (ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE == type) {
                            PhoneBean phoneBean = new PhoneBean(raw_id, number, type);
                            phoneBeans.add(phoneBean);
                        }
                    }
                }
            }
            phoneCursor.close();
        }
        return phoneBeans;
    }

    // 获取联系人的所有邮箱地址
    public static List<EmailBean> getContactEmailList(Context context, String contact_id) {
        List<EmailBean> emailBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(contact_id)) {
            Cursor emailCursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contact_id}, null);
            while (emailCursor.moveToNext()) {
                int raw_id = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.Data._ID));
                // Email.DATA is the address column; rows with an empty address are skipped.
                String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                int type = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                if (!TextUtils.isEmpty(email)) {
                    EmailBean emailBean = new EmailBean(raw_id, email, type);
                    emailBeans.add(emailBean);
                }
            }
            emailCursor.close();
        }
        return emailBeans;
    }

    /**
     * A negative contact_id first inserts an empty raw contact and uses its new id. Otherwise the
     * value is used directly as the raw contact id for the name, mobile and email rows added
     * below.
     */
    public static void addContacts(Context context, ContactBean info, int contact_id) {
        ContentValues values = new ContentValues();
        long rawContactId = contact_id;
        if (rawContactId < 0) {
            // values is still empty here, so the raw contact row is created with no fields set,
            // and the same object can then be reused for the data rows.
            Uri rawContactUri = context.getContentResolver().insert(RawContacts.CONTENT_URI, values);
            rawContactId = ContentUris.parseId(rawContactUri);
        }

        if (!TextUtils.isEmpty(info.getName())) {
            insertUserName(context, values, rawContactId, info.getName());
        }

        List<PhoneBean> phones = info.getPhones();
        if (phones != null && !phones.isEmpty()) {
            for (PhoneBean phone : phones) {
                insertMobile(context, values, rawContactId, phone.getNumber());
            }
        }

        List<EmailBean> emails = info.getEmails();
        if (emails != null && !emails.isEmpty()) {
            for (EmailBean email : emails) {
                insertEmail(context, values, rawContactId, email.getEmail());
            }
        }
    }

    /**
     * dataId -1 means no email row exists yet, so a new one is inserted under contactId, which
     * must parse as an int or Integer.parseInt throws. Otherwise the existing row with that _ID is
     * rewritten.
     */
    public static void updateUserEmail(Context context, String contactId, int dataId, String email) {
        if (dataId == -1) {
            ContentValues values = new ContentValues();
            insertEmail(context, values, Integer.parseInt(contactId), email);
        } else {
            updateUserData(context, dataId, email, Phone.TYPE_MOBILE);
        }
    }

    /**
     * The same insert-or-update choice as for email: -1 inserts a new mobile row, and any other
     * dataId rewrites that row.
     */
    public static void updateUserMobile(Context context, String contactId, int dataId, String mobile) {
        if (dataId == -1) {
            ContentValues values = new ContentValues();
            insertMobile(context, values, Integer.parseInt(contactId), mobile);
        } else {
            updateUserData(context, dataId, mobile, Phone.TYPE_MOBILE);
        }
    }

    /**
     * -1 means there is no row, so nothing is deleted.
     */
    public static void deleteUserData(Context context, int dataId) {
        if (dataId != -1) {
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(Data.CONTENT_URI, Data._ID + "=?",
                    new String[]{String.valueOf(dataId)});
        }
    }

    /**
     * Overwrites DATA1 with the new value and DATA2 with the type on the single Data row whose _ID
     * is dataId.
     */
    private static void updateUserData(Context context, int dataId, String dataText,
                                       int contactType) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Data.DATA1, dataText);
        values.put(Data.DATA2, contactType);
        resolver.update(Data.CONTENT_URI, values, Data._ID + "=?",
                new String[]{String.valueOf(dataId)});
        values.clear();
    }

    /**
     * contactType -1 leaves DATA2 unset, which the name rows rely on. Clearing values afterwards
     * keeps one row's fields from leaking into the next insert that shares the object.
     */
    private static void insertUserData(Context context, ContentValues values, long rawContactId,
                                       String dataText, String dataType, int contactType) {
        values.put(Data.RAW_CONTACT_ID, rawContactId);
        values.put(Data.MIMETYPE, dataType);
        values.put(Data.DATA1, dataText);
        if (contactType != -1) {
            values.put(Data.DATA2, contactType);
        }

        context.getContentResolver().insert(Data.CONTENT_URI, values);
        values.clear();
    }

    private static void insertMobile(Context context, ContentValues values, long rawContactId,
                                     String mobile) {
        insertUserData(context, values, rawContactId, mobile, Phone.CONTENT_ITEM_TYPE,
                Phone.TYPE_MOBILE);
    }

    private static void insertEmail(Context context, ContentValues values, long rawContactId,
                                    String email) {
        insertUserData(context, values, rawContactId, email, Email.CONTENT_ITEM_TYPE,
                Email.TYPE_WORK);
    }

    /**
     * StructuredName keeps the display name in DATA1, and passing -1 omits the type column.
     */
    private static void insertUserName(Context context, ContentValues values, long rawContactId,
                                       String name) {
        insertUserData(context, values, rawContactId, name, StructuredName.CONTENT_ITEM_TYPE,
                -1);
    }
}
