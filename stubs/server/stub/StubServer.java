// Stand-in for the app's server, which is not to be had here: a small HTTP server on localhost
// (the port of ApiClient's base URL) that computes every answer from data.json beside it and the
// request, and serves the images beside it under /img/.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class StubServer {
    public static final File FOLDER = new File("stubs/server/stub");
    public static JsonObject data;
    public static HttpServer server;

    public static synchronized void start() throws Exception {
        if (server != null) return;
        data = JsonParser.parseString(Files.readString(new File(FOLDER, "data.json").toPath())).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = 200;
        byte[] bytes;
        if (path.startsWith("img/")) {
            bytes = Files.readAllBytes(new File(FOLDER, new File(path).getName()).toPath());
        } else {
            JsonObject answer;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = answer(path, text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
            } catch (SecurityException unknownMember) {
                code = 401;
                answer = message(unknownMember.getMessage());
            }
            bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static synchronized JsonObject answer(String path, JsonObject request) {
        String city = path.startsWith("mumbai") ? "mumbai" : "delhi";
        JsonObject answer = new JsonObject();
        switch (path) {
            case "settings":
                return data.getAsJsonObject("settings");
            case "videos":
                answer.add("data", data.get("videos"));
                return answer;
            case "delhi_markets":
            case "mumbai_markets":
                answer.add("data", data.get(city + "_markets"));
                answer.add("banners", data.get(city + "_banners"));
                return answer;
            case "delhi_result":
            case "mumbai_result":
                JsonElement results = data.getAsJsonObject("results").get(request.get("market_id").getAsString());
                answer.add("data", results == null ? new JsonArray() : results);
                return answer;
        }
        JsonObject member = null;
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("id").equals(request.get("member_id")) && row.get("token").equals(request.get("auth_token"))) member = row;
        }
        if (member == null) throw new SecurityException("Your session has ended. Please sign in again.");
        switch (path) {
            case "profile":
                answer.add("name", member.get("name"));
                answer.add("contact", member.get("contact"));
                return answer;
            case "wallet":
                answer.add("balance", member.get("balance"));
                return answer;
            case "delhi_bets":
            case "mumbai_bets":
                JsonArray bets = new JsonArray();
                for (JsonElement bet : data.getAsJsonArray("bets")) {
                    JsonObject row = bet.getAsJsonObject();
                    if (row.get("member_id").equals(member.get("id")) && row.get("city").getAsString().equals(city)) bets.add(row);
                }
                answer.add("data", bets);
                return answer;
            case "payment_details":
                answer.add("upi", data.get("upi"));
                answer.add("amount", request.get("amount"));
                return answer;
            case "place_bet":
                return placeBet(member, request);
        }
        throw new IllegalArgumentException(path);
    }

    public static JsonObject placeBet(JsonObject member, JsonObject request) {
        String city = request.get("city").getAsString();
        JsonObject market = null;
        for (JsonElement element : data.getAsJsonArray(city + "_markets")) {
            if (element.getAsJsonObject().get("market_id").equals(request.get("market_id"))) market = element.getAsJsonObject();
        }
        String number = request.get("number").getAsString();
        String amount = request.get("amount").getAsString();
        int bet = amount.matches("\\d{1,6}") ? Integer.parseInt(amount) : 0;
        int balance = member.get("balance").getAsInt();
        String failure = market == null || !market.get("status").getAsString().equals("Active") ? "This market is closed"
                : !number.matches(city.equals("delhi") ? "\\d{2}" : "\\d{1,3}") ? "Enter a valid number"
                : bet < 10 ? "The least bet is 10" : bet > balance ? "Insufficient balance" : null;
        JsonObject answer = message(failure == null ? "Bet placed" : failure);
        answer.addProperty("status", failure == null);
        if (failure != null) return answer;
        member.addProperty("balance", balance - bet);
        JsonObject row = new JsonObject();
        row.add("member_id", member.get("id"));
        row.addProperty("city", city);
        row.add("market_name", market.get("market_name"));
        row.addProperty("game_name", new String[] {"Single", "Jodi", "Panna"}[number.length() - 1]);
        row.addProperty("betting_date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        row.addProperty("betting_time", new SimpleDateFormat("hh:mm a").format(new Date()));
        row.addProperty("betting_number", number);
        row.addProperty("transaction_amount", bet);
        if (city.equals("delhi")) row.add("server_time", row.get("betting_date"));
        data.getAsJsonArray("bets").add(row);
        answer.add("balance", member.get("balance"));
        return answer;
    }

    public static JsonObject message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }
}
