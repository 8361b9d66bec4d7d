/*
 * Registers handlers on the given Store with s.r, each taking a request q and returning the value
 * sent back; a path string holding several space-separated paths shares one handler, and liveData
 * is put into s.routes directly. Handlers read parameters through q.s, q.l, q.has and q.ids, and
 * get the current account with q.me, or with q.opt, whose null result they check for. They change
 * state kept on the Store, such as users, comments, reads, like sets and the seq counter that
 * gives new records their ids. The static helpers at the end compare versions, build dated sayings
 * and catalogues, and reorder a list by an id list.
 */
package stubserver;

import java.util.*;

import static stubserver.Store.*;

/** The routing table: path after "/do/rest2" (or the whole path) to a handler over the data set. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Routes {
    private Routes() {
    }

    static void add(Store s) {
        String b = s.base;

        // ------------------------------------------------------------ config, sign-in, account
        s.r("/sys/config/queryCDHKAppConfig", q -> {
            Map r = o("sysRoot", b, "contRoot", b, "cometRoot", b, "simpRoot", b, "resRoot", b, "webRoot", b, "imgProcess", "p=1",
                    "faq", s.role("faq").get("colName"), "shortVideo", s.role("short").get("colName"), "withinDomain", "https?://stub\\.local/.*",
                    "scanAddr", b + "/page/scan.html", "qrCodePath", "/files/img/qr.png", "videoPlayType", "1", "circuitBreaker", "0",
                    "shareApp", b + "/share/app.html", "shareDown", "/share/down.html");
            for (String k : "Live LiveList Saying Playlist Audio Video Article Album Course Subject Ritual RitualSet Blessing".split(" "))
                r.put("share" + k, "/share/" + k.toLowerCase() + ".html?id=");
            return r;
        });
        s.r("/sso/client/oauth/refreshToken", q -> q.me().token);
        s.r("/webuser/login/sendRegisterVerifyCode /webuser/change/sendChangeMobileVerifyCode", q -> {
            s.sendCode(q.s("mobileNo"));
            return "The code was sent";
        });
        s.r("/webuser/login/loginTokenByVerifyCode", q -> s.loginBean(s.login(q.s("mobileNo"), q.s("verifyCode"))));
        s.r("/webuser/change/changeMobileByVerifyCode", q -> {
            Store.U me = q.me(), u = s.login(q.s("mobileNo"), q.s("verifyCode"));
            u.info.putAll(me.info);
            u.info.put("id", u.id);
            u.info.put("mobileNo", u.id);
            u.lists.putAll(me.lists);
            u.courses.addAll(me.courses);
            s.users.put(me.token, u); // the app keeps its token: it now stands for the moved account
            return s.loginBean(u);
        });
        s.r("/webuser/login/loginTokenByWeixin /webuser/login/registerWeiXinUser /webuser/change/bindWeixin /webuser/change/unBindWeixin", q -> {
            throw fail(1, "WeChat is not available here");
        });
        s.r("/webuser/change/loginout", q -> {
            s.revoked.add(q.me().token);
            return "1";
        });
        s.r("/webuser/login/unregister", q -> {
            Store.U u = q.me();
            s.users.remove(u.token);
            s.revoked.add(u.token);
            return "111";
        });
        s.r("/api/auth/queryMyUserInfo", q -> q.me().info);
        s.r("/api/auth/updateMyUserInfo", q -> {
            Map info = q.me().info;
            for (String k : "opName sex birthday location headimgurl".split(" ")) if (q.p.containsKey(k)) info.put(k, q.p.get(k));
            if (S(info.get("headimgurl")).startsWith("/")) info.put("headimgurl", b + info.get("headimgurl")); // an uploaded path is kept as the full address the app loads
            return info;
        });
        s.r("/webuser/change/getMyWhiteDay", q -> "A plain white day: " + q.s("date"));
        s.r("/api/version/queryVersionUpdateInfo", q -> o("forcedUpdate", false, "needUpdate", older(q.s("_appVersion"), "1.0.0"),
                "lastestVersion", o("deployDesc", "Version 1.0.0 is out: it brings the lessons, practice and schedule of the sample app.", "deployAddr", b + "/files/app.apk", "deployVersion", "1.0.0")));
        s.r("/api/form/getUserForm", q -> {
            String id = q.me().id;
            return o("formCount", filter(s.forms, f -> id.equals(f.get("uid"))).size(), "formRootUrl", b + "/form/FormList.html?uid=" + id);
        });
        s.r("/api/news/queryMyTogetReportPage", q -> {
            String id = q.me().id;
            Map<Long, Map> g = new LinkedHashMap<>();
            for (Map f : s.forms) {
                if (!id.equals(f.get("uid")) || L(f.get("nid")) == 0) continue;
                Map n = s.nw(L(f.get("nid")));
                g.computeIfAbsent(L(f.get("nid")), k -> o("togetId", S(k), "togetFormId", n.get("togetFormId"), "canTogetSignup", 1,
                        "togetTitle", n.get("newsTitle"), "records", new ArrayList())).get("records");
                ((List) g.get(L(f.get("nid"))).get("records")).add(o("id", f.get("id"), "userName", f.get("userName"), "createTime", f.get("createTime")));
            }
            return s.page(q, new ArrayList(g.values()));
        });

        // ------------------------------------------------------------ messages, schedules
        s.r("/api/message/queryPageMyMessage", q -> {
            Store.U u = q.me();
            return s.page(q, map(li(s.D.get("messages")), e -> o("readed", u.readMsgs.contains(L(m(e).get("id"))), "id", m(e).get("id"), "message", e)));
        });
        s.r("/api/message/queryNotReadedCount", q -> {
            Store.U u = q.me();
            return S(filter(li(s.D.get("messages")), e -> !u.readMsgs.contains(L(e.get("id")))).size());
        });
        s.r("/api/message/updateReaded", q -> {
            q.me().readMsgs.add(q.l("id"));
            return "1";
        });
        s.r("/api/message/queryMyNotification", q -> {
            q.me();
            return map(li(s.D.get("notices")), e -> {
                Map n = m(e), ext = o("msgType", n.get("msgType"), "newsId", S(n.get("newsId")), "msgId", S(n.get("id")), "newsType", n.get("newsType"),
                        "newsTitle", n.get("title"), "columnId", "", "parentDataId", "", "liveCurriclumId", S(n.get("liveId")));
                return o("message", o("id", S(n.get("id")), "title", n.get("title"), "content", n.get("content"), "msgType", n.get("msgType"),
                        "sendTime", day(-1) + "100000", "readed", false), "extParm", ext);
            });
        });
        s.r("/api/schedule/saveOrUpdate", q -> {
            Map r = q.has("id") ? q.me().find("sched", q.l("id")) : null;
            if (r == null) q.me().l("sched").add(r = o("id", (int) (s.seq++ % 1_000_000_000)));
            for (String k : "title remark remDate remTime isAllDay repeatType isAhead aheadTime".split(" ")) r.put(k, q.p.get(k));
            return L(r.get("id"));
        });
        s.r("/api/schedule/removeById /api/schedule/removeSchedules", q -> {
            q.me().l("sched").remove(q.me().find("sched", q.l("id")));
            return q.l("id");
        });
        s.r("/api/schedule/queryById", q -> q.me().find("sched", q.l("id")));
        s.r("/api/schedule/queryMySchedule", q -> {
            String d = q.s("date").replaceAll("\\D", "");
            return map(filter(q.me().l("sched"), r -> S(r.get("remDate")).replaceAll("\\D", "").startsWith(d)), r -> o("id", r.get("id"), "title", r.get("title"),
                    "type", 1, "time", L(S(r.get("remTime")).replaceAll("\\D", "")), "curricPlayStatus", 0, "date", L(d), "isAllDay", L(r.get("isAllDay"))));
        });

        // ------------------------------------------------------------ collections and playlists (favorites)
        s.r("/api/collection/queryHasCollection", q -> {
            for (Map c : q.me().l("coll"))
                if (L(c.get("objectId")) == q.l("id") && (!q.has("collectionType") || q.s("collectionType").equals(c.get("collectionType")))) return S(c.get("id"));
            return "";
        });
        s.r("/api/collection/addCollection", q -> {
            Store.U u = q.me();
            long fav = q.l("favoritesId");
            if (fav == 0 && q.s("collectionType").equals("AUDIO_ATTACH")) fav = L(s.favs(u).get(0).get("id"));
            for (Map c : u.l("coll"))
                if (L(c.get("objectId")) == q.l("objectId") && q.s("collectionType").equals(c.get("collectionType")) && L(c.get("favoritesId")) == fav)
                    return S(c.get("id"));
            Map c = o("id", s.seq++, "objectId", q.l("objectId"), "collectionType", q.s("collectionType"), "favoritesId", fav,
                    "thumbPath", q.has("thumbPath") ? q.s("thumbPath") : null, "createTime", StubServer.now14());
            u.l("coll").add(0, c);
            return S(c.get("id"));
        });
        s.r("/api/collection/removeCollectionById /api/collection/removeCollection", q -> {
            Store.U u = q.me();
            u.l("coll").remove(u.find("coll", q.l("id")));
            return 1;
        });
        s.r("/api/collection/queryPageMyCollections", q -> s.page(q, map(filter(q.me().l("coll"),
                c -> S(c.get("collectionType")).contains(q.s("collectionType"))), s::collItem)));
        s.r("/api/collection/queryPageMyPlayListAudios", q -> {
            Store.U u = q.me();
            long fav = q.has("favoritesId") ? q.l("favoritesId") : L(s.favs(u).get(0).get("id"));
            List l = map(filter(u.l("coll"), c -> L(c.get("favoritesId")) == fav), c -> {
                Map a = shown(s.any(L(c.get("objectId"))));
                a.put("collId", S(c.get("id")));
                return a;
            });
            if (q.l("orderDirect") == 2) Collections.reverse(l);
            return s.page(q, l);
        });
        s.r("/api/favorites/saveFavorites", q -> {
            Store.U u = q.me();
            s.favs(u);
            Map f = o("id", s.seq++, "title", q.s("title"), "thumbPath", "/files/img/list" + s.seq + ".png", "createTime", StubServer.now14());
            u.l("favs").add(f);
            return f.get("id");
        });
        s.r("/api/favorites/removeFavorites", q -> {
            Store.U u = q.me();
            u.l("favs").remove(u.find("favs", q.l("id")));
            u.l("coll").removeAll(filter(u.l("coll"), c -> L(c.get("favoritesId")) == q.l("id")));
            return "1";
        });
        s.r("/api/favorites/queryMyPlayLists", q -> {
            Store.U u = q.me();
            List<Map> f = s.favs(u);
            return o("iLike", s.favList(u, f.get(0)), "playListInfos", map(f.subList(1, f.size()), x -> s.favList(u, x)));
        });

        // ------------------------------------------------------------ comments and likes
        s.r("/api/comment/queryPageByNewsId /api/comment/queryPageByColumnId", q -> {
            boolean byCol = q.has("columnId") && !q.has("newsId");
            long id = byCol ? q.l("columnId") : q.l("newsId");
            Store.U u = q.opt();
            List<Map> l = filter(s.comments, c -> L(c.get(byCol ? "columnId" : "newsId")) == id);
            Collections.reverse(l);
            return s.page(q, map(l, c -> s.comment(c, u)));
        });
        s.r("/api/comment/submitNewsComment", q -> {
            Store.U u = q.me();
            if (q.s("content").trim().isEmpty()) throw fail(1, "Please write something first");
            Map c = o("id", s.seq++, "newsId", q.l("newsId"), "columnId", q.l("columnId"), "content", q.s("content"), "reviewScore", q.l("reviewScore"),
                    "status", 1, "objType", q.s("objType"), "userId", u.id, "userName", "1".equals(q.s("isMask")) ? "Anonymous" : u.info.get("opName"),
                    "createTime", Long.parseLong(StubServer.now14()));
            s.comments.add(c);
            return S(c.get("id"));
        });
        s.r("/api/comment/removeComment", q -> {
            Store.U u = q.me();
            List<Map> l = filter(s.comments, c -> L(c.get("id")) == q.l("id") && u.id.equals(c.get("userId")));
            if (l.isEmpty()) throw fail(1, "This comment cannot be removed");
            s.comments.removeAll(l);
            return "1";
        });
        s.r("/api/comment/like", q -> {
            s.likeSet(q.s("sceType"), q.s("id")).add(q.me().id);
            return S(s.likeSet(q.s("sceType"), q.s("id")).size());
        });
        s.r("/api/comment/unlike", q -> {
            s.likeSet(q.s("sceType"), q.s("id")).remove(q.me().id);
            return S(s.likeSet(q.s("sceType"), q.s("id")).size());
        });

        // ------------------------------------------------------------ home feed (cdhk) and search
        s.r("/api/cdhk/querySubColumnsByParentId", q -> {
            if (!q.has("id")) return o("tabColumns", map(s.subs(s.rid("home")), Store::shown), "iconColumns", s.icons(s.role("home")));
            Map c = s.col(q.l("id"));
            List sub = map(s.subs(q.l("id")), Store::shown);
            return L(c.get("_tabs")) == 1 ? o("tabColumns", sub, "iconColumns", new ArrayList()) : o("tabColumns", new ArrayList(), "iconColumns", c.containsKey("_icons") ? s.icons(c) : sub);
        });
        s.r("/api/cdhk/queryPageNewsByColumnId", q -> s.page(q, map(s.feed(q, q.l("columnId"),
                Boolean.TRUE.equals(q.p.get("cascade")) || "true".equals(q.s("cascade")) || L(s.col(q.l("columnId")).get("isDir")) == 1), s::withCounts)));
        s.r("/api/cdhk/queryPageNewsByRecommend /api/home/queryPageNewsByRecommend", q -> s.page(q, map(s.feed(q, s.rid("home"), true), s::withCounts)));
        s.r("/api/cdhk/queryHomeBannerList", q -> {
            List r = new ArrayList();
            for (Map c : s.subs(L(s.subs(s.rid("home")).get(0).get("id")))) if (r.size() < 4 && !s.items(L(c.get("id"))).isEmpty()) r.add(s.withCounts(s.items(L(c.get("id"))).get(0)));
            return r;
        });
        s.r("/api/cdhk/addReadCount", q -> {
            s.reads.merge(q.l("newsId"), 1, Integer::sum);
            return "1";
        });
        s.r("/api/cdhk/queryReadCountsByNewsIds", q -> map(q.ids("ids"), i -> s.newsM.containsKey(i) ? s.withCounts(s.nw(i)).get("readCount") : 0));
        s.r("/api/cdhk/queryPageRefNewsByNewsId", q -> {
            Map n = s.nw(q.l("id"));
            return slice(q, map(n.containsKey("_ref") ? s.deep(L(n.get("_ref"))) : filter(s.items(L(n.get("_col"))), x -> x != n), s::withCounts));
        });
        s.r("/api/cdhk/queryPageNewsByRefNewsId", q -> {
            Map n = s.nw(q.l("id"));
            return s.page(q, map(s.feed(q, L(n.containsKey("_ref") ? n.get("_ref") : n.get("_col")), false), s::withCounts));
        });
        s.r("/api/cdhk/queryColumnById /api/curriculum/queryColumnById", q -> shown(s.col(q.has("columnId") ? q.l("columnId") : q.l("id"))));
        s.r("/api/cdhk/studyTogetherColumn", q -> shown(s.role("study")));
        s.r("/api/cdhk/sutraPlayerColumn", q -> shown(s.role("sutra")));
        s.r("/api/cdhk/registrationColumn", q -> shown(s.role("registration")));
        s.r("/api/cdhk/observationColumn", q -> shown(s.role("observation")));
        s.r("/api/cdhk/queryMasterSayingByDate", q -> byDate(s, q, "sayings"));
        s.r("/api/cdhk/queryFAQByDate", q -> byDate(s, q, "faq"));
        s.r("/api/search/hotwords /api/search/suggest", q -> {
            int n = q.l("size") > 0 ? (int) q.l("size") : 10;
            List<String> r = new ArrayList<>();
            if (q.has("text")) for (Map x : s.search(q.s("text"), q.l("type"))) r.add(S(x.get("newsTitle")));
            else for (Object w : li(s.D.get("hot"))) if (!s.search(S(w), q.l("type")).isEmpty()) r.add(S(w));
            return r.subList(0, Math.min(n, r.size()));
        });
        s.r("/api/search/matchNewsSearch", q -> s.page(q, map(s.search(q.s("text"), q.l("type")), n -> o("resultType", 1, "result", s.hit(n)))));

        // ------------------------------------------------------------ news details, attachments, media
        s.r("/api/news/queryAndroidNewsById /api/news/queryNewsById", q -> s.detail(q.has("newsId") ? q.l("newsId") : q.l("id")));
        s.r("/api/news/queryNewsByIds", q -> map(q.ids("newsIds"), i -> s.withCounts(s.any(i))));
        s.r("/api/news/queryNewsAttachList", q -> map(s.attsOf(q.l("newsId")), Store::shown));
        s.r("/api/news/queryNewsAttachPage", q -> s.page(q, map(s.attsOf(q.l("newsId")), Store::shown)));
        s.r("/api/news/queryNewsAndAttachs", q -> o("news", s.withCounts(s.nw(q.l("newsId"))), "attachList", map(s.attsOf(q.l("newsId")), Store::shown)));
        s.r("/api/news/queryNewsImagePage", q -> {
            long id = q.l("newsId");
            List l = new ArrayList();
            List<String> images = s.images(id);
            for (int i = 1; i <= images.size(); i++) l.add(o("id", id * 10 + i, "oriFilePath", images.get(i - 1), "thumbPath", images.get(i - 1),
                    "remark", "Picture " + i + " of " + S(s.nw(id).get("newsTitle")).toLowerCase()));
            return s.page(q, l);
        });
        s.r("/api/news/queryNewsWithTrendById", q -> {
            Map n = s.withUserMarks(s.nw(q.l("id")), q.opt());
            return o("hasAdd", n.get("hasAdd"), "viewCount", n.get("viewCount"), "likeCount", n.get("likeCount"), "collCount", 0,
                    "hasLike", n.get("hasLike"), "cometCount", n.get("cometCount"), "news", n);
        });
        s.r("/api/news/queryStructCatelogById", q -> {
            // the catalogue of a text: the texts of its column, each an article that opens by its id
            return map(s.items(L(s.nw(q.l("newsId")).get("_col"))), n -> o("id", S(n.get("id")), "structLevel", 1,
                    "structName", n.get("newsTitle"), "isContent", 1));
        });
        s.r("/api/news/queryTogetChilds", q -> map(s.deep(s.rid("medi")), s::withCounts));
        s.r("/api/video/getVideoPlayAuth", q -> o("vid", q.s("vid"), "playAuth", "stub-auth-" + q.s("vid")));
        s.r("/api/video/getVideoPlayUrl", q -> videoUrl(b, q.s("vid")));
        s.r("/api/video/getVideoPlayInfos", q -> Arrays.asList(o("definition", "SD", "playURL", videoUrl(b, q.s("vid"))), o("definition", "HD", "playURL", videoUrl(b, q.s("vid")))));

        // ------------------------------------------------------------ home (legacy colCode feeds, calendar, sayings, advert)
        s.r("/api/home/getAdvert", q -> o("newsTitle", "Welcome", "publishTime", L(day(0) + "080000"), "jumpUrl", b + "/page/welcome.html", "playTime", 3, "filePath", "/files/img/ad.png"));
        s.r("/api/home/queryPageNewsByColCode /api/cdhk/queryPageNewsByColCode", q -> s.page(q, map(s.feed(q, colByCode(s, q.s("colCode")), true), s::withCounts)));
        s.r("/api/home/queryPageWithTrendByColCode", q -> {
            Store.U u = q.opt();
            return s.page(q, map(s.feed(q, colByCode(s, q.s("colCode")), true), n -> {
                Map x = s.withUserMarks(n, u);
                return o("news", x, "cometCount", x.get("cometCount"), "hasLike", x.get("hasLike"), "likeCount", x.get("likeCount"));
            }));
        });
        s.r("/api/home/queryMyHomeConcerns", q -> {
            Store.U u = q.opt();
            List<Map> tabs = s.subs(s.rid("home"));
            List con = new ArrayList(), oth = new ArrayList();
            for (Map c : tabs.subList(1, tabs.size()))
                (u == null || u.concerns.isEmpty() || u.concerns.contains(L(c.get("id"))) ? con : oth).add(shown(c));
            return o("concerns", con, "permanents", Collections.singletonList(shown(tabs.get(0))), "others", oth, "opId", u == null ? 0 : L(u.id));
        });
        s.r("/api/home/reSaveBatchMyHomeConcerns /api/FMchannel/reSaveBatchMyFMConcerns", q -> {
            Store.U u = q.me();
            u.concerns.clear();
            u.concerns.addAll(q.ids("columnIds"));
            return new ArrayList(u.concerns);
        });
        s.r("/api/home/queryLiveNotificationList", q -> map(s.lives(), l -> o("content", l.get("curricName"), "status", l.get("playStatus"),
                "speaker", l.get("curricMaster"), "openingTime", S(l.get("curricDate")) + String.format("%04d", L(l.get("curricStartTime"))))));
        s.r("/api/home/getCalendarByDate", q -> {
            String d = q.s("date").replaceAll("\\D", "");
            return o("zodiacName", "Calm day", "zodiacDesc", "A good day for quiet study (" + d + ").", "tibetMonthDesc", "Month " + (L(d) / 100 % 100));
        });
        s.r("/api/home/getUpdatedCalendarList", q -> {
            long ver = L(day(0) + "000000");
            List r = new ArrayList();
            if (q.l("calendarLastModifyTime") >= ver) return r;
            for (int i = -60; i <= 60; i++) {
                String d = day(i);
                Calendar c = cal(d);
                r.add(o("id", L(d), "stdDate", L(d), "tibetDate", "Day " + c.get(Calendar.DAY_OF_MONTH), "tibetYear", "Year " + c.get(Calendar.YEAR),
                        "tibetMonth", "Month " + (c.get(Calendar.MONTH) + 1), "year", c.get(Calendar.YEAR), "month", c.get(Calendar.MONTH) + 1,
                        "yearWeek", c.get(Calendar.WEEK_OF_YEAR), "week", c.get(Calendar.DAY_OF_WEEK) - 1, "customDate0", "", "customDate1", "", "customDate2", "",
                        "sloadDesc", "", "tibetDesc", c.get(Calendar.DAY_OF_MONTH) % 15 == 0 ? "Full moon day" : "Plain day", "customDesc0", "", "customDesc1", "",
                        "customDesc2", "", "dataStatus", 1, "creator", "stub", "modifier", "stub", "createTime", ver, "modifyTime", ver));
            }
            return r;
        });
        s.r("/api/home/queryListMasterSaying", q -> {
            String from = q.s("startDate").replaceAll("\\D", ""), to = q.s("endDate").replaceAll("\\D", "");
            if (from.length() < 8) from = day(-6);
            if (to.length() < 8) to = day(0);
            List r = new ArrayList();
            for (Calendar c = cal(from); !c.after(cal(to)) && r.size() < 400; c.add(Calendar.DAY_OF_MONTH, 1))
                r.add(saying(s, new java.text.SimpleDateFormat("yyyyMMdd").format(c.getTime())));
            return r;
        });
        s.r("/api/home/queryMasterSayingById", q -> saying(s, q.s("id")));
        s.r("/api/home/getCalendarList", q -> new ArrayList());

        // ------------------------------------------------------------ treasures
        s.r("/api/treasures/queryListCollectedWorksColumn", q -> map(s.subs(s.rid("works")), Store::shown));
        s.r("/api/treasures/queryListAlbumColumn", q -> map(s.subs(s.rid("albums")), Store::shown));
        s.r("/api/treasures/queryListVideoColumn", q -> map(s.subs(s.rid("videos")), Store::shown));
        s.r("/api/treasures/queryListAudioColumn", q -> map(s.subs(s.rid("audios")), Store::shown));
        s.r("/api/treasures/querySubColumnList", q -> map(s.subs(q.l("columnId")), Store::shown));
        s.r("/api/treasures/queryColumnGroup1 /api/treasures/queryPageCollectedWorksHome", q -> s.page(q, map(s.subsOrSelf(q.has("columnId") ? q.l("columnId") : s.rid("works")),
                c -> o("column", shown(c), "news", map(s.items(L(c.get("id"))), Store::shown), "eass", map(s.items(L(c.get("id"))), n -> o("size", L(n.get("attachCount")), "element", shown(n)))))));
        s.r("/api/treasures/queryColumnGroup2", q -> s.page(q, map(s.subsOrSelf(q.l("columnId")),
                c -> o("column", shown(c), "eass", map(s.items(L(c.get("id"))), n -> o("size", L(n.get("attachCount")), "element", shown(n)))))));
        s.r("/api/treasures/queryPageAlbumHome", q -> s.page(q, map(s.subs(s.rid("albums")),
                c -> o("column", shown(c), "sub", Collections.singletonList(s.group(c, "news", Store::shown))))));
        s.r("/api/treasures/queryPageVideoHome", q -> s.page(q, map(s.subs(s.rid("videos")), c -> s.group(c, "news", Store::shown))));
        s.r("/api/treasures/queryPageAudioHome", q -> s.page(q, map(s.subs(s.rid("audios")),
                c -> o("column", shown(c), "subColumAndSize", Collections.singletonList(o("column", shown(c), "size", s.items(L(c.get("id"))).size()))))));
        s.r("/api/treasures/queryPageRitualHome", q -> s.page(q, map(s.subs(s.rid("ritual")), Store::shown)));
        s.r("/api/treasures/queryListNewsAndSizeByColumnId", q -> map(s.items(q.l("columnId")), n -> o("size", L(n.get("attachCount")), "element", s.withCounts(n))));
        s.r("/api/treasures/queryListColumnAndSizeByColumnById", q -> map(s.subsOrSelf(q.l("columnId")), c -> o("size", s.items(L(c.get("id"))).size(), "element", shown(c))));
        s.r("/api/treasures/queryPageCollectedWorksByColumnId /api/treasures/queryPageVideoByColumnId", q -> s.page(q, map(s.deep(q.l("columnId")), s::withCounts)));
        s.r("/api/treasures/queryPageAlbumByColumnId", q -> o("column", shown(s.col(q.l("columnId"))),
                "newsAndSizes", map(s.deep(q.l("columnId")), n -> o("news", s.withCounts(n), "size", s.images(L(n.get("id"))).size()))));
        s.r("/api/treasures/queryPageAudioPlayListByColumnId", q -> s.page(q, map(s.deep(q.l("columnId")), s::withCounts)));
        s.r("/api/treasures/queryPageAudioByPlayListId", q -> s.page(q, map(s.attsOf(q.l("playlistId")), Store::shown)));

        // ------------------------------------------------------------ FM and audio
        s.r("/api/fmchannel/queryPlaylistPage /api/fmchannel/queryRecommendPlaylistPage", q -> s.page(q, map(
                filter(q.has("columnId") ? s.deep(q.l("columnId")) : s.deep(s.rid("fm")), n -> L(n.get("newsType")) == 41),
                n -> o("top", 0, "showType", 1, "playlist", s.withCounts(n), "audios", map(s.attsOf(L(n.get("id"))), Store::shown), "audioCount", L(n.get("attachCount"))))));
        s.r("/api/fmchannel/queryAudioPage", q -> {
            List l = map(s.attsOf(q.l("playlistId")), Store::shown);
            if (q.l("orderDirect") == 2) Collections.reverse(l);
            return s.page(q, l);
        });
        s.r("/api/fmchannel/queryPageJRFYAudio", q -> s.page(q, map(s.items(s.rid("sayaudio")), s::withCounts)));
        s.r("/api/fmchannel/queryRadioAudio", q -> {
            List<Long> not = q.ids("filterNewsIds");
            List<Map> l = s.items(s.rid("radio")), left = filter(l, n -> !not.contains(L(n.get("id"))));
            return s.withCounts((left.isEmpty() ? l : left).get(0));
        });
        s.r("/api/fmchannel/queryAudioById", q -> s.withCounts(s.any(q.l("id"))));
        s.r("/api/FMchannel/queryMyFMConcerns", q -> o("concerns", map(s.subs(s.rid("fm")), Store::shown), "permanents", new ArrayList(), "others", new ArrayList(), "opId", 0));

        // ------------------------------------------------------------ asks (tripmaster) and Q&A
        s.r("/api/tripmaster/queryBannerList /api/tripmaster/queryMasterBannerList", q -> {
            List r = new ArrayList();
            for (Map c : s.subs(s.rid("asks"))) if (L(c.get("_tab")) == 1 && !s.deep(L(c.get("id"))).isEmpty()) r.add(s.withCounts(s.deep(L(c.get("id"))).get(0)));
            return r;
        });
        s.r("/api/tripmaster/queryTabList", q -> map(filter(s.subs(s.rid("asks")), c -> L(c.get("_tab")) == 1), Store::shown));
        s.r("/api/tripmaster/querySubColumnList", q -> map(s.subs(q.l("columnId")), Store::shown));
        s.r("/api/tripmaster/queryNewsPageByColumnId /api/tripmaster/queryTripMasterNewsPage", q -> s.page(q, map(s.feed(q, q.l("columnId"), true), s::withCounts)));
        s.r("/api/tripmaster/queryHighlightsCardList", q -> s.page(q, map(s.items(s.rid("cards")), s::withCounts)));
        s.r("/api/tripmaster/queryLotsList", q -> map(s.items(s.rid("lots")), s::withCounts));
        s.r("/api/tripmaster/queryTripColumn", q -> shown(s.role("lots")));
        s.r("/api/tripmaster/randomLotsResult", q -> {
            List<Map> l = s.items(s.rid("lotres"));
            return s.withCounts(l.get((int) ((s.turn++ + q.l("lotsTypeId")) % l.size())));
        });
        s.r("/api/tripmaster/queryMasterIntro", q -> s.withCounts(s.items(s.rid("master")).get(0)));
        s.r("/api/tripmaster/queryMasterDojo", q -> s.withCounts(s.items(s.rid("master")).get(1)));
        s.r("/api/tripmaster/getMasterAlbumColumn", q -> shown(s.role("albums")));
        s.r("/api/tripmaster/getMasterVideoColumn", q -> shown(s.role("videos")));
        s.r("/api/tripmaster/getMasterReadId", q -> S(filter(s.deep(s.rid("fm")), n -> L(n.get("newsType")) == 41).get(0).get("id")));
        s.r("/api/tripmaster/getMasterReadColumn", q -> shown(s.role("read")));
        s.r("/api/tripmaster/queryMasterReadPage", q -> s.page(q, map(s.items(s.rid("read")), s::withCounts)));
        s.r("/api/tripmaster/queryMasterArticleList", q -> s.page(q, map(s.subsOrSelf(s.rid("prayers")), c -> s.group(c, "nas", n -> o("news", s.withCounts(n))))));
        s.r("/api/tripmaster/queryMasterBookPage", q -> s.page(q, map(s.subsOrSelf(s.rid("books")), c -> s.group(c, "nas", n -> o("news", s.withCounts(n))))));
        s.r("/api/tripmaster/querySequencePage /api/tripmaster/queryDharmaPage", q -> s.page(q, map(s.deep(s.rid("seq")), s::withCounts)));
        s.r("/api/tripmaster/querySequeColumnList /api/tripmaster/querySubjectColumnList", q -> map(s.subs(s.rid("seq")), Store::shown));
        s.r("/api/tripmaster/queryDocumentaryPage", q -> s.page(q, map(s.subsOrSelf(s.rid("seq")), c -> s.group(c, "elements", s::withCounts))));
        s.r("/api/tripmaster/queryFootprintPage", q -> s.page(q, map(s.subsOrSelf(q.has("columnId") ? q.l("columnId") : s.rid("seq")), c -> {
            Map g = s.group(c, "news", s::withCounts);
            g.put("eass", map(s.items(L(c.get("id"))), n -> o("size", s.images(L(n.get("id"))).size(), "element", s.withCounts(n))));
            return g;
        })));
        s.r("/api/tripmaster/queryColumnNewsGroupPage", q -> s.page(q, map(s.subsOrSelf(q.l("columnId")), c -> s.group(c, "nas", n -> o("news", s.withCounts(n))))));
        s.r("/api/tripmaster/queryFootprintImages", q -> o("data", Collections.singletonList(
                s.group(s.col(L(s.nw(q.l("newsId")).get("_col"))), "nas", n -> o("news", s.withCounts(n))))));
        s.r("/api/tripmaster/queryColumnNewsList", q -> map(s.items(q.l("columnId")), s::withCounts));
        s.r("/api/tripmaster/queryColumnById", q -> shown(s.col(q.l("columnId"))));
        s.r("/api/tripmaster/queryNextFootprintInfo", q -> {
            List<Map> l = s.items(q.l("columnId"));
            return s.withCounts(l.get((int) (q.l("num") % l.size())));
        });
        s.r("/api/ask/greetings", q -> S(s.D.get("greeting")));
        s.r("/api/ask/queryRecommendQuestions", q -> map(li(s.D.get("qa")), e -> o("name", m(e).get("q"), "utterance", m(e).get("q"), "knowledgeId", S(m(e).get("id")))));
        s.r("/api/ask/queryHistoryList", q -> s.page(q, q.me().l("asks")));
        s.r("/api/ask/ask", q -> {
            Store.U u = q.me();
            String text = q.s("utterance").toLowerCase();
            Map best = null;
            int score = 0;
            for (Object e : li(s.D.get("qa"))) {
                Map a = m(e);
                int sc = q.s("knowledgeId").equals(S(a.get("id"))) || text.trim().equalsIgnoreCase(S(a.get("q"))) ? 100 : 0;
                for (String w : S(a.get("k")).split(" ")) if (!w.isEmpty() && text.contains(w)) sc++;
                if (sc > score) {
                    score = sc;
                    best = a;
                }
            }
            List<String> rec = map(li(s.D.get("qa")), e -> S(m(e).get("q")));
            String sid = q.has("sessionId") ? q.s("sessionId") : "s" + s.seq++;
            Map r = best == null ? o("answer", "No answer was found for that. You can try one of these questions.", "type", "recommends", "recommends", rec)
                    : o("answer", best.get("a"), "type", "answer", "recommends", new ArrayList());
            r.put("sessionId", sid);
            r.put("time", System.currentTimeMillis());
            u.l("asks").add(0, o("question", q.s("utterance"), "answer", r.get("answer"), "ansType", best == null ? 3 : 1,
                    "recommends", best == null ? Json.write(map(rec, t -> o("title", t))) : ""));
            return r;
        });

        // ------------------------------------------------------------ course tab, subjects and lessons
        s.r("/api/catalog/queryFirstCurricCatalogList", q -> catalogs(s, 0));
        s.r("/api/catalog/queryChildCurricCatalogList", q -> catalogs(s, q.l("parentId")));
        s.r("/api/cdhk/queryCurricRecommend", q -> { // course groups: items that refer to a subject (the first one featured, 72), each with its first three lessons
            List<Map> grp = s.items(s.rid("currec"));
            return s.page(q, map(grp, n -> {
                Map c = s.col(L(n.get("_ref"))), g = shown(c);
                List<Map> lessons = s.deep(L(c.get("id")));
                g.put("id", n.get("id"));
                g.put("newsTitle", c.get("colName"));
                g.put("newsType", 13);
                g.put("rltCurricId", c.get("id"));
                g.put("courseType", grp.indexOf(n) == 0 ? 72 : 71);
                g.put("children", map(lessons.subList(0, Math.min(3, lessons.size())), s::withCounts));
                return g;
            }));
        });
        s.r("/api/cdhk/querySubjectColumnsByLessonIds", q -> map(q.ids("ids"), i -> shown(s.col(subjectOf(s, s.nw(i))))));
        s.r("/api/curriculum/querySubjectColumnByLessonId", q -> {
            Map c = s.col(subjectOf(s, s.nw(q.l("id"))));
            return o("id", c.get("id"), "colName", c.get("colName"), "thumbPath", c.get("thumbPath"), "isFinished", 0);
        });
        s.r("/api/curriculum/queryPageSubjectRecentlyUpdated /api/curriculum/queryPageNominate", q -> {
            Store.U u = q.opt();
            return s.page(q, map(filter(s.subs(s.rid("course")), c -> "series".equals(c.get("_kind"))), c -> o("column", shown(c),
                    "subjects", map(s.subs(L(c.get("id"))), x -> s.subj(x, u)), "hasMoreSubject", false, "type", 1)));
        });
        s.r("/api/curriculum/queryPageSubjectBySeriesId", q -> s.page(q, map(s.subs(q.l("seriesId")), c -> s.subj(c, q.opt()))));
        s.r("/api/curriculum/querySubjectById", q -> s.subj(s.col(q.l("id")), q.opt()));
        s.r("/api/curriculum/queryPageMyCurriculum", q -> {
            Store.U u = q.me();
            return s.page(q, map(new ArrayList<>(u.courses), i -> s.subj(s.col(i), u)));
        });
        s.r("/api/curriculum/addMyCurriculum", q -> {
            s.col(q.l("columnId"));
            q.me().courses.add(q.l("columnId"));
            return q.l("columnId");
        });
        s.r("/api/curriculum/removeMyCurriculum", q -> q.me().courses.remove(q.l("columnId")) ? 1 : 0);
        s.r("/api/concern/queryAddedStatusForUserBySubjectIds", q -> {
            Store.U u = q.opt();
            return map(q.ids("ids"), i -> u != null && u.courses.contains(i));
        });
        s.r("/api/curriculum/queryPageLesson", q -> s.page(q, map(s.subsOrSelf(q.l("subjectId")), c -> s.chapter(c, null))));
        s.r("/api/curriculum/queryListLessonNotAttach", q -> map(s.subsOrSelf(q.l("subjectId")), c -> s.chapter(c, null)));
        s.r("/api/curriculum/queryLessonFromTo", q -> {
            List<Map> all = s.deep(q.l("subjectId"));
            long from = Math.max(1, q.l("from")), to = q.has("to") ? q.l("to") : all.size();
            List<Map> only = all.subList((int) Math.min(all.size(), from - 1), (int) Math.min(all.size(), Math.max(from - 1, to)));
            return map(filter(s.subsOrSelf(q.l("subjectId")), c -> only.stream().anyMatch(n -> L(n.get("_col")) == L(c.get("id")))), c -> s.chapter(c, only));
        });
        s.r("/api/curriculum/queryMeditationBannerList", q -> map(s.subs(s.rid("medi")), c -> s.withCounts(s.items(L(c.get("id"))).get(0))));
        s.r("/api/curriculum/queryCurriculumUpdate", q -> {
            List<Map> l = s.feed(q, s.rid("course"), true);
            return map(l.subList(0, Math.min(3, l.size())), s::withCounts);
        });
        s.r("/api/curriculum/queryMediColumnList", q -> map(s.subs(s.rid("medi")), Store::shown));
        s.r("/api/curriculum/queryMediPageByColumnId /api/curriculum/queryPracticeMediPage", q -> s.page(q, map(s.deep(q.has("columnId") ? q.l("columnId") : s.rid("medi")), n -> medi(s, n))));
        s.r("/api/curriculum/queryFHeMediPage", q -> s.page(q, map(s.items(s.rid("fahui")), n -> medi(s, n))));
        s.r("/api/curriculum/queryShorteMediPage", q -> s.page(q, map(s.items(s.rid("shortmedi")), n -> medi(s, n))));
        s.r("/api/curriculum/queryCurriclumList", q -> {
            String from = q.s("startDate").replaceAll("\\D", ""), to = q.s("endDate").replaceAll("\\D", "");
            if (from.length() < 8) from = day(-1);
            if (to.length() < 8) to = day(5);
            List r = new ArrayList();
            for (Calendar c = cal(from); !c.after(cal(to)) && r.size() < 31; c.add(Calendar.DAY_OF_MONTH, 1)) {
                long d = L(new java.text.SimpleDateFormat("yyyyMMdd").format(c.getTime()));
                r.add(o("date", d, "week", c.get(Calendar.DAY_OF_WEEK) - 1, "currics", map(filter(s.lives(), l -> L(l.get("curricDate")) == d), l -> {
                    Map x = shown(l);
                    x.put("id", S(l.get("id")));
                    x.put("curricWeekId", S(l.get("id")));
                    return x;
                })));
            }
            return r;
        });

        // ------------------------------------------------------------ live classes
        s.routes.put("liveData", q -> o("trailers", filter(s.lives(), l -> L(l.get("playStatus")) == 1), "livings", filter(s.lives(), l -> L(l.get("playStatus")) == 2)));
        s.r("/api/live/queryLiveCurriclumInfoById", q -> s.liveInfo(q.l("curricId")));
        s.r("/api/live/queryLiveCurriclumInfoList", q -> map(filter(s.lives(), l -> !q.has("playStatus") || L(l.get("playStatus")) == q.l("playStatus")), l -> o("curriculum", l)));
        s.r("/api/cdhk/queryLiveHistoryPage", q -> s.page(q, map(s.feed(q, s.rid("replay"), false), s::withCounts)));
        s.r("/api/live/getLiveUser", q -> {
            Store.U u = q.opt();
            return u == null ? o("userName", "Guest " + q.s("clientCode").replaceAll("\\W", "").replaceAll(".*(.{4})$", "$1"), "userImage", "/files/img/guest.png")
                    : o("userName", u.info.get("opName"), "userImage", u.info.get("headimgurl"));
        });
        s.r("/api/live/getOnlineUserCount", q -> 12L + s.liveMsgs.size());
        s.r("/api/live/isLiveRoomBanIm", q -> 0);
        s.r("/api/live/saveMessage", q -> {
            s.liveMsgs.add(o("id", s.seq, "data", q.s("data")));
            return s.seq++;
        });

        // ------------------------------------------------------------ rituals and recitation homework
        s.r("/api/cdhk/queryRiteAllList /api/recitation/queryListSysRecitation", q -> map(s.deep(s.rid("ritual")), s::withCounts));
        s.r("/api/cdhk/queryRiteRecomList", q -> {
            List<Map> l = s.deep(s.rid("ritual"));
            return map(l.subList(0, Math.min(3, l.size())), s::withCounts);
        });
        s.r("/api/curriculum/queryListRitualCollection", q -> map(s.subs(s.rid("ritual")), c -> o("size", s.items(L(c.get("id"))).size(), "element", shown(c))));
        s.r("/api/curriculum/queryPageRituaByColumnId", q -> s.page(q, map(s.items(q.l("ritualId")), s::lesson)));
        s.r("/api/recitation/queryPageMyRecitation", q -> s.page(q, map(q.me().l("recit"), s::recit)));
        s.r("/api/recitation/saveOrUpdateMyRecitatio", q -> {
            Store.U u = q.me();
            Map r = q.has("id") ? u.find("recit", q.l("id")) : null;
            if (r == null) u.l("recit").add(r = o("id", s.seq++));
            for (Long i : q.ids("sutIds")) s.nw(i);
            r.put("title", q.s("title"));
            r.put("_suts", q.ids("sutIds"));
            return L(r.get("id"));
        });
        s.r("/api/recitation/removeById", q -> {
            Store.U u = q.me();
            u.l("recit").remove(u.find("recit", q.l("id")));
            return 1;
        });
        s.r("/api/recitation/sortMyRecitatio", q -> sort(q.me().l("recit"), q.ids("ids")));
        s.r("/api/recitation/queryRecitationInfoById", q -> {
            Map r = q.me().find("recit", q.l("id"));
            return o("recitation", s.recit(r), "suts", map(li(r.get("_suts")), i -> s.withCounts(s.nw(L(i)))));
        });
        s.r("/api/recitation/queryRecitationInfoByNewsId", q -> {
            Map n = s.withCounts(s.nw(q.l("newsId")));
            return o("recitation", o("id", n.get("id"), "title", n.get("newsTitle"), "playTime", n.get("playTime")), "suts", Collections.singletonList(n));
        });

        // ------------------------------------------------------------ daily practice playlists (HOST_SIMP playlist)
        s.r("/api/playlist/queryHow2WorkPage", q -> s.page(q, map(s.items(s.rid("how2")), s::withCounts)));
        s.r("/api/playlist/queryFend", q -> s.withCounts(s.items(s.rid("fin")).get(0)));
        s.r("/api/playlist/queryPageSysPlayList", q -> s.page(q, map(s.items(s.rid("sysplay")), s::withCounts)));
        s.r("/api/playlist/queryPageMyPlayList", q -> s.page(q, map(q.me().l("plays"), p -> {
            Map i = s.playlistInfo(p);
            return o("id", L(p.get("id")), "title", p.get("title"), "thumbPath", "/files/img/pl" + p.get("id") + ".png", "playTime", m(i.get("playlist")).get("playTime"));
        })));
        s.r("/api/playlist/queryWorkPageByType", q -> {
            String t = q.s("newsTitleFuzzy").toLowerCase();
            return s.page(q, map(filter(s.items(s.rid(q.has("type") ? q.s("type") : "sut")), n -> S(n.get("newsTitle")).toLowerCase().contains(t)), s::withCounts));
        });
        s.r("/api/playlist/queryMyPlayListInfoById", q -> s.playlistInfo(q.me().find("plays", q.l("id"))));
        s.r("/api/playlist/queryPlayListInfoByNewsId", q -> {
            Map n = s.nw(q.l("newsId"));
            List<Map> suts = s.items(s.rid("sut"));
            return s.playlistInfo(o("id", n.get("id"), "title", n.get("newsTitle"), "_pre", s.items(s.rid("pre")).get(0).get("id"),
                    "_fin", s.items(s.rid("fin")).get(0).get("id"), "_suts", map(suts.subList(0, Math.min(suts.size(), 1 + (int) (L(n.get("id")) % 3))), x -> x.get("id"))));
        });
        s.r("/api/playlist/saveOrUpdate", q -> {
            Store.U u = q.me();
            Map p = q.has("id") ? u.find("plays", q.l("id")) : null;
            if (p == null) u.l("plays").add(p = o("id", s.seq++));
            for (Long i : q.ids("sutIds")) s.nw(i);
            p.put("title", q.s("title"));
            p.put("_pre", q.has("preId") ? s.nw(q.l("preId")).get("id") : null);
            p.put("_fin", q.has("finId") ? s.nw(q.l("finId")).get("id") : null);
            p.put("_suts", q.ids("sutIds"));
            return L(p.get("id"));
        });
        s.r("/api/playlist/removeById", q -> {
            Store.U u = q.me();
            u.l("plays").remove(u.find("plays", q.l("id")));
            return 1;
        });

        // ------------------------------------------------------------ practice counting (HOST_SIMP practice)
        s.r("/api/practice/queryMyPracticeState", q -> {
            Store.U u = q.me();
            Set<String> days = new HashSet<>();
            long all = 0, today = 0;
            for (Map p : u.l("prac"))
                for (Map c : (List<Map>) p.get("_counts")) {
                    days.add(S(c.get("pracTime")).substring(0, 8));
                    all += L(c.get("pracCount"));
                    if (S(c.get("pracTime")).startsWith(day(0))) today += L(c.get("pracCount"));
                }
            return o("days", days.size(), "practiceNum", all, "todayPracticeNum", today, "headimgurl", u.info.get("headimgurl"));
        });
        s.r("/api/practice/queryPageAcPractice", q -> {
            Store.U u = q.me();
            List<Map> l = new ArrayList<>(u.l("prac"));
            l.sort(Comparator.comparingLong(p -> L(p.get("orderNo"))));
            return s.page(q, map(l, p -> {
                Map x = s.prac(p);
                return o("practice", x, "todayCount", S(x.get("todayCount")));
            }));
        });
        s.r("/api/practice/practiceCount", q -> {
            Map p = s.pracOf(q.me(), q.l("id"));
            s.count(p, q.l("count"), StubServer.now14(), 1);
            return S(p.get("pracCount"));
        });
        s.r("/api/practice/SaveOrUpdateHistoryCount", q -> {
            Map p = s.pracOf(q.me(), q.l("id"));
            s.count(p, q.l("count"), q.has("pracTime") ? q.s("pracTime") : StubServer.now14(), 2);
            return S(p.get("pracCount"));
        });
        s.r("/api/practice/updatePracticeCount", q -> {
            for (Map p : q.me().l("prac"))
                for (Map c : (List<Map>) p.get("_counts"))
                    if (L(c.get("id")) == q.l("id")) {
                        p.put("pracCount", L(p.get("pracCount")) - L(c.get("pracCount")) + q.l("count"));
                        p.put("realNum", p.get("pracCount"));
                        c.put("pracCount", S(q.l("count")));
                        if (q.has("pracTime")) c.put("pracTime", q.s("pracTime"));
                        return S(p.get("pracCount"));
                    }
            throw fail(404, "No such report");
        });
        s.r("/api/practice/queryPageAcPracticeNum", q -> s.page(q, map((List<Map>) s.pracOf(q.me(), q.l("id")).get("_counts"), c -> {
            Map x = shown(c);
            x.put("id", S(c.get("id")));
            return x;
        })));
        s.r("/api/practice/sortMyPractice", q -> sort(q.me().l("prac"), q.ids("ids")));
        s.r("/api/practice/queryPageSysWork", q -> {
            Store.U u = q.opt();
            String t = q.s("newsTitleFuzzy").toLowerCase();
            return s.page(q, map(filter(s.items(s.rid("syswork")), n -> S(n.get("newsTitle")).toLowerCase().contains(t)), n -> o("news", s.withCounts(n),
                    "hasAdd", u != null && !filter(u.l("prac"), p -> L(p.get("newsId")) == L(n.get("id"))).isEmpty())));
        });
        s.r("/api/practice/addSysWorkPractice", q -> {
            Map n = s.nw(q.l("newsId"));
            return S(s.newPrac(q.me(), S(n.get("newsTitle")), S(n.get("newsDesc")), L(n.get("id")), 1).get("id"));
        });
        s.r("/api/practice/addMyPractice", q -> {
            if (q.s("pracTitle").trim().isEmpty()) throw fail(1, "Please enter a title");
            return S(s.newPrac(q.me(), q.s("pracTitle"), q.s("pracDesc"), 0, 2).get("id"));
        });
        s.r("/api/practice/queryMyPracticeInfoById", q -> {
            Store.U u = q.me();
            Map p = s.pracOf(u, q.l("id")), x = s.prac(p);
            long plan = L(p.get("planNum")), done = L(p.get("pracCount")), days = 1;
            if (L(p.get("planStartDate")) > 0 && L(p.get("planEndDate")) >= L(p.get("planStartDate")))
                days = 1 + (cal(S(p.get("planEndDate"))).getTimeInMillis() - cal(S(p.get("planStartDate"))).getTimeInMillis()) / 86_400_000L;
            Map hist = null;
            for (Map c : (List<Map>) p.get("_counts")) if (L(c.get("numType")) == 2 && hist == null) hist = shown(c);
            return o("todayCount", x.get("todayCount"), "percentage", plan > 0 ? (done * 100 / plan) + "%" : "0%", "perDayNum", S(plan / days),
                    "historyNum", hist, "practice", x);
        });
        s.r("/api/practice/updatePlan", q -> {
            Map p = s.pracOf(q.me(), q.l("pracId"));
            for (String k : "planNum planStartDate planEndDate".split(" ")) p.put(k, L(q.s(k).replaceAll("\\D", "")));
            return shown(p);
        });
        s.r("/api/practice/setVisRange", q -> {
            s.pracOf(q.me(), q.l("id")).put("visRange", q.l("visRange"));
            return "1";
        });
        s.r("/api/practice/remove", q -> {
            Store.U u = q.me();
            u.l("prac").remove(s.pracOf(u, q.l("id")));
            return "1";
        });
        s.r("/api/practice/seeElse", q -> {
            Store.U me = q.opt();
            List r = new ArrayList();
            for (Store.U u : s.users.values())
                for (Map p : u.l("prac"))
                    if (u != me && L(p.get("newsId")) == q.l("newsId") && L(p.get("visRange")) != 3) {
                        Set<String> lk = s.likeSet("3", p.get("id"));
                        r.add(o("id", S(p.get("id")), "likeCount", lk.size(), "hasLike", me != null && lk.contains(me.id), "user", u.info,
                                "pracWeek", o("id", S(p.get("id")), "pracCount", S(p.get("pracCount")), "statsTime", StubServer.now14())));
                    }
            return s.page(q, r);
        });

        // ------------------------------------------------------------ timed practice (HOST_SIMP precious), app menus
        s.r("/api/precious/queryRestTimeList", q -> Arrays.asList(5, 10, 15, 20));
        s.r("/api/precious/queryListByParentColCode", q -> map(s.subs(s.rid("precious")), Store::shown));
        s.r("/api/precious/queryListByColIdAndPlayTime", q -> {
            Map n = s.withCounts(s.items(q.has("columnId") ? q.l("columnId") : L(s.subs(s.rid("precious")).get(0).get("id"))).get(0));
            if (q.has("playTime")) n.put("playTime", q.l("playTime"));
            return n;
        });
        s.r("/api/precious/queryBGImage", q -> s.withCounts(s.deep(s.rid("precious")).get(0)));
        s.r("/api/precious/queryList", q -> map(s.deep(s.rid("precious")), s::withCounts));
        s.r("/api/appmenu/queryList", q -> li(s.D.get("menus")));
        s.r("/api/useractivity/queryCurrentActivity", q -> null);
    }

    static String videoUrl(String b, String vid) {
        return vid.startsWith("http") ? vid : vid.startsWith("/") ? b + vid : b + "/files/video/" + vid.replaceAll("\\W", "") + ".mp4";
    }

    /** Whether version v (dotted numbers) is below version than. */
    static boolean older(String v, String than) {
        if (v.isEmpty()) return false;
        String[] a = v.split("\\."), b = than.split("\\.");
        for (int i = 0; i < b.length; i++) {
            long x = i < a.length ? L(a[i]) : 0, y = L(b[i]);
            if (x != y) return x < y;
        }
        return false;
    }

    static Map byDate(Store s, Store.Q q, String role) {
        List<Map> l = s.items(s.rid(role));
        String d = q.s("date").replaceAll("\\D", "");
        if (d.length() < 8) d = day(0);
        // the item of that day where there is one (so its previous and next are the days around it), else one picked by the date number
        Map n = l.get((int) (L(d.substring(0, 8)) % l.size()));
        for (Map x : l) if (S(x.get("publishTime")).startsWith(d.substring(0, 8))) n = x;
        Map r = s.detail(L(n.get("id")));
        r.put("publishTime", L(d.substring(0, 8) + "090000"));
        return r;
    }

    static long colByCode(Store s, String code) {
        for (Map c : s.cols) if (code.equals(c.get("colCode"))) return L(c.get("id"));
        return s.rid("home");
    }

    static Map saying(Store s, String ymd) {
        List txt = li(s.D.get("sayings"));
        long d = L(ymd);
        Calendar c = cal(ymd);
        return o("id", d, "content", txt.get((int) (d % txt.size())), "publishTime", ymd, "solarDay", ymd, "day", c.get(Calendar.DAY_OF_MONTH),
                "month", c.get(Calendar.MONTH) + 1, "newsWriter", "Teacher Lin", "background", "/files/img/bg" + d % 5 + ".png", "completeBookDate", ymd,
                "tibetYear", "Year " + c.get(Calendar.YEAR), "tibetMonth", "Month " + (c.get(Calendar.MONTH) + 1), "tibetDate", "Day " + c.get(Calendar.DAY_OF_MONTH),
                "tibetDesc", "Plain day");
    }

    static long subjectOf(Store s, Map lesson) {
        long c = L(lesson.get("_col"));
        Map col = s.col(c);
        return "subject".equals(col.get("_kind")) ? c : L(col.get("_pid"));
    }

    static Map medi(Store s, Map n) {
        Map c = shown(s.col(L(n.get("_col"))));
        return o("news", s.withCounts(n), "column", c, "rltColumns", Collections.singletonList(c), "attachs", map(s.attsOf(L(n.get("id"))), Store::shown),
                "tags", Collections.singletonList(o("id", 1, "tagName", "Practice", "tagType", 1)));
    }

    static List catalogs(Store s, long parent) {
        List r = new ArrayList();
        // a catalogue without sub-catalogues answers with itself and its columns
        boolean leaf = true;
        for (Object e : li(s.D.get("cata"))) if (L(m(e).get("parentId")) == parent) leaf = false;
        for (Object e : li(s.D.get("cata"))) {
            Map k = m(e);
            if (L(k.get(leaf ? "id" : "parentId")) != parent) continue;
            List kids = new ArrayList();
            for (Object e2 : li(s.D.get("cata"))) if (L(m(e2).get("parentId")) == L(k.get("id"))) kids.add(cat(m(e2)));
            r.add(o("catalog", cat(k), "childs", kids, "columns", map(li(k.get("cols")), i -> shown(s.col(L(i)))), "newsList", new ArrayList()));
        }
        return r;
    }

    static Map cat(Map k) {
        return o("id", k.get("id"), "cataName", k.get("cataName"), "cataType", 1, "parentId", k.get("parentId"), "hasChange", 0);
    }

    static String sort(List<Map> l, List<Long> ids) {
        for (Map p : l) {
            int i = ids.indexOf(L(p.get("id")));
            p.put("orderNo", i < 0 ? ids.size() + 1 : i + 1);
        }
        l.sort(Comparator.comparingLong(p -> L(p.get("orderNo"))));
        return "1";
    }
}
