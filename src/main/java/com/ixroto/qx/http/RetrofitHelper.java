package com.ixroto.qx.http;

import com.ixroto.qx.common.Constants;
import com.ixroto.qx.domain.BackBean;
import com.ixroto.qx.domain.FrontBean;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One Retrofit client per process for the back end (ApiService) and the identity service's
 * ID-card OCR, at the addresses of Constants.
 */
public class RetrofitHelper {

    /** OCR of an ID card's front (multipart: api_key, api_secret, legality, image). */
    public interface IDCardApi {
        @POST("postFront")
        Call<FrontBean> postFront(@Body RequestBody body);
    }

    /** OCR of an ID card's back (same multipart form). */
    public interface VerifyApi {
        @POST("postBack")
        Call<BackBean> postBack(@Body RequestBody body);
    }

    private static RetrofitHelper sInstance;

    private final ApiService mApiService;
    private final IDCardApi mIDCardApi;
    private final VerifyApi mVerifyApi;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient();
        mApiService = build(client, Constants.BASE_URL).create(ApiService.class);
        Retrofit identity = build(client, Constants.IDENTITY_URL);
        mIDCardApi = identity.create(IDCardApi.class);
        mVerifyApi = identity.create(VerifyApi.class);
    }

    private static Retrofit build(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public IDCardApi getIDCardApi() {
        return mIDCardApi;
    }

    public VerifyApi getVerifyApi() {
        return mVerifyApi;
    }
}
