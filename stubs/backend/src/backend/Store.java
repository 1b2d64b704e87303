// A small replacement of the app's backend, for local runs and tests (not the real server):
// the in-memory state (users and tokens, catalogue, carts, coupons, orders, notifications) loaded
// fresh from seed.json, and every API method of the app computed from a request and that state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Routes each API method name through call: sign-in, catalogue, address deletion and checksum
 * methods run without a session, while names in AUTH first need the request token to map to a
 * session whose OTP was verified, failing with 401 otherwise and with 404 for unknown names. Login
 * creates or reuses the user keyed by the digits of the mobile number, opens a session with a
 * random hex token and a four-digit OTP printed to standard output, and verify marks that session
 * verified once the OTP matches. Cart methods upsert Line entries in the user's LinkedHashMap and
 * append total_amount and cart_items through totals. confirmOrder copies those lines into an
 * Order, takes the coupon percent off the total, adds a notification to remarks, then clears the
 * cart. Every reply is a JsonObject from ok or fail carrying status, success and message, with put
 * adding string fields and turning null values into empty strings.
 */
class Store {
    static final String BAD_TOKEN = "Invalid token, please sign in again";
    static final Set<String> AUTH = Set.of("getprofile", "updateprofile", "get_address", "add_address", "editaddress",
            "updatecart", "add_to_cart", "removetocart", "emptycart", "getcartbyuserid", "listcoupon", "checkcoupon",
            "confirmorder", "myorder", "getremarkbyuserid", "reviewproduct", "help", "add_idea_cake");

    // Seed shapes (filled by Gson from seed.json)
    static class Cat { String id, category, category_id; }
    static class Product {
        String id, sub, name, desc, status, cat;
        List<String[]> units;                         // {unit, unit_name, price}; the first is the default
        List<String> flavours = new ArrayList<>();
        List<String[]> reviews = new ArrayList<>();   // seed: {name, rating, text}; kept as {name, image, rating, text}
    }
    static class Coupon { String id, name, desc, category; int per; boolean first; }
    static class Seed {
        List<Cat> categories, subcategories;
        List<Product> products;
        List<Coupon> coupons;
        List<String> banners, timeslots, frequently;
        String open, close, help;
    }

    // Live state
    static class Upload {
        final String type;
        final byte[] data;
        final String name;
        Upload(String name, String type, byte[] data) {
            this.name = name == null ? "file" : name;
            this.type = type == null || type.contains("octet") ? "image/png" : type;
            this.data = data;
        }
    }
    static class User {
        final String id, contact;
        String fname = "", lname = "", email = "", image = "", fcm = "";
        final List<String[]> addresses = new ArrayList<>();    // {address_id, address}
        final Map<String, Line> cart = new LinkedHashMap<>();  // by product_id
        final List<Order> orders = new ArrayList<>();
        final List<String[]> remarks = new ArrayList<>();      // {id, message, date}
        final List<String[]> ideas = new ArrayList<>();        // {id, text, image, product_id, date}
        User(String id, String contact) { this.id = id; this.contact = contact; }
        String name() { String n = (fname + " " + lname).trim(); return n.isEmpty() ? contact : n; }
    }
    static class Session {
        final String token; final User user; String otp; boolean verified;
        Session(String token, User user) { this.token = token; this.user = user; }
    }
    static class Line {
        final String id; final Product p; int qty; String[] unit;
        String message = "", flavour = "", photo = "", coupon = "", couponPer = "0";
        Line(String id, Product p) { this.id = id; this.p = p; }
        double price() { return Double.parseDouble(unit[2]); }
        Line copy() {
            Line l = new Line(id, p);
            l.qty = qty; l.unit = unit; l.message = message; l.flavour = flavour; l.photo = photo;
            l.coupon = coupon; l.couponPer = couponPer;
            return l;
        }
    }
    static class Order {
        String id, date, time, address, payment, txn, placed, status = "Order Placed";
        double total, discount;
        List<Line> lines = new ArrayList<>();
    }

    final Seed seed;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();      // by contact
    final Map<String, Session> sessions = new HashMap<>();      // by token
    final Map<String, String> otps = new HashMap<>();           // contact -> last OTP sent
    final Map<String, Upload> uploads = new HashMap<>();        // by file name under /uploads/
    private final SecureRandom random = new SecureRandom();
    private int seq = 0, orderSeq = 1000;

    Store(String seedJson) {
        seed = new Gson().fromJson(seedJson, Seed.class);
        for (Product p : seed.products) {
            for (Cat s : seed.subcategories) if (s.id.equals(p.sub)) p.cat = s.category_id;
            List<String[]> reviews = new ArrayList<>();
            for (String[] r : p.reviews) reviews.add(new String[]{r[0], img("user_" + r[0].replaceAll("\\W", "")), r[1], r[2]});
            p.reviews = reviews;
            products.put(p.id, p);
        }
    }

    JsonObject call(String m, Backend.Req r) {
        switch (m) {
            case "userlogin": return login(r);
            case "otpverification": return verify(r);
            case "resendotp": return resend(r);
            case "logout": return logout(r);
            case "getcategory": return categories(r);
            case "get_subcategory": return subcategories(r);
            case "listproduct": return listProduct(r);
            case "productdetails": return details(r);
            case "deleteaddress": return deleteAddress(r);
            case "generatechecksum.php": return checksum(r);
            default:
        }
        if (!AUTH.contains(m)) return fail(404, "Unknown API method: " + m);
        Session s = sessions.get(r.token());
        if (s == null || !s.verified) return fail(401, BAD_TOKEN);
        User u = s.user;
        switch (m) {
            case "getprofile": return profile(ok("Profile"), u, r);
            case "updateprofile": return updateProfile(u, r);
            case "get_address": return addresses(ok(u.addresses.isEmpty() ? "No address saved yet" : "Addresses"), u);
            case "add_address": return saveAddress(u, r, null);
            case "editaddress": return saveAddress(u, r, r.val("address_id", "id"));
            case "updatecart": return totals(updateCart(u, r), u);
            case "add_to_cart": return totals(addToCart(u, r), u);
            case "removetocart": return totals(removeFromCart(u, r), u);
            case "emptycart": u.cart.clear(); return totals(ok("Cart emptied"), u);
            case "getcartbyuserid": return cart(u, r);
            case "listcoupon": return coupons(u, r);
            case "checkcoupon": return checkCoupon(u, r);
            case "confirmorder": return confirmOrder(u, r);
            case "myorder": return myOrders(u, r);
            case "getremarkbyuserid": return remarks(u);
            case "reviewproduct": return review(u, r);
            case "help": return put(ok("Help"), "result", seed.help
                    + "<p>Open daily " + seed.open + " to " + seed.close + ".</p>");
            default: return idea(u, r);
        }
    }

    // ---- sign-in ----

    private JsonObject login(Backend.Req r) {
        String mobile = digits(r.val("contact", "mobile", "mobile_no", "phone"));
        if (mobile.length() < 10 || mobile.length() > 13) return fail(400, "Please enter a valid mobile number");
        User u = users.computeIfAbsent(mobile, k -> new User(String.valueOf(users.size() + 1), k));
        String fcm = r.val("fcm_id", "device_token");
        if (!fcm.isEmpty()) u.fcm = fcm;
        Session s = newSession(u);
        sendOtp(s);
        return signedIn(ok("OTP sent to " + mobile), s, r);
    }

    private JsonObject verify(Backend.Req r) {
        Session s = sessions.get(r.token());
        if (s == null) return fail(401, BAD_TOKEN);
        if (s.otp == null || !s.otp.equals(r.val("otp"))) return fail(400, "Invalid OTP");
        s.otp = null;
        s.verified = true;
        return signedIn(ok("OTP verified"), s, r);
    }

    private JsonObject resend(Backend.Req r) {
        Session s = sessions.get(r.token());
        User u = users.get(digits(r.val("contact", "mobile", "mobile_no", "phone")));
        if (s == null && u != null) s = newSession(u);
        if (s == null) return fail(400, "Please sign in with your mobile number first");
        sendOtp(s);
        return signedIn(ok("OTP sent again to " + s.user.contact), s, r);
    }

    private JsonObject logout(Backend.Req r) {
        if (sessions.remove(r.token()) == null) return fail(401, BAD_TOKEN);
        return ok("Signed out");
    }

    private Session newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        Session s = new Session(t.toString(), u);
        sessions.put(s.token, s);
        return s;
    }

    private void sendOtp(Session s) {
        s.otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(s.user.contact, s.otp);
        System.out.println("OTP for " + s.user.contact + ": " + s.otp);
    }

    private JsonObject signedIn(JsonObject o, Session s, Backend.Req r) {
        User u = s.user;
        boolean complete = !u.fname.isEmpty() && !u.lname.isEmpty() && !u.email.isEmpty();
        put(o, "auth_token", s.token, "token", s.token, "profile_complete", complete ? "1" : "0");
        return profile(o, u, r);
    }

    // ---- profile and addresses ----

    private JsonObject profile(JsonObject o, User u, Backend.Req r) {
        String[] kv = {"user_id", u.id, "fname", u.fname, "lname", u.lname, "email", u.email, "contact", u.contact,
                "profile_image", r.url(u.image)};
        put(o, kv);
        o.add("result", put(new JsonObject(), kv));
        return o;
    }

    private JsonObject updateProfile(User u, Backend.Req r) {
        String fname = r.val("fname"), lname = r.val("lname"), email = r.val("email");
        if (fname.isEmpty()) return fail(400, "Please enter your first name");
        if (lname.isEmpty()) return fail(400, "Please enter your last name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(400, "Please enter a valid email address");
        u.fname = fname;
        u.lname = lname;
        u.email = email;
        Upload photo = r.file("profile_img", "profile_image", "image");
        if (photo != null) u.image = store(photo);
        return profile(ok("Profile updated"), u, r);
    }

    private JsonObject addresses(JsonObject o, User u) {
        JsonArray list = new JsonArray();
        for (String[] a : u.addresses) list.add(put(new JsonObject(), "address_id", a[0], "address", a[1]));
        o.add("result", list);
        return o;
    }

    private JsonObject saveAddress(User u, Backend.Req r, String id) {
        String text = r.val("address");
        if (text.isEmpty()) return fail(400, "Please enter the address");
        String[] a = null;
        if (id == null) u.addresses.add(a = new String[]{next(), text});
        else for (String[] x : u.addresses) if (x[0].equals(id)) a = x;
        if (a == null) return fail(400, "Address not found");
        a[1] = text;
        JsonObject o = put(ok(id == null ? "Address added" : "Address updated"), "address_id", a[0], "address", a[1]);
        o.add("result", put(new JsonObject(), "address_id", a[0], "address", a[1]));
        return o;
    }

    private JsonObject deleteAddress(Backend.Req r) {
        String id = r.val("address_id", "id");
        Session s = sessions.get(r.token());
        for (User u : users.values()) {
            if (s != null && s.verified && s.user != u) continue;
            if (u.addresses.removeIf(a -> a[0].equals(id))) return ok("Address deleted");
        }
        return fail(400, "Address not found");
    }

    // ---- catalogue ----

    private JsonObject categories(Backend.Req r) {
        JsonObject o = ok("Categories");
        JsonArray cats = new JsonArray(), banners = new JsonArray();
        for (Cat c : seed.categories) cats.add(cat(c, "cat_", r));
        for (int i = 0; i < seed.banners.size(); i++) {
            banners.add(put(new JsonObject(), "id", String.valueOf(i + 1), "image", r.url(img(seed.banners.get(i)))));
        }
        o.add("result", cats);
        o.add("banners", banners);
        return o;
    }

    private JsonObject subcategories(Backend.Req r) {
        String id = r.val("category_id");
        JsonArray list = new JsonArray();
        for (Cat s : seed.subcategories) if (s.category_id.equals(id)) list.add(cat(s, "sub_", r));
        JsonObject o = categoryName(id) == null ? fail(400, "Category not found") : ok("Sub-categories");
        JsonArray reversed = new JsonArray(); // the app reverses this list
        for (int i = list.size() - 1; i >= 0; i--) reversed.add(list.get(i));
        o.add("list_category", reversed);
        o.add("listCategory", reversed);
        return o;
    }

    private JsonObject listProduct(Backend.Req r) {
        String sub = r.val("sub_category_id"), cat = r.val("category_id");
        JsonArray list = new JsonArray();
        for (Product p : products.values()) {
            if (!blank(sub) ? p.sub.equals(sub) : blank(cat) || p.cat.equals(cat)) list.add(item(p, r));
        }
        JsonObject o = list.size() == 0 ? fail(400, "No products found") : ok("Products");
        o.add("result", list);
        return o;
    }

    private JsonObject details(Backend.Req r) {
        Product p = products.get(r.val("product_id"));
        if (p == null) return fail(400, "Product not found");
        JsonObject d = item(p, r);
        JsonArray images = new JsonArray(), units = new JsonArray(), flavours = new JsonArray(), reviews = new JsonArray();
        for (String suffix : new String[]{"", "_2", "_3"}) images.add(put(new JsonObject(), "image", r.url(img("p" + p.id + suffix))));
        for (String[] un : p.units) units.add(put(new JsonObject(), "unit", un[0], "unit_name", un[1], "discounted_price", un[2]));
        d.add("product_images", images);
        d.add("units", units);
        for (int i = 0; i < p.flavours.size(); i++) flavours.add(put(new JsonObject(), "id", String.valueOf(i + 1), "name", p.flavours.get(i)));
        for (int i = p.reviews.size() - 1; i >= 0; i--) {
            String[] v = p.reviews.get(i);
            reviews.add(put(new JsonObject(), "user_name", v[0], "profile_image", r.url(v[1]), "rating", v[2], "review", v[3]));
        }
        JsonArray similar = new JsonArray(), frequent = new JsonArray(), coupons = new JsonArray();
        for (Product q : products.values()) if (q != p && q.sub.equals(p.sub)) similar.add(item(q, r));
        for (String id : seed.frequently) if (!id.equals(p.id)) frequent.add(item(products.get(id), r));
        for (Coupon c : seed.coupons) {
            if (!c.first && (c.category == null || c.category.equals(p.cat))) {
                coupons.add(put(new JsonObject(), "coupon_id", c.id, "coupon_name", c.name, "discount_per", String.valueOf(c.per)));
            }
        }
        JsonObject o = put(ok("Product details"), "coupon_available", coupons.size() > 0 ? "1" : "0");
        o.add("product_details", d);
        o.add("flavour_array", flavours);
        o.add("reviews_arr", reviews);
        o.add("similer_product", similar);
        o.add("frequently_brought", frequent);
        o.add("coupon_array", coupons);
        return o;
    }

    private JsonObject review(User u, Backend.Req r) {
        Product p = products.get(r.val("product_id"));
        if (p == null) return fail(400, "Product not found");
        String text = r.val("review");
        double rating = number(r.val("rating"));
        if (!(rating > 0 && rating <= 5)) return fail(400, "Please give a rating");
        if (text.isEmpty()) return fail(400, "Please write a review");
        p.reviews.add(new String[]{u.name(), u.image, String.valueOf(rating), text});
        return put(ok("Thank you for your review"), "product_id", p.id, "rating", rating(p), "review", String.valueOf(p.reviews.size()));
    }

    private JsonObject cat(Cat c, String prefix, Backend.Req r) {
        return put(new JsonObject(), "id", c.id, "category", c.category, "image", r.url(img(prefix + c.id)));
    }

    private String categoryName(String id) {
        for (Cat c : seed.categories) if (c.id.equals(id)) return c.category;
        return null;
    }

    private JsonObject item(Product p, Backend.Req r) {
        return put(new JsonObject(), "product_id", p.id, "category_id", p.cat, "sub_category_id", p.sub,
                "product_name", p.name, "description", p.desc, "image", r.url(img("p" + p.id)),
                "discounted_price", p.units.get(0)[2], "rating", rating(p), "review", String.valueOf(p.reviews.size()),
                "status", p.status);
    }

    private static String rating(Product p) {
        double sum = 0;
        for (String[] v : p.reviews) sum += Double.parseDouble(v[2]);
        return p.reviews.isEmpty() ? "0" : BigDecimal.valueOf(sum / p.reviews.size()).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- cart ----

    private JsonObject updateCart(User u, Backend.Req r) {
        Product p = products.get(r.val("product_id"));
        if (p == null) return fail(400, "Product not found");
        double q = number(r.val("quantity"));
        if (Double.isNaN(q)) return fail(400, "Invalid quantity");
        if (q < 1) {
            u.cart.remove(p.id);
            return ok(p.name + " removed from cart");
        }
        return setLine(u, p, (int) q, r, "Cart updated");
    }

    private JsonObject addToCart(User u, Backend.Req r) {
        Product p = products.get(r.val("product_id"));
        if (p == null) return fail(400, "Product not found");
        String qs = r.val("quantity");
        double q = qs.isEmpty() ? 1 : number(qs);
        if (!(q >= 1)) return fail(400, "Quantity must be at least 1");
        JsonObject o = setLine(u, p, (int) q, r, p.name + " added to cart");
        Line l = u.cart.get(p.id);
        if (l == null) return o;
        String msg = r.get("cake_message"), flavour = r.get("ingredient_id");
        String coupon = r.get("coupan_name", "coupon_name"), per = r.get("coupon_discount_per", "coupan_discount_per");
        if (msg != null) l.message = msg.trim();
        if (flavour != null) l.flavour = flavour.trim();
        if (coupon != null) l.coupon = coupon.trim();
        if (per != null) l.couponPer = per.trim().isEmpty() ? "0" : per.trim();
        Upload photo = r.file("cake_photo", "image");
        if (photo != null) l.photo = store(photo);
        return o;
    }

    /** Upserts the line of p and SETS its quantity; the unit when sent (else kept, else the first). */
    private JsonObject setLine(User u, Product p, int qty, Backend.Req r, String message) {
        if (!"available".equalsIgnoreCase(p.status)) return fail(400, p.name + " is sold out");
        Line l = u.cart.computeIfAbsent(p.id, k -> new Line(next(), p));
        l.qty = qty;
        String unit = r.get("unit");
        if (unit != null || l.unit == null) {
            l.unit = p.units.get(0);
            double want = number(unit);
            for (String[] un : p.units) if (Double.parseDouble(un[0]) == want) l.unit = un;
        }
        return ok(message);
    }

    private JsonObject removeFromCart(User u, Backend.Req r) {
        Line l = u.cart.remove(r.val("product_id"));
        return l == null ? fail(400, "This product is not in your cart") : ok(l.p.name + " removed from cart");
    }

    private JsonObject cart(User u, Backend.Req r) {
        JsonObject o = put(ok(u.cart.isEmpty() ? "Your cart is empty" : "Cart"),
                "start_time", seed.open, "end_time", seed.close, "current_time", now("HH:mm"));
        JsonArray lines = new JsonArray(), slots = new JsonArray();
        for (Line l : u.cart.values()) lines.add(line(l, r));
        for (int i = seed.timeslots.size() - 1; i >= 0; i--) slots.add(put(new JsonObject(), "id", seed.timeslots.get(i)));
        o.add("retail_array", lines);
        o.add("timeslot", slots); // the app reverses this list
        return totals(o, u);
    }

    private JsonObject line(Line l, Backend.Req r) {
        String flavour = "";
        int f = (int) number(l.flavour);
        if (f >= 1 && f <= l.p.flavours.size()) flavour = l.p.flavours.get(f - 1);
        return put(new JsonObject(), "cart_id", l.id, "product_id", l.p.id, "product_name", l.p.name,
                "image", r.url(img("p" + l.p.id)), "product_image", r.url(img("p" + l.p.id)),
                "quantity", String.valueOf(l.qty), "unit", l.unit[0], "unit_name", l.unit[1],
                "discounted_price", l.unit[2], "price", l.unit[2], "total_price", money(l.price() * l.qty),
                "cake_message", l.message, "ingredient_id", l.flavour, "flavour", flavour,
                "cake_photo", r.url(l.photo), "coupan_name", l.coupon, "coupon_discount_per", l.couponPer,
                "status", l.p.status);
    }

    private static double total(User u) {
        double t = 0;
        for (Line l : u.cart.values()) t += l.price() * l.qty;
        return t;
    }

    private static JsonObject totals(JsonObject o, User u) {
        int n = 0;
        for (Line l : u.cart.values()) n += l.qty;
        return put(o, "total_amount", money(total(u)), "cart_items", String.valueOf(n));
    }

    // ---- coupons, orders, notifications, ideas ----

    private JsonObject coupons(User u, Backend.Req r) {
        JsonObject o = ok("Coupons");
        JsonArray general = new JsonArray(), first = new JsonArray(), top = new JsonArray();
        for (Coupon c : seed.coupons) {
            JsonObject j = put(new JsonObject(), "coupon_id", c.id, "coupon_name", c.name,
                    "discount_per", String.valueOf(c.per), "description", c.desc);
            if (!c.first) general.add(j);
            else if (u.orders.isEmpty()) first.add(j);
            if (c.category != null) {
                top.add(put(j.deepCopy(), "category_id", c.category, "category_name", categoryName(c.category),
                        "category_image", r.url(img("cat_" + c.category))));
            }
        }
        o.add("list_coupon", general);
        o.add("first_order", first);
        o.add("top_offers", top);
        return o;
    }

    private Coupon coupon(String idOrName) {
        for (Coupon c : seed.coupons) if (c.id.equals(idOrName) || c.name.equalsIgnoreCase(idOrName)) return c;
        return null;
    }

    private JsonObject checkCoupon(User u, Backend.Req r) {
        String name = r.val("coupon_name", "coupan_name");
        Coupon c = name.isEmpty() ? null : coupon(name);
        if (c == null || !c.name.equalsIgnoreCase(name)) return fail(400, "Invalid coupon code");
        if (c.first && !u.orders.isEmpty()) return fail(400, "This coupon is valid on your first order only");
        return put(ok("Coupon applied: " + c.per + "% off"), "coupon_id", c.id, "coupon_name", c.name,
                "coupon_discount", String.valueOf(c.per), "discount_per", String.valueOf(c.per));
    }

    private JsonObject confirmOrder(User u, Backend.Req r) {
        if (u.cart.isEmpty()) return fail(400, "Your cart is empty");
        Order o = new Order();
        o.id = String.valueOf(++orderSeq);
        String addressId = r.val("address_id", "addressIdStr");
        o.address = r.val("address");
        for (String[] a : u.addresses) if (a[0].equals(addressId)) o.address = a[1];
        Coupon c = coupon(r.val("coupon_id", "coupanId", "coupon_name", "coupan_name"));
        double percent = c == null || c.first && !u.orders.isEmpty() ? 0 : c.per;
        o.total = total(u);
        o.discount = Math.round(o.total * percent) / 100.0;
        o.date = r.val("shiping_date", "shipingDate", "delivery_date");
        if (o.date.isEmpty()) o.date = now("d-MM-yyyy");
        o.time = r.val("shiping_time", "shipingTime", "delivery_time");
        if (o.time.isEmpty()) o.time = seed.timeslots.get(0);
        o.payment = r.val("payment_method", "paymentMethod");
        if (o.payment.isEmpty()) o.payment = "Cash on delivery";
        o.txn = r.val("transaction_id", "txn_id", "transactionId");
        o.placed = now("d-MM-yyyy HH:mm");
        int items = 0;
        for (Line l : u.cart.values()) {
            o.lines.add(l.copy());
            items += l.qty;
        }
        u.orders.add(o);
        String grand = money(o.total - o.discount);
        u.remarks.add(new String[]{next(), "Your order #" + o.id + " of " + items + " item(s), \u20b9 " + grand
                + ", has been placed. Delivery on " + o.date + ", " + o.time + ".", o.placed});
        u.cart.clear();
        return put(ok("Order placed"), "order_id", o.id, "total_amount", grand, "grand_total", grand,
                "discount_amount", money(o.discount), "cart_items", "0", "address", o.address,
                "shipingdate", o.date, "shipingtime", o.time, "order_status", o.status, "payment_method", o.payment);
    }

    private JsonObject myOrders(User u, Backend.Req r) {
        JsonArray rows = new JsonArray(); // oldest first: the app reverses it
        for (Order o : u.orders) {
            for (Line l : o.lines) {
                rows.add(put(line(l, r), "order_id", o.id, "order_status", o.status, "shipingdate", o.date,
                        "shipingtime", o.time, "shiping_date", o.date, "shiping_time", o.time, "order_date", o.placed,
                        "address", o.address, "payment_method", o.payment));
            }
        }
        JsonObject o = ok(rows.size() == 0 ? "No orders yet" : "My orders");
        o.add("result", rows);
        return o;
    }

    private JsonObject remarks(User u) {
        JsonArray list = new JsonArray(); // oldest first: the app reverses it
        for (String[] m : u.remarks) list.add(put(new JsonObject(), "remark_id", m[0], "remark_message", m[1], "date", m[2]));
        JsonObject o = ok(list.size() == 0 ? "No notifications yet" : "Notifications");
        o.add("remark", list);
        return o;
    }

    private JsonObject idea(User u, Backend.Req r) {
        String text = r.val("message", "description", "idea", "cake_message", "text");
        Upload file = r.file("image", "cake_photo", "idea_image", "photo");
        if (file == null) file = r.file();
        if (text.isEmpty() && file == null) return fail(400, "Please add a picture or describe your idea");
        String[] idea = {next(), text, file == null ? "" : store(file), r.val("product_id"), now("d-MM-yyyy HH:mm")};
        u.ideas.add(idea);
        JsonObject o = put(ok("Idea submitted"), "idea_id", idea[0]);
        o.add("result", put(new JsonObject(), "idea_id", idea[0], "idea", idea[1], "image", r.url(idea[2]),
                "product_id", idea[3], "date", idea[4]));
        return o;
    }

    private JsonObject checksum(Backend.Req r) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            StringBuilder hex = new StringBuilder();
            for (byte b : sha.digest(new TreeMap<>(r.fields).toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return put(ok("Checksum"), "CHECKSUMHASH", hex.toString());
        } catch (Exception e) {
            return fail(500, e.toString());
        }
    }

    // ---- helpers ----

    private String next() {
        return String.valueOf(++seq);
    }

    /** Keeps an upload and returns the path it is served at. */
    private String store(Upload up) {
        String name = next() + "_" + up.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, up);
        return "/uploads/" + name;
    }

    static String img(String name) {
        return "/images/" + name + ".png";
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static boolean blank(String s) {
        return s.isEmpty() || s.equals("0") || s.equalsIgnoreCase("null");
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("success", 0);
        o.addProperty("message", message);
        return o;
    }
}
