/*
 * Replacement-server endpoints of the hotel jobs: search (filter, sort, pages), details, rooms and
 * room policy, computed from the request and data/hotels.json. A search is remembered under its
 * searchKey (the resultUniqueID the app passes on), so rooms and policies are priced for the nights
 * and room count that search asked for.
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HotelHandlers {
    private HotelHandlers() {}

    /** nights, rooms and check-in of a search, by its key. */
    static final class Search {
        final long nights;
        final int rooms;
        final LocalDate checkIn;

        Search(long nights, int rooms, LocalDate checkIn) {
            this.nights = nights;
            this.rooms = rooms;
            this.checkIn = checkIn;
        }
    }

    static final Map<String, Search> SEARCHES = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.route("/api/v2/Hotel/Search", r -> search(s, r.json()));
        s.route("/api/v2/Hotel/GetDetail", r -> CoreHandlers.envelope(detail(s, str(r.json(), "hotelId"))));
        s.route("/api/v2/Hotel/GetRoomsList", r -> CoreHandlers.envelope(rooms(s, r.json())));
        s.route("/api/v2/Hotel/GetRoomPolicy", r -> CoreHandlers.envelope(policy(s, r.json())));
        // The hotel form's destination picker (route search of category "HotelCities")
        FlightHandlers.CATEGORIES.put("HotelCities", req -> cities(s, req));
    }

    /** The cities that have hotels, matching the typed text (all of them, as popular, for none). */
    static JsonArray cities(ApiServer s, JsonObject req) {
        String q = str(req, "value").trim().toLowerCase(java.util.Locale.ROOT);
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        for (JsonElement e : hotels(s)) {
            JsonObject h = e.getAsJsonObject();
            String code = h.get("city").getAsString(), name = h.get("cityName").getAsString();
            if (!q.isEmpty() && !(name + " " + code).toLowerCase(java.util.Locale.ROOT).contains(q)) continue;
            if (byCode.containsKey(code)) continue;
            String country = h.get("countryName").getAsString();
            byCode.put(code, FlightHandlers.row(name, code, country, "", country, code, "", false, q.isEmpty()));
        }
        JsonArray out = new JsonArray();
        byCode.values().forEach(out::add);
        return out;
    }

    static String str(JsonObject o, String key) {
        return FlightHandlers.str(o, key);
    }

    static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        String t = text.length() >= 10 ? text.substring(0, 10).replace('/', '-') : text;
        try {
            return LocalDate.parse(t, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "2-0,7|1" = a room of 2 adults with children of 0 and 7, and a room of 1 adult. */
    static int roomCount(String rooms) {
        if (rooms == null || rooms.trim().isEmpty()) return 1;
        return rooms.split("\\|").length;
    }

    static JsonArray hotels(ApiServer s) {
        return s.data("hotels").getAsJsonObject().getAsJsonArray("hotels");
    }

    static JsonObject hotel(ApiServer s, String id) {
        for (JsonElement e : hotels(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.HttpError(404, "no hotel " + id);
    }

    static Search searchOf(String key) {
        Search search = SEARCHES.get(key == null ? "" : key);
        return search != null ? search : new Search(1, 1, LocalDate.now().plusDays(30));
    }

    /** Cheapest room's price for the stay: nightly x nights x rooms. */
    static long stayPrice(JsonObject hotel, String field, Search search) {
        long min = Long.MAX_VALUE;
        for (JsonElement room : hotel.getAsJsonArray("rooms")) {
            min = Math.min(min, room.getAsJsonObject().get(field).getAsLong());
        }
        return min * search.nights * search.rooms;
    }

    static List<String> group(JsonObject groups, String name) {
        List<String> out = new ArrayList<>();
        if (groups == null || !groups.has(name) || groups.get(name).isJsonNull()) return out;
        for (JsonElement e : groups.getAsJsonArray(name)) out.add(e.getAsString());
        return out;
    }

    static Object search(ApiServer s, JsonObject req) {
        JsonObject data = s.data("hotels").getAsJsonObject();
        LocalDate in = date(str(req, "checkIn"));
        LocalDate out = date(str(req, "checkOut"));
        long nights = in != null && out != null ? Math.max(1, ChronoUnit.DAYS.between(in, out)) : 1;
        Search search = new Search(nights, roomCount(str(req, "rooms")), in != null ? in : LocalDate.now().plusDays(30));
        String key = str(req, "searchKey");
        SEARCHES.put(key, search);

        String destination = str(req, "destination");
        List<JsonObject> inCity = new ArrayList<>();
        for (JsonElement e : hotels(s)) {
            JsonObject h = e.getAsJsonObject();
            if (destination.isEmpty() || destination.equalsIgnoreCase(h.get("city").getAsString())
                    || destination.equalsIgnoreCase(h.get("cityName").getAsString())) inCity.add(h);
        }

        JsonObject groups = req.has("filterGroups") && req.get("filterGroups").isJsonObject()
                ? req.getAsJsonObject("filterGroups") : null;
        JsonArray buckets = data.getAsJsonArray("priceBuckets");
        JsonArray scores = data.getAsJsonArray("scoreBuckets");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject h : inCity) {
            long nightly = stayPrice(h, "nightly", new Search(1, 1, null));
            double score = h.getAsJsonObject("review").get("score").getAsDouble();
            List<String> price = group(groups, "Price");
            if (!price.isEmpty() && price.stream().noneMatch(b -> inBucket(buckets, Integer.parseInt(b), nightly))) continue;
            List<String> stars = group(groups, "StarRating");
            if (!stars.isEmpty() && !stars.contains(h.get("starRating").getAsString())) continue;
            List<String> hotelScore = group(groups, "HotelScore");
            if (!hotelScore.isEmpty() && hotelScore.stream().noneMatch(b -> inScore(scores, Integer.parseInt(b), score))) continue;
            List<String> type = group(groups, "HotelType");
            if (!type.isEmpty() && !type.contains(h.get("type").getAsString())) continue;
            List<String> chain = group(groups, "HotelChainType");
            if (!chain.isEmpty() && !chain.contains(h.get("chain").getAsString())) continue;
            List<String> location = group(groups, "Location");
            if (!location.isEmpty() && !location.contains(h.get("location").getAsString())) continue;
            List<String> best = group(groups, "BestDeals");
            if (best.contains("bestDeals") && !h.get("bestDeal").getAsBoolean()) continue;
            if (best.contains("bestSeller") && !h.get("bestSell").getAsBoolean()) continue;
            matches.add(h);
        }

        String sortType = str(req, "sortType");
        boolean ascending = !req.has("isAscending") || req.get("isAscending").getAsBoolean();
        Comparator<JsonObject> order = null;
        if ("price".equalsIgnoreCase(sortType)) order = Comparator.comparingLong(h -> stayPrice(h, "nightly", search));
        if ("starRating".equalsIgnoreCase(sortType)) order = Comparator.comparingInt(h -> h.get("starRating").getAsInt());
        if (order != null) matches.sort(ascending ? order : order.reversed());

        int pageSize = data.get("pageSize").getAsInt();
        int page = req.has("page") && !req.get("page").isJsonNull() ? Math.max(1, req.get("page").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matches.size(), page * pageSize); i++) {
            list.add(searchHotel(matches.get(i), search));
        }

        JsonObject result = new JsonObject();
        result.add("hotels", list);
        result.addProperty("nightCounts", nights);
        result.addProperty("isDomestic", false);
        result.addProperty("resultUniqueID", key);
        result.addProperty("counts", matches.size());
        result.addProperty("isFinished", page * pageSize >= matches.size());
        result.add("resultFilter", resultFilter(inCity, buckets, scores));
        return CoreHandlers.envelope(result);
    }

    static boolean inBucket(JsonArray buckets, int bucket, long nightly) {
        if (bucket < 1 || bucket > buckets.size()) return false;
        long from = buckets.get(bucket - 1).getAsLong();
        long to = bucket < buckets.size() ? buckets.get(bucket).getAsLong() : Long.MAX_VALUE;
        return nightly >= from && nightly < to;
    }

    static boolean inScore(JsonArray scores, int bucket, double score) {
        if (bucket < 1 || bucket > scores.size()) return false;
        JsonObject b = scores.get(bucket - 1).getAsJsonObject();
        return score >= b.get("minScore").getAsDouble() && score < b.get("maxScore").getAsDouble();
    }

    static JsonObject searchHotel(JsonObject h, Search search) {
        JsonObject o = new JsonObject();
        o.addProperty("city", h.get("cityName").getAsString());
        o.addProperty("id", h.get("id").getAsInt());
        o.addProperty("name", h.get("name").getAsString());
        o.addProperty("starRating", h.get("starRating").getAsInt());
        o.add("reviewScoreData", h.get("review"));
        o.addProperty("bestSell", h.get("bestSell").getAsBoolean());
        o.addProperty("location", h.get("location").getAsString());
        o.addProperty("typeText", h.get("type").getAsString());
        o.addProperty("mainImage", h.get("mainImage").getAsString());
        o.addProperty("mapLat", h.get("lat").getAsDouble());
        o.addProperty("mapLng", h.get("lng").getAsDouble());
        o.addProperty("chainName", h.get("chain").getAsString());
        long price = stayPrice(h, "nightly", search);
        long old = stayPrice(h, "oldNightly", search);
        JsonObject cheapest = h.getAsJsonArray("rooms").get(0).getAsJsonObject();
        o.addProperty("roomPrice", price);
        o.addProperty("roomOldPrice", old);
        o.addProperty("roomBoard", cheapest.get("board").getAsString());
        o.addProperty("roomDescription", cheapest.get("description").getAsString());
        o.addProperty("roomTitle", cheapest.get("title").getAsString());
        o.addProperty("hasDiscount", old > price);
        o.addProperty("discount", old > price ? (old - price) * 100.0 / old : 0.0);
        return o;
    }

    static JsonObject resultFilter(List<JsonObject> hotels, JsonArray buckets, JsonArray scores) {
        JsonObject f = new JsonObject();
        f.add("hotelTypes", titles(hotels, "type"));
        f.add("chains", titles(hotels, "chain"));
        f.add("locations", titles(hotels, "location"));
        f.add("scores", scores);
        f.add("prices", buckets);
        return f;
    }

    static JsonArray titles(List<JsonObject> hotels, String field) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject h : hotels) {
            String v = h.get(field).getAsString();
            if (!v.isEmpty()) counts.merge(v, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        counts.forEach((title, count) -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("count", count);
            out.add(o);
        });
        return out;
    }

    static JsonObject detail(ApiServer s, String id) {
        JsonObject h = hotel(s, id);
        String base = s.baseUrl();
        JsonObject d = new JsonObject();
        d.addProperty("id", h.get("id").getAsInt());
        d.addProperty("name", h.get("name").getAsString());
        d.addProperty("star", h.get("starRating").getAsInt());
        d.addProperty("address", h.get("address").getAsString());
        d.addProperty("latitude", h.get("lat").getAsString());
        d.addProperty("longitude", h.get("lng").getAsString());
        d.addProperty("location", h.get("location").getAsString());
        d.addProperty("cityName", h.get("cityName").getAsString());
        d.addProperty("countryName", h.get("countryName").getAsString());
        d.addProperty("hotelType", h.get("type").getAsString());
        d.addProperty("chainName", h.get("chain").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("images")) images.add(base + e.getAsString());
        d.add("images", images);

        JsonObject review = h.getAsJsonObject("review");
        JsonObject reviewsData = new JsonObject();
        reviewsData.add("title", review.get("title"));
        reviewsData.add("count", review.get("count"));
        reviewsData.add("score", review.get("score"));
        JsonArray averages = new JsonArray();
        for (String title : new String[] {"Cleanliness", "Staff", "Location", "Value"}) {
            JsonObject a = new JsonObject();
            a.addProperty("title", title);
            a.addProperty("score", review.get("score").getAsDouble());
            averages.add(a);
        }
        reviewsData.add("averageReviewScores", averages);
        JsonObject allReviews = s.data("hotels").getAsJsonObject().getAsJsonObject("reviews");
        JsonArray reviews = allReviews.has(id) ? allReviews.getAsJsonArray(id) : new JsonArray();
        reviewsData.add("reviews", reviews);
        d.add("reviewsData", reviewsData);

        int[] perStar = new int[6];
        for (JsonElement e : reviews) {
            int star = (int) Math.round(e.getAsJsonObject().get("averageScore").getAsDouble() / 2);
            perStar[Math.max(1, Math.min(5, star))]++;
        }
        JsonArray starList = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            JsonObject o = new JsonObject();
            o.addProperty("starCount", star);
            o.addProperty("count", perStar[star]);
            o.addProperty("percent", reviews.size() == 0 ? 0 : perStar[star] * 100 / reviews.size());
            starList.add(o);
        }
        d.add("reviewStarList", starList);
        Map<String, Integer> tripTypes = new LinkedHashMap<>();
        for (JsonElement e : reviews) tripTypes.merge(e.getAsJsonObject().get("travelType").getAsString(), 1, Integer::sum);
        JsonArray tripList = new JsonArray();
        tripTypes.forEach((name, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("percent", String.valueOf(n * 100 / reviews.size()));
            tripList.add(o);
        });
        d.add("reviewTripTypeList", tripList);

        d.add("helpfulInfoList", infos(new String[][] {{"Check-in", "From 14:00"}, {"Check-out", "Until 12:00"}}));
        d.add("descriptionList", infos(new String[][] {{"About", h.get("name").getAsString() + " in " + h.get("location").getAsString()}}));
        d.add("aroundList", new JsonArray());
        d.add("airportAroundList", new JsonArray());
        JsonArray facilities = new JsonArray();
        JsonObject general = new JsonObject();
        general.addProperty("categoryTitle", "General");
        general.addProperty("categoryIcon", "\\ue001");
        JsonArray facilityList = new JsonArray();
        for (String t : new String[] {"Wi-Fi", "Parking"}) {
            JsonObject f = new JsonObject();
            f.addProperty("title", t);
            f.addProperty("icon", "\\ue002");
            facilityList.add(f);
        }
        general.add("facilityList", facilityList);
        facilities.add(general);
        d.add("facilities", facilities);

        JsonObject nearby = new JsonObject();
        JsonArray nearbyList = new JsonArray();
        double lat = h.get("lat").getAsDouble();
        double lng = h.get("lng").getAsDouble();
        String[][] places = {{"Museum", "1", "Landmark"}, {"Tram stop", "2", "Public transport"}};
        for (int i = 0; i < places.length; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("name", places[i][0]);
            n.addProperty("latitude", lat + 0.002 * (i + 1));
            n.addProperty("longitude", lng + 0.002 * (i + 1));
            n.addProperty("distanceKilometers", i + 1);
            n.addProperty("distanceMinutes", 4 * (i + 1));
            n.addProperty("typeID", Integer.parseInt(places[i][1]));
            n.addProperty("typeTitle", places[i][2]);
            n.addProperty("category", places[i][2]);
            nearbyList.add(n);
        }
        nearby.add("nearbyList", nearbyList);
        nearby.addProperty("rankSights", 40);
        nearby.addProperty("rankEating", 35);
        nearby.addProperty("rankShopping", 30);
        nearby.addProperty("rankNightLife", 25);
        d.add("nearbyData", nearby);
        return d;
    }

    static JsonArray infos(String[][] rows) {
        JsonArray out = new JsonArray();
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("title", row[0]);
            o.addProperty("descriptionInfo", row[1]);
            out.add(o);
        }
        return out;
    }

    /** The hotel's room offers, priced for the search's nights and rooms. */
    static JsonArray rooms(ApiServer s, JsonObject req) {
        String id = str(req, "hotelId");
        JsonObject h = hotel(s, id);
        Search search = searchOf(str(req, "resultUniqueId"));
        JsonArray out = new JsonArray();
        JsonArray rooms = h.getAsJsonArray("rooms");
        for (int i = 0; i < rooms.size(); i++) {
            JsonObject r = rooms.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("title", r.get("title"));
            o.add("board", r.get("board"));
            o.add("description", r.get("description"));
            o.addProperty("price", r.get("nightly").getAsLong() * search.nights * search.rooms);
            o.addProperty("oldPrice", r.get("oldNightly").getAsLong() * search.nights * search.rooms);
            o.addProperty("offerId", id + "-" + i);
            out.add(o);
        }
        return out;
    }

    /** Cancellation ranges before check-in, each fining a share of the offer's stay price. */
    static JsonArray policy(ApiServer s, JsonObject req) {
        String offerId = str(req, "offerId");
        Search search = searchOf(str(req, "resultUniqueId"));
        JsonArray offers = rooms(s, req);
        JsonArray out = new JsonArray();
        for (JsonElement e : offers) {
            JsonObject offer = e.getAsJsonObject();
            if (!offer.get("offerId").getAsString().equals(offerId)) continue;
            long price = offer.get("price").getAsLong();
            JsonArray values = new JsonArray();
            for (JsonElement p : s.data("hotels").getAsJsonObject().getAsJsonArray("policy")) {
                JsonObject rule = p.getAsJsonObject();
                int percent = rule.get("percent").getAsInt();
                JsonObject v = new JsonObject();
                v.addProperty("fromDate", search.checkIn.minusDays(rule.get("daysBefore").getAsLong()).toString());
                v.addProperty("toDate", search.checkIn.minusDays(rule.get("untilDaysBefore").getAsLong()).toString());
                v.addProperty("returnAmount", (float) (price * percent / 100.0));
                v.addProperty("description", percent + "% of the stay");
                v.addProperty("roomNo", search.rooms);
                values.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("offerId", offerId);
            o.add("title", offer.get("title"));
            o.add("values", values);
            out.add(o);
        }
        return out;
    }
}
