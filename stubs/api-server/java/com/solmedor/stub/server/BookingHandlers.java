/*
 * Replacement-server endpoints of review-and-book, purchase and payment: nationalities, the price
 * check, the purchase (validation, booking code, pre-factor) and the pre-factor's payment status,
 * plus the loopback payment page that the app opens in the browser. Data: nationalities.json and
 * booking.json (priceChanges: percent by offer or result id, applied once by the price check;
 * soldOut: offer ids the purchase refuses).
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class BookingHandlers {

    /** A booking made by ValidationAndPurchase: its pre-factor and whether it has been paid. */
    static final class Booking {
        final int code;
        final String product;
        final long amount;
        String trackingNo;

        Booking(int code, String product, long amount) {
            this.code = code;
            this.product = product;
            this.amount = amount;
        }
    }

    static final Map<Integer, Booking> BOOKINGS = new ConcurrentHashMap<>();
    /** Prices confirmed by the price check, by the product key it handed out. */
    static final Map<String, Long> CONFIRMED = new ConcurrentHashMap<>();
    /** Offers whose changed price the app has been told about. */
    static final Map<String, Long> ANNOUNCED = new ConcurrentHashMap<>();
    private static AtomicInteger nextCode;

    private BookingHandlers() {
    }

    static void register(ApiServer s) {
        nextCode = new AtomicInteger(s.data("booking").getAsJsonObject().get("firstBookingCode").getAsInt());
        s.route("/api/v2/Route/getNationalities", r -> CoreHandlers.envelope(nationalities(s)));
        s.route("/api/v2/Order/ConfirmProductPrice", r -> CoreHandlers.envelope(confirmPrice(s, r.json())));
        s.route("/api/v2/Order/ValidationAndPurchase", r -> CoreHandlers.envelope(purchase(s, r.json())));
        s.route("/api/v2/Order/GetPreFactor", r -> CoreHandlers.envelope(preFactor(r.json())));
        s.route("/pay", r -> payPage(r.query.get("booking")));
        s.route("/pay/done", r -> payDone(r.query.get("booking")));
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static JsonArray nationalities(ApiServer s) {
        return s.data("nationalities").getAsJsonObject().getAsJsonArray("nationalities").deepCopy();
    }

    /** The display name of the local nationality (the one that needs a national code). */
    static String localNationality(ApiServer s) {
        String value = s.data("nationalities").getAsJsonObject().get("localValue").getAsString();
        for (JsonElement e : nationalities(s)) {
            if (value.equals(str(e.getAsJsonObject(), "value"))) return str(e.getAsJsonObject(), "text");
        }
        return value;
    }

    /** Price of a hotel offer as the room list gives it now; 0 when it cannot be found. */
    static long hotelOfferPrice(ApiServer s, String hotelId, String searchKey, String offerId) {
        try {
            JsonObject req = new JsonObject();
            req.addProperty("hotelId", hotelId);
            req.addProperty("resultUniqueId", searchKey);
            for (JsonElement e : HotelHandlers.rooms(s, req)) {
                JsonObject o = e.getAsJsonObject();
                if (offerId.equals(str(o, "offerId"))) return o.get("price").getAsLong();
            }
        } catch (RuntimeException ignored) {
            // unknown hotel or search: no listed price
        }
        return 0;
    }

    /**
     * ConfirmProductPrice: checks the chosen offer against the server's current price. A price
     * change from booking.json (percent by offer or result id) is reported once with the new
     * price; checking again confirms the new price.
     */
    static JsonObject confirmPrice(ApiServer s, JsonObject req) {
        String category = str(req, "category");
        String resultId = str(req, "productId");
        String offerId = str(req, "selectedId");
        if (resultId.isEmpty() || offerId.isEmpty()) throw new ApiServer.HttpError(400, "productId and selectedId are required");
        if (!category.equalsIgnoreCase("hotel") && !category.equalsIgnoreCase("train")) {
            throw new ApiServer.HttpError(400, "no price check for product " + category);
        }
        long listed = category.equalsIgnoreCase("hotel") ? hotelOfferPrice(s, resultId, str(req, "searchKey"), offerId)
                : TrainInsuranceHandlers.trainPrice(s, req).getAsJsonArray("domesticTrainPriceItems").get(0).getAsJsonObject().getAsJsonObject("totalPrice").get("amount").getAsLong();
        // flight+hotel: the flight named by flightId, priced for the search's passengers and class, joins the room
        if (!str(req, "flightId").isEmpty()) {
            listed += FlightHandlers.total(s, FlightHandlers.flightOf(s, str(req, "flightId")), FlightHandlers.SEARCHES.get(str(req, "searchKey")));
        }
        JsonObject changes = s.data("booking").getAsJsonObject().getAsJsonObject("priceChanges");
        JsonElement change = changes.has(offerId) ? changes.get(offerId) : changes.get(resultId);
        long current = change == null ? listed : listed * (100 + change.getAsLong()) / 100;
        boolean changed = change != null && !ANNOUNCED.containsKey(offerId);
        String productKey = "PK-" + offerId + (str(req, "flightId").isEmpty() ? "" : "+" + str(req, "flightId"));
        JsonObject out = new JsonObject();
        out.addProperty("isEmpty", false);
        out.addProperty("priceChanged", changed);
        out.addProperty("message", !changed ? "" : listed > 0 ? "The price of this offer has changed. New price: " + current
                : "The price of this offer has changed by " + change.getAsLong() + "%");
        out.addProperty("resultOfferId", resultId);
        out.add("resultTHotelOfferId", JsonNull.INSTANCE);
        out.addProperty("searchKey", productKey);
        out.addProperty("selectedId", "BK-" + offerId);
        if (changed) {
            ANNOUNCED.put(offerId, current);
        } else {
            CONFIRMED.put(productKey, current);
        }
        return out;
    }

    /** The first thing wrong with a passenger, or null. */
    static String passengerError(ApiServer s, JsonObject p, boolean domestic, String product, int n) {
        String first = str(p, "firstNameEn").isEmpty() ? str(p, "firstNameFa") : str(p, "firstNameEn");
        String last = str(p, "lastNameEn").isEmpty() ? str(p, "lastNameFa") : str(p, "lastNameEn");
        if (first.isEmpty() || last.isEmpty()) return "Passenger " + n + ": first and last name are required";
        try {
            if (!LocalDate.parse(str(p, "birthDate")).isBefore(LocalDate.now())) return "Passenger " + n + ": birth date must be in the past";
        } catch (RuntimeException e) {
            return "Passenger " + n + ": birth date is not a date";
        }
        String nationality = str(p, "nationality");
        if (nationality.isEmpty()) return "Passenger " + n + ": nationality is required";
        boolean local = nationality.equalsIgnoreCase(localNationality(s));
        if (local && (domestic || !str(p, "nationalCode").isEmpty()) && !str(p, "nationalCode").matches("\\d{10}")) {
            return "Passenger " + n + ": national code must have 10 digits";
        }
        if (!local || !domestic) {
            if (str(p, "passportNumber").isEmpty()) return "Passenger " + n + ": passport number is required";
            if (!"INSURANCE".equalsIgnoreCase(product)) {
                try {
                    if (LocalDate.parse(str(p, "passportExpireDate")).isBefore(LocalDate.now())) return "Passenger " + n + ": passport has expired";
                } catch (RuntimeException e) {
                    return "Passenger " + n + ": passport expiry is not a date";
                }
            }
        }
        return null;
    }

    static JsonObject result(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", code);
        out.addProperty("resultMessage", message);
        out.addProperty("bookingCode", "0");
        out.addProperty("bookResultView", "");
        out.add("customerValidationErrors", JsonNull.INSTANCE);
        out.add("passengersValidationErrors", JsonNull.INSTANCE);
        out.add("resultContent", JsonNull.INSTANCE);
        return out;
    }

    /**
     * ValidationAndPurchase: validates contact and passengers (resultCode -1 with the reason),
     * refuses sold-out offers (resultCode 2 with the booking messages), else books: a new booking
     * code, its unpaid pre-factor and the payment page's path (resultCode 1).
     */
    static JsonObject purchase(ApiServer s, JsonObject req) {
        JsonObject checkout = req.getAsJsonObject("checkoutData");
        JsonObject customer = req.has("customer") && req.get("customer").isJsonObject() ? req.getAsJsonObject("customer") : null;
        String product = str(checkout, "product");
        if (product.isEmpty()) throw new ApiServer.HttpError(400, "checkoutData.product is required");
        if (customer == null || str(customer, "firstName").isEmpty() || str(customer, "lastName").isEmpty()) {
            return result(-1, "Contact first and last name are required");
        }
        if (!str(customer, "mobile").matches("\\+\\d{9,15}")) return result(-1, "Contact mobile number is not valid");
        if (!str(customer, "email").matches("[^@\\s]+@[^@\\s]+")) return result(-1, "Contact email is not valid");
        JsonArray passengers = req.has("passengers") && req.get("passengers").isJsonArray() ? req.getAsJsonArray("passengers") : new JsonArray();
        if (passengers.size() == 0) return result(-1, "At least one passenger is required");
        boolean domestic = req.has("isDomestic") && !req.get("isDomestic").isJsonNull() && req.get("isDomestic").getAsBoolean();
        for (int i = 0; i < passengers.size(); i++) {
            String error = passengerError(s, passengers.get(i).getAsJsonObject(), domestic, product, i + 1);
            if (error != null) return result(-1, error);
        }
        String offerId = str(checkout, "offerId");
        for (JsonElement e : s.data("booking").getAsJsonObject().getAsJsonArray("soldOut")) {
            if (e.getAsString().equals(offerId)) {
                JsonObject out = result(2, "refused");
                JsonObject book = new JsonObject();
                book.addProperty("successBooking", false);
                book.addProperty("bookingResultMsgEn", "This offer is no longer available");
                book.addProperty("bookingResultMsgFa", "This offer is no longer available");
                out.add("bookResult", book);
                return out;
            }
        }
        Long confirmed = CONFIRMED.get(str(checkout, "productKey"));
        int code = nextCode.getAndIncrement();
        BOOKINGS.put(code, new Booking(code, product, confirmed != null ? confirmed : bookedAmount(s, product, checkout)));
        JsonObject out = result(1, "");
        out.addProperty("bookingCode", String.valueOf(code));
        JsonObject redirect = new JsonObject();
        redirect.addProperty("shouldRedirect", true);
        redirect.addProperty("url", "pay?booking=" + code);
        JsonObject book = new JsonObject();
        book.addProperty("successBooking", true);
        book.addProperty("preFactorNo", String.valueOf(code));
        book.addProperty("bookingResultMsgEn", "Booked, waiting for payment");
        book.addProperty("bookingResultMsgFa", "Booked, waiting for payment");
        book.add("tBookingResultNextStepRedirect", redirect);
        out.add("bookResult", book);
        return out;
    }

    /**
     * The amount of a booking that had no price check, from what it books: a flight's legs (guids of
     * its search, or the search's "key-departure-return" offer) priced from flights.json for the
     * search's passengers, a package's chosen rooms ("roomNumber,packagePriceID name |" each), or
     * an insurance plan as its search priced it.
     */
    static long bookedAmount(ApiServer s, String product, JsonObject checkout) {
        String resultId = str(checkout, "resultId"), offerId = str(checkout, "offerId");
        long amount = 0;
        if (product.equalsIgnoreCase("FLIGHT")) {
            String key = resultId.replace("_Arrival", "");
            FlightHandlers.Search p = FlightHandlers.SEARCHES.get(key);
            if (p == null) throw new ApiServer.HttpError(404, "no flight search " + key);
            for (String id : new String[] {str(checkout, "searchId"), offerId}) {
                if (id.isEmpty()) continue;
                List<String> keys = id.startsWith(key + "-") ? Arrays.asList(id.substring(key.length() + 1).split("-")) : null;
                for (JsonObject seg : p.byGuid.values()) {
                    String guid = seg.get("guid").getAsString();
                    if (keys == null ? guid.equals(id) : keys.contains(seg.get("key").getAsString())) {
                        amount += FlightHandlers.total(s, FlightHandlers.flightOf(s, guid), p);
                    }
                }
            }
        } else if (product.equalsIgnoreCase("PACKAGE")) {
            PackageHandlers.PackageSearch search = PackageHandlers.PACKAGE_SEARCHES.get(resultId);
            if (search == null) throw new ApiServer.HttpError(404, "no package search " + resultId);
            for (String room : offerId.split("\\|")) {
                if (room.trim().isEmpty()) continue;
                JsonObject price = search.prices.get(Integer.parseInt(room.trim().split("[, ]")[1]));
                if (price == null) throw new ApiServer.HttpError(404, "no package room " + room.trim());
                amount += price.get("price").getAsLong();
            }
        } else if (product.equalsIgnoreCase("INSURANCE")) {
            JsonArray plans = TrainInsuranceHandlers.INSURANCE_SEARCHES.get(resultId);
            if (plans == null) throw new ApiServer.HttpError(404, "no insurance search " + resultId);
            for (JsonElement e : plans) {
                if (offerId.equals(str(e.getAsJsonObject(), "insuranceID"))) amount += e.getAsJsonObject().get("insurancePrice").getAsLong();
            }
        }
        return amount;
    }

    static Booking booking(String code) {
        try {
            Booking b = BOOKINGS.get(Integer.parseInt(code.trim()));
            if (b != null) return b;
        } catch (RuntimeException ignored) {
            // not a number
        }
        throw new ApiServer.HttpError(404, "no booking " + code);
    }

    /** GetPreFactor: the booking's pre-factor; a paid one has one payment detail with its tracking number. */
    static JsonObject preFactor(JsonObject req) {
        Booking b = booking(str(req, "preFactorNo"));
        JsonArray details = new JsonArray();
        if (b.trackingNo != null) {
            JsonObject d = new JsonObject();
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", b.amount);
            amount.addProperty("currencyCode", "USD");
            d.add("paymentAmount", amount);
            d.addProperty("paymentDateTime", LocalDate.now().toString());
            d.addProperty("paymentOrderID", "ORD-" + b.code);
            d.addProperty("paymentRqBase", b.trackingNo);
            d.addProperty("paymentSaleReferenceId", "REF-" + b.code);
            d.addProperty("paymentStatus", "OK");
            d.addProperty("paymentTmpRqBase", b.trackingNo);
            details.add(d);
        }
        JsonObject preFactor = new JsonObject();
        preFactor.add("paymentDetail", details);
        JsonObject factorDetails = new JsonObject();
        factorDetails.add("preFactor", preFactor);
        JsonObject out = new JsonObject();
        out.addProperty("bookingCode", String.valueOf(b.code));
        out.add("factorDetails", factorDetails);
        return out;
    }

    /** The payment page the app opens in the browser. */
    static String payPage(String code) {
        Booking b = booking(code == null ? "" : code);
        return "<html><body><h1>Payment for booking " + b.code + "</h1><p>Amount: " + b.amount + "</p>"
                + "<a id=\"pay\" href=\"/pay/done?booking=" + b.code + "\">Pay</a></body></html>";
    }

    /** Paying: gives the booking a tracking number and sends the browser back to the app. */
    static String payDone(String code) {
        Booking b = booking(code == null ? "" : code);
        if (b.trackingNo == null) b.trackingNo = String.valueOf(700000 + b.code);
        String back = "solmedor://payment/result?booking=" + b.code;
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back + "\"></head><body>"
                + "<p>Paid. Tracking number " + b.trackingNo + "</p><a id=\"back\" href=\"" + back + "\">Back to the app</a></body></html>";
    }
}
