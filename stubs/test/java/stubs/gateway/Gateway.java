// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.calmeto.sdk.util.yop.encrypt.AESEncrypter;
import com.calmeto.sdk.util.yop.encrypt.Digest;
import com.calmeto.sdk.util.yop.encrypt.YopSignUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltero.cp.network.NetConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the payment gateway the app talks to, which cannot be had here: a small HTTP server
 * on 127.0.0.1, at the port of the app's ROOT_URL setting. It checks each request's signature with
 * the app's test key, decrypts encrypted parameters with it (that encoding is the wire protocol of
 * the app's gateway client), and answers in the gateway's envelope: state SUCCESS with a result
 * carrying code MT00000, or the business code and message of a refusal. Every answer is computed
 * from the request and the state kept in memory; each area's endpoints live in their own class.
 */
public final class Gateway {
    public static final String OK = "MT00000";
    private static Gateway instance;

    private final Gson gson = new Gson();
    private final String appKey;
    private final String secret;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, PlainHandler> plainHandlers = new HashMap<>();
    private final List<Endpoints> endpoints;
    private final HttpServer server;
    /** Every path the app asked for, in order. */
    public final List<String> requests = new ArrayList<>();
    public State state = new State();

    /** The running gateway, started on first use. */
    public static synchronized Gateway get() {
        if (instance == null) {
            instance = new Gateway();
        }
        return instance;
    }

    private Gateway() {
        NetConfig config = NetConfig.create();
        appKey = config.getAppKey();
        secret = config.getAppSecret();
        endpoints = Arrays.<Endpoints>asList(
                new CoreEndpoints(),
                new MerchantEndpoints(),
                new VipEndpoints(),
                new ShopGoodsEndpoints(),
                new ShopEndpoints(),
                new CertifyEndpoints(),
                new MainEndpoints(),
                new UserEndpoints(),
                new MessageEndpoints(),
                new WalletEndpoints(),
                new InviteEndpoints(),
                new TradeEndpoints(),
                new CollectEndpoints(),
                new WebEndpoints());
        for (Endpoints e : endpoints) {
            e.register(this);
        }
        try {
            URI root = URI.create(config.getRootUrl());
            server = HttpServer.create(new InetSocketAddress(root.getHost(), root.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("gateway stand-in cannot listen", e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    /** Forgets every user, merchant and record, as a fresh backend. */
    public synchronized void reset() {
        state = new State();
        requests.clear();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A service beside the gateway on the same host: a plain POST answered with a JSON body of its own. */
    public void onPlain(String path, PlainHandler handler) {
        plainHandlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] file;
            synchronized (this) {
                requests.add(path);
                file = state.files.get(path);
            }
            if (file == null) {
                reply(exchange, 404, "{}");
            } else {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            }
            return;
        }
        PlainHandler plain = plainHandlers.get(path);
        if (plain != null && "POST".equals(exchange.getRequestMethod())) {
            Map<String, Object> body;
            synchronized (this) {
                requests.add(path);
                try {
                    body = plain.handle(state, params);
                } catch (Fail fail) {
                    body = error(fail.code, fail.getMessage());
                }
            }
            reply(exchange, 200, gson.toJson(body));
            return;
        }
        Handler handler = handlers.get(path);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 404, "{}");
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ts", System.currentTimeMillis());
        String signAlg = params.get("signAlg");
        String sign = params.remove("sign");
        if (!appKey.equals(params.get("appKey")) || sign == null
                || !sign.equalsIgnoreCase(YopSignUtils.sign(params, secret, signAlg))) {
            envelope.put("state", "FAILURE");
            Map<String, Object> error = error("40029", "请求验证失败");
            error.put("subErrors", Arrays.asList(error("isv.authentication.sign", "签名校验失败")));
            envelope.put("error", error);
            reply(exchange, 200, gson.toJson(envelope));
            return;
        }
        boolean encrypted = params.containsKey("encrypt");
        if (encrypted) {
            Map<String, String> business = gson.fromJson(AESEncrypter.decrypt(params.remove("encrypt"), secret),
                    new TypeToken<Map<String, String>>() { }.getType());
            params.putAll(business);
        }
        Map<String, Object> result;
        synchronized (this) {
            requests.add(path);
            Call call = new Call(this, params,
                    authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null);
            try {
                result = handler.handle(call);
                if (result == null) {
                    result = new LinkedHashMap<>();
                }
                result.put("code", OK);
                result.put("message", "成功");
            } catch (Fail fail) {
                result = new LinkedHashMap<>();
                result.put("code", fail.code);
                result.put("message", fail.getMessage());
            }
        }
        envelope.put("state", "SUCCESS");
        if (encrypted) {
            String text = AESEncrypter.encrypt(gson.toJson(result), secret);
            envelope.put("result", text);
            envelope.put("sign", Digest.digest(secret + text + secret, signAlg == null ? "SHA-256" : signAlg));
        } else {
            envelope.put("result", result);
        }
        reply(exchange, 200, gson.toJson(envelope));
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One endpoint: the business fields of its reply, or a Fail with the code and message to show. */
    public interface Handler {
        Map<String, Object> handle(Call call) throws Fail;
    }

    /** A plain service: its reply body from the request's parameters, or a Fail answered as code and message. */
    public interface PlainHandler {
        Map<String, Object> handle(State state, Map<String, String> params) throws Fail;
    }

    /** The endpoints of one area, registered with on(path, handler). */
    public interface Endpoints {
        void register(Gateway gateway);
    }
}
