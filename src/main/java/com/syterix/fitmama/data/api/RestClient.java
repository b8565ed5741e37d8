/*
 * Wraps RestService for callers: each method starts one request and feeds its results to the given
 * EndlessObserver. Most return the Subscription so the caller can unsubscribe. Dagger builds it
 * once, as @Singleton, with RestService injected. Only pwdReset and profileInfo set schedulers,
 * running the request on io and delivering results on the Android main thread; the others
 * subscribe to the service's Observable as returned. profileInfo returns void because it wraps a
 * synchronous service call in its own Observable.
 */
package com.syterix.fitmama.data.api;

import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.syterix.fitmama.data.api.response.ResponseRegInit;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.dortero.arch.core.rx.RequestFunction;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class RestClient{
    private final RestService mRestService;

    @Inject
    public RestClient(final RestService restService) {
        mRestService = restService;
    }

    public Subscription initialRegister(@Nonnull final EndlessObserver<ResponseRegInit> resp) {
        return mRestService.requestRegInit()
                .subscribe(resp);}

    /**
     * The service takes the password before the email, so the arguments are passed in a different
     * order than this method declares them.
     */
    public Subscription registerNew(@Nonnull String name, @Nonnull String email, @Nonnull String pass,
                                    @Nonnull String pass2, @Nonnull String token, @Nonnull String buf,
                                    @Nonnull final EndlessObserver<String> resp) {
        return mRestService.requestRegister(name, pass, email, token, buf)
                .subscribe(resp);
    }

    public Subscription authenticate(@Nonnull String email, @Nonnull String password,
                                     @Nonnull final EndlessObserver<ResponseAuth> resp) {
        return mRestService.requestAuth(email, password)
                .subscribe(resp);
    }

    public Subscription getRegToken(@Nonnull final EndlessObserver<ResponseRegToken> resp){
        return mRestService.requestRegToken()
                .subscribe(resp);
    }

    /**
     * Unlike the other Observable calls here, this one moves the request onto io and delivers
     * resp's callbacks on the main thread.
     */
    public Subscription pwdReset(@Nonnull String email, @Nonnull String token, @Nonnull String buf, @Nonnull final EndlessObserver<ResponseDetails> resp){
        return mRestService.requestPwdResetStep1(email, token, buf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp);
    }

    public Subscription pwdPinReset(@Nonnull String pin, @Nonnull String password1, @Nonnull String password2,
                                    @Nonnull String token, @Nonnull String buf, @Nonnull final EndlessObserver<ResponseDetails> resp){
        return mRestService.requestPwdPinResetStep2(pin, password1, password2, token, buf)
                .subscribe(resp);
    }

    /**
     * Forwards all four strings in order; resp gets the same ResponseAuth type as authenticate, so
     * both login paths share one result handler type.
     */
    public Subscription fbLogin(@Nonnull String usernameId, @Nonnull String email, @Nonnull String token, @Nonnull String buf,
                                @Nonnull final EndlessObserver<ResponseAuth> resp){
        return mRestService.requestFbAuth(usernameId, email, token, buf)
                .subscribe(resp);
    }

    /**
     * Returns no Subscription, so this request cannot be cancelled by the caller. authToken goes
     * into the Authorization header exactly as given.
     */
    public void profileInfo(@Nonnull final String authToken, @Nonnull final EndlessObserver<ResponseProfile> resp){
        // The service call is synchronous, so it runs on the io scheduler.
        Observable.create(new RequestFunction<ResponseProfile>() {
            @Override
            protected ResponseProfile request() {
                return mRestService.requestProfileInfo(authToken);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp);
    }







}
