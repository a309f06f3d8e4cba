// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API stand-in (see ApiStandIn): the market prices and each user's bookmarks of them.
 * "market" filters by category, search text (title or symbol) and, with favorite=1, the user's
 * bookmarks; a request without a session sees every row unbookmarked. "market/bookmark" stores the
 * user's new state for one price.
 */
final class MarketApi {

    private MarketApi() {
    }

    static void register(ApiStandIn s) {
        JsonObject seed = ApiStandIn.seed("market");
        JsonArray categories = seed.getAsJsonArray("categories");
        JsonArray prices = seed.getAsJsonArray("prices");
        // user uuid -> bookmarked price uuids
        Map<String, Set<String>> bookmarks = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bookmarks").entrySet()) {
            Set<String> set = new LinkedHashSet<>();
            for (JsonElement uuid : e.getValue().getAsJsonArray()) set.add(uuid.getAsString());
            bookmarks.put(e.getKey(), set);
        }

        s.route("market", r -> {
            ApiStandIn.User user = s.auth(r);
            Set<String> mine = user == null ? Collections.emptySet() : bookmarks.getOrDefault(user.uuid, Collections.emptySet());
            String category = r.get("category_uuid");
            String search = r.get("search").trim().toLowerCase(Locale.ROOT);
            boolean favorite = r.getInt("favorite", 0) == 1;
            JsonArray data = new JsonArray();
            for (JsonElement e : prices) {
                JsonObject price = e.getAsJsonObject();
                String uuid = price.get("uuid").getAsString();
                String categoryUuid = price.get("category_uuid").getAsString();
                if (favorite && !mine.contains(uuid)) continue;
                if (!category.isEmpty() && !category.equals(categoryUuid)) continue;
                if (!search.isEmpty()
                        && !price.get("title").getAsString().toLowerCase(Locale.ROOT).contains(search)
                        && !price.get("symbol").getAsString().toLowerCase(Locale.ROOT).contains(search)) continue;
                JsonObject row = price.deepCopy();
                row.remove("category_uuid");
                row.add("category", ApiStandIn.byUuid(categories, categoryUuid));
                row.addProperty("bookmark", mine.contains(uuid) ? 1 : 0);
                data.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.add("categories", categories);
            if (!category.isEmpty()) body.add("selected_category", ApiStandIn.byUuid(categories, category));
            JsonArray favorites = new JsonArray();
            for (String uuid : mine) favorites.add(uuid);
            body.add("favorite_uuids", favorites);
            body.addProperty("status", 1);
            return s.json(200, body);
        });

        s.routeForUser("market/bookmark", (r, user) -> {
            String priceUuid = r.get("price_uuid");
            if (ApiStandIn.byUuid(prices, priceUuid) == null) return s.json(404, ApiStandIn.status(false, "قیمت پیدا نشد"));
            int state = r.getInt("bookmark", 0) == 1 ? 1 : 0;
            Set<String> mine = bookmarks.computeIfAbsent(user.uuid, k -> new LinkedHashSet<>());
            if (state == 1) mine.add(priceUuid);
            else mine.remove(priceUuid);
            JsonObject body = ApiStandIn.status(true, state == 1 ? "به علاقه‌مندی‌ها افزوده شد" : "از علاقه‌مندی‌ها حذف شد");
            body.addProperty("bookmark", state);
            return s.json(200, body);
        });
    }
}
