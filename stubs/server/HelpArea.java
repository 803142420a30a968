/*
 * Stand-in for the app's backend (see StandInServer): the client log upload (app/api/UploadLogApi,
 * logupload.LogUploader), and the web engine check page of the X5 setting screen (another vendor's
 * host, reached through the external host setting).
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;

/**
 * log/upload keeps the JSON body the app sends (uid, device, os_version, app_version, log) with the
 * time it came in table client_logs, and answers {"code","text"}; a body that is no JSON object is
 * code 1. browser/tes/feedback.html tells which web engine asked, from its User-Agent (the X5 engine
 * names itself "TBS/").
 */
public class HelpArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.raw(call -> {
            switch (call.path) {
                case "log/upload":
                    return upload(call);
                case "browser/tes/feedback.html":
                    return checkPage(call);
                default:
                    return null;
            }
        });
    }

    private static MockResponse upload(Call call) {
        JsonObject row;
        try {
            row = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return json(1, "日志格式错误");
        }
        row.addProperty("time", System.currentTimeMillis());
        call.store().insert("client_logs", row);
        return json(0, "");
    }

    private static MockResponse json(int code, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("text", text);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse checkPage(Call call) {
        String agent = call.headers.get("User-Agent");
        boolean x5 = agent != null && agent.contains("TBS/");
        String html = "<html><head><meta charset=\"utf-8\"><title>内核检测</title></head><body><h3>"
                + (x5 ? "当前使用 X5 内核" : "当前使用系统内核，未使用 X5 内核") + "</h3><p>"
                + (agent == null ? "" : agent) + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }
}
