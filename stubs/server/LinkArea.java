/*
 * Stand-in for the app's backend (see StandInServer): what the app's link handlers ask (app/link).
 */
package server;

import com.google.gson.JsonObject;

/**
 * The signed-in user's face (real-name) verification status, which FaceAuthUrlHandler opens the
 * right screen by: the users row's face_auth_status, -1 (not verified) when it has none.
 */
public class LinkArea implements Areas.Area {
    @Override
    public void register(Router router) {
        router.http("user/face-auth-status", this::faceAuthStatus);
    }

    Object faceAuthStatus(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject reply = new JsonObject();
        reply.addProperty("status", user.has("face_auth_status") ? user.get("face_auth_status").getAsInt() : -1);
        return reply;
    }
}
