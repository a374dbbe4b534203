/*
 * Stand-in of the identity service (ID-card OCR, face verification) and the back end's ID data.
 * The camera stand-ins hand over small images whose bytes are UTF-8 JSON: the card's front
 * {"name","id_card_number"}, its back {"issued_by","valid_date"}, a liveness image the face's
 * {"name","id_card_number"}. OCR reads those fields (a masked value passes through as read);
 * the face check passes when the ID sent matches the face's, and fails otherwise.
 */
package com.ixroto.qx.stub;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class IdentityApi {

    private static final List<String> VERIFY_FORM = Arrays.asList("idcard_name", "idcard_number", "delta",
            "api_key", "api_secret", "comparison_type", "face_image_type");

    private IdentityApi() {
    }

    static void install(StubServer s) {
        StubState st = s.state();
        s.raw("identity/postFront", q -> ocr(q, "name", "id_card_number"));
        s.raw("identity/postBack", q -> ocr(q, "issued_by", "valid_date"));
        s.raw("identity/verify", q -> {
            String name = q.text("idcard_name");
            String number = q.text("idcard_number");
            if (name.isEmpty() || number.isEmpty()) {
                throw new StubServer.Fail("MISSING_ARGUMENTS: idcard_name, idcard_number");
            }
            boolean same = false;
            for (Map.Entry<String, byte[]> part : q.parts.entrySet()) {
                if (!VERIFY_FORM.contains(part.getKey())) {
                    Map<String, String> face = json(q.text(part.getKey()));
                    same |= name.equals(face.get("name")) && number.equals(face.get("id_card_number"));
                }
            }
            Map<String, Object> thresholds = new LinkedHashMap<>();
            thresholds.put("1e-3", 62.169f);
            thresholds.put("1e-4", 69.315f);
            thresholds.put("1e-5", 74.399f);
            thresholds.put("1e-6", 78.038f);
            Map<String, Object> faceid = new LinkedHashMap<>();
            // The confidence takes one of two fixed values, chosen only by whether a part's name
            // and ID number match the ones sent; a real face comparison scores the submitted
            // images themselves.
            faceid.put("confidence", same ? 91.5f : 21.3f);
            faceid.put("thresholds", thresholds);
            Map<String, Object> genuineness = new LinkedHashMap<>();
            // Each spoofing score here is a fixed 0.01 against a 0.5 threshold, whatever image
            // arrives, so every submission reads as genuine; a real liveness check scores the
            // image it receives.
            genuineness.put("synthetic_face_confidence", 0.01f);
            genuineness.put("synthetic_face_threshold", 0.5f);
            genuineness.put("mask_confidence", 0.01f);
            genuineness.put("mask_threshold", 0.5f);
            genuineness.put("screen_replay_confidence", 0.01f);
            genuineness.put("screen_replay_threshold", 0.5f);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result_faceid", faceid);
            answer.put("face_genuineness", genuineness);
            return answer;
        });
        s.auth("getSaveIdCardInfo", q -> {
            String cardNo = q.need("cardNo").toUpperCase();
            String realName = q.need("realName");
            if (!cardNo.matches("\\d{17}[\\dX]")) {
                throw new StubServer.Fail("身份证号码格式不正确");
            }
            if (!q.parts.containsKey("file1") || !q.parts.containsKey("file2")) {
                throw new StubServer.Fail("请上传身份证正反面照片");
            }
            for (StubState.User u : st.users.values()) {
                if (u != q.user && cardNo.equals(u.cardNo)) {
                    throw new StubServer.Fail("该身份证已被其他账号认证");
                }
            }
            q.user.realName = realName;
            q.user.cardNo = cardNo;
            q.user.signOrganization = q.f("signOrganization");
            q.user.effectiveDate = q.f("effectiveDate");
            return "认证成功";
        });
        s.auth("getCardInfo", q -> {
            if (q.user.cardNo == null) {
                throw new StubServer.Fail("尚未实名认证");
            }
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("realName", q.user.realName);
            bean.put("cardNo", q.user.cardNo);
            return bean;
        });
    }

    /** The two fields read from the "image" part; none when the image shows no card. */
    private static Map<String, String> ocr(StubServer.Req q, String first, String second) {
        Map<String, String> card = json(q.text("image"));
        Map<String, String> answer = new LinkedHashMap<>();
        if (card.get(first) != null && card.get(second) != null) {
            answer.put(first, card.get(first));
            answer.put(second, card.get(second));
        }
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> json(String text) {
        try {
            Map<String, String> map = new Gson().fromJson(text, Map.class);
            return map == null ? new HashMap<>() : map;
        } catch (JsonSyntaxException | ClassCastException e) {
            return new HashMap<>();
        }
    }
}
