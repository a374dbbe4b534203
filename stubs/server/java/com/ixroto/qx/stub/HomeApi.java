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
        s.open("getIndexBanner", q -> st.banners);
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
}
