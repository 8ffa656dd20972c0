#!/usr/bin/env python3
# Stand-in for the support server that receives the log files (LogfileSupportPanel on the
# preferences' Extras page, SupportPanel in LogReporter), which this machine cannot reach.
# It takes the POST the panels send: a Base64 text of <request> XML whose <logfiles> element is
# Base64 again. It decodes both, keeps each request as a folder under the output folder
# (request.xml with the decoded log files, logfiles.txt) and answers with the XML the panels
# read: a root element whose text they show to the user.
# Start: python3 stubs/supportserver/receiver.py [port] [output folder]   (default 8766, ./received)
# and run the program with -Dsampledecks.support.url=http://localhost:<port>/contact/logfiles.php
import base64
import os
import sys
import time
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, HTTPServer
from xml.sax.saxutils import escape


class Receiver(BaseHTTPRequestHandler):
    out_dir = "received"

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            request = ET.fromstring(base64.b64decode(body, validate=False))
            if request.tag != "request":
                raise ValueError("root element is <%s>, not <request>" % request.tag)
            logs_element = request.find("logfiles")
            logs = base64.b64decode(logs_element.text or "").decode("utf-8", "replace")
        except Exception as e:  # not the panels' format
            self.answer(400, "The request could not be read: %s" % e)
            return
        folder = os.path.join(self.out_dir, time.strftime("%Y%m%d-%H%M%S-") + str(time.time_ns() % 1000000))
        os.makedirs(folder, exist_ok=True)
        logs_element.text = logs
        ET.ElementTree(request).write(os.path.join(folder, "request.xml"), encoding="utf-8")
        with open(os.path.join(folder, "logfiles.txt"), "w", encoding="utf-8") as f:
            f.write(logs)
        mail = request.findtext("mail", "")
        self.answer(200, "Thank you. %d characters of log files from %s were received." % (len(logs), mail))

    def answer(self, status, text):
        data = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>%s</response>" % escape(text)).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/xml; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8766
    Receiver.out_dir = sys.argv[2] if len(sys.argv) > 2 else "received"
    print("support receiver on http://localhost:%d/ , requests go to %s" % (port, Receiver.out_dir), flush=True)
    HTTPServer(("127.0.0.1", port), Receiver).serve_forever()
