/*
 * Back-end stand-in, home tab: banners, notices, switches, app version, instalment rates.
 */
package com.ixroto.qx.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        // The app opens a carousel link under IMAGE_URL (the image root) and a section link as it
        // comes: carousel pages are served under the image root too, section links go out whole.
        for (Map<String, Object> banner : st.banners) {
            if ("1".equals(banner.get("bannerType"))) {
                for (Map<String, String> item : items(banner)) {
                    st.pages.put("image/" + item.get("url"), st.pages.get(item.get("url")));
                }
            }
        }
        s.open("getIndexBanner", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> banner : st.banners) {
                Map<String, Object> copy = new LinkedHashMap<>(banner);
                if (!"1".equals(banner.get("bannerType"))) {
                    List<Map<String, String>> whole = new ArrayList<>();
                    for (Map<String, String> item : items(banner)) {
                        Map<String, String> w = new LinkedHashMap<>(item);
                        w.put("url", item.get("url").contains("://") ? item.get("url") : s.baseUrl() + item.get("url"));
                        whole.add(w);
                    }
                    copy.put("bannerInfo", whole);
                }
                list.add(copy);
            }
            return list;
        });
        s.open("getMarquee", q -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String notice : st.notices) {
                list.add(Collections.singletonMap("detail", notice));
            }
            return list;
        });
        s.open("getYingYongBaoSwitch", q -> st.collectSwitch);
        s.open("getGalculatorSwitch", q -> st.calculatorSwitch);
        s.open("getjudgmentVersion", q -> {
            Map<String, String> update = new LinkedHashMap<>();
            update.put("latestVersion", st.latestVersion);
            update.put("downloadLink", st.downloadLink);
            update.put("description", st.updateDescription);
            if (st.offerUpdate) {
                throw new StubServer.Fail("408", "发现新版本", update);
            }
            return update;
        });
        s.open("getRateBank", q -> new ArrayList<>(st.rates.keySet()));
        s.open("getInterestRate", q -> {
            List<Map<String, String>> list = st.rates.get(q.need("bankName"));
            if (list == null) {
                throw new StubServer.Fail("暂无该银行的分期费率");
            }
            return list;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> items(Map<String, Object> banner) {
        return (List<Map<String, String>>) banner.get("bannerInfo");
    }
}
