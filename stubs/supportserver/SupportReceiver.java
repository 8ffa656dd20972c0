/*
 * Stand-in for the support server that receives the log files (LogfileSupportPanel on the
 * preferences' Extras page, SupportPanel in LogReporter), which this machine cannot reach.
 * It takes the POST the panels send: the Base64 text of a <request> XML whose <logfiles> element
 * is Base64 again. It decodes both, keeps each request in a folder of its own under the output
 * folder (request.xml with the log files decoded, and logfiles.txt) and answers with the XML the
 * panels read: a root element whose text they show to the user. A body that is not such a
 * request gets status 400.
 *
 * Start (a JDK runs the source file as it is):
 *   java stubs/supportserver/SupportReceiver.java [port] [output folder]    (default 8766, received)
 * and the program with -Dsampledecks.support.url=http://localhost:<port>/contact/logfiles.php
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SupportReceiver {

    private static final AtomicInteger count = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8766;
        File outDir = new File(args.length > 1 ? args[1] : "received");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> receive(exchange, outDir));
        server.start();
        System.out.println("support receiver on http://localhost:" + port + "/ , requests go to " + outDir);
    }

    private static void receive(HttpExchange exchange, File outDir) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "Only POST is taken.");
            return;
        }
        try {
            byte[] xml = Base64.getMimeDecoder().decode(body);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
            Element root = request.getDocumentElement();
            Node logfiles = root.getElementsByTagName("logfiles").item(0);
            if (!"request".equals(root.getTagName()) || logfiles == null) {
                throw new IllegalArgumentException("no <request> with <logfiles>");
            }
            String logs = new String(Base64.getMimeDecoder().decode(logfiles.getTextContent().trim()),
                    StandardCharsets.UTF_8);
            logfiles.setTextContent(logs);
            File folder = new File(outDir, String.format("%d-%03d", System.currentTimeMillis(), count.incrementAndGet()));
            folder.mkdirs();
            TransformerFactory.newInstance().newTransformer()
                    .transform(new DOMSource(request), new StreamResult(new File(folder, "request.xml")));
            Files.writeString(new File(folder, "logfiles.txt").toPath(), logs);
            Node mail = root.getElementsByTagName("mail").item(0);
            answer(exchange, 200, String.format("Thank you. %d characters of log files from %s were received.",
                    logs.length(), mail == null ? "" : mail.getTextContent()));
        } catch (Exception e) {
            answer(exchange, 400, "The request could not be read: " + e.getMessage());
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        byte[] data = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + escaped + "</response>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
