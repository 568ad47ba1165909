package com.galdelix.sayursayur;

import com.dalbevia.utils.JsonUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class Ac_HttpHandler {

    /**
     * GETs url and returns its body, or null when it fails. The cookies the host sets are kept in
     * Ac_Detail.cookies for the player.
     */
    public String makeServiceCall(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            List<String> setCookies = connection.getHeaderFields().get("Set-Cookie");
            if (setCookies != null) {
                for (String header : setCookies) {
                    for (HttpCookie cookie : HttpCookie.parse(header)) {
                        Ac_Detail.cookies.removeIf(old -> old.getName().equals(cookie.getName()));
                        Ac_Detail.cookies.add(cookie);
                    }
                }
            }
            String body = JsonUtils.read(connection.getInputStream());
            connection.disconnect();
            return body.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
