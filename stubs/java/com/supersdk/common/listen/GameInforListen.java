// Stand-in for the sign-in/pay SDK's listener GameInforListen.
package com.supersdk.common.listen;

public interface GameInforListen {
    void game_info_success(String message);
    void game_info_defeat(String message);
    void defeat(String message);
}
