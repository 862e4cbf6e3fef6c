/*
 * Stand-in for the withdraw server, which can't be had here; it stands in for the SMS gateway too,
 * printing each code on its console. JDK only: java stubs/server/WithdrawServer.java
 * Listens at HttpCom's host and answers {"code": 200 or 400, "msg", "data"} as the app's JsonCallback reads.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class WithdrawServer {

    static final String SETTLED = "已到账";
    static final Map<String, String> codes = new HashMap<>();
    // Each user's withdrawals, newest first: amount, time, status.
    static final Map<String, List<String[]>> records = new HashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/withdraw/sms", e -> answer(e, sms(form(e))));
        server.createContext("/withdraw/apply", e -> answer(e, apply(form(e))));
        server.createContext("/withdraw/record", e -> answer(e, record(form(e))));
        server.start();
        System.out.println("Withdraw server at http://127.0.0.1:8080/");
    }

    static String sms(Map<String, String> form) {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        codes.put(form.get("user_id"), code);
        System.out.println("SMS code for user " + form.get("user_id") + ": " + code);
        return answer(200, "验证码已发送", "null");
    }

    static String apply(Map<String, String> form) {
        String user = form.get("user_id");
        if (codes.get(user) == null || !codes.get(user).equals(form.get("sms_code"))) {
            return answer(400, "验证码错误", "null");
        }
        BigDecimal amount = BigDecimal.ZERO;
        try {
            amount = new BigDecimal(form.get("apply_amount").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        if (amount.signum() <= 0) {
            return answer(400, "提现金额无效", "null");
        }
        if ("3".equals(form.get("type")) && (form.getOrDefault("ali_account", "").isBlank()
                || form.getOrDefault("account_name", "").isBlank())) {
            return answer(400, "请填写支付宝账号和姓名", "null");
        }
        codes.remove(user);
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        // No reviewer exists here, so a withdrawal is settled at once.
        records.computeIfAbsent(user, k -> new ArrayList<>()).add(0, new String[]{amount.toPlainString(), time, SETTLED});
        return answer(200, "提现申请成功", "null");
    }

    static String record(Map<String, String> form) {
        int page = Integer.parseInt(form.get("page"));
        int limit = Integer.parseInt(form.get("limit"));
        BigDecimal total = new BigDecimal("0.00");
        StringJoiner list = new StringJoiner(",", "[", "]");
        List<String[]> all = records.getOrDefault(form.get("user_id"), new ArrayList<>());
        for (int i = 0; i < all.size(); i++) {
            String[] r = all.get(i);
            if (SETTLED.equals(r[2])) {
                total = total.add(new BigDecimal(r[0]));
            }
            if (i >= (page - 1) * limit && i < page * limit) {
                list.add("{\"amount\":\"" + r[0] + "\",\"time\":\"" + r[1] + "\",\"status\":\"" + r[2] + "\"}");
            }
        }
        return answer(200, "", "{\"total_success\":\"" + total + "\",\"list\":" + list + "}");
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String answer(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
