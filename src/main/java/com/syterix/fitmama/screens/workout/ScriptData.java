/*
 * Parses one line of an exercise script into a time, an optional option tag, a media tag and a
 * url, and maps the tags onto small enums. Lines read as a time, an optional option token, a media
 * token and a url, separated by whitespace. Tags that are not recognised map to NONE. init wraps
 * the parsing constructor, so blank or malformed lines come back as null instead of throwing.
 */
package com.syterix.fitmama.screens.workout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public class ScriptData {
    private final static String SEPARATOR = " ";

    public static enum EMedia {
        SHOW("SHOW"),
        SAY("SAY"),
        NONE("none");

        private String tag;

        private EMedia(String tag) {
            this.tag = tag;
        }

        /**
         * Case-sensitive exact match on the tag string; any other text gives NONE rather than an
         * error.
         */
        public static EMedia extract(String rawTag) {
            for (EMedia media : EMedia.values()) {
                if (rawTag.equals(media.toString())) {
                    return media;
                }
            }
            return NONE;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    public static enum EOption {
        INSTRUCTION("I"),
        FIXED("F"),
        NONE("none");

        private String tag;

        private EOption(String tag) {
            this.tag = tag;
        }

        /**
         * Same matching as EMedia; a token that is no known option makes the constructor treat
         * that position as the media tag.
         */
        public static EOption extract(String rawTag) {
            for (EOption option : EOption.values()) {
                if (rawTag.equals(option.toString())) {
                    return option;
                }
            }
            return NONE;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    public final float time;
    public final EOption option;
    public final EMedia media;
    public final String url;

    public ScriptData(float time, EOption option, EMedia media, String url) {
        this.time = time;
        this.option = option;
        this.media = media;
        this.url = url;
    }

    public ScriptData(@Nonnull String sourceString) {
        // Runs of whitespace collapse to single spaces and the ends are trimmed before splitting,
        // so tabs or repeated spaces do not create empty tokens.
        final String[] substrings = sourceString.replaceAll("\\s+", SEPARATOR).trim().split(SEPARATOR);

        // Rounds to two decimals: "1.237" becomes round(123.7) = 124, then 1.24. A non-numeric
        // first token throws here.
        time = Math.round(100 * Float.valueOf(substrings[0])) / 100f;
        option = EOption.extract(substrings[1]);
        // the option token is optional: without it the media tag and url move one position left
        media = EMedia.extract(option == EOption.NONE ? substrings[1] : substrings[2]);
        // Too few tokens for the chosen layout throw an index error, which init catches.
        url = option == EOption.NONE ? substrings[2] : substrings[3];
    }

    @Nullable
    public static ScriptData init(@Nonnull String scenario) {
        // Empty and whitespace-only lines return null without logging. Any exception during
        // parsing is logged and also yields null.
        if (!scenario.isEmpty() && !scenario.matches("\\s+")) {
            try {
                return new ScriptData(scenario);
            } catch (Exception e) {
                Timber.e("Error of exerxise script parsing at ScriptData constructor: " + e.getMessage());
            }
        }
        return null;
    }
}
