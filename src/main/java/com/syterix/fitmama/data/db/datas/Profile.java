/*
 * Single-row store for the user's profile. Every instance has the fixed id PROFILE_ID, so putData
 * writes that one row and getData reads it back, or returns null when it is missing. Each update
 * method reads the row, builds a copy with one field changed and writes the copy back, so a
 * profile must be stored first. The Parcel form leaves out the id and sets it again from the
 * constant.
 */
package com.syterix.fitmama.data.db.datas;

import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.db.schemes.ProfileScheme;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Profile implements Parcelable {

    public final Long _id;
    public final String first_name;
    public final String email;
    public final boolean send_emails;
    public final String socialToken;
    public final String serverToken;
    public final String socialId;
    public final long timeStamp;

    /**
     * Fixed row id shared by all profiles. The parcel, scheme and plain constructors all set _id
     * to this value.
     */
    private static final int PROFILE_ID = 1;


    private Profile(Parcel in) {
        this.first_name = in.readString();
        this.email = in.readString();
        // A nonzero byte means true, matching writeToParcel, which writes 1 or 0.
        this.send_emails = in.readByte() != 0;
        this.socialToken = in.readString();
        this.serverToken = in.readString();
        this.socialId = in.readString();
        this.timeStamp = in.readLong();
        // The id is not parcelled; it is set from the constant.
        this._id = new Long(PROFILE_ID);
    }

    public Profile(ProfileScheme profileScheme, DatabaseCompartment request) {
        // The id comes from the constant, not the scheme. getData only ever reads the row with
        // this id.
        this._id = new Long(PROFILE_ID);
        this.first_name = profileScheme.first_name;
        this.email = profileScheme.email;
        this.send_emails = profileScheme.send_emails;
        this.socialToken = profileScheme.socialToken;
        this.serverToken = profileScheme.serverToken;
        this.socialId = profileScheme.socialId;
        this.timeStamp = profileScheme.timeStamp;
    }

    public Profile(String first_name, String email, boolean send_emails, String socialToken, String serverToken, String socialId, long timeStamp) {
        this._id = new Long(PROFILE_ID);
        this.first_name = first_name;
        this.email = email;
        this.send_emails = send_emails;
        this.socialToken = socialToken;
        this.serverToken = serverToken;
        this.socialId = socialId;
        this.timeStamp = timeStamp;
    }




    public static void putData(Profile profileData, DatabaseCompartment request) {
        request.put(ProfileScheme.from(profileData));
    }


    public static void updateSocialToken(String socialToken, DatabaseCompartment request) {
        // Needs a stored profile: with none, getData returns null and reading profile.first_name
        // below throws.
        Profile profile = getData(request);
        // Copies every field unchanged except socialToken. Because the id is fixed, putData
        // overwrites the same row.
        Profile newProfile = new Profile(profile.first_name, profile.email, profile.send_emails, socialToken, profile.serverToken, profile.socialId, profile.timeStamp);
        putData(newProfile, request);
    }


    public static void updateServerToken(String serverToken, DatabaseCompartment request) {
        // Same read-copy-write as updateSocialToken, but only serverToken changes; it also needs a
        // stored profile.
        Profile profile = getData(request);
        Profile newProfile = new Profile(profile.first_name, profile.email, profile.send_emails, profile.socialToken, serverToken, profile.socialId, profile.timeStamp);
        putData(newProfile, request);
    }


    public static void updateTimeStamp(long timeStamp, DatabaseCompartment request) {
        // Same read-copy-write, but only timeStamp changes; it also needs a stored profile.
        Profile profile = getData(request);
        Profile newProfile = new Profile(profile.first_name, profile.email, profile.send_emails, profile.socialToken, profile.serverToken, profile.socialId, timeStamp);
        putData(newProfile, request);
    }





    public static Profile getData(DatabaseCompartment request) {
        final ProfileScheme profileScheme = request
                .query(ProfileScheme.class)
                .withSelection("_id = ?", String.valueOf(PROFILE_ID))
                .get();
        // from turns a missing row into null instead of a Profile.
        return from(profileScheme, request);
    }

    public static void deleteData(DatabaseCompartment request) {
        // Deletes by the fixed id, so getData returns null until putData runs again.
        request.delete(ProfileScheme.class,new Long(PROFILE_ID));

    }

    private static Profile from(ProfileScheme profileScheme, DatabaseCompartment request) {
        if (profileScheme == null) {
            return null;
        } else {

            return new Profile(profileScheme, request);
        }
    }

    public static Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Profile(Parcel): first_name, email,
        // send_emails, socialToken, serverToken, socialId, timeStamp.
        dest.writeString(this.first_name);
        dest.writeString(this.email);
        dest.writeByte(send_emails ? (byte) 1 : (byte) 0);
        dest.writeString(this.socialToken);
        dest.writeString(this.serverToken);
        dest.writeString(this.socialId);
        dest.writeLong(this.timeStamp);
    }
}
