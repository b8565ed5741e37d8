/*
 * Coordinates the app's data access by wrapping REST calls, database steps through
 * DatabaseService.request() and file-storage lookups in RxJava 1 streams. Most public methods
 * subscribe at once with subscribeOn(io) and observeOn(main thread) and return the Subscription,
 * while saveProfile, getProfile, updateToken, deleteProfile, deleteWorkouts, createImage and
 * getImage return streams that do nothing until subscribed. Server data such as workouts,
 * exercises, statistics and latest exercises is written to the database and read back, and several
 * reads fall back to stored data when a Retrofit request fails. getProfile chooses the auth token
 * and is reused by postReport, examineReports and restoreSubscriptions, and readThrowable logs
 * failures.
 */
package com.syterix.fitmama.data;

import android.app.Application;
import android.graphics.Bitmap;

import com.syterix.fitmama.core.bus.UnavailableInternetConnectionWarningEvent;
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseLatestExercise;
import com.syterix.fitmama.data.api.response.ResponsePriceArray;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseStatistics;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.api.response.ResponseWorkout;
import com.syterix.fitmama.data.db.DatabaseService;
import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.LatestExercise;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Purchases;
import com.syterix.fitmama.data.db.datas.Report;
import com.syterix.fitmama.data.db.datas.Statistic;
import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.InternetTools;
import com.syterix.fitmama.utils.JsonTools;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.rx.RequestFunction;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class DataService {

    /**
     * DatabaseService.request() is called anew for every database step instead of its result being
     * kept in a field.
     */
    private final RestService mRestService;
    private final DatabaseService mDatabaseService;
    private final FileStorageService mFileStorageService;
    private final InternetTools mInternetTools;
    private final Bus mBus;
    private final Application application;

    @Inject
    public DataService(RestService restService, DatabaseService databaseService, FileStorageService fileStorageService,
                       InternetTools internetTools, Bus bus, Application application) {
        mRestService = restService;
        mDatabaseService = databaseService;
        mFileStorageService = fileStorageService;
        mInternetTools = internetTools;
        mBus = bus;
        this.application = application;
    }

    /**
     * Returns a one-item stream whose side effect writes the profile only when subscribed; the
     * emitted item is the same profile that was passed in.
     */
    public Observable saveProfile(final Profile profile){
        return Observable.just(profile)
                .doOnNext(new Action1<Profile>() {
                    @Override
                    public void call(Profile p) {
                        Profile.putData(p, mDatabaseService.request());
                    }
                });
    }

    /**
     * Refreshes the stored profile from the server and returns the stored copy; with no stored
     * profile it returns null and makes no network call.
     */
    public Observable<Profile> getProfile(){
        return Observable.create(new RequestFunction<Profile>() {
            @Override
            protected Profile request() {
                Profile profile = Profile.getData(mDatabaseService.request());
                if(profile != null){
                    // The server token takes priority over the social token; with both blank the
                    // header becomes "Token " with nothing after it. Example: serverToken "a1" and
                    // socialToken "s9" give "Token a1".
                    String header = "";
                    if(!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)) {
                        if(!Strings.isBlank(profile.serverToken))
                            header = profile.serverToken;
                        else if(!Strings.isBlank(profile.socialToken))
                            header = profile.socialToken;
                    }
                    ResponseProfile response = mRestService.requestProfileInfo(String.format("Token %s",header));
                    Profile updated = null;
                    // A null response keeps the stored name, email and email flag; in both
                    // branches the tokens, social id and timestamp come from the stored profile,
                    // so the server response cannot change them.
                    if(response != null) {
                        updated = new Profile(response.getName(), response.getEmail(), response.isSend_emails(), profile.socialToken,
                        profile.serverToken, profile.socialId, profile.timeStamp);
                    } else {
                        updated = new Profile(profile.first_name, profile.email, profile.send_emails, profile.socialToken,
                                profile.serverToken, profile.socialId, profile.timeStamp);
                    }
                    Profile.putData(updated, mDatabaseService.request());
                    // Reading back after the write makes the returned value match exactly what the
                    // database now holds.
                    profile = Profile.getData(mDatabaseService.request());
                }
                return profile;
            }
        }).onErrorReturn(new Func1<Throwable, Profile>() {
            @Override
            public Profile call(Throwable throwable) {
                // A Retrofit failure falls back to the stored profile without the server update;
                // any other error yields null.
                return (throwable instanceof RetrofitError)?Profile
                        .getData(mDatabaseService.request()):null;
            }
        });
    }

    /**
     * The token string goes unchanged to getStatistic as its header, so the caller supplies the
     * full header value.
     */
    public Subscription getStatisticFromAllPlace(final String token, final String period, EndlessObserver<Statistic> observer){
        return Observable.create(new RequestFunction<Statistic>() {
            @Override
            protected Statistic request() {
                ResponseStatistics response = getStatistic(token, period);
                // Only a non-null response replaces the stored upper body, waist line and lower
                // body distributions; the stored statistic is returned either way, so a null
                // response yields the previous values.
                if(response != null){
                    Statistic s = new Statistic(response.getZones_distributions().getUpper_body(),
                            response.getZones_distributions().getWaist_line(),
                            response.getZones_distributions().getLower_body());
                    Statistic.putData(s, mDatabaseService.request());
                }
                return Statistic.getData(mDatabaseService.request());
            }
        }).onErrorReturn(new Func1<Throwable, Statistic>() {
            @Override
            public Statistic call(Throwable throwable) {
                // A Retrofit failure also yields the stored statistic; other errors become null.
                return (throwable instanceof RetrofitError)?Statistic.getData(mDatabaseService.request()):null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Empty stream whose completion action writes the token, so nothing is stored until a caller
     * subscribes; isServerToken selects which of the two profile token fields changes.
     */
    public Observable updateToken(final String token, final boolean isServerToken){
        return Observable.empty()
                .doOnCompleted(new Action0() {
            @Override
            public void call() {
                if(isServerToken)
                    Profile.updateServerToken(token,mDatabaseService.request());
                else Profile.updateSocialToken(token,mDatabaseService.request());
            }
        });
    }

    /**
     * Unlike updateToken, this subscribes immediately and writes the profile timestamp on the io
     * scheduler.
     */
    public Subscription updateTimeStamp(final long timeStamp){
        return Observable.empty()
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Profile.updateTimeStamp(timeStamp ,mDatabaseService.request());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Deletes the stored profile when subscribed and emits true once the delete call returns.
     */
    public Observable<Boolean> deleteProfile(){
        return Observable.create(new RequestFunction<Boolean>() {
            @Override
            protected Boolean request() {
                Profile.deleteData(mDatabaseService.request());
                return true;
            }
        });
    }

    /**
     * Reads every stored purchase row on the io scheduler and hands the list to the observer on
     * the main thread.
     */
    public Subscription getPurchases(EndlessObserver<List<Purchases>> observer){
        return Observable.create(new RequestFunction<List<Purchases>>() {
            @Override
            protected List<Purchases> request() {
                List<Purchases> list = Purchases.getAll(mDatabaseService.request());
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * countOfDays identifies the purchase row; a missing row counts as zero, so the first call for
     * 30 days writes a count of 1 and a second call writes 2.
     */
    public Subscription incPurchases(int countOfDays){
        return Observable.create(new RequestFunction<Boolean>() {
            @Override
            protected Boolean request() {
                Purchases p = Purchases.getFieldOfDays(countOfDays, mDatabaseService.request());
                int count = (p != null)?p.countPurchases:0;
                count++;
                Purchases.putField(countOfDays,count , mDatabaseService.request());
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Mirror of incPurchases with the count lowered by one: a stored count of 2 is written back as
     * 1.
     */
    public Subscription decPurchases(int countOfDays){
        return Observable.create(new RequestFunction<Boolean>() {
            @Override
            protected Boolean request() {
                Purchases p = Purchases.getFieldOfDays(countOfDays, mDatabaseService.request());
                int cnt = (p != null)?p.countPurchases:0;
                cnt--;
                Purchases.putField(countOfDays,cnt , mDatabaseService.request());
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * The server is asked only when the database holds no workouts; once any are stored they are
     * the only source here. bodyarea and interval then select from that list.
     */
    public Subscription getWorkouts(final @Nullable String token, final int bodyarea, final int interval, final EndnextObserver<List<Workout>> observer) {
        return Observable.create(new RequestFunction<List<Workout>>() {
                @Override
                protected List<Workout> request() {
                    int count = Workout.getCount(mDatabaseService.request());
                    if(count == 0) {
                        List<ResponseWorkout> response = null;
                        // A null token sends the unauthenticated request variant.
                        if (token != null)
                            response = mRestService.requestWorkouts(String.format("Token %s", token));
                        else response = mRestService.requestWorkouts();
                        // A null response stores nothing, and the stored list, possibly empty, is
                        // returned.
                        if (response != null)
                            Workout.put(Workout.extractListFromResponce(response), mDatabaseService.request());
                    }
                    return Workout.getAll(mDatabaseService.request());
                }
            })
            .onErrorReturn(new Func1<Throwable, List<Workout>>() {
                @Override
                public List<Workout> call(Throwable throwable) {
                    readThrowable(throwable);
                    List<Workout> listTmp = new ArrayList<>();
                    // For Retrofit errors the stored list is returned, for others an empty one.
                    // The offline warning is posted only for a network error when nothing is
                    // stored, because otherwise cached workouts can still be shown.
                    if (throwable instanceof RetrofitError) {
                        listTmp = Workout.getAll(mDatabaseService.request());
                        RetrofitError e = (RetrofitError) throwable;
                        Timber.i(String.format("Request getWorkouts finished with RetrofirError: %s", throwable.getMessage()));
                        if (e.isNetworkError() && listTmp.size() == 0)
                            mBus.post(new UnavailableInternetConnectionWarningEvent(true));
                    }
                    return listTmp;
                }
            })
            .flatMap(new Func1<List<Workout>, Observable<Workout>>() {
                @Override
                public Observable<Workout> call(List<Workout> workoutList) {
                    return Observable.from(workoutList);
                }
            })
            .filter(new Func1<Workout, Boolean>() {
                @Override
                public Boolean call(Workout w) {
                    // A workout passes only if EBodyAreaTypes.sutableWorkout accepts its body zone
                    // for the requested area and its duration equals interval exactly; interval 20
                    // drops workouts of 15 or 30.
                    return EBodyAreaTypes.sutableWorkout(w.bodyZone, bodyarea)
                            && (interval == w.duration);
                }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Erases every stored workout only when the returned stream is subscribed; afterwards
     * getWorkouts sees a count of zero and fetches from the server again.
     */
    public Observable deleteWorkouts() {
        return Observable.empty().doOnCompleted(new Action0() {
            @Override
            public void call() {
                Workout.erase(mDatabaseService.request());
            }
        });
    }

    public Subscription getExercisesByListId(final String token, final List<Long> exerciseIds, final EndnextObserver<LinkedHashMap<Long,Exercise>> observer){
        return Observable.create(new RequestFunction<LinkedHashMap<Long,Exercise>>() {
                @Override
                protected LinkedHashMap<Long, Exercise> request() {
                    // The map follows the order of exerciseIds, since LinkedHashMap keeps
                    // insertion order; a repeated id keeps its first position, and an empty id
                    // list gives an empty map with no request.
                    LinkedHashMap<Long, Exercise> map = new LinkedHashMap<>(exerciseIds.size());
                    for (long id : exerciseIds) {
                        Exercise e = Exercise.get(id, mDatabaseService.request());
                        // A missing exercise is fetched, stored and read back, so the map holds
                        // the database form; there is no onErrorReturn here, so a failed fetch
                        // ends the stream with an error.
                        if (e == null) {
                            e = Exercise.exerciseFromResponse((token != null) ?
                                    mRestService.requestExerciseById(id, String.format("Token %s", token))
                                    : mRestService.requestExerciseById(id));
                            Exercise.put(e, mDatabaseService.request());
                            e = Exercise.get(id, mDatabaseService.request());
                        }
                        map.put(id, e);
                    }
                    return map;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Runs the file-storage lookup for url on the io scheduler and delivers FileStorageService's
     * response on the main thread.
     */
    public Subscription getPathFileFromFileStorage(final String url, final EndnextObserver<FileStorageService.FileStorageResponse> observer) {
        return Observable.create(new RequestFunction<FileStorageService.FileStorageResponse>() {
                @Override
                protected FileStorageService.FileStorageResponse request() {
                    return mFileStorageService.getFilePath(url);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Merges server entries newer than timestamp into the stored list and returns the whole stored
     * list.
     */
    public Subscription getLatestExercises(final long timestamp,final EndnextObserver<List<LatestExercise>> observer) {
        return Observable.create(new RequestFunction<List<LatestExercise>>() {
                @Override
                protected List<LatestExercise> request() {
                    List<LatestExercise> latestExercises = LatestExercise.getAll(mDatabaseService.request());
                    int lengthLatestExercises = latestExercises.size();
                    List<ResponseLatestExercise> response = mRestService.requestLatestExercises(timestamp);
                    for (int i = 0; i < response.size(); i++) {
                        boolean duplicate = false;
                        // New entries are numbered after those stored before this call: with 3
                        // stored and 2 received they get 3 and 4, and i advances even when an
                        // entry is skipped.
                        LatestExercise le = LatestExercise.exerciseFromResponse(lengthLatestExercises + i, response.get(i));
                        // Duplicates are matched by description only, and only against entries
                        // that existed before the call, so two equal descriptions within one
                        // response are both stored.
                        for (int j = 0; j < lengthLatestExercises; j++) {
                            LatestExercise element = latestExercises.get(j);
                            if (element.desctiption.equals(le.desctiption)) {
                                duplicate = true;
                                break;
                            }
                        }
                        if (!duplicate) LatestExercise.put(le,mDatabaseService.request());
                    }
                    return LatestExercise.getAll(mDatabaseService.request());
                }
            })
            .onErrorReturn(new Func1<Throwable, List<LatestExercise>>() {
                @Override
                public List<LatestExercise> call(Throwable throwable) {
                    // Any error, Retrofit or not, returns the stored list; only Retrofit errors
                    // add the extra log line.
                    readThrowable(throwable);
                    if (throwable instanceof RetrofitError) {
                        Timber.i("Request getLatestExercises with timestamp=%d finished with RetrofirError: %s", timestamp, throwable.getMessage());
                    }
                    return LatestExercise.getAll(mDatabaseService.request());
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Erases the stored latest exercises right away on the io scheduler.
     */
    public Subscription deleteLatestExercises() {
        return Observable.empty().doOnCompleted(new Action0() {
            @Override
            public void call() {
                LatestExercise.erase(mDatabaseService.request());
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Downloads every workout and each of its exercises, storing them one by one, and reports the
     * resulting stored workout count.
     */
    public Subscription updateContent(final String token, EndnextObserver<Integer> observer){
        return Observable.create(new RequestFunction<Integer>() {
                @Override
                protected Integer request() {
                    //get all actual data from the server, put it into the database and return the workout count
                    String tokenHeader = String.format("Token %s",token);
                    // The header is built even for a null token but is used only when the token is
                    // non-null.
                    java.util.List<ResponseWorkout> responseWorkoutList = null;
                    Timber.d("Start uploading application datas...");
                    long start = System.nanoTime();
                    if(token != null)
                        responseWorkoutList = mRestService.requestWorkouts(tokenHeader);
                    else responseWorkoutList = mRestService.requestWorkouts();
                    if(responseWorkoutList != null){
                        Timber.d(String.format("Get from server ResponseWorkout count=%d",responseWorkoutList.size()));
                        for(ResponseWorkout workout:responseWorkoutList){
                            // Each workout is stored before its exercises are fetched, so a
                            // failure part way leaves the workouts and exercises already written
                            // in the database.
                            Workout.put(Workout.extractFromResponce(workout),mDatabaseService.request());
                            Timber.d(String.format("Put workout=%d to database",workout.getId()));
                            List<ResponseWorkout.WarmUp> warmUpList = workout.getWarmUps();
                            List<ResponseWorkout.Regular> regularList = workout.getRegulars();
                            // Warm-up ids come before regular ids; an id that appears in both
                            // lists, or in several workouts, is requested again each time.
                            List<Long> allExerciseInWorkout = new ArrayList<Long>(warmUpList.size()+regularList.size());
                            for(ResponseWorkout.WarmUp wu : warmUpList)
                                allExerciseInWorkout.add(wu.getId());
                            for(ResponseWorkout.Regular rlr : regularList)
                                allExerciseInWorkout.add(rlr.getId());
                            Timber.d(String.format("Workout contains %d exercises",allExerciseInWorkout.size()));
                            for(Long id:allExerciseInWorkout){
                                // One server request per exercise, with no database check first,
                                // unlike getExercisesByListId.
                                Exercise.put(Exercise.exerciseFromResponse((token != null)?
                                                mRestService.requestExerciseById(id, String.format("Token %s", token)) :
                                                mRestService.requestExerciseById(id)),
                                                mDatabaseService.request());
                                Timber.d(String.format("Put exercise=%d to database",id));
                            }
                        }
                    }
                    // Elapsed time from nanoTime truncated to whole seconds, so 2.9 s logs as 2.
                    long diff = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime()-start);
                    Timber.i(String.format("Uploading all application datas for %d sec", diff));
                    return Workout.getCount(mDatabaseService.request());
                }
            })
            .onErrorReturn(new Func1<Throwable, Integer>() {
                @Override
                public Integer call(Throwable throwable) {
                    // The count is read first so the fallback reflects whatever was stored before
                    // the failure; the offline warning is posted only for a network error with no
                    // stored workouts.
                    int count = Workout.getCount(mDatabaseService.request());
                    readThrowable(throwable);
                    if(throwable instanceof RetrofitError){
                        RetrofitError e = (RetrofitError)throwable;
                        Timber.i(String.format("Request Uploading Content finished with RetrofirError: %s",throwable.getMessage()));
                        if (e.isNetworkError() && count == 0) mBus.post(new UnavailableInternetConnectionWarningEvent(true));
                    }
                    return count;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Sends a completed-workout report using the auth token from getProfile and reports whether it
     * was delivered.
     */
    public Subscription postReport(final long workoutId, final long timeStart, final long timeFinish, final List<Long> skippedExercises, EndnextObserver<Boolean> observer){
        return Observable.create(new RequestFunction<Boolean>() {
                @Override
                protected Boolean request() {
                    // Each skipped id is turned into its decimal string before JsonTools encodes
                    // the list.
                    List<String> listStrSkipExer = new ArrayList<>(skippedExercises.size());
                    for(long x : skippedExercises)
                        listStrSkipExer.add(String.valueOf(x));
                    final String jsonSkipExer = JsonTools.jsonListToStringAsArray(listStrSkipExer);
                        // The post runs within this request, so its failure reaches
                        // onErrorReturn below.
                        getProfile()
                                .toBlocking()
                                .forEach(new Action1<Profile>() {
                                    @Override
                                    public void call(Profile p) {
                                        // With a null profile nothing is posted, yet request still
                                        // returns true.
                                        if(p != null){
                                            String header = "";
                                            // Same token choice as getProfile: server token first,
                                            // then social token, else an empty token.
                                            if(!Strings.isBlank(p.serverToken))
                                                header = p.serverToken;
                                            else if(!Strings.isBlank(p.socialToken))
                                                header = p.socialToken;
                                            mRestService.postReport(String.format("Token %s",header), workoutId,
                                                timeStart,
                                                timeFinish,
                                                jsonSkipExer);
                                            Timber.d(String.format("PostReport about completed workout: workoutId=%d, timeStart=%d, timeFinish=%d, skippedExercises=%s",
                                                    workoutId,
                                                    timeStart,
                                                    timeFinish,
                                                    jsonSkipExer));
                                        }
                                    }
                                });
                    return true;
                }
            })
            .onErrorReturn(new Func1<Throwable, Boolean>() {
                @Override
                public Boolean call(Throwable throwable) {
                    readThrowable(throwable);
                    boolean delivered = false;
                    if(throwable instanceof RetrofitError){
                        RetrofitError e = (RetrofitError)throwable;
                        Response response = e.getResponse();
                        // A Retrofit error whose response carries RestParams.CODE_OK_REQUEST
                        // counts as delivered; other errors, including network errors with no
                        // response, give false.
                        delivered = response != null && response.getStatus() == RestParams.CODE_OK_REQUEST;
                        if(delivered) Timber.d(String.format("PostReport about completed workout"));
                    }
                    return delivered;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Stores the report locally so examineReports can send it later.
     */
    public Subscription saveReport(final long workoutId, final long timeStart, final long timeFinish, final List<Long> skippedExercises, final EndnextObserver<Boolean> observer){
        return Observable.create(new RequestFunction<Boolean>() {
                @Override
                protected Boolean request() {
                    // The new id is one above the last stored id; with last id 7 the report gets
                    // 8.
                    long id = Report.getLastId(mDatabaseService.request());
                    id++;
                    Report report = new Report(id,workoutId,timeStart,timeFinish,skippedExercises);
                    Report.put(report, mDatabaseService.request());
                    Timber.d(String.format("Save report of workout complite to DB!"));
                    return true;
                }
            })
            .onErrorReturn(new Func1<Throwable, Boolean>() {
                @Override
                public Boolean call(Throwable throwable) {
                    // Any failure is logged and reported to the observer as false rather than as
                    // an error.
                    readThrowable(throwable);
                    return false;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Sends every cached report to the server and removes each one after its post call returns.
     */
    public Subscription examineReports(){
        return Observable.empty().doOnCompleted(new Action0() {
            @Override
            public void call() {
                Timber.d(String.format("Examine report cache!"));
                List<Report> listReport = Report.getAll(mDatabaseService.request());
                // An empty cache skips posting and the closing log line.
                if(listReport.size() > 0){
                    Timber.d(String.format("Start send report cache on server!"));
                    for(final Report r:listReport){
                        final String strSkipExer = JsonTools.jsonListToStringAsArray(r.skipedExercises);
                        // Each report starts its own getProfile subscription on io, so the loop
                        // does not wait for the posts and the closing log line can appear before
                        // any report is sent.
                        getProfile()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new EndnextObserver<Profile>() {
                                    @Override
                                    public void onNext(Profile p) {
                                        if(p != null){
                                            String header = "";
                                            if(!Strings.isBlank(p.serverToken))
                                                header = p.serverToken;
                                            else if(!Strings.isBlank(p.socialToken))
                                                header = p.socialToken;
                                            mRestService.postReport(String.format("Token %s",header), r.workoutId,
                                                    r.timestamStart,
                                                    r.timestamFinish,
                                                    strSkipExer);
                                            Timber.d(String.format("PostReport about completed workout from cache: workoutId=%d, timeStart=%d, timeFinish=%d, skippedExercises=%s",
                                                    r.workoutId,
                                                    r.timestamStart,
                                                    r.timestamFinish,
                                                    strSkipExer));
                                            // Removal comes only after postReport returns
                                            // normally, so a report whose post throws stays cached
                                            // for the next run.
                                            Report.remove(r._id, mDatabaseService.request());
                                            Timber.d(String.format("Remove report %d from cache!", r._id));
                                        }
                                    }
                                });

                    }
                    Timber.d(String.format("Finished post reports to server from cache. Clear report cache!"));
                }
            }
        }).onErrorReturn(new Func1<Throwable, Object>() {
            @Override
            public Object call(Throwable throwable) {
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public Subscription getReports(EndnextObserver<List<Report>> observer){
        return Observable.create(new RequestFunction<List<Report>>() {
                @Override
                protected List<Report> request() {
                    return Report.getAll(mDatabaseService.request());
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * readThrowable as an error action, for work whose failure is only logged.
     */
    public static final Action1<Throwable> READ_THROWABLE = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            readThrowable(throwable);
        }
    };

    /**
     * For a RetrofitError with a response it logs the HTTP status and the detail parsed from the
     * body as ResponseDetails, then the message; other throwables log only the message.
     */
    public static void readThrowable(Throwable throwable){
        if(throwable instanceof RetrofitError){
            RetrofitError e = (RetrofitError) throwable;
            Response response = e.getResponse();
            if(response != null) {
                // A body that parses to null logs null as the detail.
                ResponseDetails details = (ResponseDetails) e.getBodyAs(ResponseDetails.class);
                Timber.i(String.format("RequestWorkouts retrofitError %d: %s", response.getStatus(), details == null ? null : details.getDetail()));
            }
            Timber.i(String.format("RequestWorkouts error: %s", throwable.getMessage()));
        } else {
            Timber.i(String.format("RequestWorkouts error(no retrofitError): %s", throwable.getMessage()));
        }
    }

    /**
     * This and the wrappers below pass caller-built headers and values straight to RestService and
     * only add the io and main-thread schedulers before subscribing.
     */
    public Subscription updateProfileInfo(String tokenHeader, String name, String email, boolean sendEmails,
                                   String token, String buf, EndlessObserver<String> observer){
        return mRestService.requestUpdateProfileInfo(tokenHeader, name, email, sendEmails, token, buf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription changeUserPassword(String tokenHeader, String password1,
                                    String password2, String token, String buf, EndlessObserver<String> observer){
        return mRestService.requestChangePassword(tokenHeader, password1, password2, token, buf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription paymentSubscription(String tokenHeader, int days, String token, String buf, EndlessObserver<String> observer){
        return mRestService.requestPaymentSubscription(tokenHeader, days, token, buf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription subscriptionInfo(String tokenHeader, EndnextObserver<ResponseSubscriptionInfo> observer){
        return mRestService.requestSubscriptionInfo(tokenHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs synchronously on the calling thread; getStatisticFromAllPlace calls it inside its io
     * request.
     */
    public ResponseStatistics getStatistic(String tokenHeader, String period){
        return mRestService.requestGetStatistic(tokenHeader, period);
    }

    /**
     * Fetches a registration token asynchronously; restoreSubscriptions consumes it.
     */
    public Subscription getRegToken(final EndlessObserver<ResponseRegToken> observer){
        return mRestService.requestRegToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Chains four server steps: registration token, stored profile, payment for countOfDays, then
     * subscription info; errors from the first two steps are dropped.
     */
    public Subscription restoreSubscriptions(final int countOfDays){
        return getRegToken(new EndlessObserver<ResponseRegToken>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseRegToken responseRegToken) {
                // The registration buffer passes through CipherBufTools before it is sent with the
                // payment.
                final String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());
                getProfile()
                        .observeOn(Schedulers.io()).subscribe(new EndlessObserver<Profile>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Profile profile) {
                        String token = "";
                        // Token choice matches getProfile: server token first, then social token.
                        if(!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)) {
                            if(!Strings.isBlank(profile.serverToken))
                                token = profile.serverToken;
                            else if(!Strings.isBlank(profile.socialToken))
                                token = profile.socialToken;
                        }
                        final String finalToken = token;
                        paymentSubscription(String.format("Token %s", token),
                                countOfDays, responseRegToken.getToken(), newBuf, new EndlessObserver<String>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // The follow-up work is done here: a RetrofitError whose
                                        // response has status 200 is handled as a completed
                                        // payment.
                                        Response response = ((RetrofitError)throwable).getResponse();
                                        // network errors carry no response
                                        if(response == null) return;
                                        Timber.i(String.valueOf(response.getStatus()));
                                        if(response.getStatus() == 200){
                                            // A 200 lowers the local purchase count for
                                            // countOfDays and stores the subscription end time as
                                            // the profile timestamp.
                                            decPurchases(countOfDays);
                                            subscriptionInfo(String.format("Token %s", finalToken),
                                                    new EndnextObserver<ResponseSubscriptionInfo>() {
                                                        @Override
                                                        public void onNext(ResponseSubscriptionInfo responseSubscriptionInfo) {
                                                            updateTimeStamp(responseSubscriptionInfo.getEndTime());
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // A normal emission is only logged.
                                        Timber.i(s);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Loads the image through Picasso, compresses it as JPEG at quality 40 and writes it to
     * complete.png in the external cache directory, replacing earlier content.
     */
    public Observable<File> createImage(final Picasso picasso,final String url){
        return Observable.create(new RequestFunction<File>() {
            @Override
            protected File request() {
                File file = null;
                try {
                    // picasso.load(url).get() blocks, which is why the stream runs on the io
                    // scheduler.
                    Bitmap bitmap = picasso.load(url).get();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
                    file = new File(application.getExternalCacheDir() + File.separator + "complete.png");
                    file.createNewFile();
                    FileOutputStream fo = new FileOutputStream(file);
                    try {
                        fo.write(bytes.toByteArray());
                    } finally {
                        // Closing in finally releases the stream even when the write fails.
                        fo.close();
                    }
                } catch (IOException e) {
                    // An IOException is printed and the method still returns file, which is null
                    // if the failure came before the File was created.
                    e.printStackTrace();
                }
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same path createImage writes, without checking that the file exists.
     */
    public Observable<File> getImage(){
        return Observable.create(new RequestFunction<File>() {
            @Override
            protected File request() {
                return new File(application.getExternalCacheDir() + File.separator + "complete.png");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Subscription feedback(String tokenHeader, String subject, String content, EndlessObserver<String> observer){
        return mRestService.requestFeedback(tokenHeader, subject, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the price list; like the other wrappers it subscribes at once and delivers on the
     * main thread.
     */
    public Subscription prices(EndlessObserver<ResponsePriceArray> observer){
        return mRestService.requestPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
