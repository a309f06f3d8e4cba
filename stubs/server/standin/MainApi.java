// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the API stand-in (see ApiStandIn): the home page's first page (needs a session) and the
 * training categories with their subs. A logged-out caller (no uuid, no token) gets the
 * categories without a subscription; a uuid without its session is refused with 401.
 */
final class MainApi {

    private static final JsonObject SEED = ApiStandIn.seed("main");

    private MainApi() {
    }

    static void register(ApiStandIn s) {
        s.routeForUser("first_page", (r, user) -> {
            JsonObject body = SEED.getAsJsonObject("counts").deepCopy();
            body.add("settings", s.settings());
            body.add("subscription", subscription(user));
            body.addProperty("wallet", String.valueOf(user.wallet));
            body.addProperty("current_time", System.currentTimeMillis() / 1000);
            return s.json(200, body);
        });
        s.route("categories", r -> {
            ApiStandIn.User user = s.auth(r);
            if (!anonymous(r) && user == null) return s.unauthorized();
            JsonArray categories = SEED.getAsJsonArray("categories");
            JsonObject body = ApiStandIn.page(categories, 1, categories.size());
            body.add("subscription", subscription(user));
            return s.json(200, body);
        });
        s.route("category", r -> {
            ApiStandIn.User user = s.auth(r);
            if (!anonymous(r) && user == null) return s.unauthorized();
            JsonObject category = find(SEED.getAsJsonArray("categories"), r.get("category_uuid"));
            if (category == null) return s.json(404, ApiStandIn.status(false, "دسته‌بندی یافت نشد"));
            JsonArray data = new JsonArray();
            data.add(category);
            JsonObject body = ApiStandIn.page(data, 1, 1);
            body.add("subscription", subscription(user));
            return s.json(200, body);
        });
    }

    /** A caller that sends neither uuid nor token. */
    private static boolean anonymous(ApiStandIn.Request r) {
        return r.get("uuid").isEmpty() && r.get("api_token").isEmpty();
    }

    /** The user's subscription as Obj_Subscription reads it; none for a logged-out caller. */
    static JsonObject subscription(ApiStandIn.User user) {
        int days = user == null ? 0 : user.subscriptionDays;
        JsonObject subscription = new JsonObject();
        subscription.addProperty("has_active_subscription", days > 0);
        subscription.addProperty("subscription_remaining_days", days);
        return subscription;
    }

    /** The category with the uuid, looked for among the items and their subs. */
    private static JsonObject find(JsonArray items, String uuid) {
        for (JsonElement item : items) {
            JsonObject category = item.getAsJsonObject();
            if (category.get("uuid").getAsString().equals(uuid)) return category;
            JsonObject sub = find(category.getAsJsonArray("subs"), uuid);
            if (sub != null) return sub;
        }
        return null;
    }
}
