/*
 * Resolves a URL to a local file, downloading it once into app-private storage and reusing it
 * afterwards. getFilePath maps the URL through getFileCatalog and getFileName to a path and
 * returns that path at once when the file exists; otherwise it reads the whole response into
 * memory and writes it out. A per-instance miss counter decides when connectivity is checked, and
 * warning events go out on the bus before a download is refused. Results come back as
 * FileStorageResponse, holding a path or an error code.
 */
package com.syterix.fitmama.data.fs;

import android.content.Context;

import com.syterix.fitmama.core.bus.UnavailableInternetConnectionWarningEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingWarningEvent;
import com.syterix.fitmama.data.sp.WiFiStreamingQualifier;
import com.syterix.fitmama.utils.InternetTools;
import com.syterix.fitmama.utils.Md5;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.inject.Inject;

import org.apache.http.util.ByteArrayBuffer;

import timber.log.Timber;

/**
 * Service to work with files
 */
public class FileStorageService {
	private static final String LOG_TAG = "FileStorageService";

	private final Context mContext;
	private final Bus mBus;
	private final InternetTools mInternetTools;
	private final BooleanPreference mWiFiStreamingPref;
	private static final int MAX_BAD_FILE = 3;
	/**
	 * Counts calls that found no local file since the last call that found one; a successful
	 * download does not reset it.
	 */
	private int countBadFile;

	@Inject
	public FileStorageService(Context context, Bus bus,
			InternetTools internetTools, @WiFiStreamingQualifier BooleanPreference wiFiStreamingPref) {
		this.mContext = context;
		this.mBus = bus;
		this.mInternetTools =  internetTools;
		this.mWiFiStreamingPref = wiFiStreamingPref;
		this.countBadFile = 0;
	}

	/**
	 * If file exists, then give path to file. Otherwise download it.
	 * 
	 * @param urllink
	 *            URL to file for download
	 * @return FileStorageResponse Response include file path or error code
	 */
	public FileStorageResponse getFilePath(String urllink) {
		FileStorageResponse response;
		String path;
		try {
			path = getFilePathName(urllink);
			File file = new File(path);
			if (!file.exists()) {
                countBadFile++;
                // Example: the first two misses download without any check. From the third miss on
                // (count 3 >= MAX_BAD_FILE) the connection is checked. Being offline, or being off
                // WiFi with the WiFi-only preference on, returns CODE_INTERNET_ERROR without
                // downloading.
                if (countBadFile >= MAX_BAD_FILE) {
                    if (!mInternetTools.isOnline()) {
                        mBus.post(new UnavailableInternetConnectionWarningEvent(true));
                        return new FileStorageResponse(null, FileStorageResponse.CODE_INTERNET_ERROR);
                    } else if (!mInternetTools.isWifiConnection() && mWiFiStreamingPref.get()) {
                        mBus.post(new UnavailableWiFiStreamingWarningEvent());
                        return new FileStorageResponse(null, FileStorageResponse.CODE_INTERNET_ERROR);
                    }
                }

				long startTime;
				URL url = new URL(urllink);

				startTime = System.currentTimeMillis();
				Timber.d(String.format("%s: download begining", LOG_TAG));
				Timber.d(String.format("%s: download url: %s", LOG_TAG, url));
				Timber.d(String.format("%s: downloaded file name: %s", LOG_TAG, getFileName(urllink)));

				URLConnection ucon = url.openConnection();
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);

				// Holds the whole body in memory, starting at 50 bytes of capacity and growing,
				// before anything touches the disk.
				ByteArrayBuffer baf = new ByteArrayBuffer(50);
				int current = 0;
				try {
					while ((current = bis.read()) != -1) {
						baf.append((byte) current);
					}
				} finally {
					bis.close();
				}

				// The file is created only after the body has been fully read, so a failed read
				// leaves no file, and a failed write removes it; the next call downloads again.
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(baf.toByteArray());
				} catch (IOException e) {
					file.delete();
					throw e;
				} finally {
					fos.close();
				}
				Timber.d(String.format("%s: download ready in %d sec to %s", LOG_TAG, 
				    ((System.currentTimeMillis() - startTime) / 1000), path));

				response = new FileStorageResponse(path);
			} else {
                // A hit resets the miss counter and posts the connection event with false.
                countBadFile = 0;
                mBus.post(new UnavailableInternetConnectionWarningEvent(false));
				// Dividing by 1048576 converts bytes to megabytes, so 5242880 bytes logs as
				// 5.000000.
				Timber.d(String.format("%s: File %s exist path %s; info: size %f Mb, md5: %s", LOG_TAG, 
				    urllink, path, (float) file.length() / 1048576, Md5.calc(file)));
				response = new FileStorageResponse(path);
			}
		} catch (IOException e) {
			Timber.d(String.format("%s: Error: %s", LOG_TAG, e));
			response = new FileStorageResponse(null, FileStorageResponse.CODE_ERROR);
		}

		return response;
	}

	private String getFilePathName(String url) {
		return mContext.getDir(getFileCatalog(url), Context.MODE_PRIVATE)
				+ File.separator + getFileName(url);
	}

	private String getFileName(String url) {
		return url.substring(url.lastIndexOf(File.separator) + 1, url.length());
	}

	private String getFileCatalog(String url) {
		String[] path = url.split(File.separator);
		return path[path.length - 2];
	}

	/**
	 * A non-static inner class, so each instance belongs to a FileStorageService. A success
	 * carries the path with CODE_OK; a failure carries a null path with CODE_ERROR or
	 * CODE_INTERNET_ERROR.
	 */
	public class FileStorageResponse {
		public static final int CODE_OK = 200;
		public static final int CODE_BAD_FILE = 400;
		public static final int CODE_ERROR = 300;
		public static final int CODE_INTERNET_ERROR = 404;

		private String path;
		private Integer errorCode;

		public FileStorageResponse(String path, Integer errorCode) {
			this.path = path;
			this.errorCode = errorCode;
		}

		/**
		 * Private, so only the enclosing service creates success responses.
		 */
		private FileStorageResponse(String path) {
			this.path = path;
			this.errorCode = CODE_OK;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public Integer getErrorCode() {
			return errorCode;
		}

		public void setErrorCode(Integer errorCode) {
			this.errorCode = errorCode;
		}
	}
}
