package com.ralrefen.openlauncher.model;

import android.net.Uri;

/**
 * A contact with one phone number, as listed in the slide menu and the search results.
 */
public class ContactItem {
    private String name;
    private String phoneNumber;
    private Uri uriPerson;
    private Uri uriThumbnail;

    public ContactItem(String name, String phoneNumber, Uri uriPerson, Uri uriThumbnail) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriPerson = uriPerson;
        this.uriThumbnail = uriThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getUriPerson() {
        return uriPerson;
    }

    public Uri getUriThumbnail() {
        return uriThumbnail;
    }
}
