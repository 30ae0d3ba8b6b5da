/*
 * Replacement-server endpoints of the train and travel-insurance jobs, computed from the request and
 * data/trains.json / data/insurance.json:
 *  - autocomplete categories "trainStations" and "insuranceCountries";
 *  - /api/v2/DomesticTrain/Search: trains by origin, destination and date for each leg of the trip
 *    ("A-B-date" or "A-B-date|B-A-date"), passenger type (pType F/S/B) and the exclusive-compartment
 *    flag, with the filter groups the result and filter screens read ("Saloon", "TrainLine", ...);
 *    the search is remembered under its searchKey with its passenger counts;
 *  - /api/v2/DomesticTrain/GetTrainsPrice: prices of the chosen legs, per passenger type times the
 *    counts of that search;
 *  - /api/v2/Insurance/GetInsuranceList: the plans that cover the destination, priced per passenger
 *    (age band from the birth date) times the duration factor, with each plan's coverages.
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class TrainInsuranceHandlers {
    private TrainInsuranceHandlers() {}

    /** Passenger counts and the segments found, by searchKey. */
    static final class TrainSearch {
        final int adults;
        final int children;
        final int infants;
        final Map<String, JsonObject> segments = new LinkedHashMap<>();

        TrainSearch(int adults, int children, int infants) {
            this.adults = adults;
            this.children = children;
            this.infants = infants;
        }
    }

    static final Map<String, TrainSearch> TRAIN_SEARCHES = new ConcurrentHashMap<>();
    /** The plans an insurance search priced, by its resultUniqueID. */
    static final Map<String, JsonArray> INSURANCE_SEARCHES = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        FlightHandlers.CATEGORIES.put("trainStations", req -> stations(s, req));
        FlightHandlers.CATEGORIES.put("insuranceCountries", req -> countries(s, req));
        s.route("/api/v2/DomesticTrain/Search", r -> CoreHandlers.envelope(trainSearch(s, r.json())));
        s.route("/api/v2/DomesticTrain/GetTrainsPrice", r -> CoreHandlers.envelope(trainPrice(s, r.json())));
        s.route("/api/v2/Insurance/GetInsuranceList", r -> CoreHandlers.envelope(insuranceList(s, r.json())));
    }

    static String str(JsonObject o, String key) {
        return FlightHandlers.str(o, key);
    }

    static int count(JsonObject o, String key) {
        String v = str(o, key).trim();
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static JsonObject trains(ApiServer s) {
        return s.data("trains").getAsJsonObject();
    }

    static JsonObject insurance(ApiServer s) {
        return s.data("insurance").getAsJsonObject();
    }

    static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject place(String text, String value, String shortDescription, String longDescription) {
        return FlightHandlers.row(text, value, shortDescription, "", longDescription, value, value, true, true);
    }

    static boolean matches(String query, String... texts) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return true;
        for (String t : texts) if (t.toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    // ---- autocomplete ----
    static JsonArray stations(ApiServer s, JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : trains(s).getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            String city = st.get("city").getAsString(), code = st.get("code").getAsString(), name = st.get("station").getAsString();
            if (matches(str(req, "value"), city, code, name)) out.add(place(city, code, name, st.get("countryEn").getAsString()));
        }
        return out;
    }

    static JsonArray countries(ApiServer s, JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : insurance(s).getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("name").getAsString(), code = c.get("code").getAsString();
            if (matches(str(req, "value"), name, code)) {
                JsonObject p = place(name, code, code, name);
                p.addProperty("isDomestic", false);
                out.add(p);
            }
        }
        return out;
    }

    // ---- train search ----
    static JsonObject money(long amount, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("currencyCode", currency);
        return o;
    }

    static String duration(String from, String to) {
        long minutes = ChronoUnit.MINUTES.between(java.time.LocalTime.parse(from), java.time.LocalTime.parse(to));
        if (minutes < 0) minutes += 24 * 60;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    static JsonObject segment(JsonObject root, JsonObject train, LocalDate date, boolean departure) {
        String currency = root.get("currency").getAsString();
        JsonObject from = byKey(root.getAsJsonArray("stations"), "code", train.get("from").getAsString());
        JsonObject to = byKey(root.getAsJsonArray("stations"), "code", train.get("to").getAsString());
        JsonObject line = byKey(root.getAsJsonArray("trainlines"), "id", train.get("line").getAsString());
        JsonObject saloon = byKey(root.getAsJsonArray("saloons"), "code", train.get("saloon").getAsString());
        JsonObject fare = train.getAsJsonObject("fare");
        String time = train.get("time").getAsString(), arrival = train.get("arrival").getAsString();
        String key = train.get("number").getAsString() + "-" + date + "-" + train.get("from").getAsString() + "-" + train.get("to").getAsString();
        String trainId = "T" + train.get("number").getAsString() + "-" + date;
        JsonObject o = new JsonObject();
        o.addProperty("id", key);
        o.addProperty("trainID", trainId);
        o.addProperty("trainId", trainId);
        o.addProperty("privateID", key);
        o.addProperty("trainNumber", train.get("number").getAsString());
        o.addProperty("trainTime", time);
        o.addProperty("trainArrivalTime", arrival);
        o.addProperty("journeyDuration", duration(time, arrival));
        o.addProperty("trainDurationH", duration(time, arrival).substring(0, 2));
        o.addProperty("trainDurationM", duration(time, arrival).substring(3));
        o.addProperty("isDepartureSegment", departure);
        o.addProperty("departureDate", date.toString());
        o.addProperty("departureDateShamsi", date.toString());
        o.addProperty("arrivalDate", (arrival.compareTo(time) < 0 ? date.plusDays(1) : date).toString());
        o.addProperty("arrivalDateShamsi", (arrival.compareTo(time) < 0 ? date.plusDays(1) : date).toString());
        o.addProperty("trainDateDayOfWeek", date.getDayOfWeek().toString());
        for (String side : new String[]{"departure", "arrival"}) {
            JsonObject st = side.equals("departure") ? from : to;
            o.addProperty(side + "CityCode", st.get("code").getAsString());
            o.addProperty(side + "CityNameEn", st.get("city").getAsString());
            o.addProperty(side + "CityNameFa", st.get("city").getAsString());
            o.addProperty(side + "CountryNameEn", st.get("countryEn").getAsString());
            o.addProperty(side + "CountryNameFa", st.get("countryEn").getAsString());
            o.addProperty(side + "TrainStationCode", st.get("code").getAsString());
            o.addProperty(side + "TrainStationNameEn", st.get("station").getAsString());
            o.addProperty(side + "TrainStationNameFa", st.get("station").getAsString());
        }
        o.addProperty("trainlineID", line.get("id").getAsInt());
        o.addProperty("trainlineCode", line.get("code").getAsString());
        o.addProperty("trainlineNameEn", line.get("nameEn").getAsString());
        o.addProperty("trainlineNameFa", line.get("nameFa").getAsString());
        JsonObject sal = new JsonObject();
        sal.addProperty("code", saloon.get("code").getAsString());
        sal.addProperty("name", saloon.get("name").getAsString());
        o.add("saloon", sal);
        o.addProperty("isCompartment", saloon.get("compartment").getAsBoolean());
        o.addProperty("compartmentCapacity", saloon.get("quantity").getAsInt());
        o.addProperty("compartmentDetail", saloon.get("name").getAsString());
        o.addProperty("cabinClassCode", saloon.get("code").getAsString());
        o.addProperty("cabinClassName", saloon.get("name").getAsString());
        o.addProperty("cabinClassNameFa", saloon.get("name").getAsString());
        o.addProperty("degree", 1);
        o.addProperty("seatAvailable", train.get("seats").getAsInt());
        o.addProperty("seatsRemaining", train.get("seats").getAsInt());
        o.addProperty("seatOccupancy", 0);
        o.addProperty("status", "Available");
        o.addProperty("passengerType", String.join(",", strings(train.getAsJsonArray("pTypes"))));
        o.addProperty("adlBaseFare", fare.get("adult").getAsString());
        o.addProperty("chdBaseFare", fare.get("child").getAsString());
        o.addProperty("infBaseFare", fare.get("infant").getAsString());
        o.addProperty("baseFare", fare.get("adult").getAsString());
        o.addProperty("taxes", "0");
        o.add("totalFare", money(fare.get("adult").getAsLong(), currency));
        o.add("totalFareCost", money(fare.get("adult").getAsLong(), currency));
        o.add("discountPrice", money(0, currency));
        JsonObject facility = new JsonObject();
        facility.addProperty("hasAirConditioning", true);
        facility.addProperty("hasMedia", saloon.get("compartment").getAsBoolean());
        o.add("trainFacility", facility);
        o.addProperty("hotelIsIncluded", false);
        o.addProperty("showDetail", false);
        o.addProperty("note", "");
        o.addProperty("passengerServices", "");
        return o;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static JsonObject filterItem(String text, String textFa, boolean selected, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("textFa", textFa);
        o.addProperty("selected", selected);
        o.addProperty("quantity", quantity);
        o.addProperty("moreDetailText", "");
        return o;
    }

    static JsonObject filterGroup(String name, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("resultFilters", items);
        return o;
    }

    static JsonObject trainSearch(ApiServer s, JsonObject req) {
        JsonObject root = trains(s);
        String trip = str(req, "trip");
        if (trip.isEmpty()) throw new ApiServer.HttpError(400, "trip is required");
        String pType = str(req, "pType").isEmpty() ? "F" : str(req, "pType");
        boolean exclusive = req.has("exclusiveTrain") && req.get("exclusiveTrain").getAsBoolean();
        TrainSearch search = new TrainSearch(count(req, "adult"), count(req, "child"), count(req, "infant"));
        if (search.adults + search.children + search.infants == 0) throw new ApiServer.HttpError(400, "no passengers");
        JsonArray found = new JsonArray();
        Map<String, Integer> lines = new LinkedHashMap<>();
        Map<String, Integer> saloons = new LinkedHashMap<>();
        String[] legs = trip.split("\\|");
        for (int leg = 0; leg < legs.length; leg++) {
            String[] parts = legs[leg].split("-", 3);
            if (parts.length < 3) throw new ApiServer.HttpError(400, "bad leg " + legs[leg]);
            LocalDate date = HotelHandlers.date(parts[2]);
            if (date == null) throw new ApiServer.HttpError(400, "bad date " + parts[2]);
            for (JsonElement e : root.getAsJsonArray("trains")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("from").getAsString().equalsIgnoreCase(parts[0]) || !t.get("to").getAsString().equalsIgnoreCase(parts[1])) continue;
                List<String> days = strings(t.getAsJsonArray("days"));
                if (!days.isEmpty() && !days.contains(date.getDayOfWeek().toString())) continue;
                if (!strings(t.getAsJsonArray("pTypes")).contains(pType)) continue;
                JsonObject saloon = byKey(root.getAsJsonArray("saloons"), "code", t.get("saloon").getAsString());
                if (exclusive && !saloon.get("compartment").getAsBoolean()) continue;
                if (t.get("seats").getAsInt() < search.adults + search.children) continue;
                JsonObject seg = segment(root, t, date, leg == 0);
                search.segments.put(seg.get("id").getAsString(), seg);
                JsonObject train = new JsonObject();
                train.addProperty("trainID", seg.get("trainID").getAsString());
                train.addProperty("trainTypeID", 1);
                train.addProperty("trainGUID", UUID.nameUUIDFromBytes(seg.get("id").getAsString().getBytes()).toString());
                train.addProperty("oneWay", legs.length == 1);
                JsonArray list = new JsonArray();
                list.add(seg);
                train.add("segmentList", list);
                found.add(train);
                lines.merge(t.get("line").getAsString(), 1, Integer::sum);
                saloons.merge(saloon.get("code").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray saloonItems = new JsonArray();
        for (Map.Entry<String, Integer> e : saloons.entrySet()) {
            JsonObject sal = byKey(root.getAsJsonArray("saloons"), "code", e.getKey());
            saloonItems.add(filterItem(sal.get("name").getAsString(), sal.get("filterFa").getAsString(),
                    sal.get("compartment").getAsBoolean(), sal.get("quantity").getAsInt()));
        }
        JsonArray lineItems = new JsonArray();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            JsonObject line = byKey(root.getAsJsonArray("trainlines"), "id", e.getKey());
            lineItems.add(filterItem(line.get("nameEn").getAsString(), line.get("nameFa").getAsString(), false, e.getValue()));
        }
        JsonArray timeItems = new JsonArray();
        String[] slots = {"00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-23:59"};
        for (int i = 0; i < slots.length; i++) timeItems.add(filterItem(slots[i], slots[i], false, i + 1));
        JsonArray filters = new JsonArray();
        filters.add(filterGroup("Saloon", saloonItems));
        filters.add(filterGroup("TrainLine", lineItems));
        filters.add(filterGroup("DepartureTime", timeItems));
        String key = UUID.randomUUID().toString();
        TRAIN_SEARCHES.put(key, search);
        JsonObject out = new JsonObject();
        out.addProperty("searchKey", key);
        out.add("trains", found);
        out.add("resultFilter", filters);
        return out;
    }

    // ---- train price ----
    static JsonObject trainPrice(ApiServer s, JsonObject req) {
        TrainSearch search = TRAIN_SEARCHES.get(str(req, "searchKey"));
        if (search == null) throw new ApiServer.HttpError(400, "unknown search " + str(req, "searchKey"));
        String currency = trains(s).get("currency").getAsString();
        Map<String, JsonObject> legs = new LinkedHashMap<>();
        for (JsonObject seg : search.segments.values()) {
            if (seg.get("trainID").getAsString().equals(str(req, "productId")) && seg.get("isDepartureSegment").getAsBoolean()) {
                legs.put(seg.get("id").getAsString(), seg);
            }
        }
        if (legs.isEmpty()) throw new ApiServer.HttpError(400, "unknown train " + str(req, "productId"));
        for (String k : new String[]{str(req, "selectedId"), str(req, "offerId")}) {
            if (k.isEmpty()) continue;
            JsonObject seg = search.segments.get(k);
            if (seg == null) throw new ApiServer.HttpError(400, "unknown segment " + k);
            legs.put(k, seg);
        }
        long adult = 0, child = 0, infant = 0;
        for (JsonObject seg : legs.values()) {
            adult += Long.parseLong(seg.get("adlBaseFare").getAsString());
            child += Long.parseLong(seg.get("chdBaseFare").getAsString());
            infant += Long.parseLong(seg.get("infBaseFare").getAsString());
        }
        adult *= search.adults;
        child *= search.children;
        infant *= search.infants;
        JsonObject item = new JsonObject();
        item.add("adultPrice", money(adult, currency));
        item.add("childPrice", money(child, currency));
        item.add("infantPrice", money(infant, currency));
        item.add("totalPrice", money(adult + child + infant, currency));
        item.addProperty("trainID", str(req, "productId"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject out = new JsonObject();
        out.add("domesticTrainPriceItems", items);
        return out;
    }

    // ---- insurance ----
    /** The age band of a birth date ("yyyy-MM-dd"), as of today. */
    static String ageBand(JsonObject root, LocalDate birth) {
        long age = ChronoUnit.YEARS.between(birth, LocalDate.now());
        for (JsonElement e : root.getAsJsonArray("ageBands")) {
            if (age <= e.getAsJsonObject().get("maxAge").getAsLong()) return e.getAsJsonObject().get("band").getAsString();
        }
        throw new ApiServer.HttpError(400, "no plan for age " + age);
    }

    static JsonObject insuranceList(ApiServer s, JsonObject req) {
        JsonObject root = insurance(s);
        JsonObject country = byKey(root.getAsJsonArray("countries"), "code", str(req, "trip"));
        if (country == null) throw new ApiServer.HttpError(400, "unknown destination " + str(req, "trip"));
        JsonElement factor = root.getAsJsonObject("durations").get(str(req, "travelDuration"));
        if (factor == null) throw new ApiServer.HttpError(400, "unknown duration " + str(req, "travelDuration"));
        List<String> bands = new ArrayList<>();
        for (String passenger : str(req, "birthDay").split("\\|")) {
            if (passenger.trim().isEmpty()) continue;
            LocalDate birth = HotelHandlers.date(passenger.split(",")[0]);
            if (birth == null) throw new ApiServer.HttpError(400, "bad birth date " + passenger);
            bands.add(ageBand(root, birth));
        }
        if (bands.isEmpty()) throw new ApiServer.HttpError(400, "no passengers");
        JsonArray plans = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (!strings(p.getAsJsonArray("zones")).contains(country.get("zone").getAsString())) continue;
            long premium = 0;
            for (String band : bands) premium += p.getAsJsonObject("premium").get(band).getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("insuranceID", p.get("id").getAsString());
            o.addProperty("insuranceName", p.get("name").getAsString());
            o.addProperty("insuranceType", p.get("type").getAsString());
            o.addProperty("coverLimit", p.get("coverLimit").getAsString());
            o.addProperty("insuranceImgURL", p.get("img").getAsString());
            o.addProperty("insurancePrice", Math.round(premium * factor.getAsDouble()));
            o.add("travelInsuranceCoverages", p.getAsJsonArray("coverages").deepCopy());
            plans.add(o);
        }
        JsonObject out = new JsonObject();
        String id = UUID.randomUUID().toString();
        INSURANCE_SEARCHES.put(id, plans);
        out.addProperty("resultUniqueID", id);
        out.add("insurances", plans);
        return out;
    }
}
