// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the API stand-in (see ApiStandIn): the channels and their posts. A channel that requires
 * a subscription is open only to a user with subscription days left; free ones always. Opening a
 * channel marks its posts seen for the user (count is what is still unseen), and votes are kept
 * per user and post.
 */
final class ChannelApi {

    /** Posts on one page of a channel. */
    static final int PER_PAGE = 5;
    /** The vote call's kind for a channel post. */
    static final int KIND_CHANNEL_POST = 1;

    private ChannelApi() {
    }

    static void register(ApiStandIn s) {
        JsonObject seed = ApiStandIn.seed("channel");
        JsonArray channels = seed.getAsJsonArray("channels");
        JsonArray posts = seed.getAsJsonArray("posts");
        // "user|channel" -> number of the channel's posts the user has seen
        Map<String, Integer> seen = new HashMap<>();
        // post uuid -> (user uuid -> vote)
        Map<String, Map<String, Integer>> votes = new HashMap<>();

        s.route("channels", r -> {
            ApiStandIn.User user = s.auth(r);
            JsonArray data = new JsonArray();
            for (JsonElement e : channels) data.add(channelRow(e.getAsJsonObject(), user, posts, seen));
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.addProperty("status", true);
            return s.json(200, body);
        });

        s.routeForUser("channel", (r, user) -> {
            JsonObject channel = ApiStandIn.byUuid(channels, r.get("channel_uuid"));
            if (channel == null) return s.json(404, ApiStandIn.status(false, "کانال پیدا نشد"));
            if (!hasAccess(channel, user)) return s.json(403, ApiStandIn.status(false, "نیاز به اشتراک"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : postsOf(posts, channel)) rows.add(postRow(e.getAsJsonObject(), user, votes));
            seen.put(user.uuid + "|" + channel.get("uuid").getAsString(), rows.size());
            JsonObject body = ApiStandIn.page(rows, Math.max(1, r.getInt("page", 1)), PER_PAGE);
            body.add("channel", channelRow(channel, user, posts, seen));
            body.addProperty("status", true);
            return s.json(200, body);
        });

        s.routeForUser("vote", (r, user) -> {
            JsonObject post = r.getInt("kind", 0) == KIND_CHANNEL_POST ? ApiStandIn.byUuid(posts, r.get("target_uuid")) : null;
            if (post == null) return s.json(404, ApiStandIn.status(false, "پست پیدا نشد"));
            if (!hasAccess(ApiStandIn.byUuid(channels, post.get("channel_uuid").getAsString()), user)) {
                return s.json(403, ApiStandIn.status(false, "نیاز به اشتراک"));
            }
            int vote = r.getInt("vote", 0) == 1 ? 1 : 0;
            votes.computeIfAbsent(post.get("uuid").getAsString(), k -> new HashMap<>()).put(user.uuid, vote);
            JsonObject row = postRow(post, user, votes);
            JsonObject body = ApiStandIn.status(true, vote == 1 ? "پسندیدید" : "پسند برداشته شد");
            body.addProperty("target_uuid", post.get("uuid").getAsString());
            body.addProperty("vote", vote);
            body.addProperty("like_count", row.get("like_count").getAsInt());
            return s.json(200, body);
        });
    }

    private static boolean hasAccess(JsonObject channel, ApiStandIn.User user) {
        return !channel.get("is_subscription_required").getAsBoolean() || (user != null && user.subscriptionDays > 0);
    }

    /** The channel's posts, newest first as seeded. */
    private static JsonArray postsOf(JsonArray posts, JsonObject channel) {
        JsonArray list = new JsonArray();
        for (JsonElement e : posts) {
            if (e.getAsJsonObject().get("channel_uuid").equals(channel.get("uuid"))) list.add(e);
        }
        return list;
    }

    private static JsonObject channelRow(JsonObject channel, ApiStandIn.User user, JsonArray posts, Map<String, Integer> seen) {
        JsonArray list = postsOf(posts, channel);
        JsonObject row = channel.deepCopy();
        int seenCount = user == null ? 0 : seen.getOrDefault(user.uuid + "|" + channel.get("uuid").getAsString(), 0);
        row.addProperty("count", Math.max(0, list.size() - seenCount));
        row.addProperty("time", list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("created_at_jalali").getAsString());
        row.addProperty("has_subscription_access", hasAccess(channel, user));
        return row;
    }

    /** A post with its like count (seeded likes plus the users' stored likes) and the user's vote. */
    private static JsonObject postRow(JsonObject post, ApiStandIn.User user, Map<String, Map<String, Integer>> votes) {
        Map<String, Integer> byUser = votes.getOrDefault(post.get("uuid").getAsString(), new HashMap<>());
        int likes = post.get("like_count").getAsInt();
        for (int v : byUser.values()) if (v == 1) likes++;
        JsonObject row = post.deepCopy();
        row.remove("channel_uuid");
        row.addProperty("like_count", likes);
        row.addProperty("vote", byUser.getOrDefault(user.uuid, 0));
        return row;
    }
}
