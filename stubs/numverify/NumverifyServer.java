// Stand-in for the numverify API (not reachable here): a small server on this machine that answers
// GET /api/validate?access_key=K&number=N with numverify's fields, computed by libphonenumber, and numverify's
// error answer for a wrong key. Start (after mvn compile): mvn -q exec:java -Dexec.mainClass=numverify.NumverifyServer -Dexec.args="PORT KEY"
package numverify;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NumverifyServer {
    public static HttpServer start(int port, String accessKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/validate", exchange -> answer(exchange, accessKey));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, String accessKey) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Object body;
        // A missing access_key also lands here and gets invalid_access_key. Numverify answers a
        // missing key with its own missing_access_key error, also code 101.
        if (!accessKey.equals(query.get("access_key"))) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", 101);
            error.put("type", "invalid_access_key");
            error.put("info", "You have not supplied a valid API Access Key.");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", false);
            answer.put("error", error);
            body = answer;
        } else {
            body = validate(query.getOrDefault("number", ""));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The fields numverify gives for a number in international form; an invalid number has valid false and empty fields. */
    public static Map<String, Object> validate(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Map<String, Object> result = new LinkedHashMap<>();
        Phonenumber.PhoneNumber parsed = null;
        try {
            // Any country_code query parameter is ignored and every number is read as
            // international. Numverify, by contrast, can use country_code to read a number given
            // in national form.
            parsed = util.parse(number.startsWith("+") ? number : "+" + number, "ZZ");
        } catch (NumberParseException e) {
            // stays invalid
        }
        boolean valid = parsed != null && util.isValidNumber(parsed);
        result.put("valid", valid);
        result.put("number", valid ? util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1) : number.replace("+", ""));
        String region = valid ? util.getRegionCodeForNumber(parsed) : "";
        result.put("local_format", valid ? util.getNationalSignificantNumber(parsed) : "");
        result.put("international_format", valid ? util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164) : "");
        result.put("country_prefix", valid ? "+" + parsed.getCountryCode() : "");
        result.put("country_code", region);
        result.put("country_name", valid ? new Locale("", region).getDisplayCountry(Locale.ENGLISH) : "");
        result.put("location", valid ? PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.ENGLISH) : "");
        result.put("carrier", valid ? PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.ENGLISH) : "");
        result.put("line_type", valid ? lineType(util.getNumberType(parsed)) : null);
        return result;
    }

    static String lineType(PhoneNumberUtil.PhoneNumberType type) {
        switch (type) {
            case FIXED_LINE:
            case FIXED_LINE_OR_MOBILE:
                return "landline";
            case UNKNOWN:
                return null;
            default:
                return type.name().toLowerCase(Locale.ROOT);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String key = args.length > 1 ? args[1] : "local-key";
        start(port, key);
        System.out.println("numverify stand-in on http://127.0.0.1:" + port + "/api/ with access key " + key);
    }
}
