// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/**
 * Part of the API stand-in (see ApiStandIn): the paged lists. learning is public; forum, hashtag
 * and search need a session. Every list pages by PER_PAGE items.
 */
final class ListsApi {

    /** Items per page; the seed holds more, so every list has a second page. */
    static final int PER_PAGE = 5;

    private ListsApi() {
    }

    static void register(ApiStandIn s) {
        JsonObject seed = ApiStandIn.seed("lists");
        JsonArray learning = seed.getAsJsonArray("learning");
        JsonArray forum = seed.getAsJsonArray("forum");
        JsonArray courses = seed.getAsJsonArray("courses");
        JsonArray products = seed.getAsJsonArray("products");

        s.route("learning", r -> s.json(200, ApiStandIn.page(learning, r.getInt("page", 1), PER_PAGE)));

        // Questions whose title or text holds the search text.
        s.routeForUser("forum", (r, user) -> {
            String search = r.get("search").trim();
            JsonArray found = filter(forum, q -> text(q, "title").contains(search) || text(q, "body").contains(search));
            return s.json(200, ApiStandIn.page(found, r.getInt("page", 1), PER_PAGE));
        });

        // Courses with a hashtag that holds the caret, written with or without '#'.
        s.routeForUser("hashtag", (r, user) -> {
            String caret = r.get("caret").replace("#", "").trim();
            JsonArray found = filter(courses, c -> {
                for (JsonElement tag : c.getAsJsonArray("hashtags")) {
                    if (tag.getAsString().contains(caret)) return true;
                }
                return false;
            });
            return s.json(200, ApiStandIn.page(found, r.getInt("page", 1), PER_PAGE));
        });

        // type 4 searches the products, 1 the courses; any other type finds nothing.
        s.routeForUser("search", (r, user) -> {
            int type = r.getInt("type", 0);
            JsonArray items = type == 4 ? products : type == 1 ? courses : new JsonArray();
            String term = r.get("term").trim();
            JsonArray found = filter(items, i -> text(i, "title").contains(term));
            return s.json(200, ApiStandIn.page(found, r.getInt("page", 1), PER_PAGE));
        });
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (keep.test(item.getAsJsonObject())) found.add(item);
        }
        return found;
    }

    private static String text(JsonObject item, String key) {
        return item.get(key).getAsString();
    }
}
