// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Part of the API stand-in (see ApiStandIn): the news list with its categories (paged, filtered by
 * category and search text), one news item (each read counts as a view), its comments (newest
 * first) and posting a comment, which needs a session.
 */
final class NewsApi {

    static final int PER_PAGE = 5;
    static final int COMMENTS_PER_PAGE = 10;
    /** The keys of the app's Obj_News; a seed item's category_uuid stays on the server. */
    private static final String[] NEWS_KEYS = {"uuid", "title", "summary", "description", "body", "image",
            "audio", "link", "shared_text", "view_count", "created_at", "published_at_jalali"};

    private NewsApi() {
    }

    static void register(ApiStandIn s) {
        JsonObject seed = ApiStandIn.seed("news");
        JsonArray categories = seed.getAsJsonArray("categories");
        JsonArray news = seed.getAsJsonArray("news");
        // Comments of each news item, newest first.
        Map<String, JsonArray> comments = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject();
            String newsUuid = comment.remove("news_uuid").getAsString();
            comments.computeIfAbsent(newsUuid, k -> new JsonArray()).add(comment);
        }

        s.route("news", r -> {
            String category = r.get("category_uuid");
            String search = r.get("search").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : news) {
                JsonObject item = e.getAsJsonObject();
                if (!category.isEmpty() && !category.equals(item.get("category_uuid").getAsString())) continue;
                if (!search.isEmpty() && !text(item).contains(search)) continue;
                found.add(view(item));
            }
            JsonObject body = ApiStandIn.page(found, Math.max(1, r.getInt("page", 1)), PER_PAGE);
            body.add("categories", categories);
            body.addProperty("status", 1);
            return s.json(200, body);
        });

        s.route("news/single", r -> {
            JsonObject item = ApiStandIn.byUuid(news, r.get("news_uuid"));
            if (item == null) return s.json(404, ApiStandIn.status(false, "خبر یافت نشد"));
            item.addProperty("view_count", item.get("view_count").getAsInt() + 1);
            JsonObject body = new JsonObject();
            body.add("data", view(item));
            body.addProperty("status", true);
            return s.json(200, body);
        });

        s.route("news/comments", r -> {
            String newsUuid = r.get("news_uuid");
            if (ApiStandIn.byUuid(news, newsUuid) == null) return s.json(404, ApiStandIn.status(false, "خبر یافت نشد"));
            JsonArray list = comments.getOrDefault(newsUuid, new JsonArray());
            JsonObject body = ApiStandIn.page(list, Math.max(1, r.getInt("page", 1)), COMMENTS_PER_PAGE);
            body.addProperty("status", true);
            return s.json(200, body);
        });

        s.routeForUser("news/comment", (r, user) -> {
            String newsUuid = r.get("news_uuid");
            if (ApiStandIn.byUuid(news, newsUuid) == null) return s.json(404, ApiStandIn.status(false, "خبر یافت نشد"));
            String text = r.get("comment").trim();
            if (text.isEmpty()) return s.json(422, ApiStandIn.status(false, "متن نظر نباید خالی باشد"));

            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
            JsonObject author = new JsonObject();
            author.addProperty("full_name", user.name + " " + user.family);
            author.addProperty("image", user.avatar);
            JsonObject comment = new JsonObject();
            comment.addProperty("uuid", UUID.randomUUID().toString());
            comment.addProperty("description", text);
            comment.addProperty("status", 1);
            comment.addProperty("status_label", "تأیید شده");
            comment.addProperty("created_at", String.format(Locale.US, "%tF %<tT", now));
            comment.addProperty("created_at_jalali", jalali(now));
            comment.add("user", author);

            JsonArray newest = new JsonArray();
            newest.add(comment);
            newest.addAll(comments.getOrDefault(newsUuid, new JsonArray()));
            comments.put(newsUuid, newest);

            JsonObject body = ApiStandIn.status(true, "نظر شما ثبت شد");
            body.add("data", comment);
            return s.json(201, body);
        });
    }

    /** The words a search looks in: title, summary and full text. */
    private static String text(JsonObject item) {
        return (item.get("title").getAsString() + " " + item.get("summary").getAsString() + " "
                + item.get("description").getAsString() + " " + item.get("body").getAsString()).toLowerCase(Locale.ROOT);
    }

    /** A copy of the item with only the keys the app reads. */
    private static JsonObject view(JsonObject item) {
        JsonObject out = new JsonObject();
        for (String key : NEWS_KEYS) {
            if (item.has(key)) out.add(key, item.get(key).deepCopy());
        }
        return out;
    }

    /** The date in the Persian (Jalali) calendar with the time, as "1405/09/24 14:05". */
    private static String jalali(Calendar c) {
        int gy = c.get(Calendar.YEAR), gm = c.get(Calendar.MONTH) + 1, gd = c.get(Calendar.DAY_OF_MONTH);
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format(Locale.US, "%d/%02d/%02d %02d:%02d", jy, jm, jd,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}
