package com.umeng.message;

/**
 * Stand-in: the push service's registration result (see PushAgent).
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
