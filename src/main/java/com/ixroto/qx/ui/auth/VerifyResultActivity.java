/*
 * Shows the result of a face liveness check passed in the launching Intent. When liveness
 * succeeded, it uploads the captured images with the ID name and number to a face-verify service
 * and decides pass or fail from the returned scores. onCreate reads the extras, then init parses
 * the "result" JSON: the success code leads to a sound and imageVerify, and any other code leads
 * to a failure sound and doFailed. Every outcome calls doRotate, which animates the ring and then
 * reveals a status icon. The isSuccess flag set on these paths decides whether back or next
 * submits card info through the presenter, whose showData or showError then finishes the screen.
 */
package com.ixroto.qx.ui.auth;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.Constants;
import com.ixroto.qx.common.KeyStore;
import com.ixroto.qx.common.MessageEvent;
import com.ixroto.qx.domain.VerifyBean;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.ixroto.qx.widget.RotaterView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Contract.View so the injected Presenter reports the save-card outcome back through
 * showData and showError.
 */
public class VerifyResultActivity extends BaseActivity<Presenter> implements Contract.View {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.result_rotater)
    RotaterView resultRotater;
    @BindView(R.id.result_status)
    ImageView resultStatus;
    @BindView(R.id.result_text_result)
    TextView resultTextResult;
    @BindView(R.id.result_next)
    Button resultNext;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_best)
    ImageView ivBest;
    @BindView(R.id.iv_env)
    ImageView ivEnv;
    @BindView(R.id.ll_result_image)
    LinearLayout llResultImage;
    /**
     * Starts false and becomes true only in the upload success callback; onBackPressed and
     * onViewClicked read it to choose between submitting card info and simply finishing.
     */
    private boolean isSuccess = false;
    @BindView(R.id.rlResult) RelativeLayout rlResult;
    private Gson mGson;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Stays null when the extras lack a parsable "result", so a later doFailed(result) throws and
     * the outer catch in init shows the generic failure instead.
     */
    private JSONObject result;
    private String userName;
    private String cardNo;
    private String place;
    private String time;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // These four extras are reused later by the upload request and by getSaveCardInfo; any
        // missing extra is simply null.
        userName = getIntent().getStringExtra("userName");
        cardNo = getIntent().getStringExtra("cardNo");
        place = getIntent().getStringExtra("place");
        time = getIntent().getStringExtra("time");
        mGson = new Gson();
        init();
    }

    private void init() {
        resultStatus = (ImageView) findViewById(R.id.result_status);
        resultTextResult = (TextView) findViewById(R.id.result_text_result);
        llResultImage = (LinearLayout) findViewById(R.id.ll_result_image);
        ivBest = (ImageView) findViewById(R.id.iv_best);
        ivEnv = (ImageView) findViewById(R.id.iv_env);
        back.setVisibility(View.VISIBLE);
        tvTitle.setText("识别结果");
        try {
            try {
                Bundle bundle = this.getIntent().getExtras();
                // With no extras at all, failure is shown at once, without parsing anything or
                // playing a sound.
                if (null == bundle) {
                    isSuccess = false;
                    doRotate(isSuccess);
                    resultTextResult.setText("验证失败");
                    resultTextResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    String resultOBJ = bundle.getString("result");
                    result = new JSONObject(resultOBJ);
                    // resultcode is compared with string resource ids, so the sender must put an
                    // R.string id into the JSON; only a value equal to R.string.verify_success
                    // takes the upload path.
                    int resID = result.getInt("resultcode");

                    llResultImage.setVisibility(View.GONE);

                    if (resID == R.string.verify_success) {
                        doPlay(R.raw.meglive_success);
                        String delta = bundle.getString("delta");
                        // Unchecked cast of the serialized extra; each map key becomes a form
                        // field name in imageVerify, and a null map makes the loop there throw,
                        // which the inner catch routes to doFailed.
                        Map<String, byte[]> images = (Map<String, byte[]>) bundle.getSerializable("images");
                        imageVerify(images, delta);
                    } else {
                        // Each failure branch plays the same clip, so the code value matters here
                        // only for the success test above.
                        if (resID == R.string.liveness_detection_failed_not_video) {
                            doPlay(R.raw.meglive_failed);
                        } else if (resID == R.string.liveness_detection_failed_timeout) {
                            doPlay(R.raw.meglive_failed);
                        } else if (resID == R.string.liveness_detection_failed) {
                            doPlay(R.raw.meglive_failed);
                        } else {
                            doPlay(R.raw.meglive_failed);
                        }
                        doFailed(result);
                    }
                }
            } catch (Exception e) {
                doFailed(result);
            }
        } catch (Exception e) {
            // doFailed itself may fail, e.g. when no result could be parsed
            rlResult.setVisibility(View.VISIBLE);
            isSuccess = false;
            doRotate(isSuccess);
            resultTextResult.setText("人脸识别失败");
            resultTextResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Displays the JSON "result" string as the message and throws JSONException if that key is
     * absent (or NullPointerException if result is null), leaving callers to rely on init's outer
     * catch.
     */
    private void doFailed(JSONObject result) throws JSONException {
        rlResult.setVisibility(View.VISIBLE);
        isSuccess = false;
        doRotate(isSuccess);
        resultTextResult.setText(result.getString("result"));
        resultTextResult.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Sends a multipart POST to Constants.FACE_VERIFY_URL; the loading dialog opened here is
     * closed in both onSuccess and onFailure, so each outcome dismisses it exactly once.
     */
    public void imageVerify(Map<String, byte[]> images, String delta) {
        showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("idcard_name", userName);//身份证姓名
        requestParams.put("idcard_number", cardNo);//身份证号码
        requestParams.put("delta", delta);

        requestParams.put("api_key", "YOUR_API_KEY");
        requestParams.put("api_secret", "YOUR_API_SECRET");

        requestParams.put("comparison_type", "1");
        requestParams.put("face_image_type", "meglive");


        // Each image is sent as a stream part named by its map key.
        for (Map.Entry<String, byte[]> entry : images.entrySet()) {
            requestParams.put(entry.getKey(), new ByteArrayInputStream(entry.getValue()));
        }

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        String url = Constants.FACE_VERIFY_URL;
        asyncHttpClient.post(url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                endProgress();
                rlResult.setVisibility(View.VISIBLE);
                // Decodes the body with the platform default charset before Gson maps it onto
                // VerifyBean.
                String successStr = new String(bytes);

                VerifyBean verifyBean = mGson.fromJson(successStr, VerifyBean.class);
                //人脸置信度
                float confidence = verifyBean.getResult_faceid().getConfidence();
                float thresholds_e5 = verifyBean.getResult_faceid().getThresholds().getE5();
                float thresholds_e6 = verifyBean.getResult_faceid().getThresholds().getE6();

                //合成人脸置信度
                float synthetic_face_confidence = verifyBean.getFace_genuineness().getSynthetic_face_confidence();
                float synthetic_face_threshold = verifyBean.getFace_genuineness().getSynthetic_face_threshold();
                //遮挡置信度
                float mask_confidence = verifyBean.getFace_genuineness().getMask_confidence();
                float mask_threshold = verifyBean.getFace_genuineness().getMask_threshold();
                //翻拍（屏幕）置信度
                float screen_replay_confidence = verifyBean.getFace_genuineness().getScreen_replay_confidence();
                float screen_replay_threshold = verifyBean.getFace_genuineness().getScreen_replay_threshold();

                // All four tests must hold, with strict comparisons: for example confidence 80
                // against e6 74 passes, but a mask_confidence of 0.6 against a threshold of 0.5
                // fails the whole check, and a score equal to its threshold also fails.
                if (confidence > thresholds_e6 &&
                        synthetic_face_confidence < synthetic_face_threshold &&
                        mask_confidence < mask_threshold &&
                        screen_replay_confidence < screen_replay_threshold) {
                    isSuccess = true;
                    resultTextResult.setText("人脸识别成功");
                    resultTextResult.setTextColor(getResources().getColor(R.color.green));
                } else {
                    isSuccess = false;
                    resultTextResult.setText("人脸识别失败");
                    resultTextResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // Runs after isSuccess is set, so the ring colour and icon match the decision.
                doRotate(isSuccess);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                endProgress();
                rlResult.setVisibility(View.VISIBLE);
                isSuccess = false;
                doRotate(isSuccess);
                resultTextResult.setText("人脸识别失败");
                resultTextResult.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // On success, submits the card info using the stored token and userId plus image1.jpg and
        // image2.jpg under KeyStore.mPath; the presenter's callbacks then finish the activity.
        if (isSuccess) {
            String token = PreferencesUtil.getString(VerifyResultActivity.this, "token");
            String userId = PreferencesUtil.getString(VerifyResultActivity.this, "userId");
            File front = new File(KeyStore.mPath + "image1.jpg");
            File back = new File(KeyStore.mPath + "image2.jpg");
            mPresenter.getSaveCardInfo(token, userId, userName, cardNo, place, time, front, back);
        } else {
            finish();
        }
    }

    /**
     * The bundle becomes the Intent extras, so it must carry "result", plus "delta" and "images"
     * for the success path, and the userName, cardNo, place and time strings that onCreate reads.
     */
    public static void startActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, VerifyResultActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * ObjectAnimator drives RotaterView's "progress" property from 0 to 100 over 600 ms, which
     * requires RotaterView to expose setProgress(int); the colour and icon are chosen first from
     * success.
     */
    private void doRotate(boolean success) {
        final RotaterView rotaterView = (RotaterView) findViewById(R.id.result_rotater);
        rotaterView.setColour(success ? 0xFF4AE8AB : 0xFFFE8C92);

        final ImageView statusView = (ImageView) findViewById(R.id.result_status);
        // Kept hidden so the icon appears only after the ring animation ends, via the scale
        // animation in onAnimationEnd.
        statusView.setVisibility(View.INVISIBLE);
        statusView.setImageResource(success ?
                R.drawable.result_success :
                R.drawable.result_failded);

        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(rotaterView, "progress", 0, 100);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(600);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                Animation scaleanimation = AnimationUtils.loadAnimation(VerifyResultActivity.this, R.anim.scaleoutin);
                statusView.startAnimation(scaleanimation);
                statusView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        objectAnimator.start();
    }

    /**
     * Reuses a single MediaPlayer: reset returns it to the idle state so a new data source can be
     * set on each call. prepare blocks until the clip is ready, and any error only prints a stack
     * trace, so no sound plays.
     */
    private void doPlay(final int rawId) {

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.reset();
        try {
            final AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player only if doPlay ever created one.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    @Override
    public void initInject() {
        // Fills mPresenter through the activity component; the save-card calls depend on this
        // having run.
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgress() {
        // Shown while the verify upload is in flight and closed by endProgress.
        DialogUtil.showLoading(this, "验证中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }


    @Override
    public void showData(Object data) {
        // A successful save deletes the captured image directory, shows a success toast, posts the
        // "id" MessageEvent for subscribers and closes the screen.
        SystemUtil.deleteDir(KeyStore.mPath);
        ToastUtil.showToast(this, "人脸识别成功！");
        EventBus.getDefault().post(new MessageEvent("id"));
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        // Posts the same "id" event as showData, so subscribers cannot tell success from failure
        // by the event alone; the image files are kept.
        EventBus.getDefault().post(new MessageEvent("id"));
        finish();
    }

    @OnClick({R.id.back, R.id.result_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (isSuccess) {
                    String token = PreferencesUtil.getString(VerifyResultActivity.this, "token");
                    String userId = PreferencesUtil.getString(VerifyResultActivity.this, "userId");
                    File front = new File(KeyStore.mPath + "image1.jpg");
                    File back = new File(KeyStore.mPath + "image2.jpg");
                    mPresenter.getSaveCardInfo(token, userId, userName, cardNo, place, time, front, back);
                } else {
                    finish();
                }
                break;
            case R.id.result_next:
                if (isSuccess) {
                    String token = PreferencesUtil.getString(VerifyResultActivity.this, "token");
                    String userId = PreferencesUtil.getString(VerifyResultActivity.this, "userId");
                    File front = new File(KeyStore.mPath + "image1.jpg");
                    File back = new File(KeyStore.mPath + "image2.jpg");
                    mPresenter.getSaveCardInfo(token, userId, userName, cardNo, place, time, front, back);
                } else {
                    ToastUtil.showToast(this, "身份信息有误，请检查后重新认证！");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page-session calls, paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
