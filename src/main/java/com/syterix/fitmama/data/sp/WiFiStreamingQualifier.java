package com.syterix.fitmama.data.sp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Allow streaming only on WiFi connection
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface WiFiStreamingQualifier {
}
