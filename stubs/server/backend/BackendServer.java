// Backend replacement (test stand-in for the app's server, not the real one): a JDK HttpServer that
// answers every WebService.APIService call at its path and form fields with Gson JSON named as the
// models' @SerializedName, computed from in-memory state loaded from stubs/server/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import javax.imageio.ImageIO;

public class BackendServer {

    /** BENEFIT and card payments go here; a test may put a paying gateway in its place. */
    public static PaymentGateway gateway = new DecliningGateway();

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Function<Map<String, String>, Object>> ROUTES = new HashMap<>();
    private static final String[] STATUS = {"", "Order received", "Preparing", "On the way", "Ready for pickup", "Delivered"};
    private static final String[] TRACKING = {"", "Your order is being accepted", "Your order is being prepared",
            "Your food is on the way", "Your food is ready", "Your order is delivered"};
    private static HttpServer server;
    private static JsonObject db;
    private static String base;
    private static final Random RANDOM = new Random();

    /** Starts on a free port of 127.0.0.1 with the seed's state and points ahlan.backend at it. */
    public static synchronized HttpServer start() throws IOException {
        if (server != null) return server;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        server.createContext("/", BackendServer::handle);
        server.createContext("/images/", BackendServer::image);
        server.start();
        System.setProperty("ahlan.backend", base);
        return server;
    }

    /** The live state (seed plus what the calls changed), for a test to inspect. */
    public static JsonObject state() {
        return db;
    }

    /** Back to the seed's state and the declining gateway, for a test class to begin from. */
    public static synchronized void reset() throws IOException {
        load();
        gateway = new DecliningGateway();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend replacement at " + base);
    }

    private static void load() throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement it : order.getAsJsonArray("items")) {
                JsonObject item = it.getAsJsonObject();
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : item.getAsJsonArray("ingredients")) ids.add(id.getAsInt());
                items.add(price(item.get("product_id").getAsInt(), item.get("quantity").getAsInt(), ids, s(item, "special_req")));
            }
            order.add("items", items);
            totals(order, byId("outlets", s(order, "outlet_id")), 0, 0, 0);
        }
    }

    /** The seed's image addresses: a plain solid placeholder each, its colour from its name. */
    private static void image(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        ex.getResponseBody().write(out.toByteArray());
        ex.close();
    }

    /** An order's invoice link (/invoice/ID): a plain HTML page of the stored order. */
    private static void invoice(HttpExchange ex) throws IOException {
        JsonObject order;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Invoice</title></head><body>");
        synchronized (BackendServer.class) {
            order = byId("orders", ex.getRequestURI().getPath().substring("/invoice/".length()));
            if (order == null) html.append("<p>Order not found</p>");
            else {
                html.append("<h1>").append(esc(s(byId("outlets", s(order, "outlet_id")), "name"))).append("</h1><p>Order #")
                        .append(s(order, "id")).append(", ").append(s(order, "created")).append("</p><table>");
                for (JsonObject line : all(order, "items")) {
                    List<String> extras = new ArrayList<>();
                    for (JsonObject ing : all(line, "ingredients")) extras.add(s(ing, "name"));
                    html.append(row(s(line, "quantity") + " x " + s(line, "name") + (extras.isEmpty() ? "" : " (" + String.join(", ", extras) + ")"),
                            "BHD " + s(line, "unit_total") + " each", "BHD " + s(line, "total")));
                }
                String[][] sums = {{"Sub-total", "sub_total"}, {"Offer discount", "discount"}, {"Coupon discount", "coupon_amount"},
                        {"Credit used", "credit"}, {"Delivery", "delivery_charge"}, {"Total", "total"}};
                for (String[] sum : sums) html.append(row(sum[0], "", "BHD " + s(order, sum[1])));
                html.append("</table>");
            }
        }
        byte[] out = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(order == null ? 404 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String row(String... cells) {
        StringBuilder tr = new StringBuilder("<tr>");
        for (String cell : cells) tr.append("<td>").append(esc(cell)).append("</td>");
        return tr.append("</tr>").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/invoice/")) {
            invoice(ex);
            return;
        }
        int code = 200;
        Object answer;
        try {
            Function<Map<String, String>, Object> route = ROUTES.get(ex.getRequestURI().getPath().substring(1));
            if (route == null) {
                code = 404;
                answer = o("message", "Not found");
            } else {
                Map<String, String> form = form(ex);
                synchronized (BackendServer.class) {
                    answer = route.apply(form);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = o("message", "" + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static {
        ROUTES.put("api/login", BackendServer::login);
        ROUTES.put("api/resend_otp", BackendServer::resendOtp);
        ROUTES.put("api/signup", BackendServer::signup);
        ROUTES.put("api/verify_otp", BackendServer::verifyOtp);
        ROUTES.put("api/forgot_password", BackendServer::forgotPassword);
        ROUTES.put("api/homepage", BackendServer::homepage);
        ROUTES.put("api/customer_code", BackendServer::customerCode);
        ROUTES.put("api/order_tracking", BackendServer::orderTracking);
        ROUTES.put("api/addresses", BackendServer::addresses);
        ROUTES.put("api/reorder", BackendServer::reorder);
        ROUTES.put("api/app_language", BackendServer::appLanguage);
        ROUTES.put("api/special_offers", BackendServer::specialOffers);
        ROUTES.put("api/credit", BackendServer::credit);
        ROUTES.put("api/credit_transactions", BackendServer::creditTransactions);
        ROUTES.put("api/stores", BackendServer::stores);
        ROUTES.put("api/store_products", BackendServer::storeProducts);
        ROUTES.put("api/apply_offer", BackendServer::applyOffer);
        ROUTES.put("api/product_ingredients", BackendServer::productIngredients);
        ROUTES.put("api/apply_coupon", BackendServer::applyCoupon);
        ROUTES.put("api/payment_methods", BackendServer::paymentMethods);
        ROUTES.put("api/remove_card", BackendServer::removeCard);
        ROUTES.put("api/card_payment", f -> order(f, "CARD"));
        ROUTES.put("api/place_order", f -> order(f, null));
        ROUTES.put("api/outlet_details", BackendServer::outletDetails);
        ROUTES.put("api/order_detail", BackendServer::orderDetail);
        ROUTES.put("api/my_orders", BackendServer::myOrders);
        ROUTES.put("api/rate_order", BackendServer::rateOrder);
        ROUTES.put("api/notifications", BackendServer::notifications);
        ROUTES.put("api/app_version", BackendServer::appVersion);
    }

    // region account

    private static Object login(Map<String, String> f) {
        String login = f.getOrDefault("email", "").trim();
        JsonObject user = null;
        for (JsonObject u : all(db, "users"))
            if (!login.isEmpty() && (s(u, "email").equalsIgnoreCase(login) || (login.length() >= 8 && s(u, "mobile").endsWith(login.replaceAll("\\s+", ""))))) user = u;
        if (user == null || !s(user, "password").equals(f.get("password")))
            return wrap(o("httpCode", "400", "Message", "Invalid email or password", "phone_verify", "1", "user_id", "0"));
        if (i(user, "verified") != 1) {
            sms(user);
            return wrap(o("httpCode", "400", "Message", "Please verify your mobile number", "phone_verify", "0",
                    "user_id", s(user, "id"), "mobile", s(user, "mobile")));
        }
        user.addProperty("device_token", f.getOrDefault("device_token", ""));
        JsonObject r = profile(user);
        r.addProperty("httpCode", "200");
        r.addProperty("Message", "Signed in");
        r.addProperty("phone_verify", "1");
        return wrap(r);
    }

    private static JsonObject profile(JsonObject user) {
        return o("user_id", s(user, "id"), "token", s(user, "token"), "email", s(user, "email"),
                "name", s(user, "first_name") + " " + s(user, "last_name"), "first_name", s(user, "first_name"),
                "last_name", s(user, "last_name"), "mobile", s(user, "mobile"));
    }

    private static Object resendOtp(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) return wrap(code(400, "User not found"));
        if (i(user, "verified") == 1) return wrap(code(400, "Your number is already verified"));
        if (s(user, "otp").isEmpty()) user.addProperty("otp", String.valueOf(1000 + RANDOM.nextInt(9000)));
        sms(user);
        return wrap(code(200, "We sent a code to " + s(user, "mobile")));
    }

    private static Object signup(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim(), mobile = f.getOrDefault("mobile", "").trim();
        for (JsonObject u : all(db, "users")) {
            if (s(u, "email").equalsIgnoreCase(email)) return wrap(code(400, "This email is already registered"));
            if (s(u, "mobile").equals(mobile)) return wrap(code(400, "This mobile number is already registered"));
        }
        String referral = f.getOrDefault("referral_code", "").trim();
        if (!referral.isEmpty() && find(all(db, "users"), "referral_code", referral) == null)
            return wrap(code(400, "Invalid invite code"));
        int id = nextId("users", 1);
        JsonObject user = o("id", id, "first_name", f.get("first_name"), "last_name", f.get("last_name"), "email", email,
                "password", f.get("password"), "mobile", mobile, "verified", 0, "otp", String.valueOf(1000 + RANDOM.nextInt(9000)),
                "token", "token-" + Long.toHexString(RANDOM.nextLong()), "customer_code", "AHL-" + (10000 + id),
                "referral_code", "", "language", f.getOrDefault("language", "1"), "default_payment", "COD",
                "credit", o("balance", "0.000", "expiring", "0.000", "expiry_date", ""),
                "transactions", new JsonArray(), "cards", new JsonArray(), "addresses", new JsonArray());
        db.getAsJsonArray("users").add(user);
        sms(user);
        JsonObject r = profile(user);
        r.add("user_id", new JsonPrimitive(id));
        r.addProperty("otp", s(user, "otp"));
        r.addProperty("httpCode", 200);
        r.addProperty("Message", "Your account was created");
        return wrap(r);
    }

    /** The SMS gateway's stand-in: prints on the console the text it would send. */
    private static void sms(JsonObject user) {
        System.out.println("SMS to " + s(user, "mobile") + ": your verification code is " + s(user, "otp"));
    }

    private static Object verifyOtp(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) return wrap(code(400, "User not found"));
        if (s(user, "otp").isEmpty() || !s(user, "otp").equals(f.getOrDefault("otp", "").trim()))
            return wrap(code(400, "Invalid OTP"));
        user.addProperty("verified", 1);
        user.addProperty("otp", "");
        return wrap(code(200, "Your mobile number is verified"));
    }

    private static Object forgotPassword(Map<String, String> f) {
        JsonObject user = null;
        for (JsonObject u : all(db, "users")) if (s(u, "email").equalsIgnoreCase(f.getOrDefault("email", "").trim())) user = u;
        return wrap(user == null ? code(400, "No account uses this email") : code(200, "We sent a reset link to " + s(user, "email")));
    }

    private static Object appLanguage(Map<String, String> f) {
        JsonObject user = user(f);
        if (user == null) return wrap(code(400, "User not found"));
        user.addProperty("language", f.get("language_id"));
        return wrap(code(200, "Language updated"));
    }

    private static Object customerCode(Map<String, String> f) {
        JsonObject user = user(f);
        return user == null ? o("code", "", "message", "User not found") : o("code", s(user, "customer_code"));
    }

    private static Object appVersion(Map<String, String> f) {
        JsonObject settings = db.getAsJsonObject("settings");
        return o("version", s(settings, "app_version"), "store_url", s(settings, "store_url"));
    }

    // endregion

    // region home, offers, credit, notifications

    private static Object homepage(Map<String, String> f) {
        JsonObject settings = db.getAsJsonObject("settings"), user = user(f);
        JsonArray cuisines = new JsonArray(), zones = new JsonArray(), banners = new JsonArray(), orders = new JsonArray();
        for (JsonObject c : all(db, "cuisines")) cuisines.add(o("id", i(c, "id"), "name", name(c, f)));
        for (JsonObject z : all(db, "zones")) zones.add(o("zid", i(z, "id"), "zone_name", name(z, f)));
        for (JsonObject b : all(db, "banners")) banners.add(o("banner_image", s(b, "image")));
        if (user != null) for (JsonObject order : userOrders(user)) orders.add(ordersListItem(order));
        return o("maintenance_mode", s(settings, "maintenance_mode"), "popup", s(settings, "popup"),
                "response", o("httpCode", 200, "Message", "", "cuisine_list", cuisines),
                "orders_list", orders, "zones", zones, "ahlan_credit", user == null ? o("balance", "0.000", "amount", "0.000", "points_to_expire", "") : creditOf(user),
                "banner_list", banners, "invite_friends_status", s(settings, "invite_friends_status"),
                "clear_cart_every", s(settings, "clear_cart_every"), "offers_slider", activeOffers());
    }

    private static JsonArray activeOffers() {
        JsonArray list = new JsonArray();
        String now = now("yyyy-MM-dd HH:mm:ss");
        for (JsonObject x : all(db, "special_offers"))
            if (s(x, "start_date").compareTo(now) <= 0 && s(x, "end_date").compareTo(now) >= 0)
                list.add(o("id", i(x, "id"), "offer_title", s(x, "title"), "offer_desc", s(x, "description"), "usage", s(x, "usage"),
                        "image", s(x, "image"), "type", s(x, "type"), "start_date", s(x, "start_date"), "end_date", s(x, "end_date"),
                        "offer_conditions", s(x, "conditions")));
        return list;
    }

    private static Object specialOffers(Map<String, String> f) {
        return activeOffers();
    }

    private static JsonObject creditOf(JsonObject user) {
        JsonObject c = user.getAsJsonObject("credit");
        return o("balance", s(c, "balance"), "amount", s(c, "expiring"), "points_to_expire", s(c, "expiry_date"));
    }

    private static Object credit(Map<String, String> f) {
        JsonObject user = user(f);
        return wrap(user == null ? code(400, "User not found") : o("httpCode", 200, "Message", "", "ahlan_credit", creditOf(user)));
    }

    private static Object creditTransactions(Map<String, String> f) {
        JsonObject user = user(f);
        return user == null ? new JsonArray() : user.getAsJsonArray("transactions");
    }

    private static Object notifications(Map<String, String> f) {
        JsonObject user = user(f);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : all(db, "notifications"))
            if (i(n, "user_id") == 0 || (user != null && i(n, "user_id") == i(user, "id"))) mine.add(n);
        mine.sort(Comparator.comparing((JsonObject n) -> s(n, "created_date")).reversed());
        for (JsonObject n : mine) list.add(o("message", s(n, "message"), "created_date", s(n, "created_date")));
        return wrap(o("httpCode", 200, "Message", "", "notifications", list));
    }

    // endregion

    // region stores and menus

    private static Object stores(Map<String, String> f) {
        String zone = f.getOrDefault("location_id", "").isEmpty() ? f.getOrDefault("zone_id", "") : f.get("location_id");
        if (byId("zones", zone) == null) return wrap(o("httpCode", 400, "Message", "Please choose your area"));
        boolean pickup = "pickup".equals(f.get("order_type"));
        List<String> cuisines = new ArrayList<>();
        for (String c : f.getOrDefault("cuisine_id", "").split(",")) if (!c.trim().isEmpty() && !c.trim().equals("0")) cuisines.add(c.trim());
        List<JsonObject> open = new ArrayList<>(), closed = new ArrayList<>();
        JsonArray filters = new JsonArray();
        List<String> filterIds = new ArrayList<>();
        for (JsonObject outlet : all(db, "outlets")) {
            if (!serves(outlet, zone) || (pickup ? !picksUp(outlet) : !delivers(outlet))) continue;
            if (isTrue(f.get("open_restaurant")) && i(outlet, "open") != 1) continue;
            if (isTrue(f.get("offer")) && !outlet.has("offer")) continue;
            boolean match = cuisines.isEmpty();
            for (JsonElement c : outlet.getAsJsonArray("cuisines")) match |= cuisines.contains(c.getAsString());
            if (!match) continue;
            (i(outlet, "open") == 1 ? open : closed).add(outlet);
            for (JsonElement c : outlet.getAsJsonArray("cuisines"))
                if (!filterIds.contains(c.getAsString())) {
                    filterIds.add(c.getAsString());
                    filters.add(o("id", c.getAsString(), "name", name(byId("cuisines", c.getAsString()), f)));
                }
        }
        Comparator<JsonObject> order = sort(f.getOrDefault("sort_by", ""));
        if (order != null) {
            open.sort(order);
            closed.sort(order);
        }
        JsonArray openList = new JsonArray(), closedList = new JsonArray();
        for (JsonObject outlet : open) openList.add(restaurant(outlet, f));
        for (JsonObject outlet : closed) closedList.add(restaurant(outlet, f));
        return wrap(o("httpCode", 200, "Message", "", "open_store_list", openList, "closed_store_list", closedList,
                "available_filters", filters));
    }

    /** Sort keys the filter screen sends (always ascending): name, minimum_order, delivery_time. */
    private static Comparator<JsonObject> sort(String by) {
        switch (by) {
            case "name": return Comparator.comparing(x -> s(x, "name").toLowerCase(Locale.ENGLISH));
            case "minimum_order": return Comparator.comparingDouble(x -> d(s(x, "minimum_order")));
            case "delivery_time": return Comparator.comparingDouble(x -> d(s(x, "delivery_time")));
            default: return null;
        }
    }

    private static String cuisineNames(JsonObject outlet, Map<String, String> f) {
        List<String> names = new ArrayList<>();
        for (JsonElement c : outlet.getAsJsonArray("cuisines")) names.add(name(byId("cuisines", c.getAsString()), f));
        return String.join(", ", names);
    }

    /** The outlet fields the listing and the menu header share. */
    private static JsonObject restaurant(JsonObject outlet, Map<String, String> f) {
        JsonArray filters = new JsonArray();
        for (JsonElement c : outlet.getAsJsonArray("cuisines")) filters.add(c.getAsString());
        JsonObject offer = outlet.has("offer") ? outlet.getAsJsonObject("offer") : null;
        return o("outlets_id", i(outlet, "id"), "vendors_id", i(outlet, "vendor_id"), "outlets_name", s(outlet, "name"),
                "logo_image", s(outlet, "logo"), "second_image", s(outlet, "image"), "featured_image", s(outlet, "image"),
                "cuisine_name", cuisineNames(outlet, f), "delivery_time", s(outlet, "delivery_time"),
                "minimum_order_amount", s(outlet, "minimum_order"), "delivery_cost_fixed", s(outlet, "delivery_fee"),
                "open_restaurant", i(outlet, "open"), "closed_text_english", s(outlet, "open_text_en"),
                "closed_text_arabic", s(outlet, "open_text_ar"), "offer_text", offer == null ? "" : s(offer, "text"),
                "ahlan_credit", s(outlet, "credit_percent"), "ahlan_credit_red_flag", s(outlet, "credit_red_flag"), "filters", filters);
    }

    private static Object storeProducts(Map<String, String> f) {
        JsonObject outlet = byId("outlets", f.get("outlet_id"));
        if (outlet == null) return wrap(o("httpCode", 400, "Message", "Restaurant not found"));
        String zone = f.getOrDefault("zone_id", "").isEmpty() ? f.getOrDefault("location_id", "") : f.get("zone_id");
        boolean pickup = "pickup".equals(f.get("order_type"));
        if (pickup ? !picksUp(outlet) : !delivers(outlet))
            return wrap(o("httpCode", 400, "Message", pickup ? "This restaurant does not offer pickup" : "This restaurant does not deliver"));
        if (!pickup && byId("zones", zone) != null && !serves(outlet, zone))
            return wrap(o("httpCode", 400, "Message", "This restaurant does not deliver to your area"));
        JsonObject detail = restaurant(outlet, f);
        detail.addProperty("outlet_name", s(outlet, "name"));
        detail.addProperty("delivery_time", pickup ? s(outlet, "pickup_time") : s(outlet, "delivery_time"));
        JsonArray categories = new JsonArray();
        for (JsonObject category : all(outlet, "categories")) {
            JsonArray products = new JsonArray();
            for (JsonObject p : all(category, "products")) products.add(productData(outlet, category, p));
            categories.add(o("category_id", s(category, "id"), "category_name", s(category, "name"), "category_image", "",
                    "url_key", "", "products", products));
        }
        detail.add("category_list", categories);
        return wrap(o("httpCode", 200, "Message", "", "outlet_detail", detail));
    }

    private static JsonObject productData(JsonObject outlet, JsonObject category, JsonObject p) {
        return o("product_id", i(p, "id"), "product_name", s(p, "name"), "description", s(p, "description"),
                "product_image", s(outlet, "image"), "discount_price", money(unitPrice(p)),
                "price_on_selection", money(d(s(p, "price"))), "original_price", money(d(s(p, "price"))),
                "available", s(p, "available"), "start_time", s(p, "start_time"), "end_time", s(p, "end_time"),
                "outlet_id", i(outlet, "id"), "outlet_name", s(outlet, "name"), "open_restaurant", i(outlet, "open"),
                "average_rating", i(outlet, "rating"), "category_id", s(category, "id"), "title", s(p, "name"),
                "unit", money(unitPrice(p)), "product_url", "", "weight", "");
    }

    private static Object productIngredients(Map<String, String> f) {
        JsonObject[] found = product((int) d(f.get("product_id")));
        JsonArray types = new JsonArray();
        if (found != null) for (JsonObject type : all(found[2], "ingredient_types")) types.add(ingredientType(type));
        return types;
    }

    private static JsonObject ingredientType(JsonObject type) {
        JsonArray list = new JsonArray();
        for (JsonObject ing : all(type, "ingredients"))
            list.add(o("ingredient_id", i(ing, "id"), "ingredient_name", s(ing, "name"), "price", s(ing, "price")));
        return o("ingredient_type_id", i(type, "id"), "ingredient_type_name", s(type, "name"), "required", i(type, "required"),
                "type", i(type, "type"), "ingredients", list);
    }

    private static Object outletDetails(Map<String, String> f) {
        JsonObject outlet = byId("outlets", f.get("outlet_id"));
        if (outlet == null || !s(outlet, "vendor_id").equals(f.get("vendor_id")))
            return wrap(code(400, "Restaurant not found"));
        return wrap(o("httpCode", 200, "Message", "", "outlet_details", o("outlets_id", i(outlet, "id"),
                "outlet_name", s(outlet, "name"), "open_status", i(outlet, "open"), "contact_address", s(outlet, "contact_address"),
                "contact_email", s(outlet, "contact_email"), "tax_percentage", s(outlet, "tax_percentage"),
                "tax_label_name", s(outlet, "tax_label"), "pick_up_time", s(outlet, "pickup_time"),
                "delivery_pickup_support", i(outlet, "delivery_pickup_support"), "future_delivery_enabled", 0,
                "delivery_cost", s(outlet, "delivery_fee"), "service_tax", "0")));
    }

    // endregion

    // region cart, offers and coupons

    private static Object applyOffer(Map<String, String> f) {
        JsonObject cart = JsonParser.parseString(f.getOrDefault("cart", "{}")).getAsJsonObject();
        JsonObject outlet = byId("outlets", s(cart, "outlet_id"));
        if (outlet == null) return o("total_discount", 0, "offers", new JsonArray(), "acRedemption", new JsonArray());
        boolean pickup = "pickup".equals(f.get("order_type"));
        Object items = priceItems(cart.getAsJsonArray("items"));
        double sub = items instanceof JsonArray ? subTotal(o("items", items)) : 0;
        double discount = offerDiscount(outlet, sub);
        JsonArray offers = new JsonArray();
        if (discount > 0) {
            offers.add(o("offer_id", s(outlet.getAsJsonObject("offer"), "id")));
        }
        return o("minimum_order_amount", s(outlet, "minimum_order"), "delivery_charge", pickup ? "0.000" : s(outlet, "delivery_fee"),
                "total_discount", discount, "offers", offers, "acRedemption", redemption(user(f), outlet));
    }

    private static Object applyCoupon(Map<String, String> f) {
        JsonObject user = signedIn(f), outlet = byId("outlets", f.get("outlet_id"));
        if (user == null) return wrap(code(400, "Please sign in again"));
        JsonObject coupon = null;
        for (JsonObject c : all(db, "coupons")) if (s(c, "code").equalsIgnoreCase(f.getOrDefault("coupon_code", "").trim())) coupon = c;
        Object discount = couponDiscount(coupon, d(f.get("total_amount")));
        if (discount instanceof String) return wrap(code(400, (String) discount));
        return o("response", o("httpCode", 200, "Message", "Coupon applied", "coupon_details", o(
                "coupon_id", i(coupon, "id"), "coupon_type", i(coupon, "type"), "offer_type", i(coupon, "type"),
                "offer_amount", i(coupon, "type") == 1 ? money((Double) discount) : "0", "offer_percentage", i(coupon, "type") == 1 ? "0" : s(coupon, "percent"),
                "coupon_amount", money((Double) discount))), "acRedemption", redemption(user, outlet));
    }

    private static Object paymentMethods(Map<String, String> f) {
        JsonObject user = user(f);
        return o("cards", user == null ? new JsonArray() : user.getAsJsonArray("cards"),
                "default_payment_method", user == null ? "COD" : s(user, "default_payment"));
    }

    private static Object removeCard(Map<String, String> f) {
        for (JsonObject user : all(db, "users")) {
            JsonArray cards = user.getAsJsonArray("cards");
            for (int k = 0; k < cards.size(); k++)
                if (s(cards.get(k).getAsJsonObject(), "token").equals(f.get("card_token"))) {
                    cards.remove(k);
                    if (s(user, "default_payment").equals(f.get("card_token"))) user.addProperty("default_payment", "COD");
                    return wrap(code(200, "Your card was removed"));
                }
        }
        return wrap(code(400, "Card not found"));
    }

    // endregion

    // region orders

    /**
     * Places an order from the posted JSON: card payments (method CARD) and, by its payment_mode,
     * cash or BENEFIT. Items are priced from the catalogue; a payment the gateway leaves unpaid
     * places nothing (402).
     */
    private static Object order(Map<String, String> f, String method) {
        JsonObject user = signedIn(f);
        if (user == null) return wrap(code(400, "Please sign in again"));
        JsonObject posted = JsonParser.parseString(f.getOrDefault("order", "{}")).getAsJsonObject();
        if (method == null) {
            String mode = s(posted, "payment_mode").toUpperCase(Locale.ENGLISH);
            method = mode.equals("BENEFIT") ? "BENEFIT" : mode.equals("COD") || mode.equals("CASH") ? "COD" : "";
            if (method.isEmpty()) return wrap(code(400, "Please choose a payment method"));
        }
        JsonObject outlet = byId("outlets", s(posted, "outlet_id"));
        if (outlet == null) return wrap(code(400, "Restaurant not found"));
        if (i(outlet, "open") != 1) return wrap(code(400, s(outlet, "name") + " is closed now"));
        String type = "2".equals(s(posted, "order_type")) ? "2" : "1";
        JsonObject address = null;
        if (type.equals("1")) {
            if (!delivers(outlet)) return wrap(code(400, "This restaurant does not deliver"));
            address = find(all(user, "addresses"), "id", s(posted, "delivery_address"));
            if (address == null) return wrap(code(400, "Please choose a delivery address"));
            if (!serves(outlet, s(address, "zone"))) return wrap(code(400, "This restaurant does not deliver to your area"));
        } else if (!picksUp(outlet)) return wrap(code(400, "This restaurant does not offer pickup"));
        Object items = priceItems(posted.has("items") ? posted.getAsJsonArray("items") : new JsonArray());
        if (items instanceof String) return wrap(code(400, (String) items));
        JsonObject order = o("id", nextId("orders", 1001), "user_id", i(user, "id"), "outlet_id", i(outlet, "id"), "order_type", type,
                "status", 1, "address_id", address == null ? 0 : i(address, "id"), "created", now("yyyy-MM-dd HH:mm:ss"),
                "delivery_instructions", s(posted, "delivery_instructions"), "cutlery", s(posted, "cutlery"), "rated", "NO", "items", items);
        double sub = subTotal(order);
        if (sub == 0) return wrap(code(400, "Your cart is empty"));
        if (type.equals("1") && sub < d(s(outlet, "minimum_order")))
            return wrap(code(400, "The minimum order is BHD " + s(outlet, "minimum_order")));
        boolean withOffer = false;
        if (outlet.has("offer") && posted.has("offers") && posted.get("offers").isJsonArray())
            for (JsonElement id : posted.getAsJsonArray("offers")) withOffer |= id.getAsString().equals(s(outlet.getAsJsonObject("offer"), "id"));
        double discount = withOffer ? offerDiscount(outlet, sub) : 0;
        double delivery = type.equals("1") ? d(s(outlet, "delivery_fee")) : 0;
        double coupon = 0;
        JsonObject couponRow = null;
        if (!s(posted, "coupon_id").isEmpty() && !s(posted, "coupon_id").equals("0") && !s(posted, "coupon_id").equals("null")) {
            couponRow = byId("coupons", s(posted, "coupon_id"));
            Object c = couponDiscount(couponRow, round(sub + delivery - discount));
            if (c instanceof String) return wrap(code(400, (String) c));
            coupon = (Double) c;
        }
        double credit = round(d(s(posted, "ahlan_credit")));
        JsonObject balance = user.getAsJsonObject("credit");
        if (credit > d(s(balance, "balance"))) return wrap(code(400, "You don't have enough credit"));
        totals(order, outlet, discount, coupon, credit);
        double total = d(s(order, "total"));
        JsonObject card = null;
        if (method.equals("CARD") && posted.has("token")) {
            card = find(all(user, "cards"), "token", s(posted, "token"));
            if (card == null) return wrap(code(400, "Card not found"));
        }
        if (!method.equals("COD") && total > 0 && !gateway.pay(method, total, posted))
            return wrap(code(402, "Your payment was declined. You were not charged."));
        order.addProperty("payment", method.equals("CARD") ? "CREDIMAX" : method);
        order.addProperty("offer_id", withOffer ? i(outlet.getAsJsonObject("offer"), "id") : 0);
        order.addProperty("coupon_id", couponRow == null ? 0 : i(couponRow, "id"));
        db.getAsJsonArray("orders").add(order);
        if (credit > 0) {
            balance.addProperty("balance", money(d(s(balance, "balance")) - credit));
            user.getAsJsonArray("transactions").add(o("title", "Credit used", "outlet_name", s(outlet, "name"),
                    "date", now("dd/MM/yyyy HH:mm"), "type", "REDEEM", "amount", money(credit), "expiry_date", "", "expiry_text", ""));
        }
        if (method.equals("CARD") && card == null && "1".equals(s(posted, "save_card"))) {
            String number = s(posted, "card_number").replaceAll("\\s+", "");
            String last4 = number.substring(Math.max(0, number.length() - 4));
            user.getAsJsonArray("cards").add(o("token", "card-tok-" + Long.toHexString(RANDOM.nextLong()),
                    "card_number", number.substring(0, Math.min(6, number.length())) + "******" + last4,
                    "img", base + "images/card.png", "text", "Card **** " + last4));
        }
        db.getAsJsonArray("notifications").add(o("user_id", i(user, "id"), "message", "Your order #" + s(order, "id") + " was received",
                "created_date", s(order, "created")));
        return wrap(o("httpCode", 200, "Message", "Your order was placed", "order_id", i(order, "id"), "offer", ""));
    }

    private static String paymentLabel(JsonObject order) {
        switch (s(order, "payment")) {
            case "COD": return "2".equals(s(order, "order_type")) ? "Cash on pickup" : "Cash on delivery";
            case "BENEFIT": return "BENEFIT";
            default: return "Credit card";
        }
    }

    private static List<JsonObject> userOrders(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : all(db, "orders")) if (i(order, "user_id") == i(user, "id")) list.add(order);
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "created")).reversed());
        return list;
    }

    private static JsonObject ordersListItem(JsonObject order) {
        JsonObject outlet = byId("outlets", s(order, "outlet_id"));
        JsonObject zone = zoneOf(order);
        return o("id", i(order, "id"), "outlet_id", i(outlet, "id"), "outlet_name", s(outlet, "name"), "logo_image", s(outlet, "logo"),
                "status_name", STATUS[i(order, "status")], "type", s(order, "order_type"), "total_amount", s(order, "total"),
                "review_posted", s(order, "rated"), "invoice", base + "invoice/" + s(order, "id"),
                "zid", zone == null ? "" : s(zone, "id"), "location_name", zone == null ? "" : s(zone, "name"));
    }

    /** The order's zone: its address's for delivery, the outlet's first for pickup. */
    private static JsonObject zoneOf(JsonObject order) {
        JsonObject user = byId("users", s(order, "user_id"));
        JsonObject address = find(all(user, "addresses"), "id", s(order, "address_id"));
        if (address != null) return byId("zones", s(address, "zone"));
        return byId("zones", byId("outlets", s(order, "outlet_id")).getAsJsonArray("zones").get(0).getAsString());
    }

    private static JsonObject ownOrder(Map<String, String> f) {
        JsonObject order = byId("orders", f.get("order_id"));
        return order != null && s(order, "user_id").equals(f.get("user_id")) ? order : null;
    }

    private static Object myOrders(Map<String, String> f) {
        JsonArray list = new JsonArray();
        JsonObject user = user(f);
        if (user != null) for (JsonObject order : userOrders(user)) list.add(ordersListItem(order));
        return list;
    }

    private static Object orderTracking(Map<String, String> f) {
        JsonArray list = new JsonArray();
        JsonObject user = user(f);
        if (user == null) return list;
        for (JsonObject order : userOrders(user)) {
            int status = i(order, "status");
            if (status >= 5) continue;
            JsonObject outlet = byId("outlets", s(order, "outlet_id"));
            JsonObject address = find(all(user, "addresses"), "id", s(order, "address_id"));
            JsonObject driver = order.has("driver") ? order.getAsJsonObject("driver") : null;
            boolean map = status == 3 && driver != null && address != null;
            list.add(o("order_id", s(order, "id"), "outlet_name", s(outlet, "name"), "total_amount", s(order, "total"),
                    "payment_method", paymentLabel(order), "text", TRACKING[status], "animation", String.valueOf(status),
                    "map_type", map ? "1" : "0", "clickable", map ? 1 : 0, "show_view_order_button", "YES",
                    "latitude1", map ? s(driver, "latitude") : "", "longitude1", map ? s(driver, "longitude") : "",
                    "latitude2", map ? s(address, "latitude") : "", "longitude2", map ? s(address, "longitude") : ""));
        }
        return list;
    }

    private static Object orderDetail(Map<String, String> f) {
        JsonObject order = ownOrder(f);
        if (order == null) return code(400, "Order not found");
        JsonObject outlet = byId("outlets", s(order, "outlet_id"));
        JsonArray items = new JsonArray();
        for (JsonObject line : all(order, "items")) {
            JsonArray ingredients = new JsonArray();
            for (JsonObject ing : all(line, "ingredients"))
                ingredients.add(o("ingredient_name", s(ing, "name"), "ingredient_price", s(ing, "price")));
            items.add(o("product_name", s(line, "name"), "item_unit", s(line, "quantity"), "item_cost", s(line, "base_price"),
                    "ingredient_detail", ingredients, "special_req", s(line, "special_req")));
        }
        double discount = d(s(order, "discount")) + d(s(order, "coupon_amount")) + d(s(order, "credit"));
        return o("httpCode", 200, "Message", "", "order_id", i(order, "id"), "outlet_name", s(outlet, "name"),
                "status_name", STATUS[i(order, "status")], "created_date", s(order, "created"), "payment_method", paymentLabel(order),
                "sub_total", s(order, "sub_total"), "delivery_charge", s(order, "delivery_charge"), "discount", money(discount),
                "total_amount", s(order, "total"), "items", items);
    }

    private static Object reorder(Map<String, String> f) {
        if (signedIn(f) == null) return wrap(code(400, "Please sign in again"));
        JsonObject order = ownOrder(f);
        if (order == null) return wrap(code(400, "Order not found"));
        JsonArray items = new JsonArray();
        for (JsonObject line : all(order, "items")) {
            JsonObject[] found = product(i(line, "product_id"));
            if (found == null || !"1".equals(s(found[2], "available"))) continue;
            List<Integer> ids = new ArrayList<>();
            for (JsonObject ing : all(line, "ingredients")) ids.add(i(ing, "id"));
            JsonObject now = price(i(line, "product_id"), i(line, "quantity"), ids, s(line, "special_req"));
            JsonObject item = productData(found[0], found[1], found[2]);
            JsonArray ingredients = new JsonArray();
            for (JsonObject ing : all(now, "ingredients"))
                ingredients.add(o("ingredient_type", i(ing, "type_id"), "ingredient_type_name", s(ing, "type_name"),
                        "required", i(ing, "required"), "type", i(ing, "type"), "ingredient_id", i(ing, "id"),
                        "ingredient_name", s(ing, "name"), "ingredient_price", s(ing, "price")));
            item.addProperty("qty", i(now, "quantity"));
            item.addProperty("cart_count", i(now, "quantity"));
            item.addProperty("special_req", s(now, "special_req"));
            item.addProperty("total", s(now, "total"));
            item.addProperty("vendor_id", i(found[0], "vendor_id"));
            item.addProperty("average_rating", s(found[0], "rating"));
            item.add("ingredient_list", ingredients);
            items.add(item);
        }
        if (items.size() == 0) return wrap(code(400, "The items of this order are no longer available"));
        return wrap(o("httpCode", 200, "Message", "", "delivery_instructions", s(order, "delivery_instructions"),
                "cutlery", "Yes".equals(s(order, "cutlery")) ? "1" : "0", "orders", items));
    }

    private static Object rateOrder(Map<String, String> f) {
        JsonObject order = ownOrder(f);
        if (order == null) return wrap(code(400, "Order not found"));
        if (i(order, "status") != 5) return wrap(code(400, "You can rate an order once it is delivered"));
        if ("YES".equals(s(order, "rated"))) return wrap(code(400, "You already rated this order"));
        int rating = (int) d(f.get("rating"));
        if (rating < 1 || rating > 5) return wrap(code(400, "Please choose a rating"));
        order.addProperty("rated", "YES");
        order.addProperty("rating", rating);
        order.addProperty("comment", f.getOrDefault("comment", ""));
        return wrap(code(200, "Thank you for your rating"));
    }

    private static Object addresses(Map<String, String> f) {
        JsonObject user = signedIn(f);
        if (user == null) return wrap(code(400, "Please sign in again"));
        JsonObject outlet = byId("outlets", f.get("outlet_id"));
        JsonArray list = new JsonArray();
        for (JsonObject a : all(user, "addresses")) {
            if (outlet != null && !serves(outlet, s(a, "zone"))) continue;
            JsonObject zone = byId("zones", s(a, "zone"));
            list.add(o("address_id", i(a, "id"), "address_type", s(a, "type"),
                    "address", "Block " + s(a, "block") + ", Road " + s(a, "street") + ", House " + s(a, "house") + ", " + name(zone, f),
                    "city_name", s(zone, "city_name"), "city_id", i(zone, "city_id"), "country_name", "Bahrain", "country_id", 1,
                    "location_name", name(zone, f), "location_id", i(zone, "id"), "latitude", s(a, "latitude"), "longtitude", s(a, "longitude"),
                    "delivery_charge", outlet == null ? "" : s(outlet, "delivery_fee"), "company_name", s(a, "company"),
                    "landmark", s(a, "landmark"), "flat", s(a, "flat"), "flat_number", s(a, "flat"), "block", s(a, "block"),
                    "street", s(a, "street"), "house", s(a, "house"), "name", s(user, "first_name") + " " + s(user, "last_name"), "status", "1"));
        }
        return wrap(o("httpCode", 200, "Message", "", "address_list", list));
    }

    // endregion

    // region request parsing

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) urlEncoded(ex.getRequestURI().getRawQuery(), form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) multipart(body, type, form);
        else urlEncoded(new String(body, StandardCharsets.UTF_8), form);
        return form;
    }

    private static void urlEncoded(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> form) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // endregion

    // region JSON and state helpers

    /** A JSON object of key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) json.add((String) kv[i], el(kv[i + 1]));
        return json;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        return GSON.toJsonTree(v);
    }

    private static String s(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static int i(JsonObject json, String key) {
        return (int) d(s(json, key));
    }

    private static double d(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.3f", amount);
    }

    private static double round(double amount) {
        return Math.round(amount * 1000) / 1000.0;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    private static List<JsonObject> all(JsonObject json, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (json != null && json.has(key)) for (JsonElement e : json.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject json : list) if (!value.isEmpty() && s(json, key).equals(value)) return json;
        return null;
    }

    private static JsonObject byId(String table, String id) {
        return find(all(db, table), "id", id == null ? "" : id.trim());
    }

    private static int nextId(String table, int first) {
        int max = first - 1;
        for (JsonObject json : all(db, table)) max = Math.max(max, i(json, "id"));
        return max + 1;
    }

    private static boolean arabic(Map<String, String> f) {
        return "2".equals(f.get("language")) || "ar".equals(f.get("language"));
    }

    private static String name(JsonObject json, Map<String, String> f) {
        return arabic(f) && json.has("name_ar") ? s(json, "name_ar") : s(json, "name");
    }

    private static JsonObject user(Map<String, String> f) {
        return byId("users", f.get("user_id"));
    }

    /** The user whose id and token were sent, or null. */
    private static JsonObject signedIn(Map<String, String> f) {
        JsonObject user = user(f);
        return user != null && s(user, "token").equals(f.get("token")) ? user : null;
    }

    private static JsonObject code(int httpCode, String message) {
        return o("httpCode", httpCode, "Message", message);
    }

    private static JsonObject wrap(JsonObject response) {
        return o("response", response);
    }

    private static boolean isTrue(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag) || "yes".equalsIgnoreCase(flag);
    }

    // endregion

    // region catalogue and pricing

    /** {outlet, category, product} of a product id, or null. */
    private static JsonObject[] product(int id) {
        for (JsonObject outlet : all(db, "outlets"))
            for (JsonObject category : all(outlet, "categories"))
                for (JsonObject product : all(category, "products"))
                    if (i(product, "id") == id) return new JsonObject[]{outlet, category, product};
        return null;
    }

    /** One unit's catalogue price: the discounted price where there is one. */
    private static double unitPrice(JsonObject product) {
        double discount = d(s(product, "discount_price"));
        return discount > 0 ? discount : d(s(product, "price"));
    }

    /** An order line priced from the catalogue, or null for an unknown product. */
    private static JsonObject price(int productId, int quantity, List<Integer> ingredientIds, String specialReq) {
        JsonObject[] found = product(productId);
        if (found == null) return null;
        JsonObject p = found[2];
        JsonArray ingredients = new JsonArray();
        double unit = unitPrice(p);
        for (JsonObject type : all(p, "ingredient_types"))
            for (JsonObject ing : all(type, "ingredients"))
                if (ingredientIds.contains(i(ing, "id"))) {
                    unit += d(s(ing, "price"));
                    ingredients.add(o("id", i(ing, "id"), "name", s(ing, "name"), "price", s(ing, "price"),
                            "type_id", i(type, "id"), "type_name", s(type, "name"), "required", i(type, "required"), "type", i(type, "type")));
                }
        return o("product_id", productId, "name", s(p, "name"), "quantity", quantity, "base_price", money(unitPrice(p)),
                "unit_total", money(unit), "total", money(round(unit * quantity)), "special_req", specialReq,
                "ingredients", ingredients, "category_id", i(found[1], "id"), "outlet_id", i(found[0], "id"));
    }

    /** Prices the posted cart items ({product_id, quantity, special_req, ingredients}); a message when one can't be. */
    private static Object priceItems(JsonArray posted) {
        JsonArray items = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject item = e.getAsJsonObject();
            List<Integer> ids = new ArrayList<>();
            JsonElement ing = item.get("ingredients");
            List<JsonElement> chosen = new ArrayList<>();
            if (ing != null && ing.isJsonArray()) ing.getAsJsonArray().forEach(chosen::add);
            if (ing != null && ing.isJsonObject()) ing.getAsJsonObject().entrySet().forEach(x -> chosen.add(x.getValue()));
            for (JsonElement c : chosen) {
                if (c.isJsonObject() && c.getAsJsonObject().has("ingredient_id")) ids.add(c.getAsJsonObject().get("ingredient_id").getAsInt());
                else if (c.isJsonPrimitive() && c.getAsJsonPrimitive().isNumber()) ids.add(c.getAsInt());
            }
            int quantity = i(item, "quantity");
            JsonObject line = price(i(item, "product_id"), quantity, ids, s(item, "special_req").equals("null") ? "" : s(item, "special_req"));
            if (line == null) return "A product in your cart is no longer available";
            if (quantity < 1) return "Please check the quantity of " + s(line, "name");
            JsonObject p = product(i(item, "product_id"))[2];
            if (!"1".equals(s(p, "available"))) return s(p, "name") + " is not available now";
            for (JsonObject type : all(p, "ingredient_types")) {
                boolean picked = false;
                for (JsonObject x : all(line, "ingredients")) picked |= i(x, "type_id") == i(type, "id");
                if (i(type, "required") == 1 && !picked) return "Please choose " + s(type, "name") + " for " + s(line, "name");
            }
            items.add(line);
        }
        return items;
    }

    private static double subTotal(JsonObject order) {
        double sum = 0;
        for (JsonObject line : all(order, "items")) sum += d(s(line, "total"));
        return round(sum);
    }

    /** The outlet offer's discount on a sub-total: 0 when there is no offer or the sub-total is below its minimum. */
    private static double offerDiscount(JsonObject outlet, double subTotal) {
        JsonObject offer = outlet.has("offer") ? outlet.getAsJsonObject("offer") : null;
        if (offer == null || subTotal < d(s(offer, "min_order"))) return 0;
        double discount = subTotal * d(s(offer, "percent")) / 100;
        if (d(s(offer, "max_discount")) > 0) discount = Math.min(discount, d(s(offer, "max_discount")));
        return round(discount);
    }

    /** The coupon's discount on a total, or a message why it doesn't apply. */
    private static Object couponDiscount(JsonObject coupon, double total) {
        if (coupon == null) return "Invalid coupon code";
        if (s(coupon, "end_date").compareTo(now("yyyy-MM-dd HH:mm:ss")) < 0) return "This coupon has expired";
        if (total < d(s(coupon, "min_total")))
            return "This coupon needs an order of at least BHD " + s(coupon, "min_total");
        double discount = i(coupon, "type") == 1 ? d(s(coupon, "amount")) : total * d(s(coupon, "percent")) / 100;
        if (d(s(coupon, "max_discount")) > 0) discount = Math.min(discount, d(s(coupon, "max_discount")));
        return round(Math.min(discount, total));
    }

    private static void totals(JsonObject order, JsonObject outlet, double discount, double coupon, double credit) {
        double sub = subTotal(order);
        double delivery = "1".equals(s(order, "order_type")) ? d(s(outlet, "delivery_fee")) : 0;
        if (credit > 0 && credit >= round(sub - discount - coupon)) delivery = 0; // full credit waives delivery, as checkout shows
        double total = round(Math.max(0, sub + delivery - discount - coupon - credit));
        order.addProperty("sub_total", money(sub));
        order.addProperty("delivery_charge", money(delivery));
        order.addProperty("discount", money(discount));
        order.addProperty("coupon_amount", money(coupon));
        order.addProperty("credit", money(credit));
        order.addProperty("total", money(total));
    }

    /** Credit redemption choices (percent strings) for a user at an outlet: none without a balance. */
    private static JsonArray redemption(JsonObject user, JsonObject outlet) {
        JsonArray list = new JsonArray();
        if (user != null && outlet != null && d(s(user.getAsJsonObject("credit"), "balance")) > 0)
            outlet.getAsJsonArray("redemption").forEach(list::add);
        return list;
    }

    private static boolean delivers(JsonObject outlet) {
        return i(outlet, "delivery_pickup_support") != 2;
    }

    private static boolean picksUp(JsonObject outlet) {
        return i(outlet, "delivery_pickup_support") != 1;
    }

    private static boolean serves(JsonObject outlet, String zone) {
        for (JsonElement z : outlet.getAsJsonArray("zones")) if (z.getAsString().equals(zone)) return true;
        return false;
    }

    // endregion
}
