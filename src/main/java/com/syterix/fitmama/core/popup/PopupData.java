package com.syterix.fitmama.core.popup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data class for PopupClass. This class holds title, message and count of completes.
 */
public class PopupData implements Parcelable {

    private static final int HASH_PRIME = 37;

    public final String title;
    public final String message;

    /**
     * Not written to the parcel, so after restoration it is always 0.
     */
    public final int countCompletes;

    public PopupData() {
        title = null;
        message = null;
        countCompletes = 0;
    }

    public PopupData(String title, String message) {
        this.title = title;
        this.message = message;
        countCompletes = 0;
    }

    public PopupData(String title, String message, int countCompletes) {
        this.title = title;
        this.message = message;
        this.countCompletes = countCompletes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PopupData that = (PopupData) o;

        // When both titles or both messages are null, two distinct instances never compare equal;
        // when only one side is null, they differ.
        if ((title == null && that.title == null)
                || (message == null && that.message == null)) {
            return false;
        }

        return title != null && title.equals(that.title) && message != null && message.equals(that.message);
    }

    @Override
    public int hashCode() {
        // Uses only the title, so message and countCompletes do not affect it. For example, title
        // "a" (hash 97) gives 37 * 97 + 97 = 3686; a null title gives 0.
        int titleHash = title == null ? 0 : title.hashCode();
        int result = titleHash;
        result = (HASH_PRIME * result) + titleHash;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: title first, then message.
        dest.writeString(title);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<PopupData> CREATOR = new Parcelable.Creator<PopupData>() {
        @Override
        public PopupData createFromParcel(Parcel in) {
            return new PopupData(in.readString(), in.readString());
        }

        @Override
        public PopupData[] newArray(int size) {
            return new PopupData[size];
        }
    };
}
