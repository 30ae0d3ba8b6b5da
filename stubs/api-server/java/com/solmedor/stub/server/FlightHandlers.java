/*
 * Replacement-server endpoints of the flight jobs: airport autocomplete, flight search (one-way,
 * round trip, multi-city; domestic return legs by a second call with isArrival and the searchKey),
 * the date carousel, and details and ticket rules per flight, computed from the request and
 * data/flights.json. Fares are per passenger type times the counts, times the cabin factor. A
 * search is remembered under its resultUniqueID so details are priced for its passengers.
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FlightHandlers {
    private FlightHandlers() {}

    /** Passenger counts and cabin of a search, and the flights it offered by guid. */
    static final class Search {
        final int adults, children, infants;
        final String cabin;
        final Map<String, JsonObject> byGuid = new ConcurrentHashMap<>();

        Search(int adults, int children, int infants, String cabin) {
            this.adults = adults;
            this.children = children;
            this.infants = infants;
            this.cabin = cabin;
        }
    }

    static final Map<String, Search> SEARCHES = new ConcurrentHashMap<>();

    /**
     * Autocomplete answers of the other categories (HotelCities, trainStations...), which their
     * areas add here; "Airports" is answered below.
     */
    static final Map<String, java.util.function.Function<JsonObject, JsonArray>> CATEGORIES = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.route("/api/v2/Route/AutoCompleteData", r -> CoreHandlers.envelope(route(s, r.json())));
        s.route("/api/v2/Flight/Search", r -> search(s, r.json()));
        s.route("/api/v2/Flight/DateCarousel", r -> CoreHandlers.envelope(carousel(s, r.json())));
        s.route("/api/v2/Flight/GetDetails", r -> CoreHandlers.envelope(details(s, r.json())));
        s.route("/api/v2/Flight/GetPolicy", r -> CoreHandlers.envelope(policy(s, r.json())));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject root(ApiServer s) {
        return s.data("flights").getAsJsonObject();
    }

    static JsonObject airport(ApiServer s, String code) {
        for (JsonElement e : root(s).getAsJsonArray("airports")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- autocomplete: each city, then its airports (pId = the city's text) ----
    static JsonArray route(ApiServer s, JsonObject req) {
        if (!str(req, "category").equalsIgnoreCase("Airports")) {
            java.util.function.Function<JsonObject, JsonArray> other = CATEGORIES.get(str(req, "category"));
            if (other == null) throw new ApiServer.HttpError(404, "no places of category " + str(req, "category"));
            return other.apply(req);
        }
        String q = str(req, "value").trim().toLowerCase(Locale.ROOT);
        Map<String, List<JsonObject>> byCity = new LinkedHashMap<>();
        for (JsonElement e : root(s).getAsJsonArray("airports")) {
            JsonObject a = e.getAsJsonObject();
            boolean match = q.isEmpty() ? a.get("popular").getAsBoolean()
                    : (a.get("city").getAsString() + " " + a.get("code").getAsString() + " " + a.get("name").getAsString())
                            .toLowerCase(Locale.ROOT).contains(q);
            if (match) byCity.computeIfAbsent(a.get("city").getAsString(), k -> new ArrayList<>()).add(a);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> city : byCity.entrySet()) {
            JsonObject first = city.getValue().get(0);
            out.add(row(city.getKey(), first.get("cityCode").getAsString(), first.get("country").getAsString(), "", first, q.isEmpty()));
            for (JsonObject a : city.getValue()) {
                out.add(row(a.get("city").getAsString(), a.get("code").getAsString(), a.get("name").getAsString(), city.getKey(), a, q.isEmpty()));
            }
        }
        return out;
    }

    static JsonObject row(String text, String value, String shortDescription, String parent, JsonObject a, boolean popular) {
        return row(text, value, shortDescription, parent, a.get("country").getAsString(), a.get("cityCode").getAsString(),
                a.get("countryCode").getAsString(), a.get("domestic").getAsBoolean(), popular);
    }

    /** An autocomplete row (routeflight.Data) of any category. */
    static JsonObject row(String text, String value, String shortDescription, String parent, String country,
                          String cityCode, String countryCode, boolean domestic, boolean popular) {
        JsonObject o = new JsonObject();
        o.addProperty("id", value);
        o.addProperty("text", text);
        o.addProperty("value", value);
        o.addProperty("shortDescription", shortDescription);
        o.addProperty("longDescription", country);
        o.addProperty("tag", "");
        o.addProperty("pId", parent);
        o.addProperty("cityCode", cityCode);
        o.addProperty("countryCode", countryCode);
        o.addProperty("isDomestic", domestic);
        o.addProperty("isPersian", false);
        o.addProperty("isPopular", popular);
        o.addProperty("isSelectable", true);
        return o;
    }

    // ---- search ----
    /** The flights of one leg on its date (a flight flies on the weekdays listed in its data). */
    static List<JsonObject> flightsOn(ApiServer s, String origin, String destination, String date) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate day = HotelHandlers.date(date);
        if (day == null) return out;
        int weekday = day.getDayOfWeek().getValue();
        for (JsonElement e : root(s).getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("origin").getAsString().equalsIgnoreCase(origin)
                    || !f.get("destination").getAsString().equalsIgnoreCase(destination)) continue;
            boolean flies = false;
            for (JsonElement d : f.getAsJsonArray("days")) flies |= d.getAsInt() == weekday;
            if (flies) out.add(f);
        }
        out.sort(Comparator.comparing(f -> f.get("departure").getAsString()));
        return out;
    }

    static long fare(ApiServer s, JsonObject f, String type, int count, String cabin) {
        JsonElement factor = root(s).getAsJsonObject("cabinFactor").get(cabin);
        return f.get(type).getAsLong() * count * (factor == null ? 1 : factor.getAsLong());
    }

    static long total(ApiServer s, JsonObject f, Search p) {
        return fare(s, f, "adult", p.adults, p.cabin) + fare(s, f, "child", p.children, p.cabin)
                + fare(s, f, "infant", p.infants, p.cabin);
    }

    static JsonObject segment(ApiServer s, JsonObject f, String date, int key, Search p) {
        JsonObject from = airport(s, f.get("origin").getAsString());
        JsonObject to = airport(s, f.get("destination").getAsString());
        LocalTime dep = LocalTime.parse(f.get("departure").getAsString());
        LocalTime dur = LocalTime.parse(f.get("duration").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("guid", f.get("id").getAsString() + "_" + date);
        o.addProperty("totalFare", total(s, f, p));
        o.addProperty("remainSeats", f.get("seats").getAsInt());
        o.addProperty("sourceTime", dep.toString());
        o.addProperty("destinationArrivalTime", dep.plusHours(dur.getHour()).plusMinutes(dur.getMinute()).toString());
        o.addProperty("durationTime", f.get("duration").getAsString());
        o.addProperty("cabinClassName", p.cabin);
        String airline = f.get("airline").getAsString();
        o.addProperty("sourceAirlineCode", airline);
        o.addProperty("sourceAirlineName", root(s).getAsJsonObject("airlines").get(airline).getAsString());
        o.addProperty("sourceDepartureCityName", from.get("city").getAsString());
        o.addProperty("sourceDepartureAirportCode", from.get("code").getAsString());
        o.addProperty("destinationArrivalCityName", to.get("city").getAsString());
        o.addProperty("destinationArrivalAirportCode", to.get("code").getAsString());
        JsonArray legs = new JsonArray();
        for (JsonElement stop : f.getAsJsonArray("stops")) legs.add(leg(stop.getAsString()));
        legs.add(leg(to.get("code").getAsString()));
        o.add("flightStopList", legs);
        return o;
    }

    static JsonObject leg(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("arrivalAirportCode", code);
        return o;
    }

    static JsonObject group(JsonArray departures, JsonArray arrivals) {
        JsonObject g = new JsonObject();
        g.add("departureSegmentGroup", departures);
        g.add("arrivalSegmentGroup", arrivals);
        return g;
    }

    static JsonObject search(ApiServer s, JsonObject req) {
        JsonArray routes = req.has("routes") && req.get("routes").isJsonArray() ? req.getAsJsonArray("routes") : new JsonArray();
        if (routes.size() == 0) throw new ApiServer.HttpError(400, "no routes");
        JsonObject pax = req.has("passenger") && req.get("passenger").isJsonObject() ? req.getAsJsonObject("passenger") : new JsonObject();
        String cabin = str(req, "flightClass").isEmpty() ? "Economy" : str(req, "flightClass");
        Search p = new Search(Math.max(1, num(pax, "adults")), num(pax, "children"), num(pax, "infants"), cabin);
        boolean returnLeg = req.has("isArrival") && req.get("isArrival").getAsBoolean();
        String key = str(req, "searchKey");
        if (key.isEmpty() || !returnLeg) key = UUID.randomUUID().toString();

        JsonObject first = routes.get(0).getAsJsonObject();
        JsonObject origin = airport(s, str(first, "origin"));
        JsonObject destination = airport(s, str(first, "destination"));
        for (JsonElement e : routes) {
            for (String end : new String[]{"origin", "destination"}) {
                if (airport(s, str(e.getAsJsonObject(), end)) == null) throw new ApiServer.HttpError(404, "no airport " + str(e.getAsJsonObject(), end));
            }
        }
        boolean domestic = origin != null && destination != null
                && origin.get("domestic").getAsBoolean() && destination.get("domestic").getAsBoolean();

        JsonArray groups = new JsonArray();
        boolean oneWay = true;
        int[] keys = {1};
        if (routes.size() == 2 && !domestic) {
            // International round trip: a group per departure, each return priced as the combined
            // fare for that departure (keyIDSet keyed by the departure's key).
            oneWay = false;
            JsonObject back = routes.get(1).getAsJsonObject();
            for (JsonObject d : flightsOn(s, str(first, "origin"), str(first, "destination"), str(first, "date"))) {
                JsonObject dep = remember(p, segment(s, d, str(first, "date"), keys[0]++, p));
                JsonArray returns = new JsonArray();
                for (JsonObject r : flightsOn(s, str(back, "origin"), str(back, "destination"), str(back, "date"))) {
                    JsonObject ret = remember(p, segment(s, r, str(back, "date"), keys[0]++, p));
                    JsonObject set = new JsonObject();
                    set.addProperty("key", dep.get("key").getAsInt());
                    // the combined offer's id, which review-and-book books
                    set.addProperty("value", key + "-" + dep.get("key").getAsInt() + "-" + ret.get("key").getAsInt());
                    set.addProperty("totalFare", dep.get("totalFare").getAsLong() + ret.get("totalFare").getAsLong());
                    set.addProperty("adlTotalFare", fare(s, d, "adult", p.adults, cabin) + fare(s, r, "adult", p.adults, cabin));
                    set.addProperty("chdTotalFare", fare(s, d, "child", p.children, cabin) + fare(s, r, "child", p.children, cabin));
                    set.addProperty("infTotalFare", fare(s, d, "infant", p.infants, cabin) + fare(s, r, "infant", p.infants, cabin));
                    JsonArray sets = new JsonArray();
                    sets.add(set);
                    ret.add("keyIDSet", sets);
                    returns.add(ret);
                }
                JsonArray deps = new JsonArray();
                deps.add(dep);
                groups.add(group(deps, returns));
            }
        } else {
            // One-way, a domestic leg (the return leg when isArrival), or multi-city: one group
            // per flight of each leg asked for.
            List<JsonObject> legs = new ArrayList<>();
            if (routes.size() == 2 && domestic) legs.add(routes.get(returnLeg ? 1 : 0).getAsJsonObject());
            else for (JsonElement e : routes) legs.add(e.getAsJsonObject());
            for (JsonObject leg : legs) {
                for (JsonObject f : flightsOn(s, str(leg, "origin"), str(leg, "destination"), str(leg, "date"))) {
                    JsonArray deps = new JsonArray();
                    deps.add(remember(p, segment(s, f, str(leg, "date"), keys[0]++, p)));
                    groups.add(group(deps, new JsonArray()));
                }
            }
        }
        Search old = SEARCHES.get(key);
        if (old != null) p.byGuid.putAll(old.byGuid);
        SEARCHES.put(key, p);

        JsonObject result = new JsonObject();
        result.add("flightsGroup", groups);
        result.add("departureFlightsGroup", new JsonArray());
        result.add("arrivalFlightsGroup", new JsonArray());
        result.addProperty("oneWay", oneWay);
        JsonObject data = new JsonObject();
        data.add("flightsGroupResult", result);
        data.add("resultFilter", filters(s, groups));
        data.addProperty("resultUniqueID", key);
        data.addProperty("isDomestic", domestic);
        JsonObject answer = new JsonObject();
        answer.add("errors", new JsonArray());
        answer.add("warnings", new JsonArray());
        answer.add("data", data);
        return answer;
    }

    static JsonObject remember(Search p, JsonObject segment) {
        p.byGuid.put(segment.get("guid").getAsString(), segment);
        return segment;
    }

    /** The airlines and airports of the flights found, for the filter screen. */
    static JsonArray filters(ApiServer s, JsonArray groups) {
        Map<String, Boolean> airlines = new LinkedHashMap<>();
        Map<String, Boolean> airports = new LinkedHashMap<>();
        for (JsonElement g : groups) {
            for (String side : new String[]{"departureSegmentGroup", "arrivalSegmentGroup"}) {
                for (JsonElement seg : g.getAsJsonObject().getAsJsonArray(side)) {
                    JsonObject o = seg.getAsJsonObject();
                    airlines.put(o.get("sourceAirlineName").getAsString(), true);
                    airports.put(o.get("sourceDepartureAirportCode").getAsString(), true);
                    airports.put(o.get("destinationArrivalAirportCode").getAsString(), true);
                }
            }
        }
        JsonArray out = new JsonArray();
        out.add(filter("Airline", airlines));
        out.add(filter("Airports", airports));
        return out;
    }

    static JsonObject filter(String name, Map<String, Boolean> values) {
        JsonArray list = new JsonArray();
        for (String v : values.keySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("text", v);
            f.addProperty("selected", false);
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("resultFilters", list);
        return o;
    }

    // ---- carousel: the lowest adult fare of each day from 3 days before to 3 days after ----
    static JsonObject carousel(ApiServer s, JsonObject req) {
        JsonArray segs = req.has("flightSearchSegments") && req.get("flightSearchSegments").isJsonArray()
                ? req.getAsJsonArray("flightSearchSegments") : new JsonArray();
        if (segs.size() == 0) throw new ApiServer.HttpError(400, "no segments");
        JsonObject seg = segs.get(0).getAsJsonObject();
        LocalDate day = HotelHandlers.date(str(seg, "flyDate"));
        if (day == null) throw new ApiServer.HttpError(400, "no flyDate");
        String cabin = str(req, "preferredClass").isEmpty() ? "Economy" : str(req, "preferredClass");
        JsonObject flights = new JsonObject();
        for (int i = -3; i <= 3; i++) {
            LocalDate d = day.plusDays(i);
            long min = Long.MAX_VALUE;
            for (JsonObject f : flightsOn(s, str(seg, "source"), str(seg, "destination"), d.toString())) {
                min = Math.min(min, fare(s, f, "adult", 1, cabin));
            }
            if (min == Long.MAX_VALUE) {
                flights.add(d.toString(), JsonNull.INSTANCE);
            } else {
                JsonObject cost = new JsonObject();
                cost.addProperty("amount", min);
                JsonObject o = new JsonObject();
                o.add("adlCost", cost);
                flights.add(d.toString(), o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("flights", flights);
        return o;
    }

    // ---- details and rules of one flight of a search ----
    static JsonObject found(ApiServer s, JsonObject req) {
        Search p = SEARCHES.get(str(req, "resultUniqID"));
        if (p == null) throw new ApiServer.HttpError(404, "no search " + str(req, "resultUniqID"));
        JsonObject segment = p.byGuid.get(str(req, "flightGUID"));
        if (segment == null) throw new ApiServer.HttpError(404, "no flight " + str(req, "flightGUID"));
        return segment;
    }

    static JsonObject flightOf(ApiServer s, String guid) {
        String id = guid.substring(0, guid.indexOf('_'));
        for (JsonElement e : root(s).getAsJsonArray("flights")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.HttpError(404, "no flight " + guid);
    }

    static JsonObject details(ApiServer s, JsonObject req) {
        Search p = SEARCHES.get(str(req, "resultUniqID"));
        JsonObject seg = found(s, req);
        String guid = seg.get("guid").getAsString();
        JsonObject f = flightOf(s, guid);
        String date = guid.substring(guid.indexOf('_') + 1);
        JsonObject item = new JsonObject();
        item.addProperty("isDepartureSegment", true);
        item.addProperty("departureCityName", seg.get("sourceDepartureCityName").getAsString());
        item.addProperty("departureAirportCode", seg.get("sourceDepartureAirportCode").getAsString());
        item.addProperty("departureAirportName", airport(s, seg.get("sourceDepartureAirportCode").getAsString()).get("name").getAsString());
        item.addProperty("departureTime", seg.get("sourceTime").getAsString());
        item.addProperty("departureDate", date);
        item.addProperty("arrivalCityName", seg.get("destinationArrivalCityName").getAsString());
        item.addProperty("arrivalAirportCode", seg.get("destinationArrivalAirportCode").getAsString());
        item.addProperty("arrivalAirportName", airport(s, seg.get("destinationArrivalAirportCode").getAsString()).get("name").getAsString());
        item.addProperty("arrivalTime", seg.get("destinationArrivalTime").getAsString());
        item.addProperty("arrivalDate", date);
        item.addProperty("airlineCode", seg.get("sourceAirlineCode").getAsString());
        item.addProperty("airlineName", seg.get("sourceAirlineName").getAsString());
        item.addProperty("flightNumber", f.get("id").getAsString());
        item.addProperty("cabinClassName", p.cabin);
        JsonObject baggage = new JsonObject();
        baggage.addProperty("weight", p.cabin.equals("Economy") ? 20 : 30);
        baggage.addProperty("pieces", 1);
        item.add("freeBaggage", baggage);
        JsonArray segments = new JsonArray();
        segments.add(item);
        long total = total(s, f, p);
        JsonObject o = new JsonObject();
        o.addProperty("guid", guid);
        o.add("segmentList", segments);
        o.addProperty("adults", p.adults);
        o.addProperty("childs", p.children);
        o.addProperty("infants", p.infants);
        o.addProperty("totalFare", total);
        o.addProperty("adlTotalFare", fare(s, f, "adult", p.adults, p.cabin));
        o.addProperty("chdTotalFare", fare(s, f, "child", p.children, p.cabin));
        o.addProperty("infTotalFare", fare(s, f, "infant", p.infants, p.cabin));
        o.addProperty("unitPrice", total / (p.adults + p.children + p.infants));
        return o;
    }

    static JsonArray policy(ApiServer s, JsonObject req) {
        JsonObject f = flightOf(s, found(s, req).get("guid").getAsString());
        return root(s).getAsJsonObject("rules").getAsJsonArray(f.get("rules").getAsString()).deepCopy();
    }
}
