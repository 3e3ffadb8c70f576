// Stand-in for the GM store SDK's listener, told when the player asks to top up.
package com.qipa.gmsupersdk.base;

public interface IGmTopupListen {
    void onTopupClick();
}
