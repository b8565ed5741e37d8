/*
 * Holds the constants the REST layer shares: the base URL, endpoint paths, form field names, JSON
 * keys and whole header lines. RestService uses them inside Retrofit annotations, which need
 * compile-time constants, so each must stay a static final literal or a concatenation of literals.
 * Path templates such as {id} are filled by @Path arguments whose names must equal the brace text
 * exactly. Many endpoints repeat the same literal, such as "token", "buf" or "email", under
 * separate names so one endpoint's key can change alone.
 */
package com.syterix.fitmama.data.api;

public class  RestParams {

    /**
     * Ends without a slash; SERVER_API_URL_VERSION appends "/api", and each request path below
     * begins with its own slash.
     */
    public static final String SERVER_API_URL = "https://api.mobile-fitness.example";
    public static final String SERVER_API_URL_VERSION = SERVER_API_URL+ "/api";


    // Authorization header
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * Format pattern for the Authorization header value: String.format(HEADER_TOKEN_VALUE, "abc")
     * gives "Token abc". TOKEN_HEADER_PREFIX below holds the identical pattern.
     */
    public static final String HEADER_TOKEN_VALUE = "Token %s";


    // API urls
    public static final String REQUEST_URL_AUTH = "/auth";
    public static final String REQUEST_URL_REGINIT = "/reginit";
    /**
     * RestService requests this path with no Authorization header.
     */
    public static final String REQUEST_URL_PRICES = "/prices_android";
    public static final String REQUEST_URL_REGTOKEN = "/regtoken";
    public static final String REQUEST_URL_REGISTER = "/register";
    public static final String REQUEST_URL_LATESTEXERCISES = "/latest/{timestamp}";
    public static final String REQUEST_URL_FBLOGIN = "/fblogin";
    public static final String REQUEST_URL_PWDRESET = "/pwdreset";
    public static final String REQUEST_URL_PWDPINRESET = "/pwdpinreset";
    public static final String REQUEST_URL_CHANGE_PASSWORD = "/changepwd";
    public static final String REQUEST_URL_PROFILE_INFO = "/profile";
    public static final String REQUEST_URL_PAYMENT = "/payment";
    public static final String REQUEST_URL_SUBSCRIPTION_INFO = "/subscription_info";
    public static final String REQUEST_URL_GET_STATISTIC = "/statistics/{period}";
    public static final String REQUEST_URL_WORKOUTS = "/workout";
    public static final String REQUEST_URL_EXERCISESET = "/set/{id}";
    public static final String REQUEST_URL_FEEDBACK = "/feedback";
    public static final String REQUEST_URL_UPDATE_PROFILE = "/updprofile";
    public static final String REQUEST_URL_POST_REPORT = "/report";

    // Headers Authorization token
    public static final String TOKEN_HEADER_PREFIX = "Token %s"; //Authorization: Token <some token>

    // Request params
    public static final String REGTOKEN_REQUEST_PARAM_EMAIL = "email";
    /**
     * Keys are grouped per endpoint; only the literal reaches the server, the constant name just
     * says which request uses it.
     */
    public static final String REGTOKEN_REQUEST_PARAM_TOKEN = "token";
    public static final String REGTOKEN_REQUEST_PARAM_BUF = "buf";

    public static final String REGISTER_REQUEST_PARAM_NAME = "name";
    public static final String REGISTER_REQUEST_PARAM_PASSWORD = "password";
    public static final String REGISTER_REQUEST_PARAM_EMAIL = "email";
    public static final String REGISTER_REQUEST_PARAM_TOKEN = "token";
    public static final String REGISTER_REQUEST_PARAM_BUF = "buf";

    public static final String AUTH_REQUEST_PARAM_EMAIL = "email";
    public static final String AUTH_REQUEST_PARAM_PASSWORD = "password";

    public static final String FBLOGIN_REQUEST_PARAM_USERNAME = "username";
    public static final String FBLOGIN_REQUEST_PARAM_EMAIL = "email";
    public static final String FBLOGIN_REQUEST_PARAM_TOKEN = "token";
    public static final String FBLOGIN_REQUEST_PARAM_BUF = "buf";

    public static final String PWDRESET_REQUEST_PARAM_EMAIL = "email";
    public static final String PWDRESET_REQUEST_PARAM_TOKEN = "token";
    public static final String PWDRESET_REQUEST_PARAM_BUF = "buf";
    public static final String PWDRESET_REQUEST_PARAM_DETAIL = "detail";

    public static final String PWDPINRESET_REQUEST_PARAM_PIN = "pin";
    public static final String PWDPINRESET_REQUEST_PARAM_PASSWORD1 = "password1";
    public static final String PWDPINRESET_REQUEST_PARAM_PASSWORD2 = "password2";
    public static final String PWDPINRESET_REQUEST_PARAM_TOKEN = "token";
    public static final String PWDPINRESET_REQUEST_PARAM_BUF = "buf";

    public static final String PROFILE_INFO_PARAM_EMAIL = "email";
    public static final String PROFILE_INFO_PARAM_NAME = "name";
    public static final String PROFILE_INFO_PARAM_SEND_EMAILS = "send_emails";

    public static final String UPDATE_PROFILE_PARAM_EMAIL = "email";
    public static final String UPDATE_PROFILE_PARAM_NAME = "name";
    public static final String UPDATE_PROFILE_PARAM_SEND_EMAILS = "send_emails";
    /**
     * The names carry a SEND_ prefix, but the keys sent are the plain "token" and "buf".
     */
    public static final String UPDATE_PROFILE_PARAM_SEND_TOKEN = "token";
    public static final String UPDATE_PROFILE_PARAM_SEND_BUF = "buf";

    public static final String CHANGE_PASSWORD_PARAM_PASSWORD1 = "password1";
    public static final String CHANGE_PASSWORD_PARAM_PASSWORD2 = "password2";
    public static final String CHANGE_PASSWORD_PARAM_TOKEN = "token";
    public static final String CHANGE_PASSWORD_PARAM_BUF = "buf";

    /**
     * requestPaymentSubscription sends this as an int field, so Retrofit writes its decimal text,
     * for example days=30.
     */
    public static final String PAYMENT_REQUEST_PARAM_DAYS = "days";
    public static final String PAYMENT_REQUEST_PARAM_TOKEN = "token";
    public static final String PAYMENT_REQUEST_PARAM_BUF = "buf";

    public static final String SUBSCRIPTION_INFO_REQUEST_PARAM_END_TIME = "end_time";

    public static final String PRICES_REQUEST_PARAM_ID = "id";
    public static final String PRICES_REQUEST_PARAM_PRODUCT_ID = "product_id";
    public static final String PRICES_REQUEST_PARAM_PERIOD = "period";
    public static final String PRICES_REQUEST_PARAM_PRICE_BAND = "price_band";
    public static final String PRICES_REQUEST_PARAM_DESCRIPTION = "description";

    /**
     * Only PERIOD names the path placeholder; the other three hold different literals, and the
     * constant named MONTH holds "monthly".
     */
    public static final String GET_STATISTIC_REQUEST_PARAM_PERIOD = "period";
    public static final String GET_STATISTIC_REQUEST_PARAM_TOTAL = "total";
    public static final String GET_STATISTIC_REQUEST_PARAM_WEEKLY = "weekly";
    public static final String GET_STATISTIC_REQUEST_PARAM_MONTH = "monthly";

    public static final String FEEDBACK_REQUEST_PARAM_SUBJECT = "subject";
    public static final String FEEDBACK_REQUEST_PARAM_CONTENT = "content";

    public static final String POST_REPORT_REQUEST_PARAM_WORKOUTID = "workout_id";
    public static final String POST_REPORT_REQUEST_PARAM_TIMESTART = "time_start";
    public static final String POST_REPORT_REQUEST_PARAM_TIMEFINISH = "time_finish";
    /**
     * Sent as a single String field, so every skipped id must already be joined into one value
     * before postReport is called.
     */
    public static final String POST_REPORT_REQUEST_PARAM_SKIPPEDEXERCISES = "skipped_exercises";

    // Response params
    public static final String REGTOKEN_RESPONSE_PARAM_TOKEN = "token";

    public static final String AUTH_RESPONSE_PARAM_NON_FIELD = "non_field_errors";
    /**
     * The auth, regtoken and reginit responses all use the same "token" key under their own
     * constants.
     */
    public static final String AUTH_RESPONSE_PARAM_TOKEN = "token";

    public static final String LATESTEXERCISES_RESPONCE_PARAM_NAME = "name";
    public static final String LATESTEXERCISES_RESPONCE_PARAM_TIMESTAMP = "timestamp";
    public static final String LATESTEXERCISES_RESPONCE_PARAM_DESCRIPTION = "description";

    public static final String WORKOUTS_RESPONCE_PARAM_ID = "id";
    public static final String WORKOUTS_RESPONCE_PARAM_NAME = "name";
    public static final String WORKOUTS_RESPONCE_PARAM_DESCRIPTION = "description";
    public static final String WORKOUTS_RESPONCE_PARAM_REGULAR = "regular";
    public static final String WORKOUTS_RESPONCE_PARAM_PAID = "paid_content";
    public static final String WORKOUTS_RESPONCE_PARAM_DURATION = "duration";
    public static final String WORKOUTS_RESPONCE_PARAM_BODYZONE = "body_zone";
    public static final String WORKOUTS_RESPONCE_PARAM_WARMUP = "warm_up";
    /**
     * Holds "detail", the same literal as PWDRESET_REQUEST_PARAM_DETAIL.
     */
    public static final String WORKOUTS_RESPONCE_ERROR_DETA = "detail";

    public static final String EXERCISESET_RESPONCE_PARAM_ID = "id";
    public static final String EXERCISESET_RESPONCE_PARAM_NAME = "name";
    public static final String EXERCISESET_RESPONCE_PARAM_INSTRUCTIONS = "instructions";
    public static final String EXERCISESET_RESPONCE_PARAM_SCENARIO = "scenario";
    public static final String EXERCISESET_RESPONCE_PARAM_RIGHTWRONG = "right_wrong";
    public static final String EXERCISESET_RESPONCE_PARAM_ORDER = "ordered_exercises";
    public static final String EXERCISESET_RESPONCE_PARAM_EXECUTIONTIME = "execution_time";
    public static final String EXERCISESET_RESPONCE_PARAM_MUSCLES = "muscles";

    // Response fields
    public static final String REGINIT_RESPONSE_PARAM_TOKEN = "token";
    public static final String REGINIT_RESPONSE_PARAM_BUF = "buf";

    /**
     * JSON keys for the statistics payload; each literal must match the server's key exactly as
     * written, including "inner_things".
     */
    public static final String STATISTIC_JSON_PARAM_CHEST = "chest";
    public static final String STATISTIC_JSON_PARAM_BACK_1 = "back_1";
    public static final String STATISTIC_JSON_PARAM_A_TRICEPS = "a_triceps";
    public static final String STATISTIC_JSON_PARAM_UPPER_AB = "upper_ab";
    public static final String STATISTIC_JSON_PARAM_LOWER_AB = "lower_ab";
    public static final String STATISTIC_JSON_PARAM_OBLIQUES = "obliques";
    public static final String STATISTIC_JSON_PARAM_BUTTOCKS = "buttocks";
    public static final String STATISTIC_JSON_PARAM_BACK_2 = "back_2";
    public static final String STATISTIC_JSON_PARAM_HIPS = "hips";
    public static final String STATISTIC_JSON_PARAM_QUADRICEPS = "quadriceps";
    public static final String STATISTIC_JSON_PARAM_CALVES = "calves";
    public static final String STATISTIC_JSON_PARAM_WAIST_LINE = "waist_line";
    public static final String STATISTIC_JSON_PARAM_INNER_THINGS = "inner_things";
    public static final String STATISTIC_JSON_PARAM_UPPER_BODY = "upper_body";
    public static final String STATISTIC_JSON_PARAM_LOWER_BODY = "lower_body";
    public static final String STATISTIC_JSON_PARAM_WEEK_TIME = "week_time";
    public static final String STATISTIC_JSON_PARAM_MONTH_TIME = "month_time";
    public static final String STATISTIC_JSON_PARAM_ZONES_DISTRIBUTIONS = "zones_distributions";
    public static final String STATISTIC_JSON_PARAM_MUSCLES_WORKOUTS = "muscles_workouts";
    public static final String STATISTIC_JSON_PARAM_LAST_ZONE_WORKOUTS = "last_zone_workouts";


    // Content-type
    public static final String CONTENT_TYPE_JSON = "Content-type: application/json";
    public static final String CONTENT_TYPE_MORE = "Content-Type: application/x-www-form-urlencoded; " +
                                                   "charset=utf-8,application/json,application/json";

    /**
     * Also a whole header line; the gzip token appears twice in its value.
     */
    public static final String ACCEPT_ENCODING_GZIP = "Accept-Encoding: gzip,gzip";
    public static final String ACCEPT_JSON = "Accept: application/json";

    /**
     * Whole header line that sends a fixed app identifier as the User-Agent.
     */
    public static final String USER_AGENT = "User-Agent: HappyMumAndroid";

    /**
     * Standard HTTP status codes: 201 Created for registration, and 200 OK and 400 Bad Request
     * below.
     */
    public static final int REGISTER_CODE_CREATED = 201;

    public static final int CODE_OK_REQUEST = 200;

    public static final int CODE_BAD_REQUEST = 400;

}
