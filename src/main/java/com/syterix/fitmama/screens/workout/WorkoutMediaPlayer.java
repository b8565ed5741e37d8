/*
 * Plays one audio clip at a time from a local file. playAudio asks the DataService for the stored
 * file behind a URL, and when a path arrives it replaces any current MediaPlayer with a new one
 * that prepares asynchronously and starts itself once ready. A newer playAudio call cancels the
 * pending lookup of the previous one, and dropPlayer cancels the lookup and releases the player.
 * The player and subscription fields are shared by these calls and the listeners.
 */
package com.syterix.fitmama.screens.workout;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.fs.FileStorageService;
import com.syterix.fitmama.data.rx.EndnextObserver;

import java.io.FileInputStream;
import java.io.IOException;

import rx.Subscription;

import timber.log.Timber;

public class WorkoutMediaPlayer {

    private MediaPlayer mMediaPlayer;
    private Subscription mSubscriptionAudio;
    private final DataService mDataService;

    public WorkoutMediaPlayer(DataService dataService) {
        mDataService = dataService;
    }

    public void playAudio(String urlAudio) {
        // A null URL does nothing and leaves any current sound playing.
        if (urlAudio != null) {

            // Unsubscribing the earlier lookup keeps its late result from reaching this observer,
            // so only the latest URL can start playing.
            if (mSubscriptionAudio != null) {
                mSubscriptionAudio.unsubscribe();
                mSubscriptionAudio = null;
            }

            mSubscriptionAudio = mDataService.getPathFileFromFileStorage(urlAudio, new EndnextObserver<FileStorageService.FileStorageResponse>() {
                @Override
                public void onNext(final FileStorageService.FileStorageResponse response) {
                    // A response without a path is ignored, so any clip already playing keeps
                    // going.
                    if (response != null && response.getPath() != null){
                        try {
                            // The old player is released only once a new file is in hand, just
                            // before the new one is created.
                            if (mMediaPlayer != null) {
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }

                            Timber.d(String.format("audio prepare: %s", response));
                            mMediaPlayer = new MediaPlayer();
                            mMediaPlayer.reset();
                            // A missing file throws FileNotFoundException, an IOException, which
                            // is caught below, and nothing is played.
                            FileInputStream fileInputStream = new FileInputStream(response.getPath());
                            try {
                                mMediaPlayer.setDataSource(fileInputStream.getFD());
                            } finally {
                                // the player keeps its own copy of the descriptor
                                fileInputStream.close();
                            }
                            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            // The player releases itself at the end of playback, while
                            // mMediaPlayer still points to it.
                            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });

                            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    Timber.d(String.format("MediaPlayer ERROR: what=%d, extra=%d", what, extra));
                                    // Returning false makes MediaPlayer call the completion
                                    // listener after an error, so a failed player is released too.
                                    return false;
                                }
                            });

                            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer mp) {
                                    Timber.d(String.format("audio start: %s", response));
                                    mp.start();
                                }
                            });

                            // Preparation runs in the background and start happens in onPrepared,
                            // so playAudio returns before any sound begins.
                            mMediaPlayer.prepareAsync();

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            Timber.w(e.getMessage());
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Timber.w(e.getMessage());
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            Timber.w(e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Timber.w(e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancelling the lookup first keeps a pending result from creating a new player after this one
     * is released.
     */
    public void dropPlayer(){
        if (mSubscriptionAudio != null) {
            mSubscriptionAudio.unsubscribe();
            mSubscriptionAudio = null;
        }
        if (mMediaPlayer != null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
