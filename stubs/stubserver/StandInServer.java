// Stand-in for the app's REST server (RestService, base RestParams.SERVER_API_URL_VERSION), which cannot be
// had: a small working server on localhost (JDK HTTP server plus Gson) doing the real work in memory.
// Accounts, request tokens with the buf check (the app's own CipherBufTools), PIN password reset (the PIN
// goes to System.out, as a mail would carry it), content from stubs/data/workouts.json, generated media,
// reports and the statistics computed from them, prices from stubs/data/products.json, payments,
// subscription end times and feedback. Run: java stubserver.StandInServer <port>; in-process: start(port).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private final HttpServer mServer;
    private final Content mContent;
    private final Accounts mAccounts = new Accounts();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(int port) throws IOException {
        mContent = new Content();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(executor);
        mServer.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        mServer.start();
    }

    /** Starts the server on 127.0.0.1 at the port; 0 picks any free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The endpoint the app's RestAdapter takes, e.g. "http://127.0.0.1:8080/api". */
    public String baseUrl() {
        return root() + "/api";
    }

    private String root() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in REST server: " + server.baseUrl());
    }

    // Dispatch. Success bodies of the calls the app types Observable<String> are JSON objects: the app counts
    // the conversion error carrying the status (201 for register, 200 elsewhere) as success. Error bodies
    // read as the app's ResponseDetails ({"detail": text} or {key: [text]}).

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Reply reply;
        try {
            if (path.startsWith("/media/") && "GET".equals(method)) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            if (!path.startsWith("/api/")) {
                reply = notFound();
            } else {
                Map<String, String> form = "POST".equals(method) ? form(ex) : Collections.<String, String>emptyMap();
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                // Media URLs are made absolute against the address the client used.
                String host = ex.getRequestHeaders().getFirst("Host");
                synchronized (mAccounts) {
                    reply = api(method, path.substring("/api".length()), form, auth,
                            host == null ? root() : "http://" + host);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, detail("Server error: " + e));
        }
        byte[] body = mGson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        send(ex, reply.status, "application/json; charset=utf-8", body);
    }

    private Reply api(String method, String path, Map<String, String> f, String auth, String root) {
        String[] parts = path.split("/", 3); // "", name, argument
        String name = parts.length > 1 ? parts[1] : "";
        String arg = parts.length > 2 ? parts[2] : null;
        switch (method + " " + name + (arg == null ? "" : "/")) {
            case "GET reginit":
            case "GET regtoken":
                return regToken();
            case "POST register":
                return register(f);
            case "POST auth":
                return auth(f);
            case "POST fblogin":
                return fbLogin(f);
            case "GET workout":
                return ok(mContent.workouts(root));
            case "GET set/":
                return set(arg, root);
            case "GET latest/":
                return latest(arg);
            case "GET prices_android":
                return ok(mContent.prices());
            case "POST pwdreset":
                return pwdReset(f);
            case "POST pwdpinreset":
                return pwdPinReset(f);
            case "POST feedback":
                return feedback(auth, f);
            case "GET profile":
            case "GET subscription_info":
            case "POST updprofile":
            case "POST changepwd":
            case "POST payment":
            case "POST report":
            case "GET statistics/":
                Accounts.Account a = mAccounts.byAuthorization(auth);
                if (a == null) {
                    return new Reply(401, detail(auth == null || auth.trim().equals("Token")
                            ? "Authentication credentials were not provided." : "Invalid token."));
                }
                return withAccount(name, a, f, arg);
            default:
                return notFound();
        }
    }

    private Reply withAccount(String name, Accounts.Account a, Map<String, String> f, String arg) {
        switch (name) {
            case "profile":
                return ok(profile(a));
            case "subscription_info":
                JsonObject o = new JsonObject();
                o.addProperty("end_time", a.endTime);
                return ok(o);
            case "updprofile":
                return updateProfile(a, f);
            case "changepwd":
                return changePassword(a, f);
            case "payment":
                return payment(a, f);
            case "report":
                return report(a, f);
            default:
                return statistics(a, arg);
        }
    }

    // Accounts

    private Reply regToken() {
        String[] t = mAccounts.newRequestToken();
        JsonObject o = new JsonObject();
        o.addProperty("token", t[0]);
        o.addProperty("buf", t[1]);
        return ok(o);
    }

    private Reply register(Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        String email = value(f, "email");
        if (!email.contains("@")) return error("email", "Enter a valid email address.");
        if (mAccounts.byEmail(email) != null) return error("email", "A user with that email already exists.");
        Accounts.Account a = mAccounts.create(value(f, "name"), email, f.get("password"));
        return new Reply(201, detail("Account created for " + a.email + "."));
    }

    private Reply auth(Map<String, String> f) {
        Accounts.Account a = mAccounts.byEmail(f.get("email"));
        if (a == null || a.password == null || !a.password.equals(f.get("password"))) {
            return error("non_field_errors", "Unable to log in with provided credentials.");
        }
        return token(a);
    }

    /** Finds the account of the Facebook id, else links the account of the email, else creates one. */
    private Reply fbLogin(Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        String id = value(f, "username");
        if (id.isEmpty()) return error("non_field_errors", "A Facebook id is required.");
        Accounts.Account a = mAccounts.byFacebookId(id);
        if (a == null) {
            String email = value(f, "email");
            a = email.isEmpty() ? null : mAccounts.byEmail(email);
            if (a != null && a.facebookId != null) {
                return error("email", "A user with that email already exists.");
            }
            if (a == null) a = mAccounts.create(email, email, null);
            mAccounts.linkFacebook(a, id);
        }
        return token(a);
    }

    private Reply token(Accounts.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("token", a.token);
        return ok(o);
    }

    private static JsonObject profile(Accounts.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("name", a.name);
        o.addProperty("email", a.email);
        o.addProperty("send_emails", a.sendEmails);
        return o;
    }

    private Reply updateProfile(Accounts.Account a, Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        String email = value(f, "email");
        if (!email.contains("@")) return error("email", "Enter a valid email address.");
        Accounts.Account other = mAccounts.byEmail(email);
        if (other != null && other != a) return error("email", "A user with that email already exists.");
        a.name = value(f, "name");
        a.sendEmails = Boolean.parseBoolean(value(f, "send_emails"));
        mAccounts.changeEmail(a, email);
        System.out.println("Profile of " + a.email + ": name " + a.name + ", send_emails " + a.sendEmails);
        return ok(detail("Your profile has been updated."));
    }

    private Reply changePassword(Accounts.Account a, Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        Reply bad = checkPasswords(f);
        if (bad != null) return bad;
        a.password = f.get("password1");
        System.out.println("Password changed for " + a.email);
        return ok(detail("New password has been saved."));
    }

    private static Reply checkPasswords(Map<String, String> f) {
        if (value(f, "password1").isEmpty()) return new Reply(400, detail("The password may not be blank."));
        if (!f.get("password1").equals(f.get("password2"))) {
            return new Reply(400, detail("The two password fields didn't match."));
        }
        return null;
    }

    private Reply pwdReset(Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        Accounts.Account a = mAccounts.byEmail(f.get("email"));
        if (a == null) return error("email", "There is no account with this email address.");
        String pin = mAccounts.newPin(a);
        System.out.println("PIN for " + a.email + ": " + pin);
        return ok(detail("A PIN to reset your password has been sent to " + a.email + "."));
    }

    private Reply pwdPinReset(Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        Accounts.Account a = mAccounts.takePin(f.get("pin"));
        if (a == null) return error("pin", "Invalid PIN.");
        a.password = f.get("password1");
        return ok(detail("Your password has been reset with the new password."));
    }

    /** Feedback from a guest (no valid token, as the app sends it then) is taken as well. */
    private Reply feedback(String auth, Map<String, String> f) {
        if (value(f, "content").isEmpty()) return new Reply(400, detail("The message may not be blank."));
        Accounts.Account a = mAccounts.byAuthorization(auth);
        String from = a == null ? "guest" : a.email;
        System.out.println("Feedback from " + from + " [" + value(f, "subject") + "]: " + f.get("content"));
        return ok(detail("Thank you for your feedback."));
    }

    private Reply payment(Accounts.Account a, Map<String, String> f) {
        if (!mAccounts.checkBuf(f.get("token"), f.get("buf"))) return badBuf();
        long days = Long.parseLong(value(f, "days"));
        a.endTime = Math.max(now(), a.endTime) + days * Content.DAY;
        JsonObject o = new JsonObject();
        o.addProperty("end_time", a.endTime);
        return ok(o);
    }

    // Content

    private Reply set(String id, String root) {
        JsonElement set = null;
        try {
            set = mContent.set(Long.parseLong(id), root);
        } catch (NumberFormatException ignored) {
            // not found below
        }
        return set == null ? notFound() : ok(set);
    }

    private Reply latest(String timestamp) {
        try {
            return ok(mContent.latest(Long.parseLong(timestamp)));
        } catch (NumberFormatException e) {
            return notFound();
        }
    }

    // Reports and statistics

    private Reply report(Accounts.Account a, Map<String, String> f) {
        long workoutId;
        long start;
        long finish;
        try {
            workoutId = Long.parseLong(value(f, "workout_id"));
            start = Long.parseLong(value(f, "time_start"));
            finish = Long.parseLong(value(f, "time_finish"));
        } catch (NumberFormatException e) {
            return new Reply(400, detail("workout_id, time_start and time_finish must be integers."));
        }
        if (!mContent.hasWorkout(workoutId)) return error("workout_id", "No workout with id " + workoutId + ".");
        List<Long> skipped = new ArrayList<>();
        String json = value(f, "skipped_exercises");
        if (!json.isEmpty()) {
            try {
                for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) skipped.add(e.getAsLong());
            } catch (RuntimeException e) {
                return error("skipped_exercises", "A JSON array of exercise ids is required.");
            }
        }
        a.reports.add(new Accounts.Report(workoutId, start, finish, skipped));
        return ok(new JsonPrimitive("ok"));
    }

    private Reply statistics(Accounts.Account a, String period) {
        if (!"weekly".equals(period) && !"monthly".equals(period) && !"total".equals(period)) return notFound();
        return ok(mContent.statistics(a.reports, period, now()));
    }

    // Media

    private void media(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        String file = parts.length == 2 && !parts[0].isEmpty() ? parts[1] : "";
        if (file.endsWith(".png") && file.length() > 4) {
            send(ex, 200, "image/png", Media.png(file.substring(0, file.length() - 4)));
        } else if (file.endsWith(".wav") && file.length() > 4) {
            send(ex, 200, "audio/wav", Media.wav(file.substring(0, file.length() - 4)));
        } else {
            send(ex, 404, "application/json; charset=utf-8",
                    mGson.toJson(detail("Not found.")).getBytes(StandardCharsets.UTF_8));
        }
    }

    // Helpers

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply notFound() {
        return new Reply(404, detail("Not found."));
    }

    private static Reply badBuf() {
        return new Reply(400, detail("Invalid or used request token, or wrong buf."));
    }

    private static JsonObject detail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", message);
        return o;
    }

    /** 400 with {key: [message]}. */
    private static Reply error(String key, String message) {
        JsonArray list = new JsonArray();
        list.add(new JsonPrimitive(message));
        JsonObject o = new JsonObject();
        o.add(key, list);
        return new Reply(400, o);
    }

    private static String value(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
