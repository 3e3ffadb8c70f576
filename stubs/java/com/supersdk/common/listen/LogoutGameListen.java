// Stand-in for the sign-in/pay SDK's listener LogoutGameListen, told the choice in the exit dialog.
package com.supersdk.common.listen;

public interface LogoutGameListen {
    void confirm();

    void cancel();
}
