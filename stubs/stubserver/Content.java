// Stand-in for the app's REST server (see StandInServer): its content, read from the data files
// /workouts.json and /products.json on the class path (stubs/data), and the statistics computed from reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Content {

    static final long DAY = 86400;

    /** Zone keys by body_zone bit (EBodyAreaTypes: 1 upper, 2 middle, 4 lower). */
    private static final String[] ZONES = {"upper_body", "waist_line", "lower_body"};
    /** Muscle keys by bit of an exercise's "muscles": bit i is the i-th key. */
    private static final String[] MUSCLES = {"a_triceps", "chest", "obliques", "upper_ab", "lower_ab", "back_1",
            "back_2", "buttocks", "hips", "inner_things", "quadriceps", "calves"};
    /** A relative media path at the start of a string or after a space or quote (scenario lines, HTML). */
    private static final Pattern MEDIA = Pattern.compile("(^|[\\s\"'])/media/");

    private final JsonArray mWorkouts;
    private final Map<Long, JsonObject> mWorkoutById = new HashMap<>();
    private final Map<Long, JsonObject> mSetById = new HashMap<>();
    private final JsonArray mLatest;
    private final JsonArray mProducts;

    Content() throws IOException {
        JsonObject data = read("/workouts.json");
        mWorkouts = data.getAsJsonArray("workouts");
        for (JsonElement w : mWorkouts) {
            mWorkoutById.put(w.getAsJsonObject().get("id").getAsLong(), w.getAsJsonObject());
        }
        for (JsonElement s : data.getAsJsonArray("sets")) {
            mSetById.put(s.getAsJsonObject().get("id").getAsLong(), s.getAsJsonObject());
        }
        mLatest = data.getAsJsonArray("latest");
        mProducts = read("/products.json").getAsJsonArray("products");
    }

    private static JsonObject read(String resource) throws IOException {
        InputStream in = Content.class.getResourceAsStream(resource);
        if (in == null) throw new IOException(resource + " is not on the class path (stubs/data)");
        try {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    JsonElement workouts(String root) {
        return absolute(mWorkouts, root);
    }

    /** The exercise set, or null for an unknown id. */
    JsonElement set(long id, String root) {
        JsonObject set = mSetById.get(id);
        return set == null ? null : absolute(set, root);
    }

    boolean hasWorkout(long id) {
        return mWorkoutById.containsKey(id);
    }

    /** The latest exercises with a timestamp after the given one. */
    JsonArray latest(long after) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mLatest) {
            if (e.getAsJsonObject().get("timestamp").getAsLong() > after) out.add(e);
        }
        return out;
    }

    JsonObject prices() {
        JsonArray prices = new JsonArray();
        for (JsonElement e : mProducts) {
            JsonObject p = e.getAsJsonObject();
            JsonObject price = new JsonObject();
            for (String k : new String[]{"id", "period", "price_band", "product_id", "description"}) {
                price.add(k, p.get(k));
            }
            prices.add(price);
        }
        JsonObject out = new JsonObject();
        out.add("prices", prices);
        return out;
    }

    /** A copy of the element with every relative /media/ path made absolute against root. */
    private static JsonElement absolute(JsonElement e, String root) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x, root));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), absolute(x.getValue(), root));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(MEDIA.matcher(e.getAsString())
                    .replaceAll("$1" + Matcher.quoteReplacement(root) + "/media/"));
        }
        return e;
    }

    /**
     * Statistics of one account's reports. zones_distributions and muscles_workouts count the reports whose
     * time_finish lies in the period (weekly: last 7 days, monthly: last 30 days, total: all); a workout counts
     * once for each zone bit of its body_zone, and once for each muscle any of its not skipped sets works.
     * last_zone_workouts counts the same way over the last 7 days, whatever the period; week_time and
     * month_time sum time_finish - time_start (seconds) over the last 7 and 30 days.
     */
    JsonObject statistics(List<Accounts.Report> reports, String period, long now) {
        long from = "weekly".equals(period) ? now - 7 * DAY : "monthly".equals(period) ? now - 30 * DAY : Long.MIN_VALUE;
        int[] zones = new int[ZONES.length];
        int[] lastZones = new int[ZONES.length];
        int[] muscles = new int[MUSCLES.length];
        long weekTime = 0;
        long monthTime = 0;
        for (Accounts.Report r : reports) {
            JsonObject w = mWorkoutById.get(r.workoutId);
            int zone = w.get("body_zone").getAsInt();
            long time = Math.max(0, r.timeFinish - r.timeStart);
            if (r.timeFinish >= from) {
                count(zones, zone);
                count(muscles, muscles(w, r.skipped));
            }
            if (r.timeFinish >= now - 7 * DAY) {
                count(lastZones, zone);
                weekTime += time;
            }
            if (r.timeFinish >= now - 30 * DAY) monthTime += time;
        }
        JsonObject out = new JsonObject();
        out.add("zones_distributions", counts(ZONES, zones));
        out.add("last_zone_workouts", counts(ZONES, lastZones));
        out.add("muscles_workouts", counts(MUSCLES, muscles));
        out.addProperty("week_time", weekTime);
        out.addProperty("month_time", monthTime);
        return out;
    }

    /** The muscles bits of all exercises in the workout's warm_up and regular sets, less the skipped sets. */
    private int muscles(JsonObject workout, List<Long> skipped) {
        int bits = 0;
        for (String list : new String[]{"warm_up", "regular"}) {
            for (JsonElement ref : workout.getAsJsonArray(list)) {
                long id = ref.getAsJsonObject().get("id").getAsLong();
                JsonObject set = mSetById.get(id);
                if (set == null || skipped.contains(id)) continue;
                for (JsonElement ex : set.getAsJsonArray("ordered_exercises")) {
                    bits |= ex.getAsJsonObject().get("muscles").getAsInt();
                }
            }
        }
        return bits;
    }

    private static void count(int[] counts, int bits) {
        for (int i = 0; i < counts.length; i++) {
            if ((bits & (1 << i)) != 0) counts[i]++;
        }
    }

    private static JsonObject counts(String[] keys, int[] counts) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keys.length; i++) out.addProperty(keys[i], counts[i]);
        return out;
    }
}
