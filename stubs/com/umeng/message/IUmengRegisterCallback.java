// Stand-in for the push SDK (com.umeng.message), whose served release lacks what the app calls.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String msg);
}
