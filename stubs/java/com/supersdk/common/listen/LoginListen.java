// Stand-in for the sign-in/pay SDK's listener LoginListen.
package com.supersdk.common.listen;

public interface LoginListen {
    void login_success(String message);
    void login_defeat(String message);
    void defeat(String message);
}
