/*
 * Copies a Profile field for field into a row holding the first name, email, email opt-in flag,
 * social and server tokens, social id and timeStamp. No field is transformed or checked on the
 * way.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Profile;

public class ProfileScheme {


    public Long _id;
    public String first_name;
    public String email;
    public boolean send_emails;
    public String socialToken;
    public String serverToken;
    public long timeStamp;
    public String socialId;

    public static ProfileScheme from(Profile profile) {
        ProfileScheme out = new ProfileScheme();
        out._id = profile._id;
        out.first_name = profile.first_name;
        out.email = profile.email;
        out.send_emails = profile.send_emails;
        out.socialToken = profile.socialToken;
        out.serverToken = profile.serverToken;
        out.socialId = profile.socialId;
        out.timeStamp = profile.timeStamp;
        return out;
    }

}
