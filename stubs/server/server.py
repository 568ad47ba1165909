# Stand-in for the app's backend (the api.php / api_featured.php host, its images/ folder and the stream host): serves the data in data.json. Not the real backend.
# Usage: python3 stubs/server/server.py PORT   (or --port PORT). Python 3 standard library only.
# stream.mp4 next to this file is a tiny placeholder (an ftyp box plus padding), not a playable video.
KEY = "sayur-local-key"

import json, os, re, secrets, sys, tempfile, threading, time
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
MOVIES = sorted(DATA["movies"], key=lambda m: (m["added"], int(m["id"])), reverse=True)  # newest first
BY_ID = {m["id"]: m for m in MOVIES}
STREAM_IDS = {s for m in MOVIES for s in m["channel_url"].split("~") if s}
TOKENS, REPORTS, LOCK = {}, [], threading.Lock()
REPORT_FILE = os.path.join(os.environ.get("STUB_DATA_DIR") or tempfile.gettempdir(), "reports.jsonl")
LIST_KEYS = ["id", "channel_title", "channel_rating", "channel_trailer", "quality", "channel_thumbnail"]
DETAIL_KEYS = ["id", "channel_title", "channel_thumbnail", "background", "channel_url", "channel_desc",
               "channel_subtitle", "download", "channel_trailer", "channel_type", "channel_rating", "quality", "cat_id"]
HOME_CATS = {"action_channels": "5", "romantic_channels": "19", "scifi_channels": "20", "anime_channels": "7"}
SAFE_NAME = re.compile(r"^[A-Za-z0-9_.]+$")


def pick(m, keys, base):
    return {k: str(m[k]).replace("{base}", base) for k in keys}


def of_cat(cid):
    return [m for m in MOVIES if m["cat_id"] == cid]


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, ctype, headers=()):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def json(self, obj):
        self.send(200, json.dumps(obj, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def not_found(self):
        self.send(404, b"not found\n", "text/plain; charset=utf-8")

    def base(self):
        host = self.headers.get("Host", "")
        if not re.match(r"^[A-Za-z0-9.:\[\]]+$", host):
            host = "127.0.0.1:%d" % self.server.server_address[1]
        return "http://%s/" % host

    def file(self, folder, name, ctype):
        if not SAFE_NAME.match(name) or name.startswith("."):
            return self.not_found()
        path = os.path.join(HERE, folder, name)
        if not os.path.isfile(path):
            return self.not_found()
        with open(path, "rb") as f:
            self.send(200, f.read(), ctype)

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        p = url.path
        if p in ("/sayurkol_1/api.php", "/sayurkol_1/api_featured.php"):
            return self.api(p.endswith("api_featured.php"), q)
        if p.startswith("/sayurkol_1/images/"):
            return self.file("images", p[len("/sayurkol_1/images/"):], "image/png")
        if p.startswith("/subs/") and p.endswith(".srt"):
            return self.file("subs", p[len("/subs/"):], "text/plain; charset=utf-8")
        if p == "/stream/uc":
            return self.stream(q)
        self.not_found()

    def api(self, featured, q):
        b = self.base()
        if q.get("kod") != KEY:
            return self.json({"MOV": []})
        lst = lambda ms: [pick(m, LIST_KEYS, b) for m in ms]
        cats = [pick(c, ["cid", "category_name", "category_image"], b) for c in DATA["categories"]]
        if featured:
            return self.json({"MOV": lst(m for m in MOVIES if m["featured"])})
        if "home" in q:
            home = {"slider_list": [pick(s, ["home_title", "home_banner", "home_url"], b) for s in DATA["slider"]],
                    "latest_channels": lst(MOVIES), "featured_channels": lst(m for m in MOVIES if m["featured"])}
            home.update({k: lst(of_cat(c)) for k, c in HOME_CATS.items()})
            home["category_list"] = cats
            return self.json({"MOV": home})
        if "latest" in q:
            return self.json({"MOV": lst(MOVIES)})
        if "cat_id" in q:
            return self.json({"MOV": lst(of_cat(q["cat_id"].strip()))})
        if "name" in q:
            return self.report(q)
        if "channel_id" in q:
            m = BY_ID.get(q["channel_id"].strip())
            if not m:
                return self.json({"MOV": []})
            d = pick(m, DETAIL_KEYS, b)
            d["category_name"] = next((c["category_name"] for c in DATA["categories"] if c["cid"] == m["cat_id"]), "")
            d["related"] = [{"rel_id": r["id"], "rel_channel_title": r["channel_title"],
                             "rel_channel_thumbnail": r["channel_thumbnail"], "rel_channel_rating": r["channel_rating"],
                             "rel_quality": r["quality"]} for r in of_cat(m["cat_id"]) if r["id"] != m["id"]]
            return self.json({"MOV": [d]})
        self.json({"MOV": cats})

    def report(self, q):
        cid = q.get("channel_id", "").strip()
        text = (q.get("report") or q.get("message") or "").strip()
        if cid not in BY_ID:
            return self.json({"MOV": [{"msg": "Unknown channel_id", "success": "0"}]})
        if not text:
            return self.json({"MOV": [{"msg": "Report text is empty", "success": "0"}]})
        rec = {"time": time.strftime("%Y-%m-%dT%H:%M:%S"), "name": q["name"], "channel_id": cid, "report": text}
        with LOCK:
            REPORTS.append(rec)
            with open(REPORT_FILE, "a", encoding="utf-8") as f:
                f.write(json.dumps(rec, ensure_ascii=False) + "\n")
        self.json({"MOV": [{"msg": "Report sent", "success": "1"}]})

    def stream(self, q):
        sid = q.get("id", "")
        if sid not in STREAM_IDS:
            return self.send(403, b"forbidden\n", "text/plain; charset=utf-8")
        if "confirm" not in q:
            token = secrets.token_hex(8)
            with LOCK:
                TOKENS[sid] = token
            return self.send(200, token.encode(), "text/plain; charset=utf-8",
                             [("Set-Cookie", "download_warning_%s=%s; Path=/" % (sid, token))])
        cookie = SimpleCookie()
        try:
            cookie.load(self.headers.get("Cookie", ""))
        except Exception:
            pass
        c = cookie.get("download_warning_" + sid)
        with LOCK:
            token = TOKENS.get(sid)
        if token and q["confirm"].strip() == token and c is not None and c.value == token:
            return self.file(".", "stream.mp4", "video/mp4")
        self.send(403, b"forbidden\n", "text/plain; charset=utf-8")


def main():
    args = sys.argv[1:]
    if args and args[0] == "--port":
        args = args[1:]
    if len(args) != 1 or not args[0].isdigit():
        sys.exit("usage: server.py PORT   (or --port PORT)")
    srv = ThreadingHTTPServer(("127.0.0.1", int(args[0])), Handler)
    print("stub server listening on http://127.0.0.1:%d/" % srv.server_address[1], flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
