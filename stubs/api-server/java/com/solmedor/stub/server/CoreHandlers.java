/*
 * Replacement backend (see ApiServer): the token and the start-up configuration, and the
 * registration of every area's endpoints.
 */
package com.solmedor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class CoreHandlers {

    private CoreHandlers() {
    }

    static void register(ApiServer s) {
        s.route("/token", r -> token(s, r));
        s.route("/api/v2/StartUp/GetData", r -> startup(s, r));
    }

    /** The credentials are the ones the native-lib stand-in hands the app (same settings, same defaults). */
    private static Object token(ApiServer s, ApiServer.Request r) {
        Map<String, String> form = r.form();
        boolean ok = ApiServer.setting("solmedor.userName", "SOLMEDOR_USER_NAME", "test-app").equals(form.get("username"))
                && ApiServer.setting("solmedor.password", "SOLMEDOR_PASSWORD", "test-password").equals(form.get("password"))
                && ApiServer.setting("solmedor.grantType", "SOLMEDOR_GRANT_TYPE", "password").equals(form.get("grant_type"))
                && ApiServer.setting("solmedor.sign", "SOLMEDOR_SIGN", "test-sign").equals(form.get("sign"));
        if (!ok) throw new ApiServer.HttpError(400, "invalid_grant");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", s.issueToken());
        answer.put("token_type", "bearer");
        answer.put("expires_in", 86399);
        return answer;
    }

    /** The branches of startup.json; a branch whose baseUrl is "self" points at this server. */
    private static Object startup(ApiServer s, ApiServer.Request r) {
        JsonObject request = r.json();
        if (!request.has("appVersion")) throw new ApiServer.HttpError(400, "appVersion is required");
        JsonObject data = s.data("startup").getAsJsonObject().deepCopy();
        for (JsonElement b : data.getAsJsonArray("branches")) {
            JsonObject branch = b.getAsJsonObject();
            if ("self".equals(branch.get("baseUrl").getAsString())) branch.addProperty("baseUrl", s.baseUrl());
        }
        return envelope(data);
    }

    /** The backend's answer shape: {errors, warnings, data}. */
    static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        o.add("warnings", new JsonArray());
        o.add("data", data);
        return o;
    }
}
