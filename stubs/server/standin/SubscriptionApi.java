// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the API stand-in (see ApiStandIn): subscription plans with the user's subscription state
 * and the FAQ, discount codes checked against the price of the plan or course, payments (online: a
 * gateway address, nothing marked paid; wallet: refused while the balance is short, else
 * deducted, and a plan's days added to the user's subscription), consultation requests (stored)
 * and the consultation options with the commitment text. Every call needs the user's session.
 */
final class SubscriptionApi {

    /** The billing service's address; the gateway is not rebuilt, so nothing is paid there. */
    private static final String GATEWAY = "https://gateway.example/pay";

    private final ApiStandIn s;
    private final JsonObject seed = ApiStandIn.seed("subscription");
    /** Consultation requests as sent: the user's uuid and the text. */
    private final List<String[]> consultations = new ArrayList<>();
    private int payments;

    private SubscriptionApi(ApiStandIn s) {
        this.s = s;
    }

    static void register(ApiStandIn s) {
        SubscriptionApi api = new SubscriptionApi(s);
        s.routeForUser("subscription/plans", api::plans);
        s.routeForUser("subscription/discount", (r, u) ->
                api.discount(api.find("plans", r.get("plan_uuid")), r.get("code"), "اشتراک انتخاب شده یافت نشد"));
        s.routeForUser("subscription/pay", api::paySubscription);
        s.routeForUser("course/discount", (r, u) ->
                api.discount(api.find("courses", r.get("course_uuid")), r.get("code"), "دوره یافت نشد"));
        s.routeForUser("course/pay", api::payCourse);
        s.routeForUser("course/wallet", api::walletCourse);
        s.routeForUser("webinar/pay", (r, u) -> {
            JsonObject webinar = api.find("webinars", r.get("course_uuid"));
            return webinar == null ? api.refuse("وبینار یافت نشد") : api.gateway(webinar, price(webinar));
        });
        s.routeForUser("webinar/wallet", (r, u) -> {
            JsonObject webinar = api.find("webinars", r.get("course_uuid"));
            return webinar == null ? api.refuse("وبینار یافت نشد")
                    : api.wallet(u, price(webinar), "ثبت نام شما در وبینار انجام شد", () -> { });
        });
        s.routeForUser("consultation", api::consultation);
        s.routeForUser("consultation/reservations", api::reservations);
    }

    private MockResponse plans(ApiStandIn.Request r, ApiStandIn.User user) {
        JsonObject body = new JsonObject();
        body.add("subscription", MainApi.subscription(user));
        body.add("data", seed.get("plans"));
        body.add("faq_items", seed.get("faq_items"));
        return s.json(200, body);
    }

    /** Checks a code against the item's price: the price before and after it, and its id. */
    private MockResponse discount(JsonObject item, String code, String missing) {
        if (item == null) return refuse(missing);
        JsonObject off = code(code);
        if (off == null) return refuse("کد تخفیف معتبر نیست");
        JsonObject body = ApiStandIn.status(true, "کد تخفیف " + off.get("percent").getAsInt() + " درصدی اعمال شد");
        body.addProperty("priceOld", String.valueOf(price(item)));
        body.addProperty("priceNew", String.valueOf(discounted(price(item), off)));
        body.addProperty("off_id", off.get("id").getAsInt());
        return s.json(200, body);
    }

    private MockResponse paySubscription(ApiStandIn.Request r, ApiStandIn.User user) {
        JsonObject plan = find("plans", r.get("plan_uuid"));
        if (plan == null) return refuse("اشتراک انتخاب شده یافت نشد");
        long price = price(plan, r);
        if (price < 0) return refuse("کد تخفیف معتبر نیست");
        if (r.getInt("pay_with_wallet", 0) != 1) return gateway(plan, price);
        int days = plan.get("duration_days").getAsInt();
        return wallet(user, price, "اشتراک شما فعال شد", () -> user.subscriptionDays += days);
    }

    private MockResponse payCourse(ApiStandIn.Request r, ApiStandIn.User user) {
        JsonObject course = find("courses", r.get("course_uuid"));
        if (course == null) return refuse("دوره یافت نشد");
        long price = price(course, r);
        if (price < 0) return refuse("کد تخفیف معتبر نیست");
        return gateway(course, price);
    }

    private MockResponse walletCourse(ApiStandIn.Request r, ApiStandIn.User user) {
        JsonObject course = find("courses", r.get("course_uuid"));
        if (course == null) return refuse("دوره یافت نشد");
        long price = price(course);
        int offId = r.getInt("off_id", 0);
        if (offId != 0) {
            JsonObject off = off(o -> o.get("id").getAsInt() == offId);
            if (off == null) return refuse("کد تخفیف معتبر نیست");
            price = discounted(price, off);
        }
        return wallet(user, price, "خرید دوره با موفقیت انجام شد", () -> { });
    }

    private MockResponse consultation(ApiStandIn.Request r, ApiStandIn.User user) {
        String text = r.get("description").trim();
        if (text.isEmpty()) return s.json(422, ApiStandIn.status(false, "متن درخواست مشاوره نباید خالی باشد"));
        consultations.add(new String[]{user.uuid, text});
        return s.json(201, ApiStandIn.status(true, "درخواست مشاوره شما ثبت شد، کارشناسان ما با شما تماس می‌گیرند"));
    }

    private MockResponse reservations(ApiStandIn.Request r, ApiStandIn.User user) {
        List<JsonElement> items = new ArrayList<>();
        seed.getAsJsonArray("reservations").forEach(items::add);
        items.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("sort").getAsInt()));
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("commitment", seed.get("commitment"));
        return s.json(200, body);
    }

    /** An online payment: the gateway's address for the amount; nothing is marked paid. */
    private MockResponse gateway(JsonObject item, long amount) {
        JsonObject body = ApiStandIn.status(true, "انتقال به درگاه پرداخت");
        body.addProperty("url", GATEWAY + "?ref=" + (++payments) + "&item=" + item.get("uuid").getAsString() + "&amount=" + amount);
        return s.json(200, body);
    }

    /** A wallet payment: refused while the balance is short, else deducted and granted. */
    private MockResponse wallet(ApiStandIn.User user, long price, String message, Runnable grant) {
        if (user.wallet < price) return refuse("موجودی کیف پول شما کافی نیست");
        user.wallet -= price;
        grant.run();
        return s.json(200, ApiStandIn.status(true, message));
    }

    private MockResponse refuse(String message) {
        return s.json(200, ApiStandIn.status(false, message));
    }

    private JsonObject find(String list, String uuid) {
        return ApiStandIn.byUuid(seed.getAsJsonArray(list), uuid);
    }

    /** The code's entry, matched without regard to case, or null. */
    private JsonObject code(String code) {
        return off(o -> o.get("code").getAsString().equalsIgnoreCase(code.trim()));
    }

    /** The first discount code entry that matches, or null. */
    private JsonObject off(Predicate<JsonObject> matches) {
        for (JsonElement e : seed.getAsJsonArray("discount_codes")) {
            if (matches.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private static long price(JsonObject item) {
        return item.get("price").getAsLong();
    }

    /** The item's price less the request's discount code, if it sends one; -1 when that code is not valid. */
    private long price(JsonObject item, ApiStandIn.Request r) {
        if (r.get("code").isEmpty()) return price(item);
        JsonObject off = code(r.get("code"));
        return off == null ? -1 : discounted(price(item), off);
    }

    private static long discounted(long price, JsonObject off) {
        return price * (100 - off.get("percent").getAsInt()) / 100;
    }
}
