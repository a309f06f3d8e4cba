// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the API stand-in (see ApiStandIn): the user's profile. Reads it, stores name, family and
 * gender, takes a photo (multipart part "photo", checked for presence, type and size) and serves
 * it under files/, and deletes it.
 */
final class ProfileApi {

    private ProfileApi() {
    }

    static void register(ApiStandIn s) {
        JsonObject seed = ApiStandIn.seed("profile");
        int maxUploadKb = seed.get("max_upload_size").getAsInt();
        Set<String> extensions = new HashSet<>();
        for (JsonElement e : seed.getAsJsonArray("extensions")) extensions.add(e.getAsString());
        // Stored photos by path; a path is served under files/ while it is here.
        Map<String, byte[]> photos = new HashMap<>();
        int[] uploads = {0};

        for (JsonElement e : seed.getAsJsonArray("avatars")) {
            JsonObject avatar = e.getAsJsonObject();
            ApiStandIn.User user = s.userByUuid(avatar.get("uuid").getAsString());
            user.avatar = avatar.get("path").getAsString();
            storePhoto(s, photos, user.avatar, Base64.getDecoder().decode(avatar.get("png_base64").getAsString()));
        }

        s.routeForUser("profile", (r, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("gender", user.gender);
            data.addProperty("name", user.name);
            data.addProperty("family", user.family);
            data.addProperty("tel", user.mobile);
            data.addProperty("reagent_code", user.reagentCode);
            data.addProperty("wallet", String.valueOf(user.wallet));
            data.addProperty("avatar", user.avatar);
            JsonObject body = new JsonObject();
            body.addProperty("max_upload_size", maxUploadKb);
            body.add("data", data);
            return s.json(200, body);
        });

        s.routeForUser("profile/update", (r, user) -> {
            user.name = r.get("name");
            user.family = r.get("family");
            user.gender = r.getInt("gender", user.gender);
            return s.json(200, ApiStandIn.status(true, "اطلاعات شما ویرایش شد"));
        });

        s.routeForUser("profile/photo", (r, user) -> {
            String[] name = new String[1];
            byte[] content = photoPart(r, name);
            JsonObject body = new JsonObject();
            String extension = name[0] == null || name[0].lastIndexOf('.') < 0 ? ""
                    : name[0].substring(name[0].lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            // "3": no picture sent, "2": not a picture type, "1": larger than max_upload_size KB.
            if (content == null || content.length == 0) {
                body.addProperty("error_code", "3");
            } else if (!extensions.contains(extension)) {
                body.addProperty("error_code", "2");
            } else if (content.length > maxUploadKb * 1024L) {
                body.addProperty("error_code", "1");
            } else {
                photos.remove(user.avatar);
                user.avatar = "avatars/" + user.uuid + "-" + (++uploads[0]) + "." + extension;
                storePhoto(s, photos, user.avatar, content);
                body.addProperty("path", user.avatar);
            }
            return s.json(200, body);
        });

        s.routeForUser("profile/photo/delete", (r, user) -> {
            boolean had = !user.avatar.isEmpty();
            photos.remove(user.avatar);
            user.avatar = "";
            JsonObject body = new JsonObject();
            body.addProperty("status", had);
            return s.json(200, body);
        });
    }

    /** Keeps the photo and serves it at files/PATH while it is kept. */
    private static void storePhoto(ApiStandIn s, Map<String, byte[]> photos, String path, byte[] content) {
        photos.put(path, content);
        s.route("files/" + path, r -> {
            byte[] photo = photos.get(path);
            if (photo == null) return s.json(404, ApiStandIn.status(false, "not found"));
            String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", type)
                    .setBody(new Buffer().write(photo));
        });
    }

    /**
     * The content of the multipart part named "photo", or null when the request has none; its
     * file name goes to name[0].
     */
    private static byte[] photoPart(ApiStandIn.Request r, String[] name) {
        String type = r.raw.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // A CRLF before the body makes every delimiter, the first one too, "CRLF--boundary".
        byte[] body = new Buffer().writeUtf8("\r\n").write(r.raw.getBody().clone().readByteArray()).readByteArray();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        // Each part: delimiter, CRLF, headers, an empty line, the content; "--" after the last.
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) return null;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"photo\"")) {
                int file = headers.indexOf("filename=\"");
                if (file >= 0) name[0] = headers.substring(file + 10, headers.indexOf('"', file + 10));
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }
}
