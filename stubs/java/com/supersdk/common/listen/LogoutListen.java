// Stand-in for the sign-in/pay SDK's listener LogoutListen.
package com.supersdk.common.listen;

public interface LogoutListen {
    void logout_success(String message);
    void logout_defeat(String message);
    void defeat(String message);
}
