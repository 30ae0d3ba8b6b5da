/*
 * Replacement backend (see ApiServer): tour packages and flight+hotel. Packages come from
 * data/packages.json (flights from flights.json, hotels and rooms from hotels.json); flight+hotel
 * offers combine the flights of flights.json with the hotels of hotels.json.
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PackageHandlers {
    private PackageHandlers() {}

    /** One room asked for: adults, children (2..childMaxAge) and infants (up to infantMaxAge). */
    static final class Room {
        int adults, children, infants;
    }

    /** A package departing on one day. */
    static final class Offer {
        final JsonObject pkg;
        final LocalDate departure;

        Offer(JsonObject pkg, LocalDate departure) {
            this.pkg = pkg;
            this.departure = departure;
        }

        String airline(ApiServer s) {
            return flight(s, pkg.get("outbound").getAsString()).get("airline").getAsString();
        }
    }

    /** A package search: the packages offered and the priced rooms by packagePriceID. */
    static final class PackageSearch {
        final Map<Integer, JsonObject> prices = new ConcurrentHashMap<>();
        final Map<Integer, LocalDate> checkIn = new ConcurrentHashMap<>();
    }

    /** A flight+hotel search: its route, dates and travellers, for the change-flight list. */
    static final class FlightHotelSearch {
        final List<String> origins, destinations;
        final String fromDate, toDate;
        final FlightHandlers.Search passengers;

        FlightHotelSearch(List<String> origins, List<String> destinations, String fromDate, String toDate, FlightHandlers.Search passengers) {
            this.origins = origins;
            this.destinations = destinations;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.passengers = passengers;
        }
    }

    static final Map<String, PackageSearch> PACKAGE_SEARCHES = new ConcurrentHashMap<>();
    static final Map<String, FlightHotelSearch> FLIGHT_HOTEL_SEARCHES = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.route("/api/v2/Package/Search", r -> packageSearch(s, r.json()));
        s.route("/api/v2/Package/OfferPolicy", r -> offerPolicy(s, r.query.getOrDefault("searchKey", ""), r.query.getOrDefault("roomNoProwRoomType", "")));
        s.route("/api/v2/FlightHotel/Search", r -> flightHotelSearch(s, r.json()));
        s.route("/api/v2/FlightHotel/FlightChange", r -> flightChange(s, r.json()));
        s.route("/api/v2/FlightHotel/LoadFlight", r -> loadFlight(r.json()));
        FlightHandlers.CATEGORIES.put("packages", req -> destinations(s, req));
    }

    static JsonObject root(ApiServer s) {
        return s.data("packages").getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        return FlightHandlers.str(o, key);
    }

    static JsonObject flight(ApiServer s, String id) {
        for (JsonElement e : FlightHandlers.root(s).getAsJsonArray("flights")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.HttpError(500, "packages.json names an unknown flight " + id);
    }

    /** "2-0,7|1" = a room of 2 adults with children aged 0 and 7, and a room of 1 adult. */
    static List<Room> rooms(ApiServer s, String text) {
        int childMax = root(s).get("childMaxAge").getAsInt(), infantMax = root(s).get("infantMaxAge").getAsInt();
        List<Room> out = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) text = "1";
        for (String part : text.split("\\|")) {
            String[] p = part.trim().split("-", 2);
            Room room = new Room();
            try {
                room.adults = Integer.parseInt(p[0].trim());
            } catch (NumberFormatException e) {
                throw new ApiServer.HttpError(400, "bad rooms: " + text);
            }
            if (room.adults < 1) throw new ApiServer.HttpError(400, "a room needs an adult: " + text);
            if (p.length > 1 && !p[1].trim().isEmpty()) {
                for (String age : p[1].split(",")) {
                    int a = Integer.parseInt(age.trim());
                    if (a <= infantMax) room.infants++;
                    else if (a <= childMax) room.children++;
                    else room.adults++;
                }
            }
            out.add(room);
        }
        return out;
    }

    static long fare(ApiServer s, JsonObject f, Room room, String cabin) {
        if (f == null) return 0;
        return FlightHandlers.fare(s, f, "adult", room.adults, cabin) + FlightHandlers.fare(s, f, "child", room.children, cabin)
                + FlightHandlers.fare(s, f, "infant", room.infants, cabin);
    }

    static boolean flies(JsonObject f, LocalDate day) {
        for (JsonElement d : f.getAsJsonArray("days")) if (d.getAsInt() == day.getDayOfWeek().getValue()) return true;
        return false;
    }

    // ---- tour packages ----
    static JsonArray destinations(ApiServer s, JsonObject req) {
        String q = str(req, "value").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : root(s).getAsJsonArray("destinations")) {
            JsonObject d = e.getAsJsonObject();
            String text = d.get("name").getAsString(), code = d.get("code").getAsString();
            if (!q.isEmpty() && !(text + " " + code).toLowerCase(Locale.ROOT).contains(q)) continue;
            String country = d.get("country").getAsString();
            out.add(FlightHandlers.row(text, code, country, "", country, code, "", false, q.isEmpty()));
        }
        return out;
    }

    /**
     * Packages to the destination departing within [checkIn, checkOut]. Each departure day and
     * airline is a date of the carousel; the answer holds the packages of the first of them.
     */
    static Object packageSearch(ApiServer s, JsonObject req) {
        String destination = str(req, "countryId");
        LocalDate from = HotelHandlers.date(str(req, "checkIn")), to = HotelHandlers.date(str(req, "checkOut"));
        if (destination.isEmpty()) throw new ApiServer.HttpError(400, "countryId is required");
        if (from == null || to == null || to.isBefore(from)) throw new ApiServer.HttpError(400, "checkIn and checkOut must be a range of dates");
        List<Room> rooms = rooms(s, str(req, "rooms"));

        List<Offer> offers = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to) && d.isBefore(from.plusDays(62)); d = d.plusDays(1)) {
            for (JsonElement e : root(s).getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("destination").getAsString().equalsIgnoreCase(destination)) continue;
                if (!flies(p, d) || !flies(flight(s, p.get("outbound").getAsString()), d)) continue;
                offers.add(new Offer(p, d));
            }
        }
        String key = UUID.randomUUID().toString();
        PackageSearch search = new PackageSearch();
        PACKAGE_SEARCHES.put(key, search);

        JsonArray dates = new JsonArray();
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (Offer o : offers) {
            String pair = o.departure + "/" + o.airline(s);
            if (seen.containsKey(pair)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("departDate", o.departure.toString());
            d.addProperty("airlineCode", o.airline(s));
            d.addProperty("isSelected", seen.isEmpty());
            d.addProperty("packID", o.pkg.get("id").getAsString());
            dates.add(d);
            seen.put(pair, true);
        }

        JsonArray packages = new JsonArray();
        List<JsonObject> hotelsShown = new ArrayList<>();
        List<Long> hotelTotals = new ArrayList<>();
        JsonObject flight = null;
        if (!offers.isEmpty()) {
            Offer first = offers.get(0);
            for (Offer o : offers) {
                if (!o.departure.equals(first.departure) || !o.airline(s).equals(first.airline(s))) continue;
                packages.add(pkg(s, o, rooms, search, hotelsShown, hotelTotals));
            }
            flight = packageFlight(s, first);
        }

        JsonObject data = new JsonObject();
        data.addProperty("resultUniqueID", key);
        data.add("packages", packages);
        data.add("resultFilter", resultFilter(s, hotelsShown, hotelTotals));
        data.add("availableDates", dates);
        data.add("flight", flight == null ? JsonNull.INSTANCE : flight);
        return CoreHandlers.envelope(data);
    }

    static JsonObject pkg(ApiServer s, Offer o, List<Room> rooms, PackageSearch search, List<JsonObject> hotelsShown, List<Long> hotelTotals) {
        JsonObject p = o.pkg;
        int nights = p.get("nights").getAsInt();
        long rate = root(s).get("hotelRate").getAsLong();
        JsonObject out = flight(s, p.get("outbound").getAsString());
        JsonObject back = p.get("inbound").isJsonNull() ? null : flight(s, p.get("inbound").getAsString());
        JsonArray hotels = new JsonArray(), prices = new JsonArray();
        for (JsonElement hid : p.getAsJsonArray("hotels")) {
            JsonObject h = HotelHandlers.hotel(s, hid.getAsString());
            JsonObject hotel = new JsonObject();
            hotel.addProperty("id", h.get("id").getAsInt());
            hotel.addProperty("name", h.get("name").getAsString());
            hotel.addProperty("starRating", h.get("starRating").getAsInt());
            hotel.addProperty("city", h.get("cityName").getAsString());
            hotel.addProperty("location", h.get("location").getAsString());
            hotel.addProperty("address", h.get("address").getAsString());
            hotel.addProperty("typeText", h.get("type").getAsString());
            hotel.addProperty("mapLat", h.get("lat").getAsDouble());
            hotel.addProperty("mapLng", h.get("lng").getAsDouble());
            hotel.addProperty("chainName", h.get("chain").getAsString());
            hotel.add("reviewScoreData", h.getAsJsonObject("review").deepCopy());
            hotel.addProperty("bestSell", h.get("bestSell").getAsBoolean());
            hotel.addProperty("mainImage", h.get("mainImage").getAsString());
            hotel.addProperty("checkIn", o.departure.toString());
            hotel.addProperty("checkOut", o.departure.plusDays(nights).toString());
            hotels.add(hotel);
            hotelsShown.add(h);
            long cheapestTotal = 0;
            for (int r = 0; r < rooms.size(); r++) {
                Room room = rooms.get(r);
                long flights = fare(s, out, room, "Economy") + fare(s, back, room, "Economy");
                JsonArray types = h.getAsJsonArray("rooms");
                long cheapest = Long.MAX_VALUE;
                for (int t = 0; t < types.size(); t++) {
                    JsonObject type = types.get(t).getAsJsonObject();
                    int id = h.get("id").getAsInt() * 100 + (r + 1) * 10 + t;
                    JsonObject price = new JsonObject();
                    price.addProperty("packagePriceID", id);
                    price.addProperty("hotelID", h.get("id").getAsInt());
                    price.addProperty("roomNumber", r + 1);
                    price.addProperty("roomInfo", type.get("title").getAsString());
                    price.addProperty("roomMealInfo", type.get("board").getAsString());
                    long amount = flights + type.get("nightly").getAsLong() * nights * rate;
                    price.addProperty("price", amount);
                    price.addProperty("oldPrice", flights + type.get("oldNightly").getAsLong() * nights * rate);
                    price.addProperty("adultNumber", room.adults);
                    price.addProperty("childNumber", room.children);
                    price.addProperty("infantNumber", room.infants);
                    prices.add(price);
                    search.prices.put(id, price);
                    search.checkIn.put(id, o.departure);
                    cheapest = Math.min(cheapest, amount);
                }
                cheapestTotal += cheapest;
            }
            hotelTotals.add(cheapestTotal);
        }
        JsonObject o2 = new JsonObject();
        o2.addProperty("packageID", p.get("id").getAsInt());
        o2.add("packageHotels", hotels);
        o2.add("packagePrices", prices);
        o2.add("packageServices", p.getAsJsonArray("services").deepCopy());
        return o2;
    }

    static JsonObject packageFlight(ApiServer s, Offer o) {
        JsonArray segments = new JsonArray();
        segments.add(flightSegment(s, flight(s, o.pkg.get("outbound").getAsString()), o.departure, true));
        if (!o.pkg.get("inbound").isJsonNull()) {
            segments.add(flightSegment(s, flight(s, o.pkg.get("inbound").getAsString()), o.departure.plusDays(o.pkg.get("nights").getAsInt()), false));
        }
        JsonObject f = new JsonObject();
        f.add("flightDetailSegments", segments);
        return f;
    }

    static JsonObject flightSegment(ApiServer s, JsonObject f, LocalDate day, boolean departure) {
        JsonObject from = FlightHandlers.airport(s, f.get("origin").getAsString());
        JsonObject to = FlightHandlers.airport(s, f.get("destination").getAsString());
        LocalTime dep = LocalTime.parse(f.get("departure").getAsString());
        LocalTime dur = LocalTime.parse(f.get("duration").getAsString());
        LocalTime arr = dep.plusHours(dur.getHour()).plusMinutes(dur.getMinute());
        String airline = f.get("airline").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("airlineCode", airline);
        o.addProperty("airlineName", FlightHandlers.root(s).getAsJsonObject("airlines").get(airline).getAsString());
        o.addProperty("flightNumber", f.get("id").getAsString());
        o.addProperty("departureTime", dep.toString());
        o.addProperty("arrivalTime", arr.toString());
        o.addProperty("departureAirportCode", from.get("code").getAsString());
        o.addProperty("arrivalAirportCode", to.get("code").getAsString());
        o.addProperty("departureAirportName", from.get("name").getAsString());
        o.addProperty("arrivalAirportName", to.get("name").getAsString());
        o.addProperty("departureCityName", from.get("city").getAsString());
        o.addProperty("arrivalCityName", to.get("city").getAsString());
        o.addProperty("departureCountryName", from.get("country").getAsString());
        o.addProperty("arrivalCountryName", to.get("country").getAsString());
        o.addProperty("departureDate", day.toString());
        o.addProperty("arrivalDate", (arr.isBefore(dep) ? day.plusDays(1) : day).toString());
        o.addProperty("durationHour", String.valueOf(dur.getHour()));
        o.addProperty("durationMinutes", String.valueOf(dur.getMinute()));
        o.addProperty("isDepartureSegment", departure);
        o.addProperty("cabinClassName", "Economy");
        return o;
    }

    /** Counts of the hotels shown by type, chain and location, the score bands and the hotels' prices. */
    static JsonObject resultFilter(ApiServer s, List<JsonObject> hotels, List<Long> totals) {
        JsonObject f = new JsonObject();
        f.add("hotelTypes", counts(hotels, "type"));
        f.add("chains", counts(hotels, "chain"));
        f.add("locations", counts(hotels, "location"));
        f.add("scores", s.data("hotels").getAsJsonObject().getAsJsonArray("scoreBuckets").deepCopy());
        JsonArray prices = new JsonArray();
        for (Long p : new TreeSet<>(totals)) prices.add(p);
        f.add("prices", prices);
        return f;
    }

    static JsonArray counts(List<JsonObject> hotels, String field) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject h : hotels) {
            String v = h.get(field).getAsString();
            if (!v.isEmpty()) count.merge(v, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("count", e.getValue());
            o.addProperty("title", e.getKey());
            out.add(o);
        }
        return out;
    }

    /**
     * Cancellation rules of one priced room ("roomNumber-packagePriceID") of a package search, keyed
     * by room number: the hotels.json policy windows before the check-in, each with what is returned.
     */
    static Object offerPolicy(ApiServer s, String searchKey, String room) {
        PackageSearch search = PACKAGE_SEARCHES.get(searchKey);
        if (search == null) {
            JsonObject answer = CoreHandlers.envelope(JsonNull.INSTANCE);
            JsonObject error = new JsonObject();
            error.addProperty("code", "404");
            error.addProperty("message", "unknown search key " + searchKey);
            answer.getAsJsonArray("errors").add(error);
            return answer;
        }
        JsonObject rules = new JsonObject();
        String[] parts = room.split("-", 2);
        JsonObject price = null;
        LocalDate checkIn = null;
        try {
            int id = Integer.parseInt(parts[parts.length - 1].trim());
            price = search.prices.get(id);
            checkIn = search.checkIn.get(id);
        } catch (NumberFormatException ignored) {
            // an unknown room gets no rules
        }
        if (price != null && (parts.length < 2 || parts[0].trim().equals(price.get("roomNumber").getAsString()))) {
            long amount = price.get("price").getAsLong();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("hotels").getAsJsonObject().getAsJsonArray("policy")) {
                JsonObject p = e.getAsJsonObject();
                int percent = p.get("percent").getAsInt();
                LocalDate fromDate = checkIn.minusDays(p.get("daysBefore").getAsInt());
                LocalDate toDate = checkIn.minusDays(p.get("untilDaysBefore").getAsInt());
                long back = amount * (100 - percent) / 100;
                JsonObject rule = new JsonObject();
                rule.addProperty("currency", "IRR");
                rule.addProperty("descriptionEn", String.format(Locale.ROOT, "Cancelled from %s to %s: %d%% is kept, %d is returned", fromDate, toDate, percent, back));
                rule.addProperty("descriptionFa", "");
                rule.add("errors", new JsonArray());
                rule.addProperty("fromDate", fromDate.toString());
                rule.addProperty("resultKey", searchKey);
                rule.addProperty("returnAmount", back);
                rule.addProperty("roomNo", price.get("roomNumber").getAsInt());
                rule.addProperty("toDate", toDate.toString());
                rule.add("warningss", new JsonArray());
                list.add(rule);
            }
            rules.add(price.get("roomNumber").getAsString(), list);
        }
        return CoreHandlers.envelope(rules);
    }

    // ---- flight + hotel ----
    /** The airports of a city code or of the city of an airport code. */
    static List<String> airportsOf(ApiServer s, String code) {
        JsonObject a = FlightHandlers.airport(s, code);
        String city = a != null ? a.get("cityCode").getAsString() : code;
        List<String> out = new ArrayList<>();
        for (JsonElement e : FlightHandlers.root(s).getAsJsonArray("airports")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("cityCode").getAsString().equalsIgnoreCase(city)) out.add(o.get("code").getAsString());
        }
        return out;
    }

    static List<JsonObject> flightsBetween(ApiServer s, List<String> origins, List<String> destinations, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (String o : origins) for (String d : destinations) out.addAll(FlightHandlers.flightsOn(s, o, d, date));
        out.sort(Comparator.comparing(f -> f.get("departure").getAsString()));
        return out;
    }

    static JsonObject leg(ApiServer s, JsonObject f, String date) {
        JsonObject seg = flightSegment(s, f, HotelHandlers.date(date), true);
        JsonObject o = new JsonObject();
        o.addProperty("flightNumber", f.get("id").getAsString());
        o.addProperty("airlineCode", seg.get("airlineCode").getAsString());
        o.addProperty("airlineName", seg.get("airlineName").getAsString());
        o.addProperty("departureDate", seg.get("departureDate").getAsString());
        o.addProperty("arrivalDate", seg.get("arrivalDate").getAsString());
        o.addProperty("departureTime", seg.get("departureTime").getAsString());
        o.addProperty("arrivalTime", seg.get("arrivalTime").getAsString());
        o.addProperty("departureAirport", seg.get("departureAirportCode").getAsString());
        o.addProperty("arrivalAirport", seg.get("arrivalAirportCode").getAsString());
        return o;
    }

    /**
     * The cheapest round trip source to destination on fromDate / toDate for the travellers of
     * rooms, and the destination's hotels for checkIn..checkOut, each priced with that round trip.
     */
    static Object flightHotelSearch(ApiServer s, JsonObject req) {
        List<String> origins = airportsOf(s, str(req, "source")), destinations = airportsOf(s, str(req, "destination"));
        String fromDate = str(req, "fromDate"), toDate = str(req, "toDate");
        if (HotelHandlers.date(fromDate) == null || HotelHandlers.date(toDate) == null) throw new ApiServer.HttpError(400, "fromDate and toDate are required");
        LocalDate in = HotelHandlers.date(str(req, "checkIn")), out = HotelHandlers.date(str(req, "checkOut"));
        if (in == null) in = HotelHandlers.date(fromDate);
        if (out == null) out = HotelHandlers.date(toDate);
        long nights = Math.max(1, ChronoUnit.DAYS.between(in, out));
        List<Room> rooms = rooms(s, str(req, "rooms"));
        int adults = 0, children = 0, infants = 0;
        for (Room r : rooms) {
            adults += r.adults;
            children += r.children;
            infants += r.infants;
        }
        String cabin = str(req, "flightClass").isEmpty() ? "Economy" : str(req, "flightClass");
        FlightHandlers.Search p = new FlightHandlers.Search(adults, children, infants, cabin);
        String key = UUID.randomUUID().toString();
        FLIGHT_HOTEL_SEARCHES.put(key, new FlightHotelSearch(origins, destinations, fromDate, toDate, p));
        HotelHandlers.SEARCHES.put(key, new HotelHandlers.Search(nights, rooms.size(), in));
        FlightHandlers.SEARCHES.put(key, p);

        JsonObject cheapestOut = null, cheapestBack = null;
        for (JsonObject f : flightsBetween(s, origins, destinations, fromDate)) {
            if (cheapestOut == null || FlightHandlers.total(s, f, p) < FlightHandlers.total(s, cheapestOut, p)) cheapestOut = f;
        }
        for (JsonObject f : flightsBetween(s, destinations, origins, toDate)) {
            if (cheapestBack == null || FlightHandlers.total(s, f, p) < FlightHandlers.total(s, cheapestBack, p)) cheapestBack = f;
        }
        JsonObject data = new JsonObject();
        data.addProperty("resultUniqueID", key);
        JsonArray hotels = new JsonArray();
        List<JsonObject> shown = new ArrayList<>();
        List<Long> totals = new ArrayList<>();
        if (cheapestOut == null || cheapestBack == null) {
            data.add("hotels", hotels);
            data.add("flights", JsonNull.INSTANCE);
            data.add("hotelFilter", resultFilter(s, shown, totals));
            JsonObject answer = CoreHandlers.envelope(data);
            JsonObject error = new JsonObject();
            error.addProperty("message", "no round trip between " + str(req, "source") + " and " + str(req, "destination") + " on these dates");
            answer.getAsJsonArray("errors").add(error);
            return answer;
        }
        JsonObject outSeg = FlightHandlers.remember(p, FlightHandlers.segment(s, cheapestOut, fromDate, 1, p));
        FlightHandlers.remember(p, FlightHandlers.segment(s, cheapestBack, toDate, 2, p));
        long amount = FlightHandlers.total(s, cheapestOut, p) + FlightHandlers.total(s, cheapestBack, p);
        JsonObject flights = new JsonObject();
        flights.addProperty("flightID", outSeg.get("guid").getAsString());
        flights.addProperty("departureRout", cheapestOut.get("origin").getAsString() + "-" + cheapestOut.get("destination").getAsString());
        flights.addProperty("arrivalRout", cheapestBack.get("origin").getAsString() + "-" + cheapestBack.get("destination").getAsString());
        flights.addProperty("departureStops", cheapestOut.getAsJsonArray("stops").size());
        flights.addProperty("arrivalStops", cheapestBack.getAsJsonArray("stops").size());
        flights.addProperty("departureStopsRout", String.join("-", stops(cheapestOut)));
        flights.addProperty("arrivalStopsRout", String.join("-", stops(cheapestBack)));
        JsonArray fltList = new JsonArray();
        fltList.add(leg(s, cheapestOut, fromDate));
        fltList.add(leg(s, cheapestBack, toDate));
        flights.add("fltList", fltList);
        flights.addProperty("amount", amount);

        long rate = root(s).get("hotelRate").getAsLong();
        String city = FlightHandlers.airport(s, destinations.isEmpty() ? "" : destinations.get(0)) == null ? ""
                : FlightHandlers.airport(s, destinations.get(0)).get("cityCode").getAsString();
        for (JsonElement e : HotelHandlers.hotels(s)) {
            JsonObject h = e.getAsJsonObject();
            if (!h.get("city").getAsString().equalsIgnoreCase(city)) continue;
            JsonObject cheapest = null;
            for (JsonElement r : h.getAsJsonArray("rooms")) {
                if (cheapest == null || r.getAsJsonObject().get("nightly").getAsLong() < cheapest.get("nightly").getAsLong()) cheapest = r.getAsJsonObject();
            }
            long price = amount + cheapest.get("nightly").getAsLong() * nights * rooms.size() * rate;
            long old = amount + cheapest.get("oldNightly").getAsLong() * nights * rooms.size() * rate;
            JsonObject hotel = new JsonObject();
            hotel.addProperty("city", h.get("cityName").getAsString());
            hotel.addProperty("id", h.get("id").getAsInt());
            hotel.addProperty("name", h.get("name").getAsString());
            hotel.addProperty("starRating", h.get("starRating").getAsInt());
            hotel.add("reviewScoreData", h.getAsJsonObject("review").deepCopy());
            hotel.addProperty("bestSell", h.get("bestSell").getAsBoolean());
            hotel.addProperty("location", h.get("location").getAsString());
            hotel.addProperty("typeText", h.get("type").getAsString());
            hotel.addProperty("mainImage", h.get("mainImage").getAsString());
            hotel.addProperty("mapLat", h.get("lat").getAsDouble());
            hotel.addProperty("mapLng", h.get("lng").getAsDouble());
            hotel.addProperty("chainName", h.get("chain").getAsString());
            hotel.addProperty("roomPrice", price);
            hotel.addProperty("roomOldPrice", old);
            hotel.addProperty("roomBoard", cheapest.get("board").getAsString());
            hotel.addProperty("roomDescription", cheapest.get("description").getAsString());
            hotel.addProperty("roomTitle", cheapest.get("title").getAsString());
            hotel.addProperty("lastBooking", "");
            hotel.addProperty("hasDiscount", old > price);
            hotel.addProperty("discount", old > price ? (old - price) * 100.0 / old : 0.0);
            hotels.add(hotel);
            shown.add(h);
            totals.add(price);
        }
        data.add("hotels", hotels);
        data.add("flights", flights);
        data.add("hotelFilter", resultFilter(s, shown, totals));
        return CoreHandlers.envelope(data);
    }

    static List<String> stops(JsonObject f) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("stops")) out.add(e.getAsString());
        return out;
    }

    /**
     * The other flights of a flight+hotel search: a group per departure, each with the returns,
     * each return's keyIDSet holding that departure's key and the fare of the pair.
     */
    static Object flightChange(ApiServer s, JsonObject req) {
        String key = str(req, "resultUniqueID");
        FlightHotelSearch search = FLIGHT_HOTEL_SEARCHES.get(key);
        if (search == null) throw new ApiServer.HttpError(404, "unknown search " + key);
        FlightHandlers.Search p = search.passengers;
        JsonArray groups = new JsonArray();
        int[] keys = {1};
        for (JsonObject d : flightsBetween(s, search.origins, search.destinations, search.fromDate)) {
            JsonObject dep = FlightHandlers.remember(p, FlightHandlers.segment(s, d, search.fromDate, keys[0]++, p));
            JsonArray returns = new JsonArray();
            for (JsonObject r : flightsBetween(s, search.destinations, search.origins, search.toDate)) {
                JsonObject ret = FlightHandlers.remember(p, FlightHandlers.segment(s, r, search.toDate, keys[0]++, p));
                JsonObject set = new JsonObject();
                set.addProperty("key", dep.get("key").getAsInt());
                set.addProperty("value", dep.get("guid").getAsString());
                set.addProperty("totalFare", dep.get("totalFare").getAsLong() + ret.get("totalFare").getAsLong());
                set.addProperty("adlTotalFare", FlightHandlers.fare(s, d, "adult", p.adults, p.cabin) + FlightHandlers.fare(s, r, "adult", p.adults, p.cabin));
                set.addProperty("chdTotalFare", FlightHandlers.fare(s, d, "child", p.children, p.cabin) + FlightHandlers.fare(s, r, "child", p.children, p.cabin));
                set.addProperty("infTotalFare", FlightHandlers.fare(s, d, "infant", p.infants, p.cabin) + FlightHandlers.fare(s, r, "infant", p.infants, p.cabin));
                JsonArray sets = new JsonArray();
                sets.add(set);
                ret.add("keyIDSet", sets);
                returns.add(ret);
            }
            JsonArray deps = new JsonArray();
            deps.add(dep);
            groups.add(FlightHandlers.group(deps, returns));
        }
        JsonObject data = new JsonObject();
        data.add("flightsGroup", groups);
        data.add("resultFilter", FlightHandlers.filters(s, groups));
        return CoreHandlers.envelope(data);
    }

    /** Takes one flight of a flight+hotel search (a guid it offered) into the offer. */
    static Object loadFlight(JsonObject req) {
        String key = str(req, "resultUniqueId");
        FlightHandlers.Search p = FlightHandlers.SEARCHES.get(key);
        if (p == null || !FLIGHT_HOTEL_SEARCHES.containsKey(key)) throw new ApiServer.HttpError(404, "unknown search " + key);
        String guid = str(req, "flightId");
        if (!p.byGuid.containsKey(guid)) throw new ApiServer.HttpError(404, "no flight " + guid + " in search " + key);
        JsonObject o = new JsonObject();
        o.addProperty("flightId", guid);
        return o;
    }
}
