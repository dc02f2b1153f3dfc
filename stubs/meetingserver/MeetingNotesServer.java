// Stand-in for the meeting notes web service behind Configuration.BASE_URL, which can't be had
// here. It takes the app's JSON posts on 127.0.0.1 and answers a JSON Status: Registration keeps
// each new user, MeetingSubmission checks every attendee row and keeps the meeting with its rows
// and attachments. The mails the app promises are written as log lines, not sent.
// Run alone: java -cp <classes and gson> meetingserver.MeetingNotesServer [port] (see README).
package meetingserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MeetingNotesServer {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private static final String[] REGISTRATION_FIELDS = {"KEY", "REGNAME", "REGEMAIL", "REGPASSWORD", "REGPHONENUMBER"};

    private final HttpServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> meetings = new ArrayList<>();

    private MeetingNotesServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/meetingNotes/Registration", new Handler() {
            @Override
            String answer(JsonObject request) {
                return register(request);
            }
        });
        server.createContext("/meetingNotes/MeetingSubmission", new Handler() {
            @Override
            String answer(JsonObject request) {
                return submit(request);
            }
        });
        server.start();
    }

    /** Starts the server on the port; 0 takes a free one. */
    public static MeetingNotesServer start(int port) throws IOException {
        return new MeetingNotesServer(port);
    }

    /** The value for Configuration.BASE_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/meetingNotes";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Map<String, JsonObject> getUsers() {
        return new LinkedHashMap<>(users);
    }

    public synchronized List<JsonObject> getMeetings() {
        return new ArrayList<>(meetings);
    }

    synchronized String register(JsonObject request) {
        for (String field : REGISTRATION_FIELDS) {
            if (text(request, field).isEmpty()) {
                return "MISSING " + field;
            }
        }
        String email = text(request, "REGEMAIL").toLowerCase();
        if (users.containsKey(email)) {
            return "ALREADY REGISTERED";
        }
        users.put(email, request);
        mail(email, "Your meeting notes account: name " + text(request, "REGNAME")
                + ", phone " + text(request, "REGPHONENUMBER"));
        return "SUCCESS";
    }

    synchronized String submit(JsonObject request) {
        JsonElement rows = request.get("rowslists");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return "NO ATTENDEES";
        }
        JsonArray attendees = rows.getAsJsonArray();
        for (JsonElement row : attendees) {
            JsonObject attendee = row.getAsJsonObject();
            if (text(attendee, "NAME").isEmpty() || text(attendee, "SIGNATURE").isEmpty()
                    || !EMAIL.matcher(text(attendee, "EMAIL")).matches()) {
                return "INVALID";
            }
        }
        meetings.add(request);
        for (JsonElement row : attendees) {
            mail(text(row.getAsJsonObject(), "EMAIL"), "Notes of \"" + text(request, "MEETINGTITLE")
                    + "\" with " + text(request, "CLIENTNAME") + " on " + text(request, "MEETINGDATE"));
        }
        return "SUCCESS";
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static void mail(String to, String body) {
        System.out.println("MAIL to " + to + ": " + body);
    }

    private abstract static class Handler implements HttpHandler {
        abstract String answer(JsonObject request);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            int code = 200;
            String status;
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                status = "METHOD NOT ALLOWED";
            } else {
                try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    status = answer(new JsonParser().parse(body).getAsJsonObject());
                } catch (RuntimeException e) {
                    code = 400;
                    status = "BAD REQUEST";
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("STATUS", status);
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("meeting.server.port", 8080);
        MeetingNotesServer server = start(port);
        System.out.println("Meeting notes server stand-in at " + server.getUrl());
    }
}
