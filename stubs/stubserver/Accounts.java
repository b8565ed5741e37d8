// Stand-in for the app's REST server (see StandInServer): its in-memory accounts, request tokens with their
// buf check, password reset PINs and the reports each account posted. Not thread-safe: the server holds
// this object's lock around every API call.
package stubserver;

import com.syterix.fitmama.utils.CipherBufTools;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {

    static final class Account {
        String name;
        String email;
        String password;
        String facebookId;
        boolean sendEmails = true;
        /** Subscription end in seconds since the epoch; 0 = never subscribed. */
        long endTime;
        final String token;
        final List<Report> reports = new ArrayList<>();

        Account(String token) {
            this.token = token;
        }
    }

    static final class Report {
        final long workoutId;
        final long timeStart;
        final long timeFinish;
        /** Ids of the exercise sets the user skipped a step of. */
        final List<Long> skipped;

        Report(long workoutId, long timeStart, long timeFinish, List<Long> skipped) {
            this.workoutId = workoutId;
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.skipped = skipped;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Account> mByEmail = new HashMap<>();
    private final Map<String, Account> mByToken = new HashMap<>();
    private final Map<String, Account> mByFacebookId = new HashMap<>();
    /** Request token -> the buf handed out with it, until the token is used. */
    private final Map<String, String> mBufs = new HashMap<>();
    private final Map<String, Account> mByPin = new HashMap<>();

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xFF));
        }
        return s.toString();
    }

    /** A fresh request token and its buf: {token, buf}. */
    String[] newRequestToken() {
        String token = hex(16);
        String buf = hex(16);
        mBufs.put(token, buf);
        return new String[]{token, buf};
    }

    /**
     * True when answer is the app's CipherBufTools answer to the buf handed out with token. The token is
     * used up either way.
     */
    boolean checkBuf(String token, String answer) {
        String buf = token == null ? null : mBufs.remove(token);
        return buf != null && CipherBufTools.decryptAndEncryptMessage(buf).equals(answer);
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.US);
    }

    Account byEmail(String email) {
        return mByEmail.get(key(email));
    }

    Account byFacebookId(String id) {
        return mByFacebookId.get(id);
    }

    /** The account of an "Authorization: Token <t>" header, or null. */
    Account byAuthorization(String header) {
        if (header == null || !header.startsWith("Token ")) return null;
        return mByToken.get(header.substring("Token ".length()).trim());
    }

    Account create(String name, String email, String password) {
        Account a = new Account(hex(20));
        a.name = name;
        a.email = email.trim();
        a.password = password;
        mByToken.put(a.token, a);
        if (!a.email.isEmpty()) mByEmail.put(key(a.email), a);
        return a;
    }

    void linkFacebook(Account a, String facebookId) {
        a.facebookId = facebookId;
        mByFacebookId.put(facebookId, a);
    }

    void changeEmail(Account a, String email) {
        mByEmail.remove(key(a.email));
        a.email = email.trim();
        mByEmail.put(key(a.email), a);
    }

    /** A new 6-digit PIN for the account, unique among the PINs not yet used. */
    String newPin(Account a) {
        String pin;
        do {
            pin = String.format("%06d", mRandom.nextInt(1000000));
        } while (mByPin.containsKey(pin));
        mByPin.put(pin, a);
        return pin;
    }

    /** The account of the PIN, which is used up; null for an unknown PIN. */
    Account takePin(String pin) {
        return pin == null ? null : mByPin.remove(pin.trim());
    }
}
