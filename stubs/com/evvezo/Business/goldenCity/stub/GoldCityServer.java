/*
 * Listens, once started, on a loopback port the system picks (port 0). Each request has its body
 * parsed and is tied to a JSESSIONID session, with a new id and cookie issued when the cookie is
 * missing or unknown. It is then routed by the path after the root: share and merchant/charge_fee
 * need a user_id, charge_fee also needs a positive price and keeps its parameters under a new GC
 * order number, and upgrade/info describes what setRelease set.
 */
package com.evvezo.Business.goldenCity.stub;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's server (/goldCity/services/...), which can't be had here: a plain
 * NanoHTTPD server on a loopback port that answers in ResultParam's JSON fields and keeps what
 * it is sent in memory. Point the app at it with the system property goldcity.api_domain.
 */
public class GoldCityServer extends NanoHTTPD {
    private static final String ROOT = "/goldCity/services/";

    //user_id of each share record
    public final List<String> shares = Collections.synchronizedList(new ArrayList<String>());
    //order number -> the posted recharge fields
    public final Map<String, Map<String, String>> orders = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    //the session of the latest request
    public volatile String lastSession;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private int versionCode;
    private String versionName;
    private String notes;
    private byte[] apk;

    public GoldCityServer() {
        super("127.0.0.1", 0);
    }

    /**
     * The release that upgrade/info offers, with the bytes it serves as its APK.
     */
    public void setRelease(int versionCode, String versionName, String notes, byte[] apk) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.notes = notes;
        this.apk = apk;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            session.parseBody(new HashMap<String, String>());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
        }
        String id = session.getCookies().read("JSESSIONID");
        boolean isNew = id == null || !sessions.contains(id);
        if (isNew) {
            id = UUID.randomUUID().toString().replace("-", "");
            sessions.add(id);
        }
        lastSession = id;
        String path = session.getUri().startsWith(ROOT) ? session.getUri().substring(ROOT.length()) : "";
        Map<String, String> params = session.getParms();
        String userId = params.get("user_id");
        Map<String, Object> reply = new HashMap<String, Object>();
        if (path.equals("upgrade/goldCity.apk") && apk != null) {
            return newFixedLengthResponse(Response.Status.OK, "application/vnd.android.package-archive",
                    new ByteArrayInputStream(apk), apk.length);
        } else if (path.equals("share") || path.equals("merchant/charge_fee")) {
            if (userId == null || userId.isEmpty()) {
                reply.put("unLoginStatus", true);
                reply.put("message", "请先登录");
            } else if (path.equals("share")) {
                shares.add(userId);
                reply.put("status", true);
            } else if (parsePrice(params.get("price")) <= 0) {
                reply.put("message", "充值金额有误");
            } else {
                String orderNumber = "GC" + System.currentTimeMillis() + orders.size();
                orders.put(orderNumber, params);
                reply.put("status", true);
                reply.put("data", orderNumber);
            }
        } else if (path.equals("upgrade/info")) {
            if (versionName == null) {
                reply.put("message", "暂无更新信息");
            } else {
                reply.put("status", true);
                reply.put("versionCode", versionCode);
                reply.put("versionName", versionName);
                reply.put("notes", notes);
                reply.put("apkUrl", "http://" + session.getHeaders().get("host") + ROOT + "upgrade/goldCity.apk");
            }
        } else {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        Response response = newFixedLengthResponse(Response.Status.OK, "application/json", new Gson().toJson(reply));
        if (isNew) {
            response.addHeader("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
        }
        return response;
    }

    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
