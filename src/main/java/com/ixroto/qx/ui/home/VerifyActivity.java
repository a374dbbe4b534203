/*
 * Screen where a signed-in user verifies identity by scanning both sides of an ID card and
 * uploading them, or sees a masked summary once already verified. Every resume fetches the user's
 * verification status with the stored userId and token. A status of "2" or "3" swaps the capture
 * panel for the result panel and asks the presenter for card info. Scans return through
 * onActivityResult, which saves each side to a file and keeps a decoded bitmap, and btnNext
 * uploads both only when both files and bitmaps exist. Presenter results arrive in showData and
 * showError, and isCertification decides whether leaving asks the user to continue.
 */
package com.ixroto.qx.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixroto.qx.R;
import com.ixroto.qx.base.BaseActivity;
import com.ixroto.qx.common.KeyStore;
import com.ixroto.qx.domain.CardResultBean;
import com.ixroto.qx.domain.HttpResponse;
import com.ixroto.qx.domain.UserIdCardBean;
import com.ixroto.qx.http.ParamHelper;
import com.ixroto.qx.http.RetrofitHelper;
import com.ixroto.qx.http.v1.Contract;
import com.ixroto.qx.http.v1.Presenter;
import com.ixroto.qx.ui.auth.IDCardResultActivity;
import com.ixroto.qx.ui.mine.LoginActivity;
import com.ixroto.qx.utils.DialogUtil;
import com.ixroto.qx.utils.PreferencesUtil;
import com.ixroto.qx.utils.SharedPreferencesUtils;
import com.ixroto.qx.utils.SystemUtil;
import com.ixroto.qx.utils.ToastUtil;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyActivity extends BaseActivity<Presenter> implements Contract.View {
    /**
     * Request code compared in onRequestPermissionsResult. Only a grant under this code opens the
     * scanner there.
     */
    public static final int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;
    /**
     * Request code for the scanner page. onActivityResult ignores results carrying any other code.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.ivTwo)
    ImageView ivTwo;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.llPositive)
    LinearLayout llPositive;
    @BindView(R.id.llReverse)
    LinearLayout llReverse;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Set in onCreate and cleared when that instance is destroyed. It holds whichever
     * VerifyActivity was created last.
     */
    public static VerifyActivity instance = null;

    // 用于存储用户上传的照片
    private Bitmap mOne = null;
    /**
     * A non-null bitmap means that side was scanned by this instance. onResume uses it to choose
     * image or placeholder, btnNext requires both, and showData clears both after a CardResultBean
     * arrives.
     */
    private Bitmap mTwo = null;
    /**
     * Set only from the status reply. When true, back closes the screen at once instead of showing
     * the keep-going dialog.
     */
    boolean isCertification = false;
    /**
     * 将要扫描的身份证正反面设置为正面
     */
    int mSide = 0;


    @Override
    protected void onResume() {
        super.onResume();
        // Status is requested on every resume, so coming back from the scanner or the result page
        // repeats the network check and the loading dialog.
        initData();
        if (mOne != null) {
            llOne.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
        } else {
            llOne.setVisibility(View.VISIBLE);
            ivOne.setVisibility(View.GONE);
        }

        if (mTwo != null) {
            llTwo.setVisibility(View.GONE);
            ivTwo.setVisibility(View.VISIBLE);
        } else {
            llTwo.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.GONE);
        }
        MobclickAgent.onResume(this);
        // Portrait is requested again here as well as in onCreate, so each return to this screen
        // asks for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        instance = this;
        ButterKnife.bind(this);
        initView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initInject() {
        // Fills mPresenter, which getStatus, btnNext and the error retries rely on. It has to
        // happen before any of them runs.
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        tvTitle.setText("身份认证");

    }

    @Override
    public void initData() {
        getStatus(PreferencesUtil.getString(VerifyActivity.this, "userId"), PreferencesUtil.getString(VerifyActivity.this, "token"));
    }


    /**
     * Puts userId into a JSON object and the encrypted token into the map, then passes both to
     * ParamHelper.getParams before the call. The request runs on the IO scheduler and delivers to
     * the main thread so the callbacks can change views.
     */
    private void getStatus(String userId, String token) {
        showProgress();
        try {
            HashMap<String, String> map1 = new HashMap<String, String>();
            JSONObject object1 = new JSONObject();
            object1.put("userId", userId);
            map1.put("token", ParamHelper.encryptToken(token));
            ParamHelper.getParams(map1, object1);
            RetrofitHelper.getInstance().getApiService().getUserStatus(map1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Hides the loading dialog shown at the start of getStatus, so a
                            // failed request does not leave it on screen.
                            endProgress();
                            ToastUtil.showToast(VerifyActivity.this, throwable.getMessage());
                        }

                        @Override
                        public void onNext(HttpResponse<String> response) {
                            endProgress();
                            switch (response.getErrorCode()) {
                                case "0":
                                    // For example, data "3" shows the result panel and marks the
                                    // user certified, while "1" keeps the capture panel and leaves
                                    // isCertification false.
                                    if (response.getData().equals("2") || response.getData().equals("3")) {
                                        llResult.setVisibility(View.VISIBLE);
                                        llContent.setVisibility(View.GONE);
                                        //                                        初次加载，请求基本信息
                                        mPresenter.getCardInfo(token, userId);
                                        isCertification = true;
                                        // Only the certified statuses "2" or "3" are stored under
                                        // "verified_status". Other statuses leave the stored value
                                        // unchanged.
                                        SharedPreferencesUtils.putString(VerifyActivity.this, "verified_status", response.getData());
                                    } else {
                                        llResult.setVisibility(View.GONE);
                                        llContent.setVisibility(View.VISIBLE);
                                        isCertification = false;
                                    }
                                    break;
                                // Error code "407" opens the login screen with flag "0" without
                                // finishing this activity, so the user comes back here afterwards.
                                case "407":
                                    startActivity(new Intent(VerifyActivity.this, LoginActivity.class).putExtra("flag", "0"));
                                    break;
                                default:
                                    ToastUtil.showToast(VerifyActivity.this, response.getErrorText());
                                    break;
                            }

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(VerifyActivity.this, "认证中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    public void showData(Object data) {
        // A CardResultBean opens the result activity with name, card number, place and time as
        // extras. A UserIdCardBean fills the masked summary instead, and other types are ignored.
        if (data instanceof CardResultBean){
            CardResultBean resultBean = (CardResultBean)data;
            startActivity(new Intent(VerifyActivity.this,IDCardResultActivity.class).putExtra("userName",resultBean.getUserName())
                    .putExtra("idCard",resultBean.getIdCard()).putExtra("place",resultBean.getPlace()).putExtra("time",resultBean.getTime()));
            // Clearing both bitmaps makes the next onResume show the placeholders again and makes
            // btnNext refuse until both sides are scanned again.
            mOne = null;
            mTwo = null;
        }else if (data instanceof UserIdCardBean){
            llResult.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            UserIdCardBean userIdCardBean = (UserIdCardBean)data;

            // Keeps the first character and stars the rest, so "ABC" becomes "A **". The name
            // needs at least one character.
            String subname = userIdCardBean.getRealName();
            String cardName = subname.substring(0, 1);
            String cardNameChang = subname.substring(1);
            StringBuffer cardNameNewChang = new StringBuffer();
            for (int i = 0; i < cardNameChang.length(); i++) {
                cardNameNewChang.append("*");
            }
            String realNames = cardName + " " + cardNameNewChang;

            // Shows the first six and last four characters around a fixed mask, so
            // "110101199001011234" becomes "110101 **** **** 1234". At least six characters are
            // needed.
            String subno = userIdCardBean.getCardNo();
            String cardNosix = subno.substring(0,6);
            String cardNolastfour = subno.substring(subno.length()-4);
            tvUserName.setText(realNames);
            tvIdCard.setText(cardNosix+" "+"**** ****"+" "+cardNolastfour);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showError(String errorMsg) {
        // "0" and "1" name the side that was rejected. Tapping that side's image then opens the
        // scanner again, while any other text is shown as the toast.
        switch (errorMsg) {
            case "0":
                ToastUtil.showToast(VerifyActivity.this, "请重新拍摄清晰的正面身份证照片");
                ivOne.setOnClickListener(view -> requestCameraPerm(0));
                break;
            case "1":
                ToastUtil.showToast(VerifyActivity.this, "请重新拍摄清晰的反面身份证照片");
                ivTwo.setOnClickListener(view -> requestCameraPerm(1));
                break;
            default:
                ToastUtil.showToast(VerifyActivity.this, errorMsg);
                break;
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press is handled here and consumed. Repeat events fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void doBack() {
        // Before certification, confirming the dialog only dismisses it and keeps the user here,
        // while cancelling finishes the activity.
        if (!isCertification) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setCancelText("不用了,谢谢")
                    .setConfirmText("继续认证")
                    .setTitleText("您正在进行身份认证,建议继续完成")
                    .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .setCancelClickListener(sweetAlertDialog -> finish())
                    .show();
        } else {
            finish();
        }
    }

    @OnClick({R.id.back, R.id.btnNext, R.id.llPositive, R.id.llReverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                doBack();
                break;
            case R.id.btnNext:
                // These paths are the ones onActivityResult writes under KeyStore.mPath. Both
                // files and both bitmaps must exist before anything is sent.
                File file1 = new File(KeyStore.mPath + "image1.jpg");
                File file2 = new File(KeyStore.mPath + "image2.jpg");
                if (file1.exists() && file2.exists() && mOne != null && mTwo != null) {
                    // Each side gets its own multipart form carrying the credential fields,
                    // legality "1" and that side's image file, with front and back passed to the
                    // presenter in that order.
                    RequestBody body1 = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("api_key", "YOUR_API_KEY")
                            .addFormDataPart("api_secret", "YOUR_API_SECRET")
                            .addFormDataPart("legality", "1")
                            .addFormDataPart("image", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1))
                            .build();
                    RequestBody body2 = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("api_key", "YOUR_API_KEY")
                            .addFormDataPart("api_secret", "YOUR_API_SECRET")
                            .addFormDataPart("legality", "1")
                            .addFormDataPart("image", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2))
                            .build();
                    mPresenter.postIdCard(body1, body2);

                } else {
                    ToastUtil.showToast(VerifyActivity.this, "请先完成身份证扫描");
                }
                break;
            case R.id.llPositive:
                requestCameraPerm(0);
                break;
            case R.id.llReverse:
                requestCameraPerm(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled. On a grant the scanner opens for mSide, which
        // starts at 0 for the front.
        if (requestCode == EXTERNAL_STORAGE_REQ_CAMERA_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Util.showToast(this, "获取相机权限失败");
            } else {
                enterNextPage(mSide);
            }
        }
    }

    /**
     * 身份证识别 直接进入扫描页面
     */
    private void requestCameraPerm(int side) {
        // Goes straight to the scanner with the given side, 0 for front and 1 for back.
        enterNextPage(side);
    }

    /**
     * 身份证识别  开启身份证扫描页面
     *
     * @param side 正反面
     */
    private void enterNextPage(int side) {
        Intent intent = new Intent(VerifyActivity.this, IDCardScanActivity.class);
        intent.putExtra("side", side);
        // true 为竖屏 ；false 为横屏
        intent.putExtra("isvertical", false);
        startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes change nothing, so the previous bitmap and file
        // for that side stay.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
            // 0 为正面，1 为反面
            int side = data.getIntExtra("side", 3);
            switch (side) {
                case 0:
                    byte[] byteArray1 = data.getByteArrayExtra("idcardImg");
                    // The front bytes are written to image1.jpg for the upload and also decoded to
                    // a bitmap for display. A later front scan replaces both.
                    SystemUtil.createFileWithByte(this, byteArray1, KeyStore.mPath, "image1.jpg");
                    llOne.setVisibility(View.GONE);
                    ivOne.setVisibility(View.VISIBLE);
                    mOne = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);
                    ivOne.setImageBitmap(mOne);
                    break;
                case 1:
                    byte[] byteArray2 = data.getByteArrayExtra("idcardImg");
                    // The back bytes go to image2.jpg and mTwo, mirroring the front branch.
                    SystemUtil.createFileWithByte(this, byteArray2, KeyStore.mPath, "image2.jpg");
                    llTwo.setVisibility(View.GONE);
                    ivTwo.setVisibility(View.VISIBLE);
                    mTwo = BitmapFactory.decodeByteArray(byteArray2, 0, byteArray2.length);
                    ivTwo.setImageBitmap(mTwo);
                    break;
                default:
                    ToastUtil.showToast(VerifyActivity.this, "认证失败");
                    break;
            }

        }
    }


}
