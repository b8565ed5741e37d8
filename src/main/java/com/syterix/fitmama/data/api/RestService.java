/*
 * Declares the server's REST endpoints as a Retrofit interface, taking every path, header and
 * field name from RestParams. Methods returning an rx Observable send nothing until subscribed,
 * which RestClient does. Methods returning plain types perform the HTTP call on the calling
 * thread, which on Android must not be the main thread, so RestClient wraps requestProfileInfo in
 * an Observable on the io scheduler. Authorization is passed per call through @Header, and the
 * value is sent as given, so any "Token " prefix must already be part of it.
 */
package com.syterix.fitmama.data.api;

import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseExercise;
import com.syterix.fitmama.data.api.response.ResponseLatestExercise;
import com.syterix.fitmama.data.api.response.ResponsePriceArray;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.syterix.fitmama.data.api.response.ResponseRegInit;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseStatistics;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.api.response.ResponseWorkout;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface RestService {

    /**
     * No header and no fields: a plain GET whose JSON body is converted to ResponseRegToken.
     */
    @GET(RestParams.REQUEST_URL_REGTOKEN)
    Observable<ResponseRegToken> requestRegToken();

    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_REGISTER)
    Observable<String> requestRegister(
            @Field(RestParams.REGISTER_REQUEST_PARAM_NAME) String name,
            @Field(RestParams.REGISTER_REQUEST_PARAM_PASSWORD) String pass,
            @Field(RestParams.REGISTER_REQUEST_PARAM_EMAIL) String email,
            @Field(RestParams.REGISTER_REQUEST_PARAM_TOKEN) String token,
            @Field(RestParams.REGISTER_REQUEST_PARAM_BUF) String buf
    );

    /**
     * Same two headers as the other form posts, listed in the opposite order; only email and
     * password are sent, with no token or buf.
     */
    @FormUrlEncoded
    @Headers({RestParams.CONTENT_TYPE_MORE, RestParams.ACCEPT_JSON})
    @POST(RestParams.REQUEST_URL_AUTH)
    Observable<ResponseAuth> requestAuth(
            @Field(RestParams.AUTH_REQUEST_PARAM_EMAIL) String email,
            @Field(RestParams.AUTH_REQUEST_PARAM_PASSWORD) String password
    );

    /**
     * Returns the same ResponseAuth as requestAuth, so both login paths are parsed into one
     * response type.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_FBLOGIN)
    Observable<ResponseAuth> requestFbAuth(
            @Field(RestParams.FBLOGIN_REQUEST_PARAM_USERNAME) String username,
            @Field(RestParams.FBLOGIN_REQUEST_PARAM_EMAIL) String email,
            @Field(RestParams.FBLOGIN_REQUEST_PARAM_TOKEN) String token,
            @Field(RestParams.FBLOGIN_REQUEST_PARAM_BUF) String buf
    );

    // Workout

    @GET(RestParams.REQUEST_URL_WORKOUTS)
    List<ResponseWorkout> requestWorkouts(
            @Header(RestParams.HEADER_AUTHORIZATION) String token
    );

    /**
     * Overload with no Authorization header; it returns a List rather than an Observable, so the
     * request blocks the calling thread.
     */
    @GET(RestParams.REQUEST_URL_WORKOUTS)
    List<ResponseWorkout> requestWorkouts();

    // LatestExercises

    @GET(RestParams.REQUEST_URL_LATESTEXERCISES)
    List<ResponseLatestExercise> requestLatestExercises(
            @Path(RestParams.LATESTEXERCISES_RESPONCE_PARAM_TIMESTAMP) long value
    );

    // Exercise by id
    @GET(RestParams.REQUEST_URL_EXERCISESET)
    ResponseExercise requestExerciseById(
            @Path(RestParams.EXERCISESET_RESPONCE_PARAM_ID) long id
            );

    /**
     * Same endpoint as the overload above plus an Authorization header; the long id replaces {id}
     * in the path.
     */
    @GET(RestParams.REQUEST_URL_EXERCISESET)
    ResponseExercise requestExerciseById(
            @Path(RestParams.EXERCISESET_RESPONCE_PARAM_ID) long id,
            @Header(RestParams.HEADER_AUTHORIZATION) String token
    );

    // RegInit

    @GET(RestParams.REQUEST_URL_REGINIT)
    Observable<ResponseRegInit> requestRegInit();

    /**
     * Asynchronous: nothing is sent until the returned Observable is subscribed.
     */
    @GET(RestParams.REQUEST_URL_SUBSCRIPTION_INFO)
    Observable<ResponseSubscriptionInfo> requestSubscriptionInfo(
            @Header(RestParams.HEADER_AUTHORIZATION) String token
    );

    /**
     * The token appears twice, once as the Authorization header and once, as token_field, in the
     * "token" form field; days is written as decimal text.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_PAYMENT)
    Observable<String> requestPaymentSubscription(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Field(RestParams.PAYMENT_REQUEST_PARAM_DAYS) int days,
            @Field(RestParams.PAYMENT_REQUEST_PARAM_TOKEN) String token_field,
            @Field(RestParams.PAYMENT_REQUEST_PARAM_BUF) String buf
    );

    /**
     * Unauthenticated GET of the price list.
     */
    @GET(RestParams.REQUEST_URL_PRICES)
    Observable<ResponsePriceArray> requestPrices();

    /**
     * Authenticated form post; subject and content go in the request body.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_FEEDBACK)
    Observable<String> requestFeedback(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Field(RestParams.FEEDBACK_REQUEST_PARAM_SUBJECT) String subject,
            @Field(RestParams.FEEDBACK_REQUEST_PARAM_CONTENT) String content
    );

    /**
     * First reset step, keyed by email; RestClient.pwdReset runs it on io and observes on the main
     * thread.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_PWDRESET)
    Observable<ResponseDetails> requestPwdResetStep1(
            @Field(RestParams.PWDRESET_REQUEST_PARAM_EMAIL) String email,
            @Field(RestParams.PWDRESET_REQUEST_PARAM_TOKEN) String token,
            @Field(RestParams.PWDRESET_REQUEST_PARAM_BUF) String buf
    );

    /**
     * Second reset step: the pin and both password fields go with token and buf;
     * RestClient.pwdPinReset subscribes without setting schedulers.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_PWDPINRESET)
    Observable<ResponseDetails> requestPwdPinResetStep2(
            @Field(RestParams.PWDPINRESET_REQUEST_PARAM_PIN) String pin,
            @Field(RestParams.PWDPINRESET_REQUEST_PARAM_PASSWORD1) String password1,
            @Field(RestParams.PWDPINRESET_REQUEST_PARAM_PASSWORD2) String password2,
            @Field(RestParams.PWDPINRESET_REQUEST_PARAM_TOKEN) String token,
            @Field(RestParams.PWDPINRESET_REQUEST_PARAM_BUF) String buf
    );

    /**
     * As with the payment call, the token goes both in the header and in a form field named
     * "token".
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_CHANGE_PASSWORD)
    Observable<String> requestChangePassword(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Field(RestParams.CHANGE_PASSWORD_PARAM_PASSWORD1) String password1,
            @Field(RestParams.CHANGE_PASSWORD_PARAM_PASSWORD2) String password2,
            @Field(RestParams.CHANGE_PASSWORD_PARAM_TOKEN) String token_field,
            @Field(RestParams.CHANGE_PASSWORD_PARAM_BUF) String buf
    );

    /**
     * Synchronous: returns the parsed ResponseProfile directly, which is why
     * RestClient.profileInfo calls it inside Observable.create on the io scheduler.
     */
    @GET(RestParams.REQUEST_URL_PROFILE_INFO)
    ResponseProfile requestProfileInfo(
            @Header(RestParams.HEADER_AUTHORIZATION) String token
    );

    /**
     * The boolean send_emails is written into the form as its text, true or false.
     */
    @FormUrlEncoded
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @POST(RestParams.REQUEST_URL_UPDATE_PROFILE)
    Observable<String> requestUpdateProfileInfo(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Field(RestParams.UPDATE_PROFILE_PARAM_NAME) String name,
            @Field(RestParams.UPDATE_PROFILE_PARAM_EMAIL) String email,
            @Field(RestParams.UPDATE_PROFILE_PARAM_SEND_EMAILS) boolean send_emails,
            @Field(RestParams.UPDATE_PROFILE_PARAM_SEND_TOKEN) String token_field,
            @Field(RestParams.UPDATE_PROFILE_PARAM_SEND_BUF) String buf
    );

    /**
     * The period string replaces {period}, so "weekly" requests /statistics/weekly; the call
     * blocks the calling thread.
     */
    @Headers({RestParams.ACCEPT_JSON, RestParams.CONTENT_TYPE_MORE})
    @GET(RestParams.REQUEST_URL_GET_STATISTIC)
    ResponseStatistics requestGetStatistic(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Path(RestParams.GET_STATISTIC_REQUEST_PARAM_PERIOD) String period
    );

    @FormUrlEncoded
    @POST(RestParams.REQUEST_URL_POST_REPORT)
    String postReport(
            @Header(RestParams.HEADER_AUTHORIZATION) String token,
            @Field(RestParams.POST_REPORT_REQUEST_PARAM_WORKOUTID) long id,
            @Field(RestParams.POST_REPORT_REQUEST_PARAM_TIMESTART) long timestart,
            @Field(RestParams.POST_REPORT_REQUEST_PARAM_TIMEFINISH) long timefinish,
            @Field(RestParams.POST_REPORT_REQUEST_PARAM_SKIPPEDEXERCISES) String exIds
    );
}
