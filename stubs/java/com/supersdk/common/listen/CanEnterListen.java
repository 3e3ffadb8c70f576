// Stand-in for the sign-in/pay SDK's listener CanEnterListen.
package com.supersdk.common.listen;

public interface CanEnterListen {
    void canEnterListen(boolean canEnter);
}
