/*
 * Pairs a numeric slot id with the App chosen for it, and maps ids 1 to 10 to a generic system
 * intent for that kind of action and to a display name. getIntent is static and uses only the id
 * it is given. getName reads the stored id and resolves a string through the supplied Context.
 */
package com.ralrefen.openlauncher.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;

public class AppDefaultItem {
    /**
     * Key shared by getIntent and getName; ids outside 1 to 10 give a null intent but still get
     * the default name.
     */
    private int id;
    private App app;

    public AppDefaultItem(int id, App app) {
        this.id = id;
        this.app = app;
    }

    /**
     * Builds a new Intent on every call, so changes to a returned intent do not reach later calls;
     * any id other than 1 to 10 returns null.
     */
    public static Intent getIntent(int id) {
        Intent intent = null;
        switch (id) {
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
                break;
            case 2:

                // event insert
                intent = new Intent(Intent.ACTION_EDIT);
                // An edit action on the calendar event item type, carrying title and description
                // extras.
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", "Some title");
                intent.putExtra("description", "Some description");
                break;
            case 3:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                break;
            case 4:
                intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                break;
            case 5:
                // Views the internal media store image collection.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                break;
            case 6:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                break;
            case 7:
                intent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                break;
            case 8:
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"someone@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");
                break;
            case 9:
                // Opens the dialer with a number filled in through a tel: URI; ACTION_DIAL shows
                // the number without placing the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15550100000", null));
                break;
            case 10:
                // Views the contacts list through the Contacts content URI.
                intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                break;
        }

        return intent;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName(Context context) {
        // Maps the same ids to string resources; unlike getIntent, an unknown id still returns a
        // name from the default branch.
        switch (id) {
            case 1:
                return context.getString(2131886981);
            case 2:
                return context.getString(2131886982);
            case 3:
                return context.getString(2131886983);
            case 4:
                return context.getString(2131886985);
            case 5:
                return context.getString(2131886989);
            case 6:
                return context.getString(2131886988);
            case 7:
                return context.getString(2131886992);
            case 8:
                return context.getString(2131886987);
            case 9:
                return context.getString(2131886991);
            case 10:
                return context.getString(2131886986);
            default:
                return context.getString(2131886990);
        }
    }
}
