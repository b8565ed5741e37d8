package com.syterix.fitmama;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;

import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.core.MainView;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.syterix.fitmama.data.db.SQLiteHelper;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;
import com.syterix.fitmama.screens.workout.WorkoutView;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.Strings;
import com.syterix.fitmama.utils.view.BodyAreaListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import retrofit.RestAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.sun.net.httpserver.HttpServer;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does and reads what it shows.
 */
public final class Screens {

    private static StandInServer server;
    /** The application of the test's install. */
    private static Application installed;
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private Screens() {
    }

    public static MainActivity start() {
        return start(0);
    }

    /**
     * Starts a new install, online with the stand-in server, whose window shows the time given after it is
     * created, as when it starts behind another app.
     */
    public static MainActivity start(long showAfterMillis) {
        serve();
        stopAll();
        forgetDatabaseHelper();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        long shown = System.currentTimeMillis() + showAfterMillis;
        waitFor(() -> System.currentTimeMillis() >= shown);
        MainActivity activity = controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        started.add(controller);
        idle();
        return activity;
    }

    /**
     * Takes the screens of the activities started so far off their windows, as the end of their process would:
     * they leave the bus and the content download, so work still running on background threads (downloads)
     * reaches no screen of a later test. A new install starts with it; a test that opens workouts also ends
     * with it.
     */
    public static void stopAll() {
        for (ActivityController<MainActivity> controller : started) {
            MainView main = mainView(controller.get());
            if (main != null) {
                ((ViewGroup) main.getParent()).removeView(main);
            }
        }
        started.clear();
    }

    /** Leaves the app as the user does: its activity is paused, stopped and destroyed. */
    public static void leave(MainActivity activity) {
        for (ActivityController<MainActivity> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Each test gets a new application and Cupboard, but SQLiteHelper keeps its first instance (with the first
     * Cupboard) in a static field for the JVM: a new install starts without it, as a new process does.
     */
    private static void forgetDatabaseHelper() {
        if (installed == RuntimeEnvironment.getApplication()) {
            return;
        }
        installed = RuntimeEnvironment.getApplication();
        try {
            Field instance = SQLiteHelper.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in REST server once and points the app at it. */
    public static StandInServer serve() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(HappyModule.SERVER_URL_PROPERTY, server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, while the app's requests run on their threads; the
     * host's clock moves on with the time waited, so delayed messages (timers, Picasso's batches) run.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                idle();
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's own proxy choice: the app reaches its server directly. */
    private static final ProxySelector SERVER_UP = ProxySelector.getDefault();
    /** Sends the app's connections to a closed port, as when its server can't be reached. */
    private static final ProxySelector SERVER_DOWN = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 1)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    /** Makes the app's server unreachable, or reachable again. */
    public static void serverDown(boolean down) {
        ProxySelector.setDefault(down ? SERVER_DOWN : SERVER_UP);
    }

    /**
     * Puts a proxy before the app's server, as a network may: it answers requests for the path with the
     * status and body, and passes the others on. serverDown(false) takes it away.
     */
    public static void serverAnswers(final String path, final int status, final String body) {
        try {
            HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            proxy.createContext("/", exchange -> {
                URI uri = exchange.getRequestURI();
                byte[] answer = body.getBytes(StandardCharsets.UTF_8);
                int code = status;
                if (!uri.getPath().equals(path)) {
                    HttpURLConnection c = (HttpURLConnection) uri.toURL().openConnection(Proxy.NO_PROXY);
                    c.setRequestMethod(exchange.getRequestMethod());
                    for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                        c.setRequestProperty(h.getKey(), h.getValue().get(0));
                    }
                    byte[] sent = readAll(exchange.getRequestBody());
                    if (sent.length > 0) {
                        c.setDoOutput(true);
                        c.getOutputStream().write(sent);
                    }
                    code = c.getResponseCode();
                    answer = readAll(code < 400 ? c.getInputStream() : c.getErrorStream());
                }
                exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            proxy.start();
            final Proxy to = new Proxy(Proxy.Type.HTTP, proxy.getAddress());
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(to);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Creates an account on the stand-in server, as the register form does. */
    public static void register(String name, String email, String password) {
        Gson gson = new Gson();
        try {
            URL regInit = new URL(serve().baseUrl() + "/reginit");
            Map<?, ?> init = gson.fromJson(new InputStreamReader(regInit.openStream(), "UTF-8"), Map.class);
            HttpURLConnection post = (HttpURLConnection) new URL(serve().baseUrl() + "/register").openConnection();
            post.setDoOutput(true);
            String form = "name=" + name + "&password=" + password + "&email=" + URLEncoder.encode(email, "UTF-8")
                    + "&token=" + init.get("token")
                    + "&buf=" + CipherBufTools.decryptAndEncryptMessage((String) init.get("buf"));
            post.getOutputStream().write(form.getBytes("UTF-8"));
            if (post.getResponseCode() != 201) {
                throw new AssertionError("register: " + post.getResponseCode());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the stand-in server's API as the app does: a form POST when form is given, else a GET; the
     * authorization is the account's "Token ..." or null. Returns the JSON object answered.
     */
    public static Map<?, ?> call(String path, String form, String authorization) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serve().baseUrl() + path).openConnection();
            if (authorization != null) {
                c.setRequestProperty("Authorization", authorization);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes("UTF-8"));
            }
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the License page finish loading, as its WebView does, and taps Agree. */
    public static void agree(MainActivity activity) {
        WebView page = screen(activity).findViewById(R.id.bhm_license_view_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        click(screen(activity).findViewById(R.id.bhm_license_view_agree_button));
    }

    /** Starts a new install and goes through License to Login, which opens on its REGISTER page. */
    public static MainActivity openLogin() {
        MainActivity activity = start();
        agree(activity);
        answer(AlertDialog.BUTTON_NEGATIVE);
        return activity;
    }

    /** Taps the LOG IN tab of the Login screen's action bar. */
    public static void logInPage(MainActivity activity) {
        TabHost tabs = activity.getActionBar().getCustomView()
                .findViewById(R.id.bhm_login_register_customview_actionbar_tabhost);
        click(tabs.getTabWidget().getChildTabViewAt(1));
    }

    /** Starts a new install, logs in through License and Login and waits for Select Body Area. */
    public static MainActivity startLoggedIn(String email, String password) {
        MainActivity activity = openLogin();
        logInPage(activity);
        View login = screen(activity);
        type(login, R.id.bhm_login_view_email_edittext, email);
        type(login, R.id.bhm_login_view_password_edittext, password);
        click(login.findViewById(R.id.bhm_login_view_entry_button));
        awaitScreen(activity, SelectBodyAreaView.class);
        return activity;
    }

    /** Types into the field, which must be shown and enabled. */
    public static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        usable(field);
        field.setText(text);
    }

    /** Waits until the screen on top is of the type. */
    public static void awaitScreen(final MainActivity activity, final Class<? extends View> type) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(screen(activity));
            }
        });
    }

    /** From Select Body Area: picks the area and the timer, taps Get started and waits for the workout list. */
    public static ListView openWorkouts(MainActivity activity, EBodyAreaTypes area, int timerId) {
        View view = screen(activity);
        click(((BodyAreaListView) view.findViewById(R.id.bhm_area_view_list_container)).getView(area));
        click(view.findViewById(timerId));
        click(view.findViewById(R.id.bhm_area_view_getstarted_button));
        final ListView list = screen(activity).findViewById(R.id.bhm_select_workout_listiew);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the choice button of a row of the workout list. */
    public static void choose(ListView list, int row) {
        click(list.getChildAt(row).findViewById(R.id.bhm_select_workout_item_choice_button));
    }

    /** Opens a workout from the list of the area and timer and waits until its exercises are loaded. */
    public static WorkoutView openWorkout(MainActivity activity, EBodyAreaTypes area, int timerId, int row) {
        choose(openWorkouts(activity, area, timerId), row);
        final WorkoutView view = screen(activity);
        waitFor(() -> view.findViewById(R.id.bhm_wait_screen_progressbar).getVisibility() == View.GONE);
        return view;
    }

    /** The app's database, through the helper it has opened. */
    public static DatabaseCompartment db() {
        return CupboardFactory.cupboard().withDatabase(SQLiteHelper.getInstance(
                RuntimeEnvironment.getApplication(), false, null).getWritableDatabase());
    }

    /** Connects the device to Wi-Fi (the host's default network is mobile data, where streaming is off). */
    public static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Waits until the app has stored a profile with a token, and returns it. */
    public static Profile storedProfile() {
        final Profile[] profile = new Profile[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The app has opened its database by now; this reads it through the same helper.
                profile[0] = Profile.getData(CupboardFactory.cupboard().withDatabase(SQLiteHelper.getInstance(
                        RuntimeEnvironment.getApplication(), false, null).getReadableDatabase()));
                return profile[0] != null
                        && !(Strings.isBlank(profile[0].serverToken) && Strings.isBlank(profile[0].socialToken));
            }
        });
        return profile[0];
    }

    /** The stand-in server's profile of the account the token belongs to. */
    public static ResponseProfile account(String token) {
        return new RestAdapter.Builder().setEndpoint(serve().baseUrl()).build().create(RestService.class)
                .requestProfileInfo("Token " + token);
    }

    /** Waits for a warning popup, closes it with its button and returns its title and message as "title: message". */
    public static String popup() {
        final Dialog[] found = new Dialog[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && text(dialog, R.id.login_warning_popup_title_textview) != null) {
                        found[0] = dialog;
                        return true;
                    }
                }
                return false;
            }
        });
        String shown = text(found[0], R.id.login_warning_popup_title_textview) + ": "
                + text(found[0], R.id.login_warning_popup_content_textview);
        answer((AlertDialog) found[0], AlertDialog.BUTTON_POSITIVE);
        return shown;
    }

    public static void agreeLicense() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SharedPreferenceStorageModule.agreelicense", true).commit();
    }

    /** Taps the action-bar menu entry with the given title in the options menu MainActivity builds. */
    public static void menu(MainActivity activity, int titleRes) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        menu.findMenuItem(activity.getString(titleRes)).click();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainView mainView(MainActivity activity) {
        return find(activity.getWindow().getDecorView(), MainView.class);
    }

    /** The view of the screen on top of the back stack. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V screen(MainActivity activity) {
        return (V) mainView(activity).getChildAt(0);
    }

    public static <V> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, which must be shown and enabled. */
    public static void click(View view) {
        usable(view);
        view.performClick();
        idle();
    }

    /** Fails unless a user can reach the view: it is shown and enabled. */
    private static void usable(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("not shown and enabled: " + view);
        }
    }

    /**
     * Waits for a dialog on display whose view with the id shows the text, and returns it. Other dialogs
     * (a connectivity warning from the content download) may show at the same time.
     */
    public static AlertDialog waitForDialog(final int id, final String text) {
        final AlertDialog[] found = new AlertDialog[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && dialog instanceof AlertDialog && text.equals(text(dialog, id))) {
                        found[0] = (AlertDialog) dialog;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The text of the dialog's view with the id, or null. */
    public static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** Presses a button of the dialog on display. */
    public static void answer(int whichButton) {
        answer(ShadowAlertDialog.getLatestAlertDialog(), whichButton);
    }

    public static void answer(AlertDialog dialog, int whichButton) {
        dialog.getButton(whichButton).performClick();
        idle();
    }
}
