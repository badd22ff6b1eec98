package oneword;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Stand-in for the one-word server at Constants.URL_DATA, which can't be reached here: answers
 * every GET with a sentence picked at random from its own list, as {"hitokoto": "..."}, on
 * 127.0.0.1. Start it with `java stubs/oneword/OneWordServer.java 8080`.
 */
public class OneWordServer {
    private static final String[] SENTENCES = {
            "不积跬步，无以至千里。",
            "今天的坚持，是明天的习惯。",
            "慢慢来，比较快。",
            "每一个不曾起舞的日子，都是对生命的辜负。",
            "种一棵树最好的时间是十年前，其次是现在。",
    };

    public static HttpServer start(int port) throws IOException {
        Random random = new Random();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String sentence = SENTENCES[random.nextInt(SENTENCES.length)];
            byte[] body = ("{\"hitokoto\": \"" + sentence + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("one-word server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
