/*
 * Holds a face-verification answer in two parts. The first says how closely the face matches the
 * ID photo and gives thresholds to compare against. The second gives three confidence and
 * threshold pairs for synthetic, masked and replayed faces. The class only carries the numbers;
 * callers decide pass or fail by comparing each confidence with its threshold.
 */
package com.ixroto.qx.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the face verification.
 */
public class VerifyBean {

    /**
     * Either part stays null when its key is missing from the JSON.
     */
    private Result_faceid result_faceid;
    private Face_genuineness face_genuineness;

    public Result_faceid getResult_faceid() {
        return result_faceid;
    }

    public Face_genuineness getFace_genuineness() {
        return face_genuineness;
    }

    /** Likeness of the face and the ID photo, with the thresholds per false-accept rate. */
    public static class Result_faceid {

        private float confidence;
        private Thresholds thresholds;

        public float getConfidence() {
            return confidence;
        }

        public Thresholds getThresholds() {
            return thresholds;
        }

        public static class Thresholds {

            /**
             * The JSON keys "1e-5" and "1e-6" are not valid Java identifiers, so SerializedName
             * maps them onto e5 and e6.
             */
            @SerializedName("1e-5")
            private float e5;
            @SerializedName("1e-6")
            private float e6;

            public float getE5() {
                return e5;
            }

            public float getE6() {
                return e6;
            }
        }
    }

    /** How likely the face is synthetic, masked or replayed from a screen. */
    public static class Face_genuineness {

        /**
         * Each confidence comes with its own threshold. A missing key leaves the value at 0, so
         * both numbers of a pair can end up 0.
         */
        private float synthetic_face_confidence;
        private float synthetic_face_threshold;
        private float mask_confidence;
        private float mask_threshold;
        private float screen_replay_confidence;
        private float screen_replay_threshold;

        public float getSynthetic_face_confidence() {
            return synthetic_face_confidence;
        }

        public float getSynthetic_face_threshold() {
            return synthetic_face_threshold;
        }

        public float getMask_confidence() {
            return mask_confidence;
        }

        public float getMask_threshold() {
            return mask_threshold;
        }

        public float getScreen_replay_confidence() {
            return screen_replay_confidence;
        }

        public float getScreen_replay_threshold() {
            return screen_replay_threshold;
        }
    }
}
