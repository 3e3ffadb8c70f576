// Stand-in for the sign-in/pay SDK's listener PayListen.
package com.supersdk.common.listen;

public interface PayListen {
    void pay_success(String message);
    void pay_defeat(String message);
    void defeat(String message);
}
