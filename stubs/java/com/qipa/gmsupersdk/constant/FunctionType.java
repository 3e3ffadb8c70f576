// Stand-in for the GM store SDK's list of stores.
package com.qipa.gmsupersdk.constant;

public enum FunctionType {
    GMStore, ResourcesStore
}
