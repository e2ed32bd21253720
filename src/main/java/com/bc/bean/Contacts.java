/*
 * Serves both as one contact (name, phone, avatar bitmap and a checked flag for selection) and as
 * the loader that builds lists of contacts. getSIMContactsInfos reads the SIM card provider and
 * getLocalContacts reads the phone's contact store. Each returns a new raw List of fresh Contacts
 * with checked set to false, and neither one fills in id. The loader methods need an instance only
 * to be called; they read none of its fields.
 */
package com.bc.bean;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.velmelor.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Contacts {
    private int id;
    private String name;
    private String phone;
    private Bitmap avatar;

    private boolean checked = false;
    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Reads name and number from each SIM row by column name. Every entry gets the bundled teamer
     * drawable as its avatar, decoded again for each row.
     */
    public List getSIMContactsInfos(Context context) {
        //读取SIM卡联系人，对路径content://icc/adn进行操作
        Uri uri = Uri.parse("content://icc/adn");
        List contactsList = new ArrayList();
        ContentResolver resolver = context.getContentResolver();
        Cursor phoneCursor = resolver.query(uri, null, null, null, null);
        // A null cursor gives an empty list rather than an exception.
        if (phoneCursor == null) {
            return contactsList;
        }

        while (phoneCursor.moveToNext()) {
            //手机联系人的姓名
            Contacts contact = new Contacts();
            contact.setName(phoneCursor.getString(phoneCursor.getColumnIndex("name")));

            contact.setPhone(phoneCursor.getString(phoneCursor.getColumnIndex("number")));

            contact.setAvatar(BitmapFactory.decodeResource(context.getResources(), R.drawable.teamer));
            contact.setChecked(false);
            contactsList.add(contact);
        }
        phoneCursor.close();

        return contactsList;
    }

    /**
     * Queries phone-number rows, so a contact with two numbers shows up twice. Any exception is
     * logged and the list built so far is returned, so a failure part way through gives a partial
     * list.
     */
    public List getLocalContacts(Context context) {
        List contactsList = new ArrayList();
        try {
            ContentResolver resolver = context.getContentResolver();
            String[] PHONES_PROJECTION = new String[]{
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            };
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    Contacts contact = new Contacts();
                    contact.setPhone(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    contact.setName(contactName);
                    long contactid = phoneCursor.getLong(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    long photoid = phoneCursor.getLong(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
                    // A PHOTO_ID above 0 means there is a stored photo, which is then opened
                    // through the contact's CONTACT_ID. Otherwise the bundled avatar drawable is
                    // used.
                    if (photoid > 0) {
                        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
                        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                        contact.setAvatar(BitmapFactory.decodeStream(input));
                        // The photo stream can be null, so it is checked before closing.
                        if (input != null) {
                            input.close();
                        }
                    } else {
                        contact.setAvatar(BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar));
                    }

                    contact.setChecked(false);
                    contactsList.add(contact);
                }
                phoneCursor.close();
            }
        } catch (Exception e) {
            Log.e("Contacts", e.getMessage());
        }
        return contactsList;
    }

    /**
     * Flips the selection flag. The loaders always start it at false, and setChecked sets it
     * directly.
     */
    public void toggle() {
        checked = !checked;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setChecked(boolean check) {
        checked = check;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(Bitmap image) {
        this.avatar = image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
