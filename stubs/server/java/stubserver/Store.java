package stubserver;

import stubserver.StubServer.Fail;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

/** Data set, in-memory writes and the routing table of the backend stand-in. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Store {
    final String base;
    final Map D;
    final List<Map> cols = new ArrayList<>(), news = new ArrayList<>(), atts = new ArrayList<>();
    final Map<Long, Map> colM = new HashMap<>(), newsM = new HashMap<>(), attM = new HashMap<>();
    final Map<String, Function<Q, Object>> routes = new HashMap<>();
    final Map<String, U> users = new HashMap<>();
    final Set<String> revoked = new HashSet<>();
    final List<Map> comments = new ArrayList<>(), liveMsgs = new ArrayList<>(), forms = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<Long, Integer> reads = new HashMap<>();
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    long seq = 100_000_000L;
    int turn;

    // ---------------------------------------------------------------- plumbing

    static Map m(Object o) { return (Map) o; }

    static List li(Object o) { return o == null ? new ArrayList() : (List) o; }

    static Map o(Object... kv) {
        Map r = new LinkedHashMap();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    static long L(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String S(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    static Map env(boolean ok, int code, String msg, Object data) {
        return o("success", ok, "code", code, "message", msg, "data", data);
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    static <T> List map(Collection<T> l, Function<T, Object> f) {
        List r = new ArrayList();
        for (T t : l) r.add(f.apply(t));
        return r;
    }

    static List<Map> filter(Collection<Map> l, Function<Map, Boolean> f) {
        List<Map> r = new ArrayList<>();
        for (Map t : l) if (f.apply(t)) r.add(t);
        return r;
    }

    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    static Calendar cal(String ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(4, 6)) - 1, Integer.parseInt(ymd.substring(6, 8)));
        return c;
    }

    /** A request: body and query values, the caller's token. */
    final class Q {
        final Map p;
        final String tok;

        Q(Map p, String tok) {
            this.p = p;
            this.tok = tok;
        }

        String s(String k) { return S(p.get(k)); }

        long l(String k) { return L(p.get(k)); }

        boolean has(String k) { return !s(k).isEmpty(); }

        int pn() { return (int) Math.max(1, l("pageNum")); }

        int ps() { return l("pageSize") > 0 ? (int) l("pageSize") : 10; }

        List<Long> ids(String k) {
            Object v = p.get(k);
            if (v instanceof String && ((String) v).startsWith("[")) v = Json.parse((String) v);
            List<Long> r = new ArrayList<>();
            if (v instanceof List) for (Object e : (List) v) r.add(L(e));
            else for (String e : S(v).split("[,; ]+")) if (!e.isEmpty()) r.add(L(e));
            return r;
        }

        U opt() { return user(tok); }

        U me() {
            U u = user(tok);
            if (u == null) throw fail(401, "Please sign in first");
            return u;
        }
    }

    /** A signed-in user and the things they wrote. */
    final class U {
        final String id, token;
        final Map info;
        final Map<String, List<Map>> lists = new HashMap<>();
        final Set<Long> courses = new LinkedHashSet<>(), concerns = new LinkedHashSet<>(), readMsgs = new HashSet<>();

        U(String token) {
            this.token = token;
            id = token.substring(2);
            info = o("id", id, "opName", "User " + id.substring(Math.max(0, id.length() - 4)), "headimgurl", base + "/files/img/avatar.png",
                    "mobileNo", id, "location", "", "sex", 0, "birthday", "", "weixinNickname", "", "weixinHeadimgurl", "", "hasBindWeixin", false);
        }

        List<Map> l(String name) { return lists.computeIfAbsent(name, k -> new ArrayList<>()); }

        Map find(String name, long id) {
            for (Map r : l(name)) if (L(r.get("id")) == id) return r;
            throw fail(404, "No such item: " + id);
        }
    }

    U user(String tok) {
        if (tok == null || !tok.matches("tk\\d+") || revoked.contains(tok)) return null;
        return users.computeIfAbsent(tok, U::new);
    }

    Map call(String path, Map p, String tok) {
        Function<Q, Object> h = routes.get(path);
        if (h == null && path.contains("/staticize/live/curriculums/")) h = q -> liveInfo(L(path.replaceAll(".*/|\\.json$", "")));
        if (h == null && path.endsWith("curric-live-data-APP.json")) h = routes.get("liveData");
        if (h == null) return env(false, 404, "Unknown path " + path, null);
        try {
            return env(true, 0, "ok", h.apply(new Q(p, tok)));
        } catch (Fail f) {
            return env(false, f.code, f.getMessage(), null);
        }
    }

    void r(String paths, Function<Q, Object> h) {
        for (String p : paths.split(" ")) routes.put(p, h);
    }

    // ---------------------------------------------------------------- data set

    Store(String json, String base) {
        this.base = base;
        D = m(Json.parse(json.replace("$BASE", base)));
        for (Object e : li(D.get("cols"))) {
            Map c = new LinkedHashMap();
            for (Object k : m(e).keySet()) c.put((Arrays.asList("n t m item ref role kind tab tabs pid icons show with att".split(" ")).contains(S(k)) ? "_" : "") + k, m(e).get(k));
            cols.add(c);
            colM.put(L(c.get("id")), c);
        }
        int s = 0;
        for (Map c : cols) {
            long id = L(c.get("id"));
            String name = S(c.get("colName"));
            c.put("parentId", L(c.get("_pid")));
            c.putIfAbsent("colDesc", "About the " + name.toLowerCase() + " column.");
            c.putIfAbsent("colCode", "C" + id);
            c.putIfAbsent("colContShowType", 1);
            c.putIfAbsent("thumbPath", "/files/img/c" + id + ".png");
            c.put("icon", c.get("thumbPath"));
            c.put("isLeaf", subs(id).isEmpty() ? 1 : 0);
            c.putIfAbsent("isDir", 0);
            for (Object k : new String[]{"colType", "contType", "colLevel", "status", "orderNo"}) c.put(k, 1);
            c.put("hasChange", 0);
            c.put("readCount", 100 + id % 50);
            c.put("createTime", Long.parseLong(day(-30) + "090000"));
            c.put("ikeyWords", name);
            c.put("speaker", "Teacher Lin");
            c.put("content", "<p>" + c.get("colDesc") + "</p>");
            for (int k = 1; k <= L(c.get("_n")); k++) gen(c, k, s++);
        }
        for (Map c : cols) c.put("curricCount", deep(L(c.get("id"))).size());
        for (Object e : li(D.get("news"))) {
            Map n = newsM.get(L(m(e).get("id")));
            if (n != null) n.putAll(m(e));
        }
        for (Object e : li(D.get("comments"))) {
            Map c = m(e);
            comments.add(o("id", seq++, "newsId", L(c.get("newsId")), "columnId", L(c.get("columnId")), "content", c.get("content"),
                    "reviewScore", 5, "status", 8, "userId", "0", "userName", c.get("user"), "createTime", Long.parseLong(day(-1) + "080000")));
        }
        Routes.add(this);
    }

    private static final Map<Integer, int[]> ATT = new HashMap<>();

    static {
        ATT.put(6, new int[]{401, 404, 405, 406});
        ATT.put(11, new int[]{302, 308, 301});
        ATT.put(12, new int[]{201, 202, 203, 204});
        ATT.put(41, new int[]{302, 302, 302});
        ATT.put(42, new int[]{308, 308, 308});
    }

    private void gen(Map c, int k, int s) {
        long cid = L(c.get("id")), id = cid * 100 + k;
        int t = (int) Math.max(1, L(c.get("_t")));
        String title = S(c.containsKey("_item") ? c.get("_item") : c.get("colName")) + " " + k, media = S(c.get("_m"));
        String pub = day(1 - k) + String.format("%02d3000", 8 + s % 12);
        Map n = o("id", id, "newsTitle", title, "title", title, "newsSubtitle", "From " + c.get("colName"),
                "newsDesc", "A short plain summary of " + title.toLowerCase() + ".",
                "content", "<p>This is the text of " + title.toLowerCase() + ". It is made-up sample content of the stand-in server.</p><p>A second paragraph follows here.</p>",
                "newsWriter", "Editor", "keyWords", c.get("colName"), "newsType", t, "colContShowType", c.get("colContShowType"),
                "thumbPath", "/files/img/" + id + ".png", "thumbPathSquare", "/files/img/" + id + ".png", "thumbPathVertical", "/files/img/" + id + "v.png",
                "publishTime", Long.parseLong(pub), "createTime", Long.parseLong(pub), "showPublishTime", pub.substring(0, 4) + "-" + pub.substring(4, 6) + "-" + pub.substring(6, 8),
                "readCount", 20 + id % 80, "attachCount", 0, "parentId", cid, "refColumnId", cid, "resource", c.get("colName"), "resourceId", S(cid),
                "sourceCode", "Stand-in", "status", 1, "dataStatus", 1, "topLevel", 0, "playTime", 0, "orderNo", k, "showLevel", 1,
                "searchField", title, "_col", cid);
        if (t == 4 || t == 250 || media.equals("v")) media(n, "/files/video/" + id + ".mp4", 8);
        if (media.equals("a") || t == 6) media(n, "/files/audio/" + id + ".wav", 3);
        if (t == 2 || t == 81 || media.equals("p")) media(n, "/files/doc/" + id + ".pdf", 0);
        if (t == 1) n.put("showType", c.containsKey("_show") ? L(li(c.get("_show")).get(k - 1)) : 2);
        if (L(n.get("showType")) == 3) n.put("thumbPath", n.get("thumbPath") + "," + String.join(",", images(id))); // a three-picture row's thumbPath lists three
        if (t == 12) {
            n.put("togetFormId", "F" + id);
            n.put("canTogetSignup", 1);
        }
        if (c.containsKey("_ref")) n.put("_ref", c.get("_ref"));
        // a column's "att" gives each of its items its own attachment subtypes, in place of its type's
        int[] sub = c.containsKey("_att") ? li(li(c.get("_att")).get(k - 1)).stream().mapToInt(x -> (int) L(x)).toArray() : ATT.get(t);
        Map attachs = new LinkedHashMap();
        for (int j = 0; sub != null && j < sub.length; j++) {
            int st = sub[j];
            long aid = 10_000_000L + id * 10 + j;
            boolean au = st == 302 || st == 401 || st == 204, vi = st == 308 || st == 406 || st == 203;
            String ft = title + (au ? " audio " : vi ? " video " : " notes ") + (j + 1);
            String path = au ? "/files/audio/" + aid + ".wav" : vi ? "/files/video/" + aid + ".mp4" : "/files/doc/" + aid + ".pdf";
            Map a = o("id", aid, "newsId", S(id), "attachType", au ? 1 : vi ? 2 : 3, "attachSubType", st, "fileTitle", ft, "newsTitle", ft, "title", ft,
                    "oriFileName", ft + path.substring(path.lastIndexOf('.')), "fileName", ft, "oriFilePath", path, "filePath", path, "comFilePath", path,
                    "thumbPath", n.get("thumbPath"), "playTime", au ? 3 : vi ? 8 : 0, "remark", "Part " + (j + 1) + " of " + title.toLowerCase(),
                    "captionPath", au ? "/files/lrc/" + aid + ".lrc" : "", "capthPath", au ? "/files/lrc/" + aid + ".lrc" : "", "fileSize", 20000 + j,
                    "publishTime", n.get("publishTime"), "showPublishTime", n.get("showPublishTime"), "newsType", t, "newsDesc", n.get("newsDesc"), "type", 1);
            atts.add(a);
            attM.put(aid, a);
            attachs.put(S(st), path);
        }
        if (sub != null) {
            n.put("attachCount", sub.length);
            n.put("_attachs", attachs);
        }
        if (t == 3 || L(n.get("showType")) == 1) n.put("attachCount", images(id).size()); // a picture set's (and a large-picture row's) pictures are attachments
        news.add(n);
        newsM.put(id, n);
    }

    private static void media(Map n, String path, int secs) {
        n.put("filePath", path);
        n.put("fileName", n.get("newsTitle") + path.substring(path.lastIndexOf('.')));
        n.put("fileSize", 24000);
        n.put("playTime", secs);
        if (path.endsWith(".wav")) n.put("captionPath", path.replace("/audio/", "/lrc/").replace(".wav", ".lrc"));
    }

    Map col(long id) {
        Map c = colM.get(id);
        if (c == null) throw fail(404, "No column with id " + id);
        return c;
    }

    Map role(String r) {
        for (Map c : cols) if (r.equals(c.get("_role"))) return c;
        throw fail(404, "No column for " + r);
    }

    long rid(String r) { return L(role(r).get("id")); }

    List<Map> subs(long id) { return filter(cols, c -> L(c.get("_pid")) == id); }

    /** The icon row a column lists in the data set. */
    List icons(Map c) { return map(li(c.get("_icons")), i -> shown(col(L(i)))); }

    /** Items of a column: its own, then those of other columns that it lists (with). */
    List<Map> items(long id) {
        List<Map> r = filter(news, n -> L(n.get("_col")) == id);
        if (colM.containsKey(id)) for (Object i : li(colM.get(id).get("_with"))) r.add(nw(L(i)));
        return r;
    }

    List<Map> deep(long id) {
        List<Map> r = items(id);
        for (Map c : subs(id)) r.addAll(deep(L(c.get("id"))));
        return r;
    }

    List<Map> attsOf(long nid) { return filter(atts, a -> L(a.get("newsId")) == nid); }

    Map nw(long id) {
        Map n = newsM.get(id);
        if (n == null) throw fail(404, "No item with id " + id);
        return n;
    }

    /** A news item or attachment by id (attachments stand in for single audio/video items). */
    Map any(long id) {
        Map n = newsM.containsKey(id) ? newsM.get(id) : attM.get(id);
        if (n == null) throw fail(404, "No item with id " + id);
        return n;
    }

    static Map shown(Map r) {
        Map c = new LinkedHashMap();
        for (Object e : r.entrySet()) {
            Map.Entry en = (Map.Entry) e;
            if (!S(en.getKey()).startsWith("_")) c.put(en.getKey(), en.getValue());
        }
        return c;
    }

    Set<String> likeSet(String sce, Object id) { return likes.computeIfAbsent((sce.isEmpty() ? "0" : sce) + ":" + S(id), k -> new HashSet<>()); }

    Map withCounts(Map n) {
        Map r = shown(n);
        long id = L(n.get("id"));
        r.put("readCount", L(n.get("readCount")) + reads.getOrDefault(id, 0));
        r.put("cometCount", filter(comments, c -> L(c.get("newsId")) == id).size());
        r.put("likeCount", likeSet("0", id).size());
        if (n.containsKey("_ref")) {
            List<Map> k = deep(L(n.get("_ref")));
            r.put("children", map(k.subList(0, Math.min(3, k.size())), Store::shown));
            r.put("hasMoreChildren", k.size() > 3);
        }
        return r;
    }

    Map withUserMarks(Map n, U u) {
        Map r = withCounts(n);
        r.put("hasLike", u != null && likeSet("0", n.get("id")).contains(u.id));
        r.put("hasAdd", u != null && !filter(u.l("coll"), c -> L(c.get("objectId")) == L(n.get("id"))).isEmpty());
        r.put("viewCount", r.get("readCount"));
        r.put("collCount", 0);
        return r;
    }

    /** Full item for the detail screens. */
    Map detail(long id) {
        Map n = any(id), r = withCounts(n);
        List<Map> sib = n.containsKey("_col") ? items(L(n.get("_col"))) : new ArrayList<>();
        int i = sib.indexOf(n);
        // the list is newest first: previousId is the day before (the item after it), nextId the day after
        if (i >= 0 && i + 1 < sib.size()) r.put("previousId", S(sib.get(i + 1).get("id")));
        if (i > 0) r.put("nextId", S(sib.get(i - 1).get("id")));
        List<Map> rel = filter(sib, x -> x != n);
        r.put("rltReads", map(rel.subList(0, Math.min(2, rel.size())), Store::shown));
        r.put("rltOriSources", new ArrayList());
        if (n.containsKey("_col")) r.put("refColumn", shown(col(L(n.get("_col")))));
        r.put("images", images(id));
        if (n.containsKey("_ref")) r.put("children", map(items(L(n.get("_ref"))), Store::shown));
        if (n.containsKey("_audio")) r.put("rltPlayList", shown(nw(L(n.get("_audio")))));
        return r;
    }

    /** An item's pictures: the detail's images, the pages of the picture viewer and what the album lists count. */
    List<String> images(long id) { return Arrays.asList("/files/img/" + id + "-1.png", "/files/img/" + id + "-2.png"); }

    Map page(Q q, List all) {
        int pn = q.pn(), ps = q.ps(), tot = all.size();
        return o("pageNum", pn, "pageSize", ps, "totalRows", tot, "totalPages", (tot + ps - 1) / ps, "userObject", S(pn), "data", slice(q, all));
    }

    static List slice(Q q, List all) {
        int from = Math.min(all.size(), (q.pn() - 1) * q.ps());
        return new ArrayList(all.subList(from, Math.min(all.size(), from + q.ps())));
    }

    /** Items of a column (and its sub-columns when deep), minus notIds, in the asked order. */
    List<Map> feed(Q q, long colId, boolean deep) {
        List<Map> l = deep ? deep(colId) : items(colId);
        Set<Long> not = new HashSet<>(q.ids("notIds"));
        l = filter(l, n -> !not.contains(L(n.get("id"))));
        if (q.l("orderType") == 1) l.sort((a, b) -> Long.compare(L(b.get("readCount")), L(a.get("readCount"))));
        if (q.l("orderType") == 2 || deep && q.l("orderType") != 1) l.sort((a, b) -> Long.compare(L(b.get("publishTime")), L(a.get("publishTime"))));
        return l;
    }

    List<Map> search(String text, long type) {
        String t = text.toLowerCase().trim();
        List want = type == 0 ? null : li(m(D.get("searchTypes")).get(S(type)));
        return filter(news, n -> (want == null || want.isEmpty() ? type == 0 || L(n.get("newsType")) == type : want.contains(L(n.get("newsType"))))
                && (S(n.get("newsTitle")) + " " + n.get("newsDesc") + " " + n.get("keyWords")).toLowerCase().contains(t));
    }

    /** A search hit in the search index's fields, from the matched item. */
    Map hit(Map n) {
        Map x = withCounts(n), c = col(L(n.get("_col")));
        Map r = o("id", x.get("id"), "dataId", x.get("id"), "dataNewsId", x.get("id"), "dataTitle", x.get("newsTitle"), "sourceDesc", c.get("colName"),
                "contSubType", L(x.get("contSubType")), "parentType", 2, "parentDataId", c.get("id"));
        for (String k : ("captionPath shortcutLink newsSubtitle thumbPath sourceCode newsDesc dataStatus playTime newsType topLevel attachCount keyWords "
                + "createTime publishTime showPublishTime content newsWriter showLevel orderNo showType fileName fileSize filePath").split(" "))
            if (x.containsKey(k)) r.put(k, x.get(k));
        return r;
    }

    Map group(Map c, String key, Function<Map, Object> f) {
        return o("column", shown(c), key, map(items(L(c.get("id"))), f));
    }

    List<Map> subsOrSelf(long id) {
        List<Map> s = subs(id);
        return s.isEmpty() ? new ArrayList<>(Collections.singletonList(col(id))) : s;
    }

    // ---------------------------------------------------------------- users' things

    Map collItem(Map c) {
        long oid = L(c.get("objectId"));
        boolean isAtt = !newsM.containsKey(oid) && attM.containsKey(oid), isCol = !newsM.containsKey(oid) && !isAtt && colM.containsKey(oid);
        Map n = isCol ? o("id", oid, "newsTitle", colM.get(oid).get("colName"), "thumbPath", colM.get(oid).get("thumbPath"), "newsType", 13)
                : newsM.containsKey(oid) || isAtt ? any(oid) : o("id", oid, "newsTitle", "Removed item", "newsType", 1);
        Map owner = isAtt ? nw(L(n.get("newsId"))) : n;
        return o("collectionType", c.get("collectionType"), "hasObject", !"Removed item".equals(n.get("newsTitle")), "ownId", S(owner.get("id")),
                "ownTitle", owner.get("newsTitle"), "newsType", L(owner.get("newsType")), "objectId", S(oid), "showTitle", n.get("newsTitle"),
                "thumbPath", c.get("thumbPath") == null ? n.get("thumbPath") : c.get("thumbPath"), "playTime", L(n.get("playTime")),
                "attachCount", L(owner.get("attachCount")), "collection", o("id", S(c.get("id")), "createTime", S(c.get("createTime"))),
                "attachList", isAtt ? Collections.singletonList(shown(n)) : map(attsOf(oid), Store::shown));
    }

    Map favList(U u, Map f) {
        long fid = L(f.get("id"));
        return o("count", filter(u.l("coll"), c -> L(c.get("favoritesId")) == fid).size(),
                "favorites", o("id", fid, "title", f.get("title"), "thumbPath", f.get("thumbPath"), "createTime", S(f.get("createTime"))));
    }

    List<Map> favs(U u) {
        if (u.l("favs").isEmpty()) u.l("favs").add(o("id", 1L, "title", "Liked audio", "thumbPath", "/files/img/like.png", "createTime", StubServer.now14()));
        return u.l("favs");
    }

    Map subj(Map c, U u) {
        long id = L(c.get("id"));
        return o("id", id, "column", shown(c), "viewCount", c.get("readCount"), "hasAdded", u != null && u.courses.contains(id),
                "hasSubDir", !subs(id).isEmpty(), "finishStatus", 0, "episodeNum", deep(id).size(), "guideEpisodeNum", 0, "type", 1);
    }

    Map lesson(Map n) { return o("news", withCounts(n), "attachList", map(attsOf(L(n.get("id"))), Store::shown), "attachs", n.get("_attachs")); }

    Map chapter(Map c, List<Map> only) {
        return o("column", shown(c), "nas", map(filter(items(L(c.get("id"))), n -> only == null || only.contains(n)), this::lesson));
    }

    Map prac(Map p) {
        String today = day(0);
        long todayCount = 0;
        for (Map r : (List<Map>) p.get("_counts")) if (S(r.get("pracTime")).startsWith(today)) todayCount += L(r.get("pracCount"));
        Map r = shown(p);
        r.put("todayCount", todayCount);
        return r;
    }

    Map pracOf(U u, long id) { return u.find("prac", id); }

    void count(Map p, long n, String time, int numType) {
        ((List<Map>) p.get("_counts")).add(0, o("id", seq++, "pracCount", S(n), "pracTime", time, "numType", numType));
        p.put("pracCount", L(p.get("pracCount")) + n);
        p.put("realNum", p.get("pracCount"));
    }

    Map newPrac(U u, String title, String desc, long newsId, int type) {
        Map p = o("id", S(seq++), "userId", u.id, "pracTitle", title, "pracDesc", desc, "orderNo", u.l("prac").size() + 1, "pracType", type,
                "visRange", 1, "planStartDate", 0, "planEndDate", 0, "realNum", 0, "pracCount", 0L, "planNum", 0L, "riCount", 0, "dataStatus", 1,
                "thumbPath", "/files/img/p" + newsId + ".png", "newsId", S(newsId), "_counts", new ArrayList());
        u.l("prac").add(p);
        return p;
    }

    Map playlistInfo(Map p) {
        List<Map> suts = map(li(p.get("_suts")), i -> withCounts(nw(L(i))));
        int secs = 0;
        for (Map s : suts) secs += L(s.get("playTime"));
        Map pre = p.get("_pre") == null ? null : withCounts(nw(L(p.get("_pre")))), fin = p.get("_fin") == null ? null : withCounts(nw(L(p.get("_fin"))));
        return o("playlist", o("id", L(p.get("id")), "title", p.get("title"), "playTime", secs), "pre", pre, "fin", fin, "suts", suts);
    }

    Map recit(Map r) {
        int secs = 0;
        for (Object i : li(r.get("_suts"))) secs += L(nw(L(i)).get("playTime"));
        return o("id", L(r.get("id")), "title", r.get("title"), "playTime", secs);
    }

    Map comment(Map c, U u) {
        Set<String> lk = likeSet("2", c.get("id"));
        return o("likeCount", lk.size(), "hasLike", u != null && lk.contains(u.id), "couldRemove", u != null && u.id.equals(c.get("userId")),
                "comment", o("id", S(c.get("id")), "content", c.get("content"), "status", c.get("status"), "reviewScore", c.get("reviewScore"),
                        "createTime", S(c.get("createTime")), "newsId", S(c.get("newsId"))),
                "userInfo", o("opName", c.get("userName"), "headimgurl", base + "/files/img/u" + c.get("userId") + ".png", "mobileNo", "", "weixinNickname", ""),
                "children", new ArrayList());
    }

    Map loginBean(U u) { return o("authCode", u.token, "id", u.id); }

    U login(String phone, String code) {
        String want = StubServer.smsCode(phone);
        if (want == null || !want.equals(code.trim())) throw fail(1, "The verification code is wrong");
        String tok = "tk" + phone.replaceAll("\\D", "");
        revoked.remove(tok);
        return user(tok);
    }

    void sendCode(String phone) {
        if (phone.replaceAll("\\D", "").isEmpty()) throw fail(1, "Please enter a phone number");
        StubServer.sms(phone, String.format("%06d", new Random().nextInt(1_000_000)));
    }

    // ---------------------------------------------------------------- live classes

    List<Map> lives() {
        List<Map> r = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int hm = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        for (Object e : li(D.get("live"))) {
            Map l = shown(m(e));
            long id = L(l.get("id")), ps = L(l.get("playStatus"));
            int plus = ps == 1 ? 1 : ps == 9 ? -1 : 0;
            l.putAll(o("curricWeekId", id, "liveRoomId", 100 + id, "curricBaseId", id, "curricDate", Long.parseLong(day(plus)),
                    "curricWeek", cal(day(plus)).get(Calendar.DAY_OF_WEEK) - 1, "curricStartTime", ps == 2 ? Math.max(0, hm - 100) : 900,
                    "curricEndTime", ps == 2 ? Math.min(2359, hm + 100) : 1000, "curricType", 1, "thumbPath", "/files/img/live" + id + ".png",
                    "content", "<p>Notice for " + S(l.get("curricName")).toLowerCase() + ".</p>", "status", 1, "dataStatus", 1, "playType", 0,
                    "createTime", Long.parseLong(day(-3) + "090000"), "modifyTime", Long.parseLong(day(-3) + "090000")));
            r.add(l);
        }
        return r;
    }

    Map live(long id) {
        for (Map l : lives()) if (L(l.get("id")) == id) return l;
        throw fail(404, "No live class with id " + id);
    }

    Map liveInfo(long id) {
        Map l = live(id);
        String url = base + "/files/video/live" + id + ".mp4";
        return o("curriculum", l, "liveRoom", o("id", l.get("liveRoomId"), "roomName", "Room " + id, "liveArtifStatus", L(l.get("playStatus")) == 2 ? "2" : "1",
                "liveStreamUrl1", url, "liveStreamUrl2", url, "liveStreamUrl3", url, "custom0", "ch" + id),
                "refColumn", shown(role("replay")), "curricBase", o("content", l.get("content")));
    }

    // ---------------------------------------------------------------- files and pages

    byte[] file(String p) {
        String name = p.substring(p.lastIndexOf('/') + 1);
        if (p.startsWith("/files/up/")) return files.get(p);
        return files.computeIfAbsent(p, k -> {
            if (k.endsWith(".png")) return Media.png(name);
            if (k.endsWith(".wav")) return Media.wav();
            if (k.endsWith(".mp4")) return Media.video();
            if (k.endsWith(".pdf")) {
                long id = L(name.replaceAll("\\D", ""));
                Map n = newsM.containsKey(id) ? newsM.get(id) : attM.get(id);
                return Media.pdf(n == null ? "Sample document" : S(n.get("newsTitle")));
            }
            if (k.endsWith(".epub")) return ("A plain sample e-book: " + name).getBytes(StandardCharsets.UTF_8);
            if (k.endsWith(".lrc")) return "[00:00.00]First line of the text\n[00:01.50]Second line of the text\n".getBytes(StandardCharsets.UTF_8);
            return null;
        });
    }

    Object upload(String ct, byte[] body) {
        String b = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("filename=")) continue;
            String fn = part.substring(0, h).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.]", "");
            String path = "/files/up/" + seq++ + "-" + (fn.isEmpty() ? "file" : fn);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            files.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
            return path;
        }
        throw fail(1, "No file in the upload");
    }

    String page(String p, Map q, String tok) {
        String name = p.substring(p.lastIndexOf('/') + 1), body;
        U u = q.containsKey("uid") && !S(q.get("uid")).isEmpty() ? user("tk" + S(q.get("uid")).replaceAll("\\D", "")) : user(tok);
        if (name.equals("FormEdit.html")) {
            StringBuilder h = new StringBuilder("<h1>" + (S(q.get("code")).startsWith("WTFK") ? "Feedback" : "Sign-up form") + "</h1><form method=\"post\" action=\"/form/submit\">");
            for (Object k : q.keySet()) h.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(q.get(k)).append("\">");
            body = h.append("<p>Name <input name=\"userName\"></p><p>Phone <input name=\"phone\"></p><p>Note <textarea name=\"note\"></textarea></p>")
                    .append("<button type=\"submit\">Send</button></form>").toString();
        } else if (name.equals("submit")) {
            if (u == null) return html("Please sign in first", "<p>The form needs a signed-in user.</p>");
            String fid = S(q.get("id")).isEmpty() ? S(q.get("code")) : S(q.get("id"));
            forms.add(o("id", S(seq++), "formId", fid, "code", S(q.get("code")), "nid", L(q.get("nid")), "uid", u.id,
                    "userName", S(q.get("userName")).isEmpty() ? u.info.get("opName") : q.get("userName"), "note", q.get("note"), "createTime", StubServer.now14()));
            body = "<h1>Thank you</h1><p>Your form was sent.</p>";
        } else if (name.equals("FormView.html") || name.equals("FormList.html")) {
            StringBuilder h = new StringBuilder("<h1>My forms</h1><ul>");
            for (Map f : forms)
                if (u != null && u.id.equals(f.get("uid")) && (!q.containsKey("formId") || S(q.get("formId")).equals(f.get("formId"))))
                    h.append("<li>").append(f.get("formId")).append(": ").append(f.get("userName")).append(" ").append(f.get("note")).append("</li>");
            body = h.append("</ul>").toString();
        } else if (name.equals("problem_app.html")) {
            body = "<h1>Ask a question</h1><div id=\"log\"></div><script>function send(m){fetch('/do/rest2/api/ask/ask',{method:'POST',"
                    + "headers:{'Content-Type':'application/json','token':'" + (tok == null ? "" : tok) + "'},body:JSON.stringify(m)}).then(r=>r.json())"
                    + ".then(j=>{var p=document.createElement('p');p.textContent=j.data?j.data.answer:j.message;document.getElementById('log').appendChild(p);});}</script>";
        } else if (name.equals("ChartQuantity.html") && u != null) {
            StringBuilder h = new StringBuilder("<h1>Practice counts</h1><table>");
            for (Map r : (List<Map>) pracOf(u, L(q.get("id"))).get("_counts"))
                h.append("<tr><td>").append(r.get("pracTime")).append("</td><td>").append(r.get("pracCount")).append("</td></tr>");
            body = h.append("</table>").toString();
        } else if (q.containsKey("id") && (newsM.containsKey(L(q.get("id"))) || attM.containsKey(L(q.get("id"))))) {
            Map n = any(L(q.get("id")));
            body = "<h1>" + n.get("newsTitle") + "</h1><p>" + n.get("newsDesc") + "</p><p><a href=\"ptzapp://app.example" + p + "?id=" + n.get("id") + "\">Open in the app</a></p>";
        } else {
            body = "<p>" + S(m(D.get("pages")).getOrDefault(name, "This page is served by the stand-in server.")) + "</p>";
        }
        return html(name, body);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
