/*
 * Stand-in for the merchant backend's database: tables of rows held in memory, loaded at start
 * from merchant-data.json (on the class path). Every change the handlers make is kept here and
 * seen by later reads until the server stops.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    /** One row of a table: column name to value (String, Long, Double, Boolean, List or Map). */
    public static class Row extends HashMap<String, Object> {
        String s(String key) {
            Object value = get(key);
            return value == null ? null : String.valueOf(value);
        }

        long n(String key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).longValue() : value == null ? 0 : Long.parseLong(value.toString());
        }

        double d(String key) {
            Object value = get(key);
            return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
        }
    }

    final Map<String, List<Row>> tables;
    /** The last SMS code sent to each phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded images by file name, served under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long lastId = System.currentTimeMillis();

    Store(Map<String, List<Row>> tables) {
        this.tables = tables;
    }

    /**
     * Loads the tables of each data file (class path resources). A text value "@today-N HH:mm:ss"
     * becomes that time N days before today, "@day-N" (or "@day+N") that date, so the records keep
     * their age whenever the server starts.
     */
    static Store load(String... files) {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, List<Row>> tables = new HashMap<>();
        for (String file : files) {
            try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/" + file), StandardCharsets.UTF_8)) {
                Map<String, List<Row>> loaded = gson.fromJson(in, new TypeToken<Map<String, List<Row>>>() { }.getType());
                tables.putAll(loaded);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (List<Row> rows : tables.values()) {
            for (Row row : rows) {
                for (Map.Entry<String, Object> cell : row.entrySet()) {
                    if (cell.getValue() instanceof String && ((String) cell.getValue()).startsWith("@")) {
                        cell.setValue(relative((String) cell.getValue()));
                    }
                }
            }
        }
        return new Store(tables);
    }

    private static String relative(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@(today|day)([+-]\\d+)(.*)").matcher(value);
        if (!m.matches()) {
            return value;
        }
        String day = LocalDate.now().plusDays(Integer.parseInt(m.group(2))).toString();
        return m.group(1).equals("day") ? day : day + m.group(3);
    }

    /** Now as the records write times: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The date of a record's time or of a date the app sends (yyyy-M-d or yyyy-MM-dd); null if none. */
    static LocalDate day(String text) {
        if (text == null || text.isEmpty() || text.equals("null")) {
            return null;
        }
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the record's time lies within the dates; a missing bound does not limit. */
    static boolean within(String time, LocalDate from, LocalDate to) {
        LocalDate d = day(time);
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** Money as the app shows it: two decimals. */
    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    List<Row> table(String name) {
        List<Row> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public Row find(String table, String key, String value) {
        for (Row row : table(table)) {
            if (value != null && value.equals(row.s(key))) {
                return row;
            }
        }
        return null;
    }

    List<Row> where(String table, String key, String value) {
        List<Row> found = new ArrayList<>();
        for (Row row : table(table)) {
            if (value != null && value.equals(row.s(key))) {
                found.add(row);
            }
        }
        return found;
    }

    Row merchant(String id) {
        return find("merchants", "merchantId", id);
    }

    Row user(String id) {
        return find("users", "userId", id);
    }

    /** The merchant an id names: a merchant's own id, or a user's id standing for its merchant. */
    Row merchantOf(String id) {
        Row merchant = merchant(id);
        Row user = merchant == null ? user(id) : null;
        return user == null ? merchant : merchant(user.s("merchantId"));
    }

    /** An uploaded file, or one of the data's own pictures (files/ on the class path). */
    byte[] file(String name) {
        byte[] bytes = files.get(name);
        if (bytes != null || name.contains("/") || name.contains("..")) {
            return bytes;
        }
        try (java.io.InputStream in = Store.class.getResourceAsStream("/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    String page(String path) {
        Row page = find("pages", "path", path);
        return page == null ? null : page.s("html");
    }

    /** Sends (prints) a new six-digit code to the phone and keeps it as the one it accepts. */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** True once for the code last sent to the phone; a used code is gone. */
    boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The code last sent to the phone, as the phone's owner reads it. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    String newId() {
        return Long.toString(++lastId);
    }

    /** Rows 1..pageSize of the list for pageNum 1, and the next pageSize rows for each later page. */
    static <T> List<T> page(List<T> rows, MerchantServer.Req req) {
        int size = Math.max(1, req.num("pageSize", 10));
        int from = Math.max(0, (req.num("pageNum", 1) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }
}
